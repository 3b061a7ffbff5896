/*
 * Returns the MMKV instance for a given name by delegating to MmkvFactory, timing the call like
 * the other classes here.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvProvider {
    public static MMKV getMmkv(String name) {
        long startTime = System.currentTimeMillis();
        MMKV result = MmkvFactory.getMmkv(name);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719093L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
