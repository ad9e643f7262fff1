/*
 * React Native calls createNativeModules when it builds its instance. Each call makes a new
 * BaiduMapModule and a new BaiduRoutePlanSearch, both sharing the stored activity.
 * createViewManagers adds nothing, so this package supplies no map views.
 */
package org.quanoria.reactnative.baidumap;

import android.app.Activity;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the navigation and route search modules, both handed the activity they run on.
 */
public class BaiduMapPackage implements ReactPackage {

    /**
     * This is fixed at construction and passed on as it is, so a null activity reaches both
     * modules as null.
     */
    private final Activity mActivity;

    public BaiduMapPackage(Activity activity) {
        mActivity = activity;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new BaiduMapModule(reactContext, mActivity),
                new BaiduRoutePlanSearch(reactContext, mActivity));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The returned list is immutable, so callers cannot add managers to it.
        return Collections.emptyList();
    }
}
