/*
 * Shows the saved search history in a RecyclerView and places banner, native and interstitial ads
 * according to stored remote settings. onCreate and onResume both read the saved "response" JSON
 * and the NativeAdLoadPlace and BannerAdLoadPlace preferences. Each ad is placed only in the
 * callback whose name matches that preference. After the ad setup, onCreate opens DatabaseHelper
 * and starts getSearchHistory. That task fills historylist off the main thread, then either
 * attaches a DictionaryHistoryAdapter or shows the empty-state text. The database is closed in
 * onDestroy, and back goes to Dictionary_HomeScreen through AppManage's close-with-ads call.
 */
package com.quaviren.dictionaryapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dictionaryapp.adapter.DictionaryHistoryAdapter;
import com.quaviren.dictionaryapp.dbhelper.DatabaseHelper;
import com.quaviren.dictionaryapp.utildata.HistoryItem;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Dictionary_HistoryActivity extends AppCompatActivity {
    ImageView back1;
    ProgressBar progress;
    /**
     * Replaced with a new empty list in onPreExecute, then with the query result in
     * doInBackground, and read in onPostExecute.
     */
    public List<HistoryItem> historylist;
    RecyclerView history;
    public DictionaryHistoryAdapter mAdapter;
    /**
     * Opened in onCreate before the history query runs, and closed in onDestroy.
     */
    DatabaseHelper dbHelper;
    TextView tvempty;
    ColorDrawable background;
    NestedScrollView ns1;
    private FrameLayout adContainerView;
    /**
     * Raw ad configuration string read from shared preferences. It is empty when no configuration
     * was saved, and then the native-ad blocks are skipped.
     */
    String response1;
    /**
     * Returns true only when there is an active network that reports itself both available and
     * connected. A null network gives false, and any exception is logged and also gives false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

       // The default "" means a missing key skips the whole JSON block, while the banner check
       // further down still runs.
       response1 = AppManage.mysharedpreferences.getString("response", "");
              if(!response1.isEmpty()){
               try {
                   JSONObject object = new JSONObject(response1);
                 // getJSONObject throws a JSONException when PLACEMENT or Admob is missing. The
                 // empty catch at the end swallows it, so the Facebook block below is skipped as
                 // well and no native ad is placed.
                 if(object.getJSONObject("PLACEMENT").getJSONObject("Admob") == object.getJSONObject("PLACEMENT").getJSONObject("Admob")){
                       if (SplashScreen.adModelArrayList != null) {
                           if (SplashScreen.adModelArrayList.size() > 0) {
                               // Runs only when NativeAdLoadPlace is "onResume" in any letter
                               // case. The onCreate copy handles the "onCreate" setting. Because
                               // onResume runs on every return to this screen, the native ad is
                               // requested again each time.
                               if(AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onResume")){
                                   if (SplashScreen.adModelArrayList != null) {
                                       if (SplashScreen.adModelArrayList.size() > 0) {
                                           // NativeAdMainType chooses the layout kind: Advanced
                                           // passes NATYPE and Template passes NTTYPE. This
                                           // screen's native value then chooses the size. For
                                           // example, Template with Medium calls
                                           // turnShowAdmobNative with NTTYPE and MEDIUM. Any size
                                           // value other than Big, Medium or Small places no AdMob
                                           // native.
                                           if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                               if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("Big")) {
                                                   AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);

                                               } else if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                                   AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);

                                               } else if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("Small")) {
                                                   AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);

                                               }

                                           } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                               if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("Big")) {
                                                   AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);

                                               } else if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                                   AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);

                                               } else if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("Small")) {
                                                   AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                               }

                                           }

                                       }
                                   }
                               }
                                 }

                           }
                       }
                 // Also fills native_container. The screen's native setting is a single string, so
                 // at most one of Big, Medium, Small, FB_NATIVE or FB_NB matches, and at most one
                 // native ad is requested per call.
                 if(object.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == object.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")){
                       if(AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onResume")){
                           if (SplashScreen.adModelArrayList != null) {
                               if (SplashScreen.adModelArrayList.size() > 0) {
                                   if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                       AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);

                                   } else if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("FB_NB")) {
                                       AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);

                                   }

                               }
                           }
                       }
                   }

               }catch (Exception e){

               }

              }

        // This sits outside the JSON try, so the banner is still placed when the saved response is
        // empty or fails to parse. Both the AdMob and Facebook banner ids are handed to
        // showBanner.
        if(AppManage.mysharedpreferences.getString("BannerAdLoadPlace","").equalsIgnoreCase("onResume")){
            if (SplashScreen.adModelArrayList != null) {
                if (SplashScreen.adModelArrayList.size() > 0) {
                    if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_BannerAds.equalsIgnoreCase("on")) {
                        AppManage.getInstance(this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);

                    }
                    }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must be called before setContentView, because a window feature can't be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dictionary_activity_history);
        ns1 = findViewById(R.id.ns1);
        // Scrolls toward the bottom of the scroll view's first child. This needs the layout to
        // give ns1 at least one child, or getChildAt(0) returns null and this line throws.
        ns1.smoothScrollTo(0, ns1.getChildAt(0).getHeight());
       response1 = AppManage.mysharedpreferences.getString("response", "");
        if(!response1.isEmpty()){
            try {
                JSONObject object = new JSONObject(response1);
                if(object.getJSONObject("PLACEMENT").getJSONObject("Admob") == object.getJSONObject("PLACEMENT").getJSONObject("Admob")){
                if (SplashScreen.adModelArrayList != null) {
                    if (SplashScreen.adModelArrayList.size() > 0) {
                        // Mirrors the onResume logic for the "onCreate" setting, so exactly one of
                        // the two callbacks places the native ad.
                        if(AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onCreate")){
                            if (SplashScreen.adModelArrayList != null) {
                                if (SplashScreen.adModelArrayList.size() > 0) {
                                    if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                        if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("Big")) {
                                            AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);

                                        } else if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                            AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);

                                        } else if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("Small")) {
                                            AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);

                                        }

                                    } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                        if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("Big")) {
                                            AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);

                                        } else if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                            AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);

                                        } else if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("Small")) {
                                            AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);

                                        }

                                    }


                                }
                            }
                        }
                    }

                }
            }
                // Facebook native or native-banner placement for the "onCreate" setting. It is
                // reached only if the Admob lookup above did not throw.
                if(object.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == object.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")){
                if (SplashScreen.adModelArrayList != null) {
                    if (SplashScreen.adModelArrayList.size() > 0) {
                        if(AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Dictionary_HistoryActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }

                }

            }catch (Exception e){

            }

        }
        // Banner and interstitial setup run outside the JSON parse, so they depend only on the ad
        // model list and the preferences.
        if (SplashScreen.adModelArrayList != null) {
            if (SplashScreen.adModelArrayList.size() > 0) {

                    // Banner placement for the "onCreate" setting. The onResume copy covers
                    // "onResume".
                    if(AppManage.mysharedpreferences.getString("BannerAdLoadPlace","").equalsIgnoreCase("onCreate")){
                        if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_BannerAds.equalsIgnoreCase("on")) {
                            AppManage.getInstance(this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);

                        }
                    }
                // The interstitial is loaded and shown only here, so it appears at most once each
                // time the activity is created, not on every resume.
                if (SplashScreen.adModelArrayList.get(0).Dictionary_HistoryActivity_InterAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(Dictionary_HistoryActivity.this).loadInterstitialAd(Dictionary_HistoryActivity.this);
                    AppManage.getInstance(Dictionary_HistoryActivity.this).ShowInterstitialAdsOnCreate(Dictionary_HistoryActivity.this);
                }
            }
        }

        // The on-screen back arrow takes the same path as the system back key.
        back1=findViewById(R.id.back1);
        back1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The database must be open before the background task queries it, and it stays open until
        // onDestroy.
        dbHelper = new DatabaseHelper(this);
        dbHelper.openDataBase();

        history = findViewById(R.id.recycler_view);
        progress = findViewById(R.id.progress);
        tvempty = findViewById(R.id.tvempty);

        history.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        history.setItemAnimator(new DefaultItemAnimator());
        // The task runs after the views it touches are looked up, because onPreExecute and
        // onPostExecute use progress, tvempty and history.
        new getSearchHistory().execute();

    }

    // AsyncTask to load the search history
    private class getSearchHistory extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Starting from an empty list means that if the query throws, onPostExecute finds size
            // 0 and shows the empty-state text.
            historylist = new ArrayList<>();
            historylist.clear();
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The history query runs here, off the main thread. The 1000 ms sleep below then
                // holds the spinner for about a second before onPostExecute reads historylist.
                historylist = dbHelper.getSearchHistory();
            } catch (Exception e) {
                e.printStackTrace();
                progress.setVisibility(View.GONE);
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupted sleep is only logged, and the task still returns normally.
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progress.setVisibility(View.GONE);
            // With no history, the empty-state text shows and no adapter is attached, so the
            // RecyclerView stays blank.
            if (historylist.size() == 0) {
                tvempty.setVisibility(View.VISIBLE);
            } else {
                tvempty.setVisibility(View.GONE);
                // The adapter gets the query's list itself, built once per load of this screen.
                mAdapter = new DictionaryHistoryAdapter(Dictionary_HistoryActivity.this, historylist);
                history.setAdapter(mAdapter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate. It comes after super.onDestroy, so it runs even
        // though the activity is already being torn down.
        dbHelper.close();
    }

    /**
     * Opens the home screen first, then passes this activity to CloseActivityWithAds with "true".
     * super.onBackPressed is not called, so whether and when this screen finishes is left to that
     * call.
     */
    public void onBackPressed() {
        startActivity(new Intent(Dictionary_HistoryActivity.this, Dictionary_HomeScreen.class));
        AppManage.getInstance(this).CloseActivityWithAds(Dictionary_HistoryActivity.this,"true");
    }
}
