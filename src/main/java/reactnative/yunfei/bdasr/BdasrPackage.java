/*
 * Registers the speech module with React Native: each createNativeModules call builds a new Bdasr
 * bound to the given context, and the package adds no view managers.
 */
package reactnative.yunfei.bdasr;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BdasrPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each new Bdasr adds another listener to the shared manager.
    return Arrays.<NativeModule>asList(new Bdasr(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
