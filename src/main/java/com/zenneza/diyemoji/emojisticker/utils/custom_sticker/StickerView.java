/*
 * Holds the sticker list and the undo history, draws the stickers over the FrameLayout's children,
 * and turns touches into selection, drag and pinch changes on the selected sticker's matrix. A
 * touch-down picks the topmost visible sticker under the finger and saves its matrix. Each move
 * rebuilds the matrix from that saved copy, and the end of the gesture either records a snapshot
 * through commitChange or counts as a tap. Each snapshot is a full list of copies. undo drops the
 * newest snapshot and restores copies of the one before, so after each commit the last entry
 * equals the live canvas. The listener hears of adds, taps, gesture ends and the results of each
 * undo.
 */
package com.zenneza.diyemoji.emojisticker.utils.custom_sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji canvas: stickers drawn in list order (last on top). One finger moves the touched
 * sticker, two fingers zoom and rotate it; locked stickers can be selected but don't move.
 * Every change records a snapshot (deep copies of all stickers) in the undo history.
 */
public class StickerView extends FrameLayout {

    /**
     * The view checks for a null listener before every call, so any callback may go unheard until
     * a listener is set.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        /** A touch or tap left no sticker selected. */
        void onStickerHideOptionIcon();

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        /** An undo took stickers away; result holds those whose icon (pagerSelect, posSelect) is no longer on the canvas. */
        void onUndoDeleteSticker(List<Sticker> result);

        /** An undo changed or brought back stickers; result is the whole canvas after it. */
        void onUndoUpdateSticker(List<Sticker> result);

        /** An undo left the canvas empty. */
        void onUndoDeleteAll();

