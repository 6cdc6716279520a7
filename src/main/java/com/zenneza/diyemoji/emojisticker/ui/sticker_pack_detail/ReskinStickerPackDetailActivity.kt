/*
 * Shows one sticker pack: a header with its title, count and icon, and a three-column grid of its
 * stickers. initView reads the source from the intent, has the view model load the pack by title,
 * then draws it. The grid adapter reads mViewModel.stickers directly, so every change ends with
 * showPack. Tapping a sticker opens the package sheet for it. The header's actions prepare the
 * sticker files before handing the pack to WhatsApp or Telegram, and suggested-pack events are
 * logged only when the pack came from HOME.
 */
package com.zenneza.diyemoji.emojisticker.ui.sticker_pack_detail

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazic.ads.util.AppOpenManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.bottom_sheet.AddToPackageBottomSheet
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.databinding.ActivityStickerPackDetailBinding
import com.zenneza.diyemoji.emojisticker.dialog.DeleteDialog
import com.zenneza.diyemoji.emojisticker.databinding.LayoutPackageItemBinding
import com.zenneza.diyemoji.emojisticker.databinding.LayoutStickerItemBinding
import com.zenneza.diyemoji.emojisticker.ui.add_to_package.AddToPackageActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import com.zenneza.diyemoji.emojisticker.whatsapp.StickerSharing
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * The stickers of a suggested pack (FromActivity.HOME) or of one of my packages (MY_CREATION), named by
 * BUNDLE_SUGGESTION_STICKER_TITLE. The header sends the whole pack to WhatsApp or Telegram; my package can be deleted.
 */
class ReskinStickerPackDetailActivity : BaseActivity<StickerPackDetailViewModel, ActivityStickerPackDetailBinding>() {
    /**
     * Defaults to HOME; replaced in initView by the intent's value.
     */
    private var fromActivity = FromActivity.HOME
    private lateinit var header: LayoutPackageItemBinding
    /**
     * Created with the activity but reports no items until loadPack has filled the view model's
     * list.
     */
    private val adapter = StickerAdapter()

    override fun getContentView() = R.layout.activity_sticker_pack_detail

    override fun createViewModel() = StickerPackDetailViewModel::class.java

    override fun initView() {
        // A missing or differently typed extra falls back to HOME.
        fromActivity = intent.getSerializableExtra("BUNDLE_FROM_ACTIVITY") as? FromActivity ?: FromActivity.HOME
        if (fromActivity == FromActivity.MY_CREATION) mDataBinding.tvDeletePackage.visibility = View.VISIBLE
        // Inflated straight into flPackage; header is lateinit, so nothing may touch it before
        // this line.
        header = LayoutPackageItemBinding.inflate(layoutInflater, mDataBinding.flPackage, true)
        mDataBinding.rvSticker.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.rvSticker.adapter = adapter
        lifecycleScope.launch {
            // showPack runs only after loadPack returns, so the header and grid are drawn from the
            // loaded pack.
            mViewModel.loadPack(this@ReskinStickerPackDetailActivity, intent.getStringExtra("BUNDLE_SUGGESTION_STICKER_TITLE") ?: "", fromActivity)
            showPack()
        }
    }

    override fun bindViewModel() {
        mDataBinding.ivBack.tapAndCheckInternet { onBackPressed() }
        mDataBinding.tvDeletePackage.tapAndCheckInternet {
            DeleteDialog(this, getString(R.string.this_file_will_be_deleted_on_your_device)) {
                EventTracking.logEvent(this, EventTracking.creation_package_delete)
                lifecycleScope.launch {
                    // finish runs only after the delete completes, so the screen closes once the
                    // package is gone.
                    mViewModel.deletePackage(this@ReskinStickerPackDetailActivity)
                    finish()
                }
            }.show()
        }
        header.tvAddWhatsapp.tapAndCheckInternet {
            logSuggest(EventTracking.suggest_for_you_add_to_whatsapp)
            lifecycleScope.launch {
                // The sticker files are prepared before the intent is built; a null intent ends
                // the tap with nothing started.
                StickerSharing.files(this@ReskinStickerPackDetailActivity, mViewModel.stickers)
                val intent = StickerSharing.whatsappIntent(
                    this@ReskinStickerPackDetailActivity, mViewModel.whatsappIdentifier(this@ReskinStickerPackDetailActivity), mViewModel.title
                ) ?: return@launch
                AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
                // The result comes back to onActivityResult under the ADD_PACK request code.
                startActivityForResult(intent, StickerSharing.ADD_PACK)
            }
        }
        header.tvAddTelegram.tapAndCheckInternet {
            logSuggest(EventTracking.suggest_for_you_add_to_telegram)
            AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
            lifecycleScope.launch { StickerSharing.sendToTelegram(this@ReskinStickerPackDetailActivity, mViewModel.stickers) }
        }
    }

