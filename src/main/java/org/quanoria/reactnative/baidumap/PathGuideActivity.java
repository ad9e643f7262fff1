package org.quanoria.reactnative.baidumap;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * The guidance screen: shows the navigator's guide view for the node that DemoRoutePlanListener
 * hands it under BaiduMapModule.ROUTE_PLAN_NODE.
 */
public class PathGuideActivity extends Activity {

    private BNRoutePlanNode mBNRoutePlanNode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBNRoutePlanNode = (BNRoutePlanNode) getIntent().getSerializableExtra(BaiduMapModule.ROUTE_PLAN_NODE);
        setContentView(BNRouteGuideManager.getInstance().onCreate(this));
    }
}
