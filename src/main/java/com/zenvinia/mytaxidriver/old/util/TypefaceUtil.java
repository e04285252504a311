package com.zenvinia.mytaxidriver.old.util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TypefaceUtil {

    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
        Map<String, Typeface> newMap = new HashMap<>();
        // Keys are font family names; the existing families are kept, the medium and bold families
        // map to bundled Roboto weights and the named family to the custom typeface.
        try {
            // sSystemFontMap is a private Typeface field. If it is missing or inaccessible, the
            // error is only printed and the system fonts stay in place.
            Field staticField = Typeface.class.getDeclaredField("sSystemFontMap");
            staticField.setAccessible(true);
            newMap.putAll((Map<String, Typeface>) staticField.get(null));
            newMap.put("sans-serif-medium", Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf"));
            newMap.put("sans-serif-bold", Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf"));
            newMap.put(defaultFontNameToOverride, customFontTypeface);
            staticField.set(null, newMap);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