    private fun showPack() {
        val count = mViewModel.stickers.size
        header.tvTitle.text = mViewModel.title
        // For example, count 5 picks R.string.stickers and count 1 picks R.string.sticker.
        header.tvNumberOfSticker.text = "$count " + getString(if (count > 1) R.string.stickers else R.string.sticker)
        val icon = mViewModel.iconUrl
        // With no icon url the progress bar is hidden and a placeholder image is shown instead.
        if (icon == null) {
            header.pbIcon.visibility = View.GONE
            header.ivIcon.setImageResource(R.drawable.image_empty_package)
        } else {
            load(icon, header.ivIcon, header.pbIcon)
        }
        adapter.notifyDataSetChanged()
    }

    private fun logSuggest(event: String) {
        if (fromActivity == FromActivity.HOME) EventTracking.logEvent(this, event)
    }

    private fun openSticker(position: Int) {
        // getOrNull ignores stale positions, such as -1 from a holder that has lost its place.
        val sticker = mViewModel.stickers.getOrNull(position) ?: return
        logSuggest(EventTracking.suggest_for_you_choose_item)
        // Drafts hold edit sessions, so a finished sticker goes to my packages only.
        AddToPackageBottomSheet(this, sticker, fromActivity, shouldShowDaftPackage = false,
            onShare = { logSuggest(EventTracking.suggest_for_you_share) },
            onAddToPackage = { action, showDraft ->
                logSuggest(EventTracking.suggest_for_you_add_to_package)
                val bundle = Bundle()
                bundle.putString("BUNDLE_STICKER_URL_CREATE_PACKAGE", sticker.url)
                bundle.putSerializable("BUNDLE_STICKER_MODEL_CREATE_PACKAGE", sticker)
                bundle.putSerializable("BUNDLE_FROM_ACTIVITY_CREATE_PACKAGE", fromActivity)
                bundle.putSerializable("BUNDLE_ACTION_CREATE_PACKAGE", action)
                bundle.putBoolean("BUNDLE_SHOULD_SHOW_DAFT_CREATE_PACKAGE", showDraft)
                showActivity(AddToPackageActivity::class.java, bundle)
            },
            onDelete = {
                lifecycleScope.launch {
                    // For a suggested pack the view model has no package and returns without
                    // change; showPack then redraws the header and grid.
                    mViewModel.deleteSticker(this@ReskinStickerPackDetailActivity, position)
                    showPack()
                }
            }
        ).show(supportFragmentManager, "AddToPackageBottomSheet")
    }

    /**
     * The spinner is shown before the request and hidden when the image is ready; returning false
     * from both callbacks lets Glide deliver the result or handle the failure into the view as
     * usual.
     */
    private fun load(url: String, imageView: ImageView, progressBar: View) {
        progressBar.visibility = View.VISIBLE
        Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                progressBar.visibility = View.GONE
                return false
            }
        }).into(imageView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the ADD_PACK request is handed to StickerSharing; other request codes fall through.
        if (requestCode == StickerSharing.ADD_PACK) StickerSharing.onWhatsappResult(this, resultCode, data)
    }

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {}

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {}

    private class StickerHolder(val binding: LayoutStickerItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class StickerAdapter : RecyclerView.Adapter<StickerHolder>() {
        /**
         * Read live from the view model, so a notifyDataSetChanged after the list is replaced is
         * enough to update the grid.
         */
        override fun getItemCount() = mViewModel.stickers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            StickerHolder(LayoutStickerItemBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: StickerHolder, position: Int) {
            load(mViewModel.stickers[position].url, holder.binding.ivSticker, holder.binding.progressBar)
            // The position is read at tap time and checked again in openSticker.
            holder.binding.root.tapAndCheckInternet { openSticker(holder.adapterPosition) }
        }
    }
}