        void onReplaceSticker(Sticker sticker);
    }

    /**
     * Gesture states: DRAG starts when one finger goes down on a sticker, ZOOM when a second
     * finger joins, and NONE once the gesture has finished.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;

    private final ArrayList<Sticker> stickers = new ArrayList<>();
    /**
     * Each entry is a full list of sticker copies. The last entry is the state undo steps back
     * from, so it must match the canvas after every commit.
     */
    private final ArrayList<List<Sticker>> undoList = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The selected sticker's matrix at the start of the gesture. Every move builds its matrix from
     * this afresh, so rounding does not build up across events.
     */
    private final Matrix downMatrix = new Matrix();
    private final PointF midPoint = new PointF();
    /**
     * How far in pixels a finger may drift before a press becomes a drag instead of a tap.
     */
    private final int touchSlop;
    private OnStickerOperationListener listener;
    private Sticker currentSticker;
    private boolean locked;
    private boolean constrained;
    private int mode = NONE;
    /**
     * Set once a drag passes touchSlop or a zoom step runs. At the end of the gesture it decides
     * between taking a snapshot and treating the gesture as a tap.
     */
    private boolean moved;
    private float downX, downY, oldDistance, oldRotation;
    /**
     * The last tapped sticker and the event time of that tap, used to detect double taps.
     */
    private Sticker lastClicked;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        // A stroke of 2 dp converted with the display density, which is 4 px on a density-2
        // screen.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker centred (icons at half the canvas, text and drawings at most its size) and selects it. */
    public void addSticker(Sticker sticker) {
        // Before layout the view size is 0, so the sticker keeps its own matrix. Otherwise any
        // matrix it had is replaced.
        if (getWidth() > 0 && getHeight() > 0) {
            // Example: a 1000x800 view and a 200x100 sticker give fit = min(5, 8) = 5. An icon
            // gets scale 2.5 and becomes 500x250 at (250,275). Text or a drawing gets min(1, 5) =
            // 1 and stays 200x100 at (400,350).
            float fit = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight());
            float scale = sticker instanceof DrawableSticker ? fit / 2 : Math.min(1f, fit);
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            m.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
            sticker.setMatrix(m);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        // commitChange runs before onStickerAdded, so the listener already finds the new snapshot
        // in getUndoList.
        commitChange();
        if (listener != null) listener.onStickerAdded(sticker);
    }

    public void removeCurrentSticker() {
        Sticker removed = currentSticker;
        // Nothing is recorded when there is no selection or the selected sticker is no longer in
        // the list.
        if (removed == null || !stickers.remove(removed)) return;
        currentSticker = null;
        commitChange();
        if (listener != null) listener.onStickerDeleted(removed);
    }

    /** direction 1 flips left-right, 2 top-bottom. */
    public void flipCurrentSticker(int direction) {
        Sticker s = currentSticker;
        if (s == null) return;
        boolean horizontal = direction == 1;
        // preScale about the local centre mirrors the content inside its own box, so the sticker
        // flips in place without moving. Direction 1 scales x by -1, and any other value flips
        // top-bottom.
        s.getMatrix().preScale(horizontal ? -1 : 1, horizontal ? 1 : -1, s.getWidth() / 2f, s.getHeight() / 2f);
        if (horizontal) s.setFlippedHorizontally(!s.isFlippedHorizontally());
        else s.setFlippedVertically(!s.isFlippedVertically());
        commitChange();
        if (listener != null) listener.onStickerFlipped(s);
    }

    public boolean isLockCurrent() {
        return currentSticker != null && currentSticker.isLock();
    }

    public void setLockedCurrent(boolean lock) {
        if (currentSticker == null) return;
        currentSticker.setLock(lock);
        commitChange();
    }

    /** Selects a sticker from outside (the layers sheet), as a tap on it would. */
    public void selectSticker(Sticker sticker) {
        // No snapshot is taken, because selection is not part of the undo state. The sticker need
        // not be in the list; dispatchDraw frames it only if it is.
        currentSticker = sticker;
        invalidate();
        if (listener != null) listener.onStickerClicked(sticker);
    }

    /** Records a snapshot and redraws, after the stickers were changed from outside (hide, lock, order). */
    public void commitChange() {
        // The copies are deep, so later edits to the live stickers' matrices cannot reach back
        // into the history.
        ArrayList<Sticker> snapshot = new ArrayList<>();
        for (Sticker s : stickers) snapshot.add(s.copy());
        undoList.add(snapshot);
        invalidate();
    }

    /** Goes back to the previous snapshot (or an empty canvas). */
    public void undo() {
        // With an empty history the call does nothing at all, not even a listener call.
        if (undoList.isEmpty()) return;
        List<Sticker> before = new ArrayList<>(stickers);
        // The newest snapshot equals the current canvas, so it is dropped and the one before
        // becomes the target. Copies of that target are restored, so later edits leave the history
        // entry untouched.
        undoList.remove(undoList.size() - 1);
        stickers.clear();
        if (!undoList.isEmpty()) {
            for (Sticker s : undoList.get(undoList.size() - 1)) stickers.add(s.copy());
        }
        // The selection is cleared because the old selected object is not among the restored
        // copies.
        currentSticker = null;
        invalidate();
        if (listener == null) return;
        if (stickers.isEmpty()) {
            listener.onUndoDeleteAll();
        } else if (stickers.size() < before.size()) {
            List<Sticker> gone = new ArrayList<>();
            for (Sticker b : before) {
                boolean left = false;
                for (Sticker s : stickers) {
                    left |= s.getPagerSelect() == b.getPagerSelect() && s.getPosSelect() == b.getPosSelect();
                }
                if (!left) gone.add(b);
            }
            listener.onUndoDeleteSticker(gone);
        } else {
            // The same or a larger count covers moves, flips, locks and re-added stickers. The
            // listener gets a copy of the list, not the live one.
            listener.onUndoUpdateSticker(new ArrayList<>(stickers));
        }
    }

    /**
     * The live list. Callers that reorder or change it must call commitChange to record the change
     * and redraw.
     */
    public List<Sticker> getStickers() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** May be called off the main thread (loading a draft). */
    public void setStickers(List<Sticker> list) {
        // No snapshot is taken, so the undo history stays as it was. postInvalidate is used
        // because, unlike invalidate, it may be called off the main thread.
        stickers.clear();
        stickers.addAll(list);
        currentSticker = null;
        postInvalidate();
    }

    /**
     * The live history, returned as is, not a copy.
     */
    public List<List<Sticker>> getUndoList() {
        return undoList;
    }

    public void setListUndo(List<? extends List<Sticker>> list) {
        undoList.clear();
        // Each inner list is copied, but the stickers inside are the same objects as in the
        // caller's lists.
        for (List<Sticker> l : list) undoList.add(new ArrayList<>(l));
    }

    /** Deselects, and tells the listener that no sticker is selected. */
    public void hideSelect() {
        unSelectStickerCurrent();
        if (listener != null) listener.onStickerHideOptionIcon();
    }

    public void unSelectStickerCurrent() {
        currentSticker = null;
        invalidate();
    }

    /** Locks the whole view against touches. */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Keeps the centre of a moved sticker inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** The visible stickers, without the selection frame. */
    public Bitmap createBitmap() {
        // The bitmap is sized to the view and is at least 1x1 before layout. Only the sticker list
        // is drawn, so hidden stickers and the FrameLayout's children are left out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Sticker s : new ArrayList<>(stickers)) {
            if (!s.isHide()) s.draw(canvas);
        }
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers always sit above any child views.
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) {
            if (!s.isHide()) s.draw(canvas);
        }
        Sticker s = currentSticker;
        // The frame is skipped when the selection is hidden or no longer in the list. The four
        // lines join top-left to top-right, top-left to bottom-left, top-right to bottom-right and
        // bottom-left to bottom-right, so the outline follows any rotation.
        if (s != null && !s.isHide() && stickers.contains(s)) {
            float[] p = s.getMappedBoundPoints();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass to the views underneath.
        if (locked) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                Sticker hit = null;
                // The search runs from the end because later stickers are drawn on top, and hidden
                // stickers cannot be hit.
                for (int i = stickers.size() - 1; i >= 0 && hit == null; i--) {
                    Sticker s = stickers.get(i);
                    if (!s.isHide() && s.contains(event.getX(), event.getY())) hit = s;
                }
                currentSticker = hit;
                invalidate();
                if (hit == null) {
                    if (listener != null) listener.onStickerHideOptionIcon();
                    // Returning false on an empty spot ends this gesture for the view, so later
                    // events of this touch are not delivered here.
                    return false;
                }
                mode = DRAG;
                moved = false;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(hit.getMatrix());
                if (listener != null) listener.onStickerTouchedDown(hit);
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a zoom; a third finger is ignored. downMatrix is
                // taken again from the current matrix, so the zoom starts from wherever the drag
                // left the sticker.
                if (currentSticker != null && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    oldDistance = distance(event);
                    oldRotation = rotation(event);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(currentSticker.getMatrix());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Locked stickers stay selectable, but every move is ignored. moved stays false,
                // so lifting the finger counts as a tap.
                if (currentSticker == null || currentSticker.isLock()) break;
                if (mode == DRAG) {
                    float dx = event.getX() - downX, dy = event.getY() - downY;
                    // Example: with a touchSlop of 16 px, a drift of (9,12) is 15 px and does
                    // nothing. Once the slop is passed, dx and dy are measured from the press
                    // point, so the sticker jumps to catch up with the finger.
                    if (!moved && Math.hypot(dx, dy) < touchSlop) break;
                    moved = true;
                    Matrix m = new Matrix(downMatrix);
                    m.postTranslate(dx, dy);
                    currentSticker.setMatrix(m);
                    if (constrained) constrain(currentSticker);
                    invalidate();
                } else if (mode == ZOOM && event.getPointerCount() >= 2 && oldDistance > 1) {
                    moved = true;
                    float scale = distance(event) / oldDistance;
                    Matrix m = new Matrix(downMatrix);
                    // Scale and rotation both pivot on the midpoint fixed at the second finger's
                    // down, so the two-finger motion itself never moves the sticker across the
                    // canvas.
                    m.postScale(scale, scale, midPoint.x, midPoint.y);
                    m.postRotate(rotation(event) - oldRotation, midPoint.x, midPoint.y);
                    currentSticker.setMatrix(m);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either zoom finger ends the gesture and sets mode to NONE, so the
                // remaining finger does not resume a drag.
                if (mode == ZOOM) finishGesture(event.getEventTime());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel finishes like a lift, so a moved sticker is still recorded.
                finishGesture(event.getEventTime());
                break;
        }
        return true;
    }

    private void finishGesture(long time) {
        Sticker s = currentSticker;
        int finished = mode;
        mode = NONE;
        // A finished mode of NONE means the gesture has already ended, for example at the
        // pointer-up of a zoom, so the final up must not count a second time.
        if (s == null || finished == NONE) return;
        if (moved) {
            moved = false;
            commitChange();
            if (listener == null) return;
            if (finished == DRAG) listener.onStickerDragFinished(s);
            else listener.onStickerZoomFinished(s);
        } else if (finished == DRAG && listener != null) {
            // Only an unmoved one-finger press counts as a tap; a zoom that changed nothing
            // reports nothing.
            listener.onStickerClicked(s);
            // A second tap on the same sticker within the system double-tap timeout also fires
            // onStickerDoubleTapped, after onStickerClicked. Taps are timed by event time.
            if (s == lastClicked && time - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                listener.onStickerDoubleTapped(s);
            }
            lastClicked = s;
            lastClickTime = time;
        }
    }

    private void constrain(Sticker s) {
        // Only the centre point is clamped. In a 400 px wide view, a centre dragged to x = -50 is
        // moved right by 50 onto the left edge, so half the sticker can still lie outside the
        // view.
        PointF c = s.getMappedCenterPoint();
        float x = Math.max(0, Math.min(getWidth(), c.x));
        float y = Math.max(0, Math.min(getHeight(), c.y));
        s.getMatrix().postTranslate(x - c.x, y - c.y);
    }

    private static float distance(MotionEvent e) {
        // The distance in view pixels between the first two pointers.
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float rotation(MotionEvent e) {
        // The angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180. Only
        // differences are used, and crossing ±180 between events gives a jump of 360, which is the
        // same rotation.
        return (float) Math.toDegrees(Math.atan2(e.getY(0) - e.getY(1), e.getX(0) - e.getX(1)));
    }
}
