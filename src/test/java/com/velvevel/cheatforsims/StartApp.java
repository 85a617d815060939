/*
 * Launches MainActivity through the package's launcher intent, lets the main looper run what the
 * launch posted, then draws the window's decor view into an ARGB_8888 bitmap and saves it as a
 * PNG. The test asserts nothing: it produces an image of the start screen and prints where the
 * file was written.
 */
package com.velvevel.cheatforsims;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README), left out of the plain test run: starts MainActivity under Robolectric
 * as the launcher would and writes what the screen shows to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.velvevel.cheatforsims");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs callbacks posted during the launch, such as the banner-loaded padding, so that the
        // drawing shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Resolved against the working directory; FileOutputStream throws if the target directory
        // is missing.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen: " + png.getAbsolutePath());
    }
}
