/*
 * Shows a paged, pull-to-refresh list of circle posts in one of two modes chosen by the mycircle
 * argument. An empty value means the public feed with an upload button; a non-empty value means
 * the user's own posts, with a title bar and delete icons. Refresh and load-more set the page
 * counter and ask the presenter for that page and mode, and onShowList merges the answer into
 * datas. Tapping a post opens its detail screen, while the praise and delete icons go to the
 * presenter and come back through toDz and delQz, which patch the adapter's data in place.
 */
package com.pririren.tianyuweishi.ui.discover.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.discover.discoverdetail.DiscoverDetailActivity;
import com.pririren.tianyuweishi.ui.discover.release.ReleaseActivity;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseFragment;
import lnkj.lnlibrary.util.ImageLoader;
import lnkj.lnlibrary.util.utilcode.ConvertUtils;
import lnkj.lnlibrary.util.utilcode.ScreenUtils;

public class CircleFragment extends MVPListBaseFragment<CircleContract.View, CirclePresenter, CircleBean> implements CircleContract.View {
    @BindView(R.id.iv_upload)
    ImageView iv_upload;

    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list given to bindList; onShowList fills it and onItemClick reads it by position.
     */
    private List<CircleBean> datas = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Next page to request; raised by load-more, reset by refresh and stepped back when a page
     * returns empty.
     */
    private int page = 1;
    /**
     * The back button and title ids come from the R class of the jjh package, not the app's own R.
     */
    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onViewClicked() {
        // Closes the whole host activity rather than only this fragment.
        getActivity().finish();
    }
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    public static CircleFragment newInstance() {

        Bundle args = new Bundle();

        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.discover_circle_list;
    }

