/*
 * Runs a full-screen dialog where the user types sticker text and styles it with a color list, a
 * font list, an alignment button and a background button. Every control writes into shared fields
 * (text color, background color, font id, alignment string and two tap counters), and both the
 * color callback and the background button restyle the field through setTextColorAndBackground. On
 * finish, the field's background drawable is drawn into a bitmap and saved to the cache, and
 * onFinish gets the text, colors, font, alignment and saved path. Back skips saving, calls
 * onBackText and dismisses.
 */
package com.zenneza.diyemoji.emojisticker.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.TextColorModel
import com.zenneza.diyemoji.emojisticker.data.model.TextFontModel
import com.zenneza.diyemoji.emojisticker.ui.emoji.ReskinTextColorAdapter
import com.zenneza.diyemoji.emojisticker.ui.emoji.ReskinTextFontAdapter
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.FileUtils
import com.zenneza.diyemoji.emojisticker.utils.widget.convertStringToFont
import com.zenneza.diyemoji.emojisticker.utils.widget.getCurrentTimeAsString
import com.zenneza.diyemoji.emojisticker.utils.widget.setDrawableColorFilter
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

import java.util.ArrayList

/**
 * The dialog changes the selection flags of the passed lists directly, so the caller's items show
 * the last pick after the dialog closes.
 */
