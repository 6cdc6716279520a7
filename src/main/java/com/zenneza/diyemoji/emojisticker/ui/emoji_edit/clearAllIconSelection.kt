/*
 * Unmarks every icon on every options page, then redraws the icon pager on the main thread.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReskinEditEmojiActivity.clearAllIconSelection() {
    listOptions.forEach {
        it.listIcon.forEach { icon ->
            icon.select = false
        }
    }
    withContext(Dispatchers.Main) {
        pagerIconAdapter.notifyDataSetChanged()
    }
}
