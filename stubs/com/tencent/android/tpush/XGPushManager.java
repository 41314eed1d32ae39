// Stand-in for the Tencent push service: one token per install, accounts bound to it.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xgpush", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("token")) {
            // The token is a random id made and kept locally, whereas the real service issues it
            // from its server.
            prefs.edit().putString("token", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        String token = prefs.getString("token", null);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
    }

    public static void bindAccount(Context context, String account) {
        String token = prefs(context).getString("token", null);
        prefs(context).edit().putString("account:" + account, token).apply();
        Log.i("XGPush", "account " + account + " bound to token " + token);
    }

    public static void delAccount(Context context, String account) {
        prefs(context).edit().remove("account:" + account).apply();
        Log.i("XGPush", "account " + account + " dropped");
    }
}