    /**
     * Mode flag read from the arguments; empty selects the public feed, anything else the user's
     * own posts.
     */
    private String mycircle;

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        // Defaults to an empty string when the key is absent; newInstance sets no key, so a
        // fragment created there runs in feed mode.
        mycircle = getArguments().getString("mycircle","");
        // Feed mode hides the title bar and shows the upload button; own-posts mode does the
        // reverse.
        if (TextUtils.isEmpty(mycircle)){
            rl_top.setVisibility(View.GONE);
            iv_upload.setVisibility(View.VISIBLE);
        }else {
            rl_top.setVisibility(View.VISIBLE);
            iv_upload.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initView_Bindings() {
        // The title is set in both modes, but the bar holding it is visible only in own-posts
        // mode.
        tvTitle.setText("我的发布");
        bindList(mList, R.layout.item_discover_circle, datas, new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        // Runs after the listener is set, so the first load goes through onRefresh with page 1.
        mSmartRefreshLayout.autoRefresh();
        iv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ReleaseActivity.class);
                // Opens the release screen with request code 111; onActivityResult only passes
                // results on to the base class.
                startActivityForResult(intent, 111);
            }
        });
        // Only views registered with addOnClickListener in convertView reach this listener, here
        // the praise and delete icons.
        getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.iv_praise){
                    // Sends type 1, the post id, the row position and the current praise state, so
                    // the reply can be applied to the same row.
                    mPresenter.toDz(1,getAdapter().getData().get(position).getId(),position,getAdapter().getData().get(position).getIs_dz());
                }
                if (view.getId()==R.id.iv_delete){
                    // The position is passed along so delQz can remove the matching row.
                    mPresenter.delQz(getAdapter().getData().get(position).getId(),position);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Intent intent = new Intent(getActivity(), DiscoverDetailActivity.class);
        // Only the id is passed, as a string; unlike the discover list, no title or type is sent.
        intent.putExtra("article_id", "" + datas.get(position).getId());
        startActivity(intent);
    }

    private void getList() {
        // Mode 1 asks for the public feed and mode 2 for the user's own posts, following mycircle.
        if (TextUtils.isEmpty(mycircle)){
            mPresenter.getQzList(page,1);
        }else {
            mPresenter.getQzList(page,2);
        }

    }

    @Override
    protected void onReady() {

    }

    /**
     * 设置高
     *
     * @param ll_bgView
     */
    private void resizeView(LinearLayout ll_bgView) {
        ViewGroup.LayoutParams lp = ll_bgView.getLayoutParams();
        // Full screen height plus 50 dp converted to pixels.
        lp.height = ScreenUtils.getScreenHeight() + ConvertUtils.dp2px(50);
        ll_bgView.setLayoutParams(lp);
    }


    @Override
    protected void onPaused() {


    }


    @Override
    protected void onDestroyed() {


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and the back button click against the root view; the Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and detaches the back button listener.
        unbinder.unbind();
    }

    @Override
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, CircleBean item) {
        ImageLoader.loadImage(getContext(), helper.getView(R.id.iv_header), item.getHead_pic());
        helper.setText(R.id.tv_name, item.getNick_name());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_browse, item.getLook_number());
        helper.setText(R.id.tv_commit, item.getComment_count());
        // The praise count is concatenated with an empty string to pass it as text.
        helper.setText(R.id.tv_praise, item.getDz_number() + "");
        // Registers both icons with the item child click listener set up in initView_Bindings.
        helper.addOnClickListener(R.id.iv_praise);
        helper.addOnClickListener(R.id.iv_delete);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        // The delete icon is offered only in own-posts mode.
        if (TextUtils.isEmpty(mycircle)){
            iv_delete.setVisibility(View.GONE);
        }else {
            iv_delete.setVisibility(View.VISIBLE);
        }
        ImageView iv_praise = helper.getView(R.id.iv_praise);
        // An is_dz of 1 picks the filled praise icon; any other value picks the outline one.
        if (item.getIs_dz() == 1) {
            iv_praise.setImageResource(R.mipmap.fx_zan_s);
        } else {
            iv_praise.setImageResource(R.mipmap.fx_more_btn_zan);
        }
        NineGridView nineGridView = helper.getView(R.id.custom_gridview);
        // The grid shows only when there is at least one photo and the first is not empty;
        // otherwise it is hidden so a recycled row keeps no old images.
        if (item.getPhoto() != null && item.getPhoto().size() > 0 && !TextUtils.isEmpty(item.getPhoto().get(0))) {
            nineGridView.setVisibility(View.VISIBLE);
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (String photo : item.getPhoto()) {
                ImageInfo info = new ImageInfo();
                // Each photo serves as both the thumbnail and the full-size image.
                info.setThumbnailUrl(photo);
                info.setBigImageUrl(photo);
                imageInfo.add(info);
            }
            nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));
            // The loader is a static setting shared by every NineGridView, and it is replaced each
            // time a row with photos is bound.
            NineGridView.setImageLoader(new NineGridView.ImageLoader() {
                @Override
                public void onDisplayImage(Context context, ImageView imageView, String url) {
                    // A url without http is taken as a path on the app's server host and prefixed
                    // with that host; full URLs are loaded unchanged.
                    if (!url.contains("http")) {
                        ImageLoader.loadImage(context,imageView,"https://app.example/"+url);
                    } else {
                        ImageLoader.loadImage(context,imageView,url);
                    }
                }

                @Override
                public Bitmap getCacheImage(String url) {
                    return null;
                }
            });
        } else {
            nineGridView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowList(int result, String msg, List<CircleBean> list, int page) {
        try {
            // A failed request's message is toasted; the rest still runs so the animations stop.
            if (result == 0) {
                showToast(msg);
            }
            if (page == 1) {
                datas.clear();
            }
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // An empty or null page steps the counter back one, never below 1: an empty page 2
                // leaves it at 1, so the next load-more asks for 2 again.
                this.page = page - 1 >= 1 ? page - 1 : 1;
            }
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);

            }
            getAdapter().notifyDataSetChanged();
            // Both animations are finished because one callback answers both gestures.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {

        }

    }

    @Override
    public void toDz(int is_dz, String msg, int position) {

        // An is_dz of 0 marks the post as praised and adds one to its count, so 5 becomes 6; any
        // other value unmarks it and subtracts one.
        if (is_dz == 0) {
            getAdapter().getData().get(position).setIs_dz(1);
            getAdapter().getData().get(position).setDz_number(getAdapter().getData().get(position).getDz_number() + 1);
        } else {
            getAdapter().getData().get(position).setIs_dz(0);
            getAdapter().getData().get(position).setDz_number(getAdapter().getData().get(position).getDz_number() - 1);
        }
        // Redraws only that row, and convertView rereads is_dz and dz_number for it.
        getAdapter().notifyItemChanged(position);
    }

    @Override
    public void delQz(int position) {
        // Removes the row from the adapter's own list and hands the same list back, which redraws
        // all rows.
        getAdapter().getData().remove(position);
        getAdapter().setNewData(getAdapter().getData());
    }
}
