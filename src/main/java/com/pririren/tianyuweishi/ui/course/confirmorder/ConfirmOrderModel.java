/*
 * A plain bean whose fields match the JSON keys of the confirm-order data. ConfirmDetailModel and
 * ConfirmOrderDetailsModel.DataBean both extend it, so any field added here appears in both. The
 * int flags default to 0 when a key is absent, which reads as no address and no agreement needed.
 */
package com.pririren.tianyuweishi.ui.course.confirmorder;

/**
 * The course details of an order being confirmed (the data of Order/confirmOrder, see
 * ConfirmOrderDetailsModel), copied from its DataBean by the presenters.
 * is_book 1 asks for a delivery address; protocol_type 1 asks for the agreement and buyer details.
 */
public class ConfirmOrderModel {
    private String id;
    private String name;
    private String class_name;
    /**
     * Prices are kept as strings, so they reach the screen exactly as the server sent them.
     */
    private String price;
    private String group_price;
    /**
     * 0 when the key is absent.
     */
    private int is_group;
    private int is_book;
    private int protocol_type;
    /**
     * The agreement text, read only when protocol_type is 1; otherwise it may be null.
     */
    private String agreement;

    public ConfirmOrderModel() {
    }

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

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public int getIs_group() {
        return is_group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }

    public int getIs_book() {
        return is_book;
    }

    public void setIs_book(int is_book) {
        this.is_book = is_book;
    }

    public int getProtocol_type() {
        return protocol_type;
    }

    public void setProtocol_type(int protocol_type) {
        this.protocol_type = protocol_type;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }
}
