/*
 * A started service holding at most one RoosterConnection. The first start creates it and connects
 * on a new background thread, and later starts reuse it. A failed connect logs the error, resets
 * the shared state and stops the service, whose onDestroy then disconnects.
 */
package com.veltetec.conference2020.helper.Chat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Keeps the user's chat connection (RoosterConnection) open while it runs; getState() tells its
 * state, DISCONNECTED when no service runs.
 */
public class RoosterConnectionService extends Service {

    /**
     * Written by RoosterConnection and by the connect thread, and read from any thread through
     * getState; volatile makes each write visible to other threads.
     */
    static volatile RoosterConnection.ConnectionState sConnectionState = RoosterConnection.ConnectionState.DISCONNECTED;
    private RoosterConnection mConnection;

    public static RoosterConnection.ConnectionState getState() {
        return sConnectionState;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null, because the service is started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mConnection == null) {
            mConnection = new RoosterConnection(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mConnection.connect();
                    } catch (Exception e) {
                        Log.e("RoosterConnectionService", "chat connection failed", e);
                        sConnectionState = RoosterConnection.ConnectionState.DISCONNECTED;
                        stopSelf();
                    }
                }
            }).start();
        }
        // START_STICKY asks the system to recreate the service after it is killed, and the new
        // instance reconnects through the null check above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mConnection != null) {
            mConnection.disconnect();
        }
        super.onDestroy();
    }
}
