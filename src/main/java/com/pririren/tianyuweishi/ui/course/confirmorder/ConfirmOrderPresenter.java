/*
 * Runs the confirm-order screen's three network calls and reports each result to the attached view
 * as status 1 for success or 0 for failure. confirmOrder posts through OkHttpUtils and parses the
 * raw reply itself, turning a details object into a ConfirmOrderModel. confirmPay and
 * getDefaultAddress go through Net with CallbackListener and pass converted response data to the
 * view. Every callback checks mView first because the view may have detached before the reply
 * arrives.
 */
package com.pririren.tianyuweishi.ui.course.confirmorder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.newaddress.AddressInfoModel;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ConfirmOrderPresenter extends BasePresenterImpl<ConfirmOrderContract.View>
        implements ConfirmOrderContract.Presenter {
    //获取订单详情
    @Override
    public void confirmOrder(String id, String is_group) {
        // is_group is sent under the key "type", and the token is read from App when the call is
        // made.
        OkHttpUtils.post().url("https://shop-backend.example/api/Order/confirmOrder")
                .addParams("id", id)
                .addParams("type", is_group)
                .addParams("token", App.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Transport failures reach the view as status 0 with a null model.
                if (mView != null) {
                    mView.onGet(0, "获取失败", null);
                }
            }

            @Override
            public void onResponse(String response) {
                if (mView != null) {
                    try {
                        // "data" 字段之后的内容, 去掉末尾的 "}"
                        String  re= response.substring(response.indexOf("\"data\":")+7,response.length()-1);
                        // Only the first JSON value after the cut is examined. An array means
                        // there are no order details, and the view gets status 1 with a null
                        // model; null data gets status 0. Any other value is treated as a
                        // details object.
                        Object json = new JSONTokener(re).nextValue();
                        if(json instanceof JSONArray){
                            mView.onGet(1,"获取成功",null);
                        }else if(json == JSONObject.NULL){
                            mView.onGet(0,"获取失败",null);
                        }else{
                            // The object branch hands Gson the full response, not the cut text, so
                            // ConfirmOrderDetailsModel must mirror the whole reply with the
                            // details under data.
                            Type type = new TypeToken<ConfirmOrderDetailsModel>() {}.getType();
                            Gson gson = new Gson();
                             ConfirmOrderDetailsModel detailsModel = gson.fromJson(response, type);
                             ConfirmOrderModel model = new ConfirmOrderModel();
                             // agreement is turned into text with String.valueOf, so its type in
                             // the details model need not be String; the other fields are copied
                             // as they are.
                             model.setAgreement(String.valueOf(detailsModel.getData().getAgreement()));
                             model.setClass_name(detailsModel.getData().getClass_name());
                             model.setGroup_price(detailsModel.getData().getGroup_price());
                             model.setId(detailsModel.getData().getId());
                             model.setIs_book(detailsModel.getData().getIs_book());
                             model.setName(detailsModel.getData().getName());
                             model.setIs_group(detailsModel.getData().getIs_group());
                             model.setPrice(detailsModel.getData().getPrice());
                             model.setProtocol_type(detailsModel.getData().getProtocol_type());
                            mView.onGet(1,"获取成功",model);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mView.onGet(0,"获取失败",null);
                    }
                }
            }
        });

    }

    @Override
    public void confirmPay(String address_id, String goods_id, int pay_type, String buy_name, String buy_mobile, String buy_id, String is_group, String  uid) {
        // mView must be attached when this is called, because its context is read here to build
        // the listener before any null check; pay_type goes into the Object array boxed as an
        // Integer.
        Net.getInstance().post("https://shop-backend.example/api/Order/confirmPay", new String[]{"address_id", "goods_id", "pay_type", "buy_name", "buy_mobile", "buy_id", "is_group", "uid"},
                new Object[]{address_id, goods_id, pay_type, buy_name, buy_mobile, buy_id,is_group ,uid},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        // super runs before the view check, so the listener's own handling happens
                        // even when the view has gone.
                        super.onSucceed(response);
                        if (mView != null) {
                            // pay_type is passed back with the result in both branches; on success
                            // the data is converted to PayResultModel, on failure the model is
                            // null.
                            mView.onComfirmPay(1, response.getInfo(), response.getConvert(PayResultModel.class),pay_type);
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onComfirmPay(0, response.getInfo(), null,pay_type);
                        }
                    }
                });
    }

    @Override
    public void getDefaultAddress() {
        // The empty name and value arrays mean the request adds no parameters of its own; mView
        // must also be attached here, for its context.
        Net.getInstance().post("https://shop-backend.example/api/User/getDefaultAddress", new String[]{},
                new Object[]{},
                new CallbackListener<ResponseResult>(mView.getContext()) {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (mView != null) {
                            // On success the data is converted to AddressInfoModel; on failure the
                            // view gets the server's info text with a null address.
                            mView.onGetDefaultAddress(1, response.getInfo(), response.getConvert(AddressInfoModel.class));
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                        if (mView != null) {
                            mView.onGetDefaultAddress(0, response.getInfo(), null);
                        }
                    }
                });
    }


}
