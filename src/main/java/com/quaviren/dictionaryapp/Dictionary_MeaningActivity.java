/*
 * Looks up one dictionary entry by the id passed in MEAN_ID, shows its word and meaning, and
 * records that pair in the separate history database. The dictionary is closed right after the
 * read, because only the entry's values are needed after that.
 */
package com.quaviren.dictionaryapp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;
import com.quaviren.dictionaryapp.dbhelper.Database;
import com.quaviren.dictionaryapp.dbhelper.DatabaseHelper;
import com.quaviren.dictionaryapp.utildata.GetSetClass;

/**
 * Shows the word and Hindi meaning of the entry given in MEAN_ID and adds it to the search history.
 */
public class Dictionary_MeaningActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dictionary_activity_meaning);

        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).Dictionary_MeaningActivity_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(Dictionary_MeaningActivity.this).loadInterstitialAd(Dictionary_MeaningActivity.this);
                AppManage.getInstance(Dictionary_MeaningActivity.this).ShowInterstitialAdsOnCreate(Dictionary_MeaningActivity.this);
            }
        }

        Database database = new Database(this);
        // A missing MEAN_ID falls back to 0, which no row gets because SQLite row ids start at 1,
        // so getWord returns null and nothing is shown or recorded.
        GetSetClass entry = database.getWord(getIntent().getIntExtra("MEAN_ID", 0));
        database.closeDB();
        if (entry != null) {
            ((TextView) findViewById(R.id.txtWord)).setText(entry.getWord());
            ((TextView) findViewById(R.id.txtMeaning)).setText(entry.getMeaning());
            // History is written on every opening, so viewing the same word twice adds two rows.
            DatabaseHelper history = new DatabaseHelper(this);
            history.openDataBase();
            history.addSearchHistory(entry.getWord(), entry.getMeaning());
            history.close();
        }
    }
}
