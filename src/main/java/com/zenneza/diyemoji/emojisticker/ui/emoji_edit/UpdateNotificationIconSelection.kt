/*
 * Sets select to booleanUpdate on every icon whose option id matches a sticker's pagerSelect and
 * whose icon id matches that sticker's posSelect, then refreshes the pager on the main thread.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import com.zenneza.diyemoji.emojisticker.data.model.OptionsModel
import com.zenneza.diyemoji.emojisticker.ui.emoji.PagerIconAdapter
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.Sticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateNotificationIconSelection(
    listOptions: List<OptionsModel>,
    stickers: List<Sticker>,
    booleanUpdate: Boolean,
    pagerAdapter: PagerIconAdapter
) {
    // tìm id của icon và icon model được chọn từ current sticker
    for (option in listOptions) {
        for (sticker in stickers) {
            if (option.id == sticker.pagerSelect) {
                for (icon in option.listIcon) {
                    if (icon.id == sticker.posSelect) {
                        icon.select = booleanUpdate
                    }
                }
            }
        }
    }

    // The matching loop runs in the caller's context, so the adapter refresh is switched to Main
    // explicitly.
    withContext(Dispatchers.Main) {
        pagerAdapter.notifyDataSetChanged()
    }
}
