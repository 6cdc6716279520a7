/*
 * A font entry by resource id with a selection flag.
 */
package com.zenneza.diyemoji.emojisticker.data.model

class TextFontModel(val id: Int, val idFont: Int, private var selected: Boolean) {
    val isSelect get() = selected
    fun setSelect(b: Boolean) { selected = b }
}
