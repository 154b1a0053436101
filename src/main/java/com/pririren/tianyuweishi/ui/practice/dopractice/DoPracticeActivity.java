/*
 * Runs one practice or exam session over a question list placed in the shared TestHubHelper holder
 * by startTest, with one TestPageFragment per question in a ViewPager and, in "zt" or "kslx" mode,
 * an answer-sheet page after the last question. The "ms" extra picks the mode, and onFirstIn reads
 * element 0 of the list, so the list must not be empty. Presenter replies come back through the
 * contract callbacks: onGetAnswerTime feeds the countdown, onGetPractice appends the next batch of
 * 20 questions, and onsetExamCollect settles the collect box. On exit, onBackPressed turns every
 * question into an AnswerToSubmit JSON list for the presenter, and setUserExamOut closes the
 * screen when that succeeds.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.app.AlertDialog;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ShareUtils;
import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.dopractice.answersheet.AnswerSheetActivity;
import com.pririren.tianyuweishi.ui.practice.dopractice.testpagelist.TestPageFragment;
import com.pririren.tianyuweishi.ui.practice.dopractice.testpagelist.sheet.AnswerSheetFragment;
import com.pririren.tianyuweishi.ui.practice.testreport.AnswerToSubmit;
import com.pririren.tianyuweishi.ui.practice.testreport.TestReportModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lnkj.lnlibrary.helper.helper.DialogManager;
import lnkj.lnlibrary.helper.helper.TimeHelper;
import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.utilcode.LogUtils;
import lnkj.lnlibrary.util.utilcode.SPUtils;
import lnkj.lnlibrary.util.utilcode.ToastUtils;

public class DoPracticeActivity extends MVPBaseActivity<DoPracticeContract.View, DoPracticePresenter> implements DoPracticeContract.View {
    /**
     * Request code for AnswerSheetActivity. onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQ_ANSWER_SHEET = 34;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.chk_cellect)
    CheckBox chkCellect;
    @BindView(R.id.do_pratice)
    LinearLayout do_pratice;
    /**
     * Built in initView_Bindings over the same fragments list object, so any later clear or add on
     * that list changes what the pager shows once notifyDataSetChanged is called.
     */
    private TestPageAdapter pagerAdapter;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<QuestionModel> questionList = new ArrayList<>();
    private List<QuestionContinueModel> continueList= new ArrayList();
    /**
     * Remaining exam time in seconds. A negative value means no time is known and startTimer
     * starts nothing. Zero makes startTimer reload the value saved under "testTime".
     */
    private long testTime = -1;
    /**
     * Last formatted remaining time, written on each tick and shown by the time popup. It reads
     * "--:--" until the first tick.
     */
    private String timeStr = "--:--";
    CountDownTimer timer;
    private PopupWindow pop;
    /**
     * Start index for the delayed jumps in onFirstIn. The posted runnables read it when they run,
     * 300 ms later, so they use its final value.
     */
    private int position=0;
    /**
     * Index of the page last selected. In meeting mode onBackPressed marks every question up to
     * and including it as answered.
     */
    private int msPosition=0;
    private int pageOne=0;
    private boolean isContinueOk=false;
    private boolean isKslx = false;
    private boolean isZt = false;
    private int isVip=0;
    private boolean isMeeting = false;
    private String name = "";
    private String isMs="";
    private boolean isShare=false;
    /**
     * Number of the last batch of 20 questions requested. showContinueDialog advances it and
     * onGetPractice uses it to scroll to the first new question.
     */
    private int page = 1;
    /**
     * Exam id from the intent. When it is an empty string, the next-batch request uses the paper
     * id of the first question.
     */
    private String id = "";
    /**
     * Set when the session resumes earlier progress. showContinueDialog then derives the next
     * batch number from the question count instead of adding one.
     */
    private Boolean isContinue=false;

    @Override
    protected int getLayoutId() {
        return R.layout.do_pratice_main_layout;
    }


    @Override
    public void onGetIsVip(int result, String msg, VipModel vipModel) {
        if (result == 1) {
            App.isVip = vipModel.getIsvip();
        }
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        mPresenter.getIsVip();
        name = getIntent().getStringExtra("name");
        id=getIntent().getStringExtra("examId");
        isMs=getIntent().getStringExtra("ms");
        isContinue=getIntent().getBooleanExtra("isContinue",false);
        // "ms" sets meeting mode, "kslx" sets isKslx and "zt" sets isZt. Each flag matches exactly
        // one value, so at most one of them is true.
        if ("ms".equals(isMs)) {
            isMeeting = true;
        } else {
            isMeeting = false;
        }
        if ("kslx".equals(isMs)) {
            isKslx = true;
        } else {
            isKslx = false;
        }
        if ("zt".equals(isMs)) {
            isZt = true;
        } else {
            isZt = false;
        }
        // In meeting mode the do_pratice layout is hidden entirely.
        if (isMeeting) {
            do_pratice.setVisibility(View.GONE);
        }
        questionList = TestHubHelper.get().getQuestionList();
        // A fresh meeting session starts at the first question: the loop stops after its first
        // jump, to position - 1 = -1, which the pager keeps at 0.
        if (isMeeting&&questionList.get(0).getUser_answer() == null) {
            for (int i = 0; i < questionList.size(); i++) {
                position = i;
                if (isMeeting) {
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager.setCurrentItem(position - 1, true);
                        }
                    }, 300);
                }
                break;
            }
        }
        // Walks forward from the first question and stops at the first answer that is "" or "未作答",
        // leaving position on the last answered index. With answers "A","B","","C" the walk sets
        // position to 0, then 1, then stops at index 2, so the pager opens on index 1. A null
        // answer does not stop the walk.
        if (questionList.get(0).getUser_answer() != null && !"未作答".equals(questionList.get(0).getUser_answer())) {
            for (int i = 0; i < questionList.size(); i++) {
                if ("".equals(questionList.get(i).getUser_answer()) || "未作答".equals(questionList.get(i).getUser_answer())){
                    break;
                }
                position = i;
            }
            // Inside this branch App.isVip is not 1, so for a zt paper only a level of 2 changes
            // the outcome. Progress past index 5 then raises the VIP dialog and no jump is posted.
            // Every other case jumps to position.
            if (!isMeeting&&App.isVip != 1) {
                if(isZt&&App.isVip ==1){
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager.setCurrentItem(position, true);
                        }
                    }, 300);
                }else if(isZt&&App.isVip==2){
                    if(position>5){
                        showDialogVip();
                    }else {
                        mViewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mViewPager.setCurrentItem(position, true);
                            }
                        }, 300);
                    }
                }else{
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager.setCurrentItem(position, true);
                        }
                    }, 300);
                }


            }else {
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(position, true);
                    }
                }, 300);
            }
        }
    }

    private void showDialog() {
        // Three-button prompt: share, which continues through shareCourse; cancel, which closes
        // the whole activity; and a VIP button that only shows a toast.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("你可以选择以下选项继续答题。");
        builder.setPositiveButton("分享到微信", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shareCourse(dialog);
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("充值VIP", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showToast("充值VIP");
            }
        });
        builder.show();
    }
    private void showContinueDialog() {
        // Asks whether to load the next batch of 20 questions. Confirming requests it from the
        // presenter, and the reply arrives in onGetPractice.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("是否继续答题。");
        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isContinue) {
                    // When resuming, the batch number comes from the questions already held. 40
                    // questions give 40 / 20 + 1 = 3, and 45 give 45 / 20 + 2 = 4. A fresh session
                    // just adds one to page.
                    if (questionList.size()%20 == 0) {
                        page = questionList.size() / 20 + 1;
                    }else {
                        page = questionList.size() / 20 + 2;
                    }
                }else {
                    page+=1;
                }
                // A test started without an id asks for the paper of its questions.
                mPresenter.getAnswerList("".equals(id) ? questionList.get(0).getExam_info().getExam_paper_id() : id, page);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    private void showDialogVip() {
        // VIP prompt with no message text. Cancel closes the activity and the VIP button only
        // shows a toast.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("充值VIP", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showToast("充值VIP");
            }
        });
        builder.show();
    }

    private void shareCourse(DialogInterface dialog) {
        // The share title joins the session name and the first question's paper name, and the
        // shared link carries that paper's id. Success reports the share to the presenter and
        // dismisses the prompt. An error or a cancel closes the activity.
        ShareUtils.share(DoPracticeActivity.this, getString(R.string.app_name), "天羽卫仕", name+"-"+questionList.get(0).getExam_info().getExam_paper_name(), null, "https://app.example/index.php/api/Publics/classList?id=" + questionList.get(0).getExam_info().getExam_paper_id(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                mPresenter.getShareTime();
                showToast("分享成功");
                dialog.dismiss();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast("分享出错");
                throwable.printStackTrace();
                finish();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("取消分享");
                finish();
            }
        });
    }

    /**
     * Launches the practice screen only when the list is non-null and non-empty, after resetting
     * the holder's list to the one given. The four extras are the keys onFirstIn reads back. A
     * null or empty list shows a toast and starts nothing.
     */
    public static void startTest(Context act, List<QuestionModel> questionList, String isMs, String shareName, String ExamId,boolean isContinue) {
        if (questionList != null && questionList.size() > 0) {
            TestHubHelper.get().getQuestionList().clear();
            Intent intent = new Intent(act, DoPracticeActivity.class);
            TestHubHelper.get().setQuestionList(questionList);
            intent.putExtra("name", shareName);
            intent.putExtra("examId", ExamId);
            intent.putExtra("ms", isMs);
            intent.putExtra("isContinue",isContinue);
            act.startActivity(intent);
        } else {
            ToastUtils.showShort("试题数量为0");
        }
    }

    @Override
    protected void initView_Bindings() {
        // Question numbers 1 to n are assigned only when the list holds exactly 20 questions.
        if (questionList.size() == 20) {
            for (int i = 0; i < TestHubHelper.get().getQuestionList().size(); i++) {
                TestHubHelper.get().getQuestionList().get(i).setNumber(i + 1);
            }
        }
        mViewPager.setAdapter(pagerAdapter = new TestPageAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.println("onPageScrolled");
            }

            @Override
            public void onPageSelected(int position) {
                System.out.println("onPageSelected");
                try {
                    // Stored before the lookup, so msPosition follows every selected page,
                    // including one that has no question behind it.
                    msPosition = position;
                    final List<QuestionModel> list = TestHubHelper.get().getQuestionList();
                    // When the index has no question, as on the answer-sheet page, the lookup
                    // throws and the empty catch leaves the box unchanged.
                    final QuestionModel t = list.get(position);
                    chkCellect.setChecked(t.getExam_info().getIs_collect() == 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.println("onPageScrollStateChanged");
            }
        });
        fragments.clear();
        for (int i = 0; i < questionList.size(); i++) {
            // Each page gets its index, the mode flags, the session name and the total count. All
            // pages share nextCallback for moving between pages.
            TestPageFragment qF = TestPageFragment.newInstance(i,isMeeting,isKslx,isZt,name,questionList.size());
            qF.setNextCallBack(nextCallback);
            fragments.add(qF);
        }
        /**
         * 答题完成 获取答题卡
         */
        if(isZt||isKslx){
            // The sheet is appended after the last question, so its pager index equals the
            // question count. Picking an item there jumps straight to that question's page.
            AnswerSheetFragment sheet = new AnswerSheetFragment();
            sheet.setItemClick(new AnswerSheetFragment.ItemClick() {
                @Override
                public void onSelect(int position) {
                    mViewPager.setCurrentItem(position, true);
                }
            });
            fragments.add(sheet);
        }
        pagerAdapter.notifyDataSetChanged();
        try{
            if (questionList != null&&questionList.size()>0) {
                // onPageSelected does not fire for the page shown first, so its collect state is set here.
                chkCellect.setChecked(questionList.get(0).getExam_info().getIs_collect() == 1);
                String examrealId=""+questionList.get(0).getExam_info().getExam_paper_id();
                // Asks for the remaining time of the first question's paper. The reply lands in
                // onGetAnswerTime, which starts the countdown.
                mPresenter.getAnswerTime(examrealId);
            }
        }catch (Exception e){
                e.printStackTrace();
        }
    }


    /**
     * Page-to-page navigation driven from inside the question pages. currentNum is the question
     * index reported by the page, while the moves themselves are relative to the pager's current
     * item.
     */
    private TestPageFragment.NextCallBack nextCallback = new TestPageFragment.NextCallBack() {
        @Override
        public void next(int currentNum) {
            if (questionList != null) {
                // Before the last question the move forward is delayed 300 ms. On the last
                // question the dialog or toast comes first, then an immediate move forward, which
                // reaches the answer sheet if one was added. ViewPager clamps an index past the
                // end to the last page.
                if (currentNum < questionList.size() - 1) {
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                        }
                    }, 300);
                } else {
                    // isZt and isKslx cannot both be true, so reaching the last question shows the
                    // load-more dialog.
                    if (!isZt) {
                        showContinueDialog();
                    }else {
                        if(!isKslx){
                            showContinueDialog();
                        }else {
                            showToast("已经是最后一题了");
                        }
                    }
                    try{
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    }catch(Exception e){
                    }
                }
            }
        }

        @Override
        public void last(int currentNum) {

            if (questionList != null) {
                // At the first question the move to index -1 is clamped by ViewPager to 0, so the
                // pager stays put.
                if (currentNum > 0) {
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                        }
                    }, 300);
                } else {
                    try{
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                    }catch(Exception e){
                    }
                }
            }
        }
    };

    /**
     * A page's id is its position together with the page count, so when onGetPractice rebuilds the
     * list with more questions every page gets a new id and getItem is asked for it again; the
     * pages already shown are dropped on notifyDataSetChanged.
     */
    class TestPageAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public TestPageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        /**
         * With no list, getItem returns null and getCount returns 0, so the pager shows nothing.
         */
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

        @Override
        public long getItemId(int position) {
            return ((long) getCount() << 32) + position;
        }

        /**
         * Returning POSITION_NONE for every object makes the pager discard and rebuild all live
         * pages on each notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    protected void onReady() {

        if (!isMeeting) {
            startTimer();
        }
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

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.iv_card)
    public void onIvCardClicked() {
        Intent intent=new Intent(getContext(),AnswerSheetActivity.class);
        startActivityForResult(intent,REQ_ANSWER_SHEET);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQ_ANSWER_SHEET &&resultCode==RESULT_OK) {
            boolean isSubmit = data.getBooleanExtra("isSubmit", false);
            if(isSubmit){
                finish();
            }else{
                int postion=data.getIntExtra("position",0);
                mViewPager.setCurrentItem(postion,true);
            }
        }
    }

    @OnClick(R.id.iv_time)
    public void onIvTimeClicked() {
        PopupWindow pop = new PopupWindow(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_time_layout, null, false);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tv_test_count = view.findViewById(R.id.tv_test_count);
        tv_time.setText(String.format("考试时间剩余:%s", timeStr));
        List<QuestionModel> questionList = TestHubHelper.get().getQuestionList();
        int count = 0;
        for (int i = 0; i < questionList.size(); i++) {
            List<QuestionModel.ExamInfoBean.ExamAnswerBeanX> answers = questionList.get(i).getExam_info().getExam_answer();
            boolean complite = false;
            for (int j = 0; j < answers.size(); j++) {
                if (answers.get(j).isSelect()) {
                    complite = true;
                    break;
                }
            }
            if (!complite) {
                count++;
            }
        }
        tv_test_count.setText(String.format("共%s道题，还剩%s道未做", questionList.size(), count));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restarts from the seconds saved on the last tick, so the paused time is not
                // counted.
                startTimer();
            }
        });
        pop.setContentView(view);
        pop.setBackgroundDrawable(null);
        pop.setOutsideTouchable(true);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pop.showAtLocation(ivTime, Gravity.CENTER, 0, 0);
        // The countdown is stopped only after the popup is shown, and it stays paused until the
        // popup is dismissed.
        stopTimer();

    }

    @OnClick(R.id.iv_more)
    public void onIvMoreClicked() {
    }

    private void showMorePop() {
        // Works as a toggle: a call while the popup is showing only dismisses it.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            return;
        }
        pop = new PopupWindow(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_test_more_layout, null, false);
        RadioGroup rgFontSize = view.findViewById(R.id.rg_fontSize);
        RadioGroup rgDayNightChanger = view.findViewById(R.id.rg_Day_Night_Changer);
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
        // check() fires the listener registered just above, which rewrites the same stored value.
        // For day/night, the restore also shows its toast and recolors both buttons each time the
        // popup opens.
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
                RadioButton rb_day = group.findViewById(R.id.rb_day);
                // The checked button gets white text and the other gets the accent color.
                rb_day.setTextColor(rb_day.isChecked() ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.color_FF61C3CF));
                RadioButton rb_night = group.findViewById(R.id.rb_night);
                rb_night.setTextColor(rb_night.isChecked() ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.color_FF61C3CF));
            }
        });
        int dayNight = SPUtils.getInstance().getInt("dayNight", 1);
        if (dayNight == 1) {
            rgDayNightChanger.check(R.id.rb_day);
        } else
            rgDayNightChanger.check(R.id.rb_night);
        pop.setContentView(view);
        pop.setBackgroundDrawable(null);
        pop.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        PopupWindowCompat.showAsDropDown(pop, ivMore, 0, 0, Gravity.BOTTOM);

    }




    @Override
    public void onGetPracticeReport(int result, String msg, TestReportModel model) {

    }

    @Override
    public void onGetAnswerTime(int result, String msg, TestTimeModel time) {
        if (result == 1 && time != null) {
            testTime = time.getRemaining_time();
            if (!isMeeting) {
                startTimer();
            }
        } else {
            showToast(msg);
        }
    }

    private void startTimer() {
        // Cancels any running timer first, so repeated calls leave only one countdown. If the time
        // is still negative after the zero check, the label and timer stay as they were.
        stopTimer();
        if (testTime == 0) {
            testTime = SPUtils.getInstance().getLong("testTime", -1L);
        }
        if (testTime < 0) {
            return;
        }
        tvTime.setText(timeStr);
        // Counts testTime seconds in 1-second ticks, so 90 seconds run as 90000 ms. A tick at
        // 45000 ms stores 45 under "testTime", and later restarts resume from that value.
        timer = new CountDownTimer(testTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeStr = TimeHelper.second2String(millisUntilFinished / 1000);
                testTime = millisUntilFinished / 1000;
                SPUtils.getInstance().put("testTime", testTime);
                if (tvTime != null) {
                    tvTime.setText(timeStr);
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the answer sheet opens with toSubmit set and this screen
                // closes.
                Intent intent = new Intent(getContext(), AnswerSheetActivity.class);
                intent.putExtra("toSubmit", true);
                startActivity(intent);
                finish();
            }
        };
        timer.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(getContext())
                .setMessage("确定要退出练习?退出后未完成的练习会保存在练习历史中?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogManager.showDialog(getContext(), "保存中...");
                        List<QuestionModel> questions = TestHubHelper.get().getQuestionList();
                        String exam_real_id = "" + questions.get(0).getExam_info().getExam_paper_id();
                        List<AnswerToSubmit> answerToSubmits = new ArrayList<>();
                        if (isMeeting) {
                            for (int i = 0; i < questions.size(); i++) {
                                String answer = "";
                                QuestionModel q = questions.get(i);
                                AnswerToSubmit a = new AnswerToSubmit();
                                a.setExam_id("" + q.getExam_info().getExam_id());
                                a.setSort("" + q.getExam_info().getNum());
                                a.setType("" + q.getExam_info().getType());
                                // In meeting mode there is no real answer. Every question up to
                                // msPosition gets "1" and later ones get "". With msPosition 2,
                                // questions 0 to 2 send "1".
                                if (i<=msPosition) {
                                    answer = answer + "1,";
                                } else {
                                    answer = "";
                                }
                                if (answer.length() > 0)
                                    answer = answer.substring(0, answer.length() - 1);
                                a.setAnswer(answer);
                                answerToSubmits.add(a);
                            }
                        } else {
                            for (int i = 0; i < questions.size(); i++) {
                                QuestionModel q = questions.get(i);
                                AnswerToSubmit a = new AnswerToSubmit();
                                a.setExam_id("" + q.getExam_info().getExam_id());
                                a.setSort("" + q.getExam_info().getNum());
                                a.setType("" + q.getExam_info().getType());
                                String answer = "";
                                // The sort values of the selected options are joined with commas.
                                // They win over a stored answer, which is sent only when nothing
                                // is selected. Selected sorts 1 and 3 give "1,3,", which is
                                // trimmed to "1,3". No selection gives ",", which is trimmed to "".
                                StringBuilder sb = new StringBuilder();
                                List<QuestionModel.ExamInfoBean.ExamAnswerBeanX> ansList = q.getExam_info().getExam_answer();
                                for (int j = 0; j < ansList.size(); j++) {
                                    if (ansList.get(j).isSelect()) {
                                        sb.append((sb.length() == 0 ? "" : ",") + ansList.get(j).getSort());
                                    }
                                }
                                // A stored answer of "" or "未作答" also takes this branch, so with
                                // nothing selected the result is "".
                                if (sb.length() > 0 || "未作答".equals(q.getUser_answer())||"".equals(q.getUser_answer())) {
                                    answer = sb.toString()+ ",";
                                } else {
                                    if (q.getUser_answer() != null) {
                                        // Stored letters A to F map to 1 to 6 and any other token
                                        // adds nothing. "A,C" builds "1,3,", which the trim below
                                        // turns into "1,3".
                                        String[] daan_answer = q.getUser_answer().split(",");
                                        for (int j = 0; j < daan_answer.length; j++) {
                                            switch (daan_answer[j]) {
                                                case "A":
                                                    answer = answer + "1,";
                                                    break;
                                                case "B":
                                                    answer = answer + "2,";
                                                    break;
                                                case "C":
                                                    answer = answer + "3,";
                                                    break;
                                                case "D":
                                                    answer = answer + "4,";
                                                    break;
                                                case "E":
                                                    answer = answer + "5,";
                                                    break;
                                                case "F":
                                                    answer = answer + "6,";
                                                    break;
                                            }
                                        }
                                    }
                                }
                                if (answer.length() > 0)
                                    answer = answer.substring(0, answer.length() - 1);
                                a.setAnswer(answer);
                                answerToSubmits.add(a);
                            }
                        }
                        String json = JSON.toJSONString(answerToSubmits);
                        LogUtils.d(json);
                        // Index of the first question with an empty answer, or 0 when all are
                        // answered, passed to the exit request.
                        int current=0;
                        for (int i1 = 0; i1 < answerToSubmits.size(); i1++) {
                            if("".equals(answerToSubmits.get(i1).getAnswer())){
                                current=i1;
                                break;
                            }
                        }
                        mPresenter.getPracticeReport(exam_real_id, json);
                        mPresenter.setUserExamOut(exam_real_id, json,current);
                        TestHubHelper.get().storeData();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops the countdown whenever the screen pauses. The remaining seconds are already saved
        // from the last tick.
        stopTimer();
        super.onPause();
    }


    @OnClick(R.id.chk_cellect)
    public void onViewClicked() {
        try {
            final List<QuestionModel> list = TestHubHelper.get().getQuestionList();
            int position = mViewPager.getCurrentItem();
            final QuestionModel t = list.get(position);
            String exam_real_id = ""+t.getExam_info().getExam_paper_id();
            String exam_id = ""+t.getExam_info().getExam_id();
            mPresenter.setExamCollect(exam_real_id,exam_id,t.getExam_info().getIs_collect()==1?2:1);
        }catch(Exception e){
        }
    }

    @Override
    public void onsetExamCollect(int result, String msg,int type) {
        if (result == 1) {
            final List<QuestionModel> list = TestHubHelper.get().getQuestionList();
            int position = mViewPager.getCurrentItem();
            final QuestionModel t = list.get(position);
            if(type==1){
                t.getExam_info().setIs_collect(1);
            }else{
                t.getExam_info().setIs_collect(0);
            }
            list.set(position,t);
        }else{
            // The tap already toggled the box; a failure puts it back to the stored flag.
            chkCellect.setChecked(TestHubHelper.get().getQuestionList().get(mViewPager.getCurrentItem()).getExam_info().getIs_collect() == 1);
        }
        showToast(msg);
    }

    @Override
    public void setUserExamOut(int result, String msg) {
        if (result == 1) {
            finish();
        }
        showToast(msg);
    }

    @Override
    public void onGetShareTime(int result, String strs) {

    }

    @Override
    public void onGetPractice(int result, String strs,List<QuestionModel> lists) {
        if (result == 1) {
            if (lists.size() != 0) {
                fragments.clear();
                TestHubHelper.get().getQuestionList().addAll(lists);
                for (int i = 0; i < TestHubHelper.get().getQuestionList().size(); i++) {
                    TestHubHelper.get().getQuestionList().get(i).getExam_info().setNum(""+i);
                    TestHubHelper.get().getQuestionList().get(i).getExam_info().setExam_num(TestHubHelper.get().getQuestionList().size());
                }
                // Every page is rebuilt with the new total, the answer sheet's position included. The
                // sheet page from initView_Bindings is not added back here; iv_card still opens it.
                for (int i = 0; i < TestHubHelper.get().getQuestionList().size(); i++) {
                    TestPageFragment qF = TestPageFragment.newInstance(i,isMeeting,isKslx,isZt,name,TestHubHelper.get().getQuestionList().size());
                    qF.setNextCallBack(nextCallback);
                    fragments.add(qF);
                }
                if (page != 1) {
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Scrolls to the first question of the new batch: page 2 gives index
                            // 20 and page 3 gives index 40.
                            mViewPager.setCurrentItem((page-1)*20, true);
                        }
                    }, 300);
                }
                pagerAdapter.notifyDataSetChanged();
            }
        }else {
            showToast("已是最后一题");
        }
    }
}
