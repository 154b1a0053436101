/*
 * Shows one answered exam question as a review page. The page index questionNum comes from
 * newInstance arguments and survives recreation through the saved state. initView_Bindings uses it
 * to pick one entry from MeettestHubHelper's shared question list. It then fills the header, the
 * optional image, the title, the option list (with the correct options pre-checked), the user's
 * answer statistics, the analysis and a grid of knowledge points. The previous and next buttons
 * only report the current index to a TestCallBack set by the host. isCollect is read while the
 * views are filled, so it must be set before then to affect the navigation bar.
 */
package com.pririren.tianyuweishi.ui.practice.meeting_test.page;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.practice.meeting_test.MeetingtestParsingModel;
import com.pririren.tianyuweishi.ui.practice.meeting_test.MeettestHubHelper;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseFragment;
import lnkj.lnlibrary.helper.helper.rxtools.RxImageTool;
import lnkj.lnlibrary.util.ImageLoader;
import lnkj.lnlibrary.util.utilcode.SpanUtils;

public class MeetingListFragment extends
        MVPListBaseFragment<MeetingListContract.View, MeetingListPresenter, MeetingtestParsingModel.ExamInfoBean.ExamAnswerBean> implements MeetingListContract.View {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    Unbinder unbinder;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_answerInfo)
    TextView tvAnswerInfo;
    @BindView(R.id.tv_answerTime)
    TextView tvAnswerTime;
    @BindView(R.id.tv_right_rate)
    TextView tvRightRate;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.rv_answers)
    RecyclerView rvAnswers;
    @BindView(R.id.rv_points)
    RecyclerView rvPoints;

    /**
     * Zero-based index into MeettestHubHelper's question list; it is also the value passed to
     * TestCallBack.
     */
    private int questionNum = 0;

    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_left_right)
    View ll_left_right;

    /**
     * Zero keeps the previous/next bar visible; any other value hides it in initView_Bindings.
     */
    private int isCollect = 0;

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    TestCallBack testCallBack;
    public void setTestCallBack(TestCallBack testCallBack){
        this.testCallBack = testCallBack;
    }
    /**
     * Host-side navigation hook; the fragment never changes questionNum itself, it just hands the
     * current index to last or next.
     */
    public interface TestCallBack{
        void next(int questionNum);
        void last(int questionNum);
    }

    /**
     * Stores the index under "questionNum", the same key that onFirstIn reads and
     * onSaveInstanceState writes.
     */
    public static MeetingListFragment newInstance(int questionNum) {
        Bundle args = new Bundle();
        args.putInt("questionNum", questionNum);
        MeetingListFragment fragment = new MeetingListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.meeting_page_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        questionNum = getArguments().getInt("questionNum");
    }

    private List<MeetingtestParsingModel.ExamInfoBean.ExamAnswerBean> datas = new ArrayList<>();
    private String imgUrl = "";

    @OnClick({R.id.iv_img})
    public void onViewClicked() {
        if (!TextUtils.isEmpty(imgUrl))
            RxImageTool.showBigImageView(getContext(), Uri.parse(imgUrl));
    }

    @Override
    protected void initView_Bindings() {

        //初始化数据
        try {
            // Any failure in this outer block, such as an index out of range or a non-numeric num,
            // replaces the name with a fixed error text. Fields already filled before the failure
            // keep their values.
            MeetingtestParsingModel questionModel = MeettestHubHelper.get().getQuestionList().get(questionNum);
            MeetingtestParsingModel.ExamInfoBean info = questionModel.getExam_info();
            tvName.setText(info.getExam_paper_name());
            // num is zero-based, so num "0" with exam_num 20 shows "1/20".
            tvProgress.setText(String.format("%s/%s",
                    Integer.parseInt(info.getNum()) + 1, info.getExam_num()));
            imgUrl = info.getImg_src();
            ImageLoader.loadImage(getContext(), ivImg, info.getImg_src());
            // The image is hidden when the question has no image source, so no empty placeholder
            // takes space.
            if (TextUtils.isEmpty(info.getImg_src())){
                ivImg.setVisibility(View.GONE);
            }else {
                ivImg.setVisibility(View.VISIBLE);
            }
            tvQuestion.setText(new SpanUtils().append(info.getExam_title())
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333))
                    .create());
            datas = info.getExam_answer();
            // Failures while marking options are only logged, so the list still shows, just with
            // nothing checked.
            try {
                String rightKey = questionModel.getExam_answer().getRight_key();
                // right_key is either a comma list of sort values or a single one. For example,
                // "1,3" checks the options whose sort is 1 and 3, and "2" checks only sort 2.
                // Comparison is by string, so the key must match the sort's decimal text exactly.
                if (rightKey.contains(",")) {
                    String[] keys = rightKey.split(",");
                    for (int i = 0; i < datas.size(); i++) {
                        for (int j = 0; j < keys.length; j++) {
                            MeetingtestParsingModel.ExamInfoBean.ExamAnswerBean d = datas.get(i);
                            if (keys[j].equals("" + d.getSort())) {
                                d.setSelect(true);
                                // The object is already changed in place by setSelect; writing it
                                // back leaves the list unchanged.
                                datas.set(i, d);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < datas.size(); i++) {
                        MeetingtestParsingModel.ExamInfoBean.ExamAnswerBean d = datas.get(i);
                        if (rightKey.equals("" + d.getSort())) {
                            d.setSelect(true);
                            datas.set(i, d);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // bindList comes from the base class; each row it shows is drawn by convertView below.
            bindList(rvAnswers, R.layout.test_page_item_layout, datas, new LinearLayoutManager(getContext()));

            // A failure here shows a toast but keeps the question, image and options already shown
            // above.
            try {
                tvAnswerInfo.setText(String.format("正确答案是%s,你的答案是%s。",
                        questionModel.getExam_answer().getAnswer_name(),
                        questionModel.getUser_answer()));
                tvAnswerTime.setText(String.format("%s秒", questionModel.getAnswer_time()));
                // answer_rate is shown as-is with a percent sign added, so 85 becomes "85%".
                tvRightRate.setText(String.format("%s", questionModel.getAnswer_rate()) + "%");
                // The analysis is stored as HTML and is rendered as styled text rather than raw
                // tags.
                tvAnalysis.setText(Html.fromHtml(questionModel.getExam_answer().getAnalysis()));
                tvFrom.setText(questionModel.getExam_answer().getSource());

                List<String> points = new ArrayList<>();
                // The adapter keeps the same points list object, so filling that list afterwards
                // and calling notifyDataSetChanged makes the grid (three columns) show the points.
                rvPoints.setAdapter(adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.test_point_item, points) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.tv_point, item);
                    }
                });
                rvPoints.setLayoutManager(new GridLayoutManager(getContext(), 3));
                points.addAll(questionModel.getExam_answer().getKnowledge_point());
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                showToast("数据结构异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvName.setText("题目信息不完整!");
        }
        if (isCollect == 0) {
            ll_left_right.setVisibility(View.VISIBLE);
        } else {
            ll_left_right.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the index so a recreated fragment shows the same question; onViewStateRestored
        // reads it back.
        outState.putInt("questionNum", questionNum);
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
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, MeetingtestParsingModel.ExamInfoBean.ExamAnswerBean t) {
        // The letter label comes from the row position, not from the option's sort value.
        helper.setText(R.id.chk_selectState, getSort(helper.getLayoutPosition()));
        helper.setText(R.id.tv_answerText, t.getTitle());
        helper.setChecked(R.id.chk_selectState, t.isSelect());
        // Checked options use the white text colour and the others use the dark one, matching the
        // checked background.
        helper.setTextColor(R.id.chk_selectState, ContextCompat.getColor(getContext(), t.isSelect() ? R.color.color_answer_white : R.color.color_answer_dark));

    }

    private String sortString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private CharSequence getSort(int position) {
        // Position wraps modulo 26, so 0 gives "A", 25 gives "Z" and 26 gives "A" again.
        return String.valueOf(sortString.charAt(position % sortString.length()));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            questionNum = savedInstanceState.getInt("questionNum");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_last, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_last:
                if (testCallBack != null) {
                    testCallBack.last(questionNum);
                }
                break;
            case R.id.tv_next:
                if (testCallBack != null) {
                    testCallBack.next(questionNum);
                }
                break;
        }
    }
}
