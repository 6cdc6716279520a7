/*
 * Records finger strokes as paths, each with its own Paint, and renders them into an offscreen
 * bitmap that onDraw copies to the screen. Every change (touch, undo, redo, clear or resize) goes
 * through redraw. redraw wipes the bitmap and replays all strokes in order, so an eraser stroke
 * clears only what was drawn before it, and undoing it brings those pixels back. Undo moves the
 * last stroke onto redoStack, and any new stroke empties that stack. exportDrawing crops the
 * bitmap to the bounds of the non-eraser strokes.
 */
package com.zenneza.diyemoji.emojisticker.utils.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/** Finger drawing with a pen (brush 0) or an eraser (brush 4), with undo and redo of whole strokes. */
public class DrawingView extends View {
    public static final int BRUSH_PEN = 0;
    /**
     * newPaint treats any brush other than BRUSH_ERASER as a coloured pen.
     */
    public static final int BRUSH_ERASER = 4;

    /** Colour, size (0..1 of the size range) and brush of the next stroke. */
    public static class BrushSettings {
        private int color = Color.WHITE;
        /**
         * Kept in 0..1. newPaint maps it to a stroke width from 2dp to 40dp.
         */
        private float selectedBrushSize;
        private int selectedBrush = BRUSH_PEN;

        public void setColor(int color) {
            this.color = color;
        }

        public void setSelectedBrushSize(float size) {
            // Clamps the size, so for example 1.5 becomes 1 and -0.2 becomes 0.
            selectedBrushSize = Math.max(0f, Math.min(1f, size));
        }

        public void setSelectedBrush(int brush) {
            selectedBrush = brush;
        }
    }

    private static class Stroke {
        final Path path = new Path();
        /**
         * Built once at touch-down, so later brush changes never alter strokes already drawn.
         */
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final BrushSettings brushSettings = new BrushSettings();
    /**
     * Kept in drawing order, and the last entry is the one undo removes.
     */
    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final Deque<Stroke> redoStack = new ArrayDeque<>();
    /**
     * The stroke under the finger. It is null between gestures, and ACTION_MOVE is ignored while
     * it is null.
     */
    private Stroke current;
    /**
     * Sized to the view. It stays null until onSizeChanged receives a positive size.
     */
    private Bitmap layer;
    private Canvas layerCanvas;
    /**
     * Set on touch-down and otherwise changed only by clear and setHasDrawing. undo leaves it as
     * it is.
     */
    private boolean hasDrawing;
    private boolean undoAndRedoEnable = true;
    private float lastX, lastY;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrushSettings getBrushSettings() {
        return brushSettings;
    }

    public boolean isUndoStackEmpty() {
        return strokes.isEmpty();
    }

    public boolean isRedoStackEmpty() {
        return redoStack.isEmpty();
    }

    public void undo() {
        if (!undoAndRedoEnable || strokes.isEmpty()) return;
        // Popping from the end and pushing onto the stack lets redo restore strokes in reverse
        // order of their undo.
        redoStack.push(strokes.remove(strokes.size() - 1));
        redraw();
    }

    public void redo() {
        if (!undoAndRedoEnable || redoStack.isEmpty()) return;
        strokes.add(redoStack.pop());
        redraw();
    }

    public void clear() {
        strokes.clear();
        redoStack.clear();
        // Dropping current means the moves of a gesture in progress are ignored until the next
        // ACTION_DOWN.
        current = null;
        hasDrawing = false;
        redraw();
    }

    public void setUndoAndRedoEnable(boolean enable) {
        undoAndRedoEnable = enable;
    }

    public void setHasDrawing(boolean hasDrawing) {
        this.hasDrawing = hasDrawing;
    }

    /** The drawn part of the canvas, cropped to the pen strokes; null when nothing is drawn. */
    public Bitmap exportDrawing() {
        if (!hasDrawing || layer == null) return null;
        RectF bounds = new RectF();
        RectF b = new RectF();
        for (Stroke s : strokes) {
            // Strokes with an xfermode are eraser strokes. They add no visible pixels, so they
            // don't widen the crop.
            if (s.paint.getXfermode() != null) continue;
            // Path bounds ignore stroke width, so they are grown by half the width. For example,
            // path x 10..50 with width 20 becomes 0..60.
            s.path.computeBounds(b, true);
            float half = s.paint.getStrokeWidth() / 2;
            b.inset(-half, -half);
            // RectF.union takes the first non-empty bounds in place of the empty starting
            // rectangle.
            bounds.union(b);
        }
        Rect crop = new Rect();
        bounds.roundOut(crop);
        // intersect clips crop to the bitmap in place. The result is null when there is no pen
        // stroke or the strokes lie outside the view.
        if (crop.isEmpty() || !crop.intersect(0, 0, layer.getWidth(), layer.getHeight())) return null;
        return Bitmap.createBitmap(layer, crop.left, crop.top, crop.width(), crop.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        // A new layer is made on each resize, and redraw replays the strokes at their stored
        // coordinates.
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
        redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) canvas.drawBitmap(layer, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The paint is taken from the brush settings at this moment.
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                // The 0.1px segment lets a tap with no moves still leave a round-capped dot.
                current.path.lineTo(x + 0.1f, y);
                strokes.add(current);
                // A new stroke discards the redo history.
                redoStack.clear();
                hasDrawing = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return false;
                // The previous point is the control point and the midpoint is the end. For
                // example, last (0,0) and now (10,4) gives a curve ending at (5,2), which smooths
                // the line.
                current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) current.path.lineTo(x, y);
                current = null;
                break;
            default:
                // Other actions, such as extra pointers, are consumed without redrawing or
                // updating lastX and lastY.
                return true;
        }
        // Kept as the control point for the next ACTION_MOVE.
        lastX = x;
        lastY = y;
        redraw();
        return true;
    }

    private Paint newPaint() {
        float density = getResources().getDisplayMetrics().density;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        // For example, a size of 0.5 at density 2 gives (2 + 19) * 2 = 42px.
        p.setStrokeWidth((2 + 38 * brushSettings.selectedBrushSize) * density);
        if (brushSettings.selectedBrush == BRUSH_ERASER) {
            // CLEAR turns covered layer pixels transparent, so no colour is set.
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            p.setColor(brushSettings.color);
        }
        return p;
    }

    private void redraw() {
        if (layer != null) {
            // A full replay keeps eraser strokes acting only on strokes drawn before them.
            layer.eraseColor(Color.TRANSPARENT);
            for (Stroke s : strokes) layerCanvas.drawPath(s.path, s.paint);
        }
        invalidate();
    }
}
