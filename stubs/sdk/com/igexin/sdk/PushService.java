/*
 * Stand-in for the GeTui push SDK's PushService: the Service class the app extends and names
 * in PushManager.initialize. The stand-in keeps no connection, so the service does nothing;
 * messages come in through PushManager.deliver.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
