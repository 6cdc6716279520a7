/*
 * A sticker kind that behaves exactly like ImageSticker but keeps its own class. Copies made
 * through newInstance therefore stay DrawSticker and can be told apart from icon parts by type.
 */
package com.zenneza.diyemoji.emojisticker.utils.custom_sticker;

import android.graphics.drawable.Drawable;

/** A finger drawing, saved as an image file at drawablePath (not a DrawableSticker: the JSON tells them apart). */
public class DrawSticker extends ImageSticker {
    public DrawSticker(Drawable drawable, String drawablePath) {
        super(drawable, drawablePath);
    }

    @Override
    protected Sticker newInstance() {
        return new DrawSticker(getDrawable(), getDrawablePath());
    }
}
