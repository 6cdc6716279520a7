/*
 * Takes a JSON array of flag objects, stores each flag's apply value under its name through
 * SharePrefRemote, and later reads a single flag back by name. jsonToMap has to run with fresh
 * JSON before checkRemote can see new values, and both go through the same preferences store.
 */
package com.zenneza.diyemoji.emojisticker.utils.remote_update

import android.content.Context
import android.util.Log

import com.zenneza.diyemoji.emojisticker.remote_config.SharePrefRemote
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class JsonRemoteUtilsKotlin {
    companion object {
        private const val TAG = "xxxxx"
        /**
         * An empty string is skipped. Otherwise the input must be an array, so
         * [{"name":"x","apply":true}] stores true under x. Malformed JSON is only logged and
         * nothing is stored.
         */
        fun jsonToMap(jsonString: String,context: Context) {
            if (jsonString.isNotEmpty()){
                try {
                    // Parse the JSON string into a list of objects
                    val requests = Gson().fromJson(jsonString, Array<Request>::class.java)

                    // Convert the array to a list
                    val requestList = requests.toList()

                    Log.e(TAG, "jsonToMap: $requestList" )
                    requestList.forEach { item ->
                        // Store each flag in the remote config preferences
                        SharePrefRemote.set_config(context,item.name,item.apply)
                        Log.e(TAG, "item.apply: ${item.apply}", )
                    }
                } catch (e: JsonSyntaxException) {
                    // Handle the exception
                    Log.e(TAG, "Error parsing JSON: ${e.message}")
                }
            }
        }

        /**
         * Returns whatever SharePrefRemote holds for the name, reading it once for the log and
         * again for the result.
         */
        fun checkRemote(name: String,context: Context): Boolean{
            Log.d("xxxxx", "check: ${SharePrefRemote.get_config(context,name)}")
            return SharePrefRemote.get_config(context,name)
        }
    }
}
