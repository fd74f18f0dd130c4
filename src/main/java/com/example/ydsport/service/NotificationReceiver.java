/*
 * Receives the service's notification actions. Tui shows a long toast, clears notification 1,
 * stops the service and ends the whole process with System.exit. notifition only clears
 * notification 1, and other actions are ignored.
 */
package com.example.ydsport.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class NotificationReceiver extends BroadcastReceiver {
    final NearByImSeivice service;

    NotificationReceiver(final NearByImSeivice onigiri) {
        this.service = onigiri;
    }

    @Override
    public void onReceive(final Context context, final Intent chu) {
        if (chu.getAction().equals("Tui")) {
            Toast.makeText(this.service, "Tui", Toast.LENGTH_LONG).show();
            ((NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
            this.service.stopSelf();
            // System.exit ends every component in the process, not only this service.
            System.exit(0);
        } else if (chu.getAction().equals("notifition")) {
            ((NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
        }
    }
}
