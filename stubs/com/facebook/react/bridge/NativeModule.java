// Stand-in for React Native's NativeModule (see README: stubs/).
package com.facebook.react.bridge;

public interface NativeModule {
    /** The name JavaScript reaches the module under. */
    String getName();

    /** Called when the React instance the module belongs to is torn down. */
    void onCatalystInstanceDestroy();
}
