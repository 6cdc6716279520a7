/*
 * Shows my packages, with drafts excluded, in a two-column grid and carries out the package
 * sheet's actions. loadPackagesFromDatabase stores the fragment, lifecycle owner and adapter, then
 * triggers the first load. refreshAdapterWithNewList reuses those stored values to reload from the
 * database, so it does nothing before that first call. The sharing actions log an event and run
 * StickerSharing work in a lifecycle scope, so leaving the screen cancels them.
 */
package com.zenneza.diyemoji.emojisticker.ui.my_creation.created_package_fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.amazic.ads.service.AdmobApi
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.remote_config.SharePrefRemote
import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel
import com.zenneza.diyemoji.emojisticker.ui.sticker_pack_detail.ReskinStickerPackDetailActivity
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.whatsapp.StickerSharing
import kotlinx.coroutines.launch

/** My packages (drafts left out) on the fragment's grid, and what the package sheet does with one. */
class CreatedPackageViewModel : BaseViewModel() {
    /**
     * The adapter's backing list, refilled in place on every reload.
     */
    private val packages = mutableListOf<PackageModel>()
    /**
     * Null until loadPackagesFromDatabase runs; refreshAdapterWithNewList returns early while it
     * is null.
     */
    private var fragment: ReskinCreatedPackageFragment? = null
    private var owner: LifecycleOwner? = null
    private var adapter: ReskinCreatedPackageAdapter? = null

    fun loadPackagesFromDatabase(fragment: ReskinCreatedPackageFragment, owner: LifecycleOwner) {
        this.fragment = fragment
        this.owner = owner
        // Each native ad slot the adapter asks for is passed the native_creation ad ids, the two
        // layouts and the remote config value for native_creation; item clicks are ignored here.
        val adapter = ReskinCreatedPackageAdapter(packages, fragment, onAdLoadNativeItem = { fr ->
            AdsUtils.loadNativeAds(
                fragment.requireActivity(), fragment, AdmobApi.getInstance().getListIDByName("native_creation"), fr,
                R.layout.shimmer_native_small_with_button_bellow, R.layout.native_small_ads_with_button_bellow,
                SharePrefRemote.get_config(fragment.requireContext(), SharePrefRemote.native_creation)
            )
        }, onClickItem = {})
        this.adapter = adapter
        fragment.dataBinding.rvCreatedPackage.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
        fragment.dataBinding.rvCreatedPackage.adapter = adapter
        refreshAdapterWithNewList()
    }

    fun refreshAdapterWithNewList() {
        val fragment = fragment ?: return
        // requireContext throws if the fragment is no longer attached when this is called.
        val context = fragment.requireContext().applicationContext
        // The query runs in the owner's scope, so it is cancelled if the owner is destroyed first.
        owner?.lifecycleScope?.launch {
            val list = AppDatabase.getInstance(context).packageNameDao().getAllPackagesWithoutDraft()
            packages.clear()
            packages.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    /** Starts making the messenger-format files of the stickers the sheet is about to act on. */
    fun loadStickers(activity: FragmentActivity, stickers: List<StickerModel>) {
        // Not awaited, so the files are prepared in the background while the sheet is shown.
        activity.lifecycleScope.launch { StickerSharing.files(activity, stickers) }
    }

    fun addToWhatsapp(fragment: ReskinCreatedPackageFragment, packageModel: PackageModel) {
        val activity = fragment.requireActivity()
        EventTracking.logEvent(activity, "creation_package_add_whatsapp_click")
        fragment.lifecycleScope.launch {
            // Awaited before the pack is offered, so its files are ready; the identifier is
            // derived from the package id.
            StickerSharing.files(activity, packageModel.stickers)
            fragment.addStickerPackToWhatsApp(StickerSharing.identifier(activity, packageModel.id), packageModel.packageName)
        }
    }

    fun addToTelegram(activity: FragmentActivity, packageModel: PackageModel) {
        EventTracking.logEvent(activity, "creation_package_add_telegram_click")
        activity.lifecycleScope.launch { StickerSharing.sendToTelegram(activity, packageModel.stickers) }
    }

    fun shareImages(activity: FragmentActivity, packageModel: PackageModel) {
        EventTracking.logEvent(activity, "creation_package_share_click")
        activity.lifecycleScope.launch { StickerSharing.share(activity, packageModel.stickers) }
    }

    fun downloadImages(activity: FragmentActivity, packageModel: PackageModel, onDone: () -> Unit) {
        EventTracking.logEvent(activity, "creation_package_download_click")
        activity.lifecycleScope.launch {
            StickerSharing.download(activity, packageModel.stickers)
            // Runs only after download returns, and not at all if the activity's scope is
            // cancelled first.
            onDone()
        }
    }

    /** Request code 1000 (showActivity), so the fragment refreshes the list on return. */
    fun navigateToStickerPackDetail(fragment: ReskinCreatedPackageFragment, packageName: String) {
        val bundle = Bundle()
        // The detail screen looks the package up by this name when FromActivity is MY_CREATION.
        bundle.putString("BUNDLE_SUGGESTION_STICKER_TITLE", packageName)
        bundle.putSerializable("BUNDLE_FROM_ACTIVITY", FromActivity.MY_CREATION)
        fragment.showActivity(ReskinStickerPackDetailActivity::class.java, bundle)
    }
}
