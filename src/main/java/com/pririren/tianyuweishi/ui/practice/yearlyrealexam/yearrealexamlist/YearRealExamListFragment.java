/*
 * Shows a paged, pull-to-refresh list of past exam papers and opens a practice session when one is
 * tapped. newInstance stores the arguments that onFirstIn reads back. initView_Bindings binds
 * datas to the list and calls autoRefresh; the refresh and load-more callbacks set page and ask
 * the presenter for that page. Replies arrive in onShowList, which merges each page into datas. A
 * tap asks for either saved or fresh questions, and those callbacks close the loading dialog and
 * start DoPracticeActivity.
 */
package com.pririren.tianyuweishi.ui.practice.yearlyrealexam.yearrealexamlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.dopractice.DoPracticeActivity;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;
import com.pririren.tianyuweishi.ui.practice.practicelist.ExamModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.DialogManager;
import lnkj.lnlibrary.helper.helper.MVPListBaseFragment;

public class YearRealExamListFragment extends MVPListBaseFragment<YearRealExamListContract.View, YearRealExamListPresenter, ExamModel> implements YearRealExamListContract.View {


    private String category;
    /**
     * One-based page of the latest request: reset to 1 on refresh, raised before each load-more,
     * and moved back by onShowList when a page comes back empty.
     */
    private int page = 1;
    /**
     * The same list object is handed to bindList, so the adapter shows it directly; it is only
     * changed in place, with clear and addAll.
     */
    private List<ExamModel> datas = new ArrayList<>();
    /**
     * 笔试
     */
    public final static int CATEGORY_WRITTING_TEST = 1;
    public final static int CATEGORY_MEETING_TEST = 2;
    public final static int CATEGORY_TEST_HUB = 3;
    /**
     * 服务器接口类型
     */
    private int type = CATEGORY_WRITTING_TEST;
    /**
     * Zero makes the presenter query by category without a mid.
     */
    private int mid = 0;
    private boolean isVip;
    private String name = "";

    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The bundle keys here must match those read back in onFirstIn.
     */
    public static YearRealExamListFragment newInstance(String category, int type, int mid, String name) {
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putInt("type", type);
        args.putInt("mid", mid);
        args.putString("shareName", name);
        YearRealExamListFragment fragment = new YearRealExamListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.year_real_exam_list_layout;

    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        category = getArguments().getString("category");
        // Falls back to CATEGORY_WRITTING_TEST when the bundle has no type; a missing mid reads as
        // 0.
        type = getArguments().getInt("type", CATEGORY_WRITTING_TEST);
        mid = getArguments().getInt("mid");
        name = getArguments().getString("shareName");
    }

    @Override
    protected void initView_Bindings() {
        bindList(mList, R.layout.year_real_exam_item, datas, new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page; if that page comes back empty, onShowList moves page
                // back so the same number is tried again.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        // Starts the first load: autoRefresh fires onRefresh, which sets page to 1 and calls
        // getList.
        mSmartRefreshLayout.autoRefresh();
    }

    private void getList() {
        // The presenter echoes the page back, so onShowList knows whether to replace the rows or
        // append to them.
        mPresenter.getPreviousExam(type, category, mid, page);
    }

    @Override
    protected void onReady() {

    }

    @Override
    protected void onPaused() {

    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        ExamModel t = datas.get(position);
        // The dialog stays up until onGetAnswerList or onQuestionContinue dismisses it.
        DialogManager.showDialog(getActivity(), "加载中...");
        if ("ms".equals(category)) {
            try {
                //继续答题，否则重新答题获取答案
                if (t.getIs_yes() == 1) {
                    mPresenter.getContinueExamList(t.getId());
                } else {
                    mPresenter.getAnswerList(t.getId());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            try {
                if (t.getIs_yes() == 1) {
                    mPresenter.getContinueExamList(t.getId());
                } else {
                    mPresenter.getAnswerList(t.getId());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, ExamModel t) {
        // The difficulty is put into a label, so a difficulty of 3 is shown as 难度3.
        helper.setText(R.id.tv_title, t.getName())
                .setText(R.id.tv_difficulty, String.format("难度%s", t.getDifficulty()))
                .setText(R.id.tv_finish, t.getAccomplish());
    }

    @Override
    public void onShowList(int result, String msg, List<ExamModel> list, int p) {
        try {
            // A failed request still runs the rest of this method, so the refresh and load-more
            // indicators are still finished.
            if (result == 0) {
                showToast(msg);
            }
            // Page 1 means a refresh, so the old rows are dropped before the new ones are added.
            if (p == 1) {
                datas.clear();
            }
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                // An empty page is not kept as current: an empty reply for p = 3 sets page to 2,
                // so the next load-more asks for 3 again; for p = 1, page stays 1.
                page = p - 1 >= 1 ? p - 1 : 1;
            }
            // The empty view depends on the whole list, so an empty later page leaves the earlier
            // rows showing.
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAnswerList(int result, String msg, List<QuestionModel> list) {
        DialogManager.dissmiss();
        if (result == 1) {
            // The mode string passed on is "ms" for that category and "zt" for any other.
            if ("ms".equals(category)) {
                DoPracticeActivity.startTest(getContext(), list, "ms", name, "", false);
            } else {
                DoPracticeActivity.startTest(getContext(), list, "zt", name, "", false);
            }
        } else {
            showToast(msg);
        }

    }

    @Override
    public void onGetIsVip(int result, String msg, VipModel vipModel) {
        // All three checks must pass; a failure or a non-VIP reply leaves the current value
        // unchanged, and nothing here sets it back to false.
        if (result == 1 && vipModel != null && vipModel.getIsvip() == 1) {
            isVip = true;
        }

    }

    @Override
    public void onQuestionContinue(int result, String msg, List<QuestionModel> list) {
        DialogManager.dissmiss();
        if (result == 1) {
            if ("ms".equals(category)) {
                DoPracticeActivity.startTest(getActivity(), list, "ms", name, "", false);
            } else {
                DoPracticeActivity.startTest(getActivity(), list, "zt", name, "", false);
            }
        } else {
            showToast(msg);
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view that the superclass builds, and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }
}
