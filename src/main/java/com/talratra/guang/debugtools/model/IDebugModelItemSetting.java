package com.talratra.guang.debugtools.model;

/** The setting behind one debug item (what it shows and what a change does). */
public interface IDebugModelItemSetting {
}
