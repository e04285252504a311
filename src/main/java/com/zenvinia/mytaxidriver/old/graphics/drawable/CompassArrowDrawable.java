/*
 * Wraps another drawable and paints it rotated around the centre of its bounds. onBoundsChange
 * passes the bounds to the wrapped drawable and records the pivot. setDegree stores the angle and
 * requests a redraw, and draw applies that angle on a saved canvas. Size and opacity queries are
 * answered by the wrapped drawable, or by the Drawable defaults when it is null. Alpha and colour
 * filters are ignored.
 */
package com.zenvinia.mytaxidriver.old.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Drawable which draws the source drawable rotated by the given degree
 */
public class CompassArrowDrawable extends Drawable {
    private final Drawable arrow;

    private float degree;
    private float px;
    private float py;

    public CompassArrowDrawable(Drawable arrow) {
        this.arrow = arrow;
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring the canvas keeps the rotation from leaking into anything drawn
        // after this drawable.
        canvas.save();
        canvas.rotate(degree, px, py);
        arrow.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if(arrow != null)
            arrow.setBounds(bounds);

        // The pivot is the exact centre of the bounds, so the arrow turns in place for any bounds.
        px = bounds.exactCenterX();
        py = bounds.exactCenterY();
    }

    @Override
    public void setAlpha(int alpha) {
        // Doing nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Doing nothing
    }

    @Override
    public int getOpacity() {
        if(arrow != null)
            return arrow.getOpacity();

        return 0;
    }

    @Override
    public int getIntrinsicWidth() {
        if(arrow != null)
            return arrow.getIntrinsicWidth();

        return super.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        if(arrow != null)
            return arrow.getIntrinsicHeight();

        return super.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        if(arrow != null)
            return arrow.getMinimumWidth();

        return super.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        if(arrow != null)
            return arrow.getMinimumHeight();

        return super.getMinimumHeight();
    }

    public void setDegree(int degree) {
        // The % operator keeps the sign, so 370 becomes 10 and -30 stays -30; canvas.rotate
        // accepts negative angles and turns counter-clockwise for them.
        this.degree = degree % 360;
        // Schedules draw() again so the new angle becomes visible.
        invalidateSelf();
    }


}
