/*
 * Draws a text sticker: a StaticLayout of the text, centred in a box and drawn over the background
 * drawable when there is one. resizeText sizes the box and the text. With a usable background, the
 * box takes the drawable's pixel size and a binary search picks the largest text size that fits.
 * Without one, the text size is fixed and the box wraps the layout. getWidth, getHeight and
 * drawContent lay out lazily on first use, but the setters only store values, so callers must call
 * resizeText after changing text, typeface or alignment.
 */
package com.zenneza.diyemoji.emojisticker.utils.custom_sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text drawn over the background image saved by the text dialog (drawablePath). With a background
 * the box is the image's size and the text is fitted into it; without one the box follows the text.
 */
public class TextSticker extends Sticker {
    private final Context context;
    private final Drawable background;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setText maps null to "".
     */
    private String text = "";
    private int textColor = Color.BLACK;
    /**
     * Stored and copied by newInstance, while makeLayout reads only textAlign.
     */
    private String textCheckAlign = "TEXT_LEFT";
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_NORMAL;
    private int idTypeFace;
    private Typeface typeface = Typeface.DEFAULT;
    /**
     * Null until the first resizeText, which is how the getters and drawContent detect that no
     * layout has been made yet.
     */
    private StaticLayout layout;
    private int width = 1;
    private int height = 1;

    public TextSticker(Context context, Drawable background, String drawablePath) {
        super(drawablePath);
        this.context = context;
        this.background = background;
    }

    /** Lays the text out again after its text, font or alignment changed. */
    public void resizeText() {
        // Converts the dp constants below (24, 300 and 8) to pixels.
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTypeface(typeface);
        boolean fixedBox = background != null && pixelWidth(background) > 0 && pixelHeight(background) > 0;
        if (fixedBox) {
            width = pixelWidth(background);
            height = pixelHeight(background);
            // The padding is the smaller of 8dp and a sixth of the box's shorter side. For
            // example, a 60x60 background at density 3 gives min(24, 10) = 10, leaving 40x40 for
            // text.
            int pad = padding(density);
            // The floor of 1 keeps the layout width positive even when the padding uses up the
            // whole box.
            int availW = Math.max(1, width - 2 * pad), availH = Math.max(1, height - 2 * pad);
            // If even 4px text overflows, lo never moves and 4px is used.
            float lo = 4, hi = Math.max(lo, availH);
            // Twelve halvings shrink the range by 4096, so a 400px range ends under 0.1px wide.
            for (int i = 0; i < 12; i++) {
                float mid = (lo + hi) / 2;
                paint.setTextSize(mid);
                // Lines wrap at availW, so only the height decides whether a size fits.
                if (makeLayout(availW).getHeight() <= availH) lo = mid; else hi = mid;
            }
            // The last probe may have used an overflowing mid, so the layout is rebuilt at lo, the
            // largest size known to fit.
            paint.setTextSize(lo);
            layout = makeLayout(availW);
        } else {
            paint.setTextSize(24 * density);
            int maxW = (int) (300 * density);
            // This is the width the text needs without wrapping, capped at 300dp so longer text
            // wraps. The floor of 1 keeps empty text valid.
            int textW = (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint));
            layout = makeLayout(Math.max(1, Math.min(textW, maxW)));
            int pad = (int) (8 * density);
            // For example, at density 2 a 200x48 layout gives a 232x80 box.
            width = layout.getWidth() + 2 * pad;
            height = layout.getHeight() + 2 * pad;
        }
    }

    private int padding(float density) {
        return (int) Math.min(8 * density, Math.min(width, height) / 6f);
    }

    @SuppressWarnings("deprecation")
    private StaticLayout makeLayout(int w) {
        // Uses a line spacing multiplier of 1, no extra spacing and no font padding.
        return new StaticLayout(text, paint, w, textAlign, 1f, 0f, false);
    }

    @Override
    public Drawable getDrawable() {
        return background;
    }

    @Override
    public int getWidth() {
        if (layout == null) resizeText();
        return width;
    }

    @Override
    public int getHeight() {
        if (layout == null) resizeText();
        return height;
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (layout == null) resizeText();
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        // The colour is applied at draw time, so setTextColor takes effect without calling
        // resizeText.
        paint.setColor(textColor);
        canvas.save();
        // For example, a 200x100 box with a 184x40 layout translates by (8, 30).
        canvas.translate((width - layout.getWidth()) / 2f, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    protected Sticker newInstance() {
        // The copy shares this Context and the same background Drawable instance.
        TextSticker s = new TextSticker(context, background, getDrawablePath());
        s.text = text;
        s.textColor = textColor;
        s.textCheckAlign = textCheckAlign;
        s.textAlign = textAlign;
        s.idTypeFace = idTypeFace;
        s.typeface = typeface;
        // Lays the copy out now, so it reports its size straight away.
        s.resizeText();
        return s;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getTextCheckAlign() {
        return textCheckAlign;
    }

    public void setTextCheckAlign(String textCheckAlign) {
        this.textCheckAlign = textCheckAlign;
    }

    public Layout.Alignment getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Layout.Alignment textAlign) {
        this.textAlign = textAlign;
    }

    public int getIdTypeFace() {
        return idTypeFace;
    }

    public void setIdTypeFace(int idTypeFace) {
        this.idTypeFace = idTypeFace;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
