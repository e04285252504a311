/*
 * Wraps the app's default SharedPreferences with typed save and load helpers. Every save goes
 * through edit, which opens an editor, applies one change and commits it asynchronously. Null
 * boxed values are stored as the same sentinels the loaders return by default, so a saved null
 * reads back as the default. Timestamps stored by saveTime are checked for age with isOld.
 */
package com.zenvinia.mytaxidriver.old.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver;

public class Preferences {

    private final SharedPreferences preferences;

    public Preferences() {
        preferences = PreferenceManager.getDefaultSharedPreferences(MyTaxiDriver.Companion.getContext());
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void saveMap(String key, String value) {
        // Stores the value as a plain string, the same way saveString does.
        edit(sharedPreferences -> sharedPreferences.putString(key, value));
    }

    public void saveString(String key, String value) {
        edit(sharedPreferences -> sharedPreferences.putString(key, value));
    }

    public String loadString(String key) {
        return preferences.getString(key, null);
    }

    //SaqlabQoyish
    public void saveMode(String key, String value) {
        edit(sharedPreferences -> sharedPreferences.putString(key, value));
    }

    //Olish
    public String getMode(String key) {
        // Returns the literal "avto" when the key has never been saved.
        return preferences.getString(key, "avto");
    }

    public String loadString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void saveLong(String key, Long value) {
        // Null is stored as -1, the same default loadLong returns when the key is missing.
        final Long wrappedValue = value == null ? -1L : value;
        edit(sharedPreferences -> sharedPreferences.putLong(key, wrappedValue));
    }

    public Long loadLong(String key) {
        return preferences.getLong(key, -1);
    }

    public void saveBoolean(String key, boolean value) {
        edit(sharedPreferences -> sharedPreferences.putBoolean(key, value));
    }

    public boolean loadBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean loadBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void saveInt(String key, Integer value) {
        final int wrappedValue = value == null ? -1 : value;
        edit(sharedPreferences -> sharedPreferences.putInt(key, wrappedValue));
    }

    public int loadInt(String key) {
        return preferences.getInt(key, -1);
    }

    public void saveTime(String key) {
        edit(sharedPreferences -> sharedPreferences.putLong(key, TimeUtil.INSTANCE.currentTimeMillis()));
    }

    /**
     * A missing or negative timestamp counts as old. Otherwise the elapsed time must be strictly
     * greater than the limit: with a limit of 1000 ms, an age of exactly 1000 ms is not old.
     */
    public boolean isOld(String key, long threeDaysMilliSec) {
        long lastTime = preferences.getLong(key, -1L);
        if (lastTime < 0) {
            return true;
        }

        return (TimeUtil.INSTANCE.currentTimeMillis() - lastTime) > threeDaysMilliSec;
    }

    public void saveFloat(String key, Float value) {
        final float wrappedValue = value == null ? 0f : value;
        edit(sharedPreferences -> sharedPreferences.putFloat(key, wrappedValue));
    }

    public float loadFloat(String key) {
        return preferences.getFloat(key, 0f);
    }

    /**
     * An empty or missing old value counts as equal. Otherwise the two values are compared
     * ignoring case, and a missing new value gives false.
     */
    public boolean isEqualValues(String oldKey, String newKey) {
        if (TextUtils.isEmpty(loadString(oldKey))) return true;

        return loadString(oldKey).equalsIgnoreCase(loadString(newKey));
    }

    private void edit(Consumer<SharedPreferences.Editor> consumer) {
        SharedPreferences.Editor editor = preferences.edit();
        consumer.apply(editor);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // load right after a save already sees the new value.
        editor.apply();
    }

    private interface Consumer<T> {
        void apply(T consumer);
    }
}
