/*
 * Plain holder for one order row with no logic; values are stored as received and never checked.
 */
package com.pririren.tianyuweishi.ui.mine.myorder;

import com.pririren.tianyuweishi.ui.course.CourseModel;

import java.util.List;

/**
 * One order of the user, filled from the getOrderList reply by getList in MyOrderPresenter.
 * order_status: 1 已确认未支付, 2 已支付待发货, 3 已发货, 4 已完成; logistics 1 shows the logistics link.
 * The teachers have the same shape as a course's teachers.
 */
public class MyOrderModel {

    /**
     * id and order_sn are separate strings; neither is derived from the other here.
     */
    private String id;
    private String order_sn;
    private String name;
    /**
     * The price is text, so parse it as a decimal before comparing or summing, e.g. new
     * BigDecimal("99.00").
     */
    private String total_price;
    /**
     * order_status and logistics are primitives, so a reply without them leaves 0, which matches
     * none of the listed statuses and is not 1 for logistics.
     */
    private int order_status;
    private int logistics;
    /**
     * start_time and end_time are text, not parsed dates.
     */
    private String start_time;
    private String end_time;
    /**
     * Null until set, so check it before iterating.
     */
    private List<CourseModel.TeacherBean> teacher;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getLogistics() {
        return logistics;
    }

    public void setLogistics(int logistics) {
        this.logistics = logistics;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<CourseModel.TeacherBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<CourseModel.TeacherBean> teacher) {
        this.teacher = teacher;
    }
}
