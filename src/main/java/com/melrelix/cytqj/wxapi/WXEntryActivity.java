/*
 * Exposes the inherited WX entry activity under this package, adding no behavior.
 */
package com.melrelix.cytqj.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {

}
