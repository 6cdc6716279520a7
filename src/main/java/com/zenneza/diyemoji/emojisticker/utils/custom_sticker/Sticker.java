/*
 * Base of every canvas layer. A subclass supplies its content size and its drawing in local
 * coordinates, and this class places that content on the view through one Matrix, which
 * StickerView edits for drag, zoom, rotate and flip. Hit tests and the selection frame map between
 * local and view coordinates through the same matrix or its inverse. copy() builds a fresh
 * subclass instance through newInstance, then copies the matrix values and every flag, and
 * StickerView's undo snapshots are built from these copies.
 */
package com.zenneza.diyemoji.emojisticker.utils.custom_sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** One layer of the emoji canvas: content drawn in its own box (0,0,width,height) through a matrix. */
public abstract class Sticker {
    /**
     * Final and changed in place. getMatrix hands out this same object, so edits made through it
     * take effect without calling setMatrix.
     */
    private final Matrix matrix = new Matrix();
    private String drawablePath;
    /**
     * The flip flags only record state for callers; the mirroring itself lives in the matrix.
     */
    private boolean flippedHorizontally;
    private boolean flippedVertically;
    private boolean hide;
    private boolean lock;
    /** Tab and icon index the sticker came from; -1 for text and drawing stickers. */
    private int pagerSelect = -1;
    private int posSelect = -1;

    protected Sticker(String drawablePath) {
        this.drawablePath = drawablePath;
    }

    public abstract Drawable getDrawable();

    /** A bitmap's size in pixels: createFromPath's drawables have no Resources, so their intrinsic size is scaled by the density. */
    static int pixelWidth(Drawable d) {
        // A BitmapDrawable with no bitmap, or any other drawable, falls back to the intrinsic
        // size, which is -1 when there is none; ImageSticker raises that to 1.
        Bitmap bitmap = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        return bitmap != null ? bitmap.getWidth() : d.getIntrinsicWidth();
    }

    static int pixelHeight(Drawable d) {
        Bitmap bitmap = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        return bitmap != null ? bitmap.getHeight() : d.getIntrinsicHeight();
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content in the sticker's own box, without the matrix. */
    public abstract void drawContent(Canvas canvas);

    /** A new sticker of the same kind and content; the base fields are copied by {@link #copy()}. */
    protected abstract Sticker newInstance();

    /**
     * save, concat and restore keep this sticker's matrix out of the canvas state, so the next
     * sticker draws with the view's own transform.
     */
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    public Sticker copy() {
        Sticker s = newInstance();
        // setMatrix copies the values with Matrix.set, so the copy and the original move
        // independently afterwards.
        s.setMatrix(matrix);
        s.drawablePath = drawablePath;
        s.flippedHorizontally = flippedHorizontally;
        s.flippedVertically = flippedVertically;
        s.hide = hide;
        s.lock = lock;
        s.pagerSelect = pagerSelect;
        s.posSelect = posSelect;
        return s;
    }

    /** The four corners in view coordinates: x0,y0 (top-left), x1,y1, x2,y2, x3,y3 (bottom-right). */
    public float[] getMappedBoundPoints() {
        // Points come in x,y pairs for (0,0), (w,0), (0,h) and (w,h). For example, a 100x50
        // sticker under a 2x scale maps to (0,0), (200,0), (0,100) and (200,100).
        float[] pts = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    public PointF getMappedCenterPoint() {
        // The centre of the local box carried through the matrix, so it follows moves, scaling,
        // rotation and flips.
        float[] pts = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(pts);
        return new PointF(pts[0], pts[1]);
    }

    /**
     * Maps the touch back into the sticker's own box instead of testing the rotated outline, so
     * rotated and flipped stickers are hit exactly. A matrix that cannot be inverted, such as zero
     * scale, never matches. For example, with scale 2 and translate (10,10), a touch at (30,20)
     * maps to (10,5), which lies inside a 100x50 box. RectF.contains leaves the right and bottom
     * edges outside.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] pts = {x, y};
        inverse.mapPoints(pts);
        return new RectF(0, 0, getWidth(), getHeight()).contains(pts[0], pts[1]);
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /** null resets to the identity. */
    public void setMatrix(Matrix m) {
        if (m == null) matrix.reset(); else matrix.set(m);
    }

    public String getDrawablePath() {
        return drawablePath;
    }

    public void setDrawablePath(String drawablePath) {
        this.drawablePath = drawablePath;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flippedHorizontally) {
        this.flippedHorizontally = flippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public void setFlippedVertically(boolean flippedVertically) {
        this.flippedVertically = flippedVertically;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public int getPagerSelect() {
        return pagerSelect;
    }

    public void setPagerSelect(int pagerSelect) {
        this.pagerSelect = pagerSelect;
    }

    public int getPosSelect() {
        return posSelect;
    }

    public void setPosSelect(int posSelect) {
        this.posSelect = posSelect;
    }
}
