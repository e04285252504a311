/*
 * Counts whole seconds with a Handler and reports each one to the subclass through onTick, then
 * calls onFinish once the count is reached. A counter made with a start time resumes from the
 * seconds already elapsed. start() cancels any pending tick before scheduling, so calling it twice
 * does not run two chains. The no-argument Handler ties the ticks to the looper of the thread that
 * created the object.
 */
package com.zenvinia.mytaxidriver.old.util;

import android.os.Handler;

public abstract class SecondsCounter {

    private boolean reverseCounting = false;
    private final Handler handler = new Handler();
    private Long startTime;
    private final int count;
    private int currentCount;

    public SecondsCounter(int count, boolean reverse) {
        this.count = count;
        this.reverseCounting = reverse;
        init();
    }

    public SecondsCounter(Long startTime, int count) {
        this.startTime = startTime;
        this.count = count;
        init();
    }

    private void init() {
        if (startTime != null && startTime > 0) {
            // Whole seconds since startTime, rounded down: 5900 ms elapsed gives 5.
            currentCount = (int) ((TimeUtil.INSTANCE.currentTimeMillis() - startTime) / 1000);
        } else {
            currentCount = 0;
        }
    }

    public void start() {
        stop();
        // If the count has already run out, onFinish is called at once with no tick.
        if (currentCount >= count) {
            onFinish();
            return;
        }

        next();
    }

    private void next() {
        // The count goes up before the one-second delay. With count 3, the ticks report 1, 2 and
        // 3, or 2, 1 and 0 when counting in reverse.
        currentCount++;
        handler.postDelayed(counter, 1000);
    }

    private final Runnable counter = new Runnable() {
        @Override
        public void run() {
            onTick(reverseCounting ? count - currentCount : currentCount);
            if (currentCount >= count) {
                onFinish();
                stop();
            } else {
                next();
            }
        }
    };

    public void stop() {
        handler.removeCallbacks(counter);
    }

    public abstract void onTick(int seconds);

    public abstract void onFinish();
}
