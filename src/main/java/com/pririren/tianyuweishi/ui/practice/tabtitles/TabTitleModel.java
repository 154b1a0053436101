/*
 * Maps the reply's data object onto four section lists, one field per section code. The field
 * names must equal the reply keys, since no @SerializedName renames them. A section absent from
 * the reply leaves its list null, so each getter's result needs a null check before it is handed
 * to a grid adapter.
 */
package com.pririren.tianyuweishi.ui.practice.tabtitles;

import java.util.List;

/**
 * The whole usermenuList reply, parsed with Gson in TabChoseActivity. data holds every
 * selectable entry of the four sections; is_hide 0 means the entry is offered.
 */
public class TabTitleModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ItemEntity> hz;
        private List<ItemEntity> ms;
        private List<ItemEntity> hs;
        private List<ItemEntity> zsb;

        public List<ItemEntity> getHz() {
            return hz;
        }

        public void setHz(List<ItemEntity> hz) {
            this.hz = hz;
        }

        public List<ItemEntity> getMs() {
            return ms;
        }

        public void setMs(List<ItemEntity> ms) {
            this.ms = ms;
        }

        public List<ItemEntity> getHs() {
            return hs;
        }

        public void setHs(List<ItemEntity> hs) {
            this.hs = hs;
        }

        public List<ItemEntity> getZsb() {
            return zsb;
        }

        public void setZsb(List<ItemEntity> zsb) {
            this.zsb = zsb;
        }
    }
}
