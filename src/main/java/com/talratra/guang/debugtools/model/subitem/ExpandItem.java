package com.talratra.guang.debugtools.model.subitem;

/** One choice of an expandable debug item (ExpandItemDialog lists them). */
public class ExpandItem {
}
