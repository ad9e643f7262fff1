// Stand-in for Baidu's map SDK (see README: stubs/).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private final LatLng mLocation;

    private RouteNode(LatLng location) {
        mLocation = location;
    }

    public static RouteNode location(LatLng location) {
        return new RouteNode(location);
    }

    /** The stand-in's nodes are bare points, with no title. */
    public String getTitle() {
        return null;
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
