/*
 * Unmarks the icon a sticker came from, then redraws the whole icon pager on the main thread. The
 * page is matched by the sticker's pagerSelect and the icon by its posSelect.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.Sticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReskinEditEmojiActivity.deselectSticker(sticker: Sticker) {
    listOptions.forEach {
        if (it.id == sticker.pagerSelect) {
            it.listIcon.forEach { icon ->
                if (icon.id == sticker.posSelect) {
                    icon.select = false
                }
            }
        }
    }
    // Flags change in the caller's context, but the adapter is only notified on the main thread.
    withContext(Dispatchers.Main) {
        pagerIconAdapter.notifyDataSetChanged()
    }
}
