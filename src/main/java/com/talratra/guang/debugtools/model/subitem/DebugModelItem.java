package com.talratra.guang.debugtools.model.subitem;

/** One entry of a debug page, made from its setting. */
public class DebugModelItem<T> {
    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }
}
