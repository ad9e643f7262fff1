// Stand-in for React Native's ReactActivity (see README: stubs/). No JavaScript bundle is here: the
// root view only names the component that would be started.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.react.modules.core.PermissionListener;

public abstract class ReactActivity extends Activity {
    private PermissionListener mPermissionListener;

    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate, even a recreation, destroys the old context's modules and builds new
        // ones, unlike React Native.
        ReactNativeHost host = ((ReactApplication) getApplication()).getReactNativeHost();
        host.getReactInstanceManager().createReactContext(this);
        TextView rootView = new TextView(this);
        rootView.setText(getMainComponentName());
        setContentView(rootView);
    }

    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        mPermissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mPermissionListener != null
                && mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            mPermissionListener = null;
        }
    }
}
