/*
 * Turns a package's sticker list into JSON text and back with Gson, creating a new Gson on each
 * call.
 */
package com.zenneza.diyemoji.emojisticker.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel

/** Stores a package's sticker list as JSON text. */
class StickerListConverter {
    @TypeConverter
    fun toJson(stickers: List<StickerModel>): String = Gson().toJson(stickers)

    @TypeConverter
    fun fromJson(json: String): List<StickerModel> =
        Gson().fromJson(json, object : TypeToken<List<StickerModel>>() {}.type)
}
