/*
 * Shows a dialog that previews a sticker image from a URL and lets the user name a new package,
 * stored through PackageDao. onCreate inflates the layout, fetches the DAO, binds views, starts
 * the image load and wires clicks, in that order, because the later steps use the lateinit view
 * fields. Tapping create trims the name and validates it on the main thread, with the existence
 * lookup on IO. It then inserts the name, fires onCreatePackage and closes. A failed check shows a
 * toast and leaves the dialog open.
 */
package com.zenneza.diyemoji.emojisticker.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.database.PackageDao
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * stickerUrl only feeds the preview; the stored PackageModel is built from the typed name alone.
 */
class CreateNewPackageDialog(
    val activity: Activity,
    private val stickerUrl: String,
    private val onCreatePackage: () -> Unit
) :
    Dialog(activity) {

    private lateinit var etPackageName: EditText
    private lateinit var ivClose: ImageView
    private lateinit var ivSticker: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvCreate: TextView

    /**
     * Stays null if AppDatabase.getInstance yields null; the two DAO helpers below then fall back
     * through their safe calls.
     */
    private var packageDao: PackageDao? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.layout_create_new_package_dialog)

        AppDatabase.getInstance(activity)?.apply {
            packageDao = packageNameDao()
        }

        // init must run before loadSticker and setupListener, since both touch lateinit views that
        // would otherwise throw UninitializedPropertyAccessException.
        init()
        loadSticker()
        setupListener()
    }

    private fun init() {
        ivClose = findViewById(R.id.iv_close)
        ivSticker = findViewById(R.id.iv_sticker)
        progressBar = findViewById(R.id.pb_sticker)
        etPackageName = findViewById(R.id.edt_package_name)
        tvCreate = findViewById(R.id.tv_create_package)
    }

    private fun loadSticker() {
        Glide.with(activity)
            .asBitmap().load(stickerUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its normal failure handling; the
                    // progress bar is only hidden on success, so it stays visible after a failed
                    // load.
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
                    // Returning false means Glide still sets the bitmap into ivSticker itself.
                    return false
                }
            }).into(ivSticker)

    }

    private fun setupListener() {

        ivClose.tapAndCheckInternet {
            dismiss()
        }

        tvCreate.tapAndCheckInternet {
            // Runs on Main because validation reads the EditText and shows toasts; only the DAO
            // calls switch to IO.
            CoroutineScope(Dispatchers.Main).launch {
                val valid = validatePackageName()
                if (valid) {
                    // Trimmed the same way as in validation, so "  Cats " is checked and stored as
                    // "Cats".
                    val packName = etPackageName.text.trim().toString()
                    insertPackageName(packName)
                    // Invoked only after insertPackageName has returned, so the caller can see the
                    // new row.
                    onCreatePackage.invoke()
                    dismiss()
                }
            }
        }
    }

    private suspend fun validatePackageName(): Boolean {
        val packageNameInput = etPackageName.text.trim().toString()
        // A whitespace-only entry trims to empty and is rejected here.
        if (packageNameInput.isEmpty()) {
            Toast.makeText(
                activity,
                activity.resources.getString(R.string.please_enter_package_name),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (checkPackageNameExisted(packageNameInput)) {
            Toast.makeText(
                activity,
                activity.resources.getString(R.string.package_name_already_exists),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        return true
    }

    private suspend fun checkPackageNameExisted(packageName: String): Boolean {
        return withContext(Dispatchers.IO) {
            // A null DAO counts as "not existing", so validation passes.
            packageDao?.isPackageNameExisted(packageName) ?: false
        }
    }

    private suspend fun insertPackageName(packageName: String) {
        withContext(Dispatchers.IO) {
            // With a null DAO nothing is inserted, yet the caller still runs onCreatePackage and
            // dismiss.
            packageDao?.insertPackage(PackageModel(packageName))
        }
    }
}
