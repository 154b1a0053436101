/*
 * A single-field bean. pay_param stays null if the reply has no such key, and its format depends
 * on the pay_type of the request.
 */
package com.pririren.tianyuweishi.ui.course.confirmorder;

/**
 * The reply of Order/confirmPay: pay_param is the Alipay order string or the WeChat pay JSON.
 */
public class PayResultModel {
    private String pay_param;

    public PayResultModel() {
    }

    public String getPay_param() {
        return pay_param;
    }

    public void setPay_param(String pay_param) {
        this.pay_param = pay_param;
    }
}
