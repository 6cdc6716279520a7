/*
 * Runs the sticker editor. Category tabs and an icon pager put parts onto a StickerView, and the
 * more menu adds text, freehand drawing and a layer sheet. The parts load from the assets on a
 * background dispatcher and fill listOptions, which both adapters hold by reference. The canvas
 * listener keeps the lock button, the icon marks and the Create button in step with what is on the
 * canvas. Saving renders the canvas to a PNG plus JSON files for its layers and undo history.
 * Create then opens the add-to-package sheet, and Back on a canvas with content can add the
 * sticker to the draft package.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.bottom_sheet.AddToPackageBottomSheet
import com.zenneza.diyemoji.emojisticker.bottom_sheet.LayerEmojiBottomSheet
import com.zenneza.diyemoji.emojisticker.data.model.Action
import com.zenneza.diyemoji.emojisticker.data.model.DrawColorModel
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.data.model.IconModel
import com.zenneza.diyemoji.emojisticker.data.model.OptionsModel
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.data.model.TextColorModel
import com.zenneza.diyemoji.emojisticker.data.model.TextFontModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.database.PackageDao
import com.zenneza.diyemoji.emojisticker.databinding.ActivityEmojiBinding
import com.zenneza.diyemoji.emojisticker.dialog.CreateTextStickerDialog
import com.zenneza.diyemoji.emojisticker.dialog.ExitEmojiDialog
import com.zenneza.diyemoji.emojisticker.dialog.LoadingDialog
import com.zenneza.diyemoji.emojisticker.dialog.UnlockItemDialog
import com.zenneza.diyemoji.emojisticker.popup_menu.PopupMenuCustom
import com.zenneza.diyemoji.emojisticker.ui.add_to_package.AddToPackageActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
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
import com.zenneza.diyemoji.emojisticker.utils.widget.scalePhotoBitmap
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The create screen: the editor of ReskinEditEmojiActivity on an empty canvas. Create saves a new
 * sticker and offers it to share or add to packages; Back can keep it as a draft.
 */
class ReskinEmojiActivity : BaseActivity<EmojiViewModel, ActivityEmojiBinding>() {
    private lateinit var packageDao: PackageDao
    /**
     * Filled once, after loading in initView; the tab and pager adapters hold this same list, so
     * it is changed in place and then notified.
     */
    private val listOptions = mutableListOf<OptionsModel>()
    private lateinit var reskinOptionsAdapter: ReskinOptionsAdapter
    private lateinit var pagerIconAdapter: PagerIconAdapter
    private lateinit var loadingDialog: LoadingDialog
    /**
     * The palettes are built once by addPalettes; text and draw colours share the same order and
     * ids, with index 0 white.
     */
    private val listColorText = ArrayList<TextColorModel>()
    private val listFontText = ArrayList<TextFontModel>()
    private val listColorDraw = ArrayList<DrawColorModel>()
    private lateinit var reskinDrawColorAdapter: ReskinDrawColorAdapter
    /** A colour resource id; draw and eraser sizes are fractions 0..1 from the 0..100 seek bars. */
    private var colorDrawSelect = R.color.white
    /**
     * The last pen and eraser sizes, restored when the user switches between the two tools.
     */
    private var sizeDrawSelect = 0f
    private var sizeEraserSelect = 0f

    override fun getContentView(): Int = R.layout.activity_emoji

