/*
 * Builds an emoji from layered stickers on a StickerView and keeps the icon pager's selection
 * marks in step with what is on the canvas. Tapping a category icon adds a DrawableSticker tagged
 * with its category index (pagerSelect) and icon index (posSelect) and marks that icon. The
 * sticker listener callbacks use those two indices to re-mark or unmark icons after deletes, undos
 * and replacements, and they toggle the lock button and the Done button. Mark updates run on
 * Dispatchers.Default over the shared listOptions, then switch to Main to notify the adapter. A
 * drawing mode swaps the layout for a DrawingView whose export becomes a DrawSticker, and a dialog
 * creates TextStickers.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.bottom_sheet.LayerEmojiBottomSheet
import com.zenneza.diyemoji.emojisticker.data.model.DrawColorModel
import com.zenneza.diyemoji.emojisticker.data.model.IconModel
import com.zenneza.diyemoji.emojisticker.data.model.OptionsModel
import com.zenneza.diyemoji.emojisticker.data.model.TextColorModel
import com.zenneza.diyemoji.emojisticker.data.model.TextFontModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.database.EmojiDao
import com.zenneza.diyemoji.emojisticker.database.PackageDao
import com.zenneza.diyemoji.emojisticker.databinding.ActivityEditEmojiBinding
import com.zenneza.diyemoji.emojisticker.dialog.CreateTextStickerDialog
import com.zenneza.diyemoji.emojisticker.dialog.ExitEmojiDialog
import com.zenneza.diyemoji.emojisticker.dialog.LoadingDialog
import com.zenneza.diyemoji.emojisticker.dialog.UnlockItemDialog
import com.zenneza.diyemoji.emojisticker.popup_menu.PopupMenuCustom
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.emoji.PagerIconAdapter
import com.zenneza.diyemoji.emojisticker.ui.emoji.ReskinDrawColorAdapter
import com.zenneza.diyemoji.emojisticker.ui.emoji.ReskinOptionsAdapter
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.FileUtils
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.DrawSticker
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.DrawableSticker
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.Sticker
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.StickerView
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.TextSticker
import com.zenneza.diyemoji.emojisticker.utils.custom_view.DrawingView
import com.zenneza.diyemoji.emojisticker.utils.widget.calculateMenuHeight
import com.zenneza.diyemoji.emojisticker.utils.widget.convertPhotoAssetToDrawable
import com.zenneza.diyemoji.emojisticker.utils.widget.convertStringToFont
import com.zenneza.diyemoji.emojisticker.utils.widget.getCurrentTimeAsString
import com.zenneza.diyemoji.emojisticker.utils.widget.getDataIcon
import com.zenneza.diyemoji.emojisticker.utils.widget.getLayoutAlignText
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

import kotlin.reflect.KClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReskinEditEmojiActivity : BaseActivity<EditEmojiViewModel, ActivityEditEmojiBinding>() {
    /**
     * Set in initView through a ?. chain, so it stays null when AppDatabase.getInstance returns
     * null.
     */
    var packageDao: PackageDao? = null
    private var emojiDao: EmojiDao? = null
    /**
     * Category list whose position must match the pagerSelect stored on stickers, since the
     * mark-rebuild loop compares pagerSelect with the list index; PagerIconAdapter is built on
     * this same list object, so marks set here show after notifyDataSetChanged.
     */
    var listOptions = mutableListOf<OptionsModel>()
    /**
     * Per-category icon lists filled by getDataIcon in addData; each is wrapped by reference in
     * one OptionsModel, so an icon's selection flag is shared between the list and the pager.
     */
    private val listFace = mutableListOf<IconModel>()
    private val listEyes = mutableListOf<IconModel>()
    private val listBrow = mutableListOf<IconModel>()
    private val listMouth = mutableListOf<IconModel>()
    private val listHand = mutableListOf<IconModel>()
    private val listNose = mutableListOf<IconModel>()
    private val listBeard = mutableListOf<IconModel>()
    private val listHat = mutableListOf<IconModel>()
    private val listGlass = mutableListOf<IconModel>()
    private val listAccessory = mutableListOf<IconModel>()
    private val listHair = mutableListOf<IconModel>()
    lateinit var reskinOptionsAdapter: ReskinOptionsAdapter
    lateinit var pagerIconAdapter: PagerIconAdapter
    var jsonUndoList = ""
    var posEmojiEdit = 0
    var jsonEmoji = ""
    lateinit var loadingDialog: LoadingDialog
    private var listColorText: ArrayList<TextColorModel> = ArrayList()
    private var listFontText: ArrayList<TextFontModel> = ArrayList()
    private var listColorDraw: ArrayList<DrawColorModel> = ArrayList()
    private lateinit var reskinDrawColorAdapter: ReskinDrawColorAdapter
    /**
     * Holds a color resource id rather than a color int; every place that applies it to the brush
     * resolves it through resources.getColor.
     */
    private var colorDrawSelect: Int = R.color.white
    /**
     * Pen and eraser sizes are stored separately as fractions from 0 to 1 because the DrawingView
     * has one selected brush size, which each tool switch reapplies from its own field.
     */
    private var sizeDrawSelect: Float = 0f
    private var sizeEraserSelect: Float = 0f
    /**
     * Wires every toolbar button through tapAndCheckInternet; sticker and drawing state changes
     * made here report back through the listeners set in initView.
     */
    override fun bindViewModel() {
        mDataBinding.ivBack.tapAndCheckInternet {
            hideOptionLock()
            onBackPressed()
        }
        mDataBinding.ivFlipHorizontal.tapAndCheckInternet {
            // The flip only runs when the canvas holds a sticker; the horizontal and vertical
            // buttons pass different direction codes to flipCurrentSticker.
            if (mDataBinding.stickerView.stickerCount > 0) {
                mDataBinding.stickerView.flipCurrentSticker(1)
            }
        }
        mDataBinding.ivFlipVertical.tapAndCheckInternet {
            if (mDataBinding.stickerView.stickerCount > 0) {
                mDataBinding.stickerView.flipCurrentSticker(2)
            }
        }
        // Tapping the emoji area outside a sticker clears the current selection frame.
        mDataBinding.rlEmoji.tapAndCheckInternet {
            mDataBinding.stickerView.hideSelect()
        }
        mDataBinding.rlDelete.tapAndCheckInternet {
            mDataBinding.stickerView.removeCurrentSticker()
        }
        mDataBinding.rlLock.tapAndCheckInternet {
            clickLockStickerEmoji()
        }

        // Undo results come back through the onUndo* callbacks, which rebuild the icon marks and
        // the Done state.
        mDataBinding.ivRefresh.tapAndCheckInternet {
            mDataBinding.stickerView.undo()
            hideOptionLock()
        }

        mDataBinding.ivMore.tapAndCheckInternet {
            hideOptionLock()
            // The current sticker is unselected before the popup opens, and the menu height is
            // measured from the same layout so showAbove can place the popup above the button.
            mDataBinding.stickerView.unSelectStickerCurrent()
            val customPopupMenu = PopupMenuCustom(
                this,
                R.layout.layout_more_emoji,
                PopupMenuCustomClickListener(this)
            )
            val menuHeight = calculateMenuHeight(this, R.layout.layout_more_emoji)
            customPopupMenu.showAbove(mDataBinding.ivMore, menuHeight)
        }

        // The loading dialog shown here is dismissed by saveEditedEmoji, which then opens
        // AddToPackageActivity.
        mDataBinding.tvDone.tapAndCheckInternet {
            hideOptionLock()
            loadingDialog.show()
            lifecycleScope.launch {
                saveEditedEmoji()
            }
        }

        mDataBinding.rlBackDraw.tapAndCheckInternet {
            // Passing false leaves draw mode without exporting the drawing; the finish button
            // below passes true to export it as a sticker.
            finishDrawEmoji(false)
        }

        mDataBinding.rlDraw.tapAndCheckInternet {
            showLayoutOptionDraw()
        }

        mDataBinding.rlEraser.tapAndCheckInternet {
            showLayoutOptionEraserEmoji()
        }

        mDataBinding.icDraw.findViewById<RelativeLayout>(R.id.rl_undo_draw).tapAndCheckInternet {
            // Undo and redo are guarded by the stack-empty checks so a tap with nothing to undo or
            // redo does nothing.
            if (!mDataBinding.drawingView.isUndoStackEmpty) {
                mDataBinding.drawingView.undo()
            }
        }

        mDataBinding.icDraw.findViewById<RelativeLayout>(R.id.rl_redo_draw).tapAndCheckInternet {
            if (!mDataBinding.drawingView.isRedoStackEmpty) {
                mDataBinding.drawingView.redo()
            }
        }

        mDataBinding.rlFinishDraw.tapAndCheckInternet {
            finishDrawEmoji(true)
        }

    }

    /**
     * A canvas with at least one sticker asks before leaving, offering quit or save draft; an
     * empty canvas closes at once.
     */
    override fun onBackPressed() {
        if (mDataBinding.stickerView.stickerCount > 0) {
            showDialogConfirmExitEmoji()
        } else {
            finish()
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_edit_emoji
    }
    override fun createViewModel(): Class<EditEmojiViewModel> {
        return EditEmojiViewModel::class.java
    }

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {
    }

    override fun switchFragment(
        fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean
    ) {
    }

    override fun initView() {
        // Logs the screen event and preloads the rewarded and interstitial ads; the unlock flow
        // later shows the reward ad under the same placement name.
        EventTracking.logEvent(this, "edit_emoji_view")
        AdsUtils.loadAdsRewardCreateEmoji(this, "rewarded_create_emoji")
        AdsUtils.loadInterEdit(this)
        loadingDialog = LoadingDialog(this)
        packageDao = AppDatabase.getInstance(this)?.packageNameDao()
        emojiDao = AppDatabase.getInstance(this)?.emojiDao()
        // Icon lists load off the main thread. The adapters below are built right away on these
        // same, still-empty lists; the icon pager gets its adapter only in setUpOptionsList, which
        // closes the loading dialog once loadEditData returns. The main-thread step cannot run
        // before initView returns, so the lateinit adapters are set by then.
        loadingDialog.show()
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                loadEditData()
            }
            withContext(Dispatchers.Main) {
                setUpOptionsList()
            }
        }

        // Stickers start unlocked, and constrained mode is switched on for the view.
        mDataBinding.stickerView.setLocked(false)
        mDataBinding.stickerView.setConstrained(true)
        mDataBinding.stickerView.setOnStickerOperationListener(object :
            StickerView.OnStickerOperationListener {
            // Shows the lock button with an icon matching the new sticker's lock state and enables
            // Done once the canvas is not empty.
            override fun onStickerAdded(sticker: Sticker) {
                showOptionLock()
                checkShowLockOrUnLockEmoji(sticker)
                if (mDataBinding.stickerView.stickerCount > 0) {
                    enableCreateDone()
                }
            }

            override fun onStickerClicked(sticker: Sticker) {
                showOptionLock()
                checkShowLockOrUnLockEmoji(sticker)
            }

            // Done is disabled when the last sticker goes. The icon's mark is cleared only when no
            // sticker left in the view's list shares both the category and icon index, so an icon
            // added twice stays marked while one copy remains.
            override fun onStickerDeleted(sticker: Sticker) {
                if (mDataBinding.stickerView.stickerCount == 0) {
                    disableCreateDone()
                }
                val listSticker = mDataBinding.stickerView.stickers
                var size = 0
                for (i in 0 until listSticker.size) {
                    if (listSticker[i].pagerSelect == sticker.pagerSelect && listSticker[i].posSelect == sticker.posSelect) {
                        size += 1
                    }
                }
                if (size == 0) {
                    lifecycleScope.launch(Dispatchers.Default) {
                        deselectSticker(sticker)
                    }
                }
            }

            override fun onStickerDragFinished(sticker: Sticker) {  }
            // Touching a sticker shows the lock button even before a click completes.
            override fun onStickerTouchedDown(sticker: Sticker) { showOptionLock() }

            override fun onStickerHideOptionIcon() {
                hideOptionLock()
            }

            override fun onStickerZoomFinished(sticker: Sticker) {  }
            override fun onStickerFlipped(sticker: Sticker) {  }
            override fun onStickerDoubleTapped(sticker: Sticker) {  }

            // Undo results rebuild the icon marks from the returned sticker list. After an undone
            // add, result holds the removed stickers whose icons are unmarked.
            override fun onUndoDeleteSticker(result: MutableList<Sticker>) {
                // Passes false for isSelect, so the receiving routine unmarks the icons of the
                // returned stickers rather than marking them.
                lifecycleScope.launch(Dispatchers.Default) { updateNotificationIconSelection(listOptions, result, false, pagerIconAdapter) }
            }

            override fun onUndoUpdateSticker(result: MutableList<Sticker>) {
                // Passes true, so icon marks are rebuilt to match exactly the stickers in result.
                updateNotificationIconEmoji(listOptions, result, pagerIconAdapter, true)
            }

            override fun onUndoDeleteAll() {
                // Done follows the remaining count, and every icon mark is cleared off the main
                // thread.
                if (mDataBinding.stickerView.stickerCount == 0) {
                    disableCreateDone()
                }
                lifecycleScope.launch(Dispatchers.Default) {
                    clearAllIconSelection()
                }
            }

            override fun onReplaceSticker(sticker: Sticker) {
                // The replace task ignores the sticker argument and rebuilds marks from the view's
                // full sticker list.
                lifecycleScope.launch(Dispatchers.Default) {
                    onReplaceStickerTask(sticker)
                }
            }
        })

        // The adapter takes two tap callbacks: the first always adds the sticker, while the second
        // first asks AdsUtils whether a reward ad is required. Both refuse when more than 49
        // stickers exist, capping the canvas at 50: with 49 present a tap adds the fiftieth, and
        // with 50 it shows the toast.
        pagerIconAdapter = PagerIconAdapter(
            this, listOptions,
            { iconModel, i, pager ->
                if (mDataBinding.stickerView.stickerCount > 49) {
                    Toast.makeText(
                        this@ReskinEditEmojiActivity,
                        getString(R.string.more_than_50_items_at_once),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    addSticker(iconModel, i, pager)
                }
            }, { iconModel, i, pager ->
                if (mDataBinding.stickerView.stickerCount > 49) {
                    Toast.makeText(
                        this@ReskinEditEmojiActivity,
                        getString(R.string.more_than_50_items_at_once),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // When a reward is required, the unlock dialog adds the sticker only after the
                    // ad; otherwise it is added immediately.
                    if (AdsUtils.shouldShowAdsRewardCreateEmoji(this)) {
                        showDialogUnlockItemsEmoji(iconModel, i, pager)
                    } else {
                        addSticker(iconModel, i, pager)
                    }
                }
            })
        // Swiping the icon pager is disabled, so pages change only from code.
        mDataBinding.vpIcon.isUserInputEnabled = false
        Log.d("showlistoptions", "size: ${listOptions.size}")

        // Single-choice color picker: every mark is cleared, the tapped one is set, and the
        // resource id is stored and applied to the brush as a resolved color.
        reskinDrawColorAdapter = ReskinDrawColorAdapter(
            this,
            listColorDraw
        ) { id, pos ->
            for (i in 0 until listColorDraw.size) {
                listColorDraw[i].setSelect(false)
            }
            listColorDraw[pos].setSelect(true)
            colorDrawSelect = id
            mDataBinding.drawingView.brushSettings
                .setColor(resources.getColor(id))
        }

        mDataBinding.icDraw.findViewById<RecyclerView>(R.id.rv_color_draw).adapter =
            reskinDrawColorAdapter

        // With max 100, progress maps to a fraction, so progress 35 gives a brush size of 0.35;
        // the value is stored and applied at once.
        mDataBinding.icDraw.findViewById<AppCompatSeekBar>(R.id.sb_size_draw).max = 100
        mDataBinding.icDraw.findViewById<AppCompatSeekBar>(R.id.sb_size_draw).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                sizeDrawSelect = progress.toFloat() / 100
                mDataBinding.drawingView.brushSettings
                    .setSelectedBrushSize(sizeDrawSelect)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {  }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {  }
        })

        // The eraser uses the same 0 to 100 scale but a separate field, so switching tools
        // restores each tool's own size.
        mDataBinding.icDraw.findViewById<AppCompatSeekBar>(R.id.sb_size_eraser).max = 100
        mDataBinding.icDraw.findViewById<AppCompatSeekBar>(R.id.sb_size_eraser).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                sizeEraserSelect = progress.toFloat() / 100
                mDataBinding.drawingView.brushSettings
                    .setSelectedBrushSize(sizeEraserSelect)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {  }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {  }
        })
    }

    /**
     * Refreshes both adapters after their lists are filled, then closes the loading dialog opened
     * in initView.
     */
    private fun initViewMainTask() {
        pagerIconAdapter.notifyDataSetChanged()
        reskinDrawColorAdapter.notifyDataSetChanged()
        loadingDialog.dismiss()
    }

    // Renders the stickers into an image file, then closes the editor
    private suspend fun saveEmojiTask() {
        // The selection frame is hidden first so it is not drawn into the bitmap.
        mDataBinding.stickerView.hideSelect()
        val stickerView = mDataBinding.stickerView
        // A view with zero width or height has nothing to render, so saving is skipped, but the
        // dialog is still dismissed and the activity still finishes.
        if (stickerView.width > 0 && stickerView.height > 0) {
            val bitmap = Bitmap.createBitmap(stickerView.width, stickerView.height, Bitmap.Config.ARGB_8888)
            stickerView.draw(Canvas(bitmap))
            // Rendering happens on the calling thread; only the file write moves to
            // Dispatchers.IO.
            withContext(Dispatchers.IO) {
                FileUtils.saveStickerToCacheDir(
                    this@ReskinEditEmojiActivity,
                    bitmap,
                    "emoji_${getCurrentTimeAsString()}"
                )
            }
        }
        loadingDialog.dismiss()
        finish()
    }

    // Clears the selection mark of the icon whose last sticker was removed
    private suspend fun onStickerDeletedTask(sticker: Sticker) {
        // The getOrNull chain makes indices outside listOptions or the category's icons a no-op
        // instead of an exception.
        listOptions.getOrNull(sticker.pagerSelect)?.listIcon?.getOrNull(sticker.posSelect)?.setSelect(false)
        withContext(Dispatchers.Main) {
            pagerIconAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Clears the mark on every icon of every category, then notifies the adapter on the main
     * thread.
     */
    private suspend fun onUndoDeleteAllTask() {
        for (optionsModel in listOptions) {
            for (iconModel in optionsModel.listIcon) {
                iconModel.setSelect(false)
            }
        }
        withContext(Dispatchers.Main) {
            pagerIconAdapter.notifyDataSetChanged()
        }
    }

    private suspend fun onReplaceStickerTask(sticker: Sticker) {
        updateNotificationIconEmojiTask(listOptions, mDataBinding.stickerView.stickers, true, pagerIconAdapter)
    }

    /**
     * Runs the rebuild on Dispatchers.Default; the adapter is notified back on Main inside the
     * task.
     */
    private fun updateNotificationIconEmoji(
        options: List<OptionsModel>,
        result: List<Sticker>,
        adapter: PagerIconAdapter,
        isSelect: Boolean
    ) {
        lifecycleScope.launch(Dispatchers.Default) {
            updateNotificationIconEmojiTask(
                options, result, isSelect, adapter
            )
        }
    }

    // Marks every icon that still has a sticker on the canvas as selected
    private suspend fun updateNotificationIconEmojiTask(
        options: List<OptionsModel>,
        result: List<Sticker>,
        isSelect: Boolean,
        adapter: PagerIconAdapter
    ) {
        // For each category j, every mark is cleared first, then icon i is marked if any sticker
        // in result has pagerSelect j and posSelect i. Two stickers at (2, 5) still give one mark
        // on icon 5 of category 2. With isSelect false nothing matches, so every icon ends
        // unmarked. The cost is icons times stickers per category.
        for (j in 0 until options.size) {
            val optionsModel = options[j]
            val listIcon = optionsModel.listIcon
            for (i in 0 until listIcon.size) {
                listIcon[i].setSelect(false)
            }
            var size = 0
            for (i in 0 until listIcon.size) {
                for (k in 0 until result.size) {
                    if (isSelect && result[k].pagerSelect == j && result[k].posSelect == i) {
                        size += 1
                    }
                }
                if (size > 0) {
                    listIcon[i].setSelect(true)
                }
                size = 0
            }
        }
        // The marks were changed on a background dispatcher, but the adapter is notified on the
        // main thread.
        withContext(Dispatchers.Main) {
            adapter.notifyDataSetChanged()
        }
    }

    private fun hideOptionLock() {
        mDataBinding.rlLock.visibility = View.GONE
    }

    private fun showOptionLock() {
        mDataBinding.rlLock.visibility = View.VISIBLE
    }

    /**
     * The lock button icon mirrors the given sticker's isLock flag.
     */
    private fun checkShowLockOrUnLockEmoji(sticker: Sticker) {
        if (sticker.isLock) {
            mDataBinding.ivLockEmoji.setImageDrawable(resources.getDrawable(R.drawable.ic_lock_emoji))
        } else {
            mDataBinding.ivLockEmoji.setImageDrawable(resources.getDrawable(R.drawable.ic_unlock_emoji))
        }
    }

    /**
     * Toggles the lock on the currently selected sticker and swaps the button icon to the new
     * state.
     */
    private fun clickLockStickerEmoji() {
        if (mDataBinding.stickerView.isLockCurrent) {
            mDataBinding.stickerView.setLockedCurrent(false)
            mDataBinding.ivLockEmoji.setImageDrawable(resources.getDrawable(R.drawable.ic_unlock_emoji))
        } else {
            mDataBinding.stickerView.setLockedCurrent(true)
            mDataBinding.ivLockEmoji.setImageDrawable(resources.getDrawable(R.drawable.ic_lock_emoji))
        }
    }

    /**
     * Done is both disabled and dimmed to 30% opacity; enableCreateDone restores full opacity.
     */
    private fun disableCreateDone() {
        mDataBinding.tvDone.isEnabled = false
        mDataBinding.tvDone.alpha = 0.3f
    }

    private fun enableCreateDone() {
        mDataBinding.tvDone.isEnabled = true
        mDataBinding.tvDone.alpha = 1f
    }

    /**
     * Fills the icon lists, then appends eleven categories whose first argument, 0 to 10, equals
     * their position in listOptions. Nothing is cleared first, so a second call appends duplicate
     * categories and colors.
     */
    suspend fun addData() {
        getDataIcon(
            this,
            listFace,
            listEyes,
            listBrow,
            listMouth,
            listHand,
            listNose,
            listBeard,
            listHat,
            listGlass,
            listAccessory,
            listHair
        )

        listOptions.add(
            OptionsModel(
                0, R.drawable.ic_face, R.drawable.ic_face,
                "face", getString(R.string.face), listFace, false
            )
        )
        listOptions.add(
            OptionsModel(
                1, R.drawable.ic_eyes, R.drawable.ic_eyes,
                "eyes", getString(R.string.eyes), listEyes, false
            )
        )
        listOptions.add(
            OptionsModel(
                2, R.drawable.ic_brow, R.drawable.ic_brow,
                "brow", getString(R.string.brow), listBrow, false
            )
        )
        listOptions.add(
            OptionsModel(
                3, R.drawable.ic_mouth, R.drawable.ic_mouth,
                "mouth", getString(R.string.mouth), listMouth, false
            )
        )
        listOptions.add(
            OptionsModel(
                4,
                R.drawable.ic_hand,
                R.drawable.ic_hand,
                "hand",
                getString(R.string.hand),
                listHand, false
            )
        )
        listOptions.add(
            OptionsModel(
                5, R.drawable.ic_nose, R.drawable.ic_nose,
                "nose", getString(R.string.nose), listNose, false
            )
        )
        listOptions.add(
            OptionsModel(
                6,
                R.drawable.ic_beard,
                R.drawable.ic_beard,
                "beard",
                getString(R.string.beard),
                listBeard, false
            )
        )
        listOptions.add(
            OptionsModel(
                7, R.drawable.ic_hat, R.drawable.ic_hat,
                "hat", getString(R.string.hat), listHat, false
            )
        )
        listOptions.add(
            OptionsModel(
                8, R.drawable.ic_glass, R.drawable.ic_glass,
                "glass", getString(R.string.glass), listGlass, false
            )
        )
        listOptions.add(
            OptionsModel(
                9,
                R.drawable.ic_accessory,
                R.drawable.ic_accessory,
                "accessories",
                getString(R.string.accessory),
                listAccessory, false
            )
        )
        listOptions.add(
            OptionsModel(
                10,
                R.drawable.ic_hair,
                R.drawable.ic_hair,
                "hair",
                getString(R.string.hair),
                listHair, false
            )
        )

        // Seven text colors, each carrying two color resources; white starts selected, and
        // showCreateTextStickerEmoji resets the selection to white on each open.
        listColorText.add(TextColorModel(0, R.color.white, R.color.color_101828, true))
        listColorText.add(TextColorModel(1, R.color.color_0C111D, R.color.color_D0D5DD, false))
        listColorText.add(TextColorModel(2, R.color.color_155EEF, R.color.color_B2CCFF, false))
        listColorText.add(TextColorModel(3, R.color.color_DC6803, R.color.color_FEDF89, false))
        listColorText.add(TextColorModel(4, R.color.color_D92D20, R.color.color_FECDCA, false))
        listColorText.add(TextColorModel(5, R.color.color_039855, R.color.color_A6F4C5, false))
        listColorText.add(TextColorModel(6, R.color.color_6938EF, R.color.color_D9D6FE, false))

        // No font starts selected; the text dialog also clears the font marks each time it opens.
        listFontText.add(TextFontModel(0, R.font.gilroy_semibold, false))
        listFontText.add(TextFontModel(1, R.font.gfs_didot_regular, false))
        listFontText.add(TextFontModel(2, R.font.gwendolyn_regular, false))
        listFontText.add(TextFontModel(3, R.font.impact_regular, false))
        listFontText.add(TextFontModel(4, R.font.hanalei_fill_regular, false))
        listFontText.add(TextFontModel(5, R.font.irishgrover_regular, false))
        listFontText.add(TextFontModel(6, R.font.philosopher_bold, false))

        // The white draw color starts selected, matching the initial value of colorDrawSelect.
        listColorDraw.add(DrawColorModel(0, R.color.white, true))
        listColorDraw.add(DrawColorModel(1, R.color.color_0C111D, false))
        listColorDraw.add(DrawColorModel(2, R.color.color_155EEF, false))
        listColorDraw.add(DrawColorModel(3, R.color.color_DC6803, false))
        listColorDraw.add(DrawColorModel(4, R.color.color_D92D20, false))
        listColorDraw.add(DrawColorModel(5, R.color.color_039855, false))
        listColorDraw.add(DrawColorModel(6, R.color.color_6938EF, false))

        // Marks the first category as the selected page; listOptions is non-empty here because
        // eleven entries were just added.
        listOptions[0].setSelectPage(true)
    }

    private fun showDialogConfirmExitEmoji() {
        // Quit finishes without saving; save draft shows the loading dialog and runs
        // confirmExitEmoji in the activity's lifecycle scope.
        ExitEmojiDialog(
            activity = this,
            onQuit = {
                finish()
            },
            onSaveDaft = {
                loadingDialog.show()
                lifecycleScope.launch {
                    confirmExitEmoji(this@ReskinEditEmojiActivity)
                }
            },
        ).show()
    }

    private fun showDialogUnlockItemsEmoji(
        iconModel: IconModel,
        i: Int,
        pager: Int
    ) {
        // The icon and both indices are captured so that the unlock action, once the reward ad
        // ends, acts on the same icon that was tapped.
        UnlockItemDialog(activity = this, onWatchVideo = {
            AdsUtils.showAdsRewardCreateEmoji(this, "rewarded_create_emoji") {
                // after dismiss rewarded
                UnlockItemAction(this, iconModel, i, pager).invoke()
            }
        }).show()
    }

    fun addSticker(iconModel: IconModel, i: Int, pager: Int) {
        // Builds the sticker from the icon's asset path and tags it with both indices, which the
        // delete and undo callbacks later use to find and unmark this icon.
        val drawable = convertPhotoAssetToDrawable(this, iconModel.path)
        val drawableSticker = DrawableSticker(drawable, iconModel.path)
        drawableSticker.pagerSelect = pager
        drawableSticker.posSelect = i
        mDataBinding.stickerView.addSticker(drawableSticker)
        // Only the icon's flag changes here; the pager redraws it on its next notify.
        iconModel.setSelect(true)
    }

    private fun addStickerForDraw(path: String) {
        // Draw stickers load from a cache file path and get no category or icon index.
        val drawable = Drawable.createFromPath(path)
        val sticker = DrawSticker(drawable, path)
        mDataBinding.stickerView.addSticker(sticker)
    }

    private fun addTextSticker(
        textName: String,
        idColor: Int,
        idFont: Int,
        textAlign: String,
        pathBg: String
    ) {
        // The file at pathBg becomes the sticker's background drawable. The alignment is stored
        // both as a string and as its layout value, and the font id is stored before being
        // resolved into a typeface.
        val drawable = Drawable.createFromPath(pathBg)
        val sticker = TextSticker(this, drawable, pathBg)
        sticker.text = textName
        sticker.setTextColor(idColor)
        sticker.setTextCheckAlign(textAlign)
        sticker.setTextAlign(getLayoutAlignText(textAlign))
        sticker.setIdTypeFace(idFont)
        sticker.setTypeface(convertStringToFont(this, idFont))
        // The text is sized before adding, and post queues the add until after the current dialog
        // callback returns.
        sticker.resizeText()
        mDataBinding.stickerView.post { mDataBinding.stickerView.addSticker(sticker) }
    }

    fun showBottomSheetLayerEmoji() {
        // The current sticker is unselected before the layer sheet gets the live sticker list; the
        // sheet's dismiss callback hides the lock button.
        mDataBinding.stickerView.unSelectStickerCurrent()
        LayerEmojiBottomSheet(this, mDataBinding.stickerView,
            mDataBinding.stickerView.stickers as ArrayList<Sticker>,
            LayerEmojiBottomSheetCallback, {
                hideOptionLock()
            }).show(supportFragmentManager, "LayerEmojiBottomSheet")
    }

    fun showCreateTextStickerEmoji() {
        // Editor chrome is hidden while the dialog is open, and both the cancel and finish
        // callbacks restore it.
        showCreateTextEmoji()
        for (i in 0 until listColorText.size) {
            listColorText[i].setSelect(listColorText[i].idColor == R.color.white)
        }

        for (i in 0 until listFontText.size) {
            listFontText[i].setSelect(false)
        }

        CreateTextStickerDialog(
            this,
            listColorText,
            listFontText,
            { finishCreateTextEmoji() },
            { textName, idColor, idFont, textAlign, pathBg ->
                finishCreateTextEmoji()
                // Text that is empty or only whitespace after trimming adds no sticker.
                if (textName.trim() != "") {
                    addTextSticker(textName, idColor, idFont, textAlign, pathBg)
                }
            }).show(supportFragmentManager, "CreateTextStickerDialog")
    }

    /**
     * Only the header and option bars are hidden; the canvas stays visible behind the text dialog.
     */
    private fun showCreateTextEmoji() {
        mDataBinding.rlHeader.visibility = View.INVISIBLE
        mDataBinding.llOptions.visibility = View.GONE
        mDataBinding.rlOptions.visibility = View.GONE
    }

    /**
     * Resets the draw color marks and both sizes before entering draw mode. Then showDrawEmoji
     * clears the canvas and the seek bars, and showLayoutOptionDraw applies the pen with those
     * reset values.
     */
    fun showCreateDrawEmoji() {
        for (i in 0 until listColorDraw.size) {
            listColorDraw[i].setSelect(listColorDraw[i].idColor == R.color.white)
        }
        colorDrawSelect = R.color.white
        sizeDrawSelect = 0f
        sizeEraserSelect = 0f
        showDrawEmoji()
        showLayoutOptionDraw()
        showOptionDrawEmoji()
    }

    /**
     * Swaps the emoji editing views for the drawing header and canvas, resets the brush to white,
     * and clears any earlier drawing with undo and redo enabled.
     */
    private fun showDrawEmoji() {
        mDataBinding.rlHeaderEmoji.visibility = View.INVISIBLE
        mDataBinding.rlEmoji.visibility = View.GONE
        mDataBinding.llOptions.visibility = View.GONE
        mDataBinding.rlOptions.visibility = View.GONE
        mDataBinding.llHeaderDraw.visibility = View.VISIBLE
        mDataBinding.rlCreateDraw.visibility = View.VISIBLE
        reskinDrawColorAdapter.notifyDataSetChanged()
        colorDrawSelect = R.color.white
        mDataBinding.drawingView.brushSettings.setColor(resources.getColor(colorDrawSelect))
        mDataBinding.icDraw.findViewById<AppCompatSeekBar>(R.id.sb_size_draw).progress = 0
        mDataBinding.icDraw.findViewById<AppCompatSeekBar>(R.id.sb_size_eraser).progress = 0
        mDataBinding.drawingView.clear()
        mDataBinding.drawingView.setUndoAndRedoEnable(true)
    }

    /**
     * Always restores the emoji editing layout.
     */
    private fun finishDrawEmoji(checkFinish: Boolean) {
        mDataBinding.rlHeaderEmoji.visibility = View.VISIBLE
        mDataBinding.rlEmoji.visibility = View.VISIBLE
        mDataBinding.llOptions.visibility = View.VISIBLE
        mDataBinding.rlOptions.visibility = View.VISIBLE
        mDataBinding.llHeaderDraw.visibility = View.INVISIBLE
        mDataBinding.rlCreateDraw.visibility = View.GONE
        // When finishing, a non-null export is saved to the cache as a file named draw_ plus the
        // current time. A sticker is added only if a path comes back, and the has-drawing flag is
        // cleared either way.
        if (checkFinish) {
            if (mDataBinding.drawingView.exportDrawing() != null) {
                val fileName = "draw_${getCurrentTimeAsString()}"
                val path = FileUtils.saveStickerToCacheDir(
                    this,
                    mDataBinding.drawingView.exportDrawing(),
                    fileName
                )
                if (path != null) {
                    addStickerForDraw(path)
                }
                mDataBinding.drawingView.setHasDrawing(false)
            }
        }
    }

    /**
     * Restores the views hidden by showCreateTextEmoji.
     */
    private fun finishCreateTextEmoji() {
        mDataBinding.rlHeader.visibility = View.VISIBLE
        mDataBinding.llOptions.visibility = View.VISIBLE
        mDataBinding.rlOptions.visibility = View.VISIBLE
    }

    /**
     * Shows the pen controls and hides the eraser ones, and switches the toolbar icons so only the
     * draw icon looks selected.
     */
    private fun showOptionDrawEmoji() {
        mDataBinding.icDraw.findViewById<LinearLayout>(R.id.ll_draw).visibility =
            View.VISIBLE
        mDataBinding.icDraw.findViewById<LinearLayout>(R.id.ll_eraser).visibility =
            View.GONE
        mDataBinding.ivDraw.setImageResource(R.drawable.ic_draw_select)
        mDataBinding.ivEraser
            .setImageResource(R.drawable.ic_eraser_not_select)

    }

    /**
     * The inverse of showOptionDrawEmoji: the pen panel becomes invisible, keeping its space,
     * while the eraser panel appears.
     */
    private fun showOptionEraserEmoji() {
        mDataBinding.icDraw.findViewById<LinearLayout>(R.id.ll_draw).visibility =
            View.INVISIBLE
        mDataBinding.icDraw.findViewById<LinearLayout>(R.id.ll_eraser).visibility =
            View.VISIBLE
        mDataBinding.ivDraw
            .setImageResource(R.drawable.ic_draw_not_select)
        mDataBinding.ivEraser.setImageResource(R.drawable.ic_eraser_select)
    }

    private fun showLayoutOptionDraw() {
        showOptionDrawEmoji()
        // The draw tool uses the pen brush and reapplies the stored color and size, because the
        // eraser may have changed the shared size.
        setBrushSelectedEmoji(DrawingView.BRUSH_PEN)
        mDataBinding.drawingView.brushSettings.setColor(resources.getColor(colorDrawSelect))
        mDataBinding.drawingView.brushSettings.setSelectedBrushSize(sizeDrawSelect)
    }

    private fun showLayoutOptionEraserEmoji() {
        showOptionEraserEmoji()
        // The eraser brush applies its own stored size; the color is left unchanged.
        setBrushSelectedEmoji(DrawingView.BRUSH_ERASER)
        mDataBinding.drawingView.brushSettings.setSelectedBrushSize(sizeEraserSelect)
    }

    /**
     * Passes the brush constant straight to the drawing view's brush settings.
     */
    private fun setBrushSelectedEmoji(brushID: Int) {
        mDataBinding.drawingView.brushSettings.setSelectedBrush(brushID)
    }
}
