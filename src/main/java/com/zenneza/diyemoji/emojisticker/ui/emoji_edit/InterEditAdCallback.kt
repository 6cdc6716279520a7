/*
 * On the ad callback's next action, requests another edit interstitial through AdsUtils, then
 * calls showCreateDrawEmoji on the held activity.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import com.amazic.ads.callback.InterCallback
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils

class InterEditAdCallback(private val activity: ReskinEditEmojiActivity) : InterCallback() {
    override fun onNextAction() {
        super.onNextAction()
        AdsUtils.loadInterEdit(activity)
        activity.showCreateDrawEmoji()
    }

}
