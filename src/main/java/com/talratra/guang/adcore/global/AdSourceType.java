package com.talratra.guang.adcore.global;

// The kind of an ad (splash, feed, banner, ...), as the loaders report it.
public enum AdSourceType {
    SPLASH, FEED, BANNER, INTERACTION, FULL_VIDEO, REWARD_VIDEO, NOTIFICATION, OTHER, ERROR
}
