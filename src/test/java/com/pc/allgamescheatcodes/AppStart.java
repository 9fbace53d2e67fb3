/*
 * Builds the splash screen through its full lifecycle and saves a PNG of it. It then waits until
 * the splash has sent its next intent, builds the main screen from that intent and saves that one
 * too. The target folder must already exist, because FileOutputStream does not create folders.
 */
package com.pc.allgamescheatcodes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pc.allgamescheatcodes.Activities.MainActivity;
import com.pc.allgamescheatcodes.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): runs the launcher activity in its host, lets the splash's wait pass, starts
 * the intent it sends and saves a screenshot of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "target/splash.png");
        AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // startNext also checks that the sent intent names MainActivity before building it.
        MainActivity main = AppTestSupport.startNext(splash, MainActivity.class);
        screenshot(main, "target/main.png");
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        // Idling first runs pending layout, so the decor view has a real size to draw.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a window that was never laid out fails
        // here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }
}
