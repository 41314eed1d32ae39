/*
 * Loads a native ad for the placement id in the game's message and draws it across the bottom of
 * the engine's screen. Each call builds a new loader and requests at once; the result comes back
 * through the listener. A failed load only logs, while a successful one renders into the shared ad
 * view and wires its click views.
 */
package com.talvelor.bjdsf.topon;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.talvelor.bjdsf.EgretConstant;
import com.talvelor.bjdsf.TopOnConstant;

/**
 * One native ad view is kept at the bottom of the game's screen; each call loads an ad for the
 * given id and draws it there with one NativeRender.
 */
public class TopOnNativeAd {
    /**
     * Replaced on every call; the load callback reads the loaded ad back through this field, not
     * through a local reference.
     */
    public static ATNative mATNative;
    public static ATNativeAdView mNativeAdView;
    public static NativeRender mNativeRender;

    public static void showNativeAd(JSONObject options) {
        mATNative = new ATNative(TopOnConstant.context, options.getString("id"), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.i("egret", "======onNativeAdLoaded======");
                // The view and renderer are created and attached only on the first successful load
                // and are never removed, so every later ad is drawn into the same bottom view; a
                // failed load before that adds nothing to the screen.
                if (mNativeAdView == null) {
                    mNativeAdView = new ATNativeAdView(TopOnConstant.context);
                    mNativeRender = new NativeRender(TopOnConstant.context);
                    EgretConstant.nativeAndroid.getRootFrameLayout().addView(mNativeAdView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                }
                NativeAd nativeAd = mATNative.getNativeAd();
                // Rendering fills the view first, so prepare can register the renderer's click
                // views on what was just drawn; no layout params are passed.
                nativeAd.renderAdView(mNativeAdView, mNativeRender);
                nativeAd.prepare(mNativeAdView, mNativeRender.getClickView(), null);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i("egret", "======onNativeAdLoadFail======");
                Log.i("egret", adError.getFullErrorInfo());
            }
        });
        mATNative.makeAdRequest();
    }
}
