package com.zenneza.diyemoji.emojisticker.server_call_data

/** One sticker row of the server's list; rows with the same title form a pack. */
data class PackageStickerModel(val title: String = "", val icon_url: String = "", val sticker_url: String = "")
