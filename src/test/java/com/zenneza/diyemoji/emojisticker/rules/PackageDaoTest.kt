/*
 * Exercises the package DAO against the app database. It inserts one normal package and one draft,
 * then checks that position-based sticker edits change only the draft, ignore positions out of
 * range, and leave other packages alone. It also checks name lookups and that a package's sticker
 * list, with all of its fields, survives a round trip.
 */
package com.zenneza.diyemoji.emojisticker.rules

import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PackageDaoTest {
    // Draft edits by position (only the draft, out-of-range ignored), duplicate names, draft left out, sticker list round trip.
    @Test
    fun draftAndPackageRules() = runBlocking {
        val dao = AppDatabase.getInstance(AppRobot.app).packageNameDao()
        val a = StickerModel("/f/a.png", "json_u.txt", "json_e.txt", 3)
        val b = StickerModel("http://h/b.png")
        val c = StickerModel("/f/c.png", "u2", "e2", 1)
        dao.insertPackage(PackageModel("Mine", listOf(a, b)))
        dao.insertPackage(PackageModel("Draft", isDraft = true))
        // single throws unless exactly one draft exists, so this also asserts there is only one.
        val draftId = dao.getAllPackages().single { it.isDraft }.id
        dao.updateStickerList(draftId, listOf(a, b, c))
        assertEquals(listOf(a, b, c), dao.getPackageById(draftId)!!.stickers)

        // Trace from [a, b, c]: replacing position 1 gives [a, c, c], and deleting 0 gives [c, c].
        // After that, position 2 and position -1 are out of range, so the last three calls change
        // nothing and [c, c] remains.
        dao.replaceStickerInDraft(1, c)
        dao.deleteStickerFromDraft(0)
        dao.replaceStickerInDraft(2, a)
        dao.replaceStickerInDraft(-1, a)
        dao.deleteStickerFromDraft(2)
        assertEquals(listOf(c, c), dao.getPackageById(draftId)!!.stickers)

        assertTrue(dao.isPackageNameExisted("Mine"))
        // Only a name that is actually stored is reported as existing.
        assertFalse(dao.isPackageNameExisted("mine2"))
        val mine = dao.getAllPackagesWithoutDraft().single()
        assertEquals("Mine", mine.packageName)
        // Mine keeps [a, b] after all the draft edits, which shows those calls touched only the
        // draft.
        assertEquals(listOf(a, b), mine.stickers)
    }
}
