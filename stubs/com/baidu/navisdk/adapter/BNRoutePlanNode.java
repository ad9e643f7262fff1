// Stand-in for Baidu's navigation SDK (see README: stubs/).
package com.baidu.navisdk.adapter;

import java.io.Serializable;

/**
 * Unlike the SDK class, this stub offers no getters.
 */
public class BNRoutePlanNode implements Serializable {
    public enum CoordinateType { GCJ02, WGS84, BD09_MC, BD09LL }

    private final double mLongitude;
    private final double mLatitude;
    private final String mName;
    private final String mDescription;
    private final CoordinateType mCoordinateType;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description,
            CoordinateType coordinateType) {
        mLongitude = longitude;
        mLatitude = latitude;
        mName = name;
        mDescription = description;
        mCoordinateType = coordinateType;
    }
}
