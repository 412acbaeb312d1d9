/*
 * Fourth start-chain screen: shows the TapToStartThree text, uses the TapToStartActivityThree
 * interstitial switch, and its button opens TapToStartFourActivity.
 */
package com.quaviren.dictionaryapp;

public class TapToStartThreeActivity extends StartScreenActivity {

    public TapToStartThreeActivity() {
        super(TapToStartFourActivity.class);
    }

    @Override
    String text(AdModel adModel) {
        return adModel.Text_For_TapToStartThree;
    }

    @Override
    String interAds(AdModel adModel) {
        return adModel.TapToStartActivityThree_ON_OFF_InterAds;
    }
}
