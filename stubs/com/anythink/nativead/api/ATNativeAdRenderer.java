// Stand-in for the TopOn ad SDK's native ad renderer: the app draws the ad's view.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T> {
    View createView(Context context, int networkType);
    void renderAdView(View view, T ad);
}
