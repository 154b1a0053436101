/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * The server's envelope {"status": .., "info": "..", "data": ..}. getInfo() is never null; getData() is the
 * data value as text (a JSON string unquoted, objects/arrays as JSON text, "" when absent); getConvert
 * returns null and getList an empty list when data does not have the asked shape.
 */
package lnkj.lnlibrary.helper.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseResult {
    private final int status;
    private final String info;
    private final Object data;

    ResponseResult(int status, String info, Object data) {
        this.status = status;
        this.info = info == null ? "" : info;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getData() {
        if (data == null) {
            return "";
        }
        if (data instanceof String) {
            return (String) data;
        }
        if (data instanceof JSONObject || data instanceof JSONArray) {
            return JSON.toJSONString(data);
        }
        return String.valueOf(data);
    }

    public <T> T getConvert(Class<T> clazz) {
        try {
            Object value = data instanceof String ? JSON.parse((String) data) : data;
            if (value instanceof JSONObject) {
                return JSON.parseObject(((JSONObject) value).toJSONString(), clazz);
            }
        } catch (RuntimeException e) {
            // not an object of this shape: no model
        }
        return null;
    }

    public <T> List<T> getList(Class<T> clazz) {
        try {
            Object value = data instanceof String ? JSON.parse((String) data) : data;
            if (value instanceof JSONArray) {
                List<T> list = JSON.parseArray(((JSONArray) value).toJSONString(), clazz);
                if (list != null) {
                    return new ArrayList<>(list);
                }
            }
        } catch (RuntimeException e) {
            // not an array of this shape: no rows
        }
        return new ArrayList<>();
    }
}
