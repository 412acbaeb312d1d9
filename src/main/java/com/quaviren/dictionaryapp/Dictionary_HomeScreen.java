/*
 * Runs the app's home screen: it places remotely configured native, banner and interstitial ads,
 * sends each feature button to its screen after a permission check, and turns a camera shot or
 * gallery pick into recognized text. Ad choices come from the JSON string stored under "response"
 * in AppManage.mysharedpreferences and from the first entry of SplashScreen.adModelArrayList, so
 * no ads appear unless both hold data. Image reading is a chain of activity results: the camera
 * (request 100) or gallery (request 101) passes a file to the cropper, the crop result is decoded
 * to a bitmap, and runTextRec passes any text it finds to the translation screen. The
 * imageFilePath field links createImageFile to the camera result, so request 100 can only be
 * handled after openCameraIntent has made the file.
 */
package com.quaviren.dictionaryapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pesonal.adsdk.AppManage;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class Dictionary_HomeScreen extends AppCompatActivity{

    public final String TAG = "NativeAdActivity".getClass().getSimpleName();
    /**
     * Set by the first back press when DoubleBackToExit is "on" and cleared by a handler 2000 ms
     * later; a second press while it is true closes the whole task with finishAffinity.
     */
    boolean doubleBackToExitPressedOnce = false;
    ImageView back1;
    ColorDrawable background, background1;
    /**
     * Empty temp file whose content URI is handed to the camera app as its output target.
     */
    File photoFile;
    /**
     * Absolute path of the last file from createImageFile; the request 100 result reads the
     * captured photo from here.
     */
    String imageFilePath;
    int admob;
    /**
     * Raw ad configuration JSON, read again from shared preferences in both onCreate and onResume;
     * an empty string skips all native ad logic.
     */
    String response1;
    NestedScrollView ns1;
    public static final String TEXT_PLAIN = "text/plain";

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Reports true only when an active network exists and is both available and connected. Any
     * exception from the system service is logged and the method returns false.
     */
    public boolean isConnected() {
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                result = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Native ads are shown here only when NativeAdLoadPlace is "onResume", so they are
        // reloaded on every return to this screen, not only on first launch.
        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!(response1.isEmpty())) {
            try {
                JSONObject jsonObject = new JSONObject(response1);
                // getJSONObject throws JSONException when the key is absent rather than returning
                // null, so a missing "PLACEMENT" or "Admob" object lands in the empty catch below
                // and the Facebook branch is not reached either.
                int admob = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob") == null ? -1 : 1;
                // NativeAdMainType picks the layout family ("Advanced" passes NATYPE, "Template"
                // passes NTTYPE), and MainActivity_First_NativeAds of the first ad model picks the
                // size; any other values show nothing.
                if (admob == 1)
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0)
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(Dictionary_HomeScreen.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(Dictionary_HomeScreen.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(Dictionary_HomeScreen.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                }
                            } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(Dictionary_HomeScreen.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(Dictionary_HomeScreen.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(Dictionary_HomeScreen.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                }

                            }
                    }
                // Facebook natives use the same container; "FB_NATIVE" shows a full native ad and
                // "FB_NB" a native banner, each with the first id from its AppManage array.
                int Facebookaudiencenetwork = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == null ? -1 : 1;
                if (Facebookaudiencenetwork == 1)
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0)
                            if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(Dictionary_HomeScreen.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Dictionary_HomeScreen.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                    }
            } catch (Exception e) {
            }
        }

        // The banner is tried with both the AdMob and Facebook ids, and only when the first ad
        // model has MainActivity_BannerAds set to "on".
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).MainActivity_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dictionary_home_activity);
        ns1 = findViewById(R.id.ns1);
        // getChildAt(0) must exist, so the layout has to give ns1 at least one child. The scroll
        // target is that child's height, which moves toward the bottom. It is posted so that the
        // layout has measured the child first.
        ns1.post(new Runnable() {
            @Override
            public void run() {
                ns1.smoothScrollTo(0,ns1.getChildAt(0).getHeight());
            }
        });

        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!(response1.isEmpty())) {
            try {
                // Same decision tree as onResume but keyed on "onCreate", so any given
                // NativeAdLoadPlace value shows the native ad in only one of the two callbacks.
                JSONObject jsonObject = new JSONObject(response1);
                int admob = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob") == null ? -1 : 1;
                if (admob == 1)
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0)
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(Dictionary_HomeScreen.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(Dictionary_HomeScreen.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(Dictionary_HomeScreen.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                }
                            } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(Dictionary_HomeScreen.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(Dictionary_HomeScreen.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(Dictionary_HomeScreen.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                }

                            }
                    }
                int Facebookaudiencenetwork = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == null ? -1 : 1;
                if (Facebookaudiencenetwork == 1)
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0)
                            if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(Dictionary_HomeScreen.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).MainActivity_First_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Dictionary_HomeScreen.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                    }
            } catch (Exception e) {
            }
        }

        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList.get(0).MainActivity_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }

            }
            // The interstitial is loaded and then the on-create display is asked for straight
            // away, both on the same AppManage instance.
            if (SplashScreen.adModelArrayList.get(0).MainActivity_On_Off_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(this).loadInterstitialAd(this);
                AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
            }
        }

        // The on-screen back arrow goes through onBackPressed, so it triggers the same StartMode,
        // double-back or exit-screen handling as the system back key.
        back1 = findViewById(R.id.back1);
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.imgLangTranslator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 on, every feature button goes through askPermission with its option
                // code; below that, install-time permissions apply and the target runs directly.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    askPermission("1");
                }
                else {
                goTranslate();
            }
        }});


        findViewById(R.id.imgChatTranslator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    askPermission("3");
                }
                else {
                goVideoChat();
            }
        }});


        findViewById(R.id.imgGalleryTransator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    askPermission("6");
                }
                else {
                goRead();
            }
        }});

        findViewById(R.id.imgCameraTransator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    askPermission("5");
                }
                else {
                openCameraIntent();
            }
        }});

        findViewById(R.id.imgDictionary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    askPermission("4");
                }
                else {
                goDictionary();
            }
        }});

        findViewById(R.id.imgHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    askPermission("2");
                }
                else {
                goHistory();
            }
        }});
    }

    /**
     * Opens the text translation screen with no extra, unlike runTextRec, which adds the
     * recognized "text".
     */
    public void goTranslate(){
        Intent intent= new Intent(Dictionary_HomeScreen.this, Dictionary_TextLangaugeActivity.class);
        startActivity(intent);
    }

    public void goHistory(){
        startActivity(new Intent(Dictionary_HomeScreen.this, Dictionary_HistoryActivity.class));
    }

    public void goVideoChat(){
        startActivity(new Intent(Dictionary_HomeScreen.this, AudioMessageChatActivity.class));
    }

    public void goDictionary(){
        startActivity(new Intent(Dictionary_HomeScreen.this, Dictionary_OfflineDictionaryActivity.class));
    }

    /**
     * Request code 101 routes the picked image into the gallery branch of onActivityResult.
     */
    public void goRead(){
        Intent pickGallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickGallery, 101);
    }

    /**
     * Asks for storage read, storage write and audio recording together, then runs the action
     * matching the option code: "1" translate, "2" history, "3" audio chat, "4" dictionary, "5"
     * camera, "6" gallery. Every button needs all three permissions, even ones that use no
     * microphone.
     */
    public void askPermission(final String option){
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // If any permission is refused, the callback does nothing, so the button
                        // click has no visible effect.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (option.equals("1")){
                                goTranslate();
                            } else if (option.equals("2")){
                                goHistory();
                            } else if (option.equals("3")){
                                goVideoChat();
                            } else if (option.equals("4")){
                                goDictionary();
                            } else if (option.equals("5")){
                                openCameraIntent();
                            } else if (option.equals("6")){
                                goRead();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues the system request without showing any explanation first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Starts a full-size camera capture whose output goes to a new file in app-specific storage;
     * the result comes back as request code 100.
     */
    public void openCameraIntent() {
        Intent pictureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // If no installed app can handle image capture, nothing happens and no message is shown.
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            //Create a file to store the image
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {
                // The authority string has to match the FileProvider authority declared in the
                // manifest, or getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this, "com.quaviren.dictionaryapp", photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoURI);
                startActivityForResult(pictureIntent,
                        100);
            }
        }
    }

    /**
     * Builds a prefix from "IMG_" plus the current time in yyyyMMdd_HHmmss form and the default
     * locale. createTempFile adds random digits and ".jpg", so two calls in the same second still
     * get different names.
     */
    private File createImageFile() throws IOException {
        String timeStamp =
                new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir =
                getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        // Stored before returning so onActivityResult can find the file, since the camera result
        // Intent does not carry the path when EXTRA_OUTPUT is set.
        imageFilePath = file.getAbsolutePath();
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop result comes back last in the chain; its URI is decoded into a full bitmap and
        // handed to text recognition.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                    runTextRec(bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        }
        // The result code is not checked here; when the user cancels, the temp file stays at zero
        // bytes and the length test below skips cropping.
        if (requestCode == 100) {
            try {
                // The media scan broadcast asks the system to index the new photo at
                // imageFilePath.
                Intent mediaScanIntent = new
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File f = new File(imageFilePath);
                Uri fileUri = Uri.fromFile(f);
                mediaScanIntent.setData(fileUri);
                sendBroadcast(mediaScanIntent);
                // A zero-length file means the camera wrote nothing, so cropping starts only for a
                // real capture.
                if (f.length() > 0) {
                    CropImage.activity(fileUri).start(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 101) {
            // A cancelled pick gives a null Intent, so data.getData() throws and the catch below
            // only prints the stack trace.
            try {
                // Resolves the picked content URI to a file path through the MediaStore DATA
                // column, then crops that file through a file URI.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(data.getData(),
                        filePath, null, null, null);
                String selectedImage;
                try {
                    // Reads only the first row; the finally block closes the cursor even when
                    // reading the column fails.
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    selectedImage = c.getString(columnIndex);
                } finally {
                    c.close();
                }

                File f = new File(selectedImage);
                Uri fileUri = Uri.fromFile(f);
                if (f.length() > 0) {
                    CropImage.activity(fileUri).start(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Rotates a bitmap to match the EXIF orientation of its source file and returns a mutable
     * ARGB_8888 copy.
     */
    public static Bitmap adjustImageOrientation(File image, Bitmap bitmap) {
        try {
            ExifInterface exif = new ExifInterface(image.getAbsolutePath());
            // Missing EXIF data gives 0, which leaves rotationInDegrees at 0.
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            int rotationInDegrees = 0;
            if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationInDegrees = 90;
            } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationInDegrees = 180;
            } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationInDegrees = 270;
            } else if (rotation == ExifInterface.ORIENTATION_NORMAL) {
                // 1 marks normal orientation; since only values above 1 rotate, normal and unknown
                // orientations both keep the bitmap as it is.
                rotationInDegrees = 1;
            }

            Matrix matrix = new Matrix();
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            if (rotationInDegrees > 1) {
                // For example, ORIENTATION_ROTATE_90 gives 90, so a 4000x3000 bitmap comes out
                // 3000x4000.
                matrix.preRotate(rotationInDegrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
            }
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } catch (IOException e) {
            // Failure to read the EXIF data returns null, not the unrotated bitmap, so callers
            // must check for null.
            return null;
        }
    }

    /**
     * Runs Firebase on-device text recognition on the bitmap. Results arrive in asynchronous
     * listeners, so this method returns before any screen change or toast.
     */
    private void runTextRec(final Bitmap bitmap) {
        FirebaseVisionTextRecognizer textRecognizer = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
        textRecognizer.processImage(FirebaseVisionImage.fromBitmap(bitmap)).
                addOnSuccessListener(new OnSuccessListener<FirebaseVisionText>() {
            @Override
            public void onSuccess(FirebaseVisionText firebaseVisionText) {
                // Non-empty text opens the translation screen with the full recognized string
                // under the "text" extra; empty text only shows a toast.
                if(firebaseVisionText.getText().length()>0){
                    Intent intent = new Intent(Dictionary_HomeScreen.this, Dictionary_TextLangaugeActivity.class);
                    intent.putExtra("text", firebaseVisionText.getText());
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getApplicationContext(), "No text Found", Toast.LENGTH_SHORT).show();
                }
            }
        }).
                addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("====", "onFailure: " + e.getMessage());
                        Toast.makeText(getApplicationContext(), "Unable to fetch text from image", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {

        // Each of the six StartMode values from "one" to "six" takes the same path, closing
        // through AppManage's ad-aware CloseActivityWithAds, and this is checked before
        // DoubleBackToExit.
        if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("one")) {
            AppManage.getInstance(Dictionary_HomeScreen.this).CloseActivityWithAds(Dictionary_HomeScreen.this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("two")) {
            AppManage.getInstance(Dictionary_HomeScreen.this).CloseActivityWithAds(Dictionary_HomeScreen.this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("three")) {
            AppManage.getInstance(Dictionary_HomeScreen.this).CloseActivityWithAds(Dictionary_HomeScreen.this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("four")) {
            AppManage.getInstance(Dictionary_HomeScreen.this).CloseActivityWithAds(Dictionary_HomeScreen.this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("five")) {
            AppManage.getInstance(Dictionary_HomeScreen.this).CloseActivityWithAds(Dictionary_HomeScreen.this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("six")) {
            AppManage.getInstance(Dictionary_HomeScreen.this).CloseActivityWithAds(Dictionary_HomeScreen.this, "true");
        } else if (AppManage.mysharedpreferences.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
            if (doubleBackToExitPressedOnce) {
                finishAffinity();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The handler runs on the main looper, so resetting the flag never races with the next
            // back press.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            // The fallback starts ExitActivity without a transition and finishes this screen, so
            // back from the exit screen does not return here.
            Intent in = new Intent(this, ExitActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(in);
            finish();
        }
    }
}
