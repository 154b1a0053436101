/*
 * Drives Alipay and WeChat payments for one activity at a time and reports outcomes through a
 * PayCallback. init must run first: it stores the activity and callback, registers a local
 * broadcast receiver for the WeChat result and adds a fragment whose onDestroy unregisters that
 * receiver and clears the activity. payOrderAli runs the Alipay task on a worker thread and posts
 * the raw result to a Handler, which maps the status code to a callback call. payOrderWX builds a
 * WeChat PayReq from a JSON string and sends it; the outcome arrives later as a broadcast that
 * WXPayCastReceiver maps by error code.
 */
package com.pririren.tianyuweishi.paytool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtil {
    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries an Alipay result string, SDK_AUTH_FLAG an
     * authorization result map.
     */
    private final static int SDK_AUTH_FLAG = 2;
    private final static int SDK_PAY_FLAG = 1;
    private final static String TAG="payUtil";
    /**
     * One shared instance is created eagerly and all state below lives on it, so a later init
     * replaces the activity, callback and receiver of an earlier one.
     */
    private static PayUtil mPayUtil=new PayUtil();
    private AppCompatActivity mActivity;
    private LocalBroadcastManager localBroadcastManager;
    private WXPayCastReceiver mWXPayCastReceiver;
    private PayCallback payCallback;
    public static PayUtil get() {
        return mPayUtil;
    }


    /**
     * Turns results posted from worker threads into callback or toast calls; returning false
     * leaves the message unconsumed, so the Handler's own handleMessage still runs.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Example: status "9000" calls onPaySuccess, "8000" calls onPayFailed with the
                    // "result being confirmed" text, and any other value calls onPayFailed with
                    // plain "payment failed".
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        //支付成功
                        if (payCallback!=null){
                            payCallback.onPaySuccess("支付成功");
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            if (payCallback!=null){
                                payCallback.onPayFailed("支付结果确认中");
                            }
                        } else {
                            if (payCallback!=null){
                                payCallback.onPayFailed("支付失败");
                            }
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Goes through showToast, so an auth code containing 404 or 500 means no
                        // toast appears at all.
                        showToast( "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }

                default:
                    break;
            }
            return false;
        }
    });

    /**
     * onPaySuccess is for confirmed success; onPayFailed for declined, cancelled or
     * still-confirming payments; onPayError for request-building errors and unsupported or unknown
     * WeChat codes.
     */
    public interface PayCallback {
        void onPaySuccess(String result);

        void onPayError(String msg);

        void onPayFailed(String msg);
    }

    /**
     * 初始化
     * 必须在AppCompatActivity里面的oncreate方法里面执行该初始化
     *
     * @param activity
     */
    public void init(AppCompatActivity activity,PayCallback payCallback) {
        mActivity = activity;
        this.payCallback=payCallback;
        if (null == mActivity) {
            Log.e("payutil", "activity can't be null !");
        }
        // The receiver only gets broadcasts sent through this same process-wide
        // LocalBroadcastManager.
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        // A receiver from an earlier init whose screen is not yet destroyed is dropped first.
        if (mWXPayCastReceiver != null) {
            localBroadcastManager.unregisterReceiver(mWXPayCastReceiver);
        }
        mWXPayCastReceiver = new WXPayCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The WeChat result broadcast must use this action and put its error code in the int extra
        // "response".
        intentFilter.addAction("com.lnkj.wxpay");
        Log.e(TAG,"registerReceiver");
        localBroadcastManager.registerReceiver(mWXPayCastReceiver, intentFilter);
        // The headless fragment tagged "life" ties cleanup to the activity's lifetime, so the
        // receiver does not stay registered after the screen is destroyed.
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(new LifecycleFragment(new LifecycleListener() {
                    @Override
                    public void onDestroy() {
                        // The listener reads the shared fields when it runs, so it unregisters
                        // whichever receiver is current then and nulls mActivity; after that both
                        // pay methods only log and return until init is called again.
                        try {
                            Log.e(TAG,"onDestroy");
                            localBroadcastManager.unregisterReceiver(mWXPayCastReceiver);
                            localBroadcastManager = null;
                            mActivity = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }), "life").commit();
    }

    /**
     * 支付宝支付
     *
     * @param data
     */
    public void payOrderAli(final String data) {
        // mActivity is null both before init and after the registered activity is destroyed.
        if (null == mActivity) {
            Log.e("payUtil", "u should init first");
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment flow ends, which is why it runs on its own
                // thread here.
                PayTask payTask = new PayTask(mActivity);
                //这里status决定是否在支付前弹出loading
                String result = payTask.pay(data, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes through mHandler instead of calling the callback directly, so
                // the callback runs on the Handler's thread rather than on this worker.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param payInfo
     */
    public void payOrderWX(String payInfo) {
        if (null == mActivity) {
            Log.e("payUtil", "u should init first");
            return;
        }
        try {
            WXBean wxBean = JSON.parseObject(payInfo, WXBean.class);
            JSONObject jsonObject = JSON.parseObject(payInfo);
            // package is a Java keyword, so the bean keeps this value as packageX and it is copied
            // over from a second, untyped parse of the same JSON.
            wxBean.setPackageX(jsonObject.getString("package"));
            // The app id from the payload is used both to create the API object and to register it
            // before any request is sent.
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wxBean.getAppid(), true);
            api.registerApp(wxBean.getAppid());
            boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled();
            // When WeChat is missing the user is told so, but the request below is still built and
            // sent.
            if (!sIsWXAppInstalledAndSupported) {
                Toast.makeText(mActivity, "未安装微信,请安装后再支付", Toast.LENGTH_SHORT).show();
            }
            PayReq request = new PayReq();
            request.appId = wxBean.getAppid();
            request.partnerId = wxBean.getPartnerid();
            request.prepayId = wxBean.getPrepayid();
            request.packageValue = wxBean.getPackageX();
            request.nonceStr = wxBean.getNoncestr();
            // PayReq takes the timestamp as text, so the bean value is converted by string
            // concatenation.
            request.timeStamp = wxBean.getTimestamp() + "";
            request.sign = wxBean.getSign();
            // sendReq only hands the request over; the payment outcome comes back later through
            // WXPayCastReceiver.
            api.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or SDK error shows the raw payInfo string to the user and is reported as
            // a pay error.
            new AlertDialog.Builder(mActivity).setMessage(payInfo).setNeutralButton("ok", null).show();
            if (payCallback != null) {
                payCallback.onPayError("支付出错");
            }
        }

    }

    public interface LifecycleListener {
        void onDestroy();
    }

    /**
     * An inner class, so it reads the shared instance's current payCallback at the moment each
     * broadcast is delivered.
     */
    public class WXPayCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that lacks the "response" extra is read as code 0.
            int errorCode=intent.getIntExtra("response",0);
            switch (errorCode){
                // Success goes to onPaySuccess, denial and cancel go to onPayFailed, and
                // unsupported or any other code goes to onPayError.
                case BaseResp.ErrCode.ERR_OK:
                    String result = "支付成功";
                    if (payCallback != null) {
                        payCallback.onPaySuccess(result);
                    }
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://支付被拒绝
                    result = "支付被拒绝";
                    if (payCallback != null) {
                        payCallback.onPayFailed(result);
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://支付取消
                    result = "支付取消";
                    if (payCallback != null) {
                        payCallback.onPayFailed(result);
                    }
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT://支付不支持
                    result = "支付不支持";
                    if (payCallback != null) {
                        payCallback.onPayError(result);
                    }
                    break;
                default://未知错误
                    result = "未知错误";
                    if (payCallback != null) {
                        payCallback.onPayError(result);
                    }
                    break;
            }
        }
    }

    /**
     * Any text containing 404 or 500 anywhere is silently dropped; all other text is shown as a
     * short toast on mActivity.
     */
    private void showToast(String str) {
        if (str.contains("404") || str.contains("500")) {

        } else {
            Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
        }
    }
}