    override fun createViewModel(): Class<EmojiViewModel> = EmojiViewModel::class.java

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    }

    /**
     * Order matters. The palettes are built before the adapters that take them, Create starts
     * disabled, and the parts load last, behind the loading dialog.
     */
    override fun initView() {
        EventTracking.logEvent(this, EventTracking.create_emoji_view)
        AdsUtils.loadAdsRewardCreateEmoji(this, "rewarded_create_emoji")
        loadingDialog = LoadingDialog(this)
        packageDao = AppDatabase.getInstance(this).packageNameDao()
        addPalettes()
        // Off until the canvas has a sticker; onStickerAdded and refreshCanvasState switch it
        // back.
        setCreateEnabled(false)

        val stickerView = mDataBinding.stickerView
        stickerView.setLocked(false)
        stickerView.setConstrained(true)
        // Every event that removes or restores stickers ends in refreshCanvasState, which
        // recomputes the icon marks and Create from the canvas. An add only enables Create,
        // because addSticker has already marked its icon.
        stickerView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                showOptionLock(sticker)
                setCreateEnabled(true)
            }

            override fun onStickerClicked(sticker: Sticker) = showOptionLock(sticker)
            override fun onStickerDeleted(sticker: Sticker) = refreshCanvasState()
            override fun onStickerDragFinished(sticker: Sticker) {}
            override fun onStickerTouchedDown(sticker: Sticker) = showOptionLock(sticker)
            override fun onStickerHideOptionIcon() = hideOptionLock()
            override fun onStickerZoomFinished(sticker: Sticker) {}
            override fun onStickerFlipped(sticker: Sticker) {}
            override fun onStickerDoubleTapped(sticker: Sticker) {}
            override fun onUndoDeleteSticker(result: MutableList<Sticker>) = refreshCanvasState()
            override fun onUndoUpdateSticker(result: MutableList<Sticker>) = refreshCanvasState()
            override fun onUndoDeleteAll() = refreshCanvasState()
            override fun onReplaceSticker(sticker: Sticker) = refreshCanvasState()
        })

        // Choosing a category shows its page of the icon pager (tab index = page = OptionsModel.id).
        reskinOptionsAdapter = ReskinOptionsAdapter(this, listOptions) { option, pos ->
            mDataBinding.vpIcon.setCurrentItem(pos, false)
            // Only the chosen tab stays marked; the full redraw clears the old mark.
            listOptions.forEach { it.setSelectPage(false) }
            option.setSelectPage(true)
            reskinOptionsAdapter.notifyDataSetChanged()
            EventTracking.logEvent(this, EventTracking.create_emoji_category_choose_item)
        }
        mDataBinding.rvOptions.adapter = reskinOptionsAdapter
        // Both callbacks go to onIconTapped; the last argument says whether the tapped icon was
        // locked.
        pagerIconAdapter = PagerIconAdapter(this, listOptions,
            { iconModel, i, pager -> onIconTapped(iconModel, i, pager, false) },
            { iconModel, i, pager -> onIconTapped(iconModel, i, pager, true) })
        // Swiping is off, so the page changes only through the tabs.
        mDataBinding.vpIcon.isUserInputEnabled = false
        mDataBinding.vpIcon.adapter = pagerIconAdapter

        reskinDrawColorAdapter = ReskinDrawColorAdapter(this, listColorDraw) { id, pos ->
            listColorDraw.forEachIndexed { i, model -> model.setSelect(i == pos) }
            // Kept as a resource id and turned into a colour with getColor each time the pen is
            // shown.
            colorDrawSelect = id
            mDataBinding.drawingView.brushSettings.setColor(getColor(id))
        }
        mDataBinding.icDraw.findViewById<RecyclerView>(R.id.rv_color_draw).adapter = reskinDrawColorAdapter
        // Each bar writes the shared brush size and remembers it for its own tool, e.g. the pen
        // bar at 40 stores 0.4f.
        onSeek(R.id.sb_size_draw) {
            sizeDrawSelect = it
            mDataBinding.drawingView.brushSettings.setSelectedBrushSize(it)
        }
        onSeek(R.id.sb_size_eraser) {
            sizeEraserSelect = it
            mDataBinding.drawingView.brushSettings.setSelectedBrushSize(it)
        }

        // The parts are read from the assets off the main thread, then handed to the adapters.
        loadingDialog.show()
        // lifecycleScope runs on the main thread, so only loadOptions moves to Default. The addAll
        // and the notifies happen back on the main thread, which the adapters need.
        lifecycleScope.launch {
            val options = withContext(Dispatchers.Default) { loadOptions() }
            listOptions.addAll(options)
            reskinOptionsAdapter.notifyDataSetChanged()
            pagerIconAdapter.notifyDataSetChanged()
            loadingDialog.dismiss()
        }
    }

    override fun bindViewModel() {
        val stickerView = mDataBinding.stickerView
        mDataBinding.ivBack.tapAndCheckInternet {
            hideOptionLock()
            onBackPressed()
        }
        mDataBinding.ivFlipHorizontal.tapAndCheckInternet { stickerView.flipCurrentSticker(1) }
        mDataBinding.ivFlipVertical.tapAndCheckInternet { stickerView.flipCurrentSticker(2) }
        mDataBinding.rlEmoji.tapAndCheckInternet { stickerView.hideSelect() }
        mDataBinding.rlDelete.tapAndCheckInternet { stickerView.removeCurrentSticker() }
        mDataBinding.rlLock.tapAndCheckInternet {
            // Toggles the selected sticker's lock, then reads the state back for the icon.
            stickerView.setLockedCurrent(!stickerView.isLockCurrent)
            setLockIcon(stickerView.isLockCurrent)
        }
        mDataBinding.ivRefresh.tapAndCheckInternet {
            // Undo can add or remove stickers; the undo callbacks recompute the marks, and the
            // lock button is hidden here.
            stickerView.undo()
            hideOptionLock()
        }
        mDataBinding.ivMore.tapAndCheckInternet {
            // The selection is cleared before the menu opens, so text, drawing and layers start
            // with nothing selected.
            hideOptionLock()
            stickerView.unSelectStickerCurrent()
            PopupMenuCustom(this, R.layout.layout_more_emoji, object : PopupMenuCustom.PopupMenuCustomOnClickListener {
                override fun onClick(menuItemId: Int) {
                    when (menuItemId) {
                        R.id.ll_text -> showCreateTextSticker()
                        R.id.ll_draw -> showCreateDraw()
                        R.id.ll_layer -> showBottomSheetLayer()
                    }
                }
            }).showAbove(mDataBinding.ivMore, calculateMenuHeight(this, R.layout.layout_more_emoji))
        }
        mDataBinding.tvCreate.tapAndCheckInternet { createEmoji() }

        mDataBinding.rlBackDraw.tapAndCheckInternet { finishDraw(false) }
        mDataBinding.rlFinishDraw.tapAndCheckInternet {
            EventTracking.logEvent(this, EventTracking.create_emoji_draw_finish)
            finishDraw(true)
        }
        mDataBinding.rlDraw.tapAndCheckInternet { showLayoutOptionDraw() }
        mDataBinding.rlEraser.tapAndCheckInternet { showLayoutOptionEraser() }
        mDataBinding.icDraw.findViewById<View>(R.id.rl_undo_draw).tapAndCheckInternet {
            // Acts only when the stack has an entry, so a tap on an empty stack does nothing.
            if (!mDataBinding.drawingView.isUndoStackEmpty) mDataBinding.drawingView.undo()
        }
        mDataBinding.icDraw.findViewById<View>(R.id.rl_redo_draw).tapAndCheckInternet {
            if (!mDataBinding.drawingView.isRedoStackEmpty) mDataBinding.drawingView.redo()
        }
    }

    /** An empty canvas closes at once; otherwise the exit dialog offers to keep it as a draft. */
    override fun onBackPressed() {
        if (mDataBinding.stickerView.stickerCount == 0) {
            finish()
            return
        }
        // The activity finishes after saving in every case. A failed save (null sticker) writes
        // nothing, and when getDraftPackage returns null the sticker is not stored.
        ExitEmojiDialog(this, onQuit = { finish() }, onSaveDaft = {
            loadingDialog.show()
            lifecycleScope.launch {
                val sticker = saveSticker()
                // The database work runs on IO. The new sticker is appended to the draft's list,
                // e.g. a draft with 3 stickers is stored with 4.
                if (sticker != null) withContext(Dispatchers.IO) {
                    packageDao.getDraftPackage()?.let { packageDao.updateStickerList(it.id, it.stickers + sticker) }
                }
                loadingDialog.dismiss()
                finish()
            }
        }).show()
    }

    /** Builds the 11 categories; the tab index, the OptionsModel id and a sticker's pagerSelect agree. */
    private fun loadOptions(): List<OptionsModel> {
        // One list per category, in the parameter order getDataIcon takes them, matched by index
        // to keys, icons and names below.
        val lists = List(11) { mutableListOf<IconModel>() }
        getDataIcon(this, lists[0], lists[1], lists[2], lists[3], lists[4], lists[5], lists[6], lists[7],
            lists[8], lists[9], lists[10])
        val keys = listOf("face", "eyes", "brow", "mouth", "hand", "nose", "beard", "hat", "glass", "accessories", "hair")
        val icons = intArrayOf(R.drawable.ic_face, R.drawable.ic_eyes, R.drawable.ic_brow, R.drawable.ic_mouth,
            R.drawable.ic_hand, R.drawable.ic_nose, R.drawable.ic_beard, R.drawable.ic_hat, R.drawable.ic_glass,
            R.drawable.ic_accessory, R.drawable.ic_hair)
        val names = intArrayOf(R.string.face, R.string.eyes, R.string.brow, R.string.mouth, R.string.hand,
            R.string.nose, R.string.beard, R.string.hat, R.string.glass, R.string.accessory, R.string.hair)
        // Index i supplies the id, both drawable arguments, the key, the name and the icon list,
        // and only index 0 passes true. For example, i = 3 builds the mouth category with id 3.
        return keys.indices.map { OptionsModel(it, icons[it], icons[it], keys[it], getString(names[it]), lists[it], it == 0) }
    }

    /** The text colours (with their backgrounds), fonts and draw colours; white is selected first. */
    private fun addPalettes() {
        // The two arrays run in parallel: colour i pairs with background i, e.g. index 2 pairs
        // color_155EEF with color_B2CCFF.
        val colors = intArrayOf(R.color.white, R.color.color_0C111D, R.color.color_155EEF, R.color.color_DC6803,
            R.color.color_D92D20, R.color.color_039855, R.color.color_6938EF)
        val backgrounds = intArrayOf(R.color.color_101828, R.color.color_D0D5DD, R.color.color_B2CCFF,
            R.color.color_FEDF89, R.color.color_FECDCA, R.color.color_A6F4C5, R.color.color_D9D6FE)
        val fonts = intArrayOf(R.font.gilroy_semibold, R.font.gfs_didot_regular, R.font.gwendolyn_regular,
            R.font.impact_regular, R.font.hanalei_fill_regular, R.font.irishgrover_regular, R.font.philosopher_bold)
        colors.forEachIndexed { i, color ->
            listColorText.add(TextColorModel(i, color, backgrounds[i], i == 0))
            listColorDraw.add(DrawColorModel(i, color, i == 0))
        }
        // No font starts selected.
        fonts.forEachIndexed { i, font -> listFontText.add(TextFontModel(i, font, false)) }
    }

    /** Adds a part (at most 50 stickers); a locked part first goes through the reward dialog when an ad is ready. */
    private fun onIconTapped(iconModel: IconModel, i: Int, pager: Int, locked: Boolean) {
        // Above 49 means 50 are already on the canvas, so a canvas at 49 still takes one more and
        // the 51st is refused.
        if (mDataBinding.stickerView.stickerCount > 49) {
            Toast.makeText(this, getString(R.string.more_than_50_items_at_once), Toast.LENGTH_SHORT).show()
        } else if (locked && AdsUtils.shouldShowAdsRewardCreateEmoji(this)) {
            UnlockItemDialog(this, onWatchVideo = {
                AdsUtils.showAdsRewardCreateEmoji(this, "rewarded_create_emoji") {
                    addSticker(iconModel, i, pager)
                    // A full redraw, because the tap handler's own redraw ran before the sticker
                    // existed.
                    pagerIconAdapter.notifyDataSetChanged()
                }
            }).show()
        } else {
            addSticker(iconModel, i, pager)
        }
    }

    /** The sticker keeps the tab and icon it came from, so its icon stays marked while it is on the canvas. */
    private fun addSticker(iconModel: IconModel, i: Int, pager: Int) {
        // pagerSelect and posSelect are what refreshCanvasState later matches against option.id
        // and icon.id. This matching holds only while each icon's id equals its position in its
        // category's list.
        val sticker = DrawableSticker(convertPhotoAssetToDrawable(this, iconModel.path), iconModel.path)
        sticker.pagerSelect = pager
        sticker.posSelect = i
        mDataBinding.stickerView.addSticker(sticker)
        // Marked here directly, because onStickerAdded does not recompute the marks.
        iconModel.setSelect(true)
    }

    /** Marks exactly the icons that have a sticker on the canvas; Create is enabled while there is one. */
    private fun refreshCanvasState() {
        // Recomputed from scratch. Deleting the only sticker from tab 2, icon 4 unmarks that icon
        // and disables Create; an icon with two copies on the canvas stays marked until both are
        // gone.
        val stickers = mDataBinding.stickerView.stickers
        for (option in listOptions) {
            for (icon in option.listIcon) {
                icon.setSelect(stickers.any { it.pagerSelect == option.id && it.posSelect == icon.id })
            }
        }
        pagerIconAdapter.notifyDataSetChanged()
        setCreateEnabled(stickers.isNotEmpty())
    }

    private fun setCreateEnabled(enabled: Boolean) {
        mDataBinding.tvCreate.isEnabled = enabled
        // A disabled button is shown at 30% opacity.
        mDataBinding.tvCreate.alpha = if (enabled) 1f else 0.3f
    }

    private fun showOptionLock(sticker: Sticker) {
        mDataBinding.rlLock.visibility = View.VISIBLE
        // The icon shows the touched sticker's own lock state.
        setLockIcon(sticker.isLock)
    }

    private fun hideOptionLock() {
        mDataBinding.rlLock.visibility = View.GONE
    }

    private fun setLockIcon(locked: Boolean) {
        mDataBinding.ivLockEmoji.setImageResource(if (locked) R.drawable.ic_lock_emoji else R.drawable.ic_unlock_emoji)
    }

    /** Saves the canvas as a PNG and its layers and undo history as JSON files; null when the PNG was not written. */
    private suspend fun saveSticker(): StickerModel? {
        val stickerView = mDataBinding.stickerView
        // hideSelect runs before createBitmap, so the image is rendered without the selection.
        stickerView.hideSelect()
        // The JSON, the bitmap and the count are all taken on the main thread before switching to
        // IO. The IO block reads only the view model's emojiJson and currentJson strings and the
        // values captured here.
        mViewModel.convertListEmojiToJson(stickerView.stickers)
        mViewModel.convertListOfListToJson(stickerView.undoList)
        val bitmap = scalePhotoBitmap(stickerView.createBitmap())
        val count = stickerView.stickerCount
        return withContext(Dispatchers.IO) {
            val path = FileUtils.saveStickerToCacheDir(this@ReskinEmojiActivity, bitmap, getCurrentTimeAsString())
                ?: return@withContext null
            val undoFile = FileUtils.updateStringTxtToCache(this@ReskinEmojiActivity, null, mViewModel.currentJson)
            val emojiFile = FileUtils.updateStringTxtToCache(this@ReskinEmojiActivity, null, mViewModel.emojiJson)
            StickerModel(path, undoFile, emojiFile, count)
        }
    }

    private fun createEmoji() {
        EventTracking.logEvent(this, EventTracking.create_emoji_create_click)
        loadingDialog.show()
        lifecycleScope.launch {
            val sticker = saveSticker()
            // Dismissed before the result is checked, so a failed save ends with nothing shown.
            loadingDialog.dismiss()
            if (sticker == null) return@launch
            // The sheet's callbacks run later, after this coroutine has ended. onAddToPackage
            // hands AddToPackageActivity the sticker URL, the model, the origin, the chosen action
            // and the draft flag.
            AddToPackageBottomSheet(this@ReskinEmojiActivity, sticker, FromActivity.CREATE_EMOJI, Action.CREATE,
                onShare = { EventTracking.logEvent(this@ReskinEmojiActivity, EventTracking.create_emoji_create_share) },
                onAddToPackage = { action, showDraft ->
                    val bundle = Bundle()
                    bundle.putString("BUNDLE_STICKER_URL_CREATE_PACKAGE", sticker.url)
                    bundle.putSerializable("BUNDLE_STICKER_MODEL_CREATE_PACKAGE", sticker)
                    bundle.putSerializable("BUNDLE_FROM_ACTIVITY_CREATE_PACKAGE", FromActivity.CREATE_EMOJI)
                    bundle.putSerializable("BUNDLE_ACTION_CREATE_PACKAGE", action)
                    bundle.putBoolean("BUNDLE_SHOULD_SHOW_DAFT_CREATE_PACKAGE", showDraft)
                    showActivity(AddToPackageActivity::class.java, bundle)
                }).show(supportFragmentManager, "AddToPackageBottomSheet")
        }
    }

    private fun showBottomSheetLayer() {
        EventTracking.logEvent(this, EventTracking.create_emoji_layer_click)
        // Cleared first, so the sheet opens with no sticker selected.
        mDataBinding.stickerView.unSelectStickerCurrent()
        // The sheet gets the StickerView and the view's own sticker list, since the cast does not
        // copy it. Its second callback hides the lock button.
        LayerEmojiBottomSheet(this, mDataBinding.stickerView, mDataBinding.stickerView.stickers as ArrayList<Sticker>,
            {}, { hideOptionLock() }).show(supportFragmentManager, "LayerEmojiBottomSheet")
    }

    /** Each text dialog starts with white and no font marked; blank text adds nothing. */
    private fun showCreateTextSticker() {
        EventTracking.logEvent(this, EventTracking.create_emoji_text_click)
        // Text mode hides the header and options; both dialog callbacks leave text mode before
        // doing anything else.
        setTextMode(true)
        listColorText.forEach { it.setSelect(it.idColor == R.color.white) }
        listFontText.forEach { it.setSelect(false) }
        CreateTextStickerDialog(this, listColorText, listFontText, { setTextMode(false) },
            { textName, idColor, idFont, textAlign, pathBg ->
                setTextMode(false)
                if (textName.isNotBlank()) {
                    // The background drawable is loaded from pathBg, and the path is kept on the
                    // sticker.
                    val sticker = TextSticker(this, Drawable.createFromPath(pathBg), pathBg)
                    sticker.text = textName
                    sticker.setTextColor(idColor)
                    sticker.setTextCheckAlign(textAlign)
                    sticker.setTextAlign(getLayoutAlignText(textAlign))
                    sticker.setIdTypeFace(idFont)
                    sticker.setTypeface(convertStringToFont(this, idFont))
                    // resizeText runs last, after the text, alignment and typeface are set.
                    sticker.resizeText()
                    // Posted: centred on the canvas once it is back to its size outside text mode.
                    mDataBinding.stickerView.post { mDataBinding.stickerView.addSticker(sticker) }
                }
            }).show(supportFragmentManager, "CreateTextStickerDialog")
    }

    private fun setTextMode(on: Boolean) {
        mDataBinding.rlHeader.visibility = if (on) View.INVISIBLE else View.VISIBLE
        mDataBinding.llOptions.visibility = if (on) View.GONE else View.VISIBLE
        mDataBinding.rlOptions.visibility = if (on) View.GONE else View.VISIBLE
    }

    /** Each drawing starts cleared, with white, both sizes at 0 and the pen. */
    private fun showCreateDraw() {
        EventTracking.logEvent(this, EventTracking.create_emoji_draw_click)
        listColorDraw.forEach { it.setSelect(it.idColor == R.color.white) }
        colorDrawSelect = R.color.white
        sizeDrawSelect = 0f
        sizeEraserSelect = 0f
        setDrawMode(true)
        reskinDrawColorAdapter.notifyDataSetChanged()
        // Zeroing a bar that was not already at 0 also fires its listener, so the brush size is
        // reset as well.
        mDataBinding.icDraw.findViewById<SeekBar>(R.id.sb_size_draw).progress = 0
        mDataBinding.icDraw.findViewById<SeekBar>(R.id.sb_size_eraser).progress = 0
        mDataBinding.drawingView.clear()
        mDataBinding.drawingView.setUndoAndRedoEnable(true)
        // Opens on the pen with the colour and size just reset.
        showLayoutOptionDraw()
    }

    private fun setDrawMode(on: Boolean) {
        mDataBinding.rlHeaderEmoji.visibility = if (on) View.INVISIBLE else View.VISIBLE
        mDataBinding.rlEmoji.visibility = if (on) View.GONE else View.VISIBLE
        mDataBinding.llOptions.visibility = if (on) View.GONE else View.VISIBLE
        mDataBinding.rlOptions.visibility = if (on) View.GONE else View.VISIBLE
        mDataBinding.llHeaderDraw.visibility = if (on) View.VISIBLE else View.INVISIBLE
        mDataBinding.rlCreateDraw.visibility = if (on) View.VISIBLE else View.GONE
    }

    /** Leaves drawing; with keep the drawing is saved to a file and added as a DrawSticker. */
    private fun finishDraw(keep: Boolean) {
        setDrawMode(false)
        if (!keep) return
        // When nothing was drawn (exportDrawing returns null), the canvas is left unchanged.
        val drawing = mDataBinding.drawingView.exportDrawing() ?: return
        // The file name gets a draw_ prefix; if saving fails, no sticker is added.
        FileUtils.saveStickerToCacheDir(this, drawing, "draw_${getCurrentTimeAsString()}")?.let {
            mDataBinding.stickerView.addSticker(DrawSticker(Drawable.createFromPath(it), it))
        }
        // Reached only when a drawing was exported; the flag is cleared whether or not the file
        // was saved.
        mDataBinding.drawingView.setHasDrawing(false)
    }

    private fun showLayoutOptionDraw() {
        setDrawTool(true)
        mDataBinding.drawingView.brushSettings.setSelectedBrush(DrawingView.BRUSH_PEN)
        // Restores the pen's own colour and size; the eraser sets only its brush and size.
        mDataBinding.drawingView.brushSettings.setColor(getColor(colorDrawSelect))
        mDataBinding.drawingView.brushSettings.setSelectedBrushSize(sizeDrawSelect)
    }

    private fun showLayoutOptionEraser() {
        setDrawTool(false)
        mDataBinding.drawingView.brushSettings.setSelectedBrush(DrawingView.BRUSH_ERASER)
        mDataBinding.drawingView.brushSettings.setSelectedBrushSize(sizeEraserSelect)
    }

    private fun setDrawTool(pen: Boolean) {
        mDataBinding.icDraw.findViewById<LinearLayout>(R.id.ll_draw).visibility = if (pen) View.VISIBLE else View.INVISIBLE
        mDataBinding.icDraw.findViewById<LinearLayout>(R.id.ll_eraser).visibility = if (pen) View.GONE else View.VISIBLE
        mDataBinding.ivDraw.setImageResource(if (pen) R.drawable.ic_draw_select else R.drawable.ic_draw_not_select)
        mDataBinding.ivEraser.setImageResource(if (pen) R.drawable.ic_eraser_not_select else R.drawable.ic_eraser_select)
    }

    /**
     * Maps 0..100 to 0..1, e.g. progress 35 gives 0.35f. fromUser is ignored, so progress changes
     * made in code fire too.
     */
    private fun onSeek(id: Int, onSize: (Float) -> Unit) {
        val bar = mDataBinding.icDraw.findViewById<SeekBar>(id)
        bar.max = 100
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = onSize(progress / 100f)
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }
}
