/*
 * Lets the user frame part of a bitmap in a centred box and writes that part to a file.
 * resetMatrix, run on a new picture, a new size or a new box size, sets focusRect, minScale and a
 * starting imageMatrix, and sets matrixReady. Drags and pinches then change imageMatrix, and
 * keepFocusCovered runs after each change. onDraw paints the picture, then a dimmed layer with the
 * box cut out. On save, the box is mapped back through the inverse matrix to bitmap pixels on the
 * calling thread. A worker thread then scales, optionally rounds and compresses the result, and
 * posts the outcome to the main thread.
 */
package com.nextjoy.library.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Crop view: shows a bitmap under a centred focus box (rectangle or circle) with the rest
 * dimmed. The picture can be dragged and pinched, but always covers the box.
 * {@link #saveBitmapToFile} writes the part of the picture inside the box to a new file and
 * reports it to the {@link OnBitmapSaveCompleteListener} on the main thread.
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    /**
     * Zoom limit relative to minScale, not an absolute scale: with minScale 0.5 the picture can
     * grow to 2.
     */
    private static final float MAX_SCALE_FACTOR = 4f;

    private Style focusStyle = Style.RECTANGLE;
    /**
     * Box size in px, 250dp by default; resetMatrix clips it to the view size.
     */
    private int focusWidth;
    private int focusHeight;
    /**
     * Box in view coordinates, recomputed only by resetMatrix.
     */
    private final RectF focusRect = new RectF();
    /**
     * Maps drawable intrinsic coordinates to view coordinates; it only ever scales uniformly and
     * translates, and each change is pushed with setImageMatrix.
     */
    private final Matrix imageMatrix = new Matrix();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    /**
     * Smallest scale at which the picture still covers the box; pinches cannot go below it.
     */
    private float minScale = 1f;
    private float lastX;
    private float lastY;
    /**
     * The finger whose movement drags the picture; -1 while no finger is down.
     */
    private int activePointerId = -1;
    /**
     * True only after resetMatrix had a laid-out view and a picture with positive intrinsic size;
     * touch handling and cropping both depend on it.
     */
    private boolean matrixReady;
    private OnBitmapSaveCompleteListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        /**
         * Also called when nothing was cropped, so the file may be missing or only partly written.
         */
        void onBitmapSaveError(File file);
    }

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics());
        focusWidth = defaultSize;
        focusHeight = defaultSize;
        // Black with alpha 0xAF of 0xFF, about 69% opaque.
        maskPaint.setColor(0xAF000000);
        maskPaint.setStyle(Paint.Style.FILL);
        // CLEAR erases whatever it draws over, which cuts the box shape out of the dim layer.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // Example: minScale 0.5, current 1.8 and factor 1.5 ask for 2.7, which is clamped
                // to 2.0.
                float target = Math.max(minScale, Math.min(current * factor, minScale * MAX_SCALE_FACTOR));
                // The factor is recomputed from the clamped target, 2.0 / 1.8 ≈ 1.11 above, so the
                // scale lands on the limit exactly.
                factor = target / current;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Zooming out can open a gap inside the box; the shift happens before
                // setImageMatrix, so only the corrected matrix is shown.
                keepFocusCovered();
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    /**
     * Only drawing and the save format depend on the style, so a redraw is enough.
     */
    public void setFocusStyle(Style style) {
        this.focusStyle = style;
        invalidate();
    }

    public void setFocusWidth(int width) {
        // A new box size changes minScale, so the picture is refitted and the user's pan and zoom
        // are lost.
        this.focusWidth = width;
        resetMatrix();
    }

    public void setFocusHeight(int height) {
        this.focusHeight = height;
        resetMatrix();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (imageMatrix != null) {
            // Not while the ImageView constructor sets a picture from attributes.
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    /** Centres the focus box and fits the picture so it just covers the box, centred on it. */
    private void resetMatrix() {
        int w = getWidth();
        int h = getHeight();
        Drawable d = getDrawable();
        // Before layout the view has no size; with matrixReady false, touches go to ImageView and
        // cropping gives null.
        if (w == 0 || h == 0) {
            matrixReady = false;
            return;
        }
        // Example: 250dp at density 3 is 750px, so in a 720px-wide view fw is 720.
        float fw = Math.min(focusWidth, w);
        float fh = Math.min(focusHeight, h);
        focusRect.set((w - fw) / 2f, (h - fh) / 2f, (w + fw) / 2f, (h + fh) / 2f);
        // The box is still placed, so onDraw shows the mask even without a picture.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            matrixReady = false;
            invalidate();
            return;
        }
        int bw = d.getIntrinsicWidth();
        int bh = d.getIntrinsicHeight();
        // Example: a 750x750 box and a 1000x500 bitmap give max(0.75, 1.5) = 1.5, so the height
        // just fills the box.
        minScale = Math.max(fw / bw, fh / bh);
        // Start with the whole picture on screen when that still covers the box.
        float scale = Math.max(minScale, Math.min((float) w / bw, (float) h / bh));
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        // For that case the translation is ((1080 - 1500) / 2, (1920 - 750) / 2) = (-210, 585),
        // centring the picture.
        imageMatrix.postTranslate((w - bw * scale) / 2f, (h - bh * scale) / 2f);
        matrixReady = true;
        keepFocusCovered();
        setImageMatrix(imageMatrix);
        invalidate();
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // MSCALE_X is the zoom, because the matrix is never rotated or skewed.
        return values[Matrix.MSCALE_X];
    }

    private RectF imageBounds() {
        Drawable d = getDrawable();
        // Callers check that a drawable is set before this runs.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageMatrix.mapRect(rect);
        return rect;
    }

    /** Moves the picture back so it covers the whole focus box. */
    private void keepFocusCovered() {
        if (getDrawable() == null) {
            return;
        }
        RectF bounds = imageBounds();
        float dx = 0;
        float dy = 0;
        // At scale minScale or above the picture is at least as large as the box, so per axis only
        // one side can leave a gap. Example: bounds.left 100 and focus left 80 give dx -20.
        if (bounds.left > focusRect.left) {
            dx = focusRect.left - bounds.left;
        } else if (bounds.right < focusRect.right) {
            dx = focusRect.right - bounds.right;
        }
        if (bounds.top > focusRect.top) {
            dy = focusRect.top - bounds.top;
        } else if (bounds.bottom < focusRect.bottom) {
            dy = focusRect.bottom - bounds.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!matrixReady) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event before the switch, so it can track second fingers and
        // pinch state.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                // When the dragging finger lifts, dragging moves to the remaining one, and
                // lastX/lastY are reset to it so the picture does not jump.
                if (event.getPointerId(index) == activePointerId) {
                    int other = index == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(other);
                    lastX = event.getX(other);
                    lastY = event.getY(other);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                // The tracked pointer may be absent from this event, for example after a cancel;
                // the move is then ignored.
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                // Dragging pauses during a pinch, but lastX/lastY keep updating, so the drag
                // resumes without a jump.
                if (!scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(x - lastX, y - lastY);
                    keepFocusCovered();
                    setImageMatrix(imageMatrix);
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
            default:
                break;
        }
        // Consuming every event is what keeps MOVE and UP events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The picture is drawn first with imageMatrix; the mask goes on top.
        super.onDraw(canvas);
        if (focusRect.isEmpty()) {
            return;
        }
        // The dim layer is drawn off screen with the focus shape cut out of it.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (focusStyle == Style.CIRCLE) {
            canvas.drawOval(focusRect, clearPaint);
        } else {
            canvas.drawRect(focusRect, clearPaint);
        }
        // Putting the layer back leaves only the box clear over the picture; clearing directly on
        // the view canvas would erase the picture below as well.
        canvas.restoreToCount(layer);
        // The border is drawn after the layer, so the cut-out does not remove it.
        if (focusStyle == Style.CIRCLE) {
            canvas.drawOval(focusRect, borderPaint);
        } else {
            canvas.drawRect(focusRect, borderPaint);
        }
    }

    /**
     * The part of the picture inside the focus box, at the picture's own resolution, or null
     * when there is no picture.
     */
    private Bitmap cropFocusArea() {
        Drawable d = getDrawable();
        // Only a BitmapDrawable can be cropped; any other drawable gives null, and the save
        // reports an error.
        if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null || !matrixReady) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF area = new RectF(focusRect);
        // The inverse matrix takes the box from view coordinates back to drawable intrinsic
        // coordinates.
        inverse.mapRect(area);
        // Intrinsic size and bitmap size can differ by density; crop in bitmap pixels.
        float sx = (float) source.getWidth() / d.getIntrinsicWidth();
        float sy = (float) source.getHeight() / d.getIntrinsicHeight();
        // Edges are rounded and clamped to the bitmap. Example: area.left 100.4 with sx 2 gives
        // 201.
        int left = Math.max(0, Math.round(area.left * sx));
        int top = Math.max(0, Math.round(area.top * sy));
        int right = Math.min(source.getWidth(), Math.round(area.right * sx));
        int bottom = Math.min(source.getHeight(), Math.round(area.bottom * sy));
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    /**
     * Crops the focus area, scales it to outputX x outputY (when both are above 0) and writes it
     * as a new file in folder: JPEG, or PNG with the corners clear for a circle box when
     * isSaveRectangle is false. The listener hears the result on the main thread.
     */
    public void saveBitmapToFile(File folder, int outputX, int outputY, boolean isSaveRectangle) {
        // The crop is taken here on the calling thread from the current box and matrix; only
        // scaling, rounding and writing run on the worker thread.
        final Bitmap cropped = cropFocusArea();
        final boolean circle = focusStyle == Style.CIRCLE && !isSaveRectangle;
        // The name has the time down to the millisecond. A circle gets .png, because JPEG cannot
        // keep the clear corners.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date())
                + (circle ? ".png" : ".jpg");
        final File file = new File(folder, name);
        final int width = outputX;
        final int height = outputY;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                if (cropped != null) {
                    Bitmap out = cropped;
                    // Both sides are scaled independently, so a 600x400 crop saved at 300x300 is
                    // stretched.
                    if (width > 0 && height > 0) {
                        out = Bitmap.createScaledBitmap(cropped, width, height, true);
                    }
                    if (circle) {
                        out = toCircle(out);
                    }
                    // The folder is created here on the worker thread; if it cannot be made, the
                    // save reports an error.
                    if (folder.exists() || folder.mkdirs()) {
                        try (OutputStream os = new FileOutputStream(file)) {
                            // Quality 90 affects JPEG only; PNG is lossless and ignores it.
                            ok = out.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
                        } catch (Exception e) {
                            ok = false;
                        }
                    }
                }
                final boolean success = ok;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the result arrives, so one set or cleared
                        // after the save started is the one used; with none, the result is
                        // dropped.
                        if (listener == null) {
                            return;
                        }
                        if (success) {
                            listener.onBitmapSaveSuccess(file);
                        } else {
                            listener.onBitmapSaveError(file);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The oval is drawn first, and SRC_IN then keeps the bitmap only inside it, leaving the
     * corners transparent. ARGB_8888 is needed to hold that alpha, and a non-square bitmap gives
     * an ellipse.
     */
    private static Bitmap toCircle(Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}
