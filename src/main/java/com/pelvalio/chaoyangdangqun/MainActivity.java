package com.pelvalio.chaoyangdangqun;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.react.ReactActivity;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {
    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "chaoyangdangqun";
    }

    /**
     * Holds the most recently constructed instance; it is set in the constructor and never cleared
     * here.
     */
    public static Activity mActivity = null;
    public MainActivity(){
        mActivity = this;
    }
    public static Activity getActivity(){
        return mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash is shown before super.onCreate so it covers the React view while that view is
        // created; true requests full screen.
        SplashScreen.show(this,true);  // 这里的第二个参数是SplashScreen是否全屏显示
        super.onCreate(savedInstanceState);
        final Activity activity = this;
        // The splash is hidden after a fixed 8000 ms, whether or not loading has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashScreen.hide(activity);
            }
        },8000);
    }
}
