/*
 * Reports whether the active network is connected, through the deprecated NetworkInfo API. A
 * missing ConnectivityManager or no active network both count as offline.
 */
package com.zenneza.diyemoji.emojisticker.utils

import android.content.Context
import android.net.ConnectivityManager

object CheckInternet {
    @Suppress("DEPRECATION")
    fun haveNetworkConnection(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
