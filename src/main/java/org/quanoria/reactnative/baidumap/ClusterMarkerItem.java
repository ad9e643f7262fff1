/*
 * Holds one marker for clustering: a position, a title, an extra data map and an icon. Clustering
 * code reads the position and icon through the ClusterItem methods. The setters let the position,
 * title and extra data change after construction, but only the position and icon have getters
 * here.
 */
package org.quanoria.reactnative.baidumap;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;
import com.facebook.react.bridge.ReadableMap;

public class ClusterMarkerItem implements ClusterItem {

    private ReadableMap mExtraInfo;
    private LatLng mPosition;
    private String mTitle;
    private BitmapDescriptor mBitmap;

    public ClusterMarkerItem(BitmapDescriptor bitmap, LatLng latLng, String title, ReadableMap extraInfo) {
        mPosition = latLng;
        mExtraInfo = extraInfo;
        mTitle = title;
        mBitmap = bitmap;
    }

    public void setPosition(LatLng latLng) {
        mPosition = latLng;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setExtraInfo(ReadableMap extraInfo) {
        mExtraInfo = extraInfo;
    }

    @Override
    public LatLng getPosition() {
        return this.mPosition;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        return mBitmap;
    }
}
