/*
 * Posts and cancels download-progress notifications through a NotificationManager that is fetched
 * lazily from the application instance. Each show call builds a fresh builder. On Android 8.0 and
 * later this also creates the channel with the given id and name first, so callers need no
 * separate channel setup. Progress is shown as a percentage out of 100. A value of exactly 100
 * replaces the title with the install prompt. Posting again with the same notifyId updates that
 * notification in place, and cancleNotification removes it.
 */
package com.solvodor.scanner.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.solvodor.scanner.App;
import com.solvodor.scanner.R;

public class NotificationUtils {
    /**
     * Filled on the first getManager call and then reused by every method.
     */
    private static NotificationManager manager;

    private static NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) App.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    private static Notification.Builder getNotificationBuilder(String channelName, String channelId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists is allowed by NotificationManager, so
            // this runs on every show call without a separate existence check.
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.setLightColor(Color.RED);
            channel.canShowBadge();
            channel.enableVibration(true);
            // Clearing the sound keeps progress updates silent on this channel, while lights and
            // vibration stay enabled.
            channel.setSound(null,null);
            channel.getGroup();
            channel.setBypassDnd(true);
            // In this pattern the first value is a delay: wait 100 ms, vibrate 100 ms, then pause
            // 200 ms.
            channel.setVibrationPattern(new long[]{100L, 100L, 200L});
            channel.shouldShowLights();
            getManager().createNotificationChannel(channel);
            builder = new Notification.Builder(App.getInstance(), channelId);
            builder.setChannelId(channelId);
        } else {
            builder = new Notification.Builder(App.getInstance());
        }
        // This default title is always overwritten by the title passed to showNotification.
        builder.setContentTitle("下载进度");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        return builder;
    }

    /**
     * 发送通知
     *
     * @param title     通知标题
     * @param name      渠道名称
     * @param notifyId  通知id
     * @param channelID 渠道id
     * @param progress  进度
     * @param max       最大进度
     */
    public static void showNotification(String title, String name, int notifyId, String channelID, int progress, int max) {
        Notification.Builder builder = getNotificationBuilder(name, channelID);
        //设置只提示一次
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE);
        // The caller's max applies only when progress is negative. For any progress of 0 or more,
        // the bar is reset below to a maximum of 100.
        builder.setProgress(max, progress, false);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(title);
        // Only exactly 100 switches the title. For example, 99 keeps the caller's title.
        if (progress == 100) {
            //完成
            builder.setContentTitle("下载完成，点击安装");
        }
        if (progress >= 0) {
            // For example, progress 42 shows the text "42%" and a bar at 42 of 100.
            builder.setContentText(progress + "%");
            builder.setProgress(100, progress, false);
        }
        // Reusing notifyId replaces the existing notification, so repeated calls move a single bar
        // forward.
        getManager().notify(notifyId, builder.build());
    }

    /**
     * Builds and posts the notification with the same steps as the six-argument overload.
     */
    public static void showNotification(String title, String name, int notifyId, String channelID, int progress, int max, String url) {
        Notification.Builder builder = getNotificationBuilder(name, channelID);
        //设置只提示一次
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE);
        builder.setProgress(max, progress, false);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(title);
        if (progress == 100) {
            //完成
            builder.setContentTitle("下载完成，点击安装");
        }
        if (progress >= 0) {
            builder.setContentText(progress + "%");
            builder.setProgress(100, progress, false);
        }
        getManager().notify(notifyId, builder.build());
    }

    /**
     * Removes only the notification posted under notifyId. The channel stays registered.
     */
    public static void cancleNotification(int notifyId) {
        getManager().cancel(notifyId);
    }
}
