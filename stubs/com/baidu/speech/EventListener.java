// Stand-in for Baidu's speech SDK (see README: stubs/).
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
