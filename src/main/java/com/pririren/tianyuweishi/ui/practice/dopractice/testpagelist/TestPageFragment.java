/*
 * Shows one exam question, taken from the shared question list in TestHubHelper at the index
 * passed in through newInstance, and lets the user pick options and compare them with the correct
 * answer and analysis. initView_Bindings fills in the paper name, image, progress and question
 * text, and binds the option list to rvAnswers. onFirstIn reads the arguments and may block
 * non-VIP users from index 5 on with a share-or-pay dialog. It then restores an earlier saved
 * answer into the options' select flags and decides whether to reveal the answer panel.
 * onItemClick selects or toggles options, writes the option list back to the question model and
 * shows the chosen letters beside the correct answer. Option state lives on the QuestionModel
 * objects held by TestHubHelper and the VIP level lives in the static App.isVip, while moving
 * between questions is handed to the host through NextCallBack.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice.testpagelist;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ShareUtils;
import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;
import com.pririren.tianyuweishi.ui.practice.dopractice.TestHubHelper;
import com.pririren.tianyuweishi.ui.practice.practicelist.PayVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseFragment;
import lnkj.lnlibrary.helper.helper.rxtools.RxImageTool;
import lnkj.lnlibrary.util.ImageLoader;
import lnkj.lnlibrary.util.utilcode.SpanUtils;

/**
 * MVP list fragment whose list items are the answer options of one question; convertView renders
 * each option row and onItemClick handles taps on them.
 */
