/*
 * Gives every Context the same Preferences DataStore named app_preferences. The
 * preferencesDataStore delegate keeps a single instance per process, as DataStore requires.
 */
package com.zenneza.diyemoji.emojisticker.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.prefsStore by preferencesDataStore("app_preferences")

fun Context.getDataStore(): DataStore<Preferences> = prefsStore
