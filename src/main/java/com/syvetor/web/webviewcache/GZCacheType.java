package com.syvetor.web.webviewcache;

/** The web view cache kind a request asks for (its ordinal goes in a request header; CacheHeaderInterceptor). */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
