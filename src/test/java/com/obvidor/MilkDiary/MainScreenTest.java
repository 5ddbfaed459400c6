/*
 * Robolectric tests of MainActivity's reactions to outside events: a new Firebase token, a push
 * message, system date and time broadcasts, and its menu. Each test builds a fresh
 * MyFirebaseMessagingService through messaging() and calls it directly. It then idles the looper
 * and checks the stored preference, FirebaseConfig.regId, posted notifications or the latest
 * toast.
 */
package com.obvidor.MilkDiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.obvidor.MilkDiary.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static MyFirebaseMessagingService messaging() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void aNewTokenIsSavedAndMakesMainActivitySubscribe() {
        ActivityController<MainActivity> main = AppDriver.openMainController();
        // regId is static, so it is checked as null first. It becomes token-1 only after the
        // service runs while MainActivity is alive, and the same token is stored under regId in
        // the ah_firebase preferences.
        assertNull(FirebaseConfig.regId);
        messaging().onNewToken("token-1");
        AppDriver.idle();
        assertEquals("token-1", RuntimeEnvironment.getApplication().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE)
                .getString("regId", null));
        assertEquals("token-1", FirebaseConfig.regId);

        // The static is cleared by hand so that token-2 can be seen not to reach it once
        // MainActivity is destroyed.
        FirebaseConfig.regId = null;
        main.pause().stop().destroy();
        messaging().onNewToken("token-2");
        AppDriver.idle();
        assertNull(FirebaseConfig.regId);
    }

    @Test
    public void aMessageIsNotifiedUntilMainActivityResumes() {
        ActivityController<MainActivity> main = AppDriver.openMainController();
        Bundle data = new Bundle();
        data.putString("message", "Milk rate changes tomorrow");
        messaging().onMessageReceived(new RemoteMessage(data));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Milk rate changes tomorrow", shadowOf(posted.get(0)).getContentText());

        main.pause().resume();
        // Pausing and resuming MainActivity must clear the notification posted for the message.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void dateChangesAreHeardOnlyWhileTheScreenShows() {
        ActivityController<MainActivity> main = AppDriver.openMainController();
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        AppDriver.idle();
        assertEquals("date changes" + Intent.ACTION_TIMEZONE_CHANGED, ShadowToast.getTextOfLatestToast());
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        AppDriver.idle();
        assertEquals("current date and time  ", ShadowToast.getTextOfLatestToast());

        // Once MainActivity is paused, a time broadcast must show no toast, so it hears these
        // broadcasts only while resumed.
        main.pause();
        ShadowToast.reset();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        AppDriver.idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theMenuItemSaysMenu1() {
        // Clicks the menu item whose id is 1.
        shadowOf(AppDriver.openMain()).clickMenuItem(1);
        assertEquals("Menu 1", ShadowToast.getTextOfLatestToast());
    }
}
