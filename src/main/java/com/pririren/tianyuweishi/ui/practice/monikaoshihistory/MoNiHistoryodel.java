/*
 * Holds an id and a display name as plain Strings per history entry; both are null until set, and
 * nothing here checks them.
 */
package com.pririren.tianyuweishi.ui.practice.monikaoshihistory;

/**
 * One mock exam the user took, from getExamPracticeList (getList). id opens its analysis.
 */
public class MoNiHistoryodel {

    private String id;
    private String name;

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
}
