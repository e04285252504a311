/*
 * A button layout that draws a half-transparent bar filling left to right over 400 ms while it is
 * pressed. Its own touch listener starts a CountDownTimer on press and cancels it on release or
 * cancel, which also resets the bar to empty. Each tick maps elapsed time to a progress value from
 * 0 to 100, which onDraw scales to the view's width.
 */
package com.zenvinia.mytaxidriver.old.photon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ProgressLayoutButton extends BaseLayoutButton implements View.OnTouchListener {
    private Paint mPaint = new Paint();
    private int mProgress;

    /**
     * 400 ms divided by 4 gives the 100 steps of portion; ticks are requested every 15 ms.
     */
    private final int ms = 400;
    private final int msProportion = 4;
    private final int msInterval = 15;
    private final int portion = 100;

    private final CountDownTimer countDownTimer = new CountDownTimer(ms, msInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 200 ms into a press, (400 - 200) / 4 = 50, which draws half the width.
            // onFinish does nothing, so the bar stays full until release.
            updateProgress((ms - millisUntilFinished) / msProportion);
        }

        @Override
        public void onFinish() {}
    };

    public ProgressLayoutButton(Context context) {
        super(context);
        init();
    }

    public ProgressLayoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressLayoutButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnTouchListener(this);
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
        rect.right = rect.left + ((mProgress * getWidth()) / portion);
        canvas.drawRoundRect(new RectF(rect), 0f, 0f, mPaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startProgress();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopProgress();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs
        // after this listener.
        return false;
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
        // Resetting to 0 clears the bar at once on release, so no partial progress stays drawn.
        updateProgress(0);
    }

    public void startProgress() {
        stopProgress();
        mPaint = new Paint();
        mProgress = 0;
        countDownTimer.start();
    }
}
