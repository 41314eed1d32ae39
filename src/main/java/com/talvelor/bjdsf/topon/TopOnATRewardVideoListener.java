/*
 * Forwards every reward video event for one placement to the script side as a JSON string under
 * the callJS name "topOnAdSdkRewardVideo". Each message has a type field naming the event and the
 * placement's videoId. Events that supply ATAdInfo, apart from the failure and click events, also
 * add networkPlacementId. TopOnRewardVideo creates one instance per placement and fills
 * needShowRewardVideo, mRewardVideoAd and videoId before registering it. The needShowRewardVideo
 * flag turns a finished load into an immediate show, and onReward starts loading the next ad.
 */
package com.talvelor.bjdsf.topon;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.talvelor.bjdsf.EgretConstant;
import com.talvelor.bjdsf.TopOnConstant;

public class TopOnATRewardVideoListener implements ATRewardVideoListener {
    /**
     * Set by TopOnRewardVideo.openAd when the script asks to show an ad that is not ready yet; it
     * is cleared once the ad is shown.
     */
    public boolean needShowRewardVideo;
    /**
     * The ad this listener is attached to; it is used to show the ad after a load and to reload it
     * after a reward.
     */
    public ATRewardVideoAd mRewardVideoAd;
    /**
     * Placement id echoed in every message so the script side can tell placements apart.
     */
    public String videoId;

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i("egret", "======onRewardedVideoAdLoaded======");
        // For placement "p1" the message is {"type":"onRewardedVideoAdLoaded","videoId":"p1"}.
        JSONObject jo = new JSONObject();
        jo.put("type", "onRewardedVideoAdLoaded");
        jo.put("videoId", videoId);
        EgretConstant.callJS("topOnAdSdkRewardVideo", jo.toJSONString());

        if (needShowRewardVideo) {
            // TopOnConstant.context must be an Activity for this cast to succeed.
            mRewardVideoAd.show((Activity) TopOnConstant.context);
            // Clearing the flag keeps the reload started in onReward from popping up another ad on
            // its own.
            needShowRewardVideo = false;
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        Log.i("egret", "======onRewardedVideoAdFailed======");
        Log.i("egret", adError.getCode());
        Log.i("egret", adError.getDesc());
        Log.i("egret", adError.getFullErrorInfo());

        // The failure message carries only type and videoId; the error details appear only in the
        // log lines above.
        JSONObject jo = new JSONObject();
        jo.put("type", "onRewardedVideoAdFailed");
        jo.put("videoId", videoId);
        EgretConstant.callJS("topOnAdSdkRewardVideo", jo.toJSONString());
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        Log.i("egret", "======onRewardedVideoAdPlayStart======");
        JSONObject jo = new JSONObject();
        jo.put("type", "onRewardedVideoAdPlayStart");
        // networkPlacementId is taken from the ATAdInfo passed with the event.
        jo.put("networkPlacementId", atAdInfo.getNetworkPlacementId());
        jo.put("videoId", videoId);
        EgretConstant.callJS("topOnAdSdkRewardVideo", jo.toJSONString());
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        Log.i("egret", "======onRewardedVideoAdPlayEnd======");
        JSONObject jo = new JSONObject();
        jo.put("type", "onRewardedVideoAdPlayEnd");
        jo.put("networkPlacementId", atAdInfo.getNetworkPlacementId());
        jo.put("videoId", videoId);
        EgretConstant.callJS("topOnAdSdkRewardVideo", jo.toJSONString());
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        Log.i("egret", "======onRewardedVideoAdPlayFailed======");
        // The ATAdInfo passed here is not used, so this message has no networkPlacementId.
        JSONObject jo = new JSONObject();
        jo.put("type", "onRewardedVideoAdPlayFailed");
        jo.put("videoId", videoId);
        EgretConstant.callJS("topOnAdSdkRewardVideo", jo.toJSONString());
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        Log.i("egret", "======onRewardedVideoAdClosed======");
        JSONObject jo = new JSONObject();
        // Closing does not reload; in this class a new load starts only after a reward.
        jo.put("type", "onRewardedVideoAdClosed");
        jo.put("networkPlacementId", atAdInfo.getNetworkPlacementId());
        jo.put("videoId", videoId);
        EgretConstant.callJS("topOnAdSdkRewardVideo", jo.toJSONString());
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        Log.i("egret", "======onReward======");
        JSONObject jo = new JSONObject();
        jo.put("type", "onReward");
        jo.put("networkPlacementId", atAdInfo.getNetworkPlacementId());
        jo.put("videoId", videoId);
        EgretConstant.callJS("topOnAdSdkRewardVideo", jo.toJSONString());
        // Reloads after the reward so that a later openAd can find the ad ready; the flag is
        // already false, so this load only preloads.
        mRewardVideoAd.load();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        Log.i("egret", "======onRewardedVideoAdPlayClicked======");
        JSONObject jo = new JSONObject();
        jo.put("type", "onRewardedVideoAdPlayClicked");
        // The click message, like the failure messages, sends only type and videoId.
        jo.put("videoId", videoId);
        EgretConstant.callJS("topOnAdSdkRewardVideo", jo.toJSONString());
    }
}
