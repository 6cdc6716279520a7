/*
 * Writes bitmaps as PNG files and small text files inside app storage, exports bitmaps to the
 * shared Pictures collection, and turns paths into FileProvider uris for sharing. Every writer
 * catches its exceptions with runCatching and reports failure as null or false instead of
 * throwing. Sticker images go to filesDir/stickers, share copies to cacheDir/share and text to
 * filesDir/json, and each directory is created on demand.
 */
package com.zenneza.diyemoji.emojisticker.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.zenneza.diyemoji.emojisticker.utils.widget.getCurrentTimeAsString
import java.io.File

object FileUtils {
    /**
     * The mkdirs result is ignored; if the directory cannot be made, the later write throws and is
     * caught by the caller's runCatching.
     */
    private fun dir(parent: File, name: String) = File(parent, name).apply { mkdirs() }

    /**
     * A null bitmap throws at the !!, and like any IO or compress failure it becomes null through
     * getOrNull. The quality of 100 has no effect, since PNG is lossless.
     */
    private fun writePng(file: File, bmp: Bitmap?): String? = runCatching {
        bmp!!.let { b -> file.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        file.absolutePath
    }.getOrNull()

    /**
     * Replaces the last extension with .png: "cat.jpg" gives "cat.png", "a.b.jpg" gives "a.b.png",
     * and "cat" with no dot gives "cat.png", because substringBeforeLast returns the whole string
     * when the dot is missing.
     */
    private fun pngName(fileName: String) = fileName.substringBeforeLast('.') + ".png"

    /** Saves under filesDir so that stickers kept in packages persist; returns the path or null. */
    fun saveStickerToCacheDir(context: Context, bmp: Bitmap?, fileName: String): String? =
        writePng(File(dir(context.filesDir, "stickers"), "$fileName.png"), bmp)

    /** A copy in cacheDir for sharing; returns the path or null. */
    fun saveImageToCacheDir(context: Context, bmp: Bitmap?, fileName: String): String? =
        writePng(File(dir(context.cacheDir, "share"), pngName(fileName)), bmp)

    /**
     * Returns everything after the last slash. A url with no slash comes back whole, and one
     * ending in a slash gives an empty name.
     */
    fun getFileNameFromUrl(url: String): String = url.substringAfterLast('/')

    /**
     * The authority is the package name plus ".fileprovider", so it must match the provider
     * declared in the manifest. The path must also lie in a directory that provider exposes, or
     * getUriForFile throws IllegalArgumentException.
     */
    fun getUriFromFilePath(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(path))

    /**
     * Returns true only when the whole export ran without an exception; a null insert result or
     * stream hits a !! and becomes false.
     */
    fun saveBitmapToGallery(context: Context, bmp: Bitmap, fileName: String): Boolean = runCatching {
        // From Q on, MediaStore places the file under Pictures through RELATIVE_PATH without any
        // file path. Earlier versions write into the public directory and then ask the media
        // scanner to index the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, pngName(fileName))
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            resolver.openOutputStream(uri)!!.use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } else {
            @Suppress("DEPRECATION")
            val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // A null result from writePng turns into an exception at the !!, which the outer
            // runCatching reports as false.
            val path = writePng(File(pictures.apply { mkdirs() }, pngName(fileName)), bmp)!!
            MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
            true
        }
    }.getOrDefault(false)

    private fun jsonDir(context: Context) = dir(context.filesDir, "json")

    /** Writes content to the named file, or to a new one when the name is blank, "null" or unknown; returns the name used. */
    fun updateStringTxtToCache(context: Context, fileName: String?, content: String?): String {
        // The named file is reused only if it already exists under filesDir/json. A null, blank or
        // literal "null" name is treated as missing.
        val known = !fileName.isNullOrBlank() && fileName != "null" && File(jsonDir(context), fileName).isFile
        // The caller must keep the returned name, because it is the only handle to a newly created
        // file.
        val name = if (known) fileName!! else "json_${getCurrentTimeAsString()}.txt"
        // Null content writes an empty file.
        runCatching { File(jsonDir(context), name).writeText(content ?: "") }
        return name
    }

    /** Null when the file is missing or unreadable. */
    fun readStringTxtFromCache(context: Context, fileName: String?): String? =
        runCatching { File(jsonDir(context), fileName!!).takeIf { it.isFile }?.readText() }.getOrNull()
}
