// Stand-in for Baidu's map SDK (see README: stubs/). Route search is Baidu's server; here a driving
// route is the straight line between the two points, driven at a steady speed.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.Arrays;
import java.util.Collections;

public class RoutePlanSearch {
    /** The steady driving speed of the stand-in's routes: 10 m/s (36 km/h). */
    static final double SPEED_METRES_PER_SECOND = 10;
    private static final double EARTH_RADIUS_METRES = 6371000;

    private OnGetRoutePlanResultListener mListener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    public void destroy() {
        mListener = null;
    }

    public void walkingSearch(WalkingRoutePlanOption option) {
        mListener.onGetWalkingRouteResult(new WalkingRouteResult());
    }

    public void drivingSearch(DrivingRoutePlanOption option) {
        LatLng from = option.from.location;
        LatLng to = option.to.location;
        DrivingRouteLine line = new DrivingRouteLine();
        line.starting = RouteNode.location(from);
        line.terminal = RouteNode.location(to);
        line.steps = Collections.singletonList(new RouteStep(null, Arrays.asList(from, to)));
        double metres = greatCircleDistance(from, to);
        line.distance = (int) Math.round(metres);
        line.duration = (int) Math.round(metres / SPEED_METRES_PER_SECOND);
        DrivingRouteResult result = new DrivingRouteResult();
        result.routeLines = Collections.singletonList(line);
        mListener.onGetDrivingRouteResult(result);
    }

    /** Haversine distance in metres. */
    private static double greatCircleDistance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }
}
