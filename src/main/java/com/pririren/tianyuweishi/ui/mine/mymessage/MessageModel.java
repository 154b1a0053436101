/*
 * Plain holder for one message's title, body and time, with no logic of its own.
 */
package com.pririren.tianyuweishi.ui.mine.mymessage;

/**
 * One message of the user, filled from the getMessage reply by getList in MyMessagePresenter.
 * add_time is unix seconds.
 */
public class MessageModel {

    private String title;
    private String message;
    /**
     * Seconds, not milliseconds: multiply by 1000L before building a java.util.Date, e.g. 60
     * becomes 60000 ms.
     */
    private long add_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }
}
