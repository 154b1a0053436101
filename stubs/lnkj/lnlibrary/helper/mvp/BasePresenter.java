/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * The presenter side of the MVP pair: the screen bases attach and detach their view through it.
 */
package lnkj.lnlibrary.helper.mvp;

public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
