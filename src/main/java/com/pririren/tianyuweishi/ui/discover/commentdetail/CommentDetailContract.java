/*
 * Pairs the reply screen's View callbacks with its Presenter requests. In both callbacks result 1
 * means success and 0 failure, and onShowList gets back the page p it asked for.
 */
package com.pririren.tianyuweishi.ui.discover.commentdetail;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

public class CommentDetailContract {
    interface View extends BaseView {
        void onShowList(int result, String msg, List<CommentDetailModel> list, int p);
        void setCommentReply(int result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getCommentReply(int p, String comment_id, int reply_type);
        void setCommentReply(String comment_id, String content, int reply_type);
    }
}
