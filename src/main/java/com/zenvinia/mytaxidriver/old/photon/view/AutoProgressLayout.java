/*
 * Draws a half-transparent bar over the layout that fills during twenty seconds and then triggers
 * a back press on the host Activity. A CountDownTimer starts as soon as any constructor runs. Each
 * tick turns elapsed time into a progress value from 0 to 1000, which onDraw scales to the view's
 * size. Detaching from the window cancels the timer, and startProgress restarts the fill from
 * zero.
 */
package com.zenvinia.mytaxidriver.old.photon.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenvinia.mytaxidriver.R;

public class AutoProgressLayout extends RelativeLayout {
    private Context context;
    private Paint mPaint = new Paint();
    private int mProgress;

    /**
     * 20,000 ms divided by msProportion equals portion, so progress reaches exactly 1000 at the
     * end; ticks are requested every 15 ms.
     */
    private final int ms = 20_000;
    private final int msProportion = 20;
    private final int msInterval = 15;
    private final int portion = 1000;

    private final CountDownTimer countDownTimer = new CountDownTimer(ms, msInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Example: with 5,000 ms left, (20000 - 5000) / 20 = 750, which fills three quarters
            // of the bar.
            updateProgress((ms - millisUntilFinished) / msProportion);
        }

        @Override
        public void onFinish() {
            // If the context is not an Activity, the failed cast is swallowed and nothing happens.
            if (context != null) {
                try {
                    ((Activity)context).onBackPressed();
                } catch (Exception ignored) {}
            }
        }
    };

    public AutoProgressLayout(Context context) {
        super(context);
        init(context);
    }

    public AutoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        stopProgress();
        startProgress();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(Color.parseColor("#303E4C"));
        mPaint.setAntiAlias(true);
        // transparency
        mPaint.setAlpha(128);
        mPaint.setStrokeWidth(1);

        Rect rect = new Rect();
        canvas.getClipBounds(rect);
        // In landscape the bar grows upward from the bottom edge; otherwise it grows rightward.
        // For example, progress 500 on a 600 px wide view gives a 300 px bar.
        if (getResources().getBoolean(R.bool.isInLandscape)) {
            rect.top = rect.bottom - ((mProgress * getHeight()) / portion);
        } else {
            rect.right = rect.left + ((mProgress * getWidth()) / portion);
        }
        canvas.drawRoundRect(new RectF(rect), 0f, 0f, mPaint);
        super.onDraw(canvas);
    }

    public void updateProgress(long progress) {
        if (progress < 0) {
            mProgress = 0;
            invalidate();
        } else if (progress > portion) {
            mProgress = portion;
            invalidate();
        } else {
            mProgress = (int) progress;
            invalidate();
        }
    }

    public void stopProgress() {
        countDownTimer.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopProgress();
        super.onDetachedFromWindow();
    }

    public void startProgress() {
        stopProgress();
        mPaint = new Paint();
        mProgress = 0;
        countDownTimer.start();
    }
}
