/*
 * Holds one chapter of the subject menu as plain fields with getters and setters and no logic.
 * SecondMenuModel.DataBean carries a list of these, and each chapter carries its own papers in
 * pagers, so the reply reads as chapters that contain papers. Every value stays a String as it
 * arrives, ids and timestamps included, so callers compare or parse them themselves.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import java.util.List;

/**
 * One chapter of the subject menu (uptoplist) with its papers.
 */
public class SecondMenuEntity {

    private String id;
    private String name;
    /**
     * Kept as a String here, while ItemEntity holds par_id as an int, so values from the two
     * classes cannot be compared without a conversion.
     */
    private String par_id;
    private String describe;
    private String status;
    private String create_time;
    private String update_time;
    private List<SecondMenuPaperEntity> pagers;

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

    public String getPar_id() {
        return par_id;
    }

    public void setPar_id(String par_id) {
        this.par_id = par_id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<SecondMenuPaperEntity> getPagers() {
        return pagers;
    }

    public void setPagers(List<SecondMenuPaperEntity> pagers) {
        this.pagers = pagers;
    }
}
