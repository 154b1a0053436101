/*
 * Screen for entering a shipping address, used both to add one and, when an "id" extra is present,
 * to edit one whose details the presenter loads. Name, phone and street come from text fields.
 * Province, city and district are chosen through three chained pickers that keep the chosen
 * objects in provinceBean, cityBean and districtBean. Each level needs the one above it, so a new
 * province clears city and district, and a new city clears district. On save the inputs are
 * checked in order and passed with the stored ids to the presenter, and its onAdd result closes
 * the screen on success.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.newaddress;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pririren.tianyuweishi.R;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.utilcode.KeyboardUtils;

public class NewAddressActivity extends MVPBaseActivity<NewAddressContract.View, NewAddressPresenter>
        implements NewAddressContract.View {

    //------返回
    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    //------返回文字
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;

    //------标题
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;

    //------搜索栏
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    //------编辑状态
    @BindView(R.id.btnEdit)
    Button btnEdit;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Province, city and district are TextViews that open pickers when clicked; their hints also
     * serve as the prompt shown when save finds them unset.
     */
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_district)
    TextView tvDistrict;


    @Override
    protected int getLayoutId() {
        return R.layout.new_address_layout;
    }

    /**
     * Reads the "id" extra once; an empty or missing id means a new address, otherwise the title
     * switches to edit mode and the stored address is fetched, arriving later in onGetInfo.
     */
    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            tvTitle.setText("修改地址");
            mPresenter.getAddressInfo(id);
        } else {
            tvTitle.setText("添加新地址");
        }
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

    /**
     * Result 1 means the save succeeded and closes the screen; the server message is toasted in
     * either case.
     */
    @Override
    public void onAdd(int result, String msg) {
        if (result == 1) {
            finish();
        }
        showToast(msg);
    }

    /**
     * Fills the form from a loaded address by matching its province, city and district ids against
     * the local region list, one level at a time, so each lookup searches only the children of the
     * previous match.
     */
    @Override
    public void onGetInfo(int result, String msg, AddressInfoModel data) {
        if (result == 1 && data != null) {
            etName.setText(data.getConsignee());
            etPhone.setText(data.getMobile());
            // Each level has its own try, so a failure such as no matching id leaving a field null
            // is printed and the later fields are still filled.
            try {
                List<Province> provinceList = Province.getProvinceList(getContext());
                for (int i = 0; i < provinceList.size(); i++) {
                    if (data.getProvince() == provinceList.get(i).getId()) {
                        provinceBean = provinceList.get(i);
                        break;
                    }
                }
                tvProvince.setText(provinceBean.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                List<Province.City> cityList = provinceBean.getLevel();
                for (int i = 0; i < cityList.size(); i++) {
                    if (data.getCity() == cityList.get(i).getId()) {
                        cityBean = cityList.get(i);
                        break;
                    }
                }
                tvCity.setText(cityBean.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                List<Province.City.District> disctrictList = cityBean.getLevel();
                for (int i = 0; i < disctrictList.size(); i++) {
                    if (data.getDistrict() == disctrictList.get(i).getId()) {
                        districtBean = disctrictList.get(i);
                        break;
                    }
                }
                tvDistrict.setText(districtBean.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            etAddress.setText(data.getAddress());
        } else {
            showToast(msg);
        }
    }

    /**
     * Binds the annotated views and click handlers after the base onCreate; every handler below
     * reads these fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(NewAddressActivity.this);
    }


    /**
     * Current region selection; null means not chosen yet, and save refuses to proceed while any
     * of the three is null.
     */
    private Province provinceBean;
    private Province.City cityBean;
    private Province.City.District districtBean;

    /**
     * Lists all provinces by name; the picker returns the chosen index, which maps back into
     * provinceList in the same order.
     */
    @OnClick(R.id.tv_province)
    public void onTvProvinceClicked() {
        KeyboardUtils.hideSoftInput(NewAddressActivity.this);
        List<Province> provinceList = Province.getProvinceList(getContext());
        List<String> provinceNames = new ArrayList<>();
        for (int i = 0; i < provinceList.size(); i++) {
            provinceNames.add(provinceList.get(i).getName());
        }
        OptionsPickerView pickerView = new OptionsPickerView.Builder(getContext(), (options1, option2, options3, v) -> {
            Province temp = provinceList.get(options1);
            // Only a different province resets the lower levels: reselecting id 3 while id 3 is
            // stored keeps the city, while switching to id 4 clears city and district because they
            // belonged to the old province.
            if (provinceBean == null || temp.getId() != provinceBean.getId()) {
                provinceBean = temp;
                tvCity.setText("");
                cityBean = null;
                tvDistrict.setText("");
                districtBean = null;
            }
            tvProvince.setText(provinceBean.getName());
        }).setTitleText("请选择省份")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .build();
        pickerView.setPicker(provinceNames);
        pickerView.show();
    }

    /**
     * Requires a province first, then offers that province's cities from getLevel.
     */
    @OnClick(R.id.tv_city)
    public void onTvCityClicked() {
        KeyboardUtils.hideSoftInput(NewAddressActivity.this);
        if (provinceBean == null) {
            showToast("请选择省份");
            return;
        }
        List<Province.City> cityList = provinceBean.getLevel();
        List<String> cityStr = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            cityStr.add(cityList.get(i).getName());
        }
        OptionsPickerView pickerView = new OptionsPickerView.Builder(getContext(), (options1, option2, options3, v) -> {
            Province.City temp = cityList.get(options1);
            // A null entry is replaced by a placeholder city with id 0 that carries the province's
            // name and no district list.
            if (temp != null) {
                // Changing the city clears the district, which belonged to the old city.
                if (cityBean == null || temp.getId() != cityBean.getId()) {
                    cityBean = temp;
                    tvDistrict.setText("");
                    districtBean = null;
                }
                tvCity.setText(cityBean.getName());
            } else {
                tvCity.setText(provinceBean.getName());
                cityBean = new Province.City();
                cityBean.setId(0);
                cityBean.setName(provinceBean.getName());
                cityBean.setLevel(null);
                districtBean = null;
            }
        }).setTitleText("请选择城市")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .build();
        pickerView.setPicker(cityStr);
        pickerView.show();
    }

    /**
     * Requires a city first and lists that city's districts.
     */
    @OnClick(R.id.tv_district)
    public void onTvDistrictClicked() {
        KeyboardUtils.hideSoftInput(NewAddressActivity.this);
        if (cityBean == null) {
            showToast("请选择城市");
            return;
        }
        List<Province.City.District> districtList = cityBean.getLevel();
        List<String> districtStr = new ArrayList<>();
        for (int i = 0; i < districtList.size(); i++) {
            districtStr.add(districtList.get(i).getName());
        }
        OptionsPickerView pickerView = new OptionsPickerView.Builder(getContext(), (options1, option2, options3, v) -> {
            districtBean = districtList.get(options1);
            // A null entry likewise becomes a placeholder district with id 0 named after the city.
            if (districtBean != null) {
                tvDistrict.setText(districtBean.getName());
            } else {
                districtBean = new Province.City.District();
                districtBean.setId(0);
                districtBean.setName(cityBean.getName());
            }
            tvDistrict.setText(districtBean.getName());
        }).setTitleText("请选择区县")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .build();
        pickerView.setPicker(districtStr);
        pickerView.show();
    }


    /**
     * Address id from the launching intent; null or empty in add mode, and passed through to save
     * so the presenter can tell adding from editing.
     */
    private String id;

    /**
     * Checks name, province, city, district, street and phone in that order and stops at the first
     * gap, toasting that view's hint as the prompt.
     */
    @OnClick(R.id.tv_save)
    public void onTvSaveClicked() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(etName.getHint().toString());
            return;
        }
        if (provinceBean == null) {
            showToast(tvProvince.getHint().toString());
            return;
        }
        int province = provinceBean.getId();
        if (cityBean == null) {
            showToast(tvCity.getHint().toString());
            return;
        }
        int city = cityBean.getId();
        if (districtBean == null) {
            showToast(tvDistrict.getHint().toString());
            return;
        }
        int district = districtBean.getId();
        String add = etAddress.getText().toString();
        if (TextUtils.isEmpty(add)) {
            showToast(etAddress.getHint().toString());
            return;
        }
        String mobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast(etPhone.getHint().toString());
            return;
        }
        // Region ids go out as strings, e.g. 5 + "" gives "5", and a placeholder level sends "0".
        mPresenter.saveAddress(name, province + "", city + "", district + "", add, mobile, id);
    }

    /**
     * The back arrow closes the screen without saving.
     */
    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onBtnLeftClicked() {
        finish();
    }
}
