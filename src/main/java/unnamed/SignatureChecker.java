/*
 * Reads the first signing certificate of the running app, hashes its encoded form with a chosen
 * digest algorithm and formats the hash as colon-separated uppercase hex. verifySignature sends
 * that digest, with channel and app key, in a request to a URL built from the server mode, and
 * logs info or error depending on the response's status field. matchesSignature passes the digest
 * through Convert.encode and compares it with an expected string. Both catch every exception:
 * verifySignature then stays silent and matchesSignature returns false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验当前app是否为原包
 */
public final class SignatureChecker {

    public static void verifySignature(Context ctx) {
        long start = System.currentTimeMillis();

        // The report is only built and sent when AppCore.isDebug() returns true. Otherwise only
        // the timing check runs.
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719091L) {
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + suffix);
            }
        } else {
            try {
                String digest = SignatureChecker.computeSignatureDigest(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject body = new JSONObject();
                // A JSONException while filling the body is only printed. The request still goes
                // out with whatever fields were already put.
                try {
                    String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    body.put(channelKey, DeviceInfoUtils.getChannel(AppCore.getApp()));
                    String appKeyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    body.put(appKeyKey, AppCore.getAppKey());
                    String digestKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    body.put(digestKey, digest);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Server mode 0 selects the first base string and any other mode selects the
                // second. The other two arguments are the same in both cases.
                String url = AppInfoUtils.buildSignature(ModuleRegistry.getInstance(ApplicationHolder.class).getServerMode() == 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((JsonRequestManager) JsonRequestManager.newBuilder(ctx).setUrl(url).setParams(body).setMethod(1).setListener(response -> {
                    long responseStart = System.currentTimeMillis();
                    // A missing status field reads as -1. So only an explicit 1 logs info, and any
                    // other value, absent included, is logged as an error.
                    int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    if (status != 1) {
                        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.error(tag, message);
                    } else {
                        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.info(tag, message);
                    }

                    long elapsed = System.currentTimeMillis() - responseStart;
                    if (elapsed > 1710904719091L) {
                        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(elapsed + suffix);
                    }
                }).setErrorListener(error -> {
                    long errorStart = System.currentTimeMillis();
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Only a fixed message is logged; the error object is not included.
                    AppLog.error(tag, message);
                    long elapsed = System.currentTimeMillis() - errorStart;
                    if (elapsed > 1710904719091L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build2()).send();
            }
            catch (Exception e) {
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719091L) {
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + suffix);
            }
        }
    }

    /**
     * Marks check item 2 before looking at the input. It therefore counts as checked even when the
     * method returns false early.
     */
    public static boolean matchesSignature(Context ctx, String targetBase64) {
        long start = System.currentTimeMillis();
        StandardCheckManager.markItemChecked(2);
        if (targetBase64 == null || targetBase64.length() == 0) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719091L) {
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + suffix);
            }

            return false;
        }

        boolean matches;
        try {
            String digest = SignatureChecker.computeSignatureDigest(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The expected value must be the Convert.encode form of the colon-hex digest, not the
            // raw hex. TextUtils.equals also tolerates a null result.
            matches = TextUtils.equals(Convert.encode(digest), targetBase64);
        }
        catch (Exception e) {
            // the signature could not be read: treated as not matching
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719091L) {
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + suffix);
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719091L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }

        return matches;
    }

    /**
     * Integer.toHexString sign-extends negative bytes, so -86 gives "ffffffaa" and is cut to its
     * last two characters. Values with one hex digit get the decoded prefix. For example, {0x1F,
     * -86} becomes "1F:AA".
     */
    private static String bytesToColonHex(byte[] bytes) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        int i;
        for (i = 0; i < bytes.length; ++i) {
            String hex = Integer.toHexString(bytes[i]);
            int length = hex.length();
            if (length == 1) {
                hex = StringDecoder.decode(new byte[]{}, new byte[]{}) + hex;
            }

            if (length > 2) {
                hex = hex.substring(length - 2, length);
            }

            builder.append(hex.toUpperCase());
            // The colon is left off after the last byte. An empty array yields "".
            if (i < bytes.length - 1) {
                builder.append(':');
            }
        }

        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719091L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }

        return result;
    }

    /**
     * The certificate is parsed with the factory type named by the decoded string and cast to
     * X509Certificate. Its getEncoded() bytes are hashed with the caller's algorithm. It throws if
     * the package info, certificate parsing or algorithm lookup fails; both callers catch this.
     */
    private static String computeSignatureDigest(Context context, String algorithm) throws Exception {
        long start = System.currentTimeMillis();

        // 64 = PackageManager.GET_SIGNATURES
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
        // Only the first signature is used. An empty array throws, which the callers treat like
        // any other failure.
        byte[] certBytes = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream stream = new ByteArrayInputStream(certBytes);
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generateCertificate(stream);
        byte[] digestBytes = MessageDigest.getInstance(algorithm).digest(certificate.getEncoded());
        String result = SignatureChecker.bytesToColonHex(digestBytes);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719091L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }

        return result;
    }


    /**
     * Three string constants filled from decoded bytes when the interface is first initialized.
     * Nothing in this class reads them.
     */
    public interface ConfigKeys {

        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

        String keyValue = StringDecoder.decode(new byte[]{}, new byte[]{});

        String keyType = StringDecoder.decode(new byte[]{}, new byte[]{});


    }
}
