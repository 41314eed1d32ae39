// Stand-in for the TopOn ad SDK's splash ad: a solid-colour view in the container, counted down, then dismissed.
package com.anythink.splashad.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    final Handler handler = new Handler(Looper.getMainLooper());

    public ATSplashAd(Activity activity, ViewGroup container, String placementId, ATSplashAdListener listener) {
        handler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onNoAdError(new AdError(placementId));
                return;
            }
            listener.onAdLoaded();
            // A plain coloured view and a fixed three-second countdown replace the network's own
            // ad and timing.
            View ad = new View(activity);
            ad.setBackgroundColor(Color.rgb(240, 160, 40));
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ATAdInfo info = new ATAdInfo(placementId);
            listener.onAdShow(info);
            tick(listener, info, 3);
        });
    }

    void tick(ATSplashAdListener listener, ATAdInfo info, int secondsLeft) {
        if (secondsLeft == 0) {
            listener.onAdDismiss(info);
            return;
        }
        listener.onAdTick(secondsLeft * 1000L);
        handler.postDelayed(() -> tick(listener, info, secondsLeft - 1), 1000);
    }

    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }
}
