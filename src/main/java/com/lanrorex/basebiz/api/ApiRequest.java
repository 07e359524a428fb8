/*
 * Collects body fields through chained put calls into a LinkedHashMap. The @JsonAdapter annotation
 * makes Gson use Serializer, which writes only the map. The JSON is therefore the fields
 * themselves, in insertion order, not an object wrapped under "fields".
 */
package com.lanrorex.basebiz.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON request body: the fields put here become one flat JSON object.
 */
@JsonAdapter(ApiRequest.Serializer.class)
public class ApiRequest {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public ApiRequest put(String key, Object value) {
        // Putting a key that already exists replaces its value but keeps the key's first position
        // in the output.
        fields.put(key, value);
        return this;
    }

    static class Serializer implements JsonSerializer<ApiRequest> {
        @Override
        public JsonElement serialize(ApiRequest src, Type typeOfSrc, JsonSerializationContext context) {
            return context.serialize(src.fields);
        }
    }
}
