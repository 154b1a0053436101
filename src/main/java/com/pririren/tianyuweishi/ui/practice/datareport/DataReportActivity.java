/*
 * Shows a data report screen made of a chart page in a WebView and a set of text fields filled
 * from the server. onReady asks the presenter for the report. The presenter answers through
 * onGetData with 1 for success or 0 for failure, plus a message and the parsed model. The chart
 * does not depend on that reply: initView_Bindings builds a URL from the current token and loads
 * it straight into the WebView.
 */
package com.pririren.tianyuweishi.ui.practice.datareport;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.jjh.R;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.utilcode.ScreenUtils;
import lnkj.lnlibrary.util.utilcode.TimeUtils;

public class DataReportActivity extends MVPBaseActivity<DataReportContract.View, DataReportPresenter> implements DataReportContract.View {


    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(com.pririren.tianyuweishi.R.id.iv_search)
    ImageView ivSearch;
    @BindView(com.pririren.tianyuweishi.R.id.tv_score)
    TextView tvScore;
    @BindView(com.pririren.tianyuweishi.R.id.tv_netScore1)
    TextView tvNetScore1;
    @BindView(com.pririren.tianyuweishi.R.id.tv_range1)
    TextView tvRange1;
    @BindView(com.pririren.tianyuweishi.R.id.tv_test_count)
    TextView tvTestCount;
    @BindView(com.pririren.tianyuweishi.R.id.tv_confirm_rate)
    TextView tvConfirmRate;
    @BindView(com.pririren.tianyuweishi.R.id.tv_netScore)
    TextView tvNetScore;
    @BindView(com.pririren.tianyuweishi.R.id.tv_range)
    TextView tvRange;
    @BindView(com.pririren.tianyuweishi.R.id.tv_day_count)
    TextView tvDayCount;
    @BindView(com.pririren.tianyuweishi.R.id.tv_time_count)
    TextView tvTimeCount;
    @BindView(com.pririren.tianyuweishi.R.id.tv_practice_count)
    TextView tvPracticeCount;
    @BindView(com.pririren.tianyuweishi.R.id.tv_time)
    TextView tvTime;
    @BindView(com.pririren.tianyuweishi.R.id.wv_chart)
    WebView wv_chart;

    @Override
    protected int getLayoutId() {
        return com.pririren.tianyuweishi.R.layout.datareport_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("数据报告");
    }

    @Override
    protected void initView_Bindings() {
        // The token from App is appended as the final path segment. If it is null, Java string
        // concatenation puts the literal text "null" into the URL.
        String url = "https://service.example/api/Exam/chart/token/" + App.getToken();
        initWebView(url);

    }

    @Override
    protected void onReady() {
        // Starts the report request. The text fields keep their layout defaults until onGetData
        // runs.
        mPresenter.getDataReport();
    }


    @Override
    protected void onDestroyed() {

    }

    @Override
    protected void onPaused() {

    }

    private void initWebView(String url) {
        //加载需要显示的网页
        ViewGroup.LayoutParams lp = wv_chart.getLayoutParams();
        // Keeps the chart height at 163/375 of the screen width. For a 1080 px wide screen, 1080 /
        // 375.0 * 163 = 469.44, which the cast truncates to 469 px. The params object is edited
        // and then set back so the view picks up the new height.
        lp.height = (int) (ScreenUtils.getScreenWidth() / 375.0 * 163);
        wv_chart.setLayoutParams(lp);
        // With a WebViewClient set, link navigation stays inside this WebView instead of being
        // handed to another app.
        wv_chart.setWebViewClient(new WebViewClient());
        wv_chart.setWebChromeClient(new WebChromeClient());
        //启用支持Javascript
        WebSettings webSettings = wv_chart.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport together with overview mode lets the page lay out at its own viewport
        // width and then zoom out to fit the view.
        webSettings.setUseWideViewPort(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check. Compatibility mode
        // lets an https page load some http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv_chart.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        wv_chart.loadUrl(url);
    }

    @Override
    public void onGetData(int result, String msg, ReportModel info) {
        // Both conditions must hold, so a success reply whose model is null also ends in the toast
        // with the server message.
        if (result == 1 && info != null) {
            tvScore.setText(info.getForecast());
            // The two net-score views and the two ranking views each show the same value, so both
            // copies must be updated together.
            tvNetScore.setText(info.getMax_forecast());
            tvNetScore1.setText(info.getMax_forecast());
            tvRange.setText(info.getUser_ranking());
            tvRange1.setText(info.getUser_ranking());
            tvTestCount.setText(info.getExam_count());
            // The rate, day, minute and count values get a unit suffix appended as text before
            // display.
            tvConfirmRate.setText(info.getAnswer_rate() + "%");
            tvDayCount.setText(info.getPractice_today() + "天");
            tvTimeCount.setText(info.getAnswer_time() + "分钟");
            tvPracticeCount.setText(info.getPractice_num() + "次");
            // The timestamp is the device time when this reply was rendered, not a time sent by
            // the server.
            tvTime.setText(TimeUtils.getNowString());
        } else {
            showToast(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up every @BindView id in the current content view and assigns the fields; a
        // missing id makes it fail.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnLeft)
    public void onBtnLeftClicked() {
        finish();
    }
}
