/*
 * Shows a closing screen that waits five seconds and then calls finishAffinity, which ends this
 * activity and those below it in its task. Before that, it loads and shows an interstitial if the
 * first ad model's thank-you switch is "on", in any letter case. Back presses are ignored, so the
 * timer is the only way out that this screen provides.
 */
package com.quaviren.dictionaryapp;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;

public class AutoDismissActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autodismiss);

        // The null and size checks both have to pass before get(0), or an empty or missing list
        // would throw.
        if(SplashScreen.adModelArrayList != null){
            if(SplashScreen.adModelArrayList.size()>0){
                if(SplashScreen.adModelArrayList.get(0).Thankyou_ON_OFF_InterAds.equalsIgnoreCase("on")){
                    AppManage.getInstance(AutoDismissActivity.this).loadInterstitialAd(AutoDismissActivity.this);
                    AppManage.getInstance(AutoDismissActivity.this).ShowInterstitialAdsOnCreate(AutoDismissActivity.this);
                }
            }

        }
        final int delayMillis = 5000;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, delayMillis);
    }

    /**
     * Left empty so the back key can't close the screen before the timer ends.
     */
    @Override
    public void onBackPressed() {
    }
}
