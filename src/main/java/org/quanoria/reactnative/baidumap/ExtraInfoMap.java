/*
 * Wraps a ReactMap value in an object declared Serializable, with a single getter and setter for
 * it.
 */
package org.quanoria.reactnative.baidumap;

import com.facebook.react.bridge.ReadableMap;

import java.io.Serializable;

public class ExtraInfoMap implements Serializable {
    private ReadableMap map;

    public ReadableMap getMap() {
        return map;
    }

    public void setMap(ReadableMap map) {
        this.map = map;
    }
}
