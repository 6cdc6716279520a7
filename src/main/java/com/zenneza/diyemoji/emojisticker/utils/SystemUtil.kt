/*
 * Keeps the user's chosen language code in private SharedPreferences and applies it to a context's
 * resources and to the JVM default locale. saveLocale only stores the code. setLocale must then
 * run on each context whose resources should use that code.
 */
package com.zenneza.diyemoji.emojisticker.utils

import android.content.Context
import android.content.res.Resources
import java.util.Locale

object SystemUtil {
    private const val PREFS = "language_prefs"
    private const val KEY = "language_code"

    /**
     * Null when no language has ever been saved.
     */
    private fun saved(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)

    /** Applies the saved language, if any, to this context and as the default locale. */
    fun setLocale(context: Context) {
        val code = saved(context) ?: return
        // The code is used as the language alone, so no region is set.
        val locale = Locale(code)
        Locale.setDefault(locale)
        val res = context.resources
        val config = res.configuration.apply { setLocale(locale) }
        @Suppress("DEPRECATION")
        res.updateConfiguration(config, res.displayMetrics)
    }

    fun saveLocale(context: Context, code: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, code).apply()
    }

    /** The saved code, else the device language, else "en". */
    @Suppress("DEPRECATION")
    fun getPreLanguage(context: Context): String =
        saved(context) ?: Resources.getSystem().configuration.locale.language.ifEmpty { "en" }
}
