/*
 * Shows one course's detail page: title, time range, price, remaining time and buyer count, with
 * three swipeable tabs for plan, introduction and teacher, plus buttons to share, contact support
 * and buy. The course arrives as a JSON string extra. When that yields no model, the presenter
 * fetches the course by id and ongetBannerCourses fills the page. Alongside, confirmOrder asks the
 * server about an order for this course, and onGet turns its empty-array answer into the
 * already-bought state. A CountDownTimer, started in onResume and cancelled in onPause, lowers the
 * stored countdown once a second and redraws it.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.pririren.tianyuweishi.ShareUtils;
import com.pririren.tianyuweishi.jjh.R;
import com.pririren.tianyuweishi.ui.course.CourseModel;
import com.pririren.tianyuweishi.ui.course.confirmorder.ConfirmOrderActivity;
import com.pririren.tianyuweishi.ui.course.coursedetail.courseintro.CourseIntroFragment;
import com.pririren.tianyuweishi.ui.course.coursedetail.courseplan.CoursePlanFragment;
import com.pririren.tianyuweishi.ui.course.coursedetail.teacherintro.TeacherIntroFragment;
import com.pririren.tianyuweishi.ui.mine.mykefu.MyKefuActivity;

import java.util.HashMap;

import lnkj.lnlibrary.helper.helper.TimeHelper;
import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.widget.CustomFragmentPagerAdapter;

/**
 * 课程详情界面
 */
public class CourseDetailActivity extends MVPBaseActivity<CourseDetailContract.View, CourseDetailPresenter> implements CourseDetailContract.View {

