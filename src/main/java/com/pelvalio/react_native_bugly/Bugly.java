/*
 * Exposes crash reporting and tagged logging to JavaScript under the module name "Bugly". init
 * starts CrashReport with the given app id and debug flag. Each log method forwards its tag and
 * text to the BuglyLog call of the matching level: v, d, i, w or e.
 */
package com.pelvalio.react_native_bugly;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 桥接类
 */
public class Bugly extends ReactContextBaseJavaModule {

    /**
     * Set once in the constructor and kept so that init can pass the application context to
     * CrashReport.initCrashReport.
     */
    private ReactApplicationContext mReactContext;

    public Bugly(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
    }

    @ReactMethod
    public void init(String appId, Boolean crashReportInDebug){
        CrashReport.initCrashReport(mReactContext, appId, crashReportInDebug);
    }
    @ReactMethod
    public void logv(String tag, String log) { BuglyLog.v(tag, log); }
    @ReactMethod
    public void logd(String tag, String log) {
        BuglyLog.d(tag, log);
    }
    @ReactMethod
    public void logi(String tag, String log) {
        BuglyLog.i(tag, log);
    }
    @ReactMethod
    public void logw(String tag, String log) {
        BuglyLog.w(tag, log);
    }
    @ReactMethod
    public void loge(String tag, String log) {
        BuglyLog.e(tag, log);
    }

    @Override
    public String getName() {
        // 表明调用的时候js需要写的名称
        return "Bugly";
    }
}
