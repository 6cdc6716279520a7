/*
 * Room queries over the packages table, whose stickers column holds each package's whole list as
 * one JSON text. Changing a single sticker therefore means reading the list, editing a copy and
 * writing it all back. editDraft does this for the draft package inside one transaction.
 */
package com.zenneza.diyemoji.emojisticker.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Room methods are blocking: room-compiler 2.6.1 cannot read the Kotlin 2.2 stdlib's metadata of
 * Continuation, so it cannot process suspend DAO methods here. The two draft edits called from the
 * main thread are suspend wrappers that run on Dispatchers.IO.
 */
@Dao
abstract class PackageDao {
    /**
     * EXISTS yields 0 or 1, which is read as a Boolean. The match is exact and case-sensitive.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM packages WHERE packageName = :name)")
    abstract fun isPackageNameExisted(name: String): Boolean

    /**
     * A package with id 0 gets a new generated id, and Room's default ABORT strategy applies to
     * conflicts.
     */
    @Insert
    abstract fun insertPackage(packageModel: PackageModel)

    @Query("SELECT * FROM packages WHERE id = :id")
    abstract fun getPackageById(id: Int): PackageModel?

    @Query("SELECT * FROM packages WHERE packageName = :name LIMIT 1")
    abstract fun getPackageByName(name: String): PackageModel?

    @Query("SELECT * FROM packages WHERE isDraft = 1 LIMIT 1")
    abstract fun getDraftPackage(): PackageModel?

    @Query("SELECT * FROM packages ORDER BY id")
    abstract fun getAllPackages(): List<PackageModel>

    /**
     * Room stores Boolean as an integer, so non-draft rows are the ones holding 0.
     */
    @Query("SELECT * FROM packages WHERE isDraft = 0 ORDER BY id")
    abstract fun getAllPackagesWithoutDraft(): List<PackageModel>

    /**
     * The list goes through StickerListConverter.toJson and replaces the whole column value.
     */
    @Query("UPDATE packages SET stickers = :stickers WHERE id = :id")
    abstract fun updateStickerList(id: Int, stickers: List<StickerModel>)

    /**
     * Matches the row by primary key only; the other fields are not compared.
     */
    @Delete
    abstract fun deletePackage(packageModel: PackageModel)

    @Query("DELETE FROM packages WHERE id = :id")
    abstract fun deletePackage(id: Int)

    /** Replaces the draft package's sticker at position; an out-of-range position changes nothing. */
    suspend fun replaceStickerInDraft(position: Int, sticker: StickerModel) =
        withContext(Dispatchers.IO) { editDraft(position) { it[position] = sticker } }

    /** Removes the draft package's sticker at position; an out-of-range position changes nothing. */
    suspend fun deleteStickerFromDraft(position: Int) =
        withContext(Dispatchers.IO) { editDraft(position) { it.removeAt(position) } }

    @Transaction
    protected open fun editDraft(position: Int, edit: (MutableList<StickerModel>) -> Unit) {
        val draft = getDraftPackage() ?: return
        // With 3 stickers, position 3 returns here and nothing is written.
        if (position !in draft.stickers.indices) return
        // Edits a copy and writes it: deleting position 1 of [a, b, c] stores [a, c].
        updateStickerList(draft.id, draft.stickers.toMutableList().also(edit))
    }
}
