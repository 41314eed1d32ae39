/*
 * Robolectric tests that create MainActivity and drive each bridge call by name, then check what
 * the game received, the log lines, the views on screen and the activities started. Most calls go
 * through StartApp.call, which runs the main looper ten seconds afterwards. Tests that need the
 * state before the looper runs invoke the registered interface directly instead.
 */
package com.talvelor.bjdsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.talvelor.bjdsf.topon.SplashActivity;
import com.talvelor.bjdsf.topon.TopOnFullVideoAd;
import com.talvelor.bjdsf.topon.TopOnNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Each job as the game's script calls it through MainActivity's bridge. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void create() {
        // These static fields outlive one activity, so they are cleared before onCreate to keep
        // one test's token, pending request or ad view from leaking into the next.
        XGPushConstant.token = "";
        XGPushConstant.getPushTokenIng = false;
        TopOnFullVideoAd.mInterstitialAd = null;
        TopOnNativeAd.mNativeAdView = null;
        // create() alone is enough, since the bridge interfaces are registered in onCreate.
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
    }

    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Strips the leading name and space from each received message and parses the rest as JSON, so
     * "topOnAdSdkRewardVideo {"videoId":"r1","type":"onReward"}" becomes "r1 onReward"; every
     * received message must come from the reward video call.
     */
    static List<String> rewardEvents() {
        return EgretConstant.nativeAndroid.received.stream()
                .map(message -> JSONObject.parseObject(message.substring("topOnAdSdkRewardVideo ".length())))
                .map(event -> event.getString("videoId") + " " + event.getString("type"))
                .collect(Collectors.toList());
    }

    @Test
    public void pushToken() {
        // Idling first lets the push registration started in onCreate deliver its token, so the
        // game's request is answered within the call.
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.call("XGPushGetToken", "{}");
        assertFalse(XGPushConstant.token.isEmpty());
        assertEquals(List.of("XGPushGetTokenCallBack " + XGPushConstant.token), EgretConstant.nativeAndroid.received);
    }

    @Test
    public void tokenAskedBeforeRegistrationReachesTheGameOnceItSucceeds() {
        // Called directly, so the main looper has not run and registration is still pending; the
        // answer must wait for the idle below.
        EgretConstant.nativeAndroid.interfaces.get("XGPushGetToken").callback("{}");
        assertTrue(EgretConstant.nativeAndroid.received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("XGPushGetTokenCallBack " + XGPushConstant.token), EgretConstant.nativeAndroid.received);
    }

    @Test
    public void pushAccount() {
        StartApp.call("XGPushBindAccount", "{\"account\":\"u1\"}");
        StartApp.call("XGPushDelAccount", "{\"account\":\"u1\"}");
        assertEquals(List.of("account u1 bound to token " + XGPushConstant.token, "account u1 dropped"), log("XGPush"));
    }

    @Test
    public void rewardVideo() {
        // With showAd true the video plays as soon as it loads; the final Loaded event shows
        // another ad is loaded after the close.
        StartApp.call("topOnRewardVideo", "{\"id\":\"r1\",\"showAd\":true}");
        assertEquals(List.of("r1 onRewardedVideoAdLoaded", "r1 onRewardedVideoAdPlayStart", "r1 onRewardedVideoAdPlayEnd",
                "r1 onReward", "r1 onRewardedVideoAdClosed", "r1 onRewardedVideoAdLoaded"), rewardEvents());
    }

    @Test
    public void rewardVideoLoadedWithoutShowShowsAtOnceWhenAskedAgain() {
        StartApp.call("topOnRewardVideo", "{\"id\":\"r2\",\"showAd\":false}");
        assertEquals(List.of("r2 onRewardedVideoAdLoaded"), rewardEvents());
        // Direct call with no looper run: the ad is already loaded, so it plays within the call
        // itself.
        EgretConstant.nativeAndroid.interfaces.get("topOnRewardVideo").callback("{\"id\":\"r2\",\"showAd\":true}");
        assertEquals("r2 onRewardedVideoAdPlayStart", rewardEvents().get(1));
    }

    @Test
    public void rewardVideoWithEmptyIdFails() {
        // An empty id makes the load fail, and the event's videoId is then empty, hence the
        // leading space.
        StartApp.call("topOnRewardVideo", "{\"id\":\"\",\"showAd\":true}");
        assertEquals(List.of(" onRewardedVideoAdFailed"), rewardEvents());
    }

    @Test
    public void interstitial() {
        StartApp.call("topOnInsertAd", "{\"id\":\"i1\",\"needShow\":true}");
        assertTrue(log("egret").containsAll(List.of("======onInterstitialAdShow======", "======onInterstitialAdClose======")));
    }

    @Test
    public void interstitialWithoutNeedShowOnlyPreloads() {
        StartApp.call("topOnInsertAd", "{\"id\":\"i1\",\"needShow\":false}");
        // With needShow false the ad loads and stays ready instead of being shown.
        assertTrue(TopOnFullVideoAd.mInterstitialAd.isAdReady());
        assertFalse(log("egret").contains("======onInterstitialAdShow======"));
    }

    @Test
    public void splashAd() throws Exception {
        StartApp.call("topOnSplashAd", "{\"id\":\"s1\"}");
        // Robolectric only records the Intent; launchStarted builds the splash from it and runs
        // ten seconds, long enough for the ad to show and dismiss.
        Activity splash = StartApp.launchStarted(activity);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(log("egret").contains("ATSplashAd onAdShow"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdWithEmptyIdFinishesAtOnce() {
        // Invoked directly and the splash built by hand; one idle runs the posted load, whose
        // no-ad error must finish the activity.
        EgretConstant.nativeAndroid.interfaces.get("topOnSplashAd").callback("{\"id\":\"\"}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nativeAdShowsItsImageAndTakesAClick() {
        FrameLayout screen = EgretConstant.nativeAndroid.getRootFrameLayout();
        // An empty id fails to load, so nothing is added to the screen; the ad view appears only
        // with the later successful load.
        StartApp.call("topOnNativeAd", "{\"id\":\"\"}");
        assertEquals(0, screen.getChildCount());
        StartApp.call("topOnNativeAd", "{\"id\":\"n1\"}");
        FrameLayout imageArea = screen.getChildAt(0).findViewById(R.id.native_ad_content_image_area);
        ImageView image = (ImageView) imageArea.getChildAt(0);
        // Reads the pixel width of the bitmap in the ImageView, proving the ad's image was decoded
        // and set.
        assertEquals(16, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // performClick returns true only when a click listener ran, so this proves prepare
        // registered the image area as a click view.
        assertTrue(imageArea.performClick());
    }
}
