/*
 * Drives the home screen under Robolectric. Each tile click is expected to start Dexter's
 * permission activity for result. openGranted then plays that activity with the storage and audio
 * permissions held, and reads what the home screen started next. The back-button tests set the
 * start mode or the double-back switch before launching. The ad tests read the placeholder text
 * that each ad container holds after create or resume. Permissions are granted only while Dexter's
 * activity is set up and are denied again at once, so every tile click in a test meets the same
 * ungranted state.
 */
package com.quaviren.dictionaryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * These three permissions are what the tiles ask Dexter for. The denied test compares them as
     * sets, so their order here does not matter.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    @Before
    public void setUp() throws Exception {
        // Every test starts from this reset. Tests that change the config or extras do so after it
        // and before launching.
        AppTestSupport.reset();
    }

    @Test
    public void screenTilesOpenTheirScreensOnceGranted() throws Exception {
        // One home screen serves all four tiles. home() clears the started record once, and each
        // openGranted consumes only the intents its own click produced.
        Activity home = home();
        assertOpens(home, R.id.imgLangTranslator, Dictionary_TextLangaugeActivity.class);
        assertOpens(home, R.id.imgChatTranslator, AudioMessageChatActivity.class);
        assertOpens(home, R.id.imgDictionary, Dictionary_OfflineDictionaryActivity.class);
        assertOpens(home, R.id.imgHistory, Dictionary_HistoryActivity.class);
    }

    @Test
    public void galleryTilePicksAnImage() throws Exception {
        IntentForResult pick = openGranted(home(), R.id.imgGalleryTransator);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(101, pick.requestCode);
    }

    @Test
    public void cameraTileCapturesIntoProviderFileOnlyWhenACameraAppExists() throws Exception {
        Activity home = home();
        // No activity resolves the capture intent yet. The click still goes through Dexter, but
        // the home screen starts nothing for result, so openGranted returns null.
        assertNull(openGranted(home, R.id.imgCameraTransator));

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        // The chained assignment gives the package and the class the same name. All the package
        // manager needs is a match for ACTION_IMAGE_CAPTURE so the camera branch is taken.
        camera.activityInfo.packageName = camera.activityInfo.name = "com.example.camera";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        IntentForResult capture = openGranted(home, R.id.imgCameraTransator);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(100, capture.requestCode);
        // The output uri must use the content scheme, carry the app's package as its authority and
        // have a path beginning /pictures/IMG_. This means the home screen hands the camera a
        // provider uri, not a file path.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.quaviren.dictionaryapp", output.getAuthority());
        assertTrue(output.getPath().startsWith("/pictures/IMG_"));
    }

    @Test
    public void deniedPermissionOpensNothing() throws Exception {
        Activity home = home();
        Intent intent = clickTile(home, R.id.imgLangTranslator);
        // Dexter's activity is set up while nothing is granted, so it asks the system for
        // permission, and the shadow records that request for inspection below.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
        PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(Set.of(PERMISSIONS), Set.of(request.requestedPermissions));
        // After this clear, the started record holds only what follows the denial.
        app().clearNextStartedActivities(); // the system's permission dialog

        int denied = PackageManager.PERMISSION_DENIED;
        // Answers with three denials, one for each requested permission, reusing the request code
        // and permission array the shadow recorded.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied, denied});
        assertTrue(dexter.isFinishing());
        // With nothing started for result, the tile's target screen was never opened.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void backWithATapToStartModeClosesThroughTheAdManager() throws Exception {
        // StartMode three is set before launch, and the home screen is then built directly instead
        // of through launchAccepted.
        AppTestSupport.config(c -> c.put("StartMode", "three"));
        AppTestSupport.launch();
        Activity home = Robolectric.buildActivity(Dictionary_HomeScreen.class).setup().get();
        // Clears what launch started, so the null check below sees only what the back press
        // starts.
        app().clearNextStartedActivities();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Unlike the default case in backOtherwiseOpensExitScreen, the screen finishes here
        // without starting an exit screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void doubleBackExitsOnlyWithinTwoSeconds() throws Exception {
        AppTestSupport.config(c -> c.put("DoubleBackToExit", "on"));
        Activity home = AppTestSupport.launchAccepted();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper by exactly 2000 ms runs the delayed reset, so the next press
        // counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed(); // the 2 s window has closed: only the toast again
        assertFalse(home.isFinishing());
        // There are two toasts, one from each press that counted as a first press.
        assertEquals(2, ShadowToast.shownToastCount());
        // No time has passed since the previous press, so this one falls inside the two-second
        // window and finishes the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOtherwiseOpensExitScreen() throws Exception {
        Activity home = AppTestSupport.launchAccepted();
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // The flag is tested with a bitwise AND because other flags may be set on the same intent.
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void admobNativeAndBannerOnCreate() throws Exception {
        Activity home = AppTestSupport.launchAccepted();
        // The text in each container names the kind of ad the home screen chose for that slot.
        assertEquals("Admob native ad (Advanced, Big)", ad(home, R.id.native_container));
        assertEquals("Banner ad", ad(home, R.id.banner_container));
    }

    @Test
    public void facebookNativeBannerOnCreate() throws Exception {
        // This extra switches the first native ad to FB_NB, which gives the native-banner
        // placeholder instead of the default one.
        AppTestSupport.extra("MainActivity_First_NativeAds", "FB_NB");
        Activity home = AppTestSupport.launchAccepted();
        assertEquals("Facebook native banner ad", ad(home, R.id.native_container));
    }

    @Test
    public void onResumePlacesAdsOnResumeOnly() throws Exception {
        AppTestSupport.config(c -> c.put("NativeAdLoadPlace", "onResume").put("BannerAdLoadPlace", "onResume"));
        AppTestSupport.launch();
        // Only create is run at first, so the containers can be checked before onResume.
        var controller = Robolectric.buildActivity(Dictionary_HomeScreen.class).create();
        Activity home = controller.get();
        assertNull(ad(home, R.id.native_container));
        assertNull(ad(home, R.id.banner_container));
        // Start and resume complete the lifecycle. With both placements set to onResume, the ads
        // appear only at this point.
        controller.start().resume();
        assertEquals("Admob native ad (Advanced, Big)", ad(home, R.id.native_container));
        assertEquals("Banner ad", ad(home, R.id.banner_container));
    }

    @Test
    public void responseWithoutPlacementShowsOnlyTheBanner() throws Exception {
        // Removing PLACEMENT from the config response leaves the native container empty, while the
        // banner still loads.
        AppTestSupport.config(c -> c.remove("PLACEMENT"));
        Activity home = AppTestSupport.launchAccepted();
        assertNull(ad(home, R.id.native_container));
        assertEquals("Banner ad", ad(home, R.id.banner_container));
    }

    private static ShadowApplication app() {
        // The application's shadow is used both for granting and denying permissions and for the
        // record of started activities.
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The home screen reached from the app's start, with the record of started screens cleared. */
    private static Activity home() throws Exception {
        Activity home = AppTestSupport.launchAccepted();
        app().clearNextStartedActivities();
        return home;
    }

    /** The placeholder text in the container, or null when it holds no ad. */
    private static String ad(Activity home, int container) {
        ViewGroup group = home.findViewById(container);
        // An empty container maps to null. Otherwise the first child is cast to TextView, so a
        // container whose first child is another view type throws ClassCastException.
        return group.getChildCount() == 0 ? null : ((TextView) group.getChildAt(0)).getText().toString();
    }

    private static void assertOpens(Activity home, int tile, Class<?> screen) {
        // openGranted returns null when nothing was started for result, so a tile that opens no
        // screen ends this call with a NullPointerException.
        IntentForResult started = openGranted(home, tile);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
    }

    /** Clicks the tile and returns the DexterActivity intent the click started. */
    private static Intent clickTile(Activity home, int tile) {
        home.findViewById(tile).performClick();
        // getNextStartedActivityForResult removes the entry it returns, so each click's Dexter
        // intent is read exactly once.
        Intent dexter = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        return dexter;
    }

    /** Clicks the tile, grants the permissions while Dexter's activity runs, then takes them back. */
    private static IntentForResult openGranted(Activity home, int tile) {
        Intent dexter = clickTile(home, tile);
        // The permissions are granted before setup, so Dexter finds them all held and finishes
        // without asking.
        app().grantPermissions(PERMISSIONS);
        // setup runs the activity through resume, and finishing at once shows Dexter had nothing
        // to ask. Its report back makes the home screen start the tile's target, which the return
        // line reads.
        assertTrue(Robolectric.buildActivity(DexterActivity.class, dexter).setup().get().isFinishing());
        // Denied again so that the next click in the same test goes through Dexter's activity
        // again, which clickTile asserts.
        app().denyPermissions(PERMISSIONS);
        return shadowOf(home).getNextStartedActivityForResult();
    }
}
