package com.zenneza.diyemoji.emojisticker.utils.custom_sticker;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/** An icon part; drawablePath is its asset path. */
public class DrawableSticker extends ImageSticker {
    public DrawableSticker(@Nullable Drawable drawable, String drawablePath) {
        super(drawable, drawablePath);
    }

    @Override
    protected Sticker newInstance() {
        return new DrawableSticker(getDrawable(), getDrawablePath());
    }
}
