package com.zenneza.diyemoji.emojisticker.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A stored package; the one with isDraft holds the drafts. */
@Entity(tableName = "packages")
data class PackageModel(
    val packageName: String,
    val stickers: List<StickerModel> = emptyList(),
    val isDraft: Boolean = false,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
