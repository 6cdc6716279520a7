/*
 * Top-level helpers for the editor. They measure inflated layouts, load asset images and font
 * resources, and make unique time stamps for file names. They also fill the face-part icon lists
 * from asset folders, map stored alignment names to Layout.Alignment, save and restore a Matrix as
 * text, scale bitmaps to 512x512 and tint drawables. Their only shared state is lastTime, which
 * getCurrentTimeAsString guards by being synchronized.
 */
package com.zenneza.diyemoji.emojisticker.utils.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenneza.diyemoji.emojisticker.data.model.IconModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Height of the inflated layout, measured without constraints. */
fun calculateMenuHeight(context: Context, layout: Int): Int {
    // With no parent, the root's layout_* attributes are dropped, and the unspecified measure
    // gives the natural height.
    val view = LayoutInflater.from(context).inflate(layout, null)
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    return view.measuredHeight
}

fun convertPhotoAssetToDrawable(context: Context, path: String): Drawable =
    context.assets.open(path).use { BitmapDrawable(context.resources, BitmapFactory.decodeStream(it)) }

/** The argument is a font resource id. */
fun convertStringToFont(context: Context, fontRes: Int): Typeface =
    ResourcesCompat.getFont(context, fontRes) ?: Typeface.DEFAULT

/**
 * The last time stamp handed out, in milliseconds.
 */
private var lastTime = 0L

/** A file-name safe time stamp, distinct on every call within the process. */
@Synchronized
fun getCurrentTimeAsString(): String {
    // Two calls in the same millisecond, say at 1000, get 1000 and 1001, so the formatted names
    // differ in their millisecond field.
    lastTime = maxOf(System.currentTimeMillis(), lastTime + 1)
    // A new formatter is made on each call, and Locale.US keeps the digits ASCII.
    return SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date(lastTime))
}

/** Fills each list from the asset folder of its category; an icon's id is its index in its list. */
fun getDataIcon(
    context: Context,
    face: MutableList<IconModel>, eyes: MutableList<IconModel>, brow: MutableList<IconModel>,
    mouth: MutableList<IconModel>, hand: MutableList<IconModel>, nose: MutableList<IconModel>,
    beard: MutableList<IconModel>, hat: MutableList<IconModel>, glass: MutableList<IconModel>,
    accessory: MutableList<IconModel>, hair: MutableList<IconModel>
) {
    // The asset folder "accessories" fills the accessory list.
    val folders = listOf(
        "face" to face, "eyes" to eyes, "brow" to brow, "mouth" to mouth, "hand" to hand, "nose" to nose,
        "beard" to beard, "hat" to hat, "glass" to glass, "accessories" to accessory, "hair" to hair
    )
    for ((folder, list) in folders) {
        // A folder that assets.list returns null for is skipped. Sorting keeps the file order, and
        // so the ids, the same between runs.
        val files = context.assets.list(folder)?.sorted() ?: continue
        // The last icon of each folder is locked behind the rewarded ad.
        files.forEachIndexed { i, f -> list.add(IconModel(list.size, "$folder/$f", i == files.lastIndex)) }
    }
}

/**
 * "TEXT_LEFT" and any unknown name map to ALIGN_NORMAL.
 */
fun getLayoutAlignText(align: String): Layout.Alignment = when (align) {
    "TEXT_CENTER" -> Layout.Alignment.ALIGN_CENTER
    "TEXT_RIGHT" -> Layout.Alignment.ALIGN_OPPOSITE
    else -> Layout.Alignment.ALIGN_NORMAL
}

/** The 9 matrix values as "[a,b,...]"; "" for null. */
fun matrixToString(matrix: Matrix?): String =
    matrix?.let { FloatArray(9).also(it::getValues).joinToString(",", "[", "]") } ?: ""

/** Inverse of matrixToString; null for bad input. */
fun stringToMatrix(s: String): Matrix? {
    // map is inline, so the return null leaves stringToMatrix as soon as any piece fails to parse.
    // For example, "" splits to [""] and yields null.
    val values = s.trim().removePrefix("[").removeSuffix("]").split(",").map { it.trim().toFloatOrNull() ?: return null }
    if (values.size != 9) return null
    return Matrix().apply { setValues(values.toFloatArray()) }
}

/** Scales to the 512x512 sticker size. */
fun scalePhotoBitmap(bitmap: Bitmap): Bitmap = Bitmap.createScaledBitmap(bitmap, 512, 512, true)

/**
 * Both functions compile to a static method taking one Bitmap, so this one needs its own JVM name.
 */
@JvmName("scalePhotoBitmapExt")
fun Bitmap.scalePhotoBitmap(): Bitmap = scalePhotoBitmap(this)

/** A mutated copy of the drawable, tinted with color unless color is 0. */
fun setDrawableColorFilter(context: Context, color: Int, res: Int): Drawable? =
    ContextCompat.getDrawable(context, res)?.mutate()?.apply {
        if (color != 0) colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
