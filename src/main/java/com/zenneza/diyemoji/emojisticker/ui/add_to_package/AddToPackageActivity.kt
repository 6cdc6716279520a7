/*
 * Lets the user pick one or more sticker packages and save the sticker passed in through the
 * intent into each of them, including replacing or removing its slot in the draft package when a
 * draft is being edited. initView reads the intent extras, loads the sticker preview with Glide
 * and fills a two-column grid with packages read from the database on a coroutine. The save button
 * writes to every selected package, logs an analytics event that depends on the calling screen,
 * then shows an interstitial ad whose callback opens the success screen. packageList is shared
 * between the adapter, which marks items as selected, and the save logic, which reads those flags.
 */
package com.zenneza.diyemoji.emojisticker.ui.add_to_package

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.amazic.ads.callback.InterCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.Action
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.data.model.PackageAdapterItem
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.database.PackageDao
import com.zenneza.diyemoji.emojisticker.dialog.CreateNewPackageDialog
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.success.ReskinSuccessActivity
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import com.zenneza.diyemoji.emojisticker.databinding.ActivityAddToPackageBinding
import android.graphics.Bitmap
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddToPackageActivity : BaseActivity<AddToPackageViewModel, ActivityAddToPackageBinding>() {
    private var packageDao: PackageDao? = null
    private var stickerToSave: StickerModel? = null
    private var stickerUrl: String? = null
    /**
     * Replaced with a fresh list on every fetch, and the adapter is handed the new list, so the
     * isSelected flags read when saving are the ones the adapter is currently showing.
     */
    var packageList: MutableList<PackageAdapterItem> = mutableListOf()
    var fromActivity = FromActivity.CREATE_EMOJI
    private var action = Action.SAVE_TO_PACKAGE
    /**
     * -1 means there is no draft slot to edit; the draft replace and delete steps only run when
     * the value is above -1.
     */
    private var positionInDraft = -1
    /**
     * Chooses between getAllPackages and getAllPackagesWithoutDraft when the grid is filled.
     */
    private var shouldShowDaftPackage: Boolean = true

    override fun getContentView(): Int {
        return R.layout.activity_add_to_package
    }

    override fun initView() {
        AdsUtils.loadInterSaveToPackage(this)
        packageDao = AppDatabase.getInstance(this)?.packageNameDao()
        stickerUrl = intent.getStringExtra("BUNDLE_STICKER_URL_CREATE_PACKAGE")
        stickerToSave =
            intent.getSerializableExtra("BUNDLE_STICKER_MODEL_CREATE_PACKAGE") as StickerModel?
        fromActivity =
            intent.getSerializableExtra("BUNDLE_FROM_ACTIVITY_CREATE_PACKAGE") as FromActivity
        action = intent.getSerializableExtra("BUNDLE_ACTION_CREATE_PACKAGE") as Action
        positionInDraft =
            intent.getIntExtra("BUNDLE_POSITION_IN_DRAFT_CREATE_PACKAGE", -1)
        shouldShowDaftPackage = intent.getBooleanExtra("BUNDLE_SHOULD_SHOW_DAFT_CREATE_PACKAGE", true)
        // The grid is filled asynchronously, so the adapter is not yet set when initView returns.
        setUpRecyclerViewPackage()
        loadSticker()
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {

    }

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {

    }

    override fun bindViewModel() {
        mDataBinding.ivBack.tapAndCheckInternet {
            onBackPressed()
        }

        mDataBinding.tvSave.tapAndCheckInternet {
            // Launched in lifecycleScope because saving suspends on database work.
            lifecycleScope.launch {
                // onSuccess runs only after all writes finish, and it is skipped entirely when no
                // package is selected. The ad callback opens the success screen and then loads the
                // next interstitial.
                saveToSelectedPackages {
                    AdsUtils.showInterSaveToPackage(
                        this@AddToPackageActivity, object : InterCallback() {
                            override fun onNextAction() {
                                super.onNextAction()
                                navigateToSuccessScreen()
                                AdsUtils.loadInterSaveToPackage(this@AddToPackageActivity)
                            }
                        })
                }
            }
        }
    }

    private fun loadSticker() {
        Glide.with(this).asBitmap().load(stickerUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false from both listener methods lets Glide still handle the
                    // result itself; the progress bar is hidden only on success, so it stays
                    // visible when loading fails.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    mDataBinding.progressBar.visibility = View.GONE
                    return false
                }
            })
            .into(mDataBinding.ivSticker)
    }

    /**
     * Example: with EDIT_DRAFT, positionInDraft 3, and the draft plus one other package selected,
     * draft slot 3 is replaced and the sticker is appended to the other package. With only the
     * other package selected, the sticker is appended there and slot 3 is deleted from the draft
     * after the loop.
     */
    suspend fun saveToSelectedPackages(onSuccess: () -> Unit = {}) {
        val selectedPackages = packageList.filter { it.isSelected }

        if (selectedPackages.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_select_at_least_one_package), Toast.LENGTH_SHORT).show()
            return
        }

        var hasDraftEmoji = false

        // saveToPackage suspends, so the packages are written one after another in list order.
        selectedPackages.forEach { pkg ->
            if (pkg.packageModel.isDraft) {
                hasDraftEmoji = true
            }

            // When editing a draft, the sticker replaces its old slot in the draft package instead of being appended
            if (action == Action.EDIT_DRAFT && pkg.packageModel.isDraft && positionInDraft > -1) {
                stickerToSave?.let { sticker ->
                    packageDao?.replaceStickerInDraft(positionInDraft, sticker)
                }
            } else {
                saveToPackage(pkg.packageModel.id)
            }
        }

        // Runs only after the loop, once it is known whether any selected package was the draft.
        if (action == Action.EDIT_DRAFT && !hasDraftEmoji && positionInDraft > -1) {
            packageDao?.deleteStickerFromDraft(positionInDraft)
        }

        val selectedPackageNames = selectedPackages.map { it.packageModel.packageName }

        if (fromActivity == FromActivity.CREATE_EMOJI) {
            val bundle = Bundle()
            bundle.putString("name_source", selectedPackageNames.joinToString(", "))
            // items_quantity is added only when a sticker with a non-null layer count exists.
            val number = stickerToSave?.numberOfLayers
            if (number != null) {
                bundle.putInt("items_quantity", number)
            }
            EventTracking.logEvent(this@AddToPackageActivity, "create_emoji_create_save_click", bundle)
        } else if (fromActivity == FromActivity.MY_CREATION) {
            val bundle = Bundle()
            bundle.putString("name_source", selectedPackageNames.joinToString(", "))
            EventTracking.logEvent(this@AddToPackageActivity, "edit_emoji_save_click", bundle)
        }

        // Other source screens log nothing but still reach onSuccess.
        onSuccess()
    }

    private suspend fun saveToPackage(packageId: Int) {
        withContext(Dispatchers.IO) {
            // A package id that no longer exists in the database is skipped without an error.
            val packageModel = packageDao?.getPackageById(packageId) ?: return@withContext
            // Read-modify-write: copies the stored list, appends the sticker, and writes the whole
            // list back. A null sticker writes the list back unchanged.
            val updatedStickers = packageModel.stickers.toMutableList()
            stickerToSave?.let { updatedStickers.add(it) }

            packageDao?.updateStickerList(packageId, updatedStickers)
        }
    }

    suspend fun fetchAllPackages(): MutableList<PackageAdapterItem> {
        return withContext(Dispatchers.IO) {
            // Without a DAO the grid shows no packages rather than failing.
            val dao = packageDao ?: return@withContext mutableListOf()

            val packages = if (shouldShowDaftPackage) {
                dao.getAllPackages()
            } else {
                dao.getAllPackagesWithoutDraft()
            }

            // A null query result also becomes an empty list, so callers always receive a mutable
            // list.
            packages?.map {
                PackageAdapterItem(packageModel = it)
            }?.toMutableList() ?: mutableListOf()
        }
    }

    /**
     * Assigned only inside the coroutine in setUpRecyclerViewPackage. The dialog callback that
     * uses it can only fire from this adapter, so it is already set by then.
     */
    lateinit var addToPackageAdapter: AddToPackageAdapter
    private fun setUpRecyclerViewPackage() {
        lifecycleScope.launch {
            packageList = fetchAllPackages()

            mDataBinding.rvPackage.layoutManager = GridLayoutManager(this@AddToPackageActivity, 2)
            // The adapter receives the sticker URL together with the package list. Creating a new
            // package and tapping an item are reported back through the two lambdas.
            addToPackageAdapter = AddToPackageAdapter(
                this@AddToPackageActivity, stickerUrl, packageList,
                onCreatePackageClicked = { previewUrl ->
                    CreateNewPackageDialog(this@AddToPackageActivity, previewUrl) {
                        // After a package is created, the whole list is reloaded from the database
                        // and swapped into the adapter, which drops any selections made before.
                        lifecycleScope.launch {
                            packageList = fetchAllPackages()
                            addToPackageAdapter.refreshWithNewList(packageList)
                            EventTracking.logEvent(this@AddToPackageActivity, "create_emoji_create_new_pack_click")
                        }
                    }.show()
                },
                onItemListener = {
                    if (fromActivity == FromActivity.CREATE_EMOJI) {
                        EventTracking.logEvent(this@AddToPackageActivity, "create_emoji_create_add_click")
                    } else if (fromActivity == FromActivity.MY_CREATION) {
                        EventTracking.logEvent(this@AddToPackageActivity, "edit_emoji_add_click")
                    }
                }
            )
            mDataBinding.rvPackage.adapter = addToPackageAdapter
        }
    }

    fun navigateToSuccessScreen() {
        val bundle = Bundle().apply {
            putSerializable("BUNDLE_SAVE_ACTION", action)
            // CREATE leads to the create-more button text; every other action uses the
            // explore-more-stickers text. The action itself is also passed along.
            if (action == Action.CREATE) {
                putString(
                    "BUNDLE_BUTTON_TEXT_CONTENT_SUCCESS_ACTIVITY",
                    getString(R.string.create_more_emoji)
                )
            } else {
                putString(
                    "BUNDLE_BUTTON_TEXT_CONTENT_SUCCESS_ACTIVITY",
                    getString(R.string.explore_more_stickers)
                )
            }
        }
        showActivity(ReskinSuccessActivity::class.java, bundle)
    }

    override fun createViewModel(): Class<AddToPackageViewModel> {
        return AddToPackageViewModel::class.java
    }
}
