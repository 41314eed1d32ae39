/*
 * Entry point from the script side for reward videos. It keeps one ATRewardVideoAd and one
 * TopOnATRewardVideoListener per placement id, in two maps keyed by the "id" option. On the first
 * use of an id, openAd creates and registers both; on later calls it only updates the listener's
 * show flag from "showAd". It then shows the ad if it is ready and wanted, or else starts a load.
 * When the load finishes, the listener shows the ad if the flag is still set.
 */
package com.talvelor.bjdsf.topon;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.talvelor.bjdsf.TopOnConstant;

import java.util.HashMap;

public class TopOnRewardVideo {
    /**
     * Both maps always receive an entry for a given id together, so a lookup in mAdListener
     * succeeds whenever mRewardVideoAds already holds that id.
     */
    public static HashMap<String, ATRewardVideoAd> mRewardVideoAds = new HashMap<>();
    public static HashMap<String, TopOnATRewardVideoListener> mAdListener = new HashMap<>();
    public static void openAd(JSONObject options) {
        String videoId = options.getString("id");
        ATRewardVideoAd rewardVideoAd = mRewardVideoAds.get(videoId);
        // A false "showAd" only preloads the ad for this placement.
        Boolean needShowRewardVideo = options.getBoolean("showAd");

        if (rewardVideoAd == null) {
            rewardVideoAd = new ATRewardVideoAd(TopOnConstant.context, videoId);
            TopOnATRewardVideoListener listener = new TopOnATRewardVideoListener();
            listener.needShowRewardVideo = needShowRewardVideo;
            listener.mRewardVideoAd = rewardVideoAd;
            listener.videoId = videoId;

            rewardVideoAd.setAdListener(listener);

            mRewardVideoAds.put(videoId, rewardVideoAd);
            mAdListener.put(videoId, listener);
        } else {
            mAdListener.get(videoId).needShowRewardVideo = needShowRewardVideo;
        }

        TopOnATRewardVideoListener listener = mAdListener.get(videoId);

        // On a first call with showAd true, the new ad is not ready, so a load starts; the
        // listener then shows the ad on onRewardedVideoAdLoaded and clears the flag.
        if (rewardVideoAd.isAdReady() && listener.needShowRewardVideo) {
            rewardVideoAd.show((Activity) TopOnConstant.context);
            // Cleared here as well, so that the reload after the reward does not show the next ad
            // automatically.
            listener.needShowRewardVideo = false;
        } else {
            rewardVideoAd.load();
        }
    }
}
