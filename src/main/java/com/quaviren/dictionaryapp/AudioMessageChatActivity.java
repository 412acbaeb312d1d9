/*
 * Runs a voice chat translator: a mic button asks the system speech recogniser for English (en-US)
 * free-form speech under request code 1, and the answer comes back through onActivityResult. The
 * first candidate is translated word by word through the dictionary. The pair is then appended to
 * an in-memory list that a SimpleAdapter shows as two-line rows. The chat lives only as long as
 * the activity, and the dictionary connection made in onCreate is closed in onDestroy.
 */
package com.quaviren.dictionaryapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;
import com.quaviren.dictionaryapp.dbhelper.Database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Voice chat translator: each phrase the recogniser hears is added to the chat, the spoken words
 * over their Hindi translation.
 */
public class AudioMessageChatActivity extends AppCompatActivity {
    /**
     * Backing list of the chat adapter, one map per phrase with the keys spoken and translation;
     * it is changed in place, so every change needs a notify on the adapter before the list view
     * shows it.
     */
    private final ArrayList<Map<String, String>> messages = new ArrayList<>();
    SimpleAdapter chatAdapter;
    Database myDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_chat);

        // The interstitial is loaded and shown only when the ad model list exists, is non-empty
        // and its first model switches this screen on, in any letter case.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).AudioMessageChatActivity_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(AudioMessageChatActivity.this).loadInterstitialAd(AudioMessageChatActivity.this);
                AppManage.getInstance(AudioMessageChatActivity.this).ShowInterstitialAdsOnCreate(AudioMessageChatActivity.this);
            }
        }

        myDatabase = new Database(this);
        chatAdapter = new SimpleAdapter(this, messages, android.R.layout.simple_list_item_2,
                new String[]{"spoken", "translation"}, new int[]{android.R.id.text1, android.R.id.text2});
        ((ListView) findViewById(R.id.chatList)).setAdapter(chatAdapter);

        findViewById(R.id.micBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
                try {
                    // Request code 1 is the only code onActivityResult acts on, so the two must
                    // stay equal.
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(AudioMessageChatActivity.this, "Sorry! Your device doesn't support Speech to Text",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                Map<String, String> message = new HashMap<>();
                message.put("spoken", results.get(0));
                // Only the first recogniser candidate is kept and translated; any other
                // alternatives in the result list are dropped.
                message.put("translation", myDatabase.translate(results.get(0)));
                messages.add(message);
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myDatabase.closeDB();
    }
}
