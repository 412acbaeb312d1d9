/*
 * Shows a fullscreen splash screen, calls ADSinit with the installed version code and a listener,
 * and lets that listener's callbacks decide what happens next. onGetExtradata reads a JSON object
 * of texts, a colour and on/off flags into one AdModel, appends it to the static adModelArrayList
 * and starts OneSignal with the id from that JSON. onSuccess reads the first model in that list to
 * choose between the privacy policy screen and a start screen picked from the stored StartMode
 * value. onUpdate and onRedirect each show a dialog that cannot be cancelled and whose button
 * opens a URL, and onReload relaunches this activity. The privacy branch is only possible when a
 * model was added before onSuccess runs, because with an empty list it always goes to the start
 * screen.
 */
package com.quaviren.dictionaryapp;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.onesignal.OneSignal;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.getDataListner;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ADSinit is called here without a qualifier and is not defined in this class, so it comes from
 * the ADS_SplashActivity superclass.
 */
public class SplashScreen extends ADS_SplashActivity {
    /**
     * Shared through a static field, so it outlives this activity in the same process. Models are
     * only ever appended here and never cleared, so after a reload a second model is appended and
     * index 0 still holds the first one.
     */
    public static ArrayList<AdModel> adModelArrayList = new ArrayList<>();
    /**
     * Assigned as soon as its key is read, so it can hold a value even when a later key is missing
     * and no model gets added.
     */
    public static String onesignalid;

