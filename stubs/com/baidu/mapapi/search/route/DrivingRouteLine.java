// Stand-in for Baidu's map SDK (see README: stubs/).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public class DrivingRouteLine {
    RouteNode starting;
    RouteNode terminal;
    List<RouteStep> steps;
    int distance;
    int duration;

    public List<RouteStep> getAllStep() {
        return steps;
    }

    /** The stand-in's routes pass no traffic lights. */
    public int getLightNum() {
        return 0;
    }

    /** The stand-in's routes have no congestion. */
    public int getCongestionDistance() {
        return 0;
    }

    /** In metres. */
    public int getDistance() {
        return distance;
    }

    /** In seconds. */
    public int getDuration() {
        return duration;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }
}
