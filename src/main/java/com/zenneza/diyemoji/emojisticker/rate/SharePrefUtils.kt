/*
 * Stores two one-way flags in a private preferences file: each setter only writes true, and each
 * reader returns false until then.
 */
package com.zenneza.diyemoji.emojisticker.rate

import android.content.Context

/** Flags kept in the "rate_prefs" preferences: the app was rated; a language was chosen. */
object SharePrefUtils {
    private fun prefs(context: Context) = context.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE)

    fun isRated(context: Context): Boolean = prefs(context).getBoolean("rated", false)

    /**
     * apply updates the in-memory value at once and writes it to disk in the background.
     */
    fun forceRated(context: Context) = prefs(context).edit().putBoolean("rated", true).apply()

    /** True once the user has chosen a language. */
    fun language(context: Context): Boolean = prefs(context).getBoolean("language_chosen", false)

    fun language2(context: Context) = prefs(context).edit().putBoolean("language_chosen", true).apply()
}
