/*
 * Shows a practice page for the category and mid passed in as arguments, with a banner, four entry
 * tiles and a list of menu sections that hold papers. The fragment asks the presenter for data,
 * and the presenter answers through the View callbacks, which either fill the list or open the
 * next screen. When the category is "ms", the four tiles get other labels and three of them open
 * MeetingOneActivity with a category code. The fields id and isKslx link a tap to the later
 * onGetPractice or onGetContinue reply, so the launch mode depends on what was tapped last.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.alibaba.fastjson.JSON;
import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.course.ToolBarCallBack;
import com.pririren.tianyuweishi.ui.meeting.MeetingOneActivity;
import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.IosAlertDialog;
import com.pririren.tianyuweishi.ui.practice.datareport.DataReportActivity;
import com.pririren.tianyuweishi.ui.practice.dopractice.DoPracticeActivity;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;
import com.pririren.tianyuweishi.ui.practice.meeting_test.MeetingTestHubActivity;
import com.pririren.tianyuweishi.ui.practice.meeting_test.MeetingtestParsingModel;
import com.pririren.tianyuweishi.ui.practice.monikaoshi.MoNiKaoShiActivity;
import com.pririren.tianyuweishi.ui.practice.yearlyrealexam.YearlyRealExamActivity;
import com.ruffian.library.widget.RImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.mvp.MVPBaseFragment;
import lnkj.lnlibrary.util.utilcode.ConvertUtils;
import lnkj.lnlibrary.util.utilcode.LogUtils;
import lnkj.lnlibrary.util.utilcode.SPUtils;
import lnkj.lnlibrary.util.utilcode.ScreenUtils;
import lnkj.lnlibrary.widget.banner.CustomBanner;

/*
题库列表页
 */
public class PracticeListFragment extends MVPBaseFragment<PracticeListContract.View, PracticeListPresenter> implements PracticeListContract.View {

    /**
     * Category codes sent in the "category" extra to MeetingOneActivity when the category is "ms";
     * CATEGORY_HUSHITIKU is also sent as mtype to DataReportActivity.
     */
    public static final int CATEGORY_HUKAO = 1;
    public static final int CATEGORY_MEETING_TEST = 2;
    public static final int CATEGORY_HUZI = 3;
    public static final int CATEGORY_HUSHITIKU = 4;

    @BindView(R.id.banner)
    CustomBanner banner;
    @BindView(R.id.ll_kslx)
    LinearLayout llKslx;
    @BindView(R.id.ll_lnzt)
    LinearLayout llLnzt;
    @BindView(R.id.ll_mnks)
    LinearLayout llMnks;
    @BindView(R.id.ll_yhbg)
    LinearLayout llYhbg;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null after
     * that.
     */
    Unbinder unbinder;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    @BindView(R.id.four)
    TextView four;


    ToolBarCallBack callBack;

    public void setCallBack(ToolBarCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Read from the arguments in onFirstIn and passed on unchanged to presenter requests and
     * launched screens.
     */
    private int mid = 0;
    private String category="";

    private PraticeListAdapter adapter;

    private int cate = 0;

    private int page = 1;
    /**
     * Page numbers for the paper and continue requests; they start at 1 and nothing in this class
     * changes them.
     */
    private int page1 = 1;
    private int pageContinue = 1;

    private String shareName = "";

    private List<ExamModel> datas = new ArrayList<>();

    private boolean isKslx = false;

    /**
     * Only ever set to true, in onGetIsVip; until that reply arrives, the past-papers tile treats
     * the user as a non-member.
     */
    private boolean isVip = false;


    /**
     * Id of the paper tapped last, kept as text so the later reply callbacks can pass it on.
     */
    private String id = "";

    /**
     * Every menu section received so far; load-more only asks again while this is empty.
     */
    private List<SecondMenuEntity> menulist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.pratice_list_layout;
    }

