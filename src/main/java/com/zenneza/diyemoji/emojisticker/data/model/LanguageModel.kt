/*
 * A selectable language entry with a single flag.
 */
package com.zenneza.diyemoji.emojisticker.data.model

/** Callers write both `select` and `isSelect`; both are the same flag. */
class LanguageModel(val name: String, val code: String, var select: Boolean, val photo: Int) {
    var isSelect: Boolean
        @JvmName("isSelectFlag") get() = select
        /**
         * Renamed because setSelect would clash with select's JVM setter.
         */
        @JvmName("setSelectFlag") set(v) { select = v }
}
