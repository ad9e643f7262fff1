// Stand-in for React Native's PermissionListener (see README: stubs/).
package com.facebook.react.modules.core;

public interface PermissionListener {
    /** Returns true once the listener is done and can be dropped. */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
