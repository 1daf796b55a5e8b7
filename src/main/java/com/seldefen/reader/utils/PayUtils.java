/*
 * Starts WeChat and Alipay payments. wxPay registers an IWXAPI for the order's appid, fills a
 * PayReq from the wxInfo map, carries payerTransGuid in extData, and only logs whether the request
 * went out; no listener is told the result. alipay runs the blocking payV2 call on a new thread,
 * adds payerTransGuid to the result map and posts it to aliPayHandler, which turns the status into
 * one call on the listener that alipay stored.
 */
package com.seldefen.reader.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xllyll.library.utils.XYLOG;

import java.util.HashMap;
import java.util.Map;

public class PayUtils {
    private IWXAPI mWxApi;
    /**
     * Tags the posted message so handleMessage acts only on Alipay results and ignores other what
     * values.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Overwritten by each alipay call, so if two payments overlap both results go to the most
     * recent listener.
     */
    private OnPayListener listener;

    private void createWXApi(Activity activity, String appId) {
        mWxApi = WXAPIFactory.createWXAPI(activity, appId, true);
        mWxApi.registerApp(appId);
    }

    // 微信支付
    public void wxPay(Activity activity, String payerTransGuid, HashMap<String, String> wxInfo) {
        final String appId = wxInfo.get("appid");
        // A fresh IWXAPI is created and registered for this appid on every wxPay call.
        createWXApi(activity, appId);

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = wxInfo.get("partnerid");
        request.prepayId= wxInfo.get("prepayid");
        request.packageValue = wxInfo.get("package");
        request.nonceStr= wxInfo.get("noncestr");
        request.timeStamp= wxInfo.get("timestamp");
        request.sign= wxInfo.get("sign");
        // extData carries payerTransGuid with the request so the order can be matched when WeChat
        // reports back.
        request.extData = payerTransGuid;

        // When checkArgs fails the request is never sent; each outcome is only logged.
        if (request.checkArgs()) {
            XYLOG.D("checkArgs 成功");
            if (mWxApi.sendReq(request)) {
                XYLOG.D("开始支付");
            }
            else {
                XYLOG.D("开始异常");
            }
        }
        else {
            XYLOG.D("checkArgs 异常");
        }
    }

    // 支付宝支付
    public void alipay(final Activity activity, final String payerTransGuid, final String orderInfo, OnPayListener listener) {
        this.listener = listener;

        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands its
        // result back through the handler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // Putting the guid into the result map lets AliPayResult pick it up, so the
                // listener learns which order the result belongs to.
                result.put("payerTransGuid", payerTransGuid);

                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                aliPayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public interface OnPayListener {
        void onPay(boolean success, String payerTransGuid, String msg);
    }

    /**
     * Built without a Looper argument, so it binds to the Looper of the thread constructing
     * PayUtils, and handleMessage, with the listener call, runs there.
     */
    private Handler aliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (listener != null) {
                            listener.onPay(true, payResult.getPayerTransGuid(), resultInfo);
                        }

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        if (listener != null) {
                            listener.onPay(false, payResult.getPayerTransGuid(), "用户取消支付");
                        }
                    } else {
                        if (listener != null) {
                            listener.onPay(false, payResult.getPayerTransGuid(), resultInfo);
                        }
                    }
                    break;
                }
            }
        }
    };


}
