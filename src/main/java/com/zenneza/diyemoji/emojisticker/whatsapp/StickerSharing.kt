/*
 * Turns stickers into files and intents for the messengers. file renders a sticker from a local
 * path or URL, centred and scaled, into a square image. The image is cached under wa_stickers and
 * named by the URL's hash, which lets StickerContentProvider find it again. files does this for a
 * whole pack on the IO dispatcher. whatsappIntent and onWhatsappResult bracket the add-pack
 * activity. sendToTelegram, share and download build content URIs or gallery copies from the same
 * images and report through toasts.
 */
package com.zenneza.diyemoji.emojisticker.whatsapp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.widget.Toast
import com.bumptech.glide.Glide
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.utils.FileUtils
import com.zenneza.diyemoji.emojisticker.utils.ImportingAndSharingUtils
import com.zenneza.diyemoji.emojisticker.utils.LocalStorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Sticker files in the messengers' format, and the intents that send a pack to WhatsApp, Telegram or the share sheet. */
object StickerSharing {
    /**
     * The request code AddToWhatsappFragment matches in onActivityResult.
     */
    const val ADD_PACK = 200
    const val EMOJI = "😀"

    /**
     * The intent and StickerContentProvider both call this, so WhatsApp queries the same authority
     * the provider registered.
     */
    fun authority(ctx: Context) = ctx.packageName + ".stickercontentprovider"

    /**
     * Read from local storage under this key and used as the prefix of every pack identifier.
     */
    private fun baseId(ctx: Context) = LocalStorageUtils.readData(ctx, "RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER")

    /** WhatsApp pack id of my package with this database id. */
    fun identifier(ctx: Context, packageId: Int) = "${baseId(ctx)}_$packageId"

    /** WhatsApp pack id of the suggested pack at this index of AssetUtils.stickerPacksInfo. */
    fun suggestedIdentifier(ctx: Context, index: Int) = "${baseId(ctx)}_s$index"

    /**
     * The name is the hex String.hashCode of the URL. For example, hash 255 gives "ff.webp" and
     * hash -1 gives "ffffffff_tray.png".
     */
    fun fileName(url: String, tray: Boolean = false) =
        Integer.toHexString(url.hashCode()) + if (tray) "_tray.png" else ".webp"

    fun bitmap(ctx: Context, url: String): Bitmap =
        if (File(url).exists()) BitmapFactory.decodeFile(url)
        else Glide.with(ctx.applicationContext).asBitmap().load(url).submit().get()

    /** The sticker as a 512px WebP (or the 96px PNG tray icon), made once in the cache; blocking. */
    @Suppress("DEPRECATION")
    @Synchronized
    fun file(ctx: Context, url: String, tray: Boolean = false): File {
        val file = File(File(ctx.cacheDir, "wa_stickers").apply { mkdirs() }, fileName(url, tray))
        // A cached file is returned as is, so a name already made is never rendered again.
        if (file.exists()) return file
        val src = bitmap(ctx, url)
        val size = if (tray) 96 else 512
        // Scaling by the longer side fits the whole image. For example, 1024x512 at size 512 gives
        // scale 0.5, a 512x256 image and a top offset of 128.
        val scale = size.toFloat() / maxOf(src.width, src.height)
        val w = src.width * scale
        val h = src.height * scale
        val out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // The filter flag smooths scaling, and the rest of the square stays transparent.
        Canvas(out).drawBitmap(src, null, RectF((size - w) / 2, (size - h) / 2, (size + w) / 2, (size + h) / 2), Paint(Paint.FILTER_BITMAP_FLAG))
        // PNG ignores the quality value. The WebP format constant is deprecated, hence the
        // suppression.
        file.outputStream().use { out.compress(if (tray) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.WEBP, 80, it) }
        return file
    }

    /** Makes the pack's files (and tray icon) off the main thread; stickers that fail to load are left out. */
    suspend fun files(ctx: Context, stickers: List<StickerModel>): List<File> = withContext(Dispatchers.IO) {
        // Creates the tray icon in the cache so the provider can serve it. Its result and any
        // failure are discarded.
        stickers.firstOrNull()?.let { runCatching { file(ctx, it.url, true) } }
        stickers.mapNotNull { runCatching { file(ctx, it.url) }.getOrNull() }
    }

    /** The ENABLE_STICKER_PACK intent for the installed WhatsApp (regular first, then business), or null with a toast. */
    fun whatsappIntent(ctx: Context, identifier: String, name: String): Intent? {
        // Picks the first of the two packages that is installed and enabled.
        val app = listOf("com.whatsapp", "com.whatsapp.w4b").firstOrNull {
            try {
                ctx.packageManager.getApplicationInfo(it, 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
        if (app == null) {
            Toast.makeText(ctx, R.string.whatsapp_not_installed, Toast.LENGTH_SHORT).show()
            return null
        }
        // The authority extra tells WhatsApp which provider to query for this pack id.
        return Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK").setPackage(app)
            .putExtra("sticker_pack_id", identifier)
            .putExtra("sticker_pack_authority", authority(ctx))
            .putExtra("sticker_pack_name", name)
    }

    fun onWhatsappResult(ctx: Context, resultCode: Int, data: Intent?) {
        // A failure without a validation_error extra returns through the elvis operator, so no
        // toast is shown.
        val message = if (resultCode == Activity.RESULT_OK) ctx.getString(R.string.added_to_whatsapp)
        else data?.getStringExtra("validation_error") ?: return
        Toast.makeText(ctx, message, Toast.LENGTH_LONG).show()
    }

    private suspend fun uris(activity: Activity, stickers: List<StickerModel>) =
        ArrayList(files(activity, stickers).map { FileUtils.getUriFromFilePath(activity, it.absolutePath) })

    /** Telegram's sticker import intent with the pack's files. */
    suspend fun sendToTelegram(activity: Activity, stickers: List<StickerModel>) {
        val uris = uris(activity, stickers)
        // Nothing is sent when no sticker file could be made.
        if (uris.isEmpty()) return
        val intent = Intent("org.telegram.messenger.CREATE_STICKER_PACK").setType("image/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .putStringArrayListExtra("STICKER_EMOJIS", ArrayList(uris.map { EMOJI }))
            .putExtra("IMPORTER", activity.packageName)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The clip starts with the first URI, and the rest are added as further items.
        intent.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.telegram_not_installed, Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun share(activity: Activity, stickers: List<StickerModel>) {
        val uris = uris(activity, stickers)
        if (uris.isNotEmpty()) ImportingAndSharingUtils.shareMultipleImages(activity, uris)
    }

    /** Saves every sticker to the gallery and toasts the outcome. */
    suspend fun download(activity: Activity, stickers: List<StickerModel>) {
        val saved = withContext(Dispatchers.IO) {
            // Each sticker is tried even after one fails, and a failure counts as false. The
            // success toast needs every save to succeed.
            stickers.map { s ->
                runCatching { FileUtils.saveBitmapToGallery(activity, bitmap(activity, s.url), FileUtils.getFileNameFromUrl(s.url)) }
                    .getOrDefault(false)
            }.all { it }
        }
        // Shown on the caller's dispatcher once the IO work has returned.
        Toast.makeText(
            activity,
            if (saved) R.string.downloaded_successfully_to_gallery else R.string.download_failed,
            Toast.LENGTH_SHORT
        ).show()
    }
}
