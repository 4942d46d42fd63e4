/*
 * Draws finger strokes into an offscreen bitmap, which onDraw paints. Each touch first makes sure
 * the view is attached and that the bitmap matches canvasLayout's size. It then sets the shared
 * paint for the current mode and draws from lastX, lastY to the new point. Changes to the mode and
 * widths take effect at the next touch event.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The drawing surface of the slate. It lies over the whole canvasLayout and is that layout's touch
 * listener: the finger's strokes are drawn into its own bitmap, with the pencil (pencilColor,
 * pencilWidth) or, when pencilMode is false, the eraser (eraserWidth), which clears the strokes
 * back to what lies beneath. A reset removes it from canvasLayout; the next touch puts a fresh,
 * empty surface back.
 */
public final class SketchView extends View implements View.OnTouchListener {
    public final RelativeLayout canvasLayout;
    public boolean pencilMode = true;
    public int pencilColor;
    public int pencilWidth;
    public int eraserWidth;
    /**
     * Created on the first touch after canvasLayout has been laid out, and replaced whenever that
     * layout changes size.
     */
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX;
    public float lastY;

    public SketchView(Context context, RelativeLayout canvasLayout) {
        super(context);
        this.canvasLayout = canvasLayout;
        // Round caps and joins make a single point draw as a dot and close the gaps where segments
        // meet at corners.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        canvasLayout.addView(this, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // After a reset the surface is no longer in canvasLayout: start again with an empty one.
        if (getParent() == null) {
            bitmap = null;
            canvasLayout.addView(this, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int width = canvasLayout.getWidth();
        int height = canvasLayout.getHeight();
        // Before layout the size is 0, so nothing is drawn and the event is not consumed.
        if (width <= 0 || height <= 0) return false;
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            Bitmap old = bitmap;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            // A resize copies the old strokes into the top-left corner of the new bitmap, so
            // nothing drawn is lost, though a smaller layout crops it.
            if (old != null) bitmapCanvas.drawBitmap(old, 0, 0, null);
        }

        if (pencilMode) {
            // The paint is shared, so the pencil must clear the eraser's CLEAR mode, or it would
            // keep erasing.
            paint.setXfermode(null);
            paint.setColor(pencilColor);
            paint.setStrokeWidth(pencilWidth);
        } else {
            // CLEAR makes the bitmap's pixels under the stroke transparent, whatever the paint
            // colour.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(eraserWidth);
        }

        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                bitmapCanvas.drawPoint(x, y, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Points batched since the last event are drawn in order, so a fast swipe follows
                // the finger instead of cutting straight to its end.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    float hx = event.getHistoricalX(i);
                    float hy = event.getHistoricalY(i);
                    bitmapCanvas.drawLine(lastX, lastY, hx, hy, paint);
                    lastX = hx;
                    lastY = hy;
                }
                bitmapCanvas.drawLine(lastX, lastY, x, y, paint);
                break;
            case MotionEvent.ACTION_UP:
                bitmapCanvas.drawLine(lastX, lastY, x, y, paint);
                break;
            default:
                // Other actions, such as a cancel, are consumed without drawing or moving the last
                // point.
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
