package com.syvetor.basis.componentprovider.syh.bean;

import unnamed.StringDecoder;

// The kind of the ad an ad task showed, as the app side (AdInfo4) reports it; getType() is the kind's code the page
// receives (VideoWebInterface), a hidden string like the rest.
public enum AInfoAdSourceType {
    SPLASH(StringDecoder.decode(new byte[]{}, new byte[]{})),
    FEED(StringDecoder.decode(new byte[]{}, new byte[]{})),
    BANNER(StringDecoder.decode(new byte[]{}, new byte[]{})),
    INTERACTION(StringDecoder.decode(new byte[]{}, new byte[]{})),
    FULL_VIDEO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    REWARD_VIDEO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    NOTIFICATION(StringDecoder.decode(new byte[]{}, new byte[]{})),
    OTHER(StringDecoder.decode(new byte[]{}, new byte[]{})),
    ERROR(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private final String type;

    AInfoAdSourceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
