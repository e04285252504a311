/*
 * Gives out one shared Gson that serializes and deserializes only fields marked @Expose.
 */
package com.zenvinia.mytaxidriver.old.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonSingleton {
    public static Gson instance;

    private GsonSingleton() {
    }

    /**
     * Calling this again replaces the shared instance.
     */
    public static void initInstance() {
        instance = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public static Gson getGsonInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }
}
