/*
 * Checks three helpers. The first turns a Matrix into text and back. The second writes and reads
 * layer JSON text files in the cache by name. The third fills the eleven icon category lists from
 * their asset folders. values copies a matrix's nine entries so two matrices can be compared as
 * arrays.
 */
package com.zenneza.diyemoji.emojisticker.rules

import android.graphics.Matrix
import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.data.model.IconModel
import com.zenneza.diyemoji.emojisticker.utils.FileUtils
import com.zenneza.diyemoji.emojisticker.utils.widget.getDataIcon
import com.zenneza.diyemoji.emojisticker.utils.widget.matrixToString
import com.zenneza.diyemoji.emojisticker.utils.widget.stringToMatrix
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsRulesTest {
    private val app get() = AppRobot.app

    /**
     * getValues writes into the array it is given; also hands back that same array.
     */
    private fun values(m: Matrix) = FloatArray(9).also(m::getValues)

    // A layer's matrix survives matrixToString/stringToMatrix; bad or empty text gives null.
    @Test
    fun matrixRoundTrip() {
        val m = Matrix().apply { setValues(floatArrayOf(1.5f, 0.1f, 3f, -0.2f, 0.75f, 100.25f, 0f, 0f, 1f)) }
        // A delta of 0 demands exact equality, so the text form must keep every entry exact,
        // including negative and fractional values.
        assertArrayEquals(values(m), values(stringToMatrix(matrixToString(m))!!), 0f)
        // Each bad input must parse to null, including the text produced for a null matrix; the
        // input is passed as the assertion message so a failure names its case.
        for (bad in listOf("bad", "", matrixToString(null), "[1,2]", "[1,2,3,4,5,6,7,8,x]")) assertNull(bad, stringToMatrix(bad))
    }

    // Layer JSON files: blank, "null" or unknown names get a new name; a known name is rewritten; missing reads null.
    @Test
    fun jsonFileNames() {
        val inputs = listOf("", "null", "gone.txt")
        // Each file's content is "json " plus its input, so every read can be matched to the write
        // that made it.
        val names = inputs.map { FileUtils.updateStringTxtToCache(app, it, "json $it") }
        // Each of the three inputs gets a fresh name, and none of them is reused as given.
        assertEquals(3, names.toSet().size)
        assertTrue(names.none { it in inputs })
        names.zip(inputs).forEach { (n, i) -> assertEquals("json $i", FileUtils.readStringTxtFromCache(app, n)) }
        // Writing to a name the helper returned earlier keeps that name and replaces the contents.
        assertEquals(names[1], FileUtils.updateStringTxtToCache(app, names[1], "edited"))
        assertEquals("edited", FileUtils.readStringTxtFromCache(app, names[1]))
        // No file was stored under "null" or "gone.txt" themselves, so reading those names returns
        // null.
        assertNull(FileUtils.readStringTxtFromCache(app, "null"))
        assertNull(FileUtils.readStringTxtFromCache(app, "gone.txt"))
    }

    // getDataIcon fills the 11 categories from their asset folders, id = index, the last icon locked.
    @Test
    fun iconsFromAssets() {
        val folders = listOf("face", "eyes", "brow", "mouth", "hand", "nose", "beard", "hat", "glass", "accessories", "hair")
        val ls = List(11) { mutableListOf<IconModel>() }
        // The lists are passed in the same order as folders and are filled in place.
        getDataIcon(app, ls[0], ls[1], ls[2], ls[3], ls[4], ls[5], ls[6], ls[7], ls[8], ls[9], ls[10])
        folders.zip(ls).forEach { (folder, list) ->
            assertEquals(folder, app.assets.list(folder)!!.sorted().map { "$folder/$it" }, list.map { it.path })
            assertEquals(list.indices.toList(), list.map { it.id })
            // In each category exactly one icon is flagged isAds, and it is the last one.
            assertEquals(listOf(list.lastIndex), list.indices.filter { list[it].isAds })
            // Opening the first path shows that the stored paths point at real assets.
            app.assets.open(list[0].path).close()
        }
    }
}
