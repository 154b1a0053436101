/*
 * Fragment that only inflates fragment_test. Its processLogic is empty, so it loads no data and
 * wires no views.
 */
package com.pririren.tianyuweishi.ui.main

import android.view.LayoutInflater
import android.view.View
import com.pririren.tianyuweishi.R
import lnkj.lnlibrary.base.BaseFragment

class TestFragment:BaseFragment(){
    override fun processLogic() {

    }

    override fun getLayout(inflater: LayoutInflater?): View {
        return inflater!!.inflate(R.layout.fragment_test,null)
    }
}
