/*
 * Runs a countdown on an Android Handler, calling Tick.onTick with the remaining milliseconds each
 * interval and Tick.onFinish once the time reaches zero or below. The constructor starts it right
 * away, and cancel stops it. start only sets the flag and posts nothing.
 */
package com.zenvinia.mytaxidriver.old.presenter;

import android.os.Handler;
import android.util.Log;

public class MyCountDownTimer {
    /**
     * millisInFuture is decremented in place, so it holds the time left, which getCurrentTime
     * reads.
     */
    private long millisInFuture,countDownInterval;
    private Handler handler;
    private Runnable counter;
    private boolean status;
    public MyCountDownTimer(long pMillisInFuture, long pCountDownInterval,Tick tick) {
        this.millisInFuture=pMillisInFuture;
        this.countDownInterval=pCountDownInterval;
        status=true;
        initialize(tick);
    }

    public void cancel() {
        if (handler!=null && counter!=null){
            handler.removeCallbacks(counter);
        }
        status=false;
    }

    public long getCurrentTime(){
        return millisInFuture;
    }

    public void start() {
        status=true;
    }
    private void initialize(final Tick tick){
        // new Handler() binds to the calling thread's Looper, so this must be built on a thread
        // that has one; the callbacks run there.
        handler = new Handler();
        Log.v("time_status", "starting");
        counter = new Runnable() {
            @Override
            public void run() {
                long sec = millisInFuture / 1000;
                if (status){
                    if (millisInFuture <= 0) {
                        Log.v("time_status", "done");
                        tick.onFinish();
                    } else {
                        Log.v("time_status", "" + sec + " seconds remain");
                        tick.onTick(millisInFuture);
                        // For example, 2500 ms at a 1000 ms interval ticks at 2500, 1500 and 500,
                        // then finishes at -500.
                        millisInFuture -= countDownInterval;
                        handler.postDelayed(this, countDownInterval);

                    }
                }else {

                    Log.v("time_status", "" + sec + " seconds remain and timer has stopped!");
                    handler.removeCallbacks(this);
                }

            }
        };

        handler.post(counter);
    }
    public interface Tick{
       void onTick(long millisUntilFinished);
        void onFinish();
    }
}
