/*
 * Wraps the single pay_param string; it is null until set, and this class neither parses nor
 * checks it.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

/**
 * The pay parameters of a VIP order, from vipPay (getConvert).
 */
public class PayVipModel {

    private String pay_param;

    public String getPay_param() {
        return pay_param;
    }

    public void setPay_param(String pay_param) {
        this.pay_param = pay_param;
    }
}
