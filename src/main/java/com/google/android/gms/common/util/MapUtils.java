/*
 * Two map helpers: finding the instance of a key actually stored in a map, and writing a string
 * map as a JSON-like object.
 */
package com.google.android.gms.common.util;

import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
    /**
     * Returns the stored key object that equals the given one, which can be a different instance.
     * containsKey screens out absent keys before the linear scan over the key set.
     */
    private static <K, V> K findEqualKey(Map<K, V> map, K key) {
        if (!map.containsKey(key)) {
            return null;
        }
        for (K other : map.keySet()) {
            if (other.equals(key)) {
                return other;
            }
        }
        return null;
    }

    /**
     * Writes entries in the HashMap's iteration order, separated by commas. Each key and non-null
     * value is wrapped in quotes exactly as written, and a null value becomes the bare word null,
     * so {a=1, b=null} gives {"a":"1","b":null} in some order.
     */
    private static void appendMapAsJson(StringBuilder builder, HashMap<String, String> map) {
        builder.append("{");
        boolean firstItem = true;
        for (String key : map.keySet()) {
            if (!firstItem) {
                builder.append(",");
            } else {
                firstItem = false;
            }
            String value = map.get(key);
            builder.append("\"");
            builder.append(key);
            builder.append("\":");
            if (value == null) {
                builder.append("null");
            } else {
                builder.append("\"");
                builder.append(value);
                builder.append("\"");
            }
        }
        builder.append("}");
    }
}
