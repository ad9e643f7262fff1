// Stand-in for React Native's ReactContext (see README: stubs/). It plays the bridge: it holds the
// modules by their JavaScript names, and keeps each event emitted to JavaScript, in order, in
// emittedEvents as {name, data}, where the JavaScript side (tests, a try) reads it.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    public final List<Object[]> emittedEvents = new ArrayList<>();
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final Activity mCurrentActivity;
    private final RCTDeviceEventEmitter mEventEmitter = (eventName, data) -> {
        Log.i("ReactNativeJS", "event " + eventName + ": " + data);
        emittedEvents.add(new Object[] {eventName, data});
    };

    public ReactContext(Context base, Activity currentActivity) {
        super(base);
        mCurrentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void registerNativeModule(NativeModule module) {
        mNativeModules.put(module.getName(), module);
    }

    public NativeModule getNativeModule(String moduleName) {
        return mNativeModules.get(moduleName);
    }

    public void destroy() {
        for (NativeModule module : mNativeModules.values()) {
            module.onCatalystInstanceDestroy();
        }
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(mEventEmitter);
    }
}
