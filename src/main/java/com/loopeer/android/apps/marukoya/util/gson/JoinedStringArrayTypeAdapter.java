/*
 * Gson adapter that stores a String array as one comma-separated string and splits it back on
 * read.
 */
package com.loopeer.android.apps.marukoya.util.gson;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class JoinedStringArrayTypeAdapter implements JsonDeserializer<String[]>,
        JsonSerializer<String[]> {

    private static final String DELIMITER = ",";

    @Override
    public JsonElement serialize(String[] strings, Type type, JsonSerializationContext jsonSerializationContext) {
        // For {"a", "b"} the result is "a,b"; an element containing a comma would split into extra
        // elements on reading.
        String joined = TextUtils.join(DELIMITER, strings);
        return new JsonPrimitive(joined);
    }

    @Override
    public String[] deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        String s = jsonElement.getAsString();
        // An empty string reads as null rather than an empty array, and split drops trailing empty
        // parts, so "a,b," gives {"a", "b"}.
        return !TextUtils.isEmpty(s)? s.split(DELIMITER) : null;
    }
}
