/*
 * Defines the dried-goods screen's requests and their callbacks: getGhList(p) answers through
 * onShowList with the same page, and toDz answers through View.toDz.
 */
package com.pririren.tianyuweishi.ui.discover.dried;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenter;
import lnkj.lnlibrary.helper.mvp.BaseView;

/**
 * Contract for the dried-goods list: load a page and toggle a like.
 */
public class DriedContract {
    interface View extends BaseView {
        /**
         * result is 1 on success and 0 on failure; p echoes the requested page.
         */
        void onShowList(int result, String msg, List<DriedBean> list, int p);

        /**
         * is_dz is the row's like state before the toggle.
         */
        void toDz(int is_dz, String msg, int position);
    }

    interface Presenter extends BasePresenter<View> {
        void getGhList(int p);

        /**
         * position is the tapped row's index, handed back unchanged in View.toDz so the reply
         * updates that row.
         */
        void toDz(int type, String resources_id, int position, int is_dz);
    }
}
