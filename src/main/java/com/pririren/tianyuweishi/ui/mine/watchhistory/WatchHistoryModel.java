/*
 * Holds one page of watch history as plain beans. The outer object carries the total count and the
 * page's entries, and each InfoBean carries one lesson's ids, names, progress and its video and
 * word_url strings. Every value is a String, so any numeric use needs parsing first.
 */
package com.pririren.tianyuweishi.ui.mine.watchhistory;

import java.util.List;

/**
 * The watch history, filled from the getHistoryList reply by getConvert in WatchHistoryPresenter.
 * count is the total number of lessons; info holds one page of them.
 */
public class WatchHistoryModel {

    /**
     * A String, not a number, so it needs Integer.parseInt before any comparison with info.size().
     * For example, a count of "25" with 20 entries loaded leaves 5.
     */
    private String count;
    /**
     * Null until set, so callers should check it before iterating.
     */
    private List<InfoBean> info;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One watched lesson. watch is the progress in percent.
     */
    public static class InfoBean {

        private String schedule_id;
        private String course_category_name;
        private String teacher_name;
        /**
         * Progress as text: a value such as "40" must be parsed before it can drive a progress bar
         * or a comparison.
         */
        private String watch;
        private String emchat_id;
        private String video;
        private String word_url;

        public String getSchedule_id() {
            return schedule_id;
        }

        public void setSchedule_id(String schedule_id) {
            this.schedule_id = schedule_id;
        }

        public String getCourse_category_name() {
            return course_category_name;
        }

        public void setCourse_category_name(String course_category_name) {
            this.course_category_name = course_category_name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getWatch() {
            return watch;
        }

        public void setWatch(String watch) {
            this.watch = watch;
        }

        public String getEmchat_id() {
            return emchat_id;
        }

        public void setEmchat_id(String emchat_id) {
            this.emchat_id = emchat_id;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getWord_url() {
            return word_url;
        }

        public void setWord_url(String word_url) {
            this.word_url = word_url;
        }
    }
}
