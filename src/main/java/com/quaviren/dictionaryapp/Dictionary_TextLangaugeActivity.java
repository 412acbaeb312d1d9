/*
 * Translates free text word by word through the offline dictionary, either when the Translate
 * button is pressed or at once when the starting intent carries a text extra; the dictionary stays
 * open from onCreate until onDestroy.
 */
package com.quaviren.dictionaryapp;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;
import com.quaviren.dictionaryapp.dbhelper.Database;

/**
 * Translates typed text, or the text passed in the "text" extra, from English to Hindi word by word
 * through the offline dictionary.
 */
public class Dictionary_TextLangaugeActivity extends AppCompatActivity {
    EditText edtText;
    TextView txtTranslation;
    Database myDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_language);

        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).Dictionary_TextLangaugeActivity_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(Dictionary_TextLangaugeActivity.this).loadInterstitialAd(Dictionary_TextLangaugeActivity.this);
                AppManage.getInstance(Dictionary_TextLangaugeActivity.this).ShowInterstitialAdsOnCreate(Dictionary_TextLangaugeActivity.this);
            }
        }

        myDatabase = new Database(this);
        edtText = findViewById(R.id.edtText);
        txtTranslation = findViewById(R.id.txtTranslation);
        findViewById(R.id.btnTranslate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate();
            }
        });

        // The extra goes into the field first because translate reads its input from the field,
        // not from the intent.
        if (getIntent().hasExtra("text")) {
            edtText.setText(getIntent().getStringExtra("text"));
            translate();
        }
    }

    private void translate() {
        // Trimmed so that input of only spaces counts as empty and gets the toast instead of
        // clearing the result.
        String text = edtText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter some text to translate", Toast.LENGTH_SHORT).show();
            return;
        }
        // If the dictionary holds water but not drink, "drink water!" becomes "drink " plus
        // water's meaning plus "!", since unknown words and punctuation are kept as written.
        txtTranslation.setText(myDatabase.translate(text));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myDatabase.closeDB();
    }
}
