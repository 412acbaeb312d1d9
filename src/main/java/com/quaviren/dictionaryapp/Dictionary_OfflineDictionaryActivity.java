/*
 * Offers an offline English word search: each keystroke in a search box queries a local database,
 * the matches fill a list, and tapping one opens Dictionary_MeaningActivity with that word's id.
 * onCreate builds the screen and places ads from a JSON string and preference values stored
 * through AppManage, plus the first entry of SplashScreen.adModelArrayList. It then starts
 * AsyncTaskRunner, which opens the database behind a progress dialog; onDestroy closes it. Speech
 * input goes out with request code 1, and onActivityResult shows the recognized phrases in a
 * dialog whose chosen phrase is written into the search box, which runs the same search as typing.
 * onResume repeats native and banner ad placement for the "onResume" load place.
 */
package com.quaviren.dictionaryapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quaviren.dictionaryapp.adapter.DictionaryEnglishAdapter;
import com.quaviren.dictionaryapp.dbhelper.Database;
import com.quaviren.dictionaryapp.utildata.GetSetClass;
import com.pesonal.adsdk.AppManage;

import java.sql.SQLException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Ad placement appears in both onCreate and onResume, and each copy acts only when the stored load
 * place names its own callback, so a given load place string places ads in at most one of them.
 */
public class Dictionary_OfflineDictionaryActivity extends AppCompatActivity {
    ListView listView;
    EditText editText;
    /**
     * Rebuilt on every non-empty keystroke from engWordList; being static, it outlives this
     * instance and is reachable from other classes.
     */
    public static DictionaryEnglishAdapter cuznappsEnglishAdapter;
    /**
     * Current search results; the item-click handler indexes into this list, so it must stay the
     * same list the current adapter was built from.
     */
    public static ArrayList<GetSetClass> engWordList;
    Database myDatabase;
    ImageButton speak;
    /**
     * Raw ad configuration JSON read from AppManage's shared preferences under "response"; when it
     * is empty, no native ad placement is attempted.
     */
    String response;
    /**
     * Row index of the most recent tap in the results list.
     */
    int selectedPosition;
    /**
     * Reset to a new empty list in onCreate.
     */
    public static ArrayList<GetSetClass> EngAll;
    ImageView back, cross;


