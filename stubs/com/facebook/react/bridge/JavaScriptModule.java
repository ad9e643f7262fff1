// Stand-in for React Native's JavaScriptModule (see README: stubs/).
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
