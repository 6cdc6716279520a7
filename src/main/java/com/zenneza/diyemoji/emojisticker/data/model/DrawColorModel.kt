/*
 * A drawing colour entry whose selection flag is read through isSelect.
 */
package com.zenneza.diyemoji.emojisticker.data.model

class DrawColorModel(val id: Int, val idColor: Int, private var selected: Boolean) {
    val isSelect get() = selected
    fun setSelect(b: Boolean) { selected = b }
}
