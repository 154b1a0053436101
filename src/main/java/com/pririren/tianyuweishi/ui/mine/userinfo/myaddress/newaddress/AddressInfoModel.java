/*
 * Extends AddressModel with three region ids, so it can stand in wherever an AddressModel is
 * expected.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.newaddress;

import com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.AddressModel;

/**
 * One address with its region ids, filled by getConvert from the getAddressInfo and
 * getDefaultAddress replies. province, city and district are the ids of the local Province list.
 */
public class AddressInfoModel extends AddressModel {

    /**
     * Primitives, so a reply without these keys leaves 0 in each.
     */
    private int province;
    private int city;
    private int district;

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }
}
