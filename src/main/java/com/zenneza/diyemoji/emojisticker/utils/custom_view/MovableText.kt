/*
 * Shows its text as one line that scrolls sideways on its own for as long as it is shown. Each of
 * the three constructors applies the same four settings after the superclass has set up the view,
 * so the marquee works whether the view is made in code, inflated from XML, or inflated with a
 * style attribute.
 */
package com.zenneza.diyemoji.emojisticker.utils.custom_view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MovableText : AppCompatTextView {

    constructor(
        context: Context
    ) : super(context) {
        ellipsize = TextUtils.TruncateAt.MARQUEE // ellipsize the text (...)
        isSingleLine = true // single line is required for MARQUEE
        marqueeRepeatLimit = -1 // repeat indefinite times
        isSelected = true // needed for automatic scroll
    }

    /**
     * Used when the view is inflated from a layout; it repeats the marquee settings so this path
     * scrolls too.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        marqueeRepeatLimit = -1
        isSelected = true
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        marqueeRepeatLimit = -1
        isSelected = true
    }
}
