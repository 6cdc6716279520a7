/*
 * Persists an undo-list JSON string and two first-open flags in the Preferences DataStore that
 * context.getDataStore() returns. The undo list is read as a Flow that follows every change. The
 * flags are read once, from the first snapshot of the same data. Each setter writes through edit
 * on Dispatchers.IO, using the Context passed to it rather than the stored one.
 */
package com.zenneza.diyemoji.emojisticker.utils

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class DataStorePreferences(val context: Context) {
    companion object {
        val JSON_UNDO_LIST = stringPreferencesKey("json_undo_list_sticker")
        val SPLASH_USER_FIRST_OPEN = booleanPreferencesKey("splash_user_first_open")
        val LANGUAGE_USER_FIRST_OPEN = booleanPreferencesKey("language_user_first_open")
    }

    /**
     * Emits each time the stored preferences change; an unset key emits an empty string rather
     * than null.
     */
    val jsonUndoListSticker: Flow<String> = context.getDataStore().data.map { preferences ->
        preferences[JSON_UNDO_LIST] ?: ""
    }

    suspend fun setJsonUndoListSticker(json: String, context: Context) {
        withContext(Dispatchers.IO) {
            context.getDataStore().edit { preferences ->
                preferences[JSON_UNDO_LIST] = json
            }
        }
    }

    suspend fun setSplashUserFirstOpen(check: Boolean, context: Context) {
        withContext(Dispatchers.IO) {
            context.getDataStore().edit { preferences ->
                preferences[SPLASH_USER_FIRST_OPEN] = check
            }
        }
    }

    /**
     * Reads one snapshot and stops collecting; an unset flag reads as false until
     * setSplashUserFirstOpen stores a value.
     */
    suspend fun isSplashUserFirstOpen(): Boolean {
        return context.getDataStore().data.first()[SPLASH_USER_FIRST_OPEN] ?: false
    }

    suspend fun setLanguageUserFirstOpen(check: Boolean, context: Context) {
        withContext(Dispatchers.IO) {
            context.getDataStore().edit { preferences ->
                preferences[LANGUAGE_USER_FIRST_OPEN] = check
            }
        }
    }

    /**
     * Same one-shot read as isSplashUserFirstOpen, so an unset language flag also reads as false.
     */
    suspend fun isLanguageUserFirstOpen(): Boolean {
        return context.getDataStore().data.first()[LANGUAGE_USER_FIRST_OPEN] ?: false
    }
}
