/*
 * Gson adapter that writes booleans as the numbers 1 and 0 and reads them back from those numbers.
 */
package com.loopeer.android.apps.marukoya.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanTypeAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // true becomes 1, false becomes 0, and a null Boolean is written as JSON null.
        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src ? 1 : 0);
    }

    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Boolean result;
        int code = json.getAsInt();
        // Only 0 and 1 map to booleans; any other integer, such as 2 or -1, reads as null.
        switch (code) {
            case 0:
                result = false;
                break;
            case 1:
                result = true;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

}
