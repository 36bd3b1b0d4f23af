/*
 * Draws a circular progress ring: a full background oval, a progress arc that starts at the top
 * and sweeps clockwise, and a filled dot at the arc's end. Stroke widths, colours, progress, min,
 * max and flags are read from XML attributes in init. onMeasure makes the view square and fills
 * rectF and the centre, and onDraw reads both, so drawing relies on a measure pass having run
 * first. Progress can be set directly, which just redraws, or animated through the progress
 * property.
 */
package com.caldavel.unistyleapp.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.caldavel.unistyleapp.R;

public class CircleProgressBar extends View {

    private static final String TAG = "CircleProgressBar";

    private Paint whitePaint;
    private Paint backgroundPaint;
    private Paint foregroundPaint;
    private Paint insideCirclePaint;
    private Paint endingCirclePaint;
    /**
     * Pixel value used when the XML gives no stroke width; init also derives endingCircleRadius
     * from it.
     */
    private float strokeWidth = 16;
    private float backgroundStrokeWidth = 8;
    /**
     * Computed once in init from the stroke width known then; setStrokeWidth does not update it.
     */
    private float endingCircleRadius;
    private float progress = 0;
    private int min = 0;
    private int max = 100;
    private int partitionCount = 0;

    private RectF rectF;
    private RectF insideRectF;
    private RectF whiteRectF;
    private int startAngle = -90;
    /**
     * Holds a colour resource id only until init, which replaces it with a resolved colour int.
     * Later setters expect a colour int, not a resource id.
     */
    private int color = R.color.light_gray;
    private int circleBackgroundColor = R.color.light_gray;
    private int lastCircleColor = R.color.light_gray;
    /**
     * Set in onMeasure to half the square side and used as the pivot for the ending dot.
     */
    private float centerX, centerY;
    /**
     * Recomputed on every onDraw from the current width.
     */
    float radius;
    private boolean drawInsideCircle;
    private boolean drawWhiteBackground;

    public CircleProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public int getPartitionCount() {
        return partitionCount;
    }

