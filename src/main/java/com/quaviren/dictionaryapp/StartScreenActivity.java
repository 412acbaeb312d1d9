package com.quaviren.dictionaryapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;

/**
 * One screen of the start chain Skip, One, Two, Three, Four, Five, home. It shows its own text
 * from the first AdModel on a start button that opens the next screen and stays below it.
 */
public abstract class StartScreenActivity extends AppCompatActivity {
    private final Class<?> next;

    protected StartScreenActivity(Class<?> next) {
        this.next = next;
    }

    /** This screen's text in the model. */
    abstract String text(AdModel adModel);

    /** This screen's interstitial switch in the model. */
    abstract String interAds(AdModel adModel);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        TextView txtStart = findViewById(R.id.txtStart);
        Button btnStart = findViewById(R.id.btnStart);
        Button btnMore = findViewById(R.id.btnMore);
        btnMore.setVisibility(View.GONE);

        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            AdModel adModel = SplashScreen.adModelArrayList.get(0);
            txtStart.setText(text(adModel));
            try {
                btnStart.setBackgroundColor(Color.parseColor(adModel.Skip_TapToStart_Button_Color));
            } catch (RuntimeException e) {
                // keeps the layout's colour when the configured one is missing or unreadable
            }
            if (adModel.MoreBtn_On_OFF.equalsIgnoreCase("on")) {
                btnMore.setVisibility(View.VISIBLE);
            }
            if (interAds(adModel).equalsIgnoreCase("on")) {
                AppManage.getInstance(this).loadInterstitialAd(this);
                AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
            }
        }

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartScreenActivity.this, next).putExtra("my_boolean_key", true));
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartScreenActivity.this, MoreActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
