// Stand-in for Baidu's map SDK (see README: stubs/).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteStep {
    private final String mName;
    private final List<LatLng> mWayPoints;

    public RouteStep(String name, List<LatLng> wayPoints) {
        mName = name;
        mWayPoints = wayPoints;
    }

    public String getName() {
        return mName;
    }

    public List<LatLng> getWayPoints() {
        return mWayPoints;
    }
}
