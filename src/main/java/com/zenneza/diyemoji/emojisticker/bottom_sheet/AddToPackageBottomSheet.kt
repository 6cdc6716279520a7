/*
 * Shows a bottom sheet that previews one sticker and offers share, save-to-gallery, add-to-package
 * and, for some callers, delete. setupDialog inflates the layout, binds the views in init, sets
 * delete visibility from fromActivity, starts the image load and then attaches the click handlers.
 * A successful load fills two shared fields: bitmap, used by download, and imagePath, a cached
 * copy used by share. Until the load succeeds, both actions only show a please-wait toast;
 * add-to-package and delete are handed to the caller's callbacks.
 */
package com.zenneza.diyemoji.emojisticker.bottom_sheet

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.Action
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.dialog.DeleteDialog
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.FileUtils
import com.zenneza.diyemoji.emojisticker.utils.ImportingAndSharingUtils
import com.zenneza.diyemoji.emojisticker.utils.PermissionUtils
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The caller supplies the sticker, where the sheet was opened from, and callbacks. onAddToPackage
 * receives the action and the draft-package flag unchanged. mContext must be an Activity for the
 * share permission request and the delete dialog, which both cast it.
 */
class AddToPackageBottomSheet(
    private val mContext: Context,
    private val sticker: StickerModel,
    private val fromActivity: FromActivity,
    private val action: Action = Action.SAVE_TO_PACKAGE,
    private val positionInDraft: Int = -1,
    private val shouldShowDaftPackage: Boolean = true,
    val onShare: () -> Unit,
    private val onAddToPackage: (Action, Boolean) -> Unit,
    val onDelete: () -> Unit = {}
) : BottomSheetDialogFragment() {

    private lateinit var rlDelete: RelativeLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var ivSticker: ImageView
    private var bitmap: Bitmap? = null
    private var imagePath: String? = null
    private lateinit var rlAddToPackage: RelativeLayout
    private lateinit var llShare: LinearLayout
    private lateinit var llDownload: LinearLayout

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom style before the dialog is created, which is why it is set in
        // onCreate rather than later.
        setStyle(STYLE_NORMAL, R.style.CustomBorderShareAndAdd)
    }

    @Override
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Inflated with mContext instead of a fragment inflater, so resources come from the
        // caller's context.
        val view = View.inflate(mContext, R.layout.layout_add_sticker_to_package, null)
        dialog.setContentView(view)

        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        // Must run before the code below, because the lateinit views are read there and reading
        // them earlier throws UninitializedPropertyAccessException.
        init(dialog)

        // Only MY_CREATION shows the delete row; HOME and CREATE_EMOJI hide it, and any other
        // value leaves the layout's default visibility.
        when (fromActivity) {
            FromActivity.HOME -> {rlDelete.visibility = View.GONE}
            FromActivity.MY_CREATION -> {rlDelete.visibility = View.VISIBLE}
            FromActivity.CREATE_EMOJI -> {rlDelete.visibility = View.GONE}
            else -> { }
        }

        loadSticker()
        setupOnClickShare()
        setupOnClickDownload()
        setupOnClickAddToPackage()
        setupClickDelete()
    }

    private fun init(dialog: Dialog) {
        ivSticker = dialog.findViewById(R.id.iv_sticker)
        progressBar = dialog.findViewById(R.id.progress_bar)
        rlAddToPackage = dialog.findViewById(R.id.rl_add_to_package)
        llShare = dialog.findViewById(R.id.ll_share)
        llDownload = dialog.findViewById(R.id.ll_download)
        rlDelete = dialog.findViewById(R.id.rl_delete)
    }

    private fun loadSticker() {
        Glide.with(mContext)
            .asBitmap()
            .load(sticker.url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    Log.d("CHECK_BUG", e.toString())
                    Toast.makeText(mContext, "Load sticker failed", Toast.LENGTH_SHORT)
                        .show()
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target. bitmap and imagePath stay null, so share and download keep showing
                    // the please-wait toast.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    // Caches the bitmap under the file name taken from the sticker URL. Share
                    // reads this path, so the field must be set before share can work.
                    imagePath = FileUtils.saveImageToCacheDir(
                        mContext,
                        resource,
                        FileUtils.getFileNameFromUrl(sticker.url)
                    )

                    bitmap = resource
                    // Returning false lets Glide also draw the bitmap into ivSticker.
                    return false
                }
            }).into(ivSticker)
    }

    private fun setupOnClickShare() {
        llShare.tapAndCheckInternet {
            // Disables the row for one second so repeated taps cannot share twice.
            llShare.isClickable = false
            Handler().postDelayed({
                llShare.isClickable = true
            },1000)
            if(!PermissionUtils.isStoragePermissionGranted(mContext)){
                //Yêu cầu quyen truy cập thư mục
                PermissionUtils.requestStoragePermission(mContext as Activity) {
                    onShare()
                }
                return@tapAndCheckInternet
            }
            if (imagePath == null) {
                Toast.makeText(
                    mContext, mContext.getString(R.string.please_wait_for_the_sticker_to_load)
                    , Toast.LENGTH_SHORT).show()
                return@tapAndCheckInternet
            }

            // Shares a content URI built from the cached file path rather than the raw path.
            ImportingAndSharingUtils.shareOneImage(mContext, FileUtils.getUriFromFilePath(mContext, imagePath!!))
            onShare()
        }
    }

    private fun setupOnClickDownload() {
        llDownload.tapAndCheckInternet {
            llDownload.isClickable = false
            // A local copy lets Kotlin smart-cast the mutable field to non-null for the save call.
            val bitmap = bitmap
            if (bitmap == null) {
                Toast.makeText(
                    mContext, mContext.getString(R.string.please_wait_for_the_sticker_to_load)
                    , Toast.LENGTH_SHORT).show()
                // Re-enabled right away because the early return skips the delayed re-enable
                // below.
                llDownload.isClickable = true
                return@tapAndCheckInternet
            }
            val isSuccess = FileUtils.saveBitmapToGallery(mContext,
                bitmap, FileUtils.getFileNameFromUrl(sticker.url))
            if (isSuccess) {
                Toast.makeText(mContext, mContext.getString(R.string.downloaded_successfully_to_gallery), Toast.LENGTH_SHORT).show()
                // The sheet closes only after a successful save; on failure it stays open for a
                // retry.
                dismiss()
            }
            else Toast.makeText(mContext, mContext.getString(R.string.download_failed), Toast.LENGTH_SHORT).show()
            Handler().postDelayed({
                llDownload.isClickable = true
            },1000)
            // This event is logged whatever the source screen and whether or not the save
            // succeeded.
            EventTracking.logEvent(mContext, "suggest_for_you_download")
        }
    }

    private fun setupOnClickAddToPackage() {
        rlAddToPackage.tapAndCheckInternet {
            // The sheet does not dismiss itself here; closing it is left to the callback.
            onAddToPackage(action, shouldShowDaftPackage)
        }
    }

    private fun setupClickDelete() {
        rlDelete.tapAndCheckInternet {
            DeleteDialog(
                mContext as Activity,
                mContext.resources.getString(R.string.this_file_will_be_deleted_on_your_device)
            ) {
                // Runs only after the user confirms in DeleteDialog. It calls onDelete first and
                // then closes the sheet.
                onDelete()
                dismiss()
            }.show()
        }
    }
}
