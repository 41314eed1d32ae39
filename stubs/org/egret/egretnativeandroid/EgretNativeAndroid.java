// Stand-in for the Egret native runtime: the game's screen and the script's side of the bridge.
package org.egret.egretnativeandroid;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;

public class EgretNativeAndroid {
    /** The bridge's interfaces by name, called as the game's script calls them. */
    public final HashMap<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    /** Every message the game's script has received, as "name value". */
    public final ArrayList<String> received = new ArrayList<>();
    FrameLayout rootFrameLayout;

    public EgretNativeAndroid(Context context) {
        rootFrameLayout = new FrameLayout(context);
        rootFrameLayout.setBackgroundColor(Color.rgb(20, 60, 100));
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String value) {
        Log.i("egret", "game receives " + name + " " + value);
        received.add(name + " " + value);
    }
}