    /**
     * Packs the three values into the arguments bundle that onFirstIn reads back.
     */
    public static PracticeListFragment newInstance(int mid,String category,String shareName) {
        Bundle args = new Bundle();
        PracticeListFragment fragment = new PracticeListFragment();
        args.putInt("mid", mid);
        args.putString("category",category);
        args.putString("shareName", shareName);
        fragment.setArguments(args);
        return fragment;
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
    protected void onFirstIn(Bundle savedInstanceState) {
        // The membership request goes out first, and its reply comes back later through
        // onGetIsVip.
        mPresenter.getIsVip();
        mid = getArguments().getInt("mid");
        category=getArguments().getString("category");
        shareName = getArguments().getString("shareName");

        // For "ms" the four tiles get other labels, and their click handlers branch on the same
        // value.
        if(category.equals("ms")){
            one.setText("专项练习");
            two.setText("历年真题");
            three.setText("素材积累");
            four.setText("面试宝典");
        }

        // First menu load; the reply lands in onGetSecondMenu.
        mPresenter.getSecondMenu(category,mid);

    }

    @Override
    protected void initView_Bindings() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//上拉加载
                // Once any section has arrived, load-more fetches nothing and only ends its
                // spinner after 1000 ms.
                if (menulist.size()==0) {
                    mPresenter.getSecondMenu(category,mid);
                }else {
                    refreshlayout.finishLoadmore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                // Each refresh fetches the menu again, and onGetSecondMenu appends the result to
                // menulist.
                mPresenter.getSecondMenu(category,mid);
            }
        });

        mPresenter.getBannerList();
        ViewGroup.LayoutParams lp = banner.getLayoutParams();

        //按345:148的比例计算banner高度
        lp.height = (int) ((ScreenUtils.getScreenWidth() - (ConvertUtils.dp2px(50))) / (double) 345 * 148);

        // The height set above takes 50 dp of margin off the screen width and then scales it; on a
        // 1080 px screen where 50 dp is 150 px, (1080 - 150) / 345 * 148 is about 398.96, which
        // the cast cuts to 398 px.
        banner.setLayoutParams(lp);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the root view; onDestroyView calls unbind
        // on the Unbinder kept here.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onShowList(int resultCode, String resultMsg, List<ExamModel> data, int mtype) {

    }

    @Override
    public void onGetPractice(int resultCode, String resultMsg, List<QuestionModel> data) {
        // A good reply starts DoPracticeActivity with the questions in one of three modes; the
        // last argument is false here, while onGetContinue passes true.
        if (resultCode == 1) {

            // isKslx is set in onLlKslxClicked and cleared by a tap on a paper, and selects the
            // "kslx" mode. The random set is no paper of the list, so it gets no id; a paper gets
            // id, the one last tapped in the list.
            if (isKslx) {
                DoPracticeActivity.startTest(getActivity(), data, "kslx", shareName, "", false);
            } else {
                if ("ms".equals(category)) {
                    DoPracticeActivity.startTest(getActivity(), data, "ms", shareName, id, false);
                } else {
                    DoPracticeActivity.startTest(getActivity(), data, "", shareName, id, false);
                }
            }

        } else {
            showToast(resultMsg);
        }
    }

    @Override
    public void ongetExamPracticeInfo(int resultCode, String resultMsg, BaoMingInfo data) {
        // Reply to the mock-exam tile; the info goes to MoNiKaoShiActivity as a JSON string,
        // together with the category and mid.
        if (resultCode == 1 && data != null) {
            Bundle ex = new Bundle();
            ex.putString("type", category);
            ex.putInt("mid", mid);
            ex.putString("data", JSON.toJSONString(data));
            gotoActivity(MoNiKaoShiActivity.class, false, ex);
        } else {
            showToast(resultMsg);
        }
    }

    @Override
    public void onGetContinue(int resultCode, String resultMsg, List<QuestionModel> data) {

        // Answers getExamContinue, which is sent when a tapped paper has exam_log 1; an empty list
        // shows the message, as a failed reply does.
        if (resultCode == 1 && data.size() > 0) {

            if ("ms".equals(category)) {
                DoPracticeActivity.startTest(getActivity(), data, "ms"
                        , shareName, id, true);
            } else {
                DoPracticeActivity.startTest(getActivity(), data, ""
                        , shareName, id, true);
            }

        } else {
            showToast(resultMsg);
        }

    }

    @Override
    public void onGetIsVip(int resultCode, String resultMsg, VipModel data) {
        if (resultCode == 1 && data != null) {
            // The raw flag goes into App.isVip, while the local field turns true only when the
            // flag is 1.
            App.isVip = data.getIsvip();
            if (data.getIsvip() == 1) {
                isVip = true;
            }
        }
    }

    @Override
    public void onGetSecondMenu(int resultCode, String resultMsg, List<SecondMenuEntity> data) {
        // The refresh and load-more are finished before the result checks, so the spinners also
        // stop on failure or an empty list.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        // After a failure or an empty list, menulist and the shown list stay as they were.
        if (resultCode != 1||data.size()==0){
            return;
        }

        // Sections pile up across refreshes, but the adapter below gets only the list from this
        // reply.
        menulist.addAll(data);

        layoutEmpty.setVisibility(View.GONE);

        //处理adapter

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Each good reply builds a new layout manager and adapter, which replace the old list.
        rvList.setLayoutManager(manager);
        adapter = new PraticeListAdapter(App.getInstance(), data);

        rvList.setAdapter(adapter);
        adapter.setOnItemClick(new PraticeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int section, int position) {
                // section picks the entry in this reply's list, and position picks the paper
                // inside its pagers list; for example, (1, 0) is the first paper of the second
                // section.
                SecondMenuEntity e=data.get(section);
                SecondMenuPaperEntity t= e.getPagers().get(position);
                id = t.getId()+"";
                isKslx = false;

                // exam_log 1 resumes an attempt through getExamContinue; any other value starts
                // one through getAnswerList.
                if (t.getExam_log() == 1) {//有未完成的考试,继续考试
                    mPresenter.getExamContinue(id, pageContinue);
                } else {//没有继续考试
                    mPresenter.getAnswerList(id, page1);
                }

            }
        });
    }


    @OnClick(R.id.ll_kslx)
    public void onLlKslxClicked() {

        if ("ms".equals(category)) {
            Intent intent = new Intent();
            intent.setClass(App.getInstance(), MeetingOneActivity.class);
            intent.putExtra("mid", mid);
            intent.putExtra("category", PracticeListFragment.CATEGORY_HUKAO);
            startActivity(intent);
        } else {
            // The reply comes back in onGetPractice, which reads this flag.
            isKslx = true;
            mPresenter.getPractice(category, mid);
        }

    }

    @OnClick(R.id.ll_lnzt)
    public void onLlLnztClicked() {
        Bundle ex = new Bundle();
        ex.putString("category", category);
        ex.putInt("mid", mid);
        // mtype 2 marks past papers for YearlyRealExamActivity.
        ex.putInt("mtype", 2);//历年真题
        ex.putString("shareName", shareName);
        if ("ms".equals(category)) {
            gotoActivity(YearlyRealExamActivity.class, false, ex);
        } else {
            // Outside "ms", past papers need membership; otherwise a dialog offers PayVipActivity,
            // and its cancel button only closes it.
            if (isVip) {
                gotoActivity(YearlyRealExamActivity.class, false, ex);
            } else {
                new IosAlertDialog(getActivity()).builder().
                        setTitle("提示")
                        .setMsg("历年真题为会员专享，29元享一年VIP")
                        .setPositiveButton("去充值", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                gotoActivity(PayVipActivity.class);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            }
        }

    }

    @OnClick(R.id.ll_mnks)
    public void onLlMnksClicked() {


        if ("ms".equals(category)) {
            Intent intent = new Intent();
            intent.setClass(App.getInstance(), MeetingOneActivity.class);
            intent.putExtra("mid", mid);
            intent.putExtra("category", PracticeListFragment.CATEGORY_HUZI);
            startActivity(intent);
        } else {
            // The reply arrives in ongetExamPracticeInfo.
            mPresenter.getExamPracticeInfo(category, mid);
        }
    }

    @OnClick(R.id.ll_yhbg)
    public void onLlYhbgClicked() {

        if ("ms".equals(category)) {
            Intent intent = new Intent();
            intent.setClass(App.getInstance(), MeetingOneActivity.class);
            intent.putExtra("mid", mid);
            intent.putExtra("category", PracticeListFragment.CATEGORY_HUSHITIKU);
            startActivity(intent);
        } else {

            Bundle ex1 = new Bundle();
            ex1.putString("category", category);
            ex1.putInt("mid", mid);
            ex1.putInt("mtype", CATEGORY_HUSHITIKU);//护士题库
            gotoActivity(DataReportActivity.class, false, ex1);
        }

    }

    @Override
    public void onMsExamList(int resultCode, String resultMsg, List<ExamModel> data, int mtype) {

    }

    @Override
    public void onGetPractice2(int resultCode, String resultMsg, List<MeetingtestParsingModel> data) {
        // Passes the reply to MeetingTestHubActivity without checking resultCode.
        MeetingTestHubActivity.start(getActivity(), data);
    }

    @Override
    public void onGetBanner(int resultCode, String resultMsg, List<BannerModel> data) {

        try{
            List<String> images=new ArrayList<>();

            // A good reply is cached under "banners", so a later failed call can still show the
            // last list.
            if (resultCode == 1 && data != null) {
                for (int i = 0; i < data.size(); i++) {
                    images.add(data.get(i).getPath());
                }
                SPUtils.getInstance().put("banners", JSON.toJSONString(data));
            } else {
                LogUtils.d("获取banner失败,加载banner缓存");
                String banners = SPUtils.getInstance().getString("banners", "");
                data = JSON.parseArray(banners, BannerModel.class);
                // When parsing gives null, no paths are added and the banner starts with an empty
                // list.
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        // Cached paths are the ones the server returned, so they load as fresh
                        // paths do.
                        images.add(data.get(i).getPath());
                    }
                }
            }

            // Banner taps do nothing; each slide loads its path string with the library loader
            // into an RImageView with corner 15 and advances every 3000 ms.
            banner.setImages(images).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            }).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    lnkj.lnlibrary.util.ImageLoader.loadImage(getContext(), imageView, (String) path);
                }

                @Override
                public ImageView createImageView(Context context) {
                    super.createImageView(context);
                    RImageView imageView = new RImageView(getContext());
                    //设置圆角
                    imageView.getHelper().setCorner(15);
                    return imageView;
                }
            }).setDelayTime(3000)
                    .isAutoPlay(true)
                    .start();
        }catch (Exception e){
            // Any error while building the banner is only printed; the fragment goes on.
            e.printStackTrace();
        }
    }
}
