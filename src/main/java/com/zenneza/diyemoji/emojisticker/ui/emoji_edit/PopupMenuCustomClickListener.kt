/*
 * Routes popup menu clicks to the edit activity by item id. The text and layer items call the
 * activity directly, while draw first shows an interstitial, and any other id is ignored.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.popup_menu.PopupMenuCustom
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils

class PopupMenuCustomClickListener(private val activity: ReskinEditEmojiActivity) : PopupMenuCustom.PopupMenuCustomOnClickListener {
    override fun onClick(menuItemId: Int) {
        when (menuItemId) {
            R.id.ll_text -> {
                activity.showCreateTextStickerEmoji()
            }

            R.id.ll_layer -> {
                activity.showBottomSheetLayerEmoji()
            }

            R.id.ll_draw -> {
                // The draw screen opens from InterEditAdCallback.onNextAction rather than from
                // here.
                AdsUtils.showInterEdit(activity, InterEditAdCallback(activity))
            }
        }
    }

}
