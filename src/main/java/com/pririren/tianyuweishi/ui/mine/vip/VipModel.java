/*
 * Plain bean for the VIP reply, with one getter and setter per field. isvip is a primitive, so an
 * instance whose isvip is never set holds 0, which matches neither documented value. The two time
 * strings stay null until they are set.
 */
package com.pririren.tianyuweishi.ui.mine.vip;

/**
 * VIP state of the user, filled from the isvip reply by getConvert. isvip is 1 for VIP and 2 for the
 * temporary VIP after a share; start_time and end_time are display texts.
 */
public class VipModel {

    private int isvip;
    private String start_time;
    private String end_time;

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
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
}
