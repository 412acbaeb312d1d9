/*
 * Builds the exit confirmation screen and fills its ad slots. onCreate and onResume each parse the
 * "response" JSON from AppManage.mysharedpreferences and, depending on whether NativeAdLoadPlace
 * is "onCreate" or "onResume", place one native ad into native_container; the banner follows
 * BannerAdLoadPlace the same way, while the interstitial is only loaded and shown in onCreate.
 * When SplashScreen.adModelArrayList is null or empty, no ad of any kind is requested. initView
 * then wires the more-apps grid and the two buttons, whose targets come from StartMode and
 * ExitType.
 */
package com.quaviren.dictionaryapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;

import java.util.List;

import org.json.JSONObject;

/**
 * Exit screen. It shows native, banner and interstitial ads according to the stored "response"
 * JSON, shared preferences and the first entry of SplashScreen.adModelArrayList. It also shows a
 * grid of more apps and two buttons, which follow the StartMode and ExitType preferences.
 */
public class ExitActivity extends AppCompatActivity {
    /**
     * Confirm button; in initView it opens AutoDismissActivity or ThankyouActivity depending on
     * ExitType.
     */
    ImageView btnyes;
    /**
     * Raw ad configuration text read from preferences; it is reread in both onCreate and onResume,
     * so a changed value is picked up on the next resume, and an empty string skips all native ad
     * work.
     */
    String response1;
    private RecyclerView recyclerView;
    /**
     * More-apps entries fetched once in initView; may be null or empty, in which case the grid
     * gets no adapter.
     */
    List<MoreApp_Data> exit_more_data;
    /**
     * Second button; its click target is chosen from the StartMode preference.
     */
    private ImageView llSkip;

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Repeats the native and banner placement from onCreate but only for the "onResume" load
     * place, so with that setting the ads are requested again every time the screen comes back to
     * the foreground, not just once.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A missing key yields the empty default, which skips the JSON block below; the banner
        // check after it still runs.
        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                // The JSONObject constructor throws on malformed text and getJSONObject throws
                // when PLACEMENT or Admob is absent; either way control jumps to the empty catch,
                // so a missing Admob section also skips the Facebook block that follows.
                JSONObject json = new JSONObject(response1);
                JSONObject propertyAdmob = json.getJSONObject("PLACEMENT").getJSONObject("Admob");
                if (propertyAdmob == json.getJSONObject("PLACEMENT").getJSONObject("Admob")) {

                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        // Native ads are placed here only when NativeAdLoadPlace is "onResume"
                        // (case ignored); "onCreate" is handled in onCreate, and any other value
                        // means no native ad at all.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                // NativeAdMainType picks the layout family: "Advanced" passes
                                // NATYPE, "Template" passes NTTYPE, and any other value shows no
                                // Admob native. The size then comes from
                                // ExitActivity_ON_OFF_NativeAds, e.g. "medium" matches "Medium"
                                // and yields MEDIUM.
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    // A value such as "FB_NATIVE" matches none of the three sizes,
                                    // so nothing is placed here and the Facebook block below
                                    // decides.
                                    if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NATYPE,
                                                AppManage.BIG);

                                    } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NATYPE,
                                                AppManage.MEDIUM);

                                    } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NATYPE,
                                                AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NTTYPE,
                                                AppManage.BIG);

                                    } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NTTYPE,
                                                AppManage.MEDIUM);

                                    } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NTTYPE,
                                                AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }

                // Requires a Facebookaudiencenetwork section under PLACEMENT, otherwise
                // getJSONObject throws and no Facebook native is placed. The Admob and Facebook
                // branches share native_container, but their accepted values do not overlap, so
                // for one model entry at most one of them places an ad.
                JSONObject propertyFb = json.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");
                if (propertyFb == json.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {

                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {

                            if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(ExitActivity.this).turnShowFBNative(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_N[0]
                                );

                            } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(ExitActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_NB[0]
                                );

                            }

                        }
                    }


                }
            } catch (Exception e) {

            }

        }
        // Outside the try block and the response check, so the banner still loads when the
        // response string is empty or malformed, as long as BannerAdLoadPlace is "onResume" and
        // the model list has an entry.
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    // showBanner receives both the first Admob and the first Facebook banner id
                    // and fills banner_container.
                    AppManage.getInstance(ExitActivity.this).showBanner(findViewById(R.id.banner_container),
                            AppManage.ADMOB_B[0],
                            AppManage.FACEBOOK_B[0]);


                }
            }
        }
    }

    // Back is ignored; the user has to choose one of the exit buttons.
    @Override
    public void onBackPressed() {


    }

    /**
     * Every ad call below looks up native_container or banner_container through findViewById, so
     * the window and layout are set up before any of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView lays out the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);
        // Same parse as in onResume, but the native branches here act only when NativeAdLoadPlace
        // is "onCreate", so a native ad is requested once per creation of the screen.
        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                JSONObject json = new JSONObject(response1);
                JSONObject propertyAdmob = json.getJSONObject("PLACEMENT").getJSONObject("Admob");
                if (propertyAdmob == json.getJSONObject("PLACEMENT").getJSONObject("Admob")) {

                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            // Example: NativeAdMainType "Template" with
                            // ExitActivity_ON_OFF_NativeAds "Small" skips this branch, reaches the
                            // NTTYPE branch below and calls turnShowAdmobNative with SMALL.
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                            AppManage.ADMOB_N[0],
                                            AppManage.NATYPE,
                                            AppManage.BIG);

                                } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                            AppManage.ADMOB_N[0],
                                            AppManage.NATYPE,
                                            AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                            AppManage.ADMOB_N[0],
                                            AppManage.NATYPE,
                                            AppManage.SMALL);

                                }
                            } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                            AppManage.ADMOB_N[0],
                                            AppManage.NTTYPE,
                                            AppManage.BIG);

                                } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                            AppManage.ADMOB_N[0],
                                            AppManage.NTTYPE,
                                            AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                            AppManage.ADMOB_N[0],
                                            AppManage.NTTYPE,
                                            AppManage.SMALL);

                                }
                            }


                        }
                    }
                }

                // As in onResume, this block is reached only when the Admob lookup above did not
                // throw.
                JSONObject propertyFb = json.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");
                if (propertyFb == json.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {

                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(ExitActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]
                                );


                            } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(ExitActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_NB[0]
                                );


                            }


                        }
                    }

                }
            } catch (Exception e) {

            }

        }
        // The interstitial is handled only in onCreate, so returning to this screen does not show
        // it again; when ExitActivity_ON_OFF_InterAds is "on" it is loaded and then shown straight
        // away through ShowInterstitialAdsOnCreate.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(ExitActivity.this).loadInterstitialAd(this);
                AppManage.getInstance(ExitActivity.this).ShowInterstitialAdsOnCreate(this);
            }
            // Banner for the "onCreate" load place; onResume covers "onResume", so for either
            // setting only one of the two methods requests it.
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(ExitActivity.this).showBanner(findViewById(R.id.banner_container),
                            AppManage.ADMOB_B[0],
                            AppManage.FACEBOOK_B[0]);
                }
            }
        }
        // Runs after the ad setup, and also when response is empty or parsing failed, because it
        // sits outside the try block.
        initView();

    }

    /**
     * Fills the grid only when the list has items and AppManage.app_adShowStatus is non-zero;
     * otherwise no adapter is set and the grid stays empty. recyclerView must already be assigned,
     * which initView does before calling this.
     */
    private void showMoreApps() {
        if (exit_more_data != null && !exit_more_data.isEmpty()) {
            if (AppManage.app_adShowStatus != 0) {
                AdsAdapter adapter = new AdsAdapter(this, exit_more_data);
                recyclerView.setAdapter(adapter);

            }
        }

    }


    /**
     * Binds the views, loads the exit more-apps list into a three-column grid and sets the two
     * click handlers.
     */
    private void initView() {
        btnyes = findViewById(R.id.btnyes);
        recyclerView = findViewById(R.id.rv);
        llSkip = findViewById(R.id.llSkip);

        // The layout manager is set before showMoreApps may attach the adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        exit_more_data = AppManage.getInstance(this).get_EXITMoreAppData();
        showMoreApps();

        // StartMode maps in reverse order: "one" opens TapToStartFiveActivity, "two"
        // TapToStartFourActivity and so on up to "five" opening TapToStartOneActivity, while "six"
        // opens SkipActivity; each of these passes my_boolean_key = true and finishes this screen.
        llSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("one")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartFiveActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("two")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartFourActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("three")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartThreeActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("four")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartTwoActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("five")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartOneActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("six")) {
                    startActivity(new Intent(ExitActivity.this, SkipActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("MainStart")) {
                    startActivity(new Intent(ExitActivity.this, Dictionary_HomeScreen.class).putExtra("my_boolean_key", true));
                }
            }
        });
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ExitType "AutoDismiss" (case ignored) opens AutoDismissActivity; any other
                // value, including a missing one, opens ThankyouActivity, and neither path calls
                // finish().
                if (AppManage.mysharedpreferences.getString("ExitType", "").equalsIgnoreCase("AutoDismiss")) {
                    startActivity(new Intent(ExitActivity.this, AutoDismissActivity.class));
                } else {
                    startActivity(new Intent(ExitActivity.this, ThankyouActivity.class));
                }

            }
        });


    }


}
