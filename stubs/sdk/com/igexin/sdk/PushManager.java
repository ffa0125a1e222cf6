/*
 * Stand-in for the GeTui push SDK's PushManager. There is no push cloud here:
 * - the client id is a random id made once per install and kept in SharedPreferences
 *   ("igexin_stub"); it goes to the registered GTIntentService's onReceiveClientId (main
 *   looper) once a service is registered, as the SDK does after it connects;
 * - messages: where the setting app.baseUrl names the stand-in server, a background thread asks
 *   it every second for the messages queued for this client id (GET stub/push?clientId=..) and
 *   hands each payload to deliver(Context, byte[]) on the main looper, as the push cloud would;
 *   the payload reaches the registered GTIntentService's onReceiveMessageData.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {

    private static final String PREFS = "igexin_stub";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final PushManager INSTANCE = new PushManager();

    private volatile Context appContext;
    private volatile Class<? extends GTIntentService> intentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push client. The stand-in only remembers the context. */
    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
        appContext = context.getApplicationContext();
    }

    /** Names the service that receives the client id and messages, then reports the client id. */
    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        final Context app = context.getApplicationContext();
        appContext = app;
        intentServiceClass = userIntentService;
        startPolling();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GTIntentService service = newService(app);
                if (service != null) {
                    service.onReceiveClientId(service, getClientid(app));
                }
            }
        });
    }

    /** This install's client id. */
    public synchronized String getClientid(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    /**
     * Stand-in entry for a pushed transparent message: hands {@code payload} as a
     * GTTransmitMessage to a new instance of the registered GTIntentService's
     * onReceiveMessageData, on the calling thread. Returns false when no service is registered.
     */
    public boolean deliver(Context context, byte[] payload) {
        GTIntentService service = newService(context.getApplicationContext());
        if (service == null) {
            return false;
        }
        GTTransmitMessage message = new GTTransmitMessage(UUID.randomUUID().toString(),
                getClientid(context), context.getPackageName(), payload);
        service.onReceiveMessageData(service, message);
        return true;
    }

    private GTIntentService newService(Context base) {
        Class<? extends GTIntentService> cls = intentServiceClass;
        if (cls == null) {
            return null;
        }
        try {
            GTIntentService service = cls.getDeclaredConstructor().newInstance();
            service.attachContext(base);
            return service;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + cls.getName(), e);
        }
    }

    private Thread poller;

    private synchronized void startPolling() {
        if (System.getProperty("app.baseUrl") == null || poller != null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        poller = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(1000);
                    final Context app = appContext;
                    String baseUrl = System.getProperty("app.baseUrl");
                    HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "stub/push?clientId="
                            + getClientid(app)).openConnection();
                    JsonObject answer;
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        answer = JsonParser.parseReader(reader).getAsJsonObject();
                    }
                    for (JsonElement message : answer.getAsJsonArray("resData")) {
                        final byte[] payload = message.toString().getBytes(StandardCharsets.UTF_8);
                        main.post(() -> deliver(app, payload));
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    // the server is not up (yet): ask again
                }
            }
        }, "push-stand-in");
        poller.setDaemon(true);
        poller.start();
    }
}
