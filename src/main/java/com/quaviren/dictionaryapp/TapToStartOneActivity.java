/*
 * Second start-chain screen: shows the TapToStart text, uses the TapToStartActivity interstitial
 * switch, and its button opens TapToStartTwoActivity.
 */
package com.quaviren.dictionaryapp;

public class TapToStartOneActivity extends StartScreenActivity {

    public TapToStartOneActivity() {
        super(TapToStartTwoActivity.class);
    }

    @Override
    String text(AdModel adModel) {
        return adModel.Text_For_TapToStart;
    }

    @Override
    String interAds(AdModel adModel) {
        return adModel.TapToStartActivity_ON_OFF_InterAds;
    }
}
