// Stand-in for React Native's Promise (see README: stubs/): the JavaScript side supplies it.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
