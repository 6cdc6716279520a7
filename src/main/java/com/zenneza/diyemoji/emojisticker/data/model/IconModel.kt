/*
 * One selectable icon entry with a single flag.
 */
package com.zenneza.diyemoji.emojisticker.data.model

/** One icon of a tab: id is its index in the tab, path its asset path; isAds marks it locked behind the rewarded ad. */
class IconModel(val id: Int, val path: String, val isAds: Boolean = false) {
    var select = false
        /**
         * Renamed so the JVM setter doesn't clash with setSelect(Boolean).
         */
        @JvmName("setSelectValue") set
    fun setSelect(b: Boolean) { select = b }
}
