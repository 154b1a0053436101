/*
 * Presenter with no members of its own; all behaviour comes from BasePresenterImpl.
 */
package com.pririren.tianyuweishi.ui.mine.savedown;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;

public class SaveDownPresenter extends BasePresenterImpl<SaveDownContract.View> implements SaveDownContract.Presenter {

}
