/*
 * Gson fills these fields from the matching JSON keys, and any key that is missing keeps its
 * default.
 */
package com.zenneza.diyemoji.emojisticker.utils.remote_update

import com.google.gson.annotations.SerializedName

data class Request(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("apply")
    var apply: Boolean = false,
    @SerializedName("date")
    var date: String = ""
)
