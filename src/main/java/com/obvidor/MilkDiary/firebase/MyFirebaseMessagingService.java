/*
 * Handles two callbacks of the messaging service. The first persists the new token and then
 * signals listeners inside the app. The second shows a message's text as a notification and
 * repeats the same text as a local broadcast. The static clearNotifications helper can be called
 * from any context.
 */
package com.obvidor.MilkDiary.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obvidor.MilkDiary.R;

/**
 * Saves a new registration token as "regId" in the "ah_firebase" preferences and announces it with
 * "registrationComplete". Each message is posted as a notification and announced with
 * "pushNotification", its text under "message".
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "diary_messages";
    /**
     * One fixed id, so each new message replaces the notification shown before it.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onNewToken(String token) {
        // commit writes synchronously, so the token is stored before the broadcast goes out.
        getSharedPreferences("ah_firebase", MODE_PRIVATE).edit().putString("regId", token).commit();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data payload's message field is read; it is null when that field is absent.
        String message = remoteMessage.getData().get("message");
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.appicon)
                .setContentTitle("Milk Diary")
                .setContentText(message)
                .setAutoCancel(true);
        // From Android 8.0 a notification needs a channel; creating an existing channel again
        // leaves it in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL_ID);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("pushNotification").putExtra("message", message));
    }

    /** Clears the notifications that the app has posted. */
    public static void clearNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
