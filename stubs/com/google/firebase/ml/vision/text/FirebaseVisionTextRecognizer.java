/*
 * Stand-in for Firebase ML Vision's on-device text recognizer (com.google.firebase.ml.vision.text).
 * The bitmap goes to a temporary PNG that Debian's tesseract reads, off the main thread; a failing
 * run fails the Task.
 */
package com.google.firebase.ml.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseVisionTextRecognizer {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Unlike Firebase's on-device model, each call runs the tesseract command, and all calls share
     * one background thread, so they run one at a time in order; the returned text is trimmed.
     */
    public Task<FirebaseVisionText> processImage(final FirebaseVisionImage image) {
        return Tasks.call(EXECUTOR, () -> new FirebaseVisionText(recognize(image.getBitmap())));
    }

    private static String recognize(Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("vision", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = readAll(process.getInputStream());
            if (process.waitFor() != 0) {
                throw new IOException("tesseract exited with " + process.exitValue());
            }
            return text.trim();
        } finally {
            png.delete();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
