/*
 * Shows the user's created sticker packages in a RecyclerView. A "new package" tile always comes
 * first, and when the remote-config flag native_creation is on, a native ad slot follows it.
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder each read that flag on
 * their own, so they only agree while it stays unchanged; package rows map to packages[position -
 * 1] or packages[position - 2]. Normal rows load a thumbnail, open a share/add sheet from the dots
 * button, and show an interstitial before navigating to the pack detail. The new-package tile
 * opens a sheet whose success callback asks the fragment's viewModel to refresh the list.
 */
package com.zenneza.diyemoji.emojisticker.ui.my_creation.created_package_fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.amazic.ads.callback.InterCallback
import com.amazic.ads.util.AppOpenManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.bottom_sheet.NewPackageBottomSheet
import com.zenneza.diyemoji.emojisticker.bottom_sheet.SharingAndAddingStickerPackBottomSheet
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel
import com.zenneza.diyemoji.emojisticker.databinding.LayoutAdsItemCreatePackageBinding
import com.zenneza.diyemoji.emojisticker.databinding.LayoutNewPackageItemCreatedPackageBinding
import com.zenneza.diyemoji.emojisticker.databinding.LayoutNormalItemCreatedPackageBinding
import com.zenneza.diyemoji.emojisticker.remote_config.SharePrefRemote
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

/**
 * packages is read only by index here. The fragment supplies the context, activity, viewModel and
 * fragment managers, so it must be attached while the adapter is in use. onAdLoadNativeItem
 * receives each ad holder's FrameLayout, and onClickItem runs just before a pack detail is opened.
 */
