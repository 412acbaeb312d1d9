/*
 * Third start-chain screen: shows the TapToStartTwo text, uses the TapToStartActivityTwo
 * interstitial switch, and its button opens TapToStartThreeActivity.
 */
package com.quaviren.dictionaryapp;

public class TapToStartTwoActivity extends StartScreenActivity {

    public TapToStartTwoActivity() {
        super(TapToStartThreeActivity.class);
    }

    @Override
    String text(AdModel adModel) {
        return adModel.Text_For_TapToStartTwo;
    }

    @Override
    String interAds(AdModel adModel) {
        return adModel.TapToStartActivityTwo_ON_OFF_InterAds;
    }
}
