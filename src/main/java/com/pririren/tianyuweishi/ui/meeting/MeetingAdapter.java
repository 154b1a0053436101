/*
 * Binds each MeetingModel to a row of the year_real_exam_item layout, filling the title, a
 * difficulty label and a completion label. The list passed in becomes BaseQuickAdapter's data.
 */
package com.pririren.tianyuweishi.ui.meeting;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.practice.MeetingModel;

import java.util.List;

public class MeetingAdapter extends BaseQuickAdapter<MeetingModel, BaseViewHolder> {

    public MeetingAdapter(Context context, @Nullable List<MeetingModel> data) {
        super(R.layout.year_real_exam_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MeetingModel item) {
        helper.setText(R.id.tv_title, item.getName());
        // The difficulty is put into the label as text, so difficulty "3" shows "难度3".
        helper.setText(R.id.tv_difficulty, String.format("难度%s", item.getDifficulty()));

        // An empty accomplish string falls back to the question count, so count 5 shows "5道". With
        // count 0 the finish text is not set at all. A null accomplish takes the else branch.
        if("".equals(item.getAccomplish())) {
            if(item.getCount() != 0){
                helper.setText(R.id.tv_finish, item.getCount() + "道");
            }
        }else{
            helper.setText(R.id.tv_finish, item.getAccomplish());
        }
    }
}
