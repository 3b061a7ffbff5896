package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/** WeChat login/pay result listener (WxPayAuthHandler, CallbackDispatcher2, ForwardingWxCallback). */
public interface AuthListener {
    void onEvent(PageInfo info);

    void onLogin(UserInfo bean);

    void onResp(BaseResp resp);
}
