/*
 * CourseFragment implements this interface and passes itself to both course lists.
 */
package com.pririren.tianyuweishi.ui.course;

/**
 * Lets a scrolling list hide or show its host's top bar.
 */
public interface ToolBarCallBack {
    void hide();

    void show();
}
