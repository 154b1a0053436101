/*
 * An index screen with a fixed title and two tappable rows, marked @Deprecated. Views are bound in
 * onCreate right after super.onCreate, and the click handlers are wired by the generated
 * SaveDownActivity_ViewBinding. Tapping the back image closes the screen. Each row opens
 * KechengActivity or JiangyiActivity through the base class's gotoActivity.
 */
package com.pririren.tianyuweishi.ui.mine.savedown;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.mine.savedown.jiangyi.JiangyiActivity;
import com.pririren.tianyuweishi.ui.mine.savedown.kecheng.KechengActivity;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

@Deprecated
public class SaveDownActivity extends MVPBaseActivity<SaveDownContract.View, SaveDownPresenter> implements SaveDownContract.View {


    /**
     * btnLeft and tvTitle take their ids from the jjh R class and the rest from the app R class;
     * every id must match a view in the layout below, because the binding treats each one as
     * required.
     */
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
    @BindView(R.id.ll_kecheng)
    LinearLayout llKecheng;
    @BindView(R.id.ll_jiangyi)
    LinearLayout llJiangyi;

    @Override
    protected int getLayoutId() {
        // This layout must contain every view bound above, including ll_kecheng and ll_jiangyi.
        return R.layout.save_download_index_layout;
    }


    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        // Sets the title through the bound tvTitle, so it depends on binding having populated that
        // field.
        tvTitle.setText("缓存下载");
    }

    @Override
    protected void initView_Bindings() {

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
        // ButterKnife.bind(this) searches the activity's current content for views, so it runs
        // after super.onCreate and not before.
        ButterKnife.bind(this);
    }

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.ll_kecheng)
    public void onLlKechengClicked() {
        // The base class's gotoActivity helper starts the course screen; this screen stays on the
        // back stack.
        gotoActivity(KechengActivity.class);
    }

    @OnClick(R.id.ll_jiangyi)
    public void onLlJiangyiClicked() {
        gotoActivity(JiangyiActivity.class);
    }
}
