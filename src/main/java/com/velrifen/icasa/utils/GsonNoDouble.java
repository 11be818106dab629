/*
 * Lazily builds one shared Gson whose HashMap deserializer walks the JSON tree itself. Objects
 * become HashMaps, arrays become ArrayLists and JSON null becomes null. read() turns numbers into
 * the narrowest whole type that fits, or a double for fractions. getGson is synchronized, so the
 * instance is built only once.
 */
package com.velrifen.icasa.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson that reads JSON into HashMaps keeping whole numbers as Integer/Long (plain Gson makes every
 * number a Double, so 1 would go back out as 1.0).
 */
public class GsonNoDouble {

    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            // Only HashMap targets go through read(); every other type uses Gson's default
            // adapters.
            gson = new GsonBuilder().registerTypeAdapter(HashMap.class, new JsonDeserializer<HashMap>() {
                @Override
                public HashMap deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                    return (HashMap) read(json);
                }
            }).create();
        }
        return gson;
    }

    private static Object read(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), read(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(read(item));
            }
            return list;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            // A number counts as whole when it has no fractional digits, or only zeros after the
            // point: 5 and 5.00 are whole, 5.5 is not.
            if (number.scale() <= 0 || number.stripTrailingZeros().scale() <= 0) {
                long value = number.longValue();
                // Example: 7 survives the int cast and returns Integer 7, while 3000000000 does
                // not and returns a Long.
                return value == (int) value ? (Object) (int) value : (Object) value;
            }
            // Fractions stay floating point, for example 1.5 returns Double 1.5.
            return number.doubleValue();
        }
        // Strings, including numeric-looking ones such as "12", stay strings.
        return primitive.getAsString();
    }
}
