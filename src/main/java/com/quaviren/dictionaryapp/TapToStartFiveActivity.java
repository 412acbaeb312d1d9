/*
 * Last start-chain screen: shows the TapToStartFive text, uses the TapToStartActivityFive
 * interstitial switch, and its button opens Dictionary_HomeScreen.
 */
package com.quaviren.dictionaryapp;

public class TapToStartFiveActivity extends StartScreenActivity {

    public TapToStartFiveActivity() {
        super(Dictionary_HomeScreen.class);
    }

    @Override
    String text(AdModel adModel) {
        return adModel.Text_For_TapToStartFive;
    }

    @Override
    String interAds(AdModel adModel) {
        return adModel.TapToStartActivityFive_ON_OFF_InterAds;
    }
}
