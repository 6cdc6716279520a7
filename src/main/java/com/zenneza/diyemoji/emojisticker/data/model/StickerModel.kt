package com.zenneza.diyemoji.emojisticker.data.model

import java.io.Serializable

/** url: image path or http URL; jsonUndoList/jsonEmoji: names of the cached layer JSON files (drafts only). */
data class StickerModel(
    val url: String,
    val jsonUndoList: String? = null,
    val jsonEmoji: String? = null,
    val numberOfLayers: Int? = null
) : Serializable
