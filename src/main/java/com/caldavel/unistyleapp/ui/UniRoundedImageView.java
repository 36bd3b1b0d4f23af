/*
 * Rebuilds a rounded-rectangle path whenever the view's size changes, and clips the canvas to it
 * around the image drawing, so the picture's corners are cut away.
 */
package com.caldavel.unistyleapp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to a rectangle with 8 dp rounded corners, like
 * RoundedCornerRelativeLayout.
 */
public class UniRoundedImageView extends AppCompatImageView {

    /**
     * In dp. init turns it into pixels once, at construction.
     */
    private static final float CORNER_RADIUS = 8.0f;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public UniRoundedImageView(Context context) {
        super(context);
        init(context);
    }

    public UniRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UniRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Scales by the display density: at density 2, 8 dp becomes 16 px.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path covers the whole view, so it must be rebuilt each time the size changes, or the
        // corners would sit at the old bounds.
        rect.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only what super.onDraw draws is clipped; View draws the background before onDraw, so the
        // background keeps square corners. Restoring afterwards keeps the clip from reaching
        // anything drawn on the canvas later.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
