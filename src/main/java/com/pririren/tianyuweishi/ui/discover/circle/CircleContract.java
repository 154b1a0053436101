/*
 * Defines how the circle screen and its presenter talk: each presenter call starts a request, and
 * the matching View callback reports the outcome.
 */
package com.pririren.tianyuweishi.ui.discover.circle;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Contract for the circle feed: load a page (request_type 1 everyone, 2 my posts), toggle a like,
 * delete a post.
 */
public class CircleContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; page echoes the requested page.
         */
        void onShowList(int result, String msg, List<CircleBean> list, int page);

        /**
         * is_dz is the row's like state before the toggle.
         */
        void toDz(int is_dz, String msg, int position);

        void delQz(int position);
    }

    interface Presenter extends BasePresenter<View> {
        void getQzList(int p, int request_type);

        /**
         * position is the row index, carried through the request and handed back in View.toDz so
         * the reply can update that row.
         */
        void toDz(int type, String resources_id, int position, int is_dz);

        void delQz(String id, int position);
    }
}
