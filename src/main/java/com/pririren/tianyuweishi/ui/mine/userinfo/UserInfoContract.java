/*
 * Declares the profile exchange: the presenter uploads the image at the given file path and
 * fetches the user's details. It answers through onSaveUserImg and onGetUserInfo with the outcome
 * and a message.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo;

import com.pririren.tianyuweishi.ui.account.UserInfoModel;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Pairs the avatar upload and the profile request with their result callbacks.
 */
public class UserInfoContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure.
         */
        void onSaveUserImg(int result, String msg);

        /**
         * On failure info is null.
         */
        void onGetUserInfo(int result, String msg, UserInfoModel info);
    }

    interface Presenter extends BasePresenter<View> {
        //上传头像,image是图片文件路径
        void saveUserImg(String image);

        //获取用户信息
        void getUserInfo();
    }
}
