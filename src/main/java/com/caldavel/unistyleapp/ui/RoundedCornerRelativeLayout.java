/*
 * A RelativeLayout that clips its drawing to rounded corners with an 8dp radius. Each draw renders
 * the layout into an offscreen bitmap, erases the corner areas with a cached alpha mask, and
 * copies the result onto the real canvas.
 */
package com.caldavel.unistyleapp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

public class RoundedCornerRelativeLayout extends RelativeLayout {

    private Bitmap maskBitmap;
    private Paint paint;
    private Paint maskPaint;
    // float pixel
    private float cornerRadius;
    private static final float CORNER_RADIUS = 8.0f;

    public RoundedCornerRelativeLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Converts 8dp into pixels for the current display, e.g. 16 pixels at a density of 2.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS, context.getResources().getDisplayMetrics());

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // CLEAR erases the destination wherever the mask has coverage, so only the mask's opaque
        // corners are cut out.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Without this a ViewGroup with no background can skip draw, and the rounding would never
        // run.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // A new offscreen bitmap the size of the canvas is allocated on every draw, while the mask
        // below is reused.
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas offscreenCanvas = new Canvas(offscreenBitmap);

        super.draw(offscreenCanvas);

        // The mask is created for the current canvas size and reused while that size stays the
        // same.
        if (maskBitmap == null || maskBitmap.getWidth() != canvas.getWidth()
                || maskBitmap.getHeight() != canvas.getHeight()) {
            maskBitmap = createMask(canvas.getWidth(), canvas.getHeight());
        }

        // Applies the mask so the corners of the rendered content become transparent.
        offscreenCanvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint);

        canvas.drawBitmap(offscreenBitmap, 0f, 0f, paint);
    }

    private Bitmap createMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);

        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);

        // Makes the whole mask opaque first.
        canvas.drawRect(0, 0, width, height, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Clearing the rounded rectangle leaves only the four areas outside the curves opaque, and
        // those are what the CLEAR paint later erases.
        canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);

        return mask;
    }
}
