/*
 * First start-chain screen: shows the model's skip text, uses its skip interstitial switch, and
 * leads to TapToStartOneActivity.
 */
package com.quaviren.dictionaryapp;

public class SkipActivity extends StartScreenActivity {

    public SkipActivity() {
        super(TapToStartOneActivity.class);
    }

    @Override
    String text(AdModel adModel) {
        return adModel.Text_For_Skip;
    }

    @Override
    String interAds(AdModel adModel) {
        return adModel.SkipActivity_ON_OFF_InterAds;
    }
}
