// Stand-in for Alipay's PayTask: billing in process. payV2 answers at once with resultStatus = PayTask.resultStatus,
// "6001" (user cancelled, i.e. unpaid), result "" and a memo.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The answer's resultStatus: "6001" = unpaid (user cancelled); only test code sets "9000" (paid). */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "user cancelled");
        return result;
    }
}
