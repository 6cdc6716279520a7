/*
 * Shows a package's preview image and name above four actions, each wired through
 * tapAndCheckInternet. Glide loads the preview from stickerUrl, whichever path or URL the caller
 * passes. Three actions run their callback and then close the sheet, while download only runs its
 * callback.
 */
package com.zenneza.diyemoji.emojisticker.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

/** A package's actions: WhatsApp, Telegram, share, download. The caller dismisses it after a download. */
class SharingAndAddingStickerPackBottomSheet(
    private val stickerUrl: String,
    private val packageName: String,
    private val onAddingToWhatsapp: () -> Unit,
    private val onAddingToTelegram: () -> Unit,
    private val onSharingImage: () -> Unit,
    private val onDownload: () -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBorderShareAndAdd)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_sharing_sticker_pack_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        Glide.with(this).load(stickerUrl).into(ViewCompat.requireViewById<ImageView>(view, R.id.iv_pack_preview))
        ViewCompat.requireViewById<TextView>(view, R.id.tv_pack_name).text = packageName
        ViewCompat.requireViewById<View>(view, R.id.tv_sheet_whatsapp).tapAndCheckInternet { onAddingToWhatsapp(); dismiss() }
        ViewCompat.requireViewById<View>(view, R.id.tv_sheet_telegram).tapAndCheckInternet { onAddingToTelegram(); dismiss() }
        ViewCompat.requireViewById<View>(view, R.id.tv_sheet_share).tapAndCheckInternet { onSharingImage(); dismiss() }
        // No dismiss here, unlike the other three actions.
        ViewCompat.requireViewById<View>(view, R.id.tv_sheet_download).tapAndCheckInternet { onDownload() }
    }
}
