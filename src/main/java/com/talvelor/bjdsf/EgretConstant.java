package com.talvelor.bjdsf;

import org.egret.egretnativeandroid.EgretNativeAndroid;

/**
 * Holds the running engine; native code answers the game's script through it.
 */
public class EgretConstant {
    public static EgretNativeAndroid nativeAndroid;

    /**
     * Set in MainActivity.onCreate; calling this earlier throws NullPointerException.
     */
    public static void callJS(String name, String value) {
        nativeAndroid.callExternalInterface(name, value);
    }
}
