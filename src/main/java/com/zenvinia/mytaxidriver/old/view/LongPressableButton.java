/*
 * Makes a button fire its listener only after a press is held for 1.5 seconds: a press lightens
 * the background and starts a fade animation, and a release or cancel before then restores the
 * normal background and drops the pending click. onTouchEvent and the delayed runnable share the
 * pressed and actionDownCancelled fields to decide whether the click still counts.
 */
package com.zenvinia.mytaxidriver.old.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.BaseButton;

public class LongPressableButton extends BaseButton {
    /**
     * Posted to the main looper 1500 ms after a press; it fires only while pressed is still 0 and
     * the press was not cancelled, so a release or cancel that arrives first (setting pressed to 1
     * or 3) suppresses the click.
     */
    private final Runnable runnable = new Runnable() {
        public void run() {
            if (pressed == 0 && !actionDownCancelled) {
                setBackgroundResource(normalResource);
                if (listener != null) {
                    listener.onClick(LongPressableButton.this);
                }
            }

        }
    };
    Handler handler;
    private int pressed;
    private int lighterResource;
    private int normalResource;
    private boolean actionDownCancelled;
    private Animation animation;
    /**
     * Called only from the long-press runnable, so a plain tap never reaches it.
     */
    private View.OnClickListener listener;

    public LongPressableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LongPressableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LongPressableButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        handler = new Handler(getContext().getMainLooper());
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN; returning true claims the gesture so the later up or cancel
        // events reach this view.
        if (event.getAction() == 0) {
            pressed = event.getAction();
            this.setBackgroundResource(this.lighterResource);
            actionDownCancelled = false;
            handler.postDelayed(runnable, 1500L);
            startAnimation(animation);

            return true;
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            pressed = event.getAction();
            actionDownCancelled = true;
            this.setBackgroundResource(normalResource);
            handler.removeCallbacks(runnable);
            clearAnimation();

            return true;

        }
        // Other actions, such as ACTION_MOVE, are left unconsumed.
        return false;
    }

    public int getLighterResource() {
        return this.lighterResource;
    }

    public void setLighterResource(int colorResource) {
        this.lighterResource = colorResource;
    }

    public int getNormalResource() {
        return this.normalResource;
    }

    public void setNormalResource(int colorResource) {
        this.normalResource = colorResource;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
