/*
 * Thin wrappers over the FirebaseRemoteConfig singleton: one call fetches and activates values,
 * and the getters read whatever values are active now.
 */
package com.zenneza.diyemoji.emojisticker.remote_config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object Common {
    /** The task's result is true only when newly fetched values were activated. */
    fun initRemoteConfig(listener: OnCompleteListener<Boolean>) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(listener)
    }

    /**
     * Before activation completes, the getters return defaults or previously activated values.
     */
    fun getRemoteConfigBoolean(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

    fun getRemoteConfigLong(key: String): Long = FirebaseRemoteConfig.getInstance().getLong(key)

    fun getRemoteConfigString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)
}
