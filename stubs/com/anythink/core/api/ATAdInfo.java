// Stand-in for the TopOn ad SDK's ATAdInfo: the ad that an event is about.
package com.anythink.core.api;

public class ATAdInfo {
    String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }
}
