// Stand-in for Baidu's map SDK (see README: stubs/).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
