/*
 * Renders native ads. createView hands out one inflated layout that is reused across ads.
 * renderAdView fills that layout's image area with the ad's media view or, if there is none, the
 * main image loaded with Glide. After each render the image area is recorded as the single click
 * view, which callers read through getClickView.
 */
package com.talvelor.bjdsf.topon;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.bumptech.glide.Glide;
import com.talvelor.bjdsf.R;

import java.util.ArrayList;
import java.util.List;

public class NativeRender implements ATNativeAdRenderer<CustomNativeAd> {
    Context mContext;

    /**
     * Inflated lazily on the first createView call and returned again on every later call, so each
     * ad reuses the same view.
     */
    View mDevelopView;

    List<View> mClickView = new ArrayList<>();
    int mNetworkType;
    public NativeRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {
        if (mDevelopView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            mDevelopView = inflater.inflate(R.layout.native_ad_item, null);
        }
        mNetworkType = networkType;
        // A view that still has a parent cannot be added to another one, so it is detached from
        // the container of the previous ad before it is returned.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }

        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        Log.i("egret", "native ad render");
        FrameLayout frameLayout = view.findViewById(R.id.native_ad_content_image_area);
        // Passed to the SDK as the media width; it is 0 if the frame has not been laid out yet.
        int width =  frameLayout.getWidth();
        // Fetched before the frame is cleared; a null result selects the image fallback below.
        View mediaView = customNativeAd.getAdMediaView(frameLayout, width);

        // remove old views
        frameLayout.removeAllViews();

        if (mediaView != null) {
            frameLayout.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        else {
            // no media view: load the main image with Glide
            ImageView imageView = new ImageView(mContext);
            // Glide.with(frameLayout) ties the image request to the lifecycle of the screen that
            // holds the frame, and the image fills the whole area through MATCH_PARENT parameters.
            Glide.with(frameLayout).load(customNativeAd.getMainImageUrl()).into(imageView);
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            frameLayout.addView(imageView, layoutParams);
        }
        // The image area is the ad's click target.
        mClickView.clear();
        // The list is cleared first so that after any render it holds exactly the current frame
        // and never views from earlier ads.
        mClickView.add(frameLayout);
    }

    public List<View> getClickView() {
        return mClickView;
    }
}
