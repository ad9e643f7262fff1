/*
 * Tests the Baidu map modules: driving and walking searches, driving error messages, the
 * navigator's argument checks and failure event, and start-up, which makes the SDK folder and
 * reports the refused key. It also covers the permission request made before start-up and the
 * hand-off of a route node to the guide screen. Each test starts the app and reads the output from
 * the last emitted event, a recording promise, the toasts or the next started activity.
 */
package org.quanoria.reactnative.baidumap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.pelvalio.chaoyangdangqun.JavaScriptSide;
import com.pelvalio.chaoyangdangqun.JavaScriptSide.RecordingPromise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapTest {

    /**
     * Fails unless the most recent event has this name, then returns its payload, which is null
     * when the module sent none.
     */
    private static ReadableMap lastPayload(ReactContext context, String eventName) {
        Object[] event = JavaScriptSide.lastEvent(context);
        assertEquals(eventName, event[0]);
        return (ReadableMap) event[1];
    }

    @Test
    public void drivingSearchEmitsTheRouteBetweenThePoints() {
        ReactContext context = JavaScriptSide.startApp();
        ((BaiduRoutePlanSearch) context.getNativeModule("BaiduRoutePlanSearch")).drivingSearch(30, 120, 31, 120);

        // The assertions fix the argument order as latitude then longitude: (30, 120) to (31, 120)
        // gives a start at latitude 30 and an end at latitude 31, longitude 120.
        ReadableMap result = lastPayload(context, "onGetDrivingRouteResult");
        assertFalse(result.getBoolean("error"));
        ReadableMap line = result.getArray("routeLine").getMap(0);
        assertEquals(30, line.getMap("starting").getMap("location").getDouble("latitude"), 0);
        assertEquals(31, line.getMap("terminal").getMap("location").getDouble("latitude"), 0);
        assertEquals(120, line.getMap("terminal").getMap("location").getDouble("longitude"), 0);
        // The search returns the haversine distance, 2·6371000·asin(sin 0.5°) ≈ 6371000·π/180 ≈
        // 111195 m, and the payload must carry it as an int.
        assertEquals(111195, line.getInt("distance")); // one degree of a meridian
        // The single step's way points are just the two ends of the route.
        assertEquals(2, line.getArray("routeStep").getMap(0).getArray("wayPoints").size());
    }

    @Test
    public void drivingErrorsEmitTheirMessages() {
        ReactContext context = JavaScriptSide.startApp();
        BaiduRoutePlanSearch search = (BaiduRoutePlanSearch) context.getNativeModule("BaiduRoutePlanSearch");
        DrivingRouteResult ambiguous = new DrivingRouteResult();
        ambiguous.error = SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR;
        DrivingRouteResult notFound = new DrivingRouteResult();
        notFound.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        // Messages line up with results by index. A null result and RESULT_NOT_FOUND must give the
        // same message, while an ambiguous address must give another.
        String[] messages = {"没有搜索到路线", "起终点或途经点地址有岐义", "没有搜索到路线"};
        DrivingRouteResult[] results = {null, ambiguous, notFound};
        for (int i = 0; i < results.length; i++) {
            // The listener is called directly, skipping the search, so any result can be fed in,
            // including null.
            search.listener.onGetDrivingRouteResult(results[i]);
            ReadableMap payload = lastPayload(context, "onGetDrivingRouteResult");
            assertTrue(payload.getBoolean("error"));
            assertEquals(messages[i], payload.getString("errorMsg"));
        }
    }

    @Test
    public void walkingSearchEmitsItsEvent() {
        ReactContext context = JavaScriptSide.startApp();
        ((BaiduRoutePlanSearch) context.getNativeModule("BaiduRoutePlanSearch")).walkingSearch(30, 120, 30.01, 120);
        // The module must send the walking event with no payload at all.
        assertNull(lastPayload(context, "onGetWalkingRouteResult"));
    }

    /**
     * Builds a point map as the navigator call takes it. The coordinate type is optional and is
     * left out when type is null.
     */
    private static WritableMap point(double longitude, double latitude, String type) {
        WritableMap point = Arguments.createMap();
        point.putDouble("longitude", longitude);
        point.putDouble("latitude", latitude);
        if (type != null) {
            point.putString("type", type);
        }
        return point;
    }

    @Test
    public void routeplanToNaviNeedsTwoPointsAndTheInitRefusedByTheKey() {
        ReactContext context = JavaScriptSide.startApp();
        BaiduMapModule module = (BaiduMapModule) context.getNativeModule("BaiduMapModule");
        WritableArray points = Arguments.createArray();
        points.pushMap(point(116.40, 39.91, "GCJ02"));
        RecordingPromise promise = new RecordingPromise();
        // With a single point, the call must reject with code "1". The same promise is reused, so
        // the next assert reads the code left by the second call.
        module.routeplanToNavi(points, promise);
        assertEquals("1", promise.rejectCode);

        // With two points the count check passes, and the call must reject with "2", which the
        // test name ties to the key refused at init.
        points.pushMap(point(116.45, 39.95, null));
        module.routeplanToNavi(points, promise);
        assertEquals("2", promise.rejectCode);
    }

    @Test
    public void routePlanFailureEmitsItsError() {
        ReactContext context = JavaScriptSide.startApp();
        BaiduMapModule module = (BaiduMapModule) context.getNativeModule("BaiduMapModule");
        // DemoRoutePlanListener is an inner class, so it is created through the module instance. A
        // null node is accepted on the failure path.
        module.new DemoRoutePlanListener(null).onRoutePlanFailed();
        ReadableMap error = lastPayload(context, "routePlanDidFailedWithError");
        // A failed plan must reach JavaScript as code 1 with a fixed message.
        assertEquals(1, error.getInt("code"));
        assertEquals("算路失败", error.getString("errMsg"));
    }

    @Test
    public void creationMakesTheFolderAndToastsTheRefusedKey() {
        // Storage is marked mounted before start, and a BNSDK folder must exist under the external
        // storage root afterwards.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JavaScriptSide.startApp();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BNSDK").isDirectory());
        // Init refuses the key with this message, which must appear in a toast after a fixed
        // prefix, a comma and a space.
        assertTrue(ShadowToast.showedToast("key校验失败, no licence server: the key is refused"));
    }

    @Test
    public void creationWithoutPermissionsAsksForThemAndInitsOnceGranted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageInfo packageInfo = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        String[] requested = packageInfo.requestedPermissions;
        // Emptying the declared permissions makes them count as not granted. Start-up must then
        // ask for storage and fine location, in that order, and hold back init, so no toast is
        // shown yet.
        packageInfo.requestedPermissions = new String[0];
        ReactContext context = JavaScriptSide.startApp();
        String[] asked = shadowOf(context.getCurrentActivity()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(asked));
        assertEquals(0, ShadowToast.shownToastCount());

        // Restoring the declared list lets the grant count. A result with request code 1 and two
        // grants must then run init, whose refusal toast appears once the main looper runs the
        // work posted to it.
        packageInfo.requestedPermissions = requested;
        context.getCurrentActivity().onRequestPermissionsResult(1, asked, new int[]{0, 0});
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("key校验失败, no licence server: the key is refused"));
    }

    @Test
    public void jumpToNavigatorOpensTheGuideWithTheNode() {
        ReactContext context = JavaScriptSide.startApp();
        BaiduMapModule module = (BaiduMapModule) context.getNativeModule("BaiduMapModule");
        // The coordinates, name and type are arbitrary, because only the node's identity is
        // checked later.
        BNRoutePlanNode node = new BNRoutePlanNode(116.40, 39.91, "start", null, BNRoutePlanNode.CoordinateType.BD09LL);
        module.new DemoRoutePlanListener(node).onJumpToNavigator();

        // Jumping must tell JavaScript that the plan finished, with no payload, and then open the
        // guide screen.
        assertNull(lastPayload(context, "routePlanDidFinished"));
        Intent intent = shadowOf(context.getCurrentActivity()).getNextStartedActivity();
        assertEquals(PathGuideActivity.class.getName(), intent.getComponent().getClassName());
        // assertSame requires the intent to carry this very node object, under the module's key.
        assertSame(node, intent.getSerializableExtra(BaiduMapModule.ROUTE_PLAN_NODE));
        // Building the guide screen from that intent must put exactly one view, the guide view, in
        // its content frame.
        PathGuideActivity guide = Robolectric.buildActivity(PathGuideActivity.class, intent).setup().get();
        assertEquals(1, ((ViewGroup) guide.findViewById(android.R.id.content)).getChildCount());
    }
}
