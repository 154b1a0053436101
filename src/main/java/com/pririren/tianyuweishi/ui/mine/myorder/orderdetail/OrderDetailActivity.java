/*
 * Shows one order's details and lets the user jump to the ordered course. onFirstIn reads the
 * "order_id" extra and hands it to the presenter, and the reply comes back through getOrderInfo.
 * That callback stores the bean; on result 1 with a non-null bean it fills the price,
 * order-number, course and teacher views, and otherwise it toasts the message. The stored bean is
 * the only state the course-row click reads: it copies the course category into a CourseModel,
 * serializes it to JSON and opens CourseDetailActivity with it. Views and both click handlers are
 * wired by ButterKnife.bind in onCreate.
 */
package com.pririren.tianyuweishi.ui.mine.myorder.orderdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.course.CourseModel;
import com.pririren.tianyuweishi.ui.course.coursedetail.CourseDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.ImageLoader;

public class OrderDetailActivity extends MVPBaseActivity<OrderDetailContract.View, OrderDetailPresenter> implements OrderDetailContract.View {

    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_head1)
    RoundedImageView ivHead1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.ll_teacher1)
    LinearLayout llTeacher1;
    @BindView(R.id.iv_head2)
    RoundedImageView ivHead2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.ll_teacher2)
    LinearLayout llTeacher2;
    @BindView(R.id.iv_head3)
    RoundedImageView ivHead3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.ll_teacher3)
    LinearLayout llTeacher3;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_real_pay1)
    TextView tvRealPay1;
    @BindView(R.id.ll_course)
    View ll_course;

    /**
     * Order id taken from the launching intent; it is null when the extra is absent and is passed
     * to the presenter as it is.
     */
    String order_id ;
    /**
     * Last bean delivered to getOrderInfo; it is null until the reply arrives and null again after
     * a failed load, and onCorseViewClicked reads it.
     */
    private OrderDetailBean mOrderDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        order_id =getIntent().getStringExtra("order_id");
        tvTitle.setText("订单详情");
        // Starts the fetch; the views below keep their layout values until getOrderInfo is called
        // back with the result.
        mPresenter.getOrderInfo(order_id);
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
        // Fills the @BindView fields and attaches the @OnClick handlers; until this has run every
        // bound field is null.
        ButterKnife.bind(this);
    }

    /**
     * Only the back arrow is routed here, and it closes the page.
     */
    @OnClick({R.id.btnLeft})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getOrderInfo(int result, String msg, OrderDetailBean orderDetailBean) {
        // Stored before the result check, so a failed load, which the presenter reports with a
        // null bean, resets this to null and a later course tap shows the wait toast.
        this.mOrderDetailBean = orderDetailBean;
        if (result == 1&&orderDetailBean!=null){
            // total_price feeds three views (tvPrice, the labelled tvRealPay and tvRealPay1),
            // while tvTotalPrice shows goods_price and tvDiscountPrice the discount, all as
            // returned with no formatting.
            tvOrderNumber.setText("订单编号："+orderDetailBean.getOrder_sn());
            tvPrice.setText(orderDetailBean.getTotal_price());
            tvRealPay.setText("实付金额:"+orderDetailBean.getTotal_price());
            tvTotalPrice.setText(orderDetailBean.getGoods_price());
            tvDiscountPrice.setText(orderDetailBean.getDiscount());
            tvRealPay1.setText(orderDetailBean.getTotal_price());
            // Without a course category, the time and course name keep whatever text they already
            // had.
            if (orderDetailBean.getCourse_category()!=null){
                tvTime.setText(orderDetailBean.getCourse_category().getStart_time());
                tv_name.setText(orderDetailBean.getCourse_category().getName());
            }
            // One, two or three teachers fill that many rows in list order and hide the rest; more
            // than three fill the three rows with the first three.
            if (orderDetailBean.getTeacher()!=null&&orderDetailBean.getTeacher().size()!=0){
                if (orderDetailBean.getTeacher().size()==1){
                    llTeacher1.setVisibility(View.VISIBLE);
                    llTeacher2.setVisibility(View.GONE);
                    llTeacher3.setVisibility(View.GONE);
                    tvName1.setText(orderDetailBean.getTeacher().get(0).getTeacher_name());
                    ImageLoader.loadImage(getApplicationContext(), ivHead1, orderDetailBean.getTeacher().get(0).getTeacher_head());

                }else if (orderDetailBean.getTeacher().size()==2){
                    llTeacher1.setVisibility(View.VISIBLE);
                    llTeacher2.setVisibility(View.VISIBLE);
                    llTeacher3.setVisibility(View.GONE);
                    tvName1.setText(orderDetailBean.getTeacher().get(0).getTeacher_name());
                    ImageLoader.loadImage(getApplicationContext(), ivHead1, orderDetailBean.getTeacher().get(0).getTeacher_head());
                    tvName2.setText(orderDetailBean.getTeacher().get(1).getTeacher_name());
                    ImageLoader.loadImage(getApplicationContext(), ivHead2, orderDetailBean.getTeacher().get(1).getTeacher_head());

                }else if (orderDetailBean.getTeacher().size()>=3){
                    llTeacher1.setVisibility(View.VISIBLE);
                    llTeacher2.setVisibility(View.VISIBLE);
                    llTeacher3.setVisibility(View.VISIBLE);
                    tvName1.setText(orderDetailBean.getTeacher().get(0).getTeacher_name());
                    ImageLoader.loadImage(getApplicationContext(), ivHead1, orderDetailBean.getTeacher().get(0).getTeacher_head());
                    tvName2.setText(orderDetailBean.getTeacher().get(1).getTeacher_name());
                    ImageLoader.loadImage(getApplicationContext(), ivHead2, orderDetailBean.getTeacher().get(1).getTeacher_head());
                    tvName3.setText(orderDetailBean.getTeacher().get(2).getTeacher_name());
                    ImageLoader.loadImage(getApplicationContext(), ivHead3, orderDetailBean.getTeacher().get(2).getTeacher_head());

                }
            }else {
                // A null or empty teacher list hides all three rows.
                llTeacher1.setVisibility(View.GONE);
                llTeacher2.setVisibility(View.GONE);
                llTeacher3.setVisibility(View.GONE);
            }

        }else {
            // Covers result 0 and also result 1 with a null bean; the views are left unchanged.
            showToast(msg);
        }


    }

    @OnClick(R.id.ll_course)
    public void onCorseViewClicked() {
        // Open the course detail page for this order's course
        if (mOrderDetailBean!=null){
            Bundle b = new Bundle();
            // An order without a course category makes the tap do nothing, with no toast.
            if (mOrderDetailBean.getCourse_category()!= null) {
                CourseModel model = new CourseModel();
                OrderDetailBean.CourseCategoryBean cb = mOrderDetailBean.getCourse_category();
                // The course's id, not the order's own id, is sent as "courseId".
                b.putString("courseId", cb.getId());
                model.setId(cb.getId());
                model.setName(cb.getName());
                model.setPrice(cb.getPrice());
                model.setCountdown(cb.getCountdown());
                model.setStart_time(cb.getStart_time());
                model.setEnd_time(cb.getEnd_time());
                model.setBuy_number(Integer.valueOf(cb.getBuy_number()));
                // The receiving page gets both the id string and the whole model as a fastjson
                // string under "model".
                b.putString("model", JSON.toJSONString(model));
                gotoActivity(CourseDetailActivity.class, false, b);
            }
        }else {
            // Shown when the row is tapped before the order has loaded or after the load failed.
            showToast("请稍后...");
        }

    }

}
