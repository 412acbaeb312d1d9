/*
 * Stand-in for the ad SDK's splash base (com.pesonal.adsdk.ADS_SplashActivity). The SDK's server
 * is not reached: ADSinit reads the config that server would send from adsdk_config.json, shipped
 * beside this file, or from the file that the system property adsdk.config names.
 */
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public class ADS_SplashActivity extends AppCompatActivity {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    public void ADSinit(final Activity activity, int versionCode, final getDataListner listener) {
        JSONObject config;
        String text;
        try {
            text = readConfig();
            config = new JSONObject(text);
        } catch (Exception e) {
            new AlertDialog.Builder(activity)
                    .setMessage("Could not load the app settings.")
                    .setCancelable(false)
                    .setPositiveButton("Retry", (dialog, which) -> listener.onReload())
                    .show();
            return;
        }

        AppManage.mysharedpreferences = activity.getSharedPreferences(AppManage.PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = AppManage.mysharedpreferences.edit().putString("response", text);
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (config.opt(key) instanceof String) {
                editor.putString(key, config.optString(key));
            }
        }
        editor.commit();

        AppManage.app_adShowStatus = config.optInt("app_adShowStatus", 1);
        JSONObject placement = config.optJSONObject("PLACEMENT");
        if (placement != null) {
            JSONObject admob = placement.optJSONObject("Admob");
            JSONObject facebook = placement.optJSONObject("Facebookaudiencenetwork");
            if (admob != null) {
                AppManage.ADMOB_N = new String[]{admob.optString("Native")};
                AppManage.ADMOB_B = new String[]{admob.optString("Banner")};
            }
            if (facebook != null) {
                AppManage.FACEBOOK_N = new String[]{facebook.optString("Native")};
                AppManage.FACEBOOK_NB = new String[]{facebook.optString("NativeBanner")};
                AppManage.FACEBOOK_B = new String[]{facebook.optString("Banner")};
            }
        }

        String newPackage = config.optString("app_newPackageName");
        if (config.optInt("app_versionCode") > versionCode && config.optString("app_updateAppDialogStatus").equalsIgnoreCase("on")) {
            listener.onUpdate(STORE + activity.getPackageName());
        } else if (!newPackage.isEmpty()) {
            listener.onRedirect(STORE + newPackage);
        } else {
            JSONObject extra = config.optJSONObject("EXTRA_DATA");
            listener.onGetExtradata(extra != null ? extra : new JSONObject());
            listener.onSuccess();
        }
    }

    private String readConfig() throws IOException {
        String path = System.getProperty("adsdk.config");
        try (InputStream in = path != null ? new FileInputStream(path)
                : ADS_SplashActivity.class.getResourceAsStream("adsdk_config.json")) {
            if (in == null) {
                throw new IOException("no config");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
