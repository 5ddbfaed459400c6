package com.obvidor.MilkDiary;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric, its host here: prints the screen that the launch ends on. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity screen = AppDriver.start();
        boolean startPanel = screen.findViewById(R.id.topPanel1).getVisibility() == android.view.View.VISIBLE;
        System.out.println("On screen: " + screen.getClass().getName() + (startPanel ? " (start panel)" : ""));
    }
}
