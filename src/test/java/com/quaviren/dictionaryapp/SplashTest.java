/*
 * Checks what the splash screen does with the ad SDK config: which models it builds, what it
 * saves, which dialogs it shows and which screen it opens next. Each test edits the config or
 * extras before launch(). It then reads the outcome from SplashScreen's static model list,
 * AppManage's shared preferences, the logs and the next started activity.
 */
package com.quaviren.dictionaryapp;

import static com.quaviren.dictionaryapp.AppTestSupport.config;
import static com.quaviren.dictionaryapp.AppTestSupport.extra;
import static com.quaviren.dictionaryapp.AppTestSupport.launch;
import static com.quaviren.dictionaryapp.AppTestSupport.launchAccepted;
import static com.quaviren.dictionaryapp.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pesonal.adsdk.AppManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void launchReadsTheConfigAndOpensPrivacyOnAFirstRun() throws Exception {
        // The arguments are two key and value pairs in turn.
        extra("onesignalid", "0f0e0d0c-1111-2222-3333-444455556666", "Text_For_Skip", "Jump in");
        Activity splash = launch();

        // Text_For_Skip carries the value of the extra set above, which shows that extras reach
        // the built model.
        AdModel adModel = SplashScreen.adModelArrayList.get(0);
        assertEquals("Jump in", adModel.Text_For_Skip);
        assertEquals("Big", adModel.MainActivity_First_NativeAds);
        assertEquals("MainStart", AppManage.mysharedpreferences.getString("StartMode", ""));
        assertTrue(AppManage.mysharedpreferences.getString("response", "").contains("EXTRA_DATA"));
        // The id passed in as an extra must show up in the log the SDK writes when its id is set.
        assertTrue(ShadowLog.getLogsForTag("OneSignal").stream()
                .anyMatch(log -> log.msg.contains("setAppId called with id: 0f0e0d0c-1111-2222-3333-444455556666")));
        next(PrivacyPolicyActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptedPrivacyOrPrivacyOffGoesToTheStartModeScreen() throws Exception {
        // With the default config and privacy accepted, the launch reaches the home screen.
        assertEquals(Dictionary_HomeScreen.class, launchAccepted().getClass());

        // Each pair maps a StartMode value to the simple class name of the first screen it opens.
        String[][] cases = {{"one", "TapToStartFiveActivity"}, {"four", "TapToStartTwoActivity"}, {"six", "SkipActivity"}};
        for (String[] mode : cases) {
            // Reset between cases so that each launch stores and uses only its own mode.
            AppTestSupport.reset();
            config(c -> c.put("StartMode", mode[0]));
            assertEquals(mode[1], launchAccepted().getClass().getSimpleName());
        }

        AppTestSupport.reset();
        // Clearing privacy_pref removes any stored consent, so only the off switch keeps the
        // privacy screen from opening.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_pref", 0).edit().clear().commit();
        extra("PrivacyPolicyActivity_ON_OFF", "off");
        launch();
        next(Dictionary_HomeScreen.class);
    }

    @Test
    public void updateAndRedirectConfigsShowTheirDialogs() throws Exception {
        // A version code of 2 together with the update dialog switch on makes the splash show the
        // update dialog.
        config(c -> c.put("app_versionCode", 2).put("app_updateAppDialogStatus", "on"));
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update Now", ((TextView) dialog.findViewById(R.id.update)).getText().toString());
        // The description stays hidden in the update dialog but is shown in the install dialog
        // below.
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_decription).getVisibility());
        dialog.findViewById(R.id.update).performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.quaviren.dictionaryapp", view.getDataString());

        AppTestSupport.reset();
        // A new package name switches the dialog to install mode, and the splash then builds no ad
        // models.
        config(c -> c.put("app_newPackageName", "com.example.newapp"));
        launch();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Install Now", ((TextView) dialog.findViewById(R.id.update)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txt_decription).getVisibility());
        assertTrue(SplashScreen.adModelArrayList.isEmpty());
    }

    @Test
    public void aMissingExtraKeyAddsNoModelAndTheAppStillStarts() throws Exception {
        // Removing a single key from EXTRA_DATA leaves the model list empty, yet the launch still
        // moves on to the home screen.
        config(c -> c.getJSONObject("EXTRA_DATA").remove("MoreBtn_On_OFF"));
        launch();
        assertTrue(SplashScreen.adModelArrayList.isEmpty());
        next(Dictionary_HomeScreen.class);
    }

    @Test
    public void anUnreadableConfigOffersRetryWhichRestartsTheSplash() throws Exception {
        // The system property points the config reader at a path that does not exist, so reading
        // fails and the retry dialog appears.
        System.setProperty("adsdk.config", "/nonexistent/adsdk.json");
        Activity splash = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is the retry. It starts a new SplashScreen and finishes the old one.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(SplashScreen.class);
        assertTrue(splash.isFinishing());
    }
}
