/*
 * Plain holder for an order's carrier name, tracking number and trace entries, with no logic.
 */
package com.pririren.tianyuweishi.ui.mine.myorder.traceinfo;

import java.util.List;

/**
 * Shipment of an order, filled from the getExpress reply by getConvert in TraceInfoPresenter.
 * list holds the trace entries, newest first.
 */
public class TraceInfoModel {

    private String express_name;
    /**
     * Kept as a String, so leading zeros and letters in the number are preserved.
     */
    private String express_number;
    /**
     * Null until set; when present, index 0 is the newest entry.
     */
    private List<Tracebean> list;

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public List<Tracebean> getList() {
        return list;
    }

    public void setList(List<Tracebean> list) {
        this.list = list;
    }

    /**
     * One trace entry: its time and text.
     */
    public static class Tracebean {

        /**
         * ftime is text as received, not a parsed time.
         */
        private String ftime;
        private String context;

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
