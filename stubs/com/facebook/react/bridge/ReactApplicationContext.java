// Stand-in for React Native's ReactApplicationContext (see README: stubs/).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context, Activity currentActivity) {
        super(context, currentActivity);
    }
}
