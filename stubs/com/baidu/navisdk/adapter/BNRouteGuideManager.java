// Stand-in for Baidu's navigation SDK (see README: stubs/). Guidance is a renderer on a GPS device;
// the stand-in's guide view is a plain view that says what it stands for.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class BNRouteGuideManager {
    private static final BNRouteGuideManager sInstance = new BNRouteGuideManager();

    public static BNRouteGuideManager getInstance() {
        return sInstance;
    }

    public View onCreate(Activity activity) {
        TextView guideView = new TextView(activity);
        guideView.setText("route guidance");
        return guideView;
    }
}
