package com.lanrorex.basebiz.utils;

import java.util.Map;

public class ToolUtil {

    /**
     * The value under key cast to T, or defaultValue when the map, the key or its value is missing.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getOrDefault(Map<String, ?> map, String key, T defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        Object value = map.get(key);
        return value != null ? (T) value : defaultValue;
    }
}
