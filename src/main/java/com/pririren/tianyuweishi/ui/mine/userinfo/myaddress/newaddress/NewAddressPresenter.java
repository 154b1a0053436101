/*
 * Sends the address form to the server and loads a stored address for editing, reporting each
 * outcome back to the view. Both requests post parallel key and value arrays through Net and
 * answer through onAdd or onGetInfo with 1 for success and 0 for failure.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.newaddress;

import android.text.TextUtils;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class NewAddressPresenter extends BasePresenterImpl<NewAddressContract.View>
        implements NewAddressContract.Presenter {
    /**
     * Keys and values are paired by position, so the two arrays must keep the same order and
     * length.
     */
    @Override
    public void saveAddress(String name, String province, String city, String district, String address, String mobile, String id) {
        String url = "https://shop-backend.example/api/User/saveAddress";
        String[] key = {"consignee", "province", "city", "district", "address", "mobile", "id"};
        Object[] value = {name, province, city, district, address, mobile, id};
        // With no id the id pair is dropped, so the request carries six fields instead of seven.
        if (TextUtils.isEmpty(id)) {
            key = new String[]{"consignee", "province", "city", "district", "address", "mobile"};
            value = new Object[]{name, province, city, district, address, mobile};
        }
        Net.getInstance().post(url, key, value, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                // The view may have detached by the time the response arrives, so each callback
                // checks mView before calling it.
                if (mView != null) {
                    mView.onAdd(1, response.getInfo());
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onAdd(0, response.getInfo());
                }
            }
        });
    }


    @Override
    public void getAddressInfo(String id) {
        String url = "https://shop-backend.example/api/User/getAddressInfo";
        String[] key = {"id"};
        Object[] value = {id};
        Net.getInstance().post(url, key, value, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    // The payload is converted to AddressInfoModel only on success; on failure
                    // null is passed, and onGetInfo then just toasts the message.
                    mView.onGetInfo(1, response.getInfo(), response.getConvert(AddressInfoModel.class));
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onGetInfo(0, response.getInfo(), null);
                }
            }
        });
    }
}
