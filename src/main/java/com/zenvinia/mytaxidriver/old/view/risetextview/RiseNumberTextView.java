/*
 * Text view that animates its text from 0 up to a target number. Callers set the number with
 * withNumber, whose int or float overload decides the text format, may call setDuration and
 * setOnEnd, and then call start(). start() runs a ValueAnimator that rewrites the text on every
 * frame and calls the end listener once the animation ends.
 */
package com.zenvinia.mytaxidriver.old.view.risetextview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Text view whose number counts up from 0 to the given value over the duration.
 */
public class RiseNumberTextView extends AppCompatTextView implements RiseNumberBase {
    public interface EndListener {
        void onEndFinish();
    }

    private float number;
    /**
     * Set by whichever withNumber overload ran last.
     */
    private boolean isInt;
    /**
     * Milliseconds; stays 1000 unless setDuration changes it.
     */
    private long duration = 1000;
    private EndListener endListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        this.number = number;
        isInt = false;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        isInt = true;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        endListener = callback;
    }

    @Override
    public void start() {
        // Each start() builds a new animator counting from 0 to the current number; a negative
        // number counts down.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, number);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Int mode truncates toward zero, so 41.7 shows as 41; float mode uses two decimals in
            // the default locale, so 3.5 shows as 3.50, or 3,50 where a comma is the decimal mark.
            setText(isInt ? String.valueOf((int) value) : String.format(Locale.getDefault(), "%.2f", value));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is read when the animation ends, so setOnEnd called after start()
                // still takes effect.
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }
}
