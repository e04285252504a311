package com.zenvinia.mytaxidriver.old.photon.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        this(context, null);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps up to 10 pages on each side alive instead of recreating them.
        setOffscreenPageLimit(10);
    }
}
