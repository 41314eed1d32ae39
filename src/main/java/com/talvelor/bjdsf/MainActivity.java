/*
 * Creates the game engine, stores it and this activity in shared static fields, starts push setup,
 * and registers the named bridge calls the game's script can make. Every handler parses its
 * message as JSON before using it. Six calls pass the parsed object to a push or ad helper. The
 * splash call instead records the id and opens a separate activity.
 */
package com.talvelor.bjdsf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.talvelor.bjdsf.topon.SplashActivity;
import com.talvelor.bjdsf.topon.TopOnFullVideoAd;
import com.talvelor.bjdsf.topon.TopOnNativeAd;
import com.talvelor.bjdsf.topon.TopOnRewardVideo;

import org.egret.egretnativeandroid.EgretNativeAndroid;

/**
 * Starts the game engine and hands the game's bridge calls to the push and ad code.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("egret", "===========onCreate: MainActivity=========");
        super.onCreate(savedInstanceState);
        // The engine and context are stored before anything else runs, because the bridge
        // registration below reads the engine from this field and the ad helpers read both static
        // fields when they show an ad.
        EgretConstant.nativeAndroid = new EgretNativeAndroid(this);
        TopOnConstant.context = this;
        XGPushConstant.init(this);
        setExternalInterfaces();
        // The engine's root layout is the whole screen; the native ad view is later added onto
        // this same layout.
        setContentView(EgretConstant.nativeAndroid.getRootFrameLayout());
    }

    private void setExternalInterfaces() {
        EgretNativeAndroid nativeAndroid = EgretConstant.nativeAndroid;
        nativeAndroid.setExternalInterface("XGPushGetToken", message -> XGPushConstant.getToken(JSONObject.parseObject(message)));
        nativeAndroid.setExternalInterface("XGPushBindAccount", message -> XGPushConstant.bindAccount(JSONObject.parseObject(message)));
        nativeAndroid.setExternalInterface("XGPushDelAccount", message -> XGPushConstant.delAccount(JSONObject.parseObject(message)));
        nativeAndroid.setExternalInterface("topOnRewardVideo", message -> TopOnRewardVideo.openAd(JSONObject.parseObject(message)));
        nativeAndroid.setExternalInterface("topOnInsertAd", message -> TopOnFullVideoAd.showInsertAd(JSONObject.parseObject(message)));
        nativeAndroid.setExternalInterface("topOnNativeAd", message -> TopOnNativeAd.showNativeAd(JSONObject.parseObject(message)));
        // The splash id goes through a static field rather than the Intent, so it must be set
        // before startActivity, and a later splash call overwrites it.
        nativeAndroid.setExternalInterface("topOnSplashAd", message -> {
            SplashActivity.adId = JSONObject.parseObject(message).getString("id");
            startActivity(new Intent(this, SplashActivity.class));
        });
    }
}
