/*
 * Relays authentication callbacks to a replaceable delegate. setDelegate stores the target;
 * onEvent and onResp pass their argument through when a delegate is set and drop it otherwise,
 * while onLogin does nothing with its user info.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class ForwardingWxCallback implements AuthListener {
    /**
     * Null until setDelegate is called, and setting null again clears it; callbacks that arrive
     * while it is null are discarded.
     */
    private AuthListener delegate;

    public void setDelegate(AuthListener delegate) {
        long start = System.currentTimeMillis();
        this.delegate = delegate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEvent(PageInfo info) {
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onEvent(info);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLogin(UserInfo bean) {
        // Unlike onEvent and onResp, this callback does not forward its user info to the delegate,
        // so a delegate never sees onLogin through this class.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(resp);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
