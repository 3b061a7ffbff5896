/*
 * Exposes an inherited entry activity from another package here, unchanged.
 */
package com.melrelix.cytqj.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {

}
