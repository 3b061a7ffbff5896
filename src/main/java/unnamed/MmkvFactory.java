/*
 * Opens MMKV stores whose IDs are prefixed with a suffix derived from the current process name, so
 * processes that match the marker get stores apart from others using the same name. The suffix is
 * computed on the first getMmkv call and cached in a static field for later calls.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvFactory {
    /**
     * Null until the first getMmkv call and fixed after that. It is empty when the process name
     * lacks the marker substring.
     */
    private static String processSuffix;
    
    public static MMKV getMmkv(String name) {
    	long time = System.currentTimeMillis();
        initProcessSuffix();
        // With an empty suffix, a name such as X maps straight to the store ID X. Otherwise the
        // cached suffix is prepended to the name.
        MMKV returnMmkv = MMKV.mmkvWithID(processSuffix + name);
        time = System.currentTimeMillis() - time;
        if (time > 1710904718735L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnMmkv;
    }
    
    private static void initProcessSuffix() {
        long time = System.currentTimeMillis();
        if (processSuffix != null) {
            time = System.currentTimeMillis() - time;
            if (time > 1710904718735L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName = ProcessUtils.getCurrentProcessName();
        final String def = "";
        // Process names without the marker get an empty suffix. Other names are rewritten with
        // replaceAll and then have a constant appended.
        if (!processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processSuffix = def;
        } else {
            processSuffix = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            processSuffix += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        time = System.currentTimeMillis() - time;
        if (time > 1710904718735L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
