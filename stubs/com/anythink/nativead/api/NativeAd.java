// Stand-in for the TopOn ad SDK's loaded native ad: drawn by the app's renderer, clicks logged.
package com.anythink.nativead.api;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    CustomNativeAd customNativeAd;

    NativeAd(CustomNativeAd customNativeAd) {
        this.customNativeAd = customNativeAd;
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View view = renderer.createView(adView.getContext(), 0);
        adView.removeAllViews();
        adView.addView(view);
        renderer.renderAdView(view, customNativeAd);
    }

    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        for (View view : clickViews) {
            // Clicks are only logged here, whereas the SDK reports them and opens the ad.
            view.setOnClickListener(clicked -> Log.i("ATNative", "native ad clicked"));
        }
    }
}
