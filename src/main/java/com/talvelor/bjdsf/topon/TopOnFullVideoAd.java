/*
 * Loads and shows an interstitial ad for the script side through one shared ATInterstitial. Each
 * showInsertAd call records the "needShow" option and attaches a new listener. It then shows an ad
 * that is ready and wanted, or else starts a load. When a load finishes with
 * needShowInterstitialAd still set, the listener shows the ad and clears the flag, and closing an
 * ad starts loading the next one. Events are only logged, not sent to the script side.
 */
package com.talvelor.bjdsf.topon;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.talvelor.bjdsf.TopOnConstant;

public class TopOnFullVideoAd {
    /**
     * Created on the first call from that call's "id"; later calls reuse it even if they pass a
     * different "id".
     */
    public static ATInterstitial mInterstitialAd;

    /**
     * Static so that the listener, which reads it when a load finishes, sees the request from the
     * latest call.
     */
    public static boolean needShowInterstitialAd;

    public static void showInsertAd(JSONObject options) {
        // A false "needShow" makes the call a preload: the ad is loaded but not shown.
        needShowInterstitialAd = options.getBoolean("needShow");

        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(TopOnConstant.context, options.getString("id"));
        }

        // The listener is replaced on every call; each version behaves the same because it reads
        // only the static fields.
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i("egret", "======onInterstitialAdLoaded======");
                if (needShowInterstitialAd) {
                    // TopOnConstant.context must be an Activity for this cast to succeed.
                    mInterstitialAd.show((Activity) TopOnConstant.context);
                    needShowInterstitialAd = false;
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i("egret", "======onInterstitialAdLoadFail======");
                Log.i("egret", adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i("egret", "======onInterstitialAdClicked======");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i("egret", "======onInterstitialAdShow======");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i("egret", "======onInterstitialAdClose======");
                // Starts loading the next ad as soon as one closes; the flag was cleared when the
                // ad was shown, so this load only preloads.
                mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i("egret", "======onInterstitialAdVideoStart======");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i("egret", "======onInterstitialAdVideoEnd======");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i("egret", "======onInterstitialAdVideoError======");
            }
        });
        // With needShow true and an ad ready, the ad is shown now. With needShow true and no ad
        // ready, a load starts and the listener shows the ad when it arrives. With needShow false,
        // a load is requested whether or not an ad is ready.
        if (mInterstitialAd.isAdReady() && needShowInterstitialAd) {
            mInterstitialAd.show((Activity) TopOnConstant.context);
            needShowInterstitialAd = false;
        } else {
            mInterstitialAd.load();
        }
    }
}
