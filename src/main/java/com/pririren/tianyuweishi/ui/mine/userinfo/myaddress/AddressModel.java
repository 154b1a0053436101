/*
 * Plain holder for one address with no logic; values are stored as received and never checked.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.myaddress;

/**
 * One address of the user, filled from the getAddressList reply by getList in MyAddressPresenter, and
 * handed to the order screen as JSON. address is the readable text; is_default is 1 for the default.
 */
public class AddressModel {

    private String id;
    private String uid;
    private String consignee;
    /**
     * mobile is text, so leading zeros and any separators are kept as received.
     */
    private String mobile;
    /**
     * address is one string; the separate region ids live only in AddressInfoModel.
     */
    private String address;
    /**
     * A primitive, so a reply without is_default leaves 0, which reads as not default.
     */
    private int is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