class CreateTextStickerDialog(
    private val mContext: Context,
    private val listTextColor: ArrayList<TextColorModel>,
    private val listTextFont: ArrayList<TextFontModel>,
    private val onBackText: () -> Unit,
    private val onFinish: (text: String, colorText: Int, fontText: Int, textAlign: String, path: String) -> Unit
) : DialogFragment() {

    private lateinit var rlColor: RelativeLayout
    private lateinit var ivColor: ImageView
    private lateinit var rlFont: RelativeLayout
    private lateinit var ivFont: ImageView
    private lateinit var rlBG: RelativeLayout
    private lateinit var ivBG: ImageView
    private lateinit var rvTextColor: RecyclerView
    private lateinit var rvTextFont: RecyclerView
    private lateinit var etText: EditText
    private lateinit var llTextColor: LinearLayout
    private lateinit var rlBack: RelativeLayout
    private lateinit var rlRoot: RelativeLayout
    private lateinit var tvFinish: TextView
    private lateinit var rlAlign: RelativeLayout
    private lateinit var ivAlign: ImageView

    /**
     * Defaults are white text on the color_101828 background, resolved once from resources into
     * color ints.
     */
    private var idTextColor = mContext.resources.getColor(R.color.white)
    private var idColorBackground = mContext.resources.getColor(R.color.color_101828)
    private var typeBG = "TYPE_DEFAULT"
    /**
     * A font resource id, applied to the field on each font pick and passed unchanged to onFinish.
     */
    private var idFont = R.font.gilroy_semibold
    /**
     * Holds TEXT_LEFT, TEXT_CENTER or TEXT_RIGHT and is passed to onFinish.
     */
    private var textAlign = "TEXT_LEFT"

    /**
     * Background style between taps: 0 (transparent, the start), 1 or 2. Style 3 is applied on a
     * tap and then stored as 0.
     */
    private var countBG = 0
    /**
     * Alignment step: 0 left, 1 center, 2 right. A third tap restores left and resets it to 0.
     */
    private var countAlign = 0

    private lateinit var reskinTextColorAdapter: ReskinTextColorAdapter
    private lateinit var reskinTextFontAdapter: ReskinTextFontAdapter

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the field and
        // toolbar stay above the keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling off, the system back key and outside taps do not close the dialog. Only
        // the back button or finish paths call dismiss.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_create_text_sticker, container, false)

        initView(view)

        etText.isFocusableInTouchMode = true
        etText.isFocusable = true
        etText.requestFocus()
        // The keyboard request is posted one second later so the dialog window can attach and give
        // the field focus first.
        Handler().postDelayed({
            showKeyboard(etText)
        }, 1000)

        // The lambda's idTextColor shadows the field, so the field is written through this. Both
        // ids are color resources and are turned into color ints here.
        reskinTextColorAdapter =
            ReskinTextColorAdapter(mContext, listTextColor) { idTextColor, idTextBackground, pos ->
                for (i in listTextColor.indices) {
                    listTextColor[i].setSelect(false)
                }
                listTextColor[pos].setSelect(true)

                idColorBackground = mContext.resources.getColor(idTextBackground)
                this.idTextColor = mContext.resources.getColor(idTextColor)

                // setTextColorAndBackground changes nothing for style 0, so in that state the new
                // text color is applied here. In styles 1 and 2 that call recolors the text and
                // the background together.
                if (countBG == 0) {
                    etText.setTextColor(
                        this.idTextColor
                    )
                }

                setTextColorAndBackground(countBG)
            }
        rvTextColor.adapter = reskinTextColorAdapter

        // Clears every font's flag, marks the tapped one, stores its id and sets the field's
        // typeface to match.
        reskinTextFontAdapter = ReskinTextFontAdapter(mContext, listTextFont) { fontId, pos ->
            for (i in listTextFont.indices) {
                listTextFont[i].setSelect(false)
            }
            listTextFont[pos].setSelect(true)

            idFont = fontId

            etText.typeface = convertStringToFont(mContext, fontId)
        }
        rvTextFont.adapter = reskinTextFontAdapter

        rlBack.tapAndCheckInternet {
            onBackCreateText(etText)
        }

        tvFinish.tapAndCheckInternet {
            onFinishCreateText(etText)
        }

        // A tap on the root area finishes just like the finish button.
        rlRoot.tapAndCheckInternet {
            onFinishCreateText(etText)
        }

        // Cycles the alignment on each tap. Starting from left: tap 1 gives center, tap 2 gives
        // right (Gravity.END), tap 3 gives left again.
        rlAlign.tapAndCheckInternet {
            countAlign++
            if (countAlign == 1) {
                ivAlign.setImageResource(R.drawable.ic_align_center_text)
                textAlign = "TEXT_CENTER"
                etText.gravity = Gravity.CENTER
            } else if (countAlign == 2) {
                ivAlign.setImageResource(R.drawable.ic_align_right_text)
                textAlign = "TEXT_RIGHT"
                etText.gravity = Gravity.END
            } else if (countAlign == 3) {
                ivAlign.setImageResource(R.drawable.ic_align_left_text)
                textAlign = "TEXT_LEFT"
                etText.gravity = Gravity.START
                countAlign = 0
            }
        }

        // The color panel and the font list are exclusive. Opening one hides the other.
        rlColor.tapAndCheckInternet {
            selectColor()
            llTextColor.visibility = View.VISIBLE
            rvTextFont.visibility = View.GONE
        }

        rlFont.tapAndCheckInternet {
            selectFont()
            rvTextFont.visibility = View.VISIBLE
            llTextColor.visibility = View.GONE
        }

        // The counter is incremented before styling. From 0 the taps give 1, 2 and 3, and 3
        // applies the transparent style and then resets to 0.
        rlBG.tapAndCheckInternet {
            countBG++
            setTextColorAndBackground(countBG)

            if (countBG == 3) {
                countBG = 0
            }
        }

        return view
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView(view: View) {
        rlBack = view.findViewById(R.id.rl_back)
        rlRoot = view.findViewById(R.id.rl_root_text)
        tvFinish = view.findViewById(R.id.tv_finish)
        rlAlign = view.findViewById(R.id.rl_align_text)
        ivAlign = view.findViewById(R.id.iv_align)
        rlColor = view.findViewById(R.id.rl_color_text)
        ivColor = view.findViewById(R.id.iv_color)
        rlFont = view.findViewById(R.id.rl_font_text)
        ivFont = view.findViewById(R.id.iv_font)
        rlBG = view.findViewById(R.id.rl_bg_text)
        ivBG = view.findViewById(R.id.iv_bg)
        etText = view.findViewById(R.id.et_text)
        llTextColor = view.findViewById(R.id.ll_text_color)
        rvTextColor = view.findViewById(R.id.rv_text_color)
        rvTextFont = view.findViewById(R.id.rv_text_font)
    }

    /**
     * The bitmap has the field's current size, so the field must already be laid out, because
     * createBitmap throws on a zero width or height. Only the background drawable is drawn into
     * it, not the typed text.
     */
    private fun getBitmapFromEditText(editText: EditText): Bitmap {

        // Lấy drawable của EditText (có bao gồm background)
        val drawable: Drawable? = editText.background

        // Tạo một Bitmap có kích thước của EditText
        val bitmap =
            Bitmap.createBitmap(editText.width, editText.height, Bitmap.Config.ARGB_8888)

        // Tạo một Canvas từ Bitmap
        val canvas = Canvas(bitmap)

        // Vẽ nền của EditText (nếu có) vào Bitmap
        drawable?.let {
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }

        return bitmap
    }

    /**
     * The keyboard is hidden while the field still has a window token, before dismiss removes the
     * window.
     */
    private fun onBackCreateText(etText: EditText) {
        hideKeyboard(etText)
        onBackText()
        dismiss()
    }

    /**
     * Saves the rendered background, hides the keyboard, adjusts the colors for style 2 and
     * reports the result. The dialog is dismissed even when nothing is reported.
     */
    private fun onFinishCreateText(etText: EditText) {
        val path: String?
        EventTracking.logEvent(mContext, "create_emoji_text_finish")
        // The file name includes the current time, so saves made at different times get different
        // names.
        val pathBG = "bg_text_${getCurrentTimeAsString()}"
        val resultBitmap = getBitmapFromEditText(etText)
        path = if (resultBitmap != null) {
            FileUtils.saveStickerToCacheDir(mContext, resultBitmap, pathBG)
        } else null
        hideKeyboard(etText)

        // In state 2 the background was drawn in the text color. The callback therefore gets that
        // color as background and the text color shown on it (dark on white, else white).
        if (countBG == 2) {
            idColorBackground = idTextColor
            idTextColor = etText.currentTextColor
        }

        // If the cache save returns null, onFinish is skipped and the dialog still closes.
        if (path != null) {
            onFinish(etText.text.toString(), idTextColor, idFont, textAlign, path)
        }
        dismiss()
    }

    /**
     * Applies a background style to the field. 1 tints the border drawable with the chosen
     * background color. 2 tints it with the text color. 3 uses the transparent drawable. Any other
     * value, including 0, leaves the field unchanged.
     */
    private fun setTextColorAndBackground(countBG: Int) {
        if (countBG == 1) {
            etText.background = setDrawableColorFilter(
                mContext,
                idColorBackground,
                R.drawable.sticker_border_color_background
            )
            etText.setTextColor(idTextColor)
            typeBG = "TYPE_BACKGROUND1"
            selectBackground()
        } else if (countBG == 2) {
            etText.background = setDrawableColorFilter(
                mContext,
                idTextColor,
                R.drawable.sticker_border_color_background
            )
            // Keeps the text readable on a background tinted with the text color. For example,
            // white text gives a white background with color_101828 text, and red text gives a red
            // background with white text.
            etText.setTextColor(
                if (idTextColor == mContext.resources.getColor(R.color.white)) {
                    mContext.resources.getColor(R.color.color_101828)
                } else {
                    mContext.resources.getColor(R.color.white)
                }
            )
            typeBG = "TYPE_BACKGROUND2"
            selectBackground()
        } else if (countBG == 3) {
            etText.background = setDrawableColorFilter(
                mContext,
                0,
                R.drawable.sticker_border_transparent_background
            )
            etText.setTextColor(idTextColor)
            typeBG = "TYPE_DEFAULT"
            notSelectBackground()
        }
    }

    // Slides the text field right by half the screen width
    private fun moveViewToRightEdge() {
        val translationX =
            (resources.displayMetrics.widthPixels / 2).toFloat()

        etText.animate()
            .translationX(translationX)
            .start()
    }

    /**
     * Sets all three option buttons and their icons to the not-selected look.
     */
    private fun selectAlign() {
        rlColor.setBackgroundResource(R.drawable.bg_not_select_option_text)
        rlFont.setBackgroundResource(R.drawable.bg_not_select_option_text)
        rlBG.setBackgroundResource(R.drawable.bg_not_select_option_text)
        ivColor.setImageResource(R.drawable.ic_color_text_not_select)
        ivFont.setImageResource(R.drawable.ic_font_text_not_select)
        ivBG.setImageResource(R.drawable.ic_choose_bg_text_not_select)
    }

    /**
     * Highlights only the color icon. The font and background icons switch to not selected.
     */
    private fun selectColor() {
        ivColor.setImageResource(R.drawable.ic_color_text_select)
        ivFont.setImageResource(R.drawable.ic_font_text_not_select)
        ivBG.setImageResource(R.drawable.ic_choose_bg_text_not_select)
    }

    /**
     * Highlights only the font icon, mirroring selectColor.
     */
    private fun selectFont() {
        ivColor.setImageResource(R.drawable.ic_color_text_not_select)
        ivFont.setImageResource(R.drawable.ic_font_text_select)
        ivBG.setImageResource(R.drawable.ic_choose_bg_text_not_select)
    }

    /**
     * Called for background styles 1 and 2. Style 3 calls notSelectBackground instead.
     */
    private fun selectBackground() {
        ivBG.setImageResource(R.drawable.ic_choose_bg_text_select)
    }

    private fun notSelectBackground() {
        ivBG.setImageResource(R.drawable.ic_choose_bg_text_not_select)
    }

    private fun showKeyboard(editText: EditText) {
        val imm =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks the input method to show the keyboard as an implicit request, not a
        // forced one.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard(editText: EditText) {
        val imm =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding uses the field's window token, which is only available while the field is
        // attached to the dialog's window.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
