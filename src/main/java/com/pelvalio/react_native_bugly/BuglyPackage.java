/*
 * Registers the Bugly module with React Native: each call to createNativeModules builds one new
 * Bugly bound to the given context, and the package supplies no view managers.
 */
package com.pelvalio.react_native_bugly;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BuglyPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {

        // 加入js调用模块列表
        return Arrays.<NativeModule>asList(new Bugly(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty list, because this package adds only a native module and no native views.
        return Collections.emptyList();
    }
}
