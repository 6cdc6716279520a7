/*
 * A FrameLayout with the two standard constructors, so it can be created in code or inflated from
 * XML, adding no drawing or measuring.
 */
package com.zenneza.diyemoji.emojisticker.utils.star_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Root of the suggestion card; the card's look comes from its children's backgrounds. */
public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
