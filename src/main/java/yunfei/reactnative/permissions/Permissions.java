package yunfei.reactnative.permissions;

import android.content.pm.PackageManager;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Checks and requests Android runtime permissions for JavaScript; each answer is a boolean.
 */
public class Permissions extends ReactContextBaseJavaModule {

    private static final int REQUEST_CODE = 1;

    public Permissions(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Permissions";
    }

    @ReactMethod
    public void check(String permission, Promise promise) {
        promise.resolve(isGranted(permission));
    }

    /**
     * Resolves true at once when the permission is held, else asks the user through the current
     * activity and resolves with the answer.
     */
    @ReactMethod
    public void request(String permission, final Promise promise) {
        if (isGranted(permission)) {
            promise.resolve(true);
            return;
        }
        ((ReactActivity) getCurrentActivity()).requestPermissions(new String[]{permission}, REQUEST_CODE,
                (requestCode, permissions, grantResults) -> {
                    if (requestCode != REQUEST_CODE) {
                        return false;
                    }
                    promise.resolve(grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    return true;
                });
    }

    private boolean isGranted(String permission) {
        return getReactApplicationContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
