package com.caldavel.unistyleapp.edm.customView;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Gallery that shows its pages as a cover flow: a page turns about its vertical axis, up to
 * MAX_ROTATION degrees, and moves back by up to maxZoom, the further its centre is from the
 * gallery's centre. The centred page is drawn flat and unzoomed.
 */
@SuppressWarnings("deprecation")
public class CoverFlow extends Gallery {

    private static final int MAX_ROTATION = 60;

    private final Camera camera = new Camera();
    private int maxZoom = 120;

    public CoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    /**
     * How far (in camera units) a page furthest from the centre moves back; 0 keeps every page at
     * full size.
     */
    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int centre = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
        int childCentre = child.getLeft() + child.getWidth() / 2;
        int childWidth = child.getWidth();
        // -1 (a full page width to the left) .. 1 (to the right), 0 when centred.
        float offset = childWidth == 0 ? 0 : Math.max(-1f, Math.min(1f, (float) (centre - childCentre) / childWidth));

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0, 0, maxZoom * Math.abs(offset));
        camera.rotateY(MAX_ROTATION * offset);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-childWidth / 2f, -child.getHeight() / 2f);
        matrix.postTranslate(childWidth / 2f, child.getHeight() / 2f);
        return true;
    }
}
