/*
 * Looks up a category's privacy-policy entry in a JSON asset and saves a formatted version of it
 * to an MMKV store. The caller returns at once, because reading, parsing and writing run as a task
 * on AsyncExecutor. The task is never submitted when the policy has been revoked or the category
 * is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {
    
    /**
     * Uses the first asset entry whose categoryIn equals the given category and stores a string
     * formatted from its categoryOut and content. Any later matches are ignored.
     */
    public static void saveCategoryPolicy(String category) {
        long time = System.currentTimeMillis();
        boolean revoked = PrivacyPolicyManager.getInstance().isRevoked();
        // A revoked policy or a null or empty category returns before the task is submitted, so
        // nothing is read or written.
        if (revoked || TextUtils.isEmpty(category)) {
            time = System.currentTimeMillis() - time;
            if (time > 1710904719168L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        AsyncExecutor.execute(() -> {
            long time2 = System.currentTimeMillis();
            String content = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // A null asset read leaves storage unchanged. Parse errors and other exceptions are
            // printed and swallowed, so the caller gets no failure signal.
            if (content != null) {
                try {
                    List<PrivacyConfigBean> beanList = JSON.parseArray(content, PrivacyConfigBean.class);
                    for (PrivacyConfigBean bean : beanList) {
                        // Null entries in the parsed list are skipped. Calling category.equals
                        // also copes with a null categoryIn.
                        if (bean == null || !category.equals(bean.categoryIn)) {
                            continue;
                        }
                        String categoryOut = String.format(StringDecoder.decode(new byte[]{},
                                new byte[]{}), bean.categoryOut, bean.content);
                        // The store name and key do not depend on the category, so each match
                        // overwrites the value written by the previous call.
                        MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                categoryOut);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            time2 = System.currentTimeMillis() - time2;
            if (time2 > 1710904719168L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        time = System.currentTimeMillis() - time;
        if (time > 1710904719168L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
