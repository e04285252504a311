/*
 * A custom View that draws a row of eight yellow dots and enlarges one dot at a time, so the large
 * dot seems to run left to right.
 */
package com.zenvinia.mytaxidriver.old.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class HorizontalDottedProgress extends View {

    /**
     * Sizes are in pixels. The larger radius of 15 is also used as the y center, so a bounced dot
     * of diameter 30 fills the 30-pixel height.
     */
    private final int mDotRadius = 10;
    private final int mBounceDotRadius = 15;
    private final int mDotAmount = 8;
    /**
     * Index of the enlarged dot, from 0 to 7. It is advanced by the animation listener and read in
     * createDot.
     */
    private int mDotPosition;

    public HorizontalDottedProgress(Context context) {
        super(context);
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mDotPaint = new Paint();
        mDotPaint.setColor(Color.parseColor("#F9B500"));
        createDot(canvas, mDotPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    /**
     * Dot i is centered at x = i * 30 + 10. The last dot sits at x = 220, and when enlarged it
     * reaches x = 235, inside the 270-pixel width.
     */
    private void createDot(Canvas canvas, Paint mDotPaint) {
        int padding = 30;

        for (int i = 0; i < mDotAmount; i++) { //Looping for total dots.
            if (i == mDotPosition) {
                canvas.drawCircle(i * padding + mDotRadius, mBounceDotRadius, mBounceDotRadius, mDotPaint);
            } else {
                canvas.drawCircle(i * padding + mDotRadius, mBounceDotRadius, mDotRadius, mDotPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs and always asks for 270 by 30 pixels.
        setMeasuredDimension(270, 30);
    }

    /**
     * This class is for the bounce animation effect.
     */
    private class BounceAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            invalidate();
        }
    }


    /**
     * This method is to start animation.
     * Uses listener to detect the events for bounce current dot position.
     */
    private void startAnimation() {
        BounceAnimation mBounceAnim = new BounceAnimation();
        // Each 100 ms cycle ends with onAnimationRepeat, so the large dot moves one place every
        // 100 ms.
        mBounceAnim.setDuration(100);
        mBounceAnim.setRepeatCount(Animation.INFINITE);
        mBounceAnim.setInterpolator(new LinearInterpolator());
        //added listener to bounce current dot
        mBounceAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                mDotPosition++;
                // Goes back to 0 after index 7, so the large dot wraps around to the first
                // position.
                if (mDotPosition == mDotAmount) {
                    mDotPosition = 0;
                }
                Log.d("INFOMETHOD", "----On Animation Repeat----");
            }
        });
        startAnimation(mBounceAnim);
    }
}
