// Stand-in for Baidu's speech SDK (see README: stubs/). Recognition is a microphone and Baidu's
// server: here each command is answered to every listener with the event it leads to, carrying the
// params it was sent.
package com.baidu.speech;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventManagerFactory {
    private static final Map<String, String> EVENT_OF_COMMAND =
            Map.of("asr.start", "asr.ready", "asr.stop", "asr.finish", "asr.cancel", "asr.exit");

    public static EventManager create(Context context, String name) {
        return new EventManager() {
            private final List<EventListener> mListeners = new ArrayList<>();

            @Override
            public void registerListener(EventListener listener) {
                mListeners.add(listener);
            }

            @Override
            public void unregisterListener(EventListener listener) {
                mListeners.remove(listener);
            }

            @Override
            public void send(String command, String params, byte[] data, int offset, int length) {
                String event = EVENT_OF_COMMAND.get(command);
                if (event == null) {
                    return;
                }
                for (EventListener listener : mListeners) {
                    listener.onEvent(event, params, null, 0, 0);
                }
            }
        };
    }
}
