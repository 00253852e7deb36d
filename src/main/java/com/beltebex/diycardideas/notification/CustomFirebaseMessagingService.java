/*
 * Turns each incoming push message into a system notification, and passes each refreshed push
 * token on for registration. onMessageReceived takes the title, body and picture URL from the data
 * map, then lets the notification payload override them. It downloads the picture when there is a
 * URL, picks a big-picture or big-text style, and posts under one fixed id with a tap action that
 * opens SplashActivity. onNewToken saves the token under "token" in "myPref", then starts
 * RegistrationIntentService. The message fields and badgeCount live on the instance and carry over
 * between calls.
 */
package com.beltebex.diycardideas.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.beltebex.diycardideas.R;
import com.beltebex.diycardideas.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Each message overwrites these; a message with an empty data map and no notification keeps
     * the previous message's values.
     */
    public String notificationTitle, notificationBody, imageUrl;

    public NotificationManager notificationManager;
    /**
     * One fixed id, so each notify replaces the notification already shown instead of adding
     * another.
     */
    public final int notificationId = 100;

    /**
     * Counts the messages handled by this instance and is never reset here.
     */
    public int badgeCount = 0;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getData().size() > 0) {
            // getOrDefault yields null for a missing key, so a data map without "icon" leaves
            // imageUrl null.
            notificationTitle = remoteMessage.getData().getOrDefault("title", null);
            notificationBody = remoteMessage.getData().getOrDefault("body", null);
            imageUrl = remoteMessage.getData().getOrDefault("icon", null);
        }

        // Runs after the data block, so when the message has a notification its values win. In that case the
        // picture URL comes from the "image" key instead of "icon".
        if (remoteMessage.getNotification() != null) {
            notificationTitle = remoteMessage.getNotification().getTitle();
            notificationBody = remoteMessage.getNotification().getBody();
            imageUrl = remoteMessage.getData().getOrDefault("image", null);
        }

        Context context = getApplicationContext();

        String title = notificationTitle;
        String desc = notificationBody;
        String image_url = imageUrl;

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        Notification.Builder builder = new Notification.Builder(CustomFirebaseMessagingService.this);
        // Every default: sound, vibration and lights.
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setContentTitle(title);
        builder.setContentText(desc);
        builder.setTicker("Message from " + getResources().getString(R.string.app_name));
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setLargeIcon(largeIcon);

        // Incremented before use, so the first message shows 1 and the third shows 3.
        ++badgeCount;

        builder.setNumber(badgeCount);

        // With no URL there is no download, and the long body text is shown expanded instead of a
        // picture.
        if (image_url == null) {

            Notification.BigTextStyle s = new Notification.BigTextStyle();
            s.setBigContentTitle(title);
            s.bigText(desc);

            builder.setStyle(s);

        } else {

            Bitmap image = null;
            HttpURLConnection connection = null;
            // decodeStream returns null for data it cannot decode, which leaves image null. The
            // stream is closed and the connection let go on every path.
            try {
                // The download blocks this call until it finishes or fails. A malformed URL or an
                // HTTP error status throws, and the exception is caught below.
                URL url = new URL(image_url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    image = BitmapFactory.decodeStream(input);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            // Falls back to the text style, as in the no-URL case, when the download failed or
            // returned undecodable data.
            if (image != null) {

                Notification.BigPictureStyle s = new Notification.BigPictureStyle();
                s.setBigContentTitle(title);
                s.bigPicture(image);

                builder.setStyle(s);

            } else {

                Notification.BigTextStyle s = new Notification.BigTextStyle();
                s.setBigContentTitle(title);
                s.bigText(desc);

                builder.setStyle(s);
            }
        }

        Intent resultIntent = new Intent(context, SplashActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Places SplashActivity's declared parent activities, if any, beneath it, so pressing Back
        // after a tap follows that chain.
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across messages.
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(resultPendingIntent);

        builder.setAutoCancel(true);

        notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);

        // Channels exist from API 26. Creating a channel whose id already exists keeps the
        // settings the user changed, so repeating this for each message keeps those changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String NOTIFICATION_CHANNEL_ID = getResources().getString(R.string.default_notification_channel_id);

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        notificationManager.notify(notificationId, builder.build());
    }

    @Override
    public final void onNewToken(String refreshedToken) {

        Context context = getApplicationContext();
        SharedPreferences mPref = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString("token", refreshedToken);
        // commit writes before returning, so the token is stored before the registration work
        // starts.
        editor.commit();

        Intent intent = new Intent(context, RegistrationIntentService.class);

        // From API 26 a background app cannot start services freely, so the work is queued through
        // JobIntentService instead of startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            RegistrationIntentService.startRegistration(CustomFirebaseMessagingService.this, intent);
        } else {
            startService(intent);
        }
    }
}
