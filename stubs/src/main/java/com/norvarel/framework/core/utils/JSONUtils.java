// Stand-in for the platform SDK's com.norvarel.framework.core.utils.JSONUtils (not served),
// built on Gson.
package com.norvarel.framework.core.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

public class JSONUtils {
    private static final Gson GSON = new Gson();

    public static String toJSON(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Null for empty or unparsable JSON.
     */
    public static <T> T toObj(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
