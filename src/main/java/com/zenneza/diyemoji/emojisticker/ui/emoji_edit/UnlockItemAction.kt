/*
 * Deferred callback that adds the given icon at pos and pager to the editor, then refreshes the
 * icon pager adapter.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import com.zenneza.diyemoji.emojisticker.data.model.IconModel

class UnlockItemAction(
    private val activity: ReskinEditEmojiActivity,
    private val iconModel: IconModel,
    private val pos: Int,
    private val pager: Int
) : Function0<Unit> {
    override fun invoke() {
        activity.addSticker(iconModel, pos, pager)
        activity.pagerIconAdapter.notifyDataSetChanged()
    }

}
