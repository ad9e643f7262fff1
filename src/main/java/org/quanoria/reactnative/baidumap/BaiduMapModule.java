/*
 * Sets up the turn-by-turn navigation engine and lets JavaScript start navigation along a list of
 * points. On the UI thread, the constructor prepares a folder on external storage and then
 * initialises BaiduNaviManager. On Android M and later it first asks for storage and fine-location
 * permission, and it retries after the user answers. The initSuccess callback sets hasInitSuccess
 * and applies navigation settings, and routeplanToNavi refuses to run until that flag is true.
 * Once a route is planned, the listener opens PathGuideActivity with the first node and reports
 * success or failure to JavaScript through sendEvent.
 */
package org.quanoria.reactnative.baidumap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaiduMapModule extends BaseModule {

    private static final String APP_FOLDER_NAME = "BNSDK";
    private static final String REACT_CLASS = "BaiduMapModule";
    public static final String ROUTE_PLAN_NODE = "routePlanNode";

    public static List<Activity> activityList = new LinkedList<Activity>();

    /**
     * 用于申请的所有权限
     */
    private static final String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Request code sent with the permission request. The listener returns false for results
     * carrying any other code, so they are left to other listeners.
     */
    private static final int authBaseRequestCode = 1;

    // SD卡路径
    private String mSDCardPath = null;

    // 主Activity activity
    private Activity mMainActivity = null;

    // 是否百度地图API是否初始化成功
    private boolean hasInitSuccess = false;

    /**
     * Built in the constructor on the activity's main looper and passed to BaiduNaviManager.init
     * as the speech handler.
     */
    private Handler ttsHandler = null;

    /**
     * Passed to init to receive speech playback start and end. Neither callback does anything in
     * this module.
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {
        @Override
        public void playEnd() {
        }

        @Override
        public void playStart() {
        }
    };

    /**
     * The activity is dereferenced at once, so it must not be null. It is also used for toasts,
     * for launching navigation and, on Android M and later, for permission requests through a cast
     * to ReactActivity, so it must be a ReactActivity.
     */
    public BaiduMapModule(ReactApplicationContext reactContext, Activity mActivity) {
        super(reactContext);
        context = reactContext;

        mMainActivity = mActivity;

        ttsHandler = new Handler(mMainActivity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                }
            }
        };

        // Runs directory setup and engine initialisation on the activity's UI thread, at once if
        // the constructor is already on it. If initDirs fails, initNavi is never called,
        // hasInitSuccess stays false, and every routeplanToNavi call is rejected with code "2".
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (initDirs()) {
                    initNavi();
                }
            }
        });
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * On Android M and later, if a permission is missing, permissions are requested and the method
     * returns without initialising; it runs again once the user grants them.
     */
    private void initNavi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasBasePhoneAuth()) {
                ((ReactActivity) mMainActivity).requestPermissions(authBaseArr, authBaseRequestCode, new PermissionListener() {
                    @Override
                    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                        if (requestCode != authBaseRequestCode) {
                            return false;
                        }
                        if (hasBasePhoneAuth()) {
                            initNavi();
                        }
                        return true;
                    }
                });
                return;
            }
        }

        // Uses the storage path and folder name prepared by initDirs. The outcome arrives only
        // through the callbacks of this listener, not as a return value.
        BaiduNaviManager.getInstance().init(mMainActivity, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                // A nonzero status is shown in a toast together with msg. Nothing else changes
                // here; only initSuccess makes navigation usable.
                if (0 != status) {
                    toast("key校验失败, " + msg);
                }
            }

            public void initSuccess() {
                // The only place the flag is set to true, so a later routeplanToNavi is no longer
                // rejected with code "2".
                hasInitSuccess = true;
                initSetting();
            }

            public void initStart() {
            }

            public void initFailed() {
                // hasInitSuccess keeps its false value, so navigation requests go on being
                // rejected.
                toast("百度导航引擎初始化失败");
            }

        }, null, ttsHandler, ttsPlayStateListener);

    }

    private boolean initDirs() {
        // A null path means external storage is not mounted, and the constructor then skips
        // initialisation.
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private String getSdcardDir() {
        // A read-only mount reports a different state from MEDIA_MOUNTED, so it also yields null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    private boolean hasBasePhoneAuth() {
        // Checks each permission for this app's package and returns false at the first one not
        // granted, so true means both are held.
        PackageManager pm = getReactApplicationContext().getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, getReactApplicationContext().getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void initSetting() {
        // 显示全程路况条
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        // 设置导航声音模式
        BNaviSettingManager.setVoiceMode(1);
        // 设置实时路况是否开启
        BNaviSettingManager.setRealRoadCondition(1);
        // 到达目的地后自动退出导航
        BNaviSettingManager.setIsAutoQuitWhenArrived(true);
        // Extra SDK parameters are passed as a Bundle of named string values.
        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
        BNaviSettingManager.setNaviSdkParam(bundle);
    }

    /**
     * Posts the toast to the UI thread, so it can be called from the SDK's callbacks whatever
     * thread they run on.
     */
    public void toast(final String msg) {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mMainActivity, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Each entry needs longitude and latitude; name and type are optional. A missing or unknown
     * type is treated as BD09LL. With fewer than 2 entries the promise is rejected with code "1",
     * and with code "2" while navigation is not initialised.
     */
    @ReactMethod
    public void routeplanToNavi(ReadableArray arr, Promise promise) {
        // The size check comes first, so a one-entry list is rejected with "1" even before
        // initialisation has finished.
        if (arr.size() < 2) {
            promise.reject("1", "导航最少包含2个经纬度");
            return;
        }
        if (!hasInitSuccess) {
            promise.reject("2", "百度导航引擎未初始化");
            return;
        }

        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
        for (int i = 0; i < arr.size(); i++) {
            ReadableMap map = arr.getMap(i);
            // The type is matched exactly, and case matters, so for example "gcj02" falls to the
            // default branch.
            String  type = "";
            if (map.hasKey("type")) {
                type = map.getString("type");
            }
            String  name = "";
            if (map.hasKey("name")) {
                name = map.getString("name");
            }
            // The node constructor takes longitude before latitude, the reverse of the order used
            // in BaiduRoutePlanSearch.
            double longitude = map.getDouble("longitude");
            double latitude = map.getDouble("latitude");
            BNRoutePlanNode node;
            switch (type) {
                case "GCJ02":
                    node = new BNRoutePlanNode(longitude, latitude, name, null, BNRoutePlanNode.CoordinateType.GCJ02);
                    break;
                case "WGS84":
                    node = new BNRoutePlanNode(longitude, latitude, name, null, BNRoutePlanNode.CoordinateType.WGS84);
                    break;
                case "BD09_MC":
                    node = new BNRoutePlanNode(longitude, latitude, name, null, BNRoutePlanNode.CoordinateType.BD09_MC);
                    break;
                case "BD09LL":
                    node = new BNRoutePlanNode(longitude, latitude, name, null, BNRoutePlanNode.CoordinateType.BD09LL);
                    break;
                default:
                    node = new BNRoutePlanNode(longitude, latitude, name, null, BNRoutePlanNode.CoordinateType.BD09LL);
                    break;
            }
            list.add(node);
        }
        // The first node, the start of the route, is handed to the listener. The promise is
        // neither resolved nor rejected on this path, so JavaScript learns the outcome only from
        // the routePlanDidFinished and routePlanDidFailedWithError events.
        BaiduNaviManager.getInstance().launchNavigator(mMainActivity,
                list, 1, true, new DemoRoutePlanListener(list.get(0)));
    }

    /**
     * Listener for one navigation launch. It keeps the route's starting node so it can be passed
     * to the guidance screen.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            // The node travels to PathGuideActivity as a Serializable extra under the
            // ROUTE_PLAN_NODE key.
            Intent intent = new Intent(mMainActivity, PathGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            mMainActivity.startActivity(intent);
            // The event carries no payload and is sent right after the activity start is
            // requested.
            sendEvent("routePlanDidFinished", null);
        }

        @Override
        public void onRoutePlanFailed() {
            // Failure payload: code 1 and an error message, sent as routePlanDidFailedWithError.
            WritableMap result = Arguments.createMap();
            result.putInt("code", 1);
            result.putString("errMsg", "算路失败");
            sendEvent("routePlanDidFailedWithError", result);
        }
    }

}
