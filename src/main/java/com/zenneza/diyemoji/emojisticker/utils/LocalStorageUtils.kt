/*
 * Stores and reads single values by key in one private SharedPreferences file shared by every key.
 * writeData picks the typed put call that matches the value's runtime type, and readData returns
 * whatever was stored, untyped.
 */
package com.zenneza.diyemoji.emojisticker.utils

import android.content.Context
import android.content.SharedPreferences

object LocalStorageUtils {
    private const val BUNDLE_NAME = "APP_BUNDLE_NAME"

    // Returns false when the value type cannot be stored in SharedPreferences
    fun writeData(context: Context, key: String, data: Any): Boolean {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            BUNDLE_NAME, Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        when (data) {
            is String -> {
                editor.putString(key, data)
            }

            is Boolean -> {
                editor.putBoolean(key, data)
            }

            is Int -> {
                editor.putInt(key, data)
            }

            is Long -> {
                editor.putLong(key, data)
            }

            is Float -> {
                editor.putFloat(key, data)
            }

            else -> {
                // Double, Set and any other type end up here, and nothing is written.
                return false
            }
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // readData right after sees the new value.
        editor.apply()
        return true
    }

    fun readData(context: Context, key: String): Any? {
        val sharedPreferences = context.getSharedPreferences(
            BUNDLE_NAME, Context.MODE_PRIVATE
        )
        // Returns null when the key was never written. Callers cast the result to the type they
        // stored, for example Int versus Long.
        return sharedPreferences.all[key]
    }
}
