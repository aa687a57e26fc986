/*
 * Reads the reward ad's UI options from the order's UI config JSON once, at construction, and
 * exposes them through getters. A missing config or a missing key leaves the defaults: style 0,
 * back allowed, both button animations 0 and no full-screen animation map.
 */
package com.norvabex.sspsdk.card;

import org.json.JSONObject;

import ad.order.AdOrderInfo;

public class RewardStyleConfig {
    public int overallStyle = 0;
    public boolean canBack = true;

    public int btnAnimation = 0;

    public int endBtnAnimation = 0;

    public JSONObject fullScreenAnimation;

    public RewardStyleConfig(AdOrderInfo orderInfo) {
        JSONObject jsonObj = orderInfo.getUiConfig();
        if (jsonObj != null) {
            canBack = jsonObj.optBoolean("canBack", true);
            overallStyle = jsonObj.optInt("overallStyle", 0);
            btnAnimation = jsonObj.optInt("btnAnimation", 0);
            endBtnAnimation = jsonObj.optInt("endBtnAnimation", 0);
            fullScreenAnimation = jsonObj.optJSONObject("fullScreenAnimation");
        }
    }

    public int getOverallStyle() {
        return overallStyle;
    }

    public boolean canBack() {
        return canBack;
    }

    public int getFullScreenAnimationValue(int index) {
        if (fullScreenAnimation != null) {
            // Entries are keyed by the index as a string, so index 2 reads key "2"; a missing key
            // or a missing map gives 0.
            return fullScreenAnimation.optInt("" + index);
        }

        return 0;
    }

    public int getBtnAnimation() {
        return btnAnimation;
    }

    public int getEndBtnAnimation() {
        return endBtnAnimation;
    }

}