    public void setPartitionCount(int partitionCount) {
        this.partitionCount = partitionCount;
        invalidate();
        requestLayout();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Both paints take the new width so the ring and the arc stay the same thickness.
        backgroundPaint.setStrokeWidth(strokeWidth);
        foregroundPaint.setStrokeWidth(strokeWidth);
        invalidate();
        requestLayout();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        // The ring behind the arc gets the same colour at half its alpha, so an opaque colour
        // shows through as a lighter track.
        backgroundPaint.setColor(adjustAlpha(color, 0.5f));
        foregroundPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    private void init(Context context, AttributeSet attributeSet) {
        // The circle.
        rectF = new RectF();
        insideRectF = new RectF();
        whiteRectF = new RectF();

        // Extract attributes from xml layout.

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CircleProgressBar, 0, 0);

        try {
            // The numbers are positions in the CircleProgressBar styleable array, and each read
            // falls back to the field's current default when the attribute is absent.
            strokeWidth = attributes.getDimension(9, strokeWidth);
            backgroundStrokeWidth = attributes.getDimension(0, backgroundStrokeWidth);
            progress = attributes.getFloat(8, progress);
            // The fallback turns the colour resource id held in the field into a colour int, so
            // after this line the field holds a real colour.
            color = attributes.getInt(10, context.getResources().getColor(color));
            circleBackgroundColor = attributes.getInt(1, context.getResources().getColor(circleBackgroundColor));
            lastCircleColor = attributes.getInt(4, context.getResources().getColor(lastCircleColor));
            min = attributes.getInt(5, min);
            max = attributes.getInt(6, max);
            partitionCount = attributes.getInt(7, partitionCount);
            drawInsideCircle = attributes.getBoolean(2, drawInsideCircle);
            drawWhiteBackground = attributes.getBoolean(3, drawWhiteBackground);
        } finally {
            // Recycling in finally returns the TypedArray to the system even when a read throws.
            attributes.recycle();
        }

        // The dot's radius is twice the stroke width, e.g. 16 gives 32.
        endingCircleRadius = strokeWidth * 2;
        // This is our white background paint.
        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(Color.parseColor("#f5f5f5"));
        whitePaint.setStyle(Paint.Style.STROKE);
        whitePaint.setStrokeWidth(backgroundStrokeWidth);
        whitePaint.setAntiAlias(true);

        // This is our background paint.
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(lastCircleColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
        backgroundPaint.setAntiAlias(true);

        // This is our foreground progress paint.
        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setColor(color);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
        foregroundPaint.setAntiAlias(true);

        // This is our inside circle paint
        insideCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        insideCirclePaint.setColor(lastCircleColor);
        insideCirclePaint.setStyle(Paint.Style.STROKE);
        insideCirclePaint.setStrokeWidth(0.3f);

        // This is our ending circle paint
        endingCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        endingCirclePaint.setColor(color);
        endingCirclePaint.setStyle(Paint.Style.FILL);
        endingCirclePaint.setStrokeWidth(strokeWidth);
        endingCirclePaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Maps progress onto degrees against max only, e.g. progress 25 with max 100 gives a 90
        // degree sweep.
        final float extent = ((progress * 360) / max);
        // Integer division, so an odd width of 201 gives a radius of 100.
        radius = getWidth() / 2;

        // Draw the background circle and the progress arc
        canvas.drawOval(rectF, backgroundPaint);
        canvas.drawArc(rectF, startAngle, extent, false, foregroundPaint);

        // Draw a filled circle at the end of the progress arc.
        drawEndingCircle(extent, canvas);


    }

    private void drawEndingCircle(float extent, Canvas canvas) {
        // Adding 270 matches the arc's -90 start, e.g. extent 90 gives 360 degrees, where cos is 1
        // and sin is 0, so the dot lands at 3 o'clock.
        final double radians = Math.toRadians(extent + 270);
        // The dot sits at radius minus its own radius from the centre, e.g. radius 100 and dot
        // radius 32 place it 68 pixels out.
        final float x = centerX + (radius - (endingCircleRadius)) * (float) Math.cos(radians);
        final float y = centerY + (radius - (endingCircleRadius)) * (float) Math.sin(radians);
        canvas.drawCircle(x, y, endingCircleRadius, endingCirclePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The view is forced square using the smaller of the two measured sides.
        final int min = Math.min(width, height);
        float endingStroke = endingCircleRadius / 2.0f;
        float halfStroke = strokeWidth / 2.0f;
        setMeasuredDimension(min, min);
        //center of the circle
        centerY = centerX = (min / 2);
        whiteRectF.set(halfStroke + endingStroke, halfStroke + endingStroke, min - (halfStroke) - (endingStroke), min - (halfStroke) - (endingStroke));
        insideRectF.set(halfStroke + endingStroke, halfStroke + endingStroke, min - (halfStroke) - (endingStroke), min - (halfStroke) - (endingStroke));
        // The inset keeps the stroke and the dot inside the bounds, e.g. side 200, stroke 16 and
        // dot radius 32 give an inset of 8 + 16 = 24 and a rect from 24 to 176.
        rectF.set(halfStroke + endingStroke, halfStroke + endingStroke, min - (halfStroke) - (endingStroke), min - (halfStroke) - (endingStroke));
    }

    public int adjustAlpha(int color, float factor) {
        // Only alpha is scaled, e.g. 255 × 0.5 = 127.5, which rounds to 128, while red, green and
        // blue are kept.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public void setProgressWithAnimation(float percent) {
        // ObjectAnimator drives setProgress by the property name "progress", and with a single
        // value it starts from getProgress. The argument is the target progress, measured against
        // max.
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(this, "progress", percent);
        progressAnimator.setDuration(1500);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        // The animation waits 500 ms and then runs for 1500 ms, slowing down toward the end.
        progressAnimator.setStartDelay(500);
        progressAnimator.start();
    }
}
