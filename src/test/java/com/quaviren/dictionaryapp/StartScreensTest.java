/*
 * Walks the screens around the home screen: the privacy consent, the tap-to-start chain, the skip
 * and more-apps screens, and the exit, auto-dismiss and thank-you screens. Each test sets
 * StartMode, ExitType or EXTRA_DATA switches through config before launchAccepted. It then clicks
 * views and checks which activity starts next. A reset inside a test begins a fresh launch with
 * its own config.
 */
package com.quaviren.dictionaryapp;

import static com.quaviren.dictionaryapp.AppTestSupport.config;
import static com.quaviren.dictionaryapp.AppTestSupport.launch;
import static com.quaviren.dictionaryapp.AppTestSupport.launchAccepted;
import static com.quaviren.dictionaryapp.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void privacyConsentEnablesStartStoresTheChoiceAndOpensHome() throws Exception {
        launch();
        PrivacyPolicyActivity privacy = next(PrivacyPolicyActivity.class);
        Button start = privacy.findViewById(R.id.btn_start);
        // Start stays disabled until the consent box is checked.
        assertFalse(start.isEnabled());

        ((CheckBox) privacy.findViewById(R.id.cb)).setChecked(true);
        assertTrue(start.isEnabled());
        // Checking the box already stores privacyPolicy as false. It is read with a true default,
        // so a missing key would also fail this check.
        assertFalse(privacy.getSharedPreferences("privacy_pref", 0).getBoolean("privacyPolicy", true));
        start.performClick();
        next(Dictionary_HomeScreen.class);

        // The privacy screen is still used after home opened, and its link still handles clicks.
        privacy.findViewById(R.id.privacy_tv1).performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/privacy-policy", link.getDataString());

        // With activity checking on, no activity resolves the link, so the same click shows the
        // no-connection toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        privacy.findViewById(R.id.privacy_tv1).performClick();
        assertEquals("please connect internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startModeFiveWalksTheWholeChainToHome() throws Exception {
        config(c -> c.put("StartMode", "five"));
        Activity screen = launchAccepted();
        // Mode five passes through five screens, each with its own label. Every start click must
        // open the next screen without finishing the current one.
        String[] texts = {"Tap to start", "Tap to continue", "Almost there", "One more step", "Let's go"};
        for (String text : texts) {
            assertEquals(text, ((TextView) screen.findViewById(R.id.txtStart)).getText().toString());
            screen.findViewById(R.id.btnStart).performClick();
            assertFalse(screen.isFinishing());
            screen = next(Activity.class);
        }
        // After the fifth click the chain ends at the home screen.
        assertEquals(Dictionary_HomeScreen.class, screen.getClass());
    }

    @Test
    public void skipScreenBeginsModeSixAndMoreFollowsItsSwitch() throws Exception {
        config(c -> c.put("StartMode", "six"));
        SkipActivity skip = (SkipActivity) launchAccepted();
        assertEquals("Skip", ((TextView) skip.findViewById(R.id.txtStart)).getText().toString());
        // More opens the more-apps screen, and Start then begins the chain at
        // TapToStartOneActivity.
        skip.findViewById(R.id.btnMore).performClick();
        next(MoreActivity.class);
        skip.findViewById(R.id.btnStart).performClick();
        next(TapToStartOneActivity.class);

        // Back from the skip screen opens the exit screen and finishes the skip screen.
        skip.onBackPressed();
        next(ExitActivity.class);
        assertTrue(skip.isFinishing());

        AppTestSupport.reset();
        // With MoreBtn_On_OFF set to off, the More button is hidden.
        config(c -> c.put("StartMode", "six").getJSONObject("EXTRA_DATA").put("MoreBtn_On_OFF", "off"));
        assertEquals(View.GONE, launchAccepted().findViewById(R.id.btnMore).getVisibility());
    }

    @Test
    public void exitScreenListsExitAppsAndItsButtonsFollowTheConfig() throws Exception {
        launchAccepted().onBackPressed();
        ExitActivity exit = next(ExitActivity.class);
        // The default config lists two apps on the exit screen.
        assertEquals(2, ((RecyclerView) exit.findViewById(R.id.rv)).getAdapter().getItemCount());
        // By default, Yes opens the auto-dismiss screen. With ExitType Thankyou it opens the
        // thank-you screen instead.
        exit.findViewById(R.id.btnyes).performClick();
        next(AutoDismissActivity.class);

        AppTestSupport.reset();
        config(c -> c.put("ExitType", "Thankyou").put("StartMode", "two"));
        launchAccepted().onBackPressed();
        exit = next(ExitActivity.class);
        exit.findViewById(R.id.btnyes).performClick();
        next(ThankyouActivity.class);
        // Skip restarts the start flow. With StartMode two it lands on TapToStartFourActivity and
        // finishes the exit screen.
        exit.findViewById(R.id.llSkip).performClick();
        next(TapToStartFourActivity.class);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitButtonsWorkWithoutAnAdModel() throws Exception {
        // Removing Text_For_Skip leaves no ad model, and the exit buttons must still work without
        // one.
        config(c -> c.put("StartMode", "two").getJSONObject("EXTRA_DATA").remove("Text_For_Skip"));
        launchAccepted().onBackPressed();
        ExitActivity exit = next(ExitActivity.class);
        exit.findViewById(R.id.btnyes).performClick();
        next(AutoDismissActivity.class);
        exit.findViewById(R.id.llSkip).performClick();
        next(TapToStartFourActivity.class);
    }

    @Test
    public void autoDismissClosesAfterFiveSecondsAndThankYouOnItsButton() throws Exception {
        launchAccepted().onBackPressed();
        next(ExitActivity.class).findViewById(R.id.btnyes).performClick();
        AutoDismissActivity dismiss = next(AutoDismissActivity.class);
        // Back is pressed first to show it does not cut the wait short. At 4900 ms the screen is
        // still open, and by 5100 ms it has finished.
        dismiss.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(dismiss.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(dismiss.isFinishing());

        // The thank-you screen is started on its own with an empty intent.
        ThankyouActivity thanks = AppTestSupport.start(ThankyouActivity.class, new Intent());
        thanks.findViewById(R.id.btnExit).performClick();
        assertTrue(thanks.isFinishing());
    }

    /**
     * Mode one gives the first screen a More button. app_adShowStatus is the switch the callers
     * set to 0 or 1.
     */
    private MoreActivity moreApps(int adShowStatus) throws Exception {
        config(c -> c.put("StartMode", "one").put("app_adShowStatus", adShowStatus));
        launchAccepted().findViewById(R.id.btnMore).performClick();
        return next(MoreActivity.class);
    }

    @Test
    public void moreAppsListsTheSplashAppsAndOpensEachKindOfLink() throws Exception {
        MoreActivity more = moreApps(1);
        RecyclerView grid = more.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, more.findViewById(R.id.mNet).getVisibility());
        // Three apps come from the splash data. Measuring and laying out the grid gives it real
        // view holders to click.
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 900);

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The first item opens a store page. The second opens its page with the intent's package
        // set to a fixed browser.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.wordpuzzle", store.getDataString());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://www.example.com/quotes", tab.getDataString());

        more.onBackPressed();
        assertTrue(more.isFinishing());
    }

    @Test
    public void moreAppsShowsTheNoticeWhenAdsAreOffOrOffline() throws Exception {
        assertEquals(View.VISIBLE, moreApps(0).findViewById(R.id.mNet).getVisibility());

        AppTestSupport.reset();
        // A null active network makes the more-apps screen treat the device as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MoreActivity offline = moreApps(1);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.mNet).getVisibility());
        // When offline, the notice is shown and the grid is hidden.
        assertEquals(View.GONE, offline.findViewById(R.id.recycler_view).getVisibility());
    }
}