    /**
     * Returns true only when an active network exists and is both available and connected; a null
     * NetworkInfo gives false, and any exception is logged and also yields false.
     */
    public boolean isConnected() {
        boolean connected;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().
                    getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isAvailable()
                    && networkInfo.isConnected();
            return connected;


        } catch (Exception e) {
            // After logging, control falls through to the false return below.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so the most recently stored configuration is used.
        response = AppManage.mysharedpreferences.getString("response", "");
        // Only native ads depend on the JSON; the banner check after this block runs even when the
        // string is empty.
        if (!response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject jsonObject1 = jsonObject.getJSONObject("PLACEMENT");
                // getJSONObject throws when the placement is absent, which skips the native ads
                if (jsonObject1.getJSONObject("Admob") == jsonObject1.getJSONObject("Admob")) {
                    // Native ads here need the "onResume" load place, a non-empty
                    // SplashScreen.adModelArrayList, and this activity's NativeAds value taken
                    // from its first entry.
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                // NativeAdMainType picks the AppManage type constant, with
                                // "Advanced" passing NATYPE and "Template" passing NTTYPE; the
                                // NativeAds value Big, Medium or Small then picks the size, and
                                // any other value places nothing.
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only if the Admob lookup above did not throw; a missing Admob key jumps
                // straight to the catch and so also skips this Facebook block.
                if (jsonObject1.getJSONObject("Facebookaudiencenetwork") == jsonObject1.getJSONObject("Facebookaudiencenetwork")) {
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                            // "FB_NATIVE" and "FB_NB" choose between the two Facebook native
                            // calls, and both receive the same native_container as the Admob
                            // branch.
                            if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

        }
        // Banner placement does not read the JSON: it needs the "onResume" banner load place and a
        // BannerAds value of "on", and showBanner gets both the Admob and the Facebook banner ids.
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is set before every findViewById call below, including the lookups of the ad
        // containers.
        setContentView(R.layout.dictionary_activity_dictionaryapp);
        response = AppManage.mysharedpreferences.getString("response", "");

        if (!response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject jsonObject1 = jsonObject.getJSONObject("PLACEMENT");
                // getJSONObject throws when the placement is absent, which skips the native ads
                if (jsonObject1.getJSONObject("Admob") == jsonObject1.getJSONObject("Admob")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        // Same native-ad selection as in onResume, but gated on the "onCreate"
                        // load place.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }
                // As in onResume, this check is never reached when the Admob lookup throws.
                if (jsonObject1.getJSONObject("Facebookaudiencenetwork") == jsonObject1.getJSONObject("Facebookaudiencenetwork")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        // Banner and interstitial ads are both guarded by a non-empty
        // SplashScreen.adModelArrayList; the interstitial has no load-place check and runs on
        // every creation while InterAds is "on".
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_BannerAds.equalsIgnoreCase("on")) {
                        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                    }
                }
            }

            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).Dictionary_OfflineDictionaryActivity_InterAds.equalsIgnoreCase("on")) {
                    // The interstitial load is requested before the on-create show call, in that
                    // order.
                    AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).loadInterstitialAd(Dictionary_OfflineDictionaryActivity.this);
                    AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).ShowInterstitialAdsOnCreate(Dictionary_OfflineDictionaryActivity.this);
                }
            }
        }
        back = findViewById(R.id.back1);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so that the AppManage close call there also runs.
                onBackPressed();
            }
        });


        // The helper is only constructed here; AsyncTaskRunner opens it off the main thread.
        myDatabase = new Database(this);
        // Starts opening the database asynchronously; the statements below run at once without
        // waiting for it to finish.
        new AsyncTaskRunner().execute();
        listView = findViewById(R.id.enToHinListView);
        // Both lists start empty, so engWordList is non-null before the first search.
        engWordList = new ArrayList<>();
        EngAll = new ArrayList<>();
        editText = findViewById(R.id.enToHinSearchView);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Each non-empty text change runs a fresh database query and swaps in a new
                    // adapter; typing "cat" letter by letter queries "c", then "ca", then "cat".
                    if (s.length() > 0) {
                        engWordList = myDatabase.SearchEnglishWord(s.toString());
                        cuznappsEnglishAdapter = new DictionaryEnglishAdapter(Dictionary_OfflineDictionaryActivity.this, engWordList, listView);
                        listView.setAdapter(cuznappsEnglishAdapter);
                        listView.setVisibility(View.VISIBLE);
                        // An empty result leaves the list visible but empty and shows a toast that
                        // includes the typed text.
                        if (cuznappsEnglishAdapter.getCount() <= 0) {
                            Toast.makeText(Dictionary_OfflineDictionaryActivity.this, "No Suggestion for " + s, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Clearing the text only hides the list; engWordList keeps the previous
                        // results.
                        listView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A failure in the query or in building the adapter is printed instead of
                    // propagating out of the watcher.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        speak = findViewById(R.id.enToHinSpeakBtn);
        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks a speech recognizer for free-form US English; request code 1 is the value
                // onActivityResult checks for.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
                try {
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    // Shown when no installed app can handle the recognition intent.
                    Toast.makeText(Dictionary_OfflineDictionaryActivity.this, "Sorry! Your device doesn't support Speech to Text",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                // The position maps into engWordList because the adapter was built from that same
                // list; the word's database id, not its text, is passed on as MEAN_ID.
                int mean_id = engWordList.get(selectedPosition).getId();
                Intent intent = new Intent(Dictionary_OfflineDictionaryActivity.this, Dictionary_MeaningActivity.class);
                intent.putExtra("MEAN_ID", mean_id);
                startActivity(intent);
            }
        });
       cross =  findViewById(R.id.engCross);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which hides the results list.
                editText.setText("");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the speech request code is handled here, and resultCode is not consulted.
        if (requestCode == 1) {
            // A null data intent shows no dialog.
            if (data != null) {
                final ArrayList<String> matches_text = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                Dialog dialog = new Dialog(Dictionary_OfflineDictionaryActivity.this);
                dialog.setTitle("Speeched Suggestion");
                dialog.setContentView(R.layout.mic_dialog);
                // This local ListView shadows the field and holds the recognizer's candidate
                // phrases.
                final ListView listView = dialog.findViewById(R.id.listViews);
                ArrayAdapter arrayAdapter = new ArrayAdapter(Dictionary_OfflineDictionaryActivity.this, android.R.layout.simple_list_item_1, matches_text);
                listView.setAdapter(arrayAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Writing the chosen phrase into the search box fires onTextChanged, so
                        // the phrase is searched exactly like typed text.
                        editText.setText(listView.getItemAtPosition(position).toString());
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Pairs with openDataBase in AsyncTaskRunner; any failure while closing is printed and
            // does not interrupt destruction.
            myDatabase.closeDB();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the activity is already finishing when AppManage is
        // called with it and the string "true".
        super.onBackPressed();
        AppManage.getInstance(Dictionary_OfflineDictionaryActivity.this).CloseActivityWithAds(Dictionary_OfflineDictionaryActivity.this, "true");
    }

    /**
     * Opens the database while a progress dialog is on screen; onPreExecute and onPostExecute run
     * on the main thread, and doInBackground runs on a worker thread.
     */
    private class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Dictionary_OfflineDictionaryActivity.this);
            progressDialog.setTitle("Getting Data");
            progressDialog.setMessage("Please wait getting data...");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... unused) {

            try {
                myDatabase.openDataBase();
            } catch (SQLException e2) {
                // The toast is posted to the main thread because doInBackground runs on a worker;
                // the exception's text is appended to the message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Dictionary_OfflineDictionaryActivity.this, "Data Base are not opened" + e2, Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // No result is returned; a failure shows up only as the toast above.
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                // The dialog is dismissed only while the activity is not finishing and the dialog
                // exists; any exception from dismissing is printed.
                if (!Dictionary_OfflineDictionaryActivity.this.isFinishing() && (progressDialog != null)) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
