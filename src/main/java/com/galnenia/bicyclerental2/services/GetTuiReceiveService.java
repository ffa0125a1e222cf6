/*
 * Handles push SDK callbacks. It stores the client id, and it parses each transmitted payload as
 * JSON into a ReceivePushBean. When an activity is in the foreground, a token-expired push becomes
 * a logout broadcast and every other push is posted on the default EventBus. In the background,
 * every push becomes a system notification instead. To build that notification, it maps the push
 * type to its text, stores the return figures for return pushes and picks a notification channel.
 * The other SDK callbacks have empty bodies.
 */
package com.galnenia.bicyclerental2.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.garterex.right_core.util.ActivityManager;
import com.galnenia.bicyclerental2.Config;
import com.galnenia.bicyclerental2.PublicBicycleApplication;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.rent.bean.ReceivePushBean;
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * description： 个推消息接收服务
 */
public class GetTuiReceiveService extends GTIntentService {
    private static final String TAG = "GetTuiReceiveService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String cid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientId = " + cid);
        // A null or empty id skips saving, so any previously stored client id stays as it was.
        if (!TextUtils.isEmpty(cid)) {
            SPUtils.saveClientId(cid);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        Log.e(TAG, "ViewRootImpl " + android.os.Process.myPid() + " Thread: " + android.os.Process.myTid() + " name " + Thread.currentThread().getName());
        if (payload != null) {
            // The bytes are decoded with the platform default charset before Gson parses them.
            String pushStr = new String(payload);
            Log.e(TAG, "pushStr = " + pushStr);
            //json数据转bean
            ReceivePushBean receivePushBean = new Gson().fromJson(pushStr, ReceivePushBean.class);
            Log.e(TAG, "ReceivePushBean = " + receivePushBean.toString());
            //app前后台判断
            if (ActivityManager.hasActivityInForeground()) {
                Log.e(TAG, "前台运行"); //app在前台,通知无法显示,发送eventbus通知
                //app在前台运行，下线通知发广播，其他类型用eventbus通知
                if (receivePushBean.getPushType() == Config.PushType.TOKEN_EXPIRED) {
                    //账户登录在其他设备上
                    Intent logoutIntent = new Intent();
                    logoutIntent.setAction(AppBaseActivity.LOGOUT);
                    // The broadcast carries only the LOGOUT action and no extras from the push.
                    sendBroadcast(logoutIntent);
                    return;
                }
                // Subscribers receive the whole bean, including type-specific fields such as the
                // trade amount and balance.
                EventBus.getDefault().post(receivePushBean);
            } else {
                Log.e(TAG, "后台运行");  //app在后台运行，无论推送什么消息都用通知处理
                showNotification(receivePushBean);
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    /**
     * 发送通知
     */
    private void showNotification(ReceivePushBean receivePushBean) {
        //根据不同类型显示不同内容
        int pushType = receivePushBean.getPushType();
        // The text is resolved first. For return-success and token-expired types, this lookup also
        // calls the application's showNotification(false) as a side effect.
        String content = getContentByPushType(pushType);
        //如果是还车,保存SharedPreferences
        if (pushType == Config.PushType.RETURN_SUCCESS) {
            // The amount and balance are stored as text via String.valueOf. These writes happen
            // only on this background path, not when the app is in the foreground.
            SPUtils.saveTradeAmount(String.valueOf(receivePushBean.getTradeAmount()));
            SPUtils.savePushBalance(String.valueOf(receivePushBean.getBalance()));
            SPUtils.savePushTerm(receivePushBean.getTerm());
        }
        // On API 26 and later the notification appears only if a channel with this id has been
        // created. Token expiry switches to the user-info channel, and every other type stays on
        // the ride-message channel.
        String channelId = Config.ChannelCons.Ride_Msg;
        //推送下线通知,使用另一个通知渠道
        if (pushType == Config.PushType.TOKEN_EXPIRED) {
            channelId = Config.ChannelCons.User_Info;
        }
        //获取通知管理器
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //创建通知
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("湖州公共自行车")
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(getDefaultIntent(Intent.FLAG_ACTIVITY_NEW_TASK, receivePushBean))
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.push_small)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo))
                .setAutoCancel(true)
                .build();
        //显示
        notificationManager.notify(1, notification);
    }

    /**
     * 获取指定Intent
     *
     * @param flags Intent的flags
     * @return 单独指定Intent
     */
    public PendingIntent getDefaultIntent(int flags) {
        Intent intent = new Intent(this, RentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(flags);
        // Request code 0 with FLAG_UPDATE_CURRENT means a matching PendingIntent for RentActivity
        // is reused and updated rather than duplicated.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds the PendingIntent that fires when the notification is tapped and opens RentActivity
     * with the given flags. showNotification passes FLAG_ACTIVITY_NEW_TASK, which is needed to
     * start an activity from a service context.
     */
    public PendingIntent getDefaultIntent(int flags, ReceivePushBean receivePushBean) {
        Intent intent = new Intent(this, RentActivity.class);
        intent.setFlags(flags);
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Maps a push type constant to the notification text. Any type not listed falls to the default
     * account-abnormal message.
     */
    private String getContentByPushType(int type) {
        String content = "";
        switch (type) {
            case Config.PushType.RETURN_SUCCESS:
                content = "还车成功";
                // This call runs only while the text is resolved, so it happens on the background
                // notification path and never when the app is in the foreground.
                PublicBicycleApplication.getAppApplication(this).showNotification(false);
                break;
            case Config.PushType.RENT_SUCCESS:
                content = "租车成功";
                break;
            case Config.PushType.RENT_FAILURE:
                content = "租车失败";
                break;
            case Config.PushType.TEMPORARY_HAS_SEND_REQUEST:
                content = "请求临停成功,请锁车";
                break;
            case Config.PushType.TEMPORARY_OPEN_LOCK_SUCCESS:
                content = "临停解锁成功";
                break;
            case Config.PushType.TEMPORARY_SUCCESS:
                content = "临停成功";
                break;
            case Config.PushType.RENT_MORE_THAN_ONE_HOUR:
                content = "租车时间超过一小时,开始计费";
                break;
            case Config.PushType.TOKEN_EXPIRED:
                content = "账号在其他设备登录,非本人操作,请修改密码";
                PublicBicycleApplication.getAppApplication(this).showNotification(false);
                break;
            case Config.PushType.TEMPORARY_TIME_TIPS:
                content = "临停时间超过半小时";
                break;
            default:
                content = "账号存在异常,请联系客服";
                break;
        }
        return content;
    }
}
