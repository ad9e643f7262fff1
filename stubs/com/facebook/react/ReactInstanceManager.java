// Stand-in for React Native's ReactInstanceManager (see README: stubs/): plays the bridge's start by
// building the context and creating every package's modules in it; a new start (a reload) tears
// the previous context down first.
package com.facebook.react;

import android.app.Activity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

public class ReactInstanceManager {
    private final List<ReactPackage> mPackages;
    private ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(List<ReactPackage> packages) {
        mPackages = packages;
    }

    void createReactContext(Activity activity) {
        if (mCurrentReactContext != null) {
            mCurrentReactContext.destroy();
        }
        mCurrentReactContext = new ReactApplicationContext(activity.getApplicationContext(), activity);
        for (ReactPackage reactPackage : mPackages) {
            for (NativeModule module : reactPackage.createNativeModules(mCurrentReactContext)) {
                mCurrentReactContext.registerNativeModule(module);
            }
        }
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }
}
