// Stand-in for the TopOn ad SDK's AdError: why a placement got no ad.
package com.anythink.core.api;

public class AdError {
    String placementId;

    public AdError(String placementId) {
        this.placementId = placementId;
    }

    public String getCode() {
        return "4001";
    }

    public String getDesc() {
        return "placement id is empty";
    }

    public String getFullErrorInfo() {
        return "code[" + getCode() + "] desc[" + getDesc() + "] placement[" + placementId + "]";
    }
}
