/*
 * Shows the privacy consent screen: the start button stays disabled until the checkbox is ticked,
 * the underlined heading opens the policy link stored in AppManage preferences, and start opens
 * Dictionary_HomeScreen. When PrivacyPolicyActivity_ON_OFF_InterAds is "on", an interstitial is
 * loaded on every creation of the screen.
 */
package com.quaviren.dictionaryapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;

public class PrivacyPolicyActivity extends AppCompatActivity {
    private CheckBox cb;
    private Button btn_start;

    /**
     * Preferences file and key that are written when the box is checked.
     */
    private static final String KEY_PRIVACY_POLICY_APP = "privacy_pref";

    private static final String KEY_PRIVACY_APP = "privacyPolicy";
    private boolean myBoolean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).PrivacyPolicyActivity_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(PrivacyPolicyActivity.this).loadInterstitialAd(PrivacyPolicyActivity.this);
                // the interstitial is shown only when the caller passed my_boolean_key = true
                if(getIntent().hasExtra("my_boolean_key")) {
                    myBoolean = getIntent().getBooleanExtra("my_boolean_key", false);
                }else{
                    myBoolean = false;
                }
                if(myBoolean) {
                    AppManage.getInstance(PrivacyPolicyActivity.this).ShowInterstitialAdsOnCreate(PrivacyPolicyActivity.this);
                }

            }
        }


        cb = findViewById(R.id.cb);
        btn_start = findViewById(R.id.btn_start);
        // Stays disabled until the checkbox listener enables it.
        btn_start.setEnabled(false);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedPreferences settings = getSharedPreferences(KEY_PRIVACY_POLICY_APP, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // Stores false under privacyPolicy with commit, which writes synchronously
                    // before the button is enabled; unchecking afterwards does not change the
                    // stored value.
                    editor.putBoolean(KEY_PRIVACY_APP, false);
                    editor.commit();

                    btn_start.setClickable(true);
                    btn_start.setEnabled(true);
                    btn_start.setAlpha(1f);
                } else {
                    btn_start.setClickable(false);
                    btn_start.setEnabled(false);
                    btn_start.setAlpha(0.5f);
                }
            }
        });

        String content = "Privacy Policy";
        SpannableString underlineSpannable = new SpannableString(content);
        // lastIndexOf("Privacy") is 0 in this text, so both spans cover all 14 characters.
        underlineSpannable.setSpan(new UnderlineSpan(), content.lastIndexOf("Privacy"), content.length(), 0);
        underlineSpannable.setSpan(new ForegroundColorSpan(0xFF3700B3), content.lastIndexOf("Privacy"), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.privacy_tv1)).setText(underlineSpannable);
        ((TextView) findViewById(R.id.privacy_tv1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The link comes from AppManage preferences with an empty default; if no
                    // activity can open the resulting Uri, the exception lands in the catch and
                    // only a toast is shown.
                    intent.setData(Uri.parse(AppManage.mysharedpreferences.getString("app_privacyPolicyLink", "")));
                    // NEW_TASK is required because the intent is started from the application
                    // context rather than from this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });


        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes my_boolean_key = true and does not finish, so this screen stays on the
                // back stack.
                startActivity(new Intent(PrivacyPolicyActivity.this, Dictionary_HomeScreen.class).putExtra("my_boolean_key", true));

            }
        });

    }
}
