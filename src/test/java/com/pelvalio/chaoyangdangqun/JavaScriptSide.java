package com.pelvalio.chaoyangdangqun;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests play: the JavaScript side of the app, which starts it and calls its modules. */
public class JavaScriptSide {

    /** Starts the app as Android does and returns the context its modules live in. */
    public static ReactContext startApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    public static Object[] lastEvent(ReactContext context) {
        return context.emittedEvents.get(context.emittedEvents.size() - 1);
    }

    public static class RecordingPromise implements Promise {
        public Object value;
        public String rejectCode;

        @Override
        public void resolve(Object value) {
            this.value = value;
        }

        @Override
        public void reject(String code, String message) {
            rejectCode = code;
        }
    }
}
