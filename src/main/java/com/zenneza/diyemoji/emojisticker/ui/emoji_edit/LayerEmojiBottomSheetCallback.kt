package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.Sticker

/**
 * Stateless object, so one shared instance serves every caller.
 */
internal object LayerEmojiBottomSheetCallback : (ArrayList<Sticker>) -> Unit {

    // Intentionally does nothing with the layer list.
    override fun invoke(stickers: ArrayList<Sticker>) {
    }
}
