/*
 * Routes every boxed Boolean value that Gson handles to one shared adapter and leaves all other
 * types to Gson's own adapters. The adapter writes the value, or JSON null, and its read returns
 * true whatever the input holds.
 */
package com.norvonor.net.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

// Boolean 类型使用自定义的适配器，其余类型交给 Gson 默认处理
public class CustomAdapterFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the boxed Boolean type matches here; a primitive boolean field has raw type
        // boolean.class and falls through to Gson's built-in handling.
        if (type.getRawType() == Boolean.class) {
            return (TypeAdapter<T>) BOOLEAN_ADAPTER;
        }
        // Returning null tells Gson this factory does not handle the type, so Gson asks the next
        // factory.
        return null;
    }

    static {
        new HashSet<>(Arrays.asList("true", "1", "yes"));
    }

    public static final BooleanAdapter BOOLEAN_ADAPTER = new BooleanAdapter();

    static final class BooleanAdapter extends TypeAdapter<Object> {
        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            // 做类型转换后写出布尔值
            Boolean bool = (Boolean) value;
            // A null Boolean becomes JSON null rather than failing on unboxing.
            if (bool == null) {
                out.nullValue();
            } else {
                out.value(bool.booleanValue());
            }
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            return true;
        }
    }
}
