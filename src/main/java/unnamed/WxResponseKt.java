/*
 * Takes an auth listener and a WeChat OpenSDK response, but the body reads neither argument, so a
 * call changes neither of them.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseKt {
    public static void handleResponse(AuthListener authListener, BaseResp resp) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904718697L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
