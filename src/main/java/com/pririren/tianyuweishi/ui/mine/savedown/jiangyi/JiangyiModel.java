/*
 * Plain holder for one downloaded handout's lesson name; it has no other field and no logic.
 */
package com.pririren.tianyuweishi.ui.mine.savedown.jiangyi;

/**
 * One downloaded handout, filled from the getDownload reply by getList in JiangyiPresenter.
 */
public class JiangyiModel {

    private String schedule_name;

    public String getSchedule_name() {
        return schedule_name;
    }

    public void setSchedule_name(String schedule_name) {
        this.schedule_name = schedule_name;
    }
}
