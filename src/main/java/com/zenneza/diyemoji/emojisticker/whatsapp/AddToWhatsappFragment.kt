/*
 * A base fragment that starts WhatsApp's add-pack screen for a pack identifier and passes the
 * result to StickerSharing, which shows a toast. addStickerPackToWhatsApp needs the fragment
 * attached, since it calls requireContext.
 */
package com.zenneza.diyemoji.emojisticker.whatsapp

import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel

/** A fragment that can hand one of the app's sticker packs to WhatsApp and report the answer. */
abstract class AddToWhatsappFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    fun addStickerPackToWhatsApp(identifier: String, stickerPackName: String) {
        // A null intent means no WhatsApp was found. whatsappIntent has already shown a toast, so
        // nothing is started.
        val intent = StickerSharing.whatsappIntent(requireContext(), identifier, stickerPackName) ?: return
        startActivityForResult(intent, StickerSharing.ADD_PACK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes pass through to the superclass untouched.
        if (requestCode == StickerSharing.ADD_PACK) StickerSharing.onWhatsappResult(requireContext(), resultCode, data)
    }
}
