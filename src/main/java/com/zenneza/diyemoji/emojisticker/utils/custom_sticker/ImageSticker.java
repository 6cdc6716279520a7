/*
 * Implements size and drawing for the drawable-backed stickers and leaves only newInstance to
 * subclasses. The subclasses pass getDrawable() into their copies, so a sticker and all its copies
 * share one Drawable object.
 */
package com.zenneza.diyemoji.emojisticker.utils.custom_sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Shared body of the image stickers: a drawable shown at its bitmap's pixel size (else its intrinsic size). */
public abstract class ImageSticker extends Sticker {
    private final Drawable drawable;

    protected ImageSticker(Drawable drawable, String drawablePath) {
        super(drawablePath);
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        // A missing or zero-size drawable reports 1, so the width never reaches zero;
        // StickerView.addSticker divides by it.
        return drawable == null ? 1 : Math.max(1, pixelWidth(drawable));
    }

    @Override
    public int getHeight() {
        return drawable == null ? 1 : Math.max(1, pixelHeight(drawable));
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (drawable == null) return;
        // Bounds are set again before every draw because the drawable object is shared with
        // copies.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
