/*
 * Measures as a square by passing the width measure spec for both dimensions.
 */
package com.zenneza.diyemoji.emojisticker.utils.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout kept square: its height follows its width. */
public class SquareFrame extends FrameLayout {
    public SquareFrame(Context context) {
        super(context);
    }

    public SquareFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height receives the width's mode and size as its own constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
