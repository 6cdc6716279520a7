package com.zenneza.diyemoji.emojisticker.utils.custom_sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Shared body of the image stickers: a drawable shown at its intrinsic size. */
public abstract class ImageSticker extends Sticker {
    @Nullable
    private final Drawable drawable;

    protected ImageSticker(@Nullable Drawable drawable, String drawablePath) {
        super(drawablePath);
        this.drawable = drawable;
    }

    @Nullable
    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return drawable == null ? 1 : Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return drawable == null ? 1 : Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    public void drawContent(@NonNull Canvas canvas) {
        if (drawable == null) return;
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
