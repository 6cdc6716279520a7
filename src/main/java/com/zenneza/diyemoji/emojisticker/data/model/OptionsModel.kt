/*
 * One editor tab: two icons, a label, its icon list and a page selection flag.
 */
package com.zenneza.diyemoji.emojisticker.data.model

/** One editor tab; id is the tab index, key the asset folder. */
class OptionsModel(
    val id: Int,
    val photoOptionsSelect: Int,
    val photoOptionsUnSelect: Int,
    val key: String,
    val nameOptions: String,
    val listIcon: MutableList<IconModel>,
    selectPage: Boolean
) {
    var selectPage = selectPage
        /**
         * Renamed so the JVM setter doesn't clash with setSelectPage(Boolean).
         */
        @JvmName("setSelectPageValue") set
    val isSelectPage get() = selectPage
    fun setSelectPage(b: Boolean) { selectPage = b }
}
