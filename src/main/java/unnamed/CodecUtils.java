/*
 * Wraps Convert.aEn1 and Convert.aDe1 as string encrypt and decrypt helpers. Both return an empty
 * string for null or empty input without calling Convert, and any exception from Convert reaches
 * the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

/**
 * 加解密工具类
 */
public class CodecUtils {

    /**
     * 对数据进行加密
     * 使用 Convert.aEn1 方法进行加密
     * 
     * @param data 待加密的数据
     * @return 加密后的字符串，输入为空时返回空字符串
     * @throws Exception 加密异常
     */
    public static String encrypt(String data) throws Exception {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either input returns here.
        if (TextUtils.isEmpty(data)) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1710904718747L) {
                System.out.println(costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Whatever Convert.aEn1 returns is passed back unchanged.
        String result = Convert.aEn1(data);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718747L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 对数据进行解密
     * 使用 Convert.aDe1 方法进行解密
     * 
     * @param encryptedData 待解密的数据
     * @return 解密后的字符串，输入为空时返回空字符串
     * @throws Exception 解密异常
     */
    public static String decrypt(String encryptedData) throws Exception {
        long start = System.currentTimeMillis();
        // Same short-circuit as encrypt, so decrypt(null) returns "" rather than throwing.
        if (TextUtils.isEmpty(encryptedData)) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1710904718747L) {
                System.out.println(costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Malformed input is left to Convert.aDe1, and its exception propagates through the throws
        // clause.
        String result = Convert.aDe1(encryptedData);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718747L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
