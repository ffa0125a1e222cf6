/*
 * Sets up the process at start: onCreate creates notification channels, initializes the push
 * manager with its two service classes, then builds the Dagger AppComponent whose HTTP module uses
 * Config.BASE_URL and ApiConverterFactory. Activities and fragments reach that component through
 * getAppComponent to inject their presenters. The class also tracks whether the location service
 * is running, through showNotification and its in-memory flag.
 */
package com.galnenia.bicyclerental2;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.garterex.right_core.base.BaseApplication;
import com.garterex.right_core.di.module.HttpModule;
import com.galnenia.bicyclerental2.converter.ApiConverterFactory;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.di.component.DaggerAppComponent;
import com.galnenia.bicyclerental2.di.module.AppModule;
import com.galnenia.bicyclerental2.services.GeTuiService;
import com.galnenia.bicyclerental2.services.GetTuiReceiveService;
import com.galnenia.bicyclerental2.services.LocationService;

public class PublicBicycleApplication extends BaseApplication {

    private AppComponent mAppComponent;
    private boolean isNotificationShowing = false;

    /**
     * The cast succeeds only when this class is the application class; otherwise a
     * ClassCastException is thrown.
     */
    public static PublicBicycleApplication getAppApplication(Context mContext) {
        return (PublicBicycleApplication) mContext.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels come first: on Android O and later, a notification posted to a channel id that
        // does not exist yet is not shown.
        initNotificationChannels();
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetTuiReceiveService.class);
        // getAppComponent returns null until this line has run.
        initComponent();
    }

    /**
     * Android O 及以上通知渠道配置
     */
    private void initNotificationChannels() {
        // Notification channels exist only from API 26 (O); older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);

            NotificationChannelGroup group1 = new NotificationChannelGroup(Config.ChannelCons.GROUP_1, "应用消息");
            notificationManager.createNotificationChannelGroup(group1);

            createNotificationChannel(Config.ChannelCons.Ride_Msg, "骑行信息", Config.ChannelCons.GROUP_1, null, NotificationManager.IMPORTANCE_HIGH);
            createNotificationChannel(Config.ChannelCons.User_Info, "账号消息", Config.ChannelCons.GROUP_1, null, NotificationManager.IMPORTANCE_HIGH);
            // The empty description is treated like null by TextUtils.isEmpty, so none of the
            // three channels gets a description.
            createNotificationChannel(Config.ChannelCons.Bill_Msg, "账户信息", Config.ChannelCons.GROUP_1, "", NotificationManager.IMPORTANCE_MAX);
        }

    }

    private void createNotificationChannel(String id, String name, String groupId, String description, int importance) {
        // Running this on every process start is allowed; for an existing id the platform keeps
        // the channel's importance rather than resetting it.
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setShowBadge(true);
        channel.setGroup(Config.ChannelCons.GROUP_1);
        if (!TextUtils.isEmpty(description)) {
            channel.setDescription(description);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
    /**
     * 管理常駐通知的顯示
     *
     * @param isShow =true : 顯示常駐通知;=false : 銷毀掉常駐通知
     */
    public void showNotification(boolean isShow) {
        // The flag makes calls idempotent: showNotification(true) twice starts the location
        // service once, and a later false stops it once; the flag lives only in memory and is
        // false again after a process restart.
        if (isShow) {
            if (isNotificationShowing) {//如果通知已經在顯示,則不多做處理
                return;
            }
            //開啟定位服務
            LocationService.startLocationService(this);
            isNotificationShowing = true;
        } else {
            if (!isNotificationShowing) {//如果通知已經不在顯示,則不多做處理
                return;
            }
            //停止定位服務
            LocationService.stopLocationService(this);
            isNotificationShowing = false;
        }
    }

    public boolean isNotificationShowing() {
        return isNotificationShowing;
    }

    private void initComponent() {
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule.Builder()
                        .setBaseUrl(Config.BASE_URL)
                        .addConverterFactory(ApiConverterFactory.create())
                        .build())
                .build();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }


}
