/*
 * Keeps one Matrix as the image's transform. The scale detector multiplies in a zoom around the
 * pinch focus, and single-finger moves add the finger's offset since the previous event. Every
 * touch event is consumed and updates lastX and lastY, so each drag step is measured from the last
 * seen position.
 */
package com.veltetec.conference2020.helper;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture (the floor plan) zooms with a pinch and pans with a drag.
 */
public class TouchImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw through setImageMatrix instead of fitting the
        // picture.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // postScale composes with the earlier transform, so repeated pinches multiply: two
                // factors of 1.5 give 2.25 times the size.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Panning is skipped while a pinch is in progress, so the two gestures do not both move
        // the matrix.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // These values are updated on every event, including ACTION_DOWN, so a new drag starts
        // from where the finger landed rather than from where the last drag ended.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
