/*
 * Runs the picture-to-text flow end to end with native graphics. A test renders words into a PNG,
 * feeds it to the home screen through the gallery or camera tile, plays the cropper activity the
 * home screen starts, and reads the words from the translator intent that follows. Gallery answers
 * the picked uri with the file's path in its DATA column, and RealGetBitmap replaces Robolectric's
 * own shadow so the framework's real method decodes that picture. The steps must run in order
 * (tap, result, cropper, then recognised), because each helper consumes the intents started before
 * it.
 */
package com.quaviren.dictionaryapp;

import static com.quaviren.dictionaryapp.AppTestSupport.next;
import static com.quaviren.dictionaryapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/** Reading printed words from a gallery or camera picture, through the cropper, into the translator. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PictureToTextTest.RealGetBitmap.class)
public class PictureToTextTest {

    /**
     * recognised() trims and upper-cases the translator's text before it is compared with this
     * value.
     */
    private static final String WORDS = "WATER IS GOOD";

    /**
     * Both fields are assigned in setUp, so every test gets a fresh application record and home
     * screen.
     */
    private Application app;
    private Dictionary_HomeScreen home;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        // Granted before launch, so the home screen's permission check passes when a tile is
        // tapped.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        home = (Dictionary_HomeScreen) AppTestSupport.launchAccepted();
        // Cleared so that started() sees only the intents from the test's own taps.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void galleryPictureOpensTranslatorWithItsWords() throws Exception {
        pickFromGallery(picture(WORDS));
        assertEquals(WORDS, recognised());
    }

    @Test
    public void cameraPictureOpensTranslatorWithItsWords() throws Exception {
        Intent capture = capture();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The PNG is written through the app's resolver to the uri the home screen gave the
        // camera, so the image is in place before the result arrives.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            write(WORDS, out);
        }
        // The returned intent is empty, so the home screen has to read the picture from the output
        // uri it created, not from the result data.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, new Intent());
        playCropper();
        assertEquals(WORDS, recognised());
    }

    @Test
    public void cancelledCaptureOpensNoCropper() throws Exception {
        // A cancelled result with null data must start nothing, so no cropper intent appears in
        // the record.
        shadowOf(home).receiveResult(capture(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void blankPictureShowsNoTextFound() throws Exception {
        pickFromGallery(picture(""));
        // The no-text toast arrives asynchronously, so the test waits for it before reading.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No text Found", ShadowToast.getTextOfLatestToast());
        // When no text is found, no translator is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unreadablePictureShowsError() throws Exception {
        File notAPicture = File.createTempFile("picture", ".jpg");
        // A .jpg file that holds plain text bytes, so it cannot be decoded as an image.
        Files.write(notAPicture.toPath(), "not an image".getBytes());
        pickFromGallery(notAPicture);
        // There is no wait here, so the test relies on the error toast already being shown when
        // pickFromGallery returns.
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    /** Clicks a tile; the permissions are granted, so Dexter reports at once without its own screen. */
    private Intent tap(int tile, int requestCode) throws Exception {
        home.findViewById(tile).performClick();
        return started(requestCode);
    }

    /** Waits for what the home screen starts for the request code, then forgets all started so far. */
    private Intent started(int requestCode) throws Exception {
        // Peeking leaves the record intact while polling. Only a head entry with the wanted
        // request code ends the wait.
        waitFor(() -> {
            IntentForResult started = shadowOf(home).peekNextStartedActivityForResult();
            return started != null && started.requestCode == requestCode;
        });
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        // Also clears the application's record, so a later check for started activities sees only
        // what comes afterwards.
        shadowOf(app).clearNextStartedActivities();
        return intent;
    }

    /** The gallery tile, answered with a content uri whose DATA column names the file, then the cropper. */
    private void pickFromGallery(File file) throws Exception {
        Intent pick = tap(R.id.imgGalleryTransator, 101);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Registers the provider under test.gallery, the authority of the picked uri below. file
        // is set on the returned instance before the result is delivered, so query can answer with
        // its path.
        Robolectric.setupContentProvider(Gallery.class, "test.gallery").file = file;
        Intent picked = new Intent().setData(Uri.parse("content://test.gallery/images/1"));
        // The home screen is expected to resolve this uri through the DATA column and pass the
        // picture on to the cropper.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, picked);
        playCropper();
    }

    /** The camera tile, with a camera app installed; returns the capture intent. */
    private Intent capture() throws Exception {
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        // A camera activity with an ACTION_IMAGE_CAPTURE filter in the default category, so the
        // package manager resolves the capture intent and the camera branch runs.
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        Intent capture = tap(R.id.imgCameraTransator, 100);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        return capture;
    }

    /** Builds the cropper the home screen started, clicks Done if shown, and hands back its result. */
    private void playCropper() throws Exception {
        // The cropper is started with the cropping library's fixed request code.
        Intent crop = started(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // If setup has already finished the cropper, its result is set and no click is needed.
        // Otherwise the first Button found in its window is taken as Done.
        if (!cropper.isFinishing()) {
            button(cropper.getWindow().getDecorView()).performClick();
        }
        // The result code and data the cropper set are passed to the home screen as its activity
        // result.
        shadowOf(home).receiveResult(crop, shadowOf(cropper).getResultCode(),
                shadowOf(cropper).getResultIntent());
    }

    /** Waits for the recognizer, then opens the translator and returns its "text" extra. */
    private String recognised() throws Exception {
        // Either outcome ends the wait: a started translator or a toast.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        // A toast here would mean recognition failed, so none may appear on the success path.
        assertNull(ShadowToast.getTextOfLatestToast());
        Activity translator = next(Dictionary_TextLangaugeActivity.class);
        // Trimming and upper-casing mean surrounding whitespace or letter case in the recognised
        // text cannot fail the comparison.
        return translator.getIntent().getStringExtra("text").trim().toUpperCase();
    }

    private static Button button(View view) {
        // Depth-first search: returns the view itself if it is a Button, otherwise the first
        // Button among its children in order, or null if there is none.
        Button found = view instanceof Button ? (Button) view : null;
        int children = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() : 0;
        for (int i = 0; found == null && i < children; i++) {
            found = button(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static File picture(String words) throws Exception {
        File file = File.createTempFile("picture", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            write(words, out);
        }
        return file;
    }

    /** Large black words on white, as a PNG. */
    private static void write(String words, OutputStream out) {
        // A 1200x300 white canvas with 96-pixel black text drawn from x 60 at baseline y 190. An
        // empty string draws nothing and leaves a blank white picture.
        Bitmap bitmap = Bitmap.createBitmap(1200, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(96);
        canvas.drawText(words, 60, 190, paint);
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    /**
     * Robolectric's own shadow of getBitmap ignores the uri and returns a blank 100x100 bitmap;
     * this one lets the framework's real method read the picture.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class RealGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            // The reflector's @Direct call reaches the framework's own getBitmap instead of this
            // shadow, so the call does not recurse.
            return reflector(Media.class).getBitmap(resolver, uri);
        }

        @ForType(MediaStore.Images.Media.class)
        interface Media {
            @Static
            @Direct
            Bitmap getBitmap(ContentResolver resolver, Uri uri);
        }
    }

    /** A gallery whose one picture's DATA column is a file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by pickFromGallery after the provider is created. query dereferences it, so it must
         * be set before the picked result is delivered.
         */
        File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its uri or projection, returns one row holding only the DATA
            // column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes do nothing: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
