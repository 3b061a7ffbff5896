// Stand-in for the CSJ (Pangle) SDK's TTAdConstant.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
