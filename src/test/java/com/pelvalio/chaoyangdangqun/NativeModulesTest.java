/*
 * Drives three native modules as the JavaScript side would, each on an app started under
 * Robolectric. It covers Bdasr's start, stop and cancel; Bugly's init and its five log levels; and
 * the Permissions module's check and request for the microphone, both denied and granted. Results
 * are read back from the context's emitted events, Robolectric's captured log and recording
 * promises.
 */
package com.pelvalio.chaoyangdangqun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.pelvalio.chaoyangdangqun.JavaScriptSide.RecordingPromise;
import com.pelvalio.react_native_bugly.Bugly;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import reactnative.yunfei.bdasr.Bdasr;
import yunfei.reactnative.permissions.Permissions;

@RunWith(RobolectricTestRunner.class)
public class NativeModulesTest {

    @Test
    public void bdasrCommandsEmitRecognizerEvents() {
        // The app is started twice and the first context's event count is noted. The last assert
        // then shows that commands sent through the second context add no events to the first.
        ReactContext reloaded = JavaScriptSide.startApp();
        int reloadedEvents = reloaded.emittedEvents.size();
        ReactContext context = JavaScriptSide.startApp();
        Bdasr bdasr = (Bdasr) context.getNativeModule("Bdasr");
        // Commands and expected event names line up by index: start gives asr.ready, stop gives
        // asr.finish and cancel gives asr.exit.
        Runnable[] commands = {bdasr::start, bdasr::stop, bdasr::cancel};
        String[] events = {"asr.ready", "asr.finish", "asr.exit"};
        for (int i = 0; i < commands.length; i++) {
            commands[i].run();
            // This is checked after every command, so each command must emit an event. The latest
            // event must be asrEvent carrying the expected name and an empty JSON object as data.
            Object[] event = JavaScriptSide.lastEvent(context);
            assertEquals("asrEvent", event[0]);
            assertEquals(events[i], ((ReadableMap) event[1]).getString("eventName"));
            assertEquals("{}", ((ReadableMap) event[1]).getString("eventData"));
        }
        assertEquals(reloadedEvents, reloaded.emittedEvents.size());
    }

    /**
     * This is true only when some entry under the tag has exactly this priority and contains the
     * text. The same text logged at another level does not count.
     */
    private static boolean logged(String tag, int level, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.type == level && item.msg.contains(text));
    }

    @Test
    public void buglyInitsAndLogsAtEachLevel() {
        ReactContext context = JavaScriptSide.startApp();
        Bugly bugly = (Bugly) context.getNativeModule("Bugly");
        // Init must log the given app ID at INFO under the CrashReport tag.
        bugly.init("0123456789", true);
        assertTrue(logged("CrashReport", Log.INFO, "Set APP ID:0123456789"));

        bugly.logv("JsTag", "verbose line");
        bugly.logd("JsTag", "debug line");
        bugly.logi("JsTag", "info line");
        bugly.logw("JsTag", "warn line");
        bugly.loge("JsTag", "error line");
        assertTrue(logged("JsTag", Log.VERBOSE, "verbose line"));
        assertTrue(logged("JsTag", Log.DEBUG, "debug line"));
        assertTrue(logged("JsTag", Log.INFO, "info line"));
        assertTrue(logged("JsTag", Log.WARN, "warn line"));
        assertTrue(logged("JsTag", Log.ERROR, "error line"));
    }

    @Test
    public void permissionsCheckAndRequest() {
        // The permission is held in an array because onRequestPermissionsResult takes the
        // permission list as one.
        String[] microphone = {Manifest.permission.RECORD_AUDIO};
        // Android takes one request at a time, so each answer is given on a fresh start.
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            ReactContext context = JavaScriptSide.startApp();
            Permissions permissions = (Permissions) context.getNativeModule("Permissions");
            Activity activity = context.getCurrentActivity();
            RecordingPromise promise = new RecordingPromise();
            permissions.check(microphone[0], promise);
            assertEquals(false, promise.value);

            promise = new RecordingPromise();
            permissions.request(microphone[0], promise);
            // The promise must stay unresolved until the activity gets a result, and the request
            // must have asked for exactly this permission.
            assertNull(promise.value);
            assertEquals(microphone[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            // Request code 1 is the module's REQUEST_CODE. The single answer must reach the
            // promise as true only when it equals PERMISSION_GRANTED.
            activity.onRequestPermissionsResult(1, microphone, new int[]{answer});
            assertEquals(answer == PackageManager.PERMISSION_GRANTED, promise.value);
        }

        // After the grant, a fresh start sees the permission as held. check must give true, and
        // request must resolve true at once without asking the user.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(microphone);
        Permissions permissions = (Permissions) JavaScriptSide.startApp().getNativeModule("Permissions");
        RecordingPromise promise = new RecordingPromise();
        permissions.check(microphone[0], promise);
        assertEquals(true, promise.value);
        promise = new RecordingPromise();
        permissions.request(microphone[0], promise);
        assertEquals(true, promise.value);
    }
}
