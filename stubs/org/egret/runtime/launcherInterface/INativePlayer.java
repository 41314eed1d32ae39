// Stand-in for the Egret runtime's player interface: the callback type of the game's bridge.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    interface INativeInterface {
        void callback(String message);
    }
}
