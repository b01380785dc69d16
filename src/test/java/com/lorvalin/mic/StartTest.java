/*
 * Starts the launcher activity found through the package manager, lays out and draws its window at
 * 1080 by 1920, and saves the picture as a PNG. Native graphics mode makes the drawing produce
 * real pixels rather than a stub bitmap.
 */
package com.lorvalin.mic;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host would (the manifest's Application, then its launcher activity) and
 * writes the screen to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherActivityShowsAndIsDrawn() throws Exception {
        MicroscopeApp app = (MicroscopeApp) RuntimeEnvironment.getApplication();
        // The launch intent names whichever activity the manifest marks as the launcher, so the
        // test follows the manifest rather than a fixed class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = open(launcher, launch);
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // When the system property screen.png is set, it replaces the default output path.
        File png = new File(System.getProperty("screen.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A non-empty file shows the drawing was encoded and written.
        assertTrue(png.length() > 0);
    }
}
