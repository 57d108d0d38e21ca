/*
 * Lazily builds one shared Gson that uses the 0/1 boolean form and ordinal enums.
 */
package com.loopeer.android.apps.marukoya.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHelper {

    private static Gson sGson;

    public static Gson getDefault() {
        if (sGson == null) {
            BooleanTypeAdapter booleanTypeAdapter = new BooleanTypeAdapter();
            // Registering both Boolean.class and Boolean.TYPE covers wrapper and primitive boolean
            // fields.
            sGson = new GsonBuilder()
                    .registerTypeAdapter(Boolean.class, booleanTypeAdapter)
                    .registerTypeAdapter(Boolean.TYPE, booleanTypeAdapter)
                    .registerTypeAdapterFactory(new EnumTypeAdapterFactory())
                    .create();
        }
        return sGson;
    }
}
