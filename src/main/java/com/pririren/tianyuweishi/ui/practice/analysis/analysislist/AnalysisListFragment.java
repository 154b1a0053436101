/*
 * Shows one reviewed question from the shared wrong-question list as a read-only analysis page.
 * The page index comes from the "questionNum" argument, is written to saved state, and is read
 * back on restore. That index picks the WrongParsingModel that initView_Bindings renders: the
 * header, an optional image, the typed title, the option list with the correct options checked,
 * then the user's answer, time, rate, HTML analysis, source and knowledge points. convertView
 * draws each option with a letter label from getSort. Views are bound in onCreateView and released
 * in onDestroyView through the same Unbinder.
 */
package com.pririren.tianyuweishi.ui.practice.analysis.analysislist;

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
import com.pririren.tianyuweishi.ui.practice.analysis.WrongHubHelper;
import com.pririren.tianyuweishi.ui.practice.analysis.WrongParsingModel;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseFragment;
import lnkj.lnlibrary.helper.helper.rxtools.RxImageTool;
import lnkj.lnlibrary.util.ImageLoader;
import lnkj.lnlibrary.util.utilcode.SpanUtils;

public class AnalysisListFragment extends MVPListBaseFragment<AnalysisListContract.View, AnalysisListPresenter, WrongParsingModel.ExamInfoBean.ExamAnswerBean> implements AnalysisListContract.View {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.rv_answers)
    RecyclerView rvAnswers;
    @BindView(R.id.tv_answerInfo)
    TextView tvAnswerInfo;
    @BindView(R.id.tv_answerTime)
    TextView tvAnswerTime;
    @BindView(R.id.tv_right_rate)
    TextView tvRightRate;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.rv_points)
    RecyclerView rvPoints;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    Unbinder unbinder;
    /**
     * Zero-based index into WrongHubHelper's question list; set from the arguments in onFirstIn
     * and from saved state in onViewStateRestored.
     */
    private int questionNum = 0;
    private List<WrongParsingModel.ExamInfoBean.ExamAnswerBean> datas = new ArrayList<>();
    /**
     * Image source of the current question, kept so a tap on ivImg can open it; an empty value
     * makes the tap do nothing.
     */
    private String imgUrl="";
    /**
     * Adapter for the three-column knowledge-point grid, created in initView_Bindings.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    /**
     * The index is stored under "questionNum", the same key that onFirstIn, onSaveInstanceState
     * and onViewStateRestored use.
     */
    public static AnalysisListFragment newInstance(int questionNum) {
        Bundle args = new Bundle();
        args.putInt("questionNum", questionNum);
        AnalysisListFragment fragment = new AnalysisListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.analysis_page_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        questionNum = getArguments().getInt("questionNum");
    }

    @OnClick(R.id.iv_img)
    public void onViewClicked() {
       if(!TextUtils.isEmpty(imgUrl)){
           RxImageTool.showBigImageView(getContext(), Uri.parse(imgUrl));
       }
    }

    @Override
    protected void initView_Bindings() {
        try {
            // Any failure in this block, such as an index past the end of the list or a missing
            // field, falls to the outer catch, which leaves later views unset and shows an error
            // text in tvName.
            WrongParsingModel questionModel = WrongHubHelper.get().getQuestionList().get(questionNum);
            WrongParsingModel.ExamInfoBean info = questionModel.getExam_info();
            tvName.setText(info.getExam_paper_name());
            // num is zero-based and must parse as an integer, or the outer catch runs; num "2"
            // with exam_num "10" shows "3/10".
            tvProgress.setText(String.format("%s/%s", Integer.parseInt(info.getNum()) + 1, info.getExam_num()));

            imgUrl = info.getImg_src();
            ImageLoader.loadImage(getContext(),ivImg, info .getImg_src());
            // The image view is hidden when there is no source, so no empty frame shows.
            if(TextUtils.isEmpty(info.getImg_src())){
                ivImg.setVisibility(View.GONE);
            }
            else {
                ivImg.setVisibility(View.VISIBLE);
            }

            // The question text is the type name in parentheses in light blue, followed by the
            // title in dark grey.
            tvQuestion.setText(new SpanUtils().append("(" + info.getType_name() + ") ").setForegroundColor(ContextCompat.getColor(getContext(), R.color.light_blue))
                    .append(info.getExam_title()).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333)).create());
            datas = info.getExam_answer();
            // right_key holds one or more option sort values. With commas, each part is matched,
            // so "1,3" marks the options whose sort is 1 and 3. Without a comma, the whole key
            // must equal a sort, so "2" marks only sort 2. Matching compares strings, so a part
            // with spaces, such as " 3", matches nothing.
            String rightKey = questionModel.getExam_answer().getRight_key();
            if (rightKey.contains(",")) {
                String[] keys = rightKey.split(",");
                for (int i = 0; i < datas.size(); i++) {
                    for (int j = 0; j < keys.length; j++) {
                        WrongParsingModel.ExamInfoBean.ExamAnswerBean answer = datas.get(i);

                        if (keys[j].equals(answer.getSort() + "")) {
                            answer.setSelect(true);
                            datas.set(i, answer);
                        }
                    }
                }
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    WrongParsingModel.ExamInfoBean.ExamAnswerBean answer = datas.get(i);

                    if (rightKey.equals(answer.getSort() + "")) {
                        answer.setSelect(true);
                        datas.set(i, answer);
                    }
                }
            }
            // The options are listed only after the marking above, so convertView draws the
            // correct ones checked.
            bindList(rvAnswers, R.layout.test_page_item_layout, datas, new LinearLayoutManager(getContext()));

            // A failure in the answer details only shows a toast; the header, question and options
            // set above stay on screen.
            try {
                tvAnswerInfo.setText(String.format("正确答案是%s,你的答案是%s。", questionModel.getExam_answer().getAnswer_name(), questionModel.getUser_answer()));
                tvAnswerTime.setText(String.format("%s秒", questionModel.getAnswer_time()));
                tvRightRate.setText(String.format("%s", questionModel.getAnswer_rate()) + "%");
                // The analysis is parsed as HTML, so its tags are rendered rather than shown as
                // text.
                tvAnalysis.setText(Html.fromHtml(questionModel.getExam_answer().getAnalysis()));
                tvFrom.setText(questionModel.getExam_answer().getSource());
                // Knowledge points are added to the same list the adapter was built on, and
                // notifyDataSetChanged then refreshes the grid.
                List<String> points = new ArrayList<>();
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the index across recreation; onViewStateRestored reads it back under the same key.
        outState.putInt("questionNum", questionNum);
    }

    @Override
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, WrongParsingModel.ExamInfoBean.ExamAnswerBean t) {
        // The label is the letter for the row position, so row 0 shows "A".
        helper.setText(R.id.chk_selectState, getSort(helper.getLayoutPosition()));
        helper.setText(R.id.tv_answerText, t.getTitle());
        // Correct options, as marked in initView_Bindings, are checked and drawn with white text;
        // the others use the dark colour.
        helper.setChecked(R.id.chk_selectState, t.isSelect());
        helper.setTextColor(R.id.chk_selectState, t.isSelect() ? ContextCompat.getColor(getContext(), R.color.color_answer_white) : ContextCompat.getColor(getContext(), R.color.color_answer_dark));
    }

    private String sortString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Maps a position to a letter and wraps after 26: position 2 gives "C", and position 27 gives
     * "B".
     */
    private CharSequence getSort(int position) {
        return String.valueOf(sortString.charAt(position % sortString.length()));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // On first creation there is no saved state, so the value read in onFirstIn stays.
        if (savedInstanceState != null) {
            questionNum = savedInstanceState.getInt("questionNum");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields; a second call on the same Unbinder throws.
        unbinder.unbind();
    }
}
