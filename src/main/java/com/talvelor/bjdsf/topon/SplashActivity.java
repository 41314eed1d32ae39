/*
 * Shows a splash ad in its own activity, then finishes to reveal the activity beneath it. The
 * placement comes from the static adId, which must be set before this activity starts. onCreate
 * binds the ad to the splash container with this activity as its listener. A failed load or a
 * dismissed ad both lead to jumpToMainActivity, and onDestroy releases the ad.
 */
package com.talvelor.bjdsf.topon;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.talvelor.bjdsf.R;

public class SplashActivity extends Activity implements ATSplashAdListener {
    public static String adId;
    public ATSplashAd splashAd;
    /**
     * Makes jumpToMainActivity act once, even if both onNoAdError and onAdDismiss arrive.
     */
    boolean hasHandleJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("egret", "===========onCreate: SplashActivity=========");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        FrameLayout container = this.findViewById(R.id.splash_container);
        // Reads adId at creation time, so changing it later has no effect on this screen.
        splashAd = new ATSplashAd(this, container, adId, this);
    }

    @Override
    public void onAdLoaded() {
        Log.i("egret", "ATSplashAd onAdLoaded");
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.i("egret", "ATSplashAd onNoAdError");
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        Log.i("egret", "ATSplashAd onAdShow");
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        Log.i("egret", "ATSplashAd onAdClick");
    }

    @Override
    public void onAdDismiss(ATAdInfo entity) {
        Log.i("egret", "ATSplashAd onAdDismiss");
        jumpToMainActivity();
    }

    @Override
    public void onAdTick(long millisUntilFinished) {
        Log.i("egret", "ATSplashAd onAdTick");
    }

    public void jumpToMainActivity() {
        if (!hasHandleJump) {
            hasHandleJump = true;
            // Finishing, rather than starting a new activity, returns to whatever activity
            // launched the splash.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            // Releases the SDK resources held by the splash ad when the activity goes away.
            splashAd.onDestory();
        }
    }
}
