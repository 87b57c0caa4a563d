package com.evtenix.consultation.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs IM and call users with the IM service's app id and secret key, which come from the
 * settings "im.sdkappid" and "im.secretkey" (system properties, or IM_SDKAPPID and IM_SECRETKEY in
 * the environment). Without a secret key no signature is made and the IM login is refused.
 */
public class IMSignUtils {
    public static final int SDKAPPID = Integer.parseInt(setting("im.sdkappid", "IM_SDKAPPID", "0"));
    private static final long EXPIRETIME = 7 * 24 * 3600;

    private static String setting(String property, String env, String defValue) {
        String value = System.getProperty(property, System.getenv(env));
        return value == null || value.isEmpty() ? defValue : value;
    }

    public static String genTestUserSig(String userId) {
        String secretKey = setting("im.secretkey", "IM_SECRETKEY", "");
        if (secretKey.isEmpty()) {
            return "";
        }
        long time = System.currentTimeMillis() / 1000;
        String content = "TLS.identifier:" + userId + "\nTLS.sdkappid:" + SDKAPPID
                + "\nTLS.time:" + time + "\nTLS.expire:" + EXPIRETIME + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            String json = "{\"TLS.ver\":\"2.0\",\"TLS.identifier\":\"" + userId + "\",\"TLS.sdkappid\":" + SDKAPPID
                    + ",\"TLS.expire\":" + EXPIRETIME + ",\"TLS.time\":" + time + ",\"TLS.sig\":\"" + sig + "\"}";
            return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            CodeLog.e("UserSig", e);
            return "";
        }
    }
}