    /**
     * Returns true until a false value is stored under "privacyPolicy" in the "privacy_pref"
     * preferences, because true is the default for a missing key.
     */
    public boolean isPrivacyPolicyFirstTime(){
        SharedPreferences preferences = getSharedPreferences("privacy_pref",MODE_PRIVATE);
        return preferences.getBoolean("privacyPolicy",true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the splash waits for the callbacks below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window flags are set before the layout is attached, so the content is laid out
        // fullscreen from the start.
        setContentView(R.layout.lf_activity_splash);
        // This is set before ADSinit is called, so the value is already in place when that call
        // starts.
        AppManage.Strcheckad = "StrOpen";

        // The version code is 0 when the package lookup in getCurrentVersionCode fails.
        ADSinit(SplashScreen.this,getCurrentVersionCode(), new getDataListner() {
            @Override
            public void onUpdate(String url) {
                Log.e("my_log", "onUpdate: "+url );
                // The URL from the callback is passed through unchanged and used as the target of
                // the dialog's button.
                showUpdateDialog(url);
            }

            @Override
            public void onRedirect(String url) {
                Log.e("my_log", "onRedirect: "+url );
                // This uses the same layout as the update dialog but with the install texts and a
                // visible description.
                showRedirectDialog(url);
            }

            @Override
            public void onReload() {
                // Restarts the flow by launching a fresh instance of this activity and finishing
                // the current one, so ADSinit runs again from onCreate.
                Intent i = new Intent(SplashScreen.this,SplashScreen.class);
                startActivity(i);
                finish();
            }

            @Override
            public void onSuccess() {
                // The size check short-circuits before get(0), so an empty list never reaches the
                // index. For example, with flag "ON" and no stored privacyPolicy value, the
                // privacy policy screen opens. With flag "off", or once false is stored, the start
                // screen opens.
                if (adModelArrayList.size() > 0 && adModelArrayList.get(0).PrivacyPolicyActivity_ON_OFF.equalsIgnoreCase("on") && isPrivacyPolicyFirstTime()) {
                    startActivity(new Intent(SplashScreen.this, PrivacyPolicyActivity.class));
                } else {
                    // Only this branch adds "my_boolean_key" set to true. The privacy policy
                    // intent carries no extras.
                    startActivity(new Intent(SplashScreen.this, startScreen()).putExtra("my_boolean_key", true));
                }
                // Finishing removes the splash from the back stack on both branches, so Back from
                // the next screen does not return here.
                finish();
            }

            @Override
            public void onGetExtradata(JSONObject data) {
                Log.e("my_log", "ongetExtradata: "+data.toString() );

                try {
                    //Splash Activity onoff ads

                    String Text_For_Skip = data.getString("Text_For_Skip");
                    // Each getString throws JSONException when its key is absent. A single missing
                    // key therefore skips everything after it, including building the model and
                    // the OneSignal setup.
                    String Text_For_TapToStart = data.getString("Text_For_TapToStart");
                    String Text_For_TapToStartTwo = data.getString("Text_For_TapToStartTwo");
                    String Text_For_TapToStartThree = data.getString("Text_For_TapToStartThree");
                    String Text_For_TapToStartFour = data.getString("Text_For_TapToStartFour");
                    String Text_For_TapToStartFive = data.getString("Text_For_TapToStartFive");
                    String Skip_TapToStart_Button_Color = data.getString("Skip_TapToStart_Button_Color");
                    // This is stored in the static field before the remaining keys are read.
                    onesignalid = data.getString("onesignalid");

                    //onoff ads

                    String PrivacyPolicyActivity_ON_OFF = data.getString("PrivacyPolicyActivity_ON_OFF");
                    // The first model's value for this flag is the one onSuccess compares with
                    // "on".
                    String PrivacyPolicyActivity_ON_OFF_InterAds = data.getString("PrivacyPolicyActivity_ON_OFF_InterAds");
                    String MoreBtn_On_OFF = data.getString("MoreBtn_On_OFF");

                    //native ads

                    String SkipActivity_ON_OFF_NativeAds = data.getString("SkipActivity_ON_OFF_NativeAds");
                    String TapToStartActivity_ON_OFF_NativeAds= data.getString("TapToStartActivity_ON_OFF_NativeAds");
                    String TapToStartActivityTwo_ON_OFF_NativeAds= data.getString("TapToStartActivityTwo_ON_OFF_NativeAds");
                    String TapToStartActivityThree_ON_OFF_NativeAds= data.getString("TapToStartActivityThree_ON_OFF_NativeAds");
                    String TapToStartActivityFour_ON_OFF_NativeAds= data.getString("TapToStartActivityFour_ON_OFF_NativeAds");
                    String TapToStartActivityFive_ON_OFF_NativeAds= data.getString("TapToStartActivityFive_ON_OFF_NativeAds");
                    String ExitActivity_ON_OFF_NativeAds= data.getString("ExitActivity_ON_OFF_NativeAds");
                    String MainActivity_First_NativeAds= data.getString("MainActivity_First_NativeAds");
                    String AudioMessageChatActivity_NativeAds= data.getString("AudioMessageChatActivity_NativeAds");
                    String Dictionary_HistoryActivity_NativeAds = data.getString("Dictionary_HistoryActivity_NativeAds");
                    String Dictionary_MeaningActivity_NativeAds = data.getString("Dictionary_MeaningActivity_NativeAds");
                    String Dictionary_OfflineDictionaryActivity_NativeAds = data.getString("Dictionary_OfflineDictionaryActivity_NativeAds");
                    String Dictionary_TextLangaugeActivity_NativeAds = data.getString("Dictionary_TextLangaugeActivity_NativeAds");

                    //banner
                    String TapToStartActivity_ON_OFF_BannerAds= data.getString("TapToStartActivity_ON_OFF_BannerAds");
                    String TapToStartActivityTwo_ON_OFF_BannerAds= data.getString("TapToStartActivityTwo_ON_OFF_BannerAds");
                    String TapToStartActivityThree_ON_OFF_BannerAds= data.getString("TapToStartActivityThree_ON_OFF_BannerAds");
                    String TapToStartActivityFour_ON_OFF_BannerAds= data.getString("TapToStartActivityFour_ON_OFF_BannerAds");
                    String TapToStartActivityFive_ON_OFF_BannerAds= data.getString("TapToStartActivityFive_ON_OFF_BannerAds");
                    String ExitActivity_ON_OFF_BannerAds = data.getString("ExitActivity_ON_OFF_BannerAds");
                    String MainActivity_BannerAds = data.getString("MainActivity_BannerAds");
                    String AudioMessageChatActivity_BannerAds= data.getString("AudioMessageChatActivity_BannerAds");
                    String Dictionary_HistoryActivity_BannerAds = data.getString("Dictionary_HistoryActivity_BannerAds");
                    String Dictionary_MeaningActivity_BannerAds = data.getString("Dictionary_MeaningActivity_BannerAds");
                    String Dictionary_OfflineDictionaryActivity_BannerAds = data.getString("Dictionary_OfflineDictionaryActivity_BannerAds");
                    String Dictionary_TextLangaugeActivity_BannerAds = data.getString("Dictionary_TextLangaugeActivity_BannerAds");

                    //Inter ads
                    String SkipActivity_ON_OFF_InterAds = data.getString("SkipActivity_ON_OFF_InterAds");
                    String TapToStartActivity_ON_OFF_InterAds = data.getString("TapToStartActivity_ON_OFF_InterAds");
                    String TapToStartActivityTwo_ON_OFF_InterAds = data.getString("TapToStartActivityTwo_ON_OFF_InterAds");
                    String TapToStartActivityThree_ON_OFF_InterAds = data.getString("TapToStartActivityThree_ON_OFF_InterAds");
                    String TapToStartActivityFour_ON_OFF_InterAds = data.getString("TapToStartActivityFour_ON_OFF_InterAds");
                    String TapToStartActivityFive_ON_OFF_InterAds = data.getString("TapToStartActivityFive_ON_OFF_InterAds");
                    String MainActivity_On_Off_InterAds = data.getString("MainActivity_On_Off_InterAds");
                    String AudioMessageChatActivity_InterAds = data.getString("AudioMessageChatActivity_InterAds");
                    String Dictionary_HistoryActivity_InterAds = data.getString("Dictionary_HistoryActivity_InterAds");
                    String Dictionary_MeaningActivity_InterAds = data.getString("Dictionary_MeaningActivity_InterAds");
                    String Dictionary_OfflineDictionaryActivity_InterAds = data.getString("Dictionary_OfflineDictionaryActivity_InterAds");
                    String Dictionary_TextLangaugeActivity_InterAds = data.getString("Dictionary_TextLangaugeActivity_InterAds");
                    String ExitActivity_ON_OFF_InterAds = data.getString("ExitActivity_ON_OFF_InterAds");
                    String Thankyou_ON_OFF_InterAds = data.getString("Thankyou_ON_OFF_InterAds");




                    // The model is only built after every key above has been read without an
                    // exception, so a partly filled model is never added.
                    AdModel adModel = new AdModel();
                    adModel.setText_For_Skip(Text_For_Skip);
                    adModel.setText_For_TapToStart(Text_For_TapToStart);
                    adModel.setText_For_TapToStartTwo(Text_For_TapToStartTwo);
                    adModel.setText_For_TapToStartThree(Text_For_TapToStartThree);
                    adModel.setText_For_TapToStartFour(Text_For_TapToStartFour);
                    adModel.setText_For_TapToStartFive(Text_For_TapToStartFive);
                    adModel.setSkip_TapToStart_Button_Color(Skip_TapToStart_Button_Color);
                    adModel.setPrivacyPolicyActivity_ON_OFF(PrivacyPolicyActivity_ON_OFF);
                    adModel.setPrivacyPolicyActivity_ON_OFF_InterAds(PrivacyPolicyActivity_ON_OFF_InterAds);
                    adModel.setonesignalid(onesignalid);
                    adModel.setMoreBtn_On_OFF(MoreBtn_On_OFF);

                    //nativeads

                    adModel.setSkipActivity_ON_OFF_NativeAds(SkipActivity_ON_OFF_NativeAds);
                    adModel.setTapToStartActivity_ON_OFF_NativeAds(TapToStartActivity_ON_OFF_NativeAds);
                    adModel.setTapToStartActivityTwo_ON_OFF_NativeAds(TapToStartActivityTwo_ON_OFF_NativeAds);
                    adModel.setTapToStartActivityThree_ON_OFF_NativeAds(TapToStartActivityThree_ON_OFF_NativeAds);
                    adModel.setTapToStartActivityFour_ON_OFF_NativeAds(TapToStartActivityFour_ON_OFF_NativeAds);
                    adModel.setTapToStartActivityFive_ON_OFF_NativeAds(TapToStartActivityFive_ON_OFF_NativeAds);
                    adModel.setExitActivity_ON_OFF_NativeAds(ExitActivity_ON_OFF_NativeAds);
                    adModel.setMainActivity_First_NativeAds(MainActivity_First_NativeAds);
                    adModel.setAudioMessageChatActivity_NativeAds(AudioMessageChatActivity_NativeAds);
                    adModel.setDictionary_HistoryActivity_NativeAds(Dictionary_HistoryActivity_NativeAds);
                    adModel.setDictionary_MeaningActivity_NativeAds(Dictionary_MeaningActivity_NativeAds);
                    adModel.setDictionary_OfflineDictionaryActivity_NativeAds(Dictionary_OfflineDictionaryActivity_NativeAds);
                    adModel.setDictionary_TextLangaugeActivity_NativeAds(Dictionary_TextLangaugeActivity_NativeAds);

                    //banner

                    adModel.setTapToStartActivity_ON_OFF_BannerAds(TapToStartActivity_ON_OFF_BannerAds);
                    adModel.setTapToStartActivityTwo_ON_OFF_BannerAds(TapToStartActivityTwo_ON_OFF_BannerAds);
                    adModel.setTapToStartActivityThree_ON_OFF_BannerAds(TapToStartActivityThree_ON_OFF_BannerAds);
                    adModel.setTapToStartActivityFour_ON_OFF_BannerAds(TapToStartActivityFour_ON_OFF_BannerAds);
                    adModel.setTapToStartActivityFive_ON_OFF_BannerAds(TapToStartActivityFive_ON_OFF_BannerAds);
                    adModel.setExitActivity_ON_OFF_BannerAds(ExitActivity_ON_OFF_BannerAds);
                    adModel.setMainActivity_BannerAds(MainActivity_BannerAds);
                    adModel.setAudioMessageChatActivity_BannerAds(AudioMessageChatActivity_BannerAds);
                    adModel.setDictionary_HistoryActivity_BannerAds(Dictionary_HistoryActivity_BannerAds);
                    adModel.setDictionary_MeaningActivity_BannerAds(Dictionary_MeaningActivity_BannerAds);
                    adModel.setDictionary_OfflineDictionaryActivity_BannerAds(Dictionary_OfflineDictionaryActivity_BannerAds);
                    adModel.setDictionary_TextLangaugeActivity_BannerAds(Dictionary_TextLangaugeActivity_BannerAds);

                    //ints

                    adModel.setSkipActivity_ON_OFF_InterAds(SkipActivity_ON_OFF_InterAds);
                    adModel.setTapToStartActivity_ON_OFF_InterAds(TapToStartActivity_ON_OFF_InterAds);
                    adModel.setTapToStartActivityTwo_ON_OFF_InterAds(TapToStartActivityTwo_ON_OFF_InterAds);
                    adModel.setTapToStartActivityThree_ON_OFF_InterAds(TapToStartActivityThree_ON_OFF_InterAds);
                    adModel.setTapToStartActivityFour_ON_OFF_InterAds(TapToStartActivityFour_ON_OFF_InterAds);
                    adModel.setTapToStartActivityFive_ON_OFF_InterAds(TapToStartActivityFive_ON_OFF_InterAds);
                    adModel.setMainActivity_On_Off_InterAds(MainActivity_On_Off_InterAds);
                    adModel.setAudioMessageChatActivity_InterAds(AudioMessageChatActivity_InterAds);
                    adModel.setDictionary_HistoryActivity_InterAds(Dictionary_HistoryActivity_InterAds);
                    adModel.setDictionary_MeaningActivity_InterAds(Dictionary_MeaningActivity_InterAds);
                    adModel.setDictionary_OfflineDictionaryActivity_InterAds(Dictionary_OfflineDictionaryActivity_InterAds);
                    adModel.setDictionary_TextLangaugeActivity_InterAds(Dictionary_TextLangaugeActivity_InterAds);
                    adModel.setThankyou_ON_OFF_InterAds(Thankyou_ON_OFF_InterAds);
                    adModel.setExitActivity_ON_OFF_InterAds(ExitActivity_ON_OFF_InterAds);


                    // The list is appended to and never replaced, so repeated calls in one process
                    // grow it while onSuccess keeps reading index 0.
                    adModelArrayList.add(adModel);

                        // Sets the SDK's logcat level to VERBOSE and turns off its on-screen alert
                        // logging.
                        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

                        // OneSignal Initialization
                        OneSignal.initWithContext(SplashScreen.this.getApplicationContext());

                        // Uses the id taken from this same JSON. Both OneSignal calls are inside
                        // the try, so they are skipped whenever any key above is missing.
                        OneSignal.setAppId(onesignalid);


                } catch (JSONException e) {
                    // Failure is only logged. No model is added.
                    e.printStackTrace();
                }
            }
        });


    }

    public void showRedirectDialog(final String url) {

        // Both dialog methods build an identical dialog from installnewappdialog and differ only
        // in their texts and in whether the description is shown.
        Dialog dialog = new Dialog(SplashScreen.this);
        // With cancelable set to false, Back and touches outside do not close it. The button's
        // listener never dismisses it either, so the dialog stays on screen even after the URL is
        // opened.
        dialog.setCancelable(false);
        // The layout is inflated with no parent, so its root size is ignored. The width is set on
        // the window after show().
        View dialogView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(dialogView);

        TextView update = dialogView.findViewById(R.id.update);
        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        TextView txt_decription = dialogView.findViewById(R.id.txt_decription);

        update.setText("Install Now");
        txt_title.setText("Install our new app now and enjoy");
        txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");



        // Each tap parses the URL and sends an ACTION_VIEW intent, leaving the choice of app to
        // the system.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ActivityNotFoundException is caught and ignored, so a tap does nothing when
                // no app can handle the URL.
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        // The dialog is created explicitly only on API 21 and above. On older versions, show()
        // creates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }

        dialog.show();
        // The window is configured after show(), so the layout and background set below are
        // applied to the window that is actually displayed.
        Window window = dialog.getWindow();
        // Full width and only as tall as the content, so the dialog spans the screen horizontally.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // The window background is transparent, so only the background drawn by the inflated
        // layout is visible around the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * This is the same dialog as showRedirectDialog, but the description is removed so only the
     * title and the "Update Now" button remain.
     */
    public void showUpdateDialog(final String url) {

        Dialog dialog = new Dialog(SplashScreen.this);
        dialog.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(dialogView);

        TextView update = dialogView.findViewById(R.id.update);
        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        TextView txt_decription = dialogView.findViewById(R.id.txt_decription);

        update.setText("Update Now");
        txt_title.setText("Update our new app now and enjoy");
        // Clearing the text alone would still leave space for the view. Setting GONE below removes
        // it from the layout so the title sits directly above the button.
        txt_decription.setText("");

        txt_decription.setVisibility(View.GONE);

        // As in the redirect dialog, the button opens the URL without dismissing the dialog, and
        // the dialog cannot be cancelled.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }

        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // The start screen for StartMode, mapped as ExitActivity's llSkip does.
    private Class<?> startScreen() {
        // The match ignores case, so "ONE" and "one" both map to TapToStartFiveActivity. The
        // numbering runs in reverse: "one" opens the Five screen and "five" opens
        // TapToStartOneActivity. A missing key yields "" and any unknown value falls through to
        // Dictionary_HomeScreen.
        switch (AppManage.mysharedpreferences.getString("StartMode", "").toLowerCase()) {
            case "one": return TapToStartFiveActivity.class;
            case "two": return TapToStartFourActivity.class;
            case "three": return TapToStartThreeActivity.class;
            case "four": return TapToStartTwoActivity.class;
            case "five": return TapToStartOneActivity.class;
            case "six": return SkipActivity.class;
            default: return Dictionary_HomeScreen.class;
        }
    }

    //get current version apk code
    public int getCurrentVersionCode() {
        // Looks up this app's own package, so the name lookup is expected to succeed.
        PackageManager pm = SplashScreen.this.getPackageManager();
        try {
            // Reads the integer versionCode field of the installed package's info. Flag 0 requests
            // no extra data.
            return pm.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns 0 on failure, and that 0 is what ADSinit receives as the version code.
            return 0;
        }
    }


}
