// Stand-in for the TopOn ad SDK's native ad content: an image ad whose image is stubs/native_ad.png.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import java.io.File;

public class CustomNativeAd {
    public View getAdMediaView(Object... args) {
        return null;
    }

    public String getMainImageUrl() {
        return new File("stubs/native_ad.png").toURI().toString();
    }
}
