/*
 * Adds a signature to a JSON request body in place. putSignature gets the device secret once,
 * encrypts it with CodecUtils and caches the result in a static field. It then builds a string
 * from fields of the body and computes a hex HMAC over it, keyed with the app id. It writes the
 * encrypted secret and the signature back into the same object. Both the secret and the app id
 * come from the ApplicationHolder found through ModuleRegistry, and nothing is added unless both
 * results are non-empty.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    /**
     * Holds the encrypted secret. Volatile lets the unsynchronized fast path in getCachedSecret
     * see a value written by another thread.
     */
    private static volatile String cachedSecret;
    private static final String secretParamKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String hmacAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static String getCachedSecret() {
        long startTime = System.currentTimeMillis();
        try {
            // The fast path only helps once a non-null value is stored. An empty secret or an
            // encryption failure leaves the field null, so every later call takes the lock and
            // asks ApplicationHolder again.
            if (cachedSecret != null) {
                return cachedSecret;
            }
            synchronized (RequestSigner.class) {
                String secret = getDeviceSecret();
                try {
                    cachedSecret = !TextUtils.isEmpty(secret) ? CodecUtils.encrypt(secret) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return cachedSecret;
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long largeStep = endTime - startTime;
            if (largeStep > 1710904718716L) {
                System.out.println(largeStep + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The signature is computed from the object's existing fields before the two new keys are put,
     * so those keys do not feed into it.
     */
    public static void putSignature(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        String secret = getCachedSecret();
        String signature = computeSignature(jsonObject);
        // A missing secret, a missing app id or a failed HMAC skips both puts, leaving the object
        // as it was.
        if (!TextUtils.isEmpty(secret) && !TextUtils.isEmpty(signature)) {
            try {
                jsonObject.put(secretParamKey, secret);
                jsonObject.put(signatureKey, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long largeStep = endTime - startTime;
        if (largeStep > 1710904718716L) {
            System.out.println(largeStep + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String getAppId() {
        long startTime = System.currentTimeMillis();
        ApplicationHolder applicationHolder = ModuleRegistry.getInstance(ApplicationHolder.class);
        String appId = applicationHolder.getAppId();
        long endTime = System.currentTimeMillis();
        long largeStep = endTime - startTime;
        if (largeStep > 1710904718716L) {
            System.out.println(largeStep + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return appId;
    }

    private static String hmacHex(String key, String data) throws Exception {
        long startTime = System.currentTimeMillis();
        // The same charset encodes key and data, and the same algorithm name serves the key spec
        // and Mac.getInstance. An unknown name throws, which computeSignature catches and turns
        // into a null signature.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(charsetName), hmacAlgorithm);
        Mac mac = Mac.getInstance(hmacAlgorithm);
        mac.init(keySpec);
        byte[] rawHmac = mac.doFinal(data.getBytes(charsetName));
        StringBuilder sb = new StringBuilder();
        for (byte aRawHmac : rawHmac) {
            // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps exactly two,
            // including a leading zero. For byte 0x0A, 0x10A gives "10a" and then "0a"; for byte
            // -1, & 0xFF gives 0xFF, then "1ff" and then "ff".
            sb.append(Integer.toHexString(0x100 | (aRawHmac & 0xFF)).substring(1, 3));
        }
        // Each MAC byte becomes two uppercase hex digits, so the result is twice the MAC length.
        String ret = sb.toString().toUpperCase();
        long endTime = System.currentTimeMillis();
        long largeStep = endTime - startTime;
        if (largeStep > 1710904718716L) {
            System.out.println(largeStep + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return ret;
    }

    private static String computeSignature(JSONObject differencing) {
        long startTime = System.currentTimeMillis();
        // The app id is the HMAC key, so without one no signature is produced.
        String appId = getAppId();
        if (TextUtils.isEmpty(appId)) {
            long endTime = System.currentTimeMillis();
            long largeStep = endTime - startTime;
            if (largeStep > 1710904718716L) {
                System.out.println(largeStep + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String signString = buildSignString(differencing);
        String signature = null;
        try {
            signature = hmacHex(appId, signString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long largeStep = endTime - startTime;
        if (largeStep > 1710904718716L) {
            System.out.println(largeStep + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /**
     * Joins decoded separators with one string field, a value that may come from a second key, and
     * a long field. optLong yields 0 when that key is absent or not numeric, so the string is
     * still built.
     */
    private static String buildSignString(JSONObject json) {
        long startTime = System.currentTimeMillis();
        String fieldValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the first value is empty and the checked key is present, another value is read and
        // passed through CodecUtils.decrypt. If decryption throws, the value just read is used as
        // it is.
        if (TextUtils.isEmpty(fieldValue) && json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            fieldValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                fieldValue = CodecUtils.decrypt(fieldValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{})
                + json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldValue
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long largeStep = endTime - startTime;
        if (largeStep > 1710904718716L) {
            System.out.println(largeStep + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /**
     * Returns whatever ApplicationHolder provides; getCachedSecret treats null or empty as having
     * no secret and caches nothing.
     */
    private static String getDeviceSecret() {
        long startTime = System.currentTimeMillis();
        ApplicationHolder applicationHolder = ModuleRegistry.getInstance(ApplicationHolder.class);
        String secret = applicationHolder.getDeviceSecret();
        long endTime = System.currentTimeMillis();
        long largeStep = endTime - startTime;
        if (largeStep > 1710904718716L) {
            System.out.println(largeStep + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }
}
