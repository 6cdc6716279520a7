/*
 * Serializes the editor's stickers to JSON strings and rebuilds them from JSON, both for a history
 * of sticker snapshots and for a single sticker list. convertListOfListToJson turns a list of
 * snapshots into a nested array stored in currentJson, and convertJsonToListOfList parses such an
 * array back into Sticker objects and replaces the contents of undoList. convertListEmojiToJson
 * writes one flat list into emojiJson using the same per-sticker object format. All three results
 * live in properties that callers can read but only this class sets, so a caller reads them after
 * calling the matching method. Each sticker object carries a numeric type code that decides which
 * fields are written and how the sticker is rebuilt.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.Log

import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.DrawSticker
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.DrawableSticker
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.Sticker
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.TextSticker
import com.zenneza.diyemoji.emojisticker.utils.widget.convertPhotoAssetToDrawable
import com.zenneza.diyemoji.emojisticker.utils.widget.convertStringToFont
import com.zenneza.diyemoji.emojisticker.utils.widget.getLayoutAlignText
import com.zenneza.diyemoji.emojisticker.utils.widget.matrixToString
import com.zenneza.diyemoji.emojisticker.utils.widget.stringToMatrix

import org.json.JSONArray
import org.json.JSONObject

open class EmojiViewModel: BaseViewModel() {
    /**
     * Holds the last output of convertListOfListToJson and stays empty until that method runs.
     */
    var currentJson: String = ""
        private set
    /**
     * History of sticker snapshots. convertJsonToListOfList refills this same list object instead
     * of assigning a new one, so code holding a reference to it sees the restored contents.
     */
    var undoList: java.util.ArrayList<ArrayList<Sticker>> = ArrayList()
        private set
    /**
     * Holds the last output of convertListEmojiToJson, a flat array one level shallower than
     * currentJson.
     */
    var emojiJson: String = ""
        private set

    /**
     * Each outer element becomes one inner JSON array in the same order, so snapshot positions
     * survive the round trip. For two snapshots, where the first holds one DrawableSticker and the
     * second is empty, the result is [[{"type":1,...}],[]].
     */
    fun convertListOfListToJson(undoList: List<List<Sticker>>) {
        val mainArray = JSONArray()
        for (i in undoList.indices) {
            val subArray = JSONArray()
            for (j in 0 until undoList[i].size) {
                // The type checks run in order, so a sticker matching more than one type is
                // written by the first branch that matches.
                val _jsonObject = JSONObject()
                // The shared fields are read from the base Sticker type; only TextSticker's own need a cast.
                if (undoList[i][j] is DrawableSticker) {
                    // matrixToString turns the transform into text, and convertJsonToListOfList
                    // turns it back with stringToMatrix.
                    val stringMatrix = matrixToString(undoList[i][j].matrix)
                    _jsonObject.put("type", 1)
                    _jsonObject.put("matrix", stringMatrix)
                    _jsonObject.put("drawablePath", undoList[i][j].drawablePath)
                    _jsonObject.put("isFlippedHorizontally", undoList[i][j].isFlippedHorizontally)
                    _jsonObject.put("isFlippedVertically", undoList[i][j].isFlippedVertically)
                    _jsonObject.put("isHide", undoList[i][j].isHide)
                    _jsonObject.put("isLock", undoList[i][j].isLock)
                    // Only type 1 records pagerSelect and posSelect; the other types leave them
                    // out and are rebuilt without them.
                    _jsonObject.put("pagerSelect", undoList[i][j].pagerSelect)
                    _jsonObject.put("posSelect", undoList[i][j].posSelect)
                }
                else if (undoList[i][j] is TextSticker) {
                    val stringMatrix = matrixToString(undoList[i][j].matrix)
                    _jsonObject.put("type", 2)
                    _jsonObject.put("matrix", stringMatrix)
                    _jsonObject.put("drawablePath", undoList[i][j].drawablePath)
                    _jsonObject.put("isHide", undoList[i][j].isHide)
                    _jsonObject.put("isLock", undoList[i][j].isLock)
                    _jsonObject.put("isFlippedHorizontally", undoList[i][j].isFlippedHorizontally)
                    _jsonObject.put("isFlippedVertically", undoList[i][j].isFlippedVertically)
                    _jsonObject.put("text", (undoList[i][j] as TextSticker).text)
                    _jsonObject.put("textColor", (undoList[i][j] as TextSticker).textColor)
                    // The stored textCheckAlign and idTypeFace are the keys from which the reader
                    // recomputes textAlign and typeface, which are not written themselves.
                    _jsonObject.put("textCheckAlign", (undoList[i][j] as TextSticker).textCheckAlign)
                    _jsonObject.put("idTypeFace", (undoList[i][j] as TextSticker).idTypeFace)
                }
                else if (undoList[i][j] is DrawSticker) {
                    val stringMatrix = matrixToString(undoList[i][j].matrix)
                    _jsonObject.put("type", 3)
                    _jsonObject.put("matrix", stringMatrix)
                    _jsonObject.put("drawablePath", undoList[i][j].drawablePath)
                    _jsonObject.put("isHide", undoList[i][j].isHide)
                    _jsonObject.put("isLock", undoList[i][j].isLock)
                    _jsonObject.put("isFlippedHorizontally", undoList[i][j].isFlippedHorizontally)
                    _jsonObject.put("isFlippedVertically", undoList[i][j].isFlippedVertically)
                }
                // Added even when no branch matched, in which case the element is an empty object
                // with no type key.
                subArray.put(_jsonObject)
            }
            mainArray.put(subArray)
        }
        // Replaces the previous value; an empty undoList gives "[]".
        currentJson = mainArray.toString()
    }

    /**
     * Builds the whole result in a local list and only then clears and refills undoList, so an
     * exception thrown while parsing leaves undoList as it was. Parsing "[]" empties undoList, and
     * an empty inner array is restored as an empty snapshot.
     */
    fun convertJsonToListOfList(context: Context, json: String) {
        val listOfList: ArrayList<ArrayList<Sticker>> = ArrayList()
        val mainArray = JSONArray(json)
        Log.d("jsonlistundo","-----------------------------------")
        for (i in 0 until mainArray.length()) {
            val subArray = mainArray.getJSONArray(i)
            val subList: ArrayList<Sticker> = ArrayList()
            Log.d("jsonlistundo","--------")
            for (j in 0 until subArray.length()) {
                val _jsonObject = subArray.getJSONObject(j)
                // getInt throws JSONException when the object has no type key, which aborts the
                // whole parse before undoList is touched.
                val type = _jsonObject.getInt("type")
                // 1 = DrawableSticker, 2 = TextSticker, 3 = DrawSticker; other types are skipped
                when (type) {
                    1 -> {
                                val selectPath: String = _jsonObject.getString("drawablePath")
                        // Type 1 loads its image through convertPhotoAssetToDrawable with the
                        // context, while types 2 and 3 decode the path directly as a file.
                        val selectDrawable: Drawable = convertPhotoAssetToDrawable(context, selectPath)
                        val stringMatrix: String = _jsonObject.getString("matrix")
                        // stringToMatrix returns a nullable Matrix, which is assigned to the
                        // sticker as it is.
                        val gsonMatrix: Matrix? = stringToMatrix(stringMatrix)
                                val isFlippedHorizontally: Boolean = _jsonObject.getBoolean("isFlippedHorizontally")
                        val isFlippedVertically: Boolean = _jsonObject.getBoolean("isFlippedVertically")
                                val isHide: Boolean = _jsonObject.getBoolean("isHide")
                        val isLock: Boolean = _jsonObject.getBoolean("isLock")
                                val pagerSelect: Int = _jsonObject.getInt("pagerSelect")
                        val posSelect: Int = _jsonObject.getInt("posSelect")
                        Log.d("jsonlistundo","$j. type = $type , matrix = $gsonMatrix , posSelect = $posSelect , pagerSelect = $pagerSelect , isLock = $isLock")
                                // The matrix, flags and selection indices are assigned after
                                // construction, so the values from JSON replace whatever the
                                // constructor set.
                                val drawableSticker = DrawableSticker(selectDrawable, selectPath)
                        drawableSticker.matrix = gsonMatrix
                        drawableSticker.pagerSelect = pagerSelect
                        drawableSticker.posSelect = posSelect
                        drawableSticker.isHide = isHide
                        drawableSticker.isLock = isLock
                        drawableSticker.isFlippedHorizontally = isFlippedHorizontally
                        drawableSticker.isFlippedVertically = isFlippedVertically
                        subList.add(drawableSticker)
                    }
                    2 -> {
                                val stringMatrix = _jsonObject.getString("matrix")
                        val gsonMatrix = stringToMatrix(stringMatrix)
                                val selectPath = _jsonObject.getString("drawablePath")
                        // Drawable.createFromPath returns null when the file cannot be decoded,
                        // and that null is passed into the constructor.
                        val selectDrawable = Drawable.createFromPath(selectPath)
                                val isHide = _jsonObject.getBoolean("isHide")
                        val isLock = _jsonObject.getBoolean("isLock")
                                val isFlippedHorizontally = _jsonObject.getBoolean("isFlippedHorizontally")
                        val isFlippedVertically = _jsonObject.getBoolean("isFlippedVertically")
                                val text = _jsonObject.getString("text")
                        val textColor = _jsonObject.getInt("textColor")
                                val textCheckAlign = _jsonObject.getString("textCheckAlign")
                        val idTypeFace = _jsonObject.getInt("idTypeFace")
                        val textSticker = TextSticker(context, selectDrawable, selectPath)
                        textSticker.matrix = gsonMatrix
                        textSticker.isHide = isHide
                        textSticker.isLock = isLock
                        textSticker.isFlippedHorizontally = isFlippedHorizontally
                        textSticker.isFlippedVertically = isFlippedVertically
                        textSticker.text = text
                        textSticker.textColor = textColor
                        textSticker.textCheckAlign = textCheckAlign
                        // textAlign is derived from the stored textCheckAlign string rather than
                        // read from JSON.
                        textSticker.textAlign = getLayoutAlignText(textCheckAlign)
                        textSticker.idTypeFace = idTypeFace
                        // In the same way, the typeface is rebuilt from the stored idTypeFace
                        // through convertStringToFont.
                        textSticker.typeface = convertStringToFont(context, idTypeFace)
                        // Called last, after text, alignment and typeface are all assigned, so it
                        // works on the fully restored state.
                        textSticker.resizeText()
                        subList.add(textSticker)
                    }
                    3 -> {
                                val stringMatrix = _jsonObject.getString("matrix")
                        val gsonMatrix = stringToMatrix(stringMatrix)
                        val selectPath = _jsonObject.getString("drawablePath")
                        val selectDrawable = Drawable.createFromPath(selectPath)
                                val isHide = _jsonObject.getBoolean("isHide")
                        val isLock = _jsonObject.getBoolean("isLock")
                        val isFlippedHorizontally = _jsonObject.getBoolean("isFlippedHorizontally")
                        val isFlippedVertically = _jsonObject.getBoolean("isFlippedVertically")
                        // Type 3 has no text or selection fields, so only the shared fields are
                        // restored.
                        val drawSticker = DrawSticker(selectDrawable, selectPath)
                        drawSticker.matrix = gsonMatrix
                        drawSticker.isHide = isHide
                        drawSticker.isLock = isLock
                        drawSticker.isFlippedHorizontally = isFlippedHorizontally
                        drawSticker.isFlippedVertically = isFlippedVertically
                        subList.add(drawSticker)
                    }
                }
            }
            listOfList.add(subList)
        }
        undoList.clear()
        undoList.addAll(listOfList)
    }


    /**
     * Writes one flat array of sticker objects into emojiJson, with the same keys and type codes
     * as each inner array of currentJson. A list holding one TextSticker gives
     * [{"type":2,...,"text":...}], and an empty list gives "[]". The same ordered type checks
     * apply, so a sticker matching none of the three types is added as an empty object.
     */
    fun convertListEmojiToJson(listEmoji: List<Sticker>) {
        val mainArray = JSONArray()
            for (j in listEmoji.indices) {
                val _jsonObject = JSONObject()
                if (listEmoji[j] is DrawableSticker) {
                    val stringMatrix = matrixToString(listEmoji[j].matrix)
                    _jsonObject.put("type", 1)
                    _jsonObject.put("matrix", stringMatrix)
                    _jsonObject.put("drawablePath", listEmoji[j].drawablePath)
                    _jsonObject.put("isFlippedHorizontally", listEmoji[j].isFlippedHorizontally)
                    _jsonObject.put("isFlippedVertically", listEmoji[j].isFlippedVertically)
                    _jsonObject.put("isHide", listEmoji[j].isHide)
                    _jsonObject.put("isLock", listEmoji[j].isLock)
                    _jsonObject.put("pagerSelect", listEmoji[j].pagerSelect)
                    _jsonObject.put("posSelect", listEmoji[j].posSelect)
                }
                else if (listEmoji[j] is TextSticker) {
                    val stringMatrix = matrixToString(listEmoji[j].matrix)
                    _jsonObject.put("type", 2)
                    _jsonObject.put("matrix", stringMatrix)
                    _jsonObject.put("drawablePath", listEmoji[j].drawablePath)
                    _jsonObject.put("isHide", listEmoji[j].isHide)
                    _jsonObject.put("isLock", listEmoji[j].isLock)
                    _jsonObject.put("isFlippedHorizontally", listEmoji[j].isFlippedHorizontally)
                    _jsonObject.put("isFlippedVertically", listEmoji[j].isFlippedVertically)
                    _jsonObject.put("text", (listEmoji[j] as TextSticker).text)
                    _jsonObject.put("textColor", (listEmoji[j] as TextSticker).textColor)
                    _jsonObject.put("textCheckAlign", (listEmoji[j] as TextSticker).textCheckAlign)
                    _jsonObject.put("idTypeFace", (listEmoji[j] as TextSticker).idTypeFace)
                }
                else if (listEmoji[j]  is DrawSticker) {
                    val stringMatrix = matrixToString(listEmoji[j].matrix)
                    _jsonObject.put("type", 3)
                    _jsonObject.put("matrix", stringMatrix)
                    _jsonObject.put("drawablePath", listEmoji[j].drawablePath)
                    _jsonObject.put("isHide", listEmoji[j].isHide)
                    _jsonObject.put("isLock", listEmoji[j].isLock)
                    _jsonObject.put("isFlippedHorizontally", listEmoji[j].isFlippedHorizontally)
                    _jsonObject.put("isFlippedVertically", listEmoji[j].isFlippedVertically)
                }
                mainArray.put(_jsonObject)
            }

        emojiJson = mainArray.toString()
    }
}
