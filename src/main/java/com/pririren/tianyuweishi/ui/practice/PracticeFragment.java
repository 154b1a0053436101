/*
 * Shows the practice screen as swipeable category tabs, one PracticeListFragment per category
 * returned by the server. onFirstIn asks the presenter for the category list and the VIP flag, and
 * onShowList rebuilds the tabs and pages from the result. A broadcast receiver registered while
 * the layout is being obtained triggers the same reload when it receives an "ok" message. The
 * top-right button opens a full-screen popup that links to history, wrong answers and collections,
 * and the add button sends the current categories as JSON to TabChoseActivity.
 */
package com.pririren.tianyuweishi.ui.practice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.mine.mywrong.MyWrongActivity;
import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.mycollect.MyCollectActivity;
import com.pririren.tianyuweishi.ui.practice.myhistory.MyHistoryActivity;
import com.pririren.tianyuweishi.ui.practice.practicelist.PracticeListFragment;
import com.pririren.tianyuweishi.ui.practice.tabtitles.PraticeModel;
import com.pririren.tianyuweishi.ui.practice.tabtitles.TabChoseActivity;
import com.pririren.tianyuweishi.ui.practice.tabtitles.TabtitlesModel;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.mvp.MVPBaseFragment;
import lnkj.lnlibrary.util.utilcode.ConvertUtils;
import lnkj.lnlibrary.util.utilcode.LogUtils;
import lnkj.lnlibrary.util.utilcode.ScreenUtils;
import lnkj.lnlibrary.widget.FragmentAdapter;

/**
 * 描述：练习模块
 */
public class PracticeFragment extends MVPBaseFragment<PracticeContract.View, PracticePresenter> implements PracticeContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.pratice_add)
    ImageView iv_add;
    @BindView(R.id.mTabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * The three lists are cleared and refilled together in onShowList, so index i of each list
     * refers to the same category.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TabtitlesModel> titleList = new ArrayList<>();
    /**
     * Holds the same TabtitlesModel objects as titleList, and is the list that gets serialized and
     * sent to TabChoseActivity.
     */
    private List<TabtitlesModel> sendtitleList = new ArrayList<>();
    private IntentFilter intentFilter;
    private MyBroad myBroad;
    Unbinder unbinder;
    private PopupWindow pop;
    @Override
    protected int getLayoutId() {
        // The receiver is registered here, while the base class is asking for the layout, and
        // onDestroy unregisters it so the activity stops delivering broadcasts to this fragment.
        intentFilter = new IntentFilter();
        intentFilter.addAction("android");
        myBroad = new MyBroad();
        getActivity().registerReceiver(myBroad, intentFilter);
        return R.layout.pratice_main_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(myBroad);
    }

    @Override
    protected void initView_Bindings() {

    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {


        // Both requests answer asynchronously through onShowList and onGetIsVip, so the tabs
        // appear only after the category response arrives.
        mPresenter.getPraticeList(UserInfoModel.getUser().getId());  //获取顶部分类信息
        mPresenter.getIsVip();  //获取是否是vip

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), TabChoseActivity.class);
                // Sends whatever sendtitleList holds at the time of the click, which is an empty
                // JSON array if no category response has arrived yet.
                intent.putExtra("title", new Gson().toJson(sendtitleList));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onReady() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Makes the given layout taller than the screen by 50dp, converted to pixels. For a screen
     * height of 1920 px where 50dp converts to 150 px, the height becomes 2070. A null view is
     * ignored, and any failure while changing the layout params is only printed.
     */
    private void resizeView(LinearLayout ll_bgView) {
        if (ll_bgView == null) {
            return;
        }
        try {
            ViewGroup.LayoutParams lp = ll_bgView.getLayoutParams();
            lp.height = ScreenUtils.getScreenHeight() + ConvertUtils.dp2px(50);
            ll_bgView.setLayoutParams(lp);
            LogUtils.d(ll_bgView.getMeasuredHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPaused() {

    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The root view comes from the base class, and binding it here fills the @BindView fields
        // before any callback uses them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so the bound fields must not be used after the view
        // is destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_right)
    public void onViewClicked() {
        // A new popup is built on every click and replaces the previous reference in pop, so the
        // close button acts only on the most recent popup.
        pop=new PopupWindow(getContext());
        View view= LayoutInflater.from(getContext()).inflate(R.layout.pop_practice_layout,null,false);
        View tv_close=view.findViewById(R.id.tv_close);
        View ll_history=view.findViewById(R.id.ll_history);
        View ll_myfault=view.findViewById(R.id.ll_myfault);
        View ll_myCollect=view.findViewById(R.id.ll_myCollect);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(pop!=null&&pop.isShowing()){
                   pop.dismiss();
               }
            }
        });
        ll_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation rows open their screens without dismissing the popup. Only
                // tv_close or a touch outside it closes the popup.
                gotoActivity(MyHistoryActivity.class);
            }
        });
        ll_myfault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(MyWrongActivity.class);
            }
        });
        ll_myCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(MyCollectActivity.class);
            }
        });
        pop.setContentView(view);
        // With a null background and outside touches enabled, the popup covers the whole window
        // and is centred on the screen through iv_right's window.
        pop.setBackgroundDrawable(null);
        pop.setOutsideTouchable(true);
        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.showAtLocation(iv_right, Gravity.CENTER, 0, 0);
    }
    @Override
    public void onShowList(int result, String msg, List<PraticeModel> list) {
        // The lists are cleared first so that a reload after the broadcast replaces the tabs
        // instead of adding to them.
        titleList.clear();
        fragmentList.clear();
        sendtitleList.clear();
        // When loading fails the list is null, so list.size() throws and the exception is caught.
        // The lists then stay empty, and the ViewPager is still given an adapter with no pages.
        try {
            for (int i = 0; i < list.size(); i++) {
                TabtitlesModel entity = new TabtitlesModel();
                entity.setMenuname(list.get(i).getMenuname());
                entity.setId(list.get(i).getId());
                entity.setType(list.get(i).getType());
                titleList.add(entity);
                sendtitleList.add(entity);
                // Each page gets its category's mid, type and menu name. With three categories
                // from the server, this creates three tabs and three fragments in the same order.
                fragmentList.add(PracticeListFragment.newInstance(list.get(i).getMid(), list.get(i).getType(), list.get(i).getMenuname()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new adapter is set on each call, and it uses the child fragment manager because the
        // pages are nested inside this fragment.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList, titleList));
        mTabLayout.setupWithViewPager(mViewPager);
        // This listener and the page-change listener below are added on each call to onShowList,
        // so every reload registers another pair.
        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        /**
         * 翻页时同步选中对应的Tab
         */
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // getTabAt can return null when there is no tab at that position, and the
                    // empty catch ignores the exception that follows.
                    mTabLayout.getTabAt(position).select();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onGetIsVip(int result, String msg, VipModel vipModel) {
        // App.isVip changes only when the request succeeds and returns a model, so a failed check
        // keeps the previous value.
        if (result == 1) {
            if (vipModel != null) {
                App.isVip = vipModel.getIsvip();
            }
        }
    }
    public class MyBroad extends BroadcastReceiver {
        public MyBroad() {
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            // Tabs reload only when the broadcast's "message" extra equals "ok"; other messages, or
            // none, do nothing.
            if ("ok".equals(intent.getStringExtra("message"))) {
                // Reloads the categories for the current user, which leads back to onShowList and
                // rebuilds every tab and page.
                mPresenter.getPraticeList(UserInfoModel.getUser().getId());
            }
        }
    }
}
