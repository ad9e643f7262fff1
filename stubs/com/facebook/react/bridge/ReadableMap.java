// Stand-in for React Native's ReadableMap (see README: stubs/): a map from JavaScript.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * A getter hitting another type throws ClassCastException here, where React Native throws
 * UnexpectedNativeTypeException.
 */
public class ReadableMap {
    protected final Map<String, Object> mValues = new HashMap<>();

    public boolean hasKey(String name) {
        return mValues.containsKey(name);
    }

    public String getString(String name) {
        return (String) mValues.get(name);
    }

    public double getDouble(String name) {
        return ((Number) mValues.get(name)).doubleValue();
    }

    public int getInt(String name) {
        return ((Number) mValues.get(name)).intValue();
    }

    public boolean getBoolean(String name) {
        return (Boolean) mValues.get(name);
    }

    public ReadableMap getMap(String name) {
        return (ReadableMap) mValues.get(name);
    }

    public ReadableArray getArray(String name) {
        return (ReadableArray) mValues.get(name);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
