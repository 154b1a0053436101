/*
 * Plain holder for one order's detail, nesting the ordered course as CourseCategoryBean and
 * listing its teachers. No value is computed or checked here, so each field holds exactly what was
 * set.
 */
package com.pririren.tianyuweishi.ui.mine.myorder.orderdetail;

import com.pririren.tianyuweishi.ui.course.CourseModel;

import java.util.List;

/**
 * One order with its course, filled from the getOrderInfo reply by getConvert in
 * OrderDetailPresenter. The teachers have the same shape as a course's teachers.
 */
public class OrderDetailBean {

    private String id;
    private String order_sn;
    /**
     * total_price, goods_price and discount are all text, and nothing here ties the three
     * together. Parse each as a decimal before arithmetic, e.g. new BigDecimal("100.00").
     */
    private String total_price;
    private String goods_price;
    private String discount;
    /**
     * Null until set, so check it before reaching into the course's fields.
     */
    private CourseCategoryBean course_category;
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

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public CourseCategoryBean getCourse_category() {
        return course_category;
    }

    public void setCourse_category(CourseCategoryBean course_category) {
        this.course_category = course_category;
    }

    public List<CourseModel.TeacherBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<CourseModel.TeacherBean> teacher) {
        this.teacher = teacher;
    }

    /**
     * The ordered course. countdown is in seconds; buy_number holds an integer as text.
     */
    public static class CourseCategoryBean {

        private String id;
        private String name;
        /**
         * price is text too, so parse it before comparing it with the order's prices.
         */
        private String price;
        /**
         * A long, so a missing key reads as 0. To display it, split the seconds: 3661 gives 3661 /
         * 3600 = 1 h, (3661 % 3600) / 60 = 1 min and 3661 % 60 = 1 s.
         */
        private long countdown;
        /**
         * start_time and end_time are text, not parsed dates.
         */
        private String start_time;
        private String end_time;
        /**
         * Integer.parseInt on this throws NumberFormatException when the value is null or not a
         * number, so guard the conversion.
         */
        private String buy_number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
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

        public String getBuy_number() {
            return buy_number;
        }

        public void setBuy_number(String buy_number) {
            this.buy_number = buy_number;
        }
    }
}
