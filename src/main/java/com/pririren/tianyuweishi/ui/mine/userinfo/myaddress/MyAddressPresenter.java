/*
 * Sends the address list, delete and set-default requests through the shared Net client and turns
 * each reply into a call on the view. For each request, both the success and the failure path call
 * the same view method, with result 1 on success and 0 on failure, together with the server's info
 * message. Each call also echoes back the page number or row position the activity supplied, so
 * the reply can be applied to the right page or row. Each callback skips the view call when mView
 * is null.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.myaddress;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

public class MyAddressPresenter extends BasePresenterImpl<MyAddressContract.View> implements MyAddressContract.Presenter{


    @Override
    public void getAddressList(final int pageNum) {
        // The page goes in the p parameter; pageNum is final so both callbacks can hand it back to
        // onShowlist.
        Net.getInstance().post("https://shop.example/api/User/getAddressList", new String[]{"p"}, new Object[]{pageNum}, new CallbackListener<ResponseResult>() {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    // getList parses the reply into AddressModel objects; an empty result makes
                    // the activity step its page back.
                    mView.onShowlist(1, response.getInfo(), response.getList(AddressModel.class), pageNum);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    // Failure sends a null list, which the activity handles like an empty page.
                    mView.onShowlist(0, response.getInfo(), null, pageNum);
                }
            }
        });
    }

    @Override
    public void delAddress(String id, final int postion) {
        // Unlike the list request, this callback is built with the view's context; postion is
        // passed back unchanged so the activity can remove that row.
        Net.getInstance().post("https://shop.example/api/User/delAddress", new String[]{"id"}, new Object[]{id}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onDelete(1, response.getInfo(), postion);
                }

            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onDelete(0, response.getInfo(), postion);
                }

            }
        });
    }

    @Override
    public void setDefaultAddress(String id, final int postion) {
        // postion is passed back unchanged so the activity can toggle that row's default flag
        // before reloading.
        Net.getInstance().post("https://shop.example/api/User/setDefaultAddress", new String[]{"id"}, new Object[]{id}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    mView.onSetDefaultAddress(1, response.getInfo(), postion);
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    mView.onSetDefaultAddress(0, response.getInfo(), postion);
                }
            }
        });
    }


}
