/*
 * Wraps the string map returned by the Alipay SDK's payV2, picking out resultStatus, result, memo
 * and payerTransGuid; PayUtils builds one in its handler to read the status, memo and guid.
 */
package com.seldefen.reader.utils;

import android.text.TextUtils;

import java.util.Map;

public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String payerTransGuid;

    /**
     * A null map leaves all four fields null, as does any key absent from the map; keys other than
     * the four are ignored.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            } else if (TextUtils.equals(key, "payerTransGuid")) {
                payerTransGuid = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // Fields never set appear as "null" inside the braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "};payerTransGuid={" + payerTransGuid + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getPayerTransGuid() {
        return payerTransGuid;
    }
}