class ReskinCreatedPackageAdapter(
    private val packages: List<PackageModel>,
    private val reskinCreatedPackageFragment: ReskinCreatedPackageFragment,
    private val onAdLoadNativeItem: (FrameLayout) -> Unit,
    private val onClickItem: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * requireContext is called on every creation, so this throws if the fragment has been
     * detached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With the flag off, getItemViewType never returns ADS_NATIVE, so the else branch only
        // ever builds NORMAL rows.
        if (!SharePrefRemote.get_config(reskinCreatedPackageFragment.requireContext(), SharePrefRemote.native_creation)) {
            return if (viewType == ViewType.NEW_PACKAGE.value) {
                NewPackageViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_new_package_item_created_package,
                        parent,
                        false
                    )
                )
            } else {
                NormalViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_normal_item_created_package,
                        parent,
                        false
                    )
                ) {
                    // This lambda is not called on tap; NormalViewHolder calls it only from the
                    // interstitial's onNextAction.
                    onClickItem()
                }
            }
        }

        return when (viewType) {
            ViewType.NEW_PACKAGE.value -> {
                NewPackageViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_new_package_item_created_package,
                        parent,
                        false
                    )
                )
            }
            // The ad is requested from the holder's init, so it happens once per created holder
            // and not on every bind; a recycled ad holder keeps whatever its container already
            // shows.
            ViewType.ADS_NATIVE.value -> {
                AdsNativeViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_ads_item_create_package,
                        parent,
                        false
                    )
                ) { frAds ->
                    onAdLoadNativeItem(
                        frAds
                    )
                }
            }
            else -> {
                NormalViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_normal_item_created_package,
                        parent,
                        false
                    )
                ) {
                    onClickItem()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // Package items are offset by the leading new-package item (and the ad item when native ads are on)
        if (!SharePrefRemote.get_config(reskinCreatedPackageFragment.requireContext(), SharePrefRemote.native_creation)) {
            // Position 0 is the new-package tile, so position 3 binds packages[2].
            if (holder is NewPackageViewHolder) {
                holder.bind(reskinCreatedPackageFragment)
            } else if (holder is NormalViewHolder) {
                holder.bind(
                    packages[position - 1],
                    reskinCreatedPackageFragment
                )
            }
        } else {
            // The ad occupies position 1, so position 2 binds packages[0]; the ad branch does
            // nothing because its content was requested at creation.
            when (holder) {
                is NewPackageViewHolder -> {
                    holder.bind(reskinCreatedPackageFragment)
                }

                is NormalViewHolder -> {
                    holder.bind(
                        packages[position - 2],
                        reskinCreatedPackageFragment
                    )
                }

                is AdsNativeViewHolder -> {
                }
            }
        }

    }

    /**
     * Passes the frNativeItem container to the caller's loader as soon as the holder is
     * constructed.
     */
    private class AdsNativeViewHolder(
        val binding: LayoutAdsItemCreatePackageBinding,
        onLoadAdsNative: (FrameLayout) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            onLoadAdsNative(binding.frNativeItem)
        }

        fun bind() {
            binding.root.visibility = View.GONE
        }
    }

    /**
     * Binds only click behaviour; the tile has no per-item data.
     */
    class NewPackageViewHolder(val binding: LayoutNewPackageItemCreatedPackageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            reskinCreatedPackageFragment: ReskinCreatedPackageFragment
        ) {

            val root = binding.root
            // The click action is registered through tapAndCheckInternet, and the event is logged
            // before the sheet opens.
            root.tapAndCheckInternet {
                EventTracking.logEvent(
                    reskinCreatedPackageFragment.requireActivity(),
                    "creation_package_new_click"
                )

                // On success, refreshAdapterWithNewList is the only way the list learns of the new
                // package; this adapter never changes packages itself.
                val bottomSheet =
                    NewPackageBottomSheet(onCreateSuccess = {
                        reskinCreatedPackageFragment.viewModel.refreshAdapterWithNewList()
                    })
                // Shown on the activity's supportFragmentManager, while the sharing sheet uses the
                // fragment's childFragmentManager.
                bottomSheet.show(
                    reskinCreatedPackageFragment.requireActivity().supportFragmentManager,
                    bottomSheet.tag
                )
            }
        }
    }

    /**
     * onClickItem is stored from the adapter so it can run after the interstitial finishes.
     */
    class NormalViewHolder(
        val binding: LayoutNormalItemCreatedPackageBinding,
        val onClickItem: () -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            packageModel: PackageModel,
            reskinCreatedPackageFragment: ReskinCreatedPackageFragment
        ) {
            binding.tvTitle.text = packageModel.packageName

            // The interstitial is requested on every bind, so an ad is likely loaded before a row
            // is tapped; onNextAction requests the next one.
            AdsUtils.loadInterCreation(reskinCreatedPackageFragment.requireActivity())

            val numberOfSticker = packageModel.stickers.size
            // Only counts above one use the plural string, so 0 stickers reads "0" followed by the
            // singular item text, as does 1.
            binding.tvNumberOfSticker.text =
                if (numberOfSticker > 1) "$numberOfSticker ${binding.root.context.getString(R.string.items)}" else "$numberOfSticker ${
                    binding.root.context.getString(
                        R.string.item
                    )
                }"
            // The spinner starts visible on every bind and is hidden only for an empty package or
            // when Glide reports the image ready.
            binding.pbIcon.visibility = View.VISIBLE
            // Holds the first sticker's url for the sharing sheet's preview; empty packages never
            // reach that sheet because the dots handler returns early.
            var firstStickerUrl = ""
            if (packageModel.stickers.isEmpty()) {
                binding.pbIcon.visibility = View.GONE
                binding.ivIcon.setImageResource(R.drawable.image_empty_package)
            } else {
                firstStickerUrl = packageModel.stickers[0].url
                // Glide is tied to the row's context and loads straight into ivIcon.
                Glide.with(binding.root.context)
                    .load(packageModel.stickers[0].url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide's default
                            // behaviour.
                            Log.d("CHECK_BUG", e.toString())
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.pbIcon.visibility = View.GONE
                            // Returning false lets Glide still set the drawable on ivIcon.
                            return false
                        }
                    })
                    .into(binding.ivIcon)
            }
            // An empty package shows a toast and stops, so loadStickers and the sheet only ever
            // see at least one sticker.
            binding.ivDots.tapAndCheckInternet() {
                if (packageModel.stickers.isEmpty()) {
                    Toast.makeText(
                        reskinCreatedPackageFragment.requireActivity(),
                        reskinCreatedPackageFragment.requireActivity()
                            .getString(R.string.there_is_no_item_in_this_folder),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@tapAndCheckInternet
                }
                // Stickers are handed to the viewModel before the sheet opens, ahead of any share
                // or add action the user picks.
                reskinCreatedPackageFragment.viewModel.loadStickers(
                    reskinCreatedPackageFragment.requireActivity(),
                    packageModel.stickers
                )

                // Declared nullable before assignment so the download callback inside the
                // constructor call can refer to the sheet and dismiss it.
                var bottomSheet: SharingAndAddingStickerPackBottomSheet? = null
                // After starting WhatsApp, Telegram or image sharing, each callback calls
                // disableAppResumeWithActivity with the host activity's class.
                bottomSheet = SharingAndAddingStickerPackBottomSheet(
                    firstStickerUrl,
                    packageModel.packageName,
                    onAddingToWhatsapp = {
                        reskinCreatedPackageFragment.viewModel.addToWhatsapp(
                            reskinCreatedPackageFragment,
                            packageModel
                        )
                        AppOpenManager.getInstance()
                            .disableAppResumeWithActivity(
                                reskinCreatedPackageFragment.requireActivity().javaClass
                            )
                    },
                    onAddingToTelegram = {
                        reskinCreatedPackageFragment.viewModel.addToTelegram(
                            reskinCreatedPackageFragment.requireActivity(), packageModel
                        )
                        AppOpenManager.getInstance()
                            .disableAppResumeWithActivity(
                                reskinCreatedPackageFragment.requireActivity().javaClass
                            )
                    },
                    onSharingImage = {
                        reskinCreatedPackageFragment.viewModel.shareImages(
                            reskinCreatedPackageFragment.requireActivity(), packageModel
                        )
                        AppOpenManager.getInstance()
                            .disableAppResumeWithActivity(
                                reskinCreatedPackageFragment.requireActivity().javaClass
                            )
                    },
                    {
                        // This fourth, unnamed callback is passed by position; downloadImages gets
                        // a completion lambda that dismisses the sheet.
                        reskinCreatedPackageFragment.viewModel.downloadImages(
                            reskinCreatedPackageFragment.requireActivity(), packageModel
                        ) {
                            bottomSheet?.dismiss()
                        }
                    }
                )
                // The fixed tag "SharingAndAddingStickerPack" is used for every row's sheet.
                bottomSheet.show(
                    reskinCreatedPackageFragment.childFragmentManager,
                    "SharingAndAddingStickerPack"
                )

            }
            val root = binding.root
            // A tap on an empty package gives the same toast as the dots button and no navigation.
            root.tapAndCheckInternet() {
                if (packageModel.stickers.isEmpty()) {
                    Toast.makeText(
                        reskinCreatedPackageFragment.requireActivity(),
                        reskinCreatedPackageFragment.requireActivity()
                            .getString(R.string.there_is_no_item_in_this_folder),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@tapAndCheckInternet
                }
                EventTracking.logEvent(
                    reskinCreatedPackageFragment.requireActivity(),
                    "creation_package_view_list"
                )

                // Navigation happens only inside onNextAction, so onClickItem and the detail
                // screen wait until the interstitial flow finishes.
                AdsUtils.showInterCreation(
                    reskinCreatedPackageFragment.requireActivity(),
                    object : InterCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            // Requests the next interstitial, then runs the adapter's click
                            // callback, then navigates by packageName. The package is identified
                            // by name, not by position.
                            AdsUtils.loadInterCreation(reskinCreatedPackageFragment.requireActivity())
                            onClickItem()
                            reskinCreatedPackageFragment.viewModel.navigateToStickerPackDetail(
                                reskinCreatedPackageFragment,
                                packageModel.packageName
                            )
                        }
                    })
            }

        }

    }

    /**
     * With 3 packages this returns 4 with the flag off (tile plus 3 rows) or 5 with it on (tile,
     * ad, 3 rows).
     */
    override fun getItemCount(): Int {
        return if (!SharePrefRemote.get_config(reskinCreatedPackageFragment.requireContext(), SharePrefRemote.native_creation))
            packages.size + 1
        else
            packages.size + 2
    }

    /**
     * Must use the same offsets as onBindViewHolder, or a NormalViewHolder would bind packages at
     * the wrong index.
     */
    override fun getItemViewType(position: Int): Int {
        if (!SharePrefRemote.get_config(reskinCreatedPackageFragment.requireContext(), SharePrefRemote.native_creation)) {
            return if (position == 0) {
                ViewType.NEW_PACKAGE.value

            } else {
                ViewType.NORMAL.value
            }
        }

        // Every position from 2 onward is a package row.
        return when (position) {
            0 -> {
                ViewType.NEW_PACKAGE.value

            }

            1 -> {
                ViewType.ADS_NATIVE.value

            }

            else -> ViewType.NORMAL.value

        }
    }

    /**
     * The int values are the RecyclerView view-type ids passed between getItemViewType and
     * onCreateViewHolder.
     */
    private enum class ViewType(val value: Int) {
        NEW_PACKAGE(0),
        NORMAL(1),
        ADS_NATIVE(2)
    }
}
