/*
 * A text colour entry with its background colour and a selection flag.
 */
package com.zenneza.diyemoji.emojisticker.data.model

class TextColorModel(val id: Int, val idColor: Int, val idColorBackground: Int, private var selected: Boolean) {
    val isSelect get() = selected
    fun setSelect(b: Boolean) { selected = b }
}
