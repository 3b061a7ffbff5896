// Stand-in for the Baidu mobads SDK's RequestParameters: size and extras of an ad request.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    final int width;
    final int height;
    final Map<String, String> extras;

    private RequestParameters(Builder builder) {
        width = builder.width;
        height = builder.height;
        extras = builder.extras;
    }

    public static class Builder {
        private int width;
        private int height;
        private final Map<String, String> extras = new HashMap<>();

        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder addExtra(String key, String value) { extras.put(key, value); return this; }
        public Builder addCustExt(String key, String value) { extras.put(key, value); return this; }
        public RequestParameters build() { return new RequestParameters(this); }
    }
}
