/*
 * Loads two bundled fonts from the app assets the first time each is asked for, then hands out the
 * cached Typeface. Callers pick a font with one of the two int constants.
 */
package com.zenvinia.mytaxidriver.old.util;

import android.graphics.Typeface;

import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver;

public class FontUtil {

    public static final int DIGITAL_DISMAY = 1001;
    public static final int HELVETICA_NEUE_REGULAR = 1002;

    /**
     * Cached typefaces, filled on first request and then reused so each asset file is read only
     * once.
     */
    private static Typeface digital_dismay;
    private static Typeface helvetice_neue_regular;

    public static Typeface getTypeface(int font) {

        switch (font) {
            case DIGITAL_DISMAY: {
                if (digital_dismay == null) {
                    digital_dismay = Typeface.createFromAsset(MyTaxiDriver.Companion.getContext().getAssets(), "fonts/digital_dismay.otf");
                }
                return digital_dismay;
            }
            case HELVETICA_NEUE_REGULAR:
                if (helvetice_neue_regular == null) {
                    helvetice_neue_regular = Typeface.createFromAsset(MyTaxiDriver.Companion.getContext().getAssets(), "fonts/HelveticaNeue-Regular.ttf");
                }
                return helvetice_neue_regular;
            // An unknown id returns whatever is cached for HELVETICA_NEUE_REGULAR, which is null
            // until that font has been requested.
            default:
                return helvetice_neue_regular;
        }
    }
}
