/*
 * Stand-in for the ad SDK's callback interface (com.pesonal.adsdk), which is not served here.
 * ADS_SplashActivity.ADSinit calls it once the stand-in's config has been read.
 */
package com.pesonal.adsdk;

import org.json.JSONObject;

public interface getDataListner {
    void onUpdate(String url);

    void onRedirect(String url);

    void onReload();

    void onSuccess();

    void onGetExtradata(JSONObject data);
}
