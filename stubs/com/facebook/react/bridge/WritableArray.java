// Stand-in for React Native's WritableArray (see README: stubs/): an array for JavaScript.
package com.facebook.react.bridge;

public class WritableArray extends ReadableArray {
    public void pushMap(ReadableMap map) {
        mValues.add(map);
    }
}
