// Stand-in for Baidu's navigation SDK (see README: stubs/). The settings would steer the SDK's own
// guidance, which the stand-in has not got: they are taken and dropped.
package com.baidu.navisdk.adapter;

import android.os.Bundle;

public class BNaviSettingManager {
    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }

    public static void setIsAutoQuitWhenArrived(boolean autoQuit) {
    }

    public static void setNaviSdkParam(Bundle params) {
    }
}
