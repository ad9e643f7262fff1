/*
 * Exposes a single Baidu speech "asr" EventManager to JavaScript as the native module "Bdasr".
 * start, stop and cancel send the matching asr commands with empty JSON parameters. Every event
 * the manager reports is forwarded to JavaScript as a device event named "asrEvent", carrying the
 * event name and its raw params string. The listener is registered in the constructor and
 * unregistered when the React instance is destroyed.
 */
package reactnative.yunfei.bdasr;

import android.support.annotation.Nullable;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.json.JSONException;
import org.json.JSONObject;

public class Bdasr extends ReactContextBaseJavaModule {
    private final String TAG = "Bdasr";
    private ReactApplicationContext mContext;
    /**
     * Static, so every module instance in the process drives the same recognizer.
     */
    private static EventManager asr = null;

    public Bdasr(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        // Created only by the first constructor; later instances reuse it but still register their
        // own listener, which each removes when its React instance is destroyed.
        if (asr == null) {
            asr = EventManagerFactory.create(reactContext, "asr");
        }
        asr.registerListener(mAsrEventListener);
    }

    @Override
    public String getName() {
        return "Bdasr";
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Removes only this instance's listener; the static manager itself is kept for later
        // instances.
        asr.unregisterListener(mAsrEventListener);
    }

    @ReactMethod
    public void start(){
        if (asr != null){
            Log.i(TAG,"开始识别");
            // "{}" passes no extra options, and the null data with offset and length 0 means no
            // byte buffer accompanies the command.
            asr.send("asr.start", "{}", null, 0, 0);
        }
    }

    @ReactMethod
    public void stop(){
        Log.i(TAG,"停止录音");
        asr.send("asr.stop", "{}", null, 0, 0);//录音停止，开始识别
    }

    @ReactMethod
    public void cancel(){
        Log.i(TAG,"取消识别");
        if (asr != null){
            asr.send("asr.cancel", "{}", null, 0, 0);//取消识别
        }
    }

    /**
     * JavaScript subscribes to the emitted name through the device event emitter; params may be
     * null.
     */
    protected  void sendEvent(String eventName, @Nullable WritableMap params){
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it. The byte data, offset and length are dropped; only name and params
     * reach JavaScript.
     */
    private EventListener mAsrEventListener = new EventListener() {
        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {
            WritableMap eventData = Arguments.createMap();
            eventData.putString("eventName",name);
            eventData.putString("eventData",params);
            sendEvent("asrEvent",eventData );
        }
    };

    /**
     * A field that fails to parse keeps -1. For example, {"volume-percent":40} gives volumePercent
     * 40, then getInt("volume") throws, so volume stays -1. Malformed JSON leaves both at -1,
     * while originalJson always holds the input.
     */
    private Volume parseVolumeJson(String jsonStr) {
        Volume vol = new Volume();
        vol.originalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            vol.volumePercent = json.getInt("volume-percent");
            vol.volume = json.getInt("volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vol;
    }

    /**
     * -1 marks a value that was not parsed.
     */
    private class Volume {
        private String originalJson;
        private int volumePercent = -1;
        private int volume = -1;
    }
}
