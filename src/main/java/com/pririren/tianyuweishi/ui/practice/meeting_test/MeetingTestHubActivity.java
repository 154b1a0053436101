/*
 * Shows a set of exam questions as swipeable pages, one MeetingListFragment per question, with a
 * checkbox that marks the current question as collected. onFirstIn reads the intent extras written
 * by one of the start overloads. initView_Bindings then attaches the pager adapter and calls
 * getList, which either decodes a question list passed as JSON in "data" or asks the presenter to
 * load one by exam_real_id. Loaded questions go into the MeettestHubHelper singleton. Page
 * selection, collect clicks and collect results all read that shared list by the pager's current
 * index, so its order must match the fragments list.
 */
package com.pririren.tianyuweishi.ui.practice.meeting_test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pririren.tianyuweishi.jjh.R;
import com.pririren.tianyuweishi.ui.practice.meeting_test.page.MeetingListFragment;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

public class MeetingTestHubActivity extends MVPBaseActivity<MeetingTestHubContract.View, MeetingTestHubPresenter> implements MeetingTestHubContract.View {
    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.pririren.tianyuweishi.R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.R.id.chk_cellect)
    CheckBox chkCellect;
    /**
     * Shared by reference with TestPageAdapter, so adding fragments here and then calling
     * notifyDataSetChanged is how pages appear in the pager.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    @BindView(com.pririren.tianyuweishi.R.id.mViewPager)
    ViewPager mViewPager;
    private TestPageAdapter pagerAdapter;
    /**
     * Lets each question page move the pager back or forward; currentNum is the page's own index,
     * and at either end a toast is shown instead of moving. For example, with 5 pages next(3)
     * moves to page 4, while next(4) only toasts.
     */
    private MeetingListFragment.TestCallBack mCallback = new MeetingListFragment.TestCallBack() {
        @Override
        public void last(int currentNum) {
            if (currentNum > 0) {
                mViewPager.setCurrentItem(currentNum - 1, true);
            } else {
                showToast("已经是第一页");
            }
        }

        @Override
        public void next(int currentNum) {
            if (currentNum < fragments.size() - 1) {
                mViewPager.setCurrentItem(currentNum + 1, true);
            } else {
                showToast("已经是最后一页");
            }
        }
    };
    private String exam_real_id;
    /**
     * JSON question list from the intent; when it is empty, getList fetches the questions from the
     * server instead.
     */
    private String data = "";
    /**
     * View mode: 0 loads all parsings and gives pages collect flag 0, 1 loads collected questions,
     * and 2 only sets a title here; it is 0 when the extra is absent.
     */
    private int type = 0;


    @Override
    protected int getLayoutId() {
        return com.pririren.tianyuweishi.R.layout.meeting_test_iindex_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        // These fields must be read here, before initView_Bindings calls getList, which branches
        // on them.
        exam_real_id = getIntent().getStringExtra("exam_real_id");
        data = getIntent().getStringExtra("data");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitle.setText("面试题库");
        }
        if (type == 1) {
            tvTitle.setText("");
        }
        if (type == 2) {
            tvTitle.setText("练习历史");
        }

    }

    /**
     * The start overloads either pass the questions directly as JSON or pass only an id for a
     * server load; those without a type leave it at the default 0.
     */
    public static void start(Context ctx, List<MeetingtestParsingModel> list) {
        Intent intent = new Intent(ctx, MeetingTestHubActivity.class);
        intent.putExtra("data", JSON.toJSONString(list));
        ctx.startActivity(intent);
    }

    public static void start(Context ctx, List<MeetingtestParsingModel> list, int type) {
        Intent intent = new Intent(ctx, MeetingTestHubActivity.class);
        intent.putExtra("data", JSON.toJSONString(list));
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    public static void start(Context ctx, String exam_real_id) {
        Intent intent = new Intent(ctx, MeetingTestHubActivity.class);
        intent.putExtra("exam_real_id", exam_real_id);
        ctx.startActivity(intent);
    }

    public static void start(Context ctx, String exam_real_id, int type) {
        Intent intent = new Intent(ctx, MeetingTestHubActivity.class);
        intent.putExtra("exam_real_id", exam_real_id);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    @Override
    protected void initView_Bindings() {

        // Assigns and attaches the adapter in one step; onShowQueastion later relies on
        // pagerAdapter being set.
        mViewPager.setAdapter(pagerAdapter = new TestPageAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    List<MeetingtestParsingModel> list = MeettestHubHelper.get().getQuestionList();
                    MeetingtestParsingModel t = list.get(position);
                    chkCellect.setChecked(t.getExam_info().getIs_collect() == 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getList();
    }

    /**
     * Passed data takes precedence over exam_real_id. With no data, types 0 and 1 each trigger one
     * presenter request whose result arrives in onShowQueastion, and other types send no request.
     * Passed data that parses to null or to an empty list closes the screen with a no-data toast.
     */
    private void getList() {
        if (TextUtils.isEmpty(data)) {
            if (type == 0) {
                mPresenter.getAllParsing(exam_real_id);
            }
            if (type == 1) {
                mPresenter.getExamCollectInfo(exam_real_id);
            }
        } else {
            List<MeetingtestParsingModel> list = JSON.parseArray(data, MeetingtestParsingModel.class);
            if (list != null && list.size() != 0) {
                // Locally decoded data reuses the network success path, with result 1 and an empty
                // message.
                onShowQueastion(1, "", list);
            } else {
                finish();
                showToast("无数据");
            }
        }
    }

    @Override
    protected void onReady() {

    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected void onPaused() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity.
        ButterKnife.bind(this);
    }

    /**
     * Request code checked in onActivityResult; a matching OK result carries a "position" extra
     * that moves the pager, and page 0 is used when the extra is missing.
     */
    private static final int REQ_SHEET = 0x44;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SHEET && resultCode == Activity.RESULT_OK) {
            int postion = data.getIntExtra("position", 0);
            mViewPager.setCurrentItem(postion, true);
        }
    }


    @Override
    public void onShowQueastion(int result, String msg, List<MeetingtestParsingModel> list) {
        // On success the list replaces the shared list before any fragment is made, because each
        // fragment receives only its index i. Fragments are appended, so the adapter's count grows
        // by list.size().
        if (result == 1 && list != null) {
            MeettestHubHelper.get().setQuestionList(list);
            for (int i = 0; i < list.size(); i++) {
                MeetingListFragment t;
                fragments.add(t = MeetingListFragment.newInstance(i));
                t.setTestCallBack(mCallback);
                // Type 0 gives 0; any other type gives 1.
                t.setIsCollect(type == 0 ? 0 : 1);
            }
            pagerAdapter.notifyDataSetChanged();
            // onPageSelected does not fire for the page shown first, so its collect state is set here.
            chkCellect.setChecked(list.size() > 0 && list.get(0).getExam_info().getIs_collect() == 1);
        } else {
            showToast(msg);
        }
        // Runs after either branch, so a failure (null list) or an empty success closes the
        // screen.
        if (list == null || list.size() == 0) {
            finish();
            showToast("无数据");
        }
    }

    @Override
    public void onsetExamCollect(int result, String msg, int type) {
        if (result == 1) {
            try {
                List<MeetingtestParsingModel> list = MeettestHubHelper.get().getQuestionList();
                int position = mViewPager.getCurrentItem();
                MeetingtestParsingModel t = list.get(position);
                if (type == 1) {
                    t.getExam_info().setIs_collect(1);
                } else {
                    t.getExam_info().setIs_collect(0);
                }
                // Writes the changed model back at the same index in the shared list.
                list.set(position, t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The tap already toggled the box; a failure puts it back to the stored flag.
            chkCellect.setChecked(MeettestHubHelper.get().getQuestionList().get(mViewPager.getCurrentItem()).getExam_info().getIs_collect() == 1);
        }
        showToast(msg);
    }

    @OnClick(R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }

    @OnClick(com.pririren.tianyuweishi.R.id.chk_cellect)
    public void onChkViewClicked() {
        List<MeetingtestParsingModel> list = MeettestHubHelper.get().getQuestionList();
        int position = mViewPager.getCurrentItem();
        MeetingtestParsingModel t = list.get(position);
        String exam_real_id = t.getExam_real_id();
        String exam_id = t.getExam_id();
        try {
            mPresenter.setExamCollect(exam_real_id, exam_id, t.getExam_info().getIs_collect() == 1 ? 2 : 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Serves pages straight from the list it is given. The constructor without a list leaves it
     * null, which gives zero pages and null items.
     */
    class TestPageAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public TestPageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public TestPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments == null ? null : fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }
}
