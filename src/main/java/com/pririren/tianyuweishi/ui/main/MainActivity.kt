/*
 * Main screen with four pages in a ViewPager and a row of four NativeTabButton views that mirrors
 * the current page. loadViewLayout builds the buttons first, then the fragments and pager, then
 * shows page 0. initFragment and setFragmentShow both dereference mTabButtons with !!, so initTab
 * must run before either of them. On start it asks for storage and phone permissions before
 * checking for an update, and on every resume it sends the user to login if there is no token.
 */
package com.pririren.tianyuweishi.ui.main

import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.text.TextUtils
import com.pririren.tianyuweishi.App
import com.pririren.tianyuweishi.R
import com.pririren.tianyuweishi.ui.account.login.LoginActivity
import com.pririren.tianyuweishi.ui.course.CourseFragment
import com.pririren.tianyuweishi.ui.discover.RealDiscoverFragment
import com.pririren.tianyuweishi.ui.mine.MineFragment
import com.pririren.tianyuweishi.ui.practice.PracticeFragment
import lnkj.lnlibrary.base.BaseActivity
import lnkj.lnlibrary.util.PgyUpdateUtil
import lnkj.lnlibrary.util.utilcode.PermissionUtils
import lnkj.lnlibrary.widget.CustomFragmentPagerAdapter
import lnkj.lnlibrary.widget.NativeTabButton
import lnkj.lnlibrary.widget.ScrollViewPager

class MainActivity : BaseActivity() {

    /**
     * These five arrays are indexed by tab position. Entry i styles button tab<i>, which also
     * matches fragment i in initFragment.
     */
    private val title = intArrayOf(R.string.main_tab1, R.string.main_tab0, R.string.main_tab2, R.string.main_tab3)
    private val checkImage = intArrayOf(
        R.mipmap.tabbar_icon_lx_sel,
        R.mipmap.tabbar_icon_class,
        R.mipmap.tabbar_icon_fx_sel,
        R.mipmap.tabbar_icon_me_sel
    )
    private val unCheckImage = intArrayOf(
        R.mipmap.tabbar_icon_lx_nor, R.mipmap.tabbar_icon_class_1, R.mipmap.tabbar_icon_fx_nor,
        R.mipmap.tabbar_icon_me_nor
    )
    private val checkTextColor = intArrayOf(
        R.color.color_select,
        R.color.color_select, R.color.color_select, R.color.color_select
    )
    private val uncheckTextColor =
        intArrayOf(
            R.color.color_unselect, R.color.color_unselect,
            R.color.color_unselect, R.color.color_unselect
        )
    /**
     * Null until initTab runs, and later methods assume it is already set.
     */
    private var mTabButtons: Array<NativeTabButton>? = null
    private var mFragments: Array<Fragment>? = null
    private var adapter: CustomFragmentPagerAdapter? = null

    override fun loadViewLayout() {
        setContentView(R.layout.activity_main)
        initTab()
        initFragment()
        setFragmentShow(0)
    }

    override fun processLogic() {
        // When both groups are granted, the update check runs at once. Otherwise it runs only from
        // onGranted after the request.
        if (PermissionUtils.isGranted("android.permission-group.STORAGE", "android.permission-group.PHONE")) {
            // 如果开启了某个权限，就不走下面的代码啦
            checkUpdate()
        } else {
            PermissionUtils.permission("android.permission-group.STORAGE", "android.permission-group.PHONE")
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>?) {
                        checkUpdate()
                    }

                    override fun onDenied(
                        permissionsDeniedForever: MutableList<String>?,
                        permissionsDenied: MutableList<String>?
                    ) {
                        // After a denial the screen only shows a toast, and no update check is
                        // made.
                        showToast("为保证正常使用,请授权本应用获取相关权限")
                    }
                }).request()
        }
    }

    private fun checkUpdate() {
        PgyUpdateUtil.checkUpdate()
    }

    override fun onResume() {
        super.onResume()

        // Running on every resume means the login redirect also fires when the user comes back to
        // this screen after the token was cleared.
        checkUserInfo()
    }

    private fun checkUserInfo() {
        if (TextUtils.isEmpty(App.getToken())) {
            gotoActivity(LoginActivity::class.java, true)
            showToast("请登录")

        }
    }

    fun initTab() {
        // The order of lookups fixes each button's index from 0 to 3.
        mTabButtons = arrayOf<NativeTabButton>(findViewById(R.id.tab0), findViewById(R.id.tab1), findViewById(R.id.tab2), findViewById(R.id.tab3))
        for (i in mTabButtons!!.indices) {
            mTabButtons!![i].setTitle(getString(title[i]))
            mTabButtons!![i].setIndex(i)
            mTabButtons!![i].setSelectedImage(ContextCompat.getDrawable(context, checkImage[i]))
            mTabButtons!![i].setUnselectedImage(ContextCompat.getDrawable(context, unCheckImage[i]))
            mTabButtons!![i].setmSelectedColorRes(checkTextColor[i])
            mTabButtons!![i].setmUnselectedColorRes(uncheckTextColor[i])
        }
    }

    fun initFragment() {
        mFragments = arrayOf<Fragment>(
            PracticeFragment(), CourseFragment(),
            RealDiscoverFragment(), MineFragment()
        )
        adapter = CustomFragmentPagerAdapter(mFragments, supportFragmentManager)

        // The same sp_main view is looked up twice, once as ScrollViewPager and once as ViewPager.
        findViewById<ScrollViewPager>(R.id.sp_main).adapter = adapter
        findViewById<ViewPager>(R.id.sp_main).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                // Every button is cleared and then only the selected one is lit, so swiping keeps
                // the highlight in step with the page.
                override fun onPageSelected(position: Int) {
                    for (tabButton in mTabButtons!!) {
                        tabButton.setSelectedButton(false)
                    }
                    mTabButtons!![position].setSelectedButton(true)
                }
            })
        // With four pages, a limit of 4 keeps every fragment attached rather than rebuilding it
        // when the user swipes away.
        findViewById<ScrollViewPager>(R.id.sp_main).offscreenPageLimit = 4
    }

    fun setFragmentShow(index: Int) {
        // Setting the current item does not fire onPageSelected when the index is already current,
        // so the buttons are updated here directly as well.
        findViewById<ScrollViewPager>(R.id.sp_main).setCurrentItem(index, false)
        for (tabButton in mTabButtons!!) {
            tabButton.setSelectedButton(false)
        }
        mTabButtons!![index].setSelectedButton(true)
    }

    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    private var lastTime: Long = 0

    override fun onBackPressed() {
        // Take a press at time t. A second press at t+2000 is within 3000 ms and exits. A press at
        // t+4000 shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastTime > 3000) {
            showToast("再按一次退出")
            lastTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

}
