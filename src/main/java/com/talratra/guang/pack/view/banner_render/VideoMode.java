package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Marks an int that is how a banner template sizes an ad's video: 0 the container follows the video's ratio,
// 1 the video is fitted into the container's width.
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
