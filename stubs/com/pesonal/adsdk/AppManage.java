/*
 * Stand-in for the ad SDK's manager (com.pesonal.adsdk.AppManage). No ad network is reached: each
 * ad call puts one plain placeholder view into its container, interstitials are a log line, and
 * the settings come from the config that ADS_SplashActivity stored in mysharedpreferences.
 */
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppManage {
    public static final String PREFS = "adsdk_pref";
    public static final String NATYPE = "Advanced";
    public static final String NTTYPE = "Template";
    public static final String BIG = "Big";
    public static final String MEDIUM = "Medium";
    public static final String SMALL = "Small";

    public static SharedPreferences mysharedpreferences;
    public static String Strcheckad;
    public static int app_adShowStatus = 1;
    public static String[] ADMOB_N = {""};
    public static String[] ADMOB_B = {""};
    public static String[] FACEBOOK_N = {""};
    public static String[] FACEBOOK_NB = {""};
    public static String[] FACEBOOK_B = {""};

    private static AppManage instance;

    public static AppManage getInstance(Context context) {
        mysharedpreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (instance == null) {
            instance = new AppManage();
        }
        return instance;
    }

    public void turnShowAdmobNative(ViewGroup container, String id, String type, String size) {
        showPlaceholder(container, "Admob native ad (" + type + ", " + size + ")");
    }

    public void turnShowFBNative(ViewGroup container, String id) {
        showPlaceholder(container, "Facebook native ad");
    }

    public void turnShowFBNativeBanner(ViewGroup container, String id) {
        showPlaceholder(container, "Facebook native banner ad");
    }

    public void showBanner(ViewGroup container, String admobId, String facebookId) {
        showPlaceholder(container, "Banner ad");
    }

    private void showPlaceholder(ViewGroup container, String text) {
        TextView view = new TextView(container.getContext());
        view.setText(text);
        view.setBackgroundColor(0xFFFFF59D);
        view.setTextColor(0xFF212121);
        view.setPadding(16, 16, 16, 16);
        container.removeAllViews();
        container.addView(view);
    }

    public void loadInterstitialAd(Activity activity) {
        Log.i("AppManage", "loadInterstitialAd: " + activity.getClass().getSimpleName());
    }

    public void ShowInterstitialAdsOnCreate(Activity activity) {
        Log.i("AppManage", "ShowInterstitialAdsOnCreate: " + activity.getClass().getSimpleName());
    }

    public void CloseActivityWithAds(Activity activity, String flag) {
        activity.finish();
    }

    public List<MoreApp_Data> get_SPLASHMoreAppData() {
        return moreAppData("MORE_APP_SPLASH");
    }

    public List<MoreApp_Data> get_EXITMoreAppData() {
        return moreAppData("MORE_APP_EXIT");
    }

    private List<MoreApp_Data> moreAppData(String key) {
        List<MoreApp_Data> list = new ArrayList<>();
        try {
            JSONArray apps = new JSONObject(mysharedpreferences.getString("response", "")).getJSONArray(key);
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                list.add(new MoreApp_Data(app.getString("app_name"), app.getString("app_logo"), app.getString("app_packageName")));
            }
        } catch (Exception e) {
            Log.e("AppManage", "no " + key + ": " + e.getMessage());
        }
        return list;
    }
}
