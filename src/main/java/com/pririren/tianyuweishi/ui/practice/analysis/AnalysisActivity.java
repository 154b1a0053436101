/*
 * Shows an exam's question analysis one question per page in a ViewPager, loading one of three
 * lists chosen by the "type" extra and storing it in the WrongHubHelper singleton, which this
 * activity and the page fragments both read by pager index. The presenter answers through three
 * callbacks: onShowQueastion fills the pager, onGetPractice opens a new practice run, and
 * onsetExamCollect updates the collect flag of the current question. The collect checkbox mirrors
 * the is_collect flag of the question at the current index, and is refreshed on page change, after
 * loading and after each collect request. A right-side drawer and a sheet activity give other ways
 * to move between questions.
 */
package com.pririren.tianyuweishi.ui.practice.analysis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.pririren.tianyuweishi.ui.practice.analysis.analysislist.AnalysisListFragment;
import com.pririren.tianyuweishi.ui.practice.analysis.analysissheet.AnalysisSheetActivity;
import com.pririren.tianyuweishi.ui.practice.dopractice.DoPracticeActivity;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.utilcode.SPUtils;

public class AnalysisActivity extends MVPBaseActivity<AnalysisContract.View, AnalysisPresenter> implements AnalysisContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.chk_cellect)
    CheckBox chkCellect;
    @BindView(R.id.tv_backHome)
    TextView tvBackHome;
    @BindView(R.id.tv_nextTest)
    TextView tvNextTest;
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.content_frame)
    LinearLayout contentFrame;
    @BindView(R.id.iv_open_close)
    ImageView iv_open_close;
    @BindView(R.id.right_layout)
    LinearLayout right_layout;
    /**
     * The same list object is handed to pagerAdapter, so adding fragments here and then calling
     * notifyDataSetChanged is how pages appear, one fragment per question index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TestPageAdapter pagerAdapter;
    /**
     * Request code for the sheet activity, matched again in onActivityResult.
     */
    private static final int REQ_SHEET = 0x44;
    private String exam_real_id;
    private int type = 0;
    /**
     * Page to jump to once the list has loaded; -1 means stay on the first page.
     */
    private int position = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.analysis_iindex_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        exam_real_id = getIntent().getStringExtra("exam_real_id");
        type = getIntent().getIntExtra("type", 0);//0错题解析 1全部解析 2收藏
        // Without a "position" extra this stays -1, so no jump happens after loading.
        position = getIntent().getIntExtra("position", -1);
    }

    /**
     * Starts without a target page, so the pager opens on page 0.
     */
    public static void start(Context ctx, String exam_real_id, int type) {
        Intent intent = new Intent(ctx, AnalysisActivity.class);
        intent.putExtra("exam_real_id", exam_real_id);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    /**
     * Starts with a target page, which is applied in onShowQueastion after the list arrives.
     */
    public static void start(Context ctx, String exam_real_id, int type, int position) {
        Intent intent = new Intent(ctx, AnalysisActivity.class);
        intent.putExtra("exam_real_id", exam_real_id);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        ctx.startActivity(intent);
    }

    @Override
    protected void initView_Bindings() {
        // The adapter wraps the still-empty fragments list; pages are added later in
        // onShowQueastion.
        mViewPager.setAdapter(pagerAdapter = new TestPageAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Reads the shared list at the selected index; any exception, such as an index
                    // past the list end, is swallowed and leaves the checkbox as it was.
                    List<WrongParsingModel> list = WrongHubHelper.get().getQuestionList();
                    WrongParsingModel t = list.get(position);
                    chkCellect.setChecked(t.getExam_info().getIs_collect() == 1);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Swaps the arrow icon so it points right while the drawer is open and left while it is
        // closed.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                iv_open_close.setImageResource(R.mipmap.icon_right);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                iv_open_close.setImageResource(R.mipmap.icon_left);
            }
        });
        // Starts the network load; the pages only appear when onShowQueastion is called back.
        getList();
    }

    /**
     * Picks the request by type; for a type other than 0, 1 or 2 nothing is requested and the
     * pager stays empty.
     */
    private void getList() {
        if (type == 0) {
            mPresenter.getWrongParsing(exam_real_id);
        }
        if (type == 1) {
            mPresenter.getAllParsing(exam_real_id);
        }
        if (type == 2) {
            // For collected questions the same id is sent, under the key exam_paper_id by the
            // presenter.
            mPresenter.getExamCollectInfo(exam_real_id);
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
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_card, R.id.iv_open_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                break;
            case R.id.iv_open_close:
                // Toggles the right drawer from its current state.
                if (mDrawerLayout.isDrawerOpen(right_layout)) {
                    mDrawerLayout.closeDrawer(right_layout);
                } else {
                    mDrawerLayout.openDrawer(right_layout);
                }
                break;
            case R.id.iv_card:
                // The page picked on the sheet comes back through onActivityResult under
                // REQ_SHEET.
                Intent intent = new Intent(getContext(), AnalysisSheetActivity.class);
                startActivityForResult(intent, REQ_SHEET);
                break;
        }
    }

    /**
     * Builds a drop-down under ivMore with a font-size group and a day/night group, both stored as
     * ints in the default SPUtils store.
     */
    private void showPop() {
        PopupWindow pop = new PopupWindow(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_test_more_layout, null, false);
        RadioGroup rgFontSize = view.findViewById(R.id.rg_fontSize);
        RadioGroup rgDayNightChanger = view.findViewById(R.id.rg_Day_Night_Changer);

        // The listener is set before the stored value is checked below, so restoring the selection
        // also fires it and writes the same value back.
        rgFontSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_fontSize1:
                        SPUtils.getInstance().put("fontSize", 1);
                        break;
                    case R.id.rb_fontSize2:
                        SPUtils.getInstance().put("fontSize", 2);
                        break;
                    case R.id.rb_fontSize3:
                        SPUtils.getInstance().put("fontSize", 3);
                        break;
                }
            }
        });
        // Defaults to 1 when nothing is stored; a stored value other than 1, 2 or 3 leaves no
        // button checked.
        int fontSize = SPUtils.getInstance().getInt("fontSize", 1);
        switch (fontSize) {
            case 1:
                rgFontSize.check(R.id.rb_fontSize1);
                break;
            case 2:
                rgFontSize.check(R.id.rb_fontSize2);
                break;
            case 3:
                rgFontSize.check(R.id.rb_fontSize3);
                break;
        }
        // Registered before the check below, so the recolouring also runs for the restored state.
        rgDayNightChanger.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_day:
                        SPUtils.getInstance().put("dayNight", 1);
                        showToast("日间");
                        break;
                    case R.id.rb_night:
                        SPUtils.getInstance().put("dayNight", 0);
                        showToast("夜间");
                        break;
                }
                // Recolours both buttons on every change: the checked one turns white and the
                // other gets the teal colour resource.
                RadioButton rb_day = group.findViewById(R.id.rb_day);
                rb_day.setTextColor(rb_day.isChecked() ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.color_FF61C3CF));
                RadioButton rb_night = group.findViewById(R.id.rb_night);
                rb_night.setTextColor(rb_night.isChecked() ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.color_FF61C3CF));
            }
        });
        // Defaults to 1, which is day; any other stored value selects night.
        int dayNight = SPUtils.getInstance().getInt("dayNight", 1);
        if (dayNight == 1) {
            rgDayNightChanger.check(R.id.rb_day);
        } else {
            rgDayNightChanger.check(R.id.rb_night);
        }


        pop.setContentView(view);
        pop.setBackgroundDrawable(null);
        pop.setOutsideTouchable(true);

        pop.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Shown directly under ivMore with no x or y offset.
        PopupWindowCompat.showAsDropDown(pop, ivMore, 0, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the sheet moves the pager; a missing "position" extra falls back
        // to page 0.
        if (requestCode == REQ_SHEET && resultCode == Activity.RESULT_OK) {
            int postion = data.getIntExtra("position", 0);
            mViewPager.setCurrentItem(postion, true);
        }
    }

    @Override
    public void onShowQueastion(int result, String msg, List<WrongParsingModel> list) {
        // Success with a list stores it as the shared list and adds one fragment per index; for 3
        // questions the fragments get indexes 0, 1 and 2 and read their data from the shared list.
        if (result == 1 && list != null) {
            WrongHubHelper.get().setQuestionList(list);
            for (int i = 0; i < list.size(); i++) {
                fragments.add(AnalysisListFragment.newInstance(i));
            }
            pagerAdapter.notifyDataSetChanged();
            // onPageSelected does not fire for the page shown first, so its collect state is set here.
            chkCellect.setChecked(list.size() > 0 && list.get(0).getExam_info().getIs_collect() == 1);
        } else {
            showToast(msg);
        }
        // A null or empty list closes the screen; a failed load reaches here too, because the
        // presenter passes null on failure, so the user sees the error message and then the
        // no-data toast.
        if (list == null || list.size() == 0) {
            finish();
            showToast("无数据");
        }
        // Applies the page from the "position" extra; an out-of-range value is caught and only
        // logged.
        if (position != -1) {
            try {
                mViewPager.setCurrentItem(position, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A non-empty practice list first opens MainActivity, then 100 ms later starts
     * DoPracticeActivity with that list, posted on tvNextTest's message queue.
     */
    @Override
    public void onGetPractice(int result, String msg, List<QuestionModel> list) {
        try {
            if (result == 1) {
                if (list != null && list.size() > 0) {
                    gotoActivity(MainActivity.class);
                    tvNextTest.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DoPracticeActivity.startTest(AnalysisActivity.this.getContext(), list, "", "", "", false);
                        }
                    }, 100);

                } else {
                    showToast("试题数量为0");
                }
            } else {
                showToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here type is the value the request sent: 1 marks the current question collected, and any
     * other value (2 from the checkbox click) marks it not collected.
     */
    @Override
    public void onsetExamCollect(int result, String msg, int type) {
        if (result == 1) {
            List<WrongParsingModel> list = WrongHubHelper.get().getQuestionList();
            int position = mViewPager.getCurrentItem();
            WrongParsingModel t = list.get(position);
            if (type == 1) {
                t.getExam_info().setIs_collect(1);
            } else {
                t.getExam_info().setIs_collect(0);//0 未收藏 1收藏
            }
            // Writes the same object back at the same index; the flag change is already visible
            // through t.
            list.set(position, t);
        } else {
            // The tap already toggled the box; a failure puts it back to the stored flag.
            chkCellect.setChecked(WrongHubHelper.get().getQuestionList().get(mViewPager.getCurrentItem()).getExam_info().getIs_collect() == 1);
        }
        showToast(msg);
    }

    /**
     * Sends type 2 to remove the question from the collection when it is collected and type 1 to
     * add it otherwise; for example, is_collect 1 gives type 2. If there is no question at the
     * current index, the exception is swallowed and no request is sent.
     */
    @OnClick(R.id.chk_cellect)
    public void onViewClicked() {
        try {
            List<WrongParsingModel> list = WrongHubHelper.get().getQuestionList();
            int position = mViewPager.getCurrentItem();
            WrongParsingModel t = list.get(position);
            String exam_real_id = t.getExam_real_id();
            String exam_id = t.getExam_id();
            mPresenter.setExamCollect(exam_real_id, exam_id, t.getExam_info().getIs_collect() == 1 ? 2 : 1);
        } catch (Exception e) {
        }
    }

    /**
     * Buttons in the right drawer: one returns to MainActivity, the other fetches a new practice
     * list whose result arrives in onGetPractice.
     */
    @OnClick({R.id.tv_backHome, R.id.tv_nextTest})
    public void onRightViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_backHome:
                gotoActivity(MainActivity.class);
                break;
            case R.id.tv_nextTest:
                mPresenter.getAnswerList(exam_real_id);
                break;
        }
    }


    /**
     * Pager adapter over a shared fragment list, with no copy made; the constructor that takes
     * only a manager leaves the list null, so getCount is 0.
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
