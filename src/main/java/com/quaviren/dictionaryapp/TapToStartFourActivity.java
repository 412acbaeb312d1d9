/*
 * Fifth start-chain screen: shows the TapToStartFour text, uses the TapToStartActivityFour
 * interstitial switch, and its button opens TapToStartFiveActivity.
 */
package com.quaviren.dictionaryapp;

public class TapToStartFourActivity extends StartScreenActivity {

    public TapToStartFourActivity() {
        super(TapToStartFiveActivity.class);
    }

    @Override
    String text(AdModel adModel) {
        return adModel.Text_For_TapToStartFour;
    }

    @Override
    String interAds(AdModel adModel) {
        return adModel.TapToStartActivityFour_ON_OFF_InterAds;
    }
}
