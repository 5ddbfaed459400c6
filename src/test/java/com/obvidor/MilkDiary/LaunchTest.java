/*
 * Checks the launch: a fresh start shows the start panel topPanel1 with the exit panel topPanel2
 * hidden. Pressing back on SplashActivity right away keeps it from starting any screen.
 */
package com.obvidor.MilkDiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.example.mylibrary.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensTheStartPanelAfterThreeSeconds() {
        ExitActivity exit = AppDriver.start();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.topPanel1).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.topPanel2).getVisibility());

        Robolectric.buildActivity(SplashActivity.class).setup().get().onBackPressed();
        // 3.5 s covers the splash's three-second delay, so a start it had scheduled would have
        // shown up by now.
        AppDriver.idleReal(3500);
        assertNull(AppDriver.nextStarted());
    }
}
