package com.quaviren.dictionaryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.karumi.dexter.DexterActivity;
import com.pesonal.adsdk.AppManage;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared steps for the tests: a fresh process state, the ad SDK stand-in's config with edits, the
 * app's start, and the screens it goes on to.
 */
final class AppTestSupport {

    interface Edit {
        void apply(JSONObject config) throws Exception;
    }

    private AppTestSupport() {
    }

    /** What a new process would hold: the statics that Robolectric keeps between tests. */
    static void reset() throws Exception {
        // FileProvider caches its roots in a static map, which outlives the external storage
        // directory that Robolectric makes afresh for each test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        SplashScreen.adModelArrayList.clear();
        AppManage.app_adShowStatus = 1;
        AppManage.ADMOB_N = AppManage.ADMOB_B = new String[]{""};
        AppManage.FACEBOOK_N = AppManage.FACEBOOK_NB = AppManage.FACEBOOK_B = new String[]{""};
        System.clearProperty("adsdk.config");
    }

    /** The shipped config with the given edits, as the file that adsdk.config names. */
    static void config(Edit edit) throws Exception {
        JSONObject config;
        try (InputStream in = AppManage.class.getResourceAsStream("adsdk_config.json")) {
            config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        edit.apply(config);
        File file = File.createTempFile("adsdk", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("adsdk.config", file.getPath());
    }

    /** Sets EXTRA_DATA values in the config, in pairs of key and value. */
    static void extra(String... pairs) throws Exception {
        config(c -> {
            for (int i = 0; i < pairs.length; i += 2) {
                c.getJSONObject("EXTRA_DATA").put(pairs[i], pairs[i + 1]);
            }
        });
    }

    /** The manifest's launcher activity, started as the launcher does. */
    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The launch with privacy already accepted, so the app goes straight to its start screen. */
    static Activity launchAccepted() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_pref", 0).edit()
                .putBoolean("privacyPolicy", false).commit();
        launch();
        return next(Activity.class);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the app started last, checked against the expected class and then created. */
    static <T extends Activity> T next(Class<T> expected) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (expected != Activity.class) {
            assertEquals(expected, type);
        }
        return expected.cast(start(type, intent));
    }

    /** The home screen's tile, through Dexter's permission check, to the screen it opens. */
    static <T extends Activity> T openTile(Activity home, int tile, Class<T> screen) throws Exception {
        home.findViewById(tile).performClick();
        if (started(DexterActivity.class)) { // Dexter asks only while a permission is missing
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
            next(DexterActivity.class);
        }
        waitFor(() -> started(screen));
        return next(screen);
    }

    static boolean started(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent != null && intent.getComponent().getClassName().equals(screen.getName());
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds, for work that background threads hand back. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }
}
