/*
 * Registers the device with the push service and relays the resulting token to the script side
 * through EgretConstant.callJS under the name "XGPushGetTokenCallBack". init must run first,
 * because it stores the context that bindAccount and delAccount use and starts registration, which
 * answers later through a callback. getToken replies at once if a token is already held; otherwise
 * it sets getPushTokenIng so that the success callback sends the token when it arrives.
 */
package com.talvelor.bjdsf;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

public class XGPushConstant {

    public static Context context;
    /**
     * An empty string means no token yet; getToken tests against it to decide between replying now
     * and waiting.
     */
    public static String token = "";
    public static boolean getPushTokenIng;

    public static void init(Context context) {
        XGPushConstant.context = context;
        XGPushManager.registerPush(context, new XGIOperateCallback(){
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);
                XGPushConstant.token = data.toString();

                // Only sends the token when getToken asked before registration finished; otherwise
                // it is just stored for the next getToken call.
                if (getPushTokenIng) {
                    EgretConstant.callJS("XGPushGetTokenCallBack", XGPushConstant.token);
                }
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    public static void getToken(JSONObject data) {
        if (!XGPushConstant.token.equals("")){
            EgretConstant.callJS("XGPushGetTokenCallBack", XGPushConstant.token);
        } else {
            XGPushConstant.getPushTokenIng = true;
        }
    }

    public static void bindAccount(JSONObject data) {
        // Reads the "account" key; bindAccount and delAccount both rely on the context stored by
        // init.
        String account = data.getString("account");
        XGPushManager.bindAccount(context, account);
    }

    public static void delAccount(JSONObject data) {
        String account = data.getString("account");
        XGPushManager.delAccount(context, account);
    }
}
