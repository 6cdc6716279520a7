/*
 * Names the analytics events the app reports and sends them on. The constants are grouped by
 * screen or flow and hold event-name strings. Callers pass one as eventName to logEvent, which
 * hands the name and its parameter Bundle straight to AdmobEvent.logEvent without checking or
 * changing them. Nothing here keeps state, so calls can come in any order.
 */
package com.zenneza.diyemoji.emojisticker.utils

import android.content.Context
import android.os.Bundle
import com.amazic.ads.event.AdmobEvent

object EventTracking {
    /**
     * Each constant's value is the same text as its name, and that text is what gets reported.
     * Because these are const vals, the text is inlined into callers at compile time, so changing
     * it renames the event everywhere after a rebuild.
     */
    const val splash_open = "splash_open"

    const val language_fo_open = "language_fo_open"
    const val language_fo_save_click = "language_fo_save_click"

    /**
     * Case is part of the event name: the first two onboarding constants start with an upper-case
     * O and the third with a lower-case o, and each text is reported exactly as written.
     */
    const val Onboarding1_view = "Onboarding1_view"
    const val Onboarding2_view = "Onboarding2_view"
    const val Onboarding3_view = "Onboarding3_view"
    const val onboarding3_get_started_click = "onboarding3_get_started_click"

    const val permission_open = "permission_open"
    const val permission_allow_click = "permission_allow_click"
    const val permission_go_click = "permission_go_click"

    const val home_view = "home_view"
    const val home_search = "home_search"

    const val creation_package_view_list = "creation_package_view_list"
    const val creation_package_view = "creation_package_view"
    const val creation_package_item_add = "creation_package_item_add"
    const val creation_package_new_click = "creation_package_new_click"
    const val creation_package_download_click = "creation_package_download_click"
    const val creation_package_share_click = "creation_package_share_click"
    const val creation_package_add_whatsapp_click = "creation_package_add_whatsapp_click"
    const val creation_package_add_telegram_click = "creation_package_add_telegram_click"
    const val creation_package_delete = "creation_package_delete"

    const val creation_draft_view = "creation_draft_view"
    const val creation_draft_edit_click = "creation_draft_edit_click"
    const val creation_draft_delete_click = "creation_draft_delete_click"

    const val create_emoji_view = "create_emoji_view"
    const val create_emoji_text_click = "create_emoji_text_click"
    const val create_emoji_text_finish = "create_emoji_text_finish"
    const val create_emoji_draw_click = "create_emoji_draw_click"
    const val create_emoji_draw_finish = "create_emoji_draw_finish"
    const val create_emoji_layer_click = "create_emoji_layer_click"
    const val create_emoji_create_click = "create_emoji_create_click"
    const val create_emoji_create_save_click = "create_emoji_create_save_click"
    const val create_emoji_create_download = "create_emoji_create_download"
    const val create_emoji_create_share = "create_emoji_create_share"
    const val create_emoji_create_add_click = "create_emoji_create_add_click"
    const val create_emoji_create_new_pack_click = "create_emoji_create_new_pack_click"

    const val edit_emoji_view="edit_emoji_view"
    const val edit_emoji_save_click="edit_emoji_save_click"
    const val edit_emoji_add_click="edit_emoji_add_click"
    const val edit_emoji_done_click="edit_emoji_done_click"

    const val suggest_for_you_view_all = "suggest_for_you_view_all"
    const val suggest_for_you_choose_item = "suggest_for_you_choose_item"
    const val suggest_for_you_add_to_package = "suggest_for_you_add_to_package"
    const val suggest_for_you_download = "suggest_for_you_download"
    const val suggest_for_you_share = "suggest_for_you_share"
    const val suggest_for_you_add_to_whatsapp = "suggest_for_you_add_to_whatsapp"
    const val suggest_for_you_add_to_telegram = "suggest_for_you_add_to_telegram"

    const val create_emoji_category_choose_item = "create_emoji_category_choose_item"


    const val setting_view = "setting_view"
    const val setting_policy_click = "setting_policy_click"
    const val setting_share_click = "setting_share_click"
    const val setting_language_click = "setting_language_click"

    const val rate_show="rate_show"
    const val rate_submit="rate_submit"
    const val rate_not_now="rate_not_now"

    const val success_view="success_view"
    const val success_more_click="success_more_click"


    /**
     * The default Bundle is built anew on each call that omits params, so events logged without
     * parameters never share one Bundle instance.
     */
    fun logEvent(context: Context, eventName: String, params: Bundle = Bundle()) {
        // Any string is forwarded unchanged, since no check ties eventName to the constants above.
        AdmobEvent.logEvent(context, eventName, params)
    }
}
