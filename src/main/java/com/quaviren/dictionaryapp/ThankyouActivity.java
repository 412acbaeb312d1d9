/*
 * Shows a thank-you screen with an exit button, plus an interstitial when the first ad model's
 * Thankyou switch is on.
 */
package com.quaviren.dictionaryapp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;

/**
 * Thanks the user; its button closes every activity in the task.
 */
public class ThankyouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);

        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).Thankyou_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(ThankyouActivity.this).loadInterstitialAd(ThankyouActivity.this);
                AppManage.getInstance(ThankyouActivity.this).ShowInterstitialAdsOnCreate(ThankyouActivity.this);
            }
        }

        findViewById(R.id.btnExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this activity and every activity below it in the task that shares its
                // affinity, so pressing back cannot return to earlier screens.
                finishAffinity();
            }
        });
    }
}
