/*
 * Pairs the detail screen's requests with their result callbacks: each Presenter method has a View
 * method that gets its outcome.
 */
package com.pririren.tianyuweishi.ui.discover.discoverdetail;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class DiscoverDetailContract {
    interface View extends BaseView {
        void onShowList(int result, String msg, List<DiscoverDetailModel> list,int pageNo);
        void setArticleComment(int result, String msg);
        void getInfoMessage(MessageInfoBean messageInfoBean);
        void toDz(int is_dz,String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getArticleCommentList(int p,String article_id,int type);
        void setArticleComment(String article_id, String content,int type);
        void getInfoMessage(String article_id, int type);
        /**
         * is_dz is not part of the request; it is handed back through View.toDz so the screen
         * knows which way to flip.
         */
        void toDz(int type ,String resources_id,int is_dz);
    }
}