    /**
     * Course id from the intent; onFirstIn closes the screen when it is empty.
     */
    private String courseId;
    /**
     * Raw course JSON as passed in the intent; onSaveInstanceState stores this string, not the
     * parsed model.
     */
    private String model;
    /**
     * Purchase mode string. "1" selects the group-buy texts and the share-then-order flow. Any
     * other value, null included, takes the single-purchase path in initText and onTvBuyClicked.
     */
    private String is_group;
    /**
     * Parsed course, null until parsing or the fetch in ongetBannerCourses succeeds; each method
     * that reads it outside the timer checks for null first. The timer writes its countdown back,
     * so the remaining seconds outlive a pause.
     */
    private CourseModel mCourseModel;

    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.pririren.tianyuweishi.R.id.iv_search)
    ImageView ivSearch;
    @BindView(com.pririren.tianyuweishi.R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(com.pririren.tianyuweishi.R.id.tv_time)
    TextView tvTime;
    @BindView(com.pririren.tianyuweishi.R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(com.pririren.tianyuweishi.R.id.tablayoyt)
    TabLayout tablayoyt;
    @BindView(com.pririren.tianyuweishi.R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(com.pririren.tianyuweishi.R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(com.pririren.tianyuweishi.R.id.tv_buy)
    TextView tvBuy;
    @BindView(com.pririren.tianyuweishi.R.id.tv_price)
    TextView tvPrice;
    @BindView(com.pririren.tianyuweishi.R.id.tv_endTime)
    TextView tvEndTime;
    /**
     * Tab pages in the order plan, introduction, teacher; each array index is the tab position the
     * two listeners exchange.
     */
    private Fragment[] fragments;
    private boolean isShare = false;
    /**
     * Set by onGet when the server reports an existing purchase; onTvBuyClicked then only shows a
     * toast.
     */
    private boolean isBuy = false;
    /**
     * Current countdown; startTimer cancels the old one before replacing it, so only one timer
     * ticks.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return com.pririren.tianyuweishi.R.layout.course_detail_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("课程详情");
        ivSearch.setImageResource(com.pririren.tianyuweishi.R.mipmap.navbar_icon_share);
        courseId = getIntent().getStringExtra("courseId");
        model = getIntent().getStringExtra("model");
        is_group = getIntent().getStringExtra("is_group");
        // If this yields null, initText fetches the course from the server instead.
        mCourseModel = JSON.parseObject(model, CourseModel.class);
        // The check runs before any view or request uses the id; finish plus return stops the rest
        // of setup.
        if (TextUtils.isEmpty(courseId)) {
            showToast("课程id不正确");
            finish();
            return;
        }
        ivSearch.setVisibility(View.VISIBLE);
        initText();
        // Asks the server whether an order already exists for this course; the answer comes back
        // through onGet.
        mPresenter.confirmOrder(courseId, is_group);
    }

    /**
     * Fills the header from mCourseModel. It uses group price and "need N to group" wording when
     * is_group is "1", and single price and "N bought" wording otherwise. With no model it
     * requests the course by id, and ongetBannerCourses calls back here once the data arrives.
     */
    private void initText() {
        if (mCourseModel != null) {
            if ("1".equals(is_group)) {
                tvCourseTitle.setText(mCourseModel.getName());//课程标题
                // Start and end are joined by a hyphen, so "09:00" and "10:00" show as
                // "09:00-10:00".
                tvTime.setText(String.format("%s-%s", mCourseModel.getStart_time(), mCourseModel.getEnd_time()));//课程时间
                tvPrice.setText("¥" + mCourseModel.getGroup_price());//课程价格
                tvEndTime.setText(TimeHelper.second2String(mCourseModel.getCountdown()));//拼团结束时间
                tvBuyCount.setText("需" + mCourseModel.getBuy_number() + "拼团");//拼团人数
                tvBuy.setText("团购");//购买按钮

            } else {
                tvCourseTitle.setText(mCourseModel.getName());//课程标题
                tvTime.setText(String.format("%s-%s", mCourseModel.getStart_time(), mCourseModel.getEnd_time()));//课程时间
                tvPrice.setText("¥" + mCourseModel.getPrice());//课程价格
                tvEndTime.setText(TimeHelper.second2String(mCourseModel.getCountdown()));//结束时间
                tvBuyCount.setText("已有" + mCourseModel.getBuy_number() + "人购买");//购买人数
                tvBuy.setText("购买");//购买按钮
            }
        } else {
            mPresenter.getBannerCourses(courseId);
        }
    }

    /**
     * Restarts the countdown from the model's stored seconds. With no model nothing starts, which
     * is why ongetBannerCourses calls this again after loading.
     */
    private void startTimer() {
        stopTimer();
        if (mCourseModel == null)
            return;
        // The total is seconds times 1000 with one tick per second, so a countdown of 90 gives a
        // 90000 ms timer.
        timer = new CountDownTimer(mCourseModel.getCountdown() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick subtracts one from the model instead of using millisUntilFinished.
                // After onPause cancels, onResume restarts from the seconds left: 90 minus 30
                // ticks resumes at 60.
                mCourseModel.setCountdown(mCourseModel.getCountdown() - 1);
                tvEndTime.setText(TimeHelper.second2String(mCourseModel.getCountdown()));
                // The buy button takes clicks only while time remains.
                if (mCourseModel.getCountdown() > 0) {
                    tvBuy.setClickable(true);
                } else {
                    tvBuy.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                tvBuy.setClickable(true);
            }
        };
        timer.start();
    }

    private void stopTimer() {
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticking while hidden; the model keeps the remaining seconds for the next onResume.
        stopTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts from the stored count; before the course has loaded this does nothing.
        startTimer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("model", model);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        model = savedInstanceState.getString("model");
    }

    @Override
    protected void initView_Bindings() {
        // Each page receives courseId as it stands when this runs, so the id must already be read
        // for the pages to load the right course.
        fragments = new Fragment[]{
                CoursePlanFragment.newInstance(courseId),
                CourseIntroFragment.newInstance(courseId),
                TeacherIntroFragment.newInstance(courseId),
        };
        mViewPager.setAdapter(new CustomFragmentPagerAdapter(fragments, getSupportFragmentManager()));
        // Keeps tab strip and pager in step: a swipe selects the tab at that index, and a tab tap
        // moves the pager with animation.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // getTabAt returns null for a position with no tab; the resulting exception is
                    // caught and printed.
                    tablayoyt.getTabAt(position).select();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tablayoyt.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 分享拼团
     */
    private void shareCourse() {
        // Only shares when is_group is not "0" and the course has arrived. The buy button calls
        // this only for "1".
        if (!is_group.equals("0") && mCourseModel != null) {
            // The share text is name, hyphen, group price and 元, so course "A" at 99 shares
            // "A-99元"; the link carries this course id.
            ShareUtils.share(this, getString(com.pririren.tianyuweishi.R.string.app_name),
                    "示例课堂",
                    mCourseModel.getName() + "-" + mCourseModel.getGroup_price() + "元", null,
                    "https://course-app.example/index.php/api/Publics/classList?id=" + courseId, new PlatformActionListener() {

                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                            showToast("分享成功");
                            Bundle bundle = new Bundle();
                            bundle.putString("id", courseId);
                            bundle.putString("is_group", "2");
                            // Only a completed share moves on to confirm order, with is_group "2";
                            // error and cancel just show a toast and stay on this screen.
                            gotoActivity(ConfirmOrderActivity.class, false, bundle);//跳转到确认订单界面
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            showToast("分享出错");
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            showToast("取消分享");
                        }
                    });
        }
    }

    /**
     * 分享课程
     */
    private void shareSingleCourse() {
        // Shares the single price and never opens an order screen. Nothing is shared until the
        // course has arrived.
        if (mCourseModel == null)
            return;
        ShareUtils.share(this, getString(com.pririren.tianyuweishi.R.string.app_name),
                "示例课堂",
                mCourseModel.getName() + "-" + mCourseModel.getPrice() + "元", null,
                "https://course-app.example/index.php/api/Publics/classList?id=" + courseId, new PlatformActionListener() {

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        showToast("分享出错");
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        showToast("取消分享");
                    }
                });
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
        // Binds the annotated view fields and click handlers to this activity once super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnLeft)
    public void onBtnLeftClicked() {
        finish();
    }

    @OnClick(com.pririren.tianyuweishi.R.id.iv_search)
    public void onIvSearchClicked() {
        shareSingleCourse();//分享
    }

    @OnClick(com.pririren.tianyuweishi.R.id.ll_consult)
    public void onLlConsultClicked() {
        gotoActivity(MyKefuActivity.class);//跳转到联系客服界面
    }

    @OnClick(com.pririren.tianyuweishi.R.id.tv_buy)
    public void onTvBuyClicked() {
        // An already-bought course only gets a toast. Otherwise group buy ("1") must first share
        // successfully, while any other value, null included, goes straight to confirm order as a
        // single purchase.
        if (isBuy) {
            Toast.makeText(this, "您已购买该课程!", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", courseId);
            if ("1".equals(is_group)) {
                shareCourse();//团购先进入分享
            } else {
                bundle.putString("is_group", "0");
                gotoActivity(ConfirmOrderActivity.class, false, bundle);//跳转到确认订单界面 0 代表单独购买
            }
        }
    }


    @Override
    public void ongetBannerCourses(int result, String msg, CourseModel model) {
        // Only result 1 with a model is used: it stores the model, fills the texts and starts the
        // countdown. Anything else shows the server message.
        if (result == 1 && model != null) {
            mCourseModel = model;
            initText();
            startTimer();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onGet(int result, String msg, ConfirmDetailModel info) {
        // The presenter sends result 1 with null details when the order data is an array, and this
        // reads that as already bought. A details model or a failure leaves the buy state
        // unchanged.
        if (result == 1 && info == null) {
            isBuy = true;
            tvBuy.setText("已购买");
        }
    }
}
