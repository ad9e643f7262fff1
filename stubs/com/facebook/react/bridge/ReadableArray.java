// Stand-in for React Native's ReadableArray (see README: stubs/): an array from JavaScript.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class ReadableArray {
    protected final List<Object> mValues = new ArrayList<>();

    public int size() {
        return mValues.size();
    }

    public ReadableMap getMap(int index) {
        return (ReadableMap) mValues.get(index);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
