// Stand-in for React Native's ReactNativeHost (see README: stubs/): hands the app's packages to one
// ReactInstanceManager, made when first asked for.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
    }

    protected abstract List<ReactPackage> getPackages();

    public ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = new ReactInstanceManager(getPackages());
        }
        return mReactInstanceManager;
    }
}
