package com.syvetor.basis.componentprovider.syh.bean;

// The kind of the ad an ad task showed, as the app side (AdInfo4) reports it.
public enum AInfoAdSourceType {
    SPLASH, FEED, BANNER, INTERACTION, FULL_VIDEO, REWARD_VIDEO, NOTIFICATION, OTHER, ERROR
}