public class TestPageFragment
        extends MVPListBaseFragment<TestPageContract.View, TestPagePresenter, QuestionModel.ExamInfoBean.ExamAnswerBeanX>
        implements TestPageContract.View {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.rv_answers)
    RecyclerView rvAnswers;
    Unbinder unbinder;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;
    /**
     * Made visible on the first option tap in onItemClick.
     */
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_answerInfo)
    TextView tv_answerInfo;
    @BindView(R.id.tv_analysis)
    TextView tv_analysis;
    /**
     * Panel revealed together with the correct-answer line and the analysis text, either on load
     * in onFirstIn, on a single-choice tap, or through the explanation button.
     */
    @BindView(R.id.linear_two)
    LinearLayout linear_two;
    @BindView(R.id.linear_button)
    LinearLayout linear_button;
    @BindView(R.id.linear_answer)
    LinearLayout linear_answer;
    @BindView(R.id.test_page_last)
    TextView test_page_last;
    @BindView(R.id.test_page_next)
    TextView test_page_next;
    /**
     * Options of the current question, passed to the adapter; replaced in initView_Bindings with
     * the question's option list and set back on the model after each tap.
     */
    private List<QuestionModel.ExamInfoBean.ExamAnswerBeanX> datas = new ArrayList<>();
    /**
     * Letters used to label option rows by position; getSort wraps around after the 26th.
     */
    private String sortString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Index of this page's question in TestHubHelper's list, read from the arguments in onFirstIn;
     * every lookup of the question model on this page uses it.
     */
    private int questionNum = 0;
    private int num=0;
    NextCallBack nextCallBack;
    /**
     * Image address of the question, kept so a tap on ivImg can open it full size; empty when the
     * question has no image.
     */
    private String imgUrl = "";
    /**
     * In meeting mode the option list, explanation button and answer area are hidden and the
     * question text gets no type prefix.
     */
    private boolean isMeeting = false;
    private int isVip = 0;
    /**
     * When set, the VIP gate is skipped and the first answer-restoring block in onFirstIn does not
     * run.
     */
    private boolean isKslx = false;
    private boolean isZt = false;
    /**
     * Set to true by onGetShareTime when the share-time request succeeds.
     */
    private boolean isShare=false;
    /**
     * Prefix of the share title, from the "shareName" argument.
     */
    private String name="";

    /**
     * Opens the question image in a full-screen viewer; does nothing when the question has no
     * image.
     */
    @OnClick(R.id.iv_img)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(imgUrl)) {
            RxImageTool.showBigImageView(getContext(), Uri.parse(imgUrl));
        }
    }

    /**
     * The host must set this to receive next/previous requests; without it the navigation buttons
     * do nothing on tap.
     */
    public void setNextCallBack(NextCallBack nextCallBack) {
        this.nextCallBack = nextCallBack;
    }

    /**
     * Packs the page settings into the arguments bundle; the keys must match the ones read back in
     * onFirstIn, and arguments survive fragment re-creation where plain fields would not.
     */
    public static TestPageFragment newInstance(int questionNum, boolean isMeeting, boolean isKslx, boolean isZt, String shareName,int num) {

        Bundle args = new Bundle();
        args.putInt("questionNum", questionNum);
        args.putBoolean("isMeeting", isMeeting);
        args.putBoolean("isKslx", isKslx);
        args.putString("shareName",shareName);
        args.putBoolean("isZt", isZt);
        args.putInt("num",num);
        TestPageFragment fragment = new TestPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gate shown to non-VIP users from index 5 on; it can't be cancelled, so the user must share,
     * pay or leave. Sharing continues in shareCourse, cancelling finishes the host activity, and
     * the VIP button opens PayVipActivity.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setMessage("你可以选择以下选项继续答题。");
        builder.setPositiveButton("分享到微信", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shareCourse(dialog);
                dialog.dismiss();
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });

        builder.setNegativeButton("充值VIP", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                gotoActivity(PayVipActivity.class);
            }
        });
        builder.show();
    }

    /**
     * Shares the current exam paper through ShareUtils, titled "<shareName>-<paper name>" with a
     * link carrying the paper id. A completed share asks the presenter for share time; an error or
     * a cancelled share shows a toast and closes the host activity.
     */
    private void shareCourse(final DialogInterface dialog) {
        final QuestionModel questionModel = TestHubHelper.get().getQuestionList().get(questionNum);
        //分享
        ShareUtils.share((AppCompatActivity) getActivity(),
                getString(R.string.app_name), "示例题库",name + "-" + questionModel.getExam_info().getExam_paper_name(),
                null,
                "https://app.example/index.php/api/Publics/classList?id=" + questionModel.getExam_info().getExam_paper_id(),
                new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        isShare=false;
                        // The share-time result arrives in onGetShareTime; success there sets
                        // App.isVip to 2, which the gate in onFirstIn lets through on pages opened
                        // afterwards.
                        mPresenter.getShareTime();
                        if (isShare){
                            mPresenter.getIsVip();
                        }
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        showToast("分享出错");
                        throwable.printStackTrace();

                        getActivity().finish();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        showToast("取消分享");
                        getActivity().finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_page_layout;
    }

    @Override
    public void onGetIsVip(int result, String msg, VipModel vipModel) {
        //请求模拟专项等vip状态
        if (result==1){
            App.isVip=vipModel.getIsvip();
        }
    }

    @Override
    public void onGetShareTime(int result, String msg) {
        if (result==1){
            isShare=true;
            App.isVip=2;
        }
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        //fragment 加载后

         questionNum = getArguments().getInt("questionNum");
        isMeeting = getArguments().getBoolean("isMeeting");
        isKslx = getArguments().getBoolean("isKslx");
        isZt = getArguments().getBoolean("isZt");
        name=getArguments().getString("shareName");
        num=getArguments().getInt("num");
        // Meeting mode hides the option list and both answer-related controls.
        if (isMeeting) {
            rvAnswers.setVisibility(View.GONE);
            tv_jiexi.setVisibility(View.GONE);
            linear_answer.setVisibility(View.GONE);
        }
        // Gate for users whose App.isVip is not 1, outside meeting and kslx modes: level 2 passes,
        // any other level sees showDialog from index 5 on. Example: App.isVip 0 at questionNum 4
        // shows no dialog, at questionNum 5 it does. The page is still built behind the dialog.
        if (App.isVip != 1&&!isMeeting&&!isKslx&&!(isZt&&App.isVip==1)) {
            if(App.isVip==2){
                    //模拟专项VIP
            }else {
                if (questionNum > 4) {
                    showDialog();
                }
            }

        }
        // The model comes from the list held by TestHubHelper, so the select flags set below stay
        // on it after this page is gone.
        final QuestionModel questionModel = TestHubHelper.get().getQuestionList().get(questionNum);
        // Restores a saved answer outside kslx mode. Outside meeting mode the placeholder "未作答"
        // counts as no answer; in meeting mode it is let through.
        if (!isKslx) {
            if (questionModel.getUser_answer() != null && !"".equals(questionModel.getUser_answer()) && (isMeeting || !("未作答").equals(questionModel.getUser_answer()))) {
                String choseMeeting = "";//用户最后选择的答案
                // For true/false questions the option order is fixed: index 0 is "正确" and index 1
                // is "错误", saved as the letters A and B. Only this branch fills choseMeeting, so
                // other types show an empty chosen-option text.
                if ("判断题".equals(questionModel.getExam_info().getType_name())) {
                    if ("B".equals(questionModel.getUser_answer())) {
                        choseMeeting += "错误";
                        questionModel.getExam_info().getExam_answer().get(1).setSelect(true);
                    } else if ("A".equals(questionModel.getUser_answer())) {
                        choseMeeting += "正确";
                        questionModel.getExam_info().getExam_answer().get(0).setSelect(true);
                    }

                } else {
                    // Other types store letters separated by commas, each letter choosing the
                    // option at its offset from A. Example: "A,C" selects options 0 and 2; each
                    // letter needs a matching option, so "E" needs at least five options.
                    String[] answer = questionModel.getUser_answer().split(",");
                    if (questionModel.getUser_answer() != null) {
                        for (int i = 0; i < answer.length; i++) {
                            if ("A".equals(answer[i])) {
                                questionModel.getExam_info().getExam_answer().get(0).setSelect(true);
                            }
                            if ("B".equals(answer[i])) {
                                questionModel.getExam_info().getExam_answer().get(1).setSelect(true);
                            }
                            if ("C".equals(answer[i])) {
                                questionModel.getExam_info().getExam_answer().get(2).setSelect(true);
                            }
                            if ("D".equals(answer[i])) {
                                questionModel.getExam_info().getExam_answer().get(3).setSelect(true);
                            }
                            if ("E".equals(answer[i])) {
                                questionModel.getExam_info().getExam_answer().get(4).setSelect(true);
                            }
                            if ("F".equals(answer[i])) {
                                questionModel.getExam_info().getExam_answer().get(5).setSelect(true);
                            }
                        }
                    }
                }
                // Shows the answer panel and navigation buttons and hides the explanation button,
                // since the analysis is shown straight away.
                linear_two.setVisibility(View.VISIBLE);
                linear_button.setVisibility(View.VISIBLE);
                tv_jiexi.setVisibility(View.GONE);
                // Uses answer_name1 for the correct answer when it is not null, otherwise
                // exam_answer.
                tv_answerInfo.setText("正确答案" + (questionModel.getAnswer_name1() != null ? questionModel.getAnswer_name1() : questionModel.getExam_answer()).getAnswer_name() + ",你选择的选项" + choseMeeting);
                tv_analysis.setText(TestHubHelper.get().getQuestionList().get(questionNum).getExam_info().getAnalysis());   //解析

                // Previous passes questionNum - 2 and next passes questionNum to the host, which
                // maps these to pages. On the first question no callback is made and a toast shows
                // instead.
                test_page_last.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (questionNum != 0) {
                            if (nextCallBack != null) {
                                nextCallBack.last(questionNum-2);
                            }
                        } else {
                            showToast("已是第一题");
                        }


                    }
                });
                test_page_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nextCallBack != null) {
                            nextCallBack.next(questionNum);
                        }
                    }
                });
            }
        }


        // Second pass over the saved answer, this one in every mode: it builds the chosen letters
        // and sets isCheck when the question counts as answered.
        String chose = "";
        boolean isCheck = false;
        // Any non-empty answer other than "未作答" is split on commas; letters A to F select the
        // matching option and add to chose, while any token other than "未作答" sets isCheck, even
        // one outside A to F. Example: "B,D" gives chose "BD" and isCheck true.
        if (questionModel.getUser_answer() != null && !"".equals(questionModel.getUser_answer()) && !"未作答".equals(questionModel.getUser_answer())) {
            String[] daan = questionModel.getUser_answer().split(",");
            for (int i = 0; i < daan.length; i++) {
                if ("A".equals(daan[i])) {
                    questionModel.getExam_info().getExam_answer().get(0).setSelect(true);
                    chose += "A";
                } else if ("B".equals(daan[i])) {
                    questionModel.getExam_info().getExam_answer().get(1).setSelect(true);
                    chose += "B";
                } else if ("C".equals(daan[i])) {
                    questionModel.getExam_info().getExam_answer().get(2).setSelect(true);
                    chose += "C";
                } else if ("D".equals(daan[i])) {
                    questionModel.getExam_info().getExam_answer().get(3).setSelect(true);
                    chose += "D";
                } else if ("E".equals(daan[i])) {
                    questionModel.getExam_info().getExam_answer().get(4).setSelect(true);
                    chose += "E";
                } else if ("F".equals(daan[i])) {
                    questionModel.getExam_info().getExam_answer().get(5).setSelect(true);
                    chose += "F";
                }


                if (!"未作答".equals(daan[i])) {
                    isCheck = true;//已在考试里作答……
                }
            }
        } else {
            // With no saved answer, the letters come from select flags already on the model, such
            // as those left by an earlier tap. Index 5 and beyond all map to "F"; example: flags
            // on options 1 and 3 give "BD".
            for (int i = 0; i < questionModel.getExam_info().getExam_answer().size(); i++) {
                if (questionModel.getExam_info().getExam_answer().get(i).isSelect()) {
                    if (i == 0) {
                        chose += "A";
                    } else if (i == 1) {
                        chose += "B";
                    } else if (i == 2) {
                        chose += "C";
                    } else if (i == 3) {
                        chose += "D";
                    } else if (i == 4) {
                        chose += "E";
                    } else {
                        chose += "F";
                    }
                }
            }
            // Any selected option counts as answered.
            if (!"".equals(chose)) {
                isCheck = true;
            }
        }

        // Reveals the panel when the question's is_analysis_show is 1 or it was answered. When the
        // earlier restoring block also ran, the answer line set here replaces its text.
        if (questionModel.getIs_analysis_show() == 1 || isCheck) {
            linear_two.setVisibility(View.VISIBLE);
            tv_jiexi.setVisibility(View.GONE);
            // answer_name1 is used only when it exists and has a non-empty name; otherwise the
            // exam_answer name is shown.
            if (questionModel.getAnswer_name1() != null && !"".equals(questionModel.getAnswer_name1().getAnswer_name())) {
                tv_answerInfo.setText("正确答案" + questionModel.getAnswer_name1().getAnswer_name() + ",你选择的选项为" + chose);
            } else {
                tv_answerInfo.setText("正确答案" + questionModel.getExam_answer().getAnswer_name() + ",你选择的选项为" + chose);
            }

            tv_analysis.setText(TestHubHelper.get().getQuestionList().get(questionNum).getExam_info().getAnalysis());   //解析

            // Same navigation rules as in the restoring block, wired here for pages that reach
            // this branch.
            test_page_last.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (questionNum != 0) {
                        if (nextCallBack != null) {
                            nextCallBack.last(questionNum-2);
                        }
                    } else {
                        showToast("已是第一题");
                    }


                }
            });
            test_page_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nextCallBack != null) {
                        nextCallBack.next(questionNum);
                    }
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    protected void initView_Bindings() {
        try {
            final QuestionModel questionModel = TestHubHelper.get().getQuestionList().get(questionNum);
            final QuestionModel.ExamInfoBean info = questionModel.getExam_info();
            tvName.setText(info.getExam_paper_name());
            // Kept for onViewClicked; the image view is hidden when the question has no image.
            imgUrl = info.getImg_src();
            ImageLoader.loadImage(getContext(), ivImg, info.getImg_src());
            if (TextUtils.isEmpty(info.getImg_src())) {
                ivImg.setVisibility(View.GONE);
            } else {
                ivImg.setVisibility(View.VISIBLE);
            }
            try {

                // num on the question is a zero-based index shown one-based over exam_num.
                // Example: num "2" and exam_num "10" give "3/10"; a non-numeric num leaves the
                // progress text unchanged.
                int index = Integer.parseInt(info.getNum());
                tvProgress.setText(String.format("%s/%s", index + 1, info.getExam_num()));
            } catch (NumberFormatException e) {
                e.printStackTrace();

            }
            // Meeting questions get no type prefix; others get "(type) " in light_blue before the
            // title in color_333333.
            if (isMeeting) {
                tvQuestion.setText(new SpanUtils()
                        .append("")
                        .setForegroundColor(ContextCompat.getColor(getContext(), R.color.light_blue))
                        .append(info.getExam_title())
                        .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333))
                        .create());
            } else {
                tvQuestion.setText(new SpanUtils()
                        .append("(" + info.getType_name() + ") ")
                        .setForegroundColor(ContextCompat.getColor(getContext(), R.color.light_blue))
                        .append(info.getExam_title())
                        .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333))
                        .create());
            }
            // datas is the list handed to the adapter; onItemClick edits it and sets it back on
            // the model, and bindList attaches it to rvAnswers with one test_page_item_layout row
            // per option.
            datas = info.getExam_answer();
            bindList(rvAnswers, R.layout.test_page_item_layout, datas, new LinearLayoutManager(getContext()));
        } catch (Exception e) {
            tvName.setText("题目信息不完整!");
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the view built by the base class;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);//返回 Unbinder 实例
        return rootView;
    }

    /**
     * Host callback for moving between questions; both methods receive the index computed by the
     * navigation buttons.
     */
    public interface NextCallBack {
        void next(int i);

        void last(int i);
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings after the base class tears down the view, so the
        // fields stop pointing at destroyed views.
        super.onDestroyView();
        //解绑
        unbinder.unbind();
    }


    @OnClick(R.id.tv_jiexi)
    public void onJeixi() {
        linear_two.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        linear.setVisibility(View.VISIBLE);

        try {
            String chose = "";
            QuestionModel questionModel = TestHubHelper.get().getQuestionList().get(questionNum);
            if (TestHubHelper.get().getQuestionList().get(questionNum).getExam_info().getType() == 3) {//多选题需要点击解析才显示解析
                //多选做单独处理
                QuestionModel.ExamInfoBean.ExamAnswerBeanX t2 = datas.get(position);
                // Flips only the tapped option, so several can be selected; the adapter is
                // refreshed and the list set back on the question model.
                t2.setSelect(!t2.isSelect());
                datas.set(position, t2);
                getAdapter().notifyDataSetChanged();
                QuestionModel.ExamInfoBean info = TestHubHelper.get().getQuestionList().get(questionNum).getExam_info();
                info.setExam_answer(datas);

                // linear_two is not made visible in this branch; the user opens it through
                // tv_jiexi.
                tv_jiexi.setVisibility(View.VISIBLE);

                // chose lists each selected option's letter in option order; example: options 0
                // and 2 selected give "AC". Options past index 5 add no letter.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isSelect()) {
                        switch (i) {
                            case 0:
                                chose += "A";
                                questionModel.getExam_info().getExam_answer().get(0).setSelect(true);
                                break;
                            case 1:
                                chose += "B";
                                questionModel.getExam_info().getExam_answer().get(1).setSelect(true);
                                break;
                            case 2:
                                chose += "C";
                                questionModel.getExam_info().getExam_answer().get(2).setSelect(true);
                                break;
                            case 3:
                                chose += "D";
                                questionModel.getExam_info().getExam_answer().get(3).setSelect(true);
                                break;
                            case 4:
                                chose += "E";
                                questionModel.getExam_info().getExam_answer().get(4).setSelect(true);
                                break;
                            case 5:
                                chose += "F";
                                questionModel.getExam_info().getExam_answer().get(5).setSelect(true);
                                break;
                        }

                    }
                }
            } else {//单选题点击就选中
                // chose is just the tapped option's letter; a tap past index 5 adds none.
                switch (position) {
                    case 0:
                        chose += "A";
                        questionModel.getExam_info().getExam_answer().get(0).setSelect(true);
                        break;
                    case 1:
                        chose += "B";
                        questionModel.getExam_info().getExam_answer().get(1).setSelect(true);
                        break;
                    case 2:
                        chose += "C";
                        questionModel.getExam_info().getExam_answer().get(2).setSelect(true);
                        break;
                    case 3:
                        chose += "D";
                        questionModel.getExam_info().getExam_answer().get(3).setSelect(true);
                        break;
                    case 4:
                        chose += "E";
                        questionModel.getExam_info().getExam_answer().get(4).setSelect(true);
                        break;
                    case 5:
                        chose += "F";
                        questionModel.getExam_info().getExam_answer().get(5).setSelect(true);
                        break;
                }
                linear_two.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                tv_jiexi.setVisibility(View.INVISIBLE);
                for (int i = 0; i < datas.size(); i++) {//单选点击哪个选哪个.
                    // Clears every other option so only the tapped one stays selected, including
                    // any flag restored in onFirstIn.
                    QuestionModel.ExamInfoBean.ExamAnswerBeanX t2 = datas.get(i);
                    t2.setSelect(i == position);
                    datas.set(i, t2);
                }
                getAdapter().notifyDataSetChanged();
                QuestionModel.ExamInfoBean info = TestHubHelper.get().getQuestionList().get(questionNum).getExam_info();
                info.setExam_answer(datas);


            }
            // Same rule as on load: answer_name1 when it exists with a non-empty name, otherwise
            // exam_answer.
            if (questionModel.getAnswer_name1() != null && !"".equals(questionModel.getAnswer_name1().getAnswer_name())) {
                tv_answerInfo.setText("正确答案" + TestHubHelper.get().getQuestionList().get(questionNum).getAnswer_name1().getAnswer_name() + ",你选择的选项为" + chose);
            } else {
                tv_answerInfo.setText("正确答案" + TestHubHelper.get().getQuestionList().get(questionNum).getExam_answer().getAnswer_name() + ",你选择的选项为" + chose);
            }
            tv_analysis.setText(TestHubHelper.get().getQuestionList().get(questionNum).getExam_info().getAnalysis());   //解析

            test_page_last.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (questionNum != 0) {
                        if (nextCallBack != null) {
                            nextCallBack.last(questionNum-2);
                        }
                    } else {
                        showToast("已是第一题");
                    }


                }
            });
            test_page_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nextCallBack != null) {
                        nextCallBack.next(questionNum);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, QuestionModel.ExamInfoBean.ExamAnswerBeanX t) {
        //设置选项序号 ABCD
        helper.setText(R.id.chk_selectState, getSort(helper.getLayoutPosition()));
        helper.setText(R.id.tv_answerText, t.getTitle());
        helper.setChecked(R.id.chk_selectState, t.isSelect());
        helper.setTextColor(R.id.chk_selectState, t.isSelect() ? ContextCompat.getColor(getContext(), R.color.color_answer_white) : ContextCompat.getColor(getContext(), R.color.color_answer_dark));

    }

    /**
     * Maps a row position to a letter, wrapping after Z: position 2 gives "C", position 27 gives
     * "B".
     */
    private CharSequence getSort(int position) {
        return String.valueOf(sortString.charAt(position % sortString.length()));
    }

    @Override
    public void onStart() {
        super.onStart();

    }
}
