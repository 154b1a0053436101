/*
 * Shows the user's shipping addresses as a paged, pull-to-refresh list where each row can be
 * edited, deleted or marked as default. When started with the isChoseAddress extra, tapping a row
 * returns that address as JSON to the caller. The refresh layout drives paging through page, which
 * getList passes to MyAddressPresenter. The presenter answers through onShowlist, onDelete and
 * onSetDefaultAddress, and each of these updates datas, the empty-state view and the adapter.
 * onReady starts the first load through autoRefresh, so it goes through the same page = 1 path as
 * a pull-down.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.myaddress;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.newaddress.NewAddressActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;

/**
 * 我的收货地址
 */

public class MyAddressActivity extends MVPListBaseActivity<MyAddressContract.View, MyAddressPresenter, AddressModel> implements MyAddressContract.View{

    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_newAddress)
    TextView tvNewAddress;
    /**当前页数*/
    private int page = 1;
    /**数据*/
    private List<AddressModel> datas = new ArrayList<>();

    /**
     * 是否可以选择地址
     */
    private boolean isChoseAddress = false;


    @Override
    protected int getLayoutId() {
        return R.layout.my_address_list_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("我的收货地址");

        // Falls back to false when the caller passes no extra, and then a row tap runs only the
        // base class handling.
        isChoseAddress = getIntent().getBooleanExtra("isChoseAddress", false);
    }

    @Override
    protected void initView_Bindings() {
        //初始化列表
        bindList(mList, R.layout.my_address_item, datas, new LinearLayoutManager(getContext()));

        //设置下拉刷新和加载
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances before requesting; if that page comes back empty, onShowlist steps page
                // back, so the next load-more asks for the same page again.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onShowlist clear datas before adding the reply, so a
                // refresh replaces the list rather than appending to it.
                page = 1;
                getList();
            }
        });
    }


    @Override
    protected void onDestroyed() {

    }

    @Override
    protected void onPaused() {

    }

    /**
     * 获取列表
     */
    private void getList() {
        mPresenter.getAddressList(page);
    }

    @Override
    protected void onReady() {
        // autoRefresh fires the listener's onRefresh, so no separate first-load path is needed.
        mSmartRefreshLayout.autoRefresh();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        if (isChoseAddress) {
            //如果是选择地址，那么则需要返回数据
            Intent intent = new Intent();
            // The whole AddressModel is serialized with fastjson under the "address" key, so the
            // caller has to parse it back from JSON.
            intent.putExtra("address", JSON.toJSONString(datas.get(position)));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, AddressModel t) {

        // Binds one row; only is_default == 1 checks the default box, and any other value leaves
        // it unchecked.
        helper.setText(R.id.tv_name, t.getConsignee())
                .setText(R.id.tv_address, t.getAddress())
                .setText(R.id.tv_phone, t.getMobile())
                .setChecked(R.id.chk_default, t.getIs_default() == 1)

                .setOnClickListener(R.id.ll_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Passes just the address id under "id", whereas tv_newAddress opens the
                        // same screen with no bundle at all.
                        bundle.putString("id", t.getId());
                        gotoActivity(NewAddressActivity.class, false, bundle);
                    }
                })

                .setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getContext())
                                .setMessage("删除此地址?")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The layout position is read when the user confirms, and
                                        // onDelete later removes datas at that same index.
                                        mPresenter.delAddress(t.getId(), helper.getLayoutPosition());
                                    }
                                })
                                .setNegativeButton("否", null)
                                .show();
                    }
                })

                .setOnClickListener(R.id.ll_default, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onSetDefaultAddress later toggles the flag on datas at this layout
                        // position.
                        mPresenter.setDefaultAddress(t.getId(), helper.getLayoutPosition());
                    }
                })
        ;

    }

    @Override
    public void onShowlist(int result, String msg, List<AddressModel> list, int pageNum) {
        //获取列表数据时
        try {
            // result 0 comes from the presenter's failure path, which also passes a null list, so
            // a failure still runs the empty-reply handling below.
            if (result == 0) {
                showToast(msg);
            }
            // A first-page reply replaces the list whether it succeeded or failed, so a failed
            // refresh leaves the list empty.
            if (pageNum == 1) {
                datas.clear();
            }
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            }else {
                // An empty or failed reply moves page back one but never below 1. For example, a
                // load-more to page 3 returning nothing sets page to 2, so the next load-more asks
                // for 3 again; an empty page 1 leaves page at 1.
                page = pageNum - 1 >= 1 ? pageNum - 1 : 1;
            }
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            }else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }

            getAdapter().notifyDataSetChanged();
            // Both finish calls run, so whichever gesture started the load, header or footer,
            // stops its animation.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDelete(int result, String msg, int postion) {
        //删除时
        try {
            if (result == 1) {
                // Removes at the position captured when the user confirmed; an index out of range
                // throws, is caught below and leaves the list unchanged.
                datas.remove(postion);
                layoutEmpty.setVisibility(datas.size() > 0 ? View.GONE : View.VISIBLE);
                getAdapter().notifyDataSetChanged();
            }else {
                showToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetDefaultAddress(int result, String msg, int postion) {
        if (result == 1) {
            AddressModel t = datas.get(postion);
            // Flips only the tapped row locally for immediate feedback; the page-1 reload below
            // then replaces datas with whatever flags the server returns.
            t.setIs_default(t.getIs_default() == 1 ? 0 : 1);
            datas.set(postion, t);
            getAdapter().notifyDataSetChanged();
        }
        // The message is shown on success and failure alike, while onDelete only shows it on
        // failure.
        showToast(msg);
        try {
            // Resetting page here means a later load-more continues from page 2 after this reload.
            page = 1;
            mPresenter.getAddressList(page);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick methods through
        // MyAddressActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onBtnLeftClicked() {
        finish();
    }

    @OnClick(R.id.tv_newAddress)
    public void onTvNewAddressClicked() {
        gotoActivity(NewAddressActivity.class);
    }


}
