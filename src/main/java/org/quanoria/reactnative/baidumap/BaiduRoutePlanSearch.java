/*
 * Runs walking and driving route searches between two coordinates and reports the results to
 * JavaScript as events. Each search method replaces the shared RoutePlanSearch, attaches the
 * single listener field and starts the search. The result arrives later in a listener callback,
 * not as a return value. Driving results become nested maps of route lines, steps, way points and
 * end points, sent as onGetDrivingRouteResult. Every other result type, walking included, is sent
 * under its callback's name with a null payload.
 */
package org.quanoria.reactnative.baidumap;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

public class BaiduRoutePlanSearch extends BaseModule {

    private Activity mMainActivity = null;
    private static final String TAG = "BaiduRoutePlanSearch";
    /**
     * Only one search object exists at a time. Each new search destroys the previous one before
     * creating its replacement, and the last one is destroyed with the React instance.
     */
    RoutePlanSearch mSearch = null;

    /**
     * The activity is used only by toast, to reach the UI thread and as the toast's context.
     */
    public BaiduRoutePlanSearch(ReactApplicationContext reactContext, Activity mActivity) {
        super(reactContext);
        context = reactContext;
        mMainActivity = mActivity;
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Releases the last search object when the React instance is torn down. It does nothing if no
     * search was ever started.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        if (mSearch != null) {
            mSearch.destroy();
        }
    }

    /**
     * Posts the toast to the UI thread, so it can be called from any thread.
     */
    public void toast(final String msg) {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mMainActivity, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @ReactMethod
    public void walkingSearch(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        // Arguments are latitude before longitude, matching LatLng. For example,
        // walkingSearch(39.9, 116.4, 39.95, 116.45) searches from the point (39.9, 116.4) to
        // (39.95, 116.45).
        if(mSearch == null) {
            mSearch = RoutePlanSearch.newInstance();
        } else {
            mSearch.destroy();
            mSearch = RoutePlanSearch.newInstance();
        }
        // Each new search object needs the listener attached again, because the object that held
        // it before was destroyed.
        mSearch.setOnGetRoutePlanResultListener(listener);
        PlanNode stNode = PlanNode.withLocation(new LatLng(startLatitude,startLongitude));
        PlanNode enNode = PlanNode.withLocation(new LatLng(endLatitude,endLongitude));
        mSearch.walkingSearch((new WalkingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }

    @ReactMethod
    public void drivingSearch(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        // Same replace, attach and search steps as walkingSearch. Here the result reaches
        // onGetDrivingRouteResult, the only callback that sends route data.
        if(mSearch == null) {
            mSearch = RoutePlanSearch.newInstance();
        } else {
            mSearch.destroy();
            mSearch = RoutePlanSearch.newInstance();
        }
        mSearch.setOnGetRoutePlanResultListener(listener);
        PlanNode stNode = PlanNode.withLocation(new LatLng(startLatitude,startLongitude));
        PlanNode enNode = PlanNode.withLocation(new LatLng(endLatitude,endLongitude));
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }

    /**
     * Declared as a field initialiser, so it exists before the constructor body runs and is shared
     * by every search object.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            // The walking result is not converted; JavaScript only learns that a result arrived.
            sendEvent("onGetWalkingRouteResult", null);
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            sendEvent("onGetTransitRouteResult", null);
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            sendEvent("onGetMassTransitRouteResult", null);
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            sendEvent("onGetIndoorRouteResult", null);
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            sendEvent("onGetBikingRouteResult", null);
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {

            // Every payload has "error" and "errorMsg"; only the success path also adds
            // "routeLine".
            WritableMap resultMap = Arguments.createMap();

            // A null result, or any error code other than NO_ERROR and AMBIGUOUS_ROURE_ADDR, is
            // reported as "no route found".
            if (result == null || (result.error != SearchResult.ERRORNO.NO_ERROR
                    && result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR)) {
                resultMap.putBoolean("error", true);
                resultMap.putString("errorMsg", "没有搜索到路线");
                sendEvent("onGetDrivingRouteResult", resultMap);
                return;
            }
            // Ambiguous start, end or waypoint addresses get their own message, and the method
            // stops there without reading any route lines.
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                resultMap.putBoolean("error", true);
                resultMap.putString("errorMsg", "起终点或途经点地址有岐义");
                sendEvent("onGetDrivingRouteResult", resultMap);
                return;
            }

            WritableArray arr = Arguments.createArray();
            // Builds one map per route line with these keys: routeStep, an array of {name,
            // wayPoints:[{longitude, latitude}]}; lightNum, congestionDistance, distance and
            // duration; and starting and terminal, each {title, location:{latitude, longitude}}.
            for (DrivingRouteLine rLine: result.getRouteLines()) {
                WritableArray steps = Arguments.createArray();
                for (RouteStep routeStep : rLine.getAllStep()) {
                    WritableMap step = Arguments.createMap();
                    step.putString("name", routeStep.getName());
                    WritableArray wayPoints = Arguments.createArray();
                    // Way points keep the order returned by getWayPoints, so JavaScript can draw
                    // each step as a polyline.
                    for (LatLng point : routeStep.getWayPoints()) {
                        WritableMap latLngMap = Arguments.createMap();
                        latLngMap.putDouble("longitude", point.longitude);
                        latLngMap.putDouble("latitude", point.latitude);
                        wayPoints.pushMap(latLngMap);
                    }
                    step.putArray("wayPoints", wayPoints);
                    steps.pushMap(step);
                }
                WritableMap routeLines = Arguments.createMap();
                routeLines.putArray("routeStep", steps);
                routeLines.putInt("lightNum", rLine.getLightNum());
                routeLines.putInt("congestionDistance", rLine.getCongestionDistance());
                routeLines.putInt("distance", rLine.getDistance());
                routeLines.putInt("duration", rLine.getDuration());

                // Start and end are read from the returned route line, not from the coordinates
                // that were requested.
                RouteNode starting = rLine.getStarting();
                WritableMap startingMap = Arguments.createMap();
                startingMap.putString("title", starting.getTitle());
                LatLng startingLatLng = starting.getLocation();
                WritableMap startingLatLngMap = Arguments.createMap();
                startingLatLngMap.putDouble("latitude", startingLatLng.latitude);
                startingLatLngMap.putDouble("longitude", startingLatLng.longitude);
                startingMap.putMap("location", startingLatLngMap);
                routeLines.putMap("starting", startingMap);

                RouteNode terminal = rLine.getTerminal();
                WritableMap terminalMap = Arguments.createMap();
                terminalMap.putString("title", terminal.getTitle());
                LatLng terminalLatLng = terminal.getLocation();
                WritableMap terminalLatLngMap = Arguments.createMap();
                terminalLatLngMap.putDouble("latitude", terminalLatLng.latitude);
                terminalLatLngMap.putDouble("longitude", terminalLatLng.longitude);
                terminalMap.putMap("location", terminalLatLngMap);
                routeLines.putMap("terminal", terminalMap);

                arr.pushMap(routeLines);
            }
            // Success also sets "error" and "errorMsg", so JavaScript can read the same keys on
            // every path.
            resultMap.putBoolean("error", false);
            resultMap.putString("errorMsg", "");
            resultMap.putArray("routeLine", arr);
            sendEvent("onGetDrivingRouteResult", resultMap);

            // Logged only after the event has been sent.
            Log.i(TAG, "onGetDrivingRouteResult");
        }
    };
}
