// Stand-in for React Native's WritableMap (see README: stubs/): a map for JavaScript.
package com.facebook.react.bridge;

/**
 * A concrete class in this stub; in React Native, WritableMap is an interface.
 */
public class WritableMap extends ReadableMap {
    public void putString(String key, String value) {
        mValues.put(key, value);
    }

    public void putDouble(String key, double value) {
        mValues.put(key, value);
    }

    public void putInt(String key, int value) {
        mValues.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        mValues.put(key, value);
    }

    public void putMap(String key, ReadableMap value) {
        mValues.put(key, value);
    }

    public void putArray(String key, ReadableArray value) {
        mValues.put(key, value);
    }
}
