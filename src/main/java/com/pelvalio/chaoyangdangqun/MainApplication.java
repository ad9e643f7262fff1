/*
 * Supplies React Native with this app's native code. The application keeps one host, and every
 * caller of getReactNativeHost gets that same host. When the host builds its instance, it asks
 * getPackages for the Bugly, Bdasr, permissions and Baidu map packages.
 */
package com.pelvalio.chaoyangdangqun;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.pelvalio.react_native_bugly.BuglyPackage;

import org.quanoria.reactnative.baidumap.BaiduMapPackage;

import java.util.Arrays;
import java.util.List;

import reactnative.yunfei.bdasr.BdasrPackage;
import yunfei.reactnative.permissions.PermissionsPackage;

public class MainApplication extends Application implements ReactApplication {

    /**
     * The packages are asked for when MainActivity starts, so the map package gets that activity.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            // MainActivity.getActivity() is read at the moment this list is built. The map modules
            // keep whatever activity it returned then.
            return Arrays.<ReactPackage>asList(
                    new BuglyPackage(),
                    new BdasrPackage(),
                    new PermissionsPackage(),
                    new BaiduMapPackage(MainActivity.getActivity()));
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        // This returns the single field instance, so every caller shares one host.
        return mReactNativeHost;
    }
}
