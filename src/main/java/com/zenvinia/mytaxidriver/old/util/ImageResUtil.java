/*
 * Resolves a theme attribute, such as a drawable attribute set per theme, through the application
 * context's theme. It returns either the Drawable or its resource id.
 */
package com.zenvinia.mytaxidriver.old.util;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver;

public class ImageResUtil {

    public ImageResUtil() {
    }

    public static Drawable getDrawable(int id) {

        int[] attrs = {id};
        // Builds a one-element attribute array, so the result is read at index 0.
        TypedArray ta = MyTaxiDriver.Companion.getContext().obtainStyledAttributes(attrs);
        Drawable drawableFromTheme = ta.getDrawable(0);
        // Recycling returns the TypedArray to the framework pool, so it must happen after the
        // value has been read.
        ta.recycle();
        return drawableFromTheme;

    }

    public static int getDrawableResId(int id){

        int[] attrs = {id};
        TypedArray ta = MyTaxiDriver.Companion.getContext().obtainStyledAttributes(attrs);
        // Returns 0 when the attribute does not resolve to a resource.
        int DrawableID = ta.getResourceId(0, 0);
        ta.recycle();
        return DrawableID;

    }
}
