package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The pay/login module (WxPayAuthHandler, registered by ClassLoadWarmer; OrderPayListener pays through it). */
public interface AliPayService extends ApplicationProvider {
    void pay(Context context, String payInfo, PayResultCallback payCallback);

    void onResponse(int payType, BaseResp baseResp);

    void addListener(AuthListener authListener);

    void login(Context context, int tempFrom, AuthListener authListener);

    void sendResult(int tempFrom, PageInfo page);
}
