/*
 * Holds the sticker pack info in one process-wide list. Java reads and replaces it as a plain
 * static field through @JvmField, and getStickerPacksInfo returns that same list typed read-only.
 */
package com.zenneza.diyemoji.emojisticker.utils

import com.zenneza.diyemoji.emojisticker.data.model.StickerPackInfo

/** The sticker packs fetched from the sticker server, kept for the whole process. */
object AssetUtils {
    @JvmField
    var stickerPacksInfo: MutableList<StickerPackInfo> = mutableListOf()

    fun getStickerPacksInfo(): List<StickerPackInfo> = stickerPacksInfo
}
