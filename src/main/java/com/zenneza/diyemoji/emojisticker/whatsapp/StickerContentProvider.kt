/*
 * Answers WhatsApp's queries for the app's packs. onCreate registers four URI patterns under the
 * authority from StickerSharing. query returns MatrixCursors of pack metadata or sticker file
 * names, and openAssetFile opens the cached image that StickerSharing.file builds for a requested
 * name. Every request rebuilds the pack list from the database and AssetUtils, using
 * StickerSharing's identifiers so they match the add-pack intent. File names are hashes of sticker
 * URLs, so a name is resolved by hashing each sticker's URL again.
 */
package com.zenneza.diyemoji.emojisticker.whatsapp

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.utils.AssetUtils
import kotlinx.coroutines.runBlocking
import java.io.FileNotFoundException

/**
 * What WhatsApp reads after ENABLE_STICKER_PACK (its public third-party sticker contract): metadata,
 * metadata/<id>, stickers/<id>, stickers_asset/<id>/<file>. Serves my packages and the loaded suggested packs.
 */
class StickerContentProvider : ContentProvider() {
    private class Pack(val identifier: String, val name: String, val stickers: List<StickerModel>)

    private val matcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * Set in onCreate and read by getType to build MIME types.
     */
    private lateinit var authority: String

    override fun onCreate(): Boolean {
        authority = StickerSharing.authority(context!!)
        // A "*" matches exactly one path segment.
        matcher.addURI(authority, "metadata", METADATA)
        matcher.addURI(authority, "metadata/*", METADATA_ONE)
        matcher.addURI(authority, "stickers/*", STICKERS)
        matcher.addURI(authority, "stickers_asset/*/*", ASSET)
        return true
    }

    private fun packs(): List<Pack> {
        val ctx = context!!
        // Provider methods are synchronous, so runBlocking holds the calling thread until the
        // database answers.
        val mine = runBlocking { AppDatabase.getInstance(ctx).packageNameDao().getAllPackagesWithoutDraft() }
        // User packages come first, keyed by database id, and suggested packs follow, keyed by
        // their index in AssetUtils.stickerPacksInfo.
        return mine.map { Pack(StickerSharing.identifier(ctx, it.id), it.packageName, it.stickers) } +
            AssetUtils.stickerPacksInfo.mapIndexed { i, p -> Pack(StickerSharing.suggestedIdentifier(ctx, i), p.title, p.stickers) }
    }

    /**
     * Searches a freshly built list on each call. A null or unknown identifier gives null.
     */
    private fun pack(identifier: String?) = packs().firstOrNull { it.identifier == identifier }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        return when (matcher.match(uri)) {
            METADATA -> metadata(packs())
            // An unknown identifier yields an empty cursor rather than an error.
            METADATA_ONE -> metadata(listOfNotNull(pack(uri.lastPathSegment)))
            STICKERS -> MatrixCursor(arrayOf("sticker_file_name", "sticker_emoji")).apply {
                // Every sticker gets the same emoji.
                pack(uri.lastPathSegment)?.stickers?.forEach { addRow(arrayOf(StickerSharing.fileName(it.url), StickerSharing.EMOJI)) }
            }
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    private fun metadata(packs: List<Pack>) = MatrixCursor(METADATA_COLUMNS).apply {
        val publisher = context!!.getString(R.string.app_name)
        packs.forEach { p ->
            val tray = p.stickers.firstOrNull()?.let { StickerSharing.fileName(it.url, true) } ?: ""
            // image_data_version comes from the sticker list's hashCode. The last two columns mark
            // the pack as cacheable and not animated.
            addRow(arrayOf(p.identifier, p.name, publisher, tray, "", "", "", "", "", "", p.stickers.hashCode().toString(), 0, 0))
        }
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
        val segments = uri.pathSegments
        // Checking the match first guarantees three segments: stickers_asset, the pack id and the
        // file name.
        if (matcher.match(uri) != ASSET) throw FileNotFoundException(uri.toString())
        val name = segments[2]
        val stickers = pack(segments[1])?.stickers.orEmpty()
        // Only the first sticker can be the tray, matching the icon name that metadata reports.
        val tray = stickers.firstOrNull()?.takeIf { StickerSharing.fileName(it.url, true) == name }
        // Otherwise the first sticker whose WebP name matches is used, and an unknown name throws
        // FileNotFoundException.
        val sticker = tray ?: stickers.firstOrNull { StickerSharing.fileName(it.url) == name }
            ?: throw FileNotFoundException(uri.toString())
        // Builds the file now if it isn't cached, blocking this call. The tray flag selects the
        // PNG version.
        val file = StickerSharing.file(context!!, sticker.url, tray != null)
        return AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, AssetFileDescriptor.UNKNOWN_LENGTH)
    }

    override fun getType(uri: Uri): String? = when (matcher.match(uri)) {
        METADATA -> "vnd.android.cursor.dir/vnd.$authority.metadata"
        METADATA_ONE -> "vnd.android.cursor.item/vnd.$authority.metadata"
        STICKERS -> "vnd.android.cursor.dir/vnd.$authority.stickers"
        // Tray files end in .png and sticker files in .webp.
        ASSET -> if (uri.lastPathSegment!!.endsWith(".png")) "image/png" else "image/webp"
        else -> null
    }

    /**
     * The provider is read-only, so all writes throw.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = throw UnsupportedOperationException()
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException()

    companion object {
        private const val METADATA = 1
        private const val METADATA_ONE = 2
        private const val STICKERS = 3
        private const val ASSET = 4
        private val METADATA_COLUMNS = arrayOf(
            "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon",
            "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"
        )
    }
}
