/*
 * A pack's title, icon URL and stickers, bundled as one value.
 */
package com.zenneza.diyemoji.emojisticker.data.model

data class StickerPackInfo(val title: String, val iconUrl: String, val stickers: List<StickerModel>)
