// Stand-in for Baidu's navigation SDK (see README: stubs/). Its key check is a licence check with
// Baidu's server: here it always refuses, and nothing behind it runs.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;

import java.util.List;

public class BaiduNaviManager {
    private static final BaiduNaviManager sInstance = new BaiduNaviManager();

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface TTSPlayStateListener {
        void playEnd();

        void playStart();
    }

    public static BaiduNaviManager getInstance() {
        return sInstance;
    }

    public void init(Activity activity, String sdcardRootPath, String appFolderName,
            NaviInitListener listener, Object ttsCallback, Handler ttsHandler,
            TTSPlayStateListener ttsPlayStateListener) {
        listener.initStart();
        listener.onAuthResult(1, "no licence server: the key is refused");
        listener.initFailed();
    }

    public void launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
            boolean isGPSNav, RoutePlanListener listener) {
        listener.onRoutePlanFailed();
    }
}
