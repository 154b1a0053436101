/*
 * Parses an Alipay auth reply map. resultStatus and result are taken from the map; result is then
 * split on '&', and the auth_code and result_code pairs are read, optionally without their
 * surrounding quotes. Any field missing from the reply stays null.
 */
package com.pririren.tianyuweishi.paytool;

import android.text.TextUtils;

import java.util.Map;

/**
 * An Alipay auth reply: resultStatus, and from the result string its result_code and auth_code.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
        if (result == null) {
            return;
        }
        // Example: result success=true&auth_code="A1"&result_code="200" with removeBrackets set
        // gives authCode A1 and resultCode 200.
        for (String value : result.split("&")) {
            if (value.startsWith("auth_code")) {
                authCode = getValue("auth_code=", value, removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        // Everything after header is the value.
        String value = data.substring(header.length());
        // Quotes are stripped only when both ends have one. The length check keeps a lone quote
        // character from being cut to an empty string, so it is kept as is.
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
