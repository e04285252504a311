package com.zenvinia.mytaxidriver.old.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values shared across the app while the process lives (last location, connection times, the
 * incoming order id, ...). Nothing is persisted. A missing key reads as null, 0 or the given
 * default.
 */
public class GlobalData {
    private static GlobalData instance;

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private GlobalData() {
    }

    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new GlobalData();
        }
    }

    public static GlobalData getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    public Object get(String key) {
        return values.get(key);
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long getLong(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }
}
