/*
 * The icon kind of ImageSticker. Its class matters because StickerView.addSticker scales
 * DrawableSticker to half the fitting size, and newInstance keeps the type across copies.
 */
package com.zenneza.diyemoji.emojisticker.utils.custom_sticker;

import android.graphics.drawable.Drawable;

/** An icon part; drawablePath is its asset path. */
public class DrawableSticker extends ImageSticker {
    public DrawableSticker(Drawable drawable, String drawablePath) {
        super(drawable, drawablePath);
    }

    @Override
    protected Sticker newInstance() {
        return new DrawableSticker(getDrawable(), getDrawablePath());
    }
}
