/*
 * Splits the raw string on ';' and keeps the text inside the braces of the resultStatus and result
 * parts. Other parts leave no trace, and an empty input leaves both fields null.
 */
package com.pririren.tianyuweishi.paytool;

import android.text.TextUtils;

/**
 * The string PayTask.pay returns, read for its resultStatus={..} and result={..} parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result"; in the other
            // order it would land in the result branch.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        if (!content.startsWith(prefix)) {
            return null;
        }
        // The last '}' closes the value, so braces inside it survive: result={a{b}} gives a{b}.
        // With no '}' after the prefix, the value is empty.
        int end = content.lastIndexOf("}");
        return end < prefix.length() ? "" : content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
