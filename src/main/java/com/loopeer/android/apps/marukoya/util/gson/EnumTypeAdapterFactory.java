/*
 * Makes Gson write enum values as their ordinal numbers and read them back by index. create hands
 * out an EnumTypeAdapter for any enum type and returns null otherwise, so Gson falls through to
 * its other adapters. Because the number is the declaration position, reordering or inserting
 * constants changes what stored numbers mean.
 */
package com.loopeer.android.apps.marukoya.util.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class EnumTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        return rawType.isEnum() ? new EnumTypeAdapter(rawType) : null;
    }

    public static class EnumTypeAdapter<E extends Enum<E>> extends TypeAdapter<E> {
        /**
         * Indexed by ordinal: for enum {A, B, C}, B is written as 1 and 1 reads back as B.
         */
        private final E[] mEnumConstants;

        public EnumTypeAdapter(Class<E> clazz) {
            mEnumConstants = clazz.getEnumConstants();
        }

        @Override
        public void write(JsonWriter out, E enumConstant) throws IOException {
            if (enumConstant == null) {
                out.nullValue();
            } else {
                // jsonValue writes the digits as a raw number, not a quoted string.
                out.jsonValue(String.valueOf(enumConstant.ordinal()));
            }
        }

        @Override
        public E read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            int ordinal = in.nextInt();
            // Out-of-range numbers, such as 5 or -1 for a three-constant enum, read as null.
            return ordinal >= 0 && ordinal < mEnumConstants.length ? mEnumConstants[ordinal] : null;
        }
    }
}
