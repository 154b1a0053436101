/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * MVP fragment base with one bound list: bindList (called again for a recreated view) wires a
 * BaseQuickAdapter backed by the caller's own list instance, rows are drawn by convertView and taps arrive
 * in onItemClick.
 */
package lnkj.lnlibrary.helper.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.mvp.BaseView;
import lnkj.lnlibrary.helper.mvp.MVPBaseFragment;

public abstract class MVPListBaseFragment<V extends BaseView, P extends BasePresenterImpl<V>, T>
        extends MVPBaseFragment<V, P> implements BaseQuickAdapter.OnItemClickListener {
    private BaseQuickAdapter<T, BaseViewHolder> adapter;

    protected void bindList(final RecyclerView recyclerView, int itemLayoutRes, List<T> data,
                            RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(itemLayoutRes, data) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                convertView(recyclerView, helper, item);
            }
        };
        adapter.setOnItemClickListener(this);
        adapter.bindToRecyclerView(recyclerView);
    }

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return adapter;
    }

    protected abstract void convertView(RecyclerView recyclerView, BaseViewHolder helper, T item);

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
