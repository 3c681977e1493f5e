package com.pelbetor.dailybuttworkoutpaid;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Tapping opens Home_Activity with its declared parent stack behind it, so Back follows
        // the app hierarchy.
        Intent notifyIntent = new Intent(context, Home_Activity.class);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getResources().getString(R.string.butt_app_name))
                .setContentText(context.getResources().getString(R.string.Buttreminderalertbody));

        // Builds the back stack for the PendingIntent
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addParentStack(Home_Activity.class);

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(notifyIntent);

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code, so only the
        // newest intent stays valid.
        PendingIntent notifyPendingIntent =
                stackBuilder.getPendingIntent(
                        201411,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );

        // Auto-cancel removes the notification once the user taps it.
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(notifyPendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id means each alarm replaces the previous reminder instead of stacking a new
        // one.
        notificationManager.notify( 2014111 , mBuilder.build());
    }
}
