/*
 * Gives the Order/confirmOrder reply a typed shape. data is declared as DataBean, which adds
 * nothing to ConfirmOrderModel, so the parsed fields can be used directly as a ConfirmOrderModel.
 */
package com.pririren.tianyuweishi.ui.course.confirmorder;

/**
 * The whole reply of Order/confirmOrder, parsed with Gson when its data is an object (an array
 * means the course is already bought). Only data is read.
 */
public class ConfirmOrderDetailsModel {
    /**
     * Null when the reply has no data key.
     */
    private DataBean data;

    public ConfirmOrderDetailsModel() {
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The "data" object of the reply: the course details the confirm screen shows.
     */
    public static class DataBean extends ConfirmOrderModel {
    }
}
