/*
 * Unmarks the sticker's icon the same way as deselectSticker, matching pagerSelect to the page id
 * and posSelect to the icon id. It then refreshes the pager through updateNotifyMoveIcon instead
 * of redrawing everything.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.Sticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReskinEditEmojiActivity.replaceStickerSelection(sticker: Sticker) {
    listOptions.forEach {
        if (it.id == sticker.pagerSelect) {
            it.listIcon.forEach { icon ->
                if (icon.id == sticker.posSelect) {
                    icon.select = false
                }
            }
        }
    }
    withContext(Dispatchers.Main) {
        pagerIconAdapter.updateNotifyMoveIcon(sticker.posSelect)
    }
}
