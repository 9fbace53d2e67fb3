/*
 * Shows the splash layout with grey status and navigation bars, then waits three seconds on a
 * background thread, closes itself and opens MainActivity.
 */
package com.pc.allgamescheatcodes.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pc.allgamescheatcodes.R;

public class SplashActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.grey_200));
            window.setNavigationBarColor(getResources().getColor(R.color.grey_200));

            // From Marshmallow on, the light status bar flag makes the status bar icons dark so
            // they stay visible on the light grey bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = findViewById(android.R.id.content);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        Thread threadSplash = new Thread() {
            @Override
            public void run() {

                // Sleeping on a separate thread leaves the UI thread free to draw the splash
                // during the 3000 ms delay.
                try {
                    sleep(3000);
                } catch (Exception e) {
                    // an interrupted wait still moves on to the main screen
                } finally {
                    // Because the splash finishes before MainActivity starts, pressing back in
                    // MainActivity does not return to it.
                    finish();
                    Intent follow = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(follow);
                }
            }
        };
        threadSplash.start();
    }
}
