/*
 * Starts the app under Robolectric and checks the launch. A splash dialog must show with a given
 * background colour, all five native modules must answer to their names, and the splash must still
 * be up after 7 seconds of main-looper time and gone by 8.
 */
package com.pelvalio.chaoyangdangqun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsSplashRegistersModulesAndHidesSplashAfter8Seconds() {
        ReactContext context = JavaScriptSide.startApp();

        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The first child of the dialog's content frame must have an opaque ColorDrawable of this
        // ARGB value. Any other background type fails the cast.
        assertEquals(0xFF1E6FD9, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        for (String name : new String[]{"Bugly", "Bdasr", "Permissions", "BaiduMapModule", "BaiduRoutePlanSearch"}) {
            // Each module is looked up by name and must report that same name back.
            assertEquals(name, context.getNativeModule(name).getName());
        }

        // Advancing the clock in two steps brackets the hide delay: the splash is still showing at
        // 7000 ms and hidden once the total reaches 8000 ms.
        ShadowLooper.idleMainLooper(7000, TimeUnit.MILLISECONDS);
        assertTrue(splash.isShowing());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(splash.isShowing());
    }
}
