package com.syvetor.basis.componentprovider.push;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The push module's service, looked up through ARouter (ComponentManager.getPushService). */
public interface IPushService extends IProvider {
}
