/*
 * Fills each item_source_material row from a QuestionModel. The title comes from the exam info's
 * exam_title and the content from answer_name1's analysis. Both nested objects are dereferenced
 * directly, so each item needs them to be non-null.
 */
package com.pririren.tianyuweishi.ui.meeting.source_material;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;

import java.util.List;

public class Source_materialAdapter extends BaseQuickAdapter<QuestionModel, BaseViewHolder> {
    public Source_materialAdapter(Context context, @Nullable List<QuestionModel> data) {
        super(R.layout.item_source_material, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionModel item) {
        helper.setText(R.id.item_title,item.getExam_info().getExam_title());
        helper.setText(R.id.item_content,item.getAnswer_name1().getAnalysis());
    }
}
