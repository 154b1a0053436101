/*
 * Adds only mid to ItemEntity, so one list can hold these alongside plain entries, and mid is read
 * through this subtype.
 */
package com.pririren.tianyuweishi.ui.practice.tabtitles;

/**
 * One entry of the user's subject tabs from the toplist reply (getList in PracticePresenter).
 * mid is the id the subject page requests its papers with; the tab keeps id.
 */
public class PraticeModel extends ItemEntity {

    private int mid;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }
}
