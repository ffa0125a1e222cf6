/*
 * Drives the rental app's screens under Robolectric through whole rider journeys against the
 * server reached through `server`: login, deposit and balance payment, renting by typed bike
 * number, riding with location reports, parking, returning, and being logged in elsewhere. The
 * `screens` deque stands in for the system's back stack: `open()` takes the intent the top screen
 * last started, stops the top and pushes the new screen, while `closeTop()` checks that the top
 * finished, hands its result down, resumes the screen below and destroys the top. Every started
 * screen must therefore be opened or consumed in order before the next step reads the next started
 * intent. `closeScreens()` tears down what is left and resets the static pay answer and latitude
 * property.
 */
package com.galnenia.bicyclerental2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocationClient;
import com.galnenia.bicyclerental2.data.rent.bean.ReceivePushBean;
import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.paydetail.PayDetailActivity;
import com.galnenia.bicyclerental2.feature.pay.paysuccess.PaySuccessActivity;
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.rent.manualunlock.ManualUnLockActivity;
import com.galnenia.bicyclerental2.feature.rent.rentloading.RentLoadingActivity;
import com.galnenia.bicyclerental2.feature.rent.scanunlock.ScanUnLockActivity;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.feature.user.travelroute.TravelRouteActivity;
import com.galnenia.bicyclerental2.services.LocationService;
import com.galnenia.bicyclerental2.util.app.RentUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.garterex.right_core.util.ActivityManager;
import com.garterex.right_core.widget.SegmentItem;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class RentTest extends AppTestSupport {

    /** The screens of this test, the top one first, as the system stacks them. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * The one application Robolectric builds for each test; its shadow records started activities
     * and services and granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantPermissions() {
        // Granted before every test, because Robolectric gives each test a fresh application with
        // no runtime permissions granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void closeScreens() {
        // Runs work still posted to the main looper before any screen is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        // Both values are static JVM state that outlives a single test, so they are reset here.
        PayTask.answerPaid = false;
        System.clearProperty(AMapLocationClient.PROP_LAT);
        // Only the top screen is still resumed, because `open()` already stopped the ones below
        // it; it is paused and stopped first so every screen is destroyed from the stopped state.
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        // Popping from the top destroys screens in the reverse of the order they were opened.
        while (!screens.isEmpty()) {
            screens.pop().destroy();
        }
    }

    @Test
    public void rentByTypedNumberShowsTheRideAndRunsTheLocationNotification() {
        RentActivity main = riderWithMoney();
        rent(main, "1000000001");
        assertEquals("正在用车", text(main, R.id.tv_status));
        assertEquals("1000000001", text(main, R.id.tv_bicycle_no));
        assertEquals("0.00元\n预计费用", text(main, R.id.tv_info3));

        // Starting the ride started the location service, and Robolectric only records that start,
        // so the test builds and runs the service itself from the recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
        assertEquals("骑行中", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        // Each step adds 0.0002 degrees of latitude, about 22 m (0.0002 × about 111 km per
        // degree), and idles 5 simulated seconds so the client reports it; after 12 steps the
        // rider is about 267 m north, so the screen must show over 100 m.
        for (int i = 1; i <= 12; i++) { // riding north, 22 m a report
            System.setProperty(AMapLocationClient.PROP_LAT, String.valueOf(AMapLocationClient.DEFAULT_LAT + i * 0.0002));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        String distance = text(main, R.id.tv_info1);
        assertTrue(distance, distance.endsWith("米\n骑行距离") && Double.parseDouble(distance.split("米")[0]) > 100);
        // The server's distance passing 200 m shows that the app uploaded its trace.
        await("the trace upload", () -> rider("1000000001").rent.distance > 200);

        double before = Double.parseDouble(distance.split("米")[0]);
        // Going from step 12 to step 20 moves 8 × 22 ≈ 178 m in one report, which must not be
        // added; steps 21 and 22 add about 44 m, hence the 30 to 60 m window.
        for (int i = 20; i <= 22; i++) { // a 180 m jump is not counted, the ride after it is
            System.setProperty(AMapLocationClient.PROP_LAT, String.valueOf(AMapLocationClient.DEFAULT_LAT + i * 0.0002));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        double after = Double.parseDouble(text(main, R.id.tv_info1).split("米")[0]);
        assertTrue(before + " then " + after, after > before + 30 && after < before + 60);
    }

    @Test
    public void aNewMainScreenDuringARideTakesATapBeforeItHasReadTheRider() {
        RentActivity main = riderWithMoney();
        rent(main, "1000000002");
        // The first main screen is stopped, as when a new screen covers it.
        screens.peek().pause().stop();
        RentActivity again;
        // While this thread holds the state's lock, the server cannot answer, so the refresh tap
        // lands before the new screen has the rider's state; the await after the block checks that
        // it still reaches the riding status.
        synchronized (server.state()) { // the server answers once the tap is done
            screens.push(Robolectric.buildActivity(RentActivity.class).setup());
            again = (RentActivity) screens.peek().get();
            again.findViewById(R.id.iv_refresh_map).performClick();
        }
        await("the ride", () -> "正在用车".equals(text(again, R.id.tv_status)));
    }

    @Test
    public void theLoadingScreenCountsOnItsOwnAndWaitsForItsOwnPush() {
        loginNewRider();
        // The first loading screen is stopped and then destroyed only after the second is up, so
        // the second must run its own count and not rely on the first.
        ActivityController<RentLoadingActivity> first = Robolectric.buildActivity(RentLoadingActivity.class).setup();
        first.pause().stop();
        screens.push(Robolectric.buildActivity(RentLoadingActivity.class).setup());
        RentLoadingActivity second = (RentLoadingActivity) screens.peek().get();
        first.destroy();
        // Three simulated seconds must move the bar at least 3 steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((ProgressBar) second.findViewById(R.id.progress_bar)).getProgress() >= 3);

        // A push of type 2 must not close the loading screen; only type 7 does, once the looper
        // has run.
        EventBus.getDefault().post(push(2));
        assertFalse(second.isFinishing());
        EventBus.getDefault().post(push(7));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void aRideJustUnderTwoDaysCostsTwoDays() {
        // 47.5 × 60 = 2850 minutes is half an hour short of two full days and is still billed as
        // two days.
        assertEquals("20.00", RentUtils.getRentMoney(47.5f * 60));
    }

    @Test
    public void parkForAWhileThenOnlyTheSameBikeUnlocks() {
        RentActivity main = riderWithMoney();
        rent(main, "1000000004");
        click(main, R.id.tv_temporary_parking);
        // Confirms the parking dialog with its right-hand button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_factory_right_tv).performClick();
        await("push 20", () -> text(main, R.id.tv_temporary_parking).startsWith("请锁车("));
        // The server locks the bike, after which the main screen shows the parked status and an
        // unlock button.
        server.lockBike("1000000004", 0, 0);
        await("push 21", () -> "临停中".equals(text(main, R.id.tv_status)));
        assertEquals("解锁骑行", text(main, R.id.tv_scan_lock));

        // A different bike is refused with a toast, and the server still keeps the rider parked on
        // the first one.
        typeBikeNumber(main, "1000000005");
        assertEquals("请扫描您之前临停的车辆开锁骑行", ShadowToast.getTextOfLatestToast());
        assertEquals(State.PARKED, rider("1000000004").status);

        // The same bike goes through the loading screen to push 22 and back to the ride.
        typeBikeNumber(main, "1000000004");
        RentLoadingActivity loading = open(RentLoadingActivity.class);
        awaitLoading("push 22", loading);
        closeTop();
        await("the ride again", () -> "正在用车".equals(text(main, R.id.tv_status)));
    }

    @Test
    public void returnAtASiteShowsTheBillAndTheTripRecords() {
        RentActivity main = riderWithMoney();
        rent(main, "1000000007");
        // The ride ends two hours (2 × 3,600,000 ms) from now, so the bill and the trip records
        // show 120 minutes.
        server.lockBike("1000000007", 2, System.currentTimeMillis() + 2 * 3600_000);
        // The return push starts a screen, which `open()` then expects to be the bill.
        await("push 3", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("扫码租车", text(main, R.id.tv_scan_lock));
        PayDetailActivity bill = open(PayDetailActivity.class);
        String shown = texts(bill.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1.0元") && shown.contains("19.0元") && shown.contains("120分钟"));

        // The trip-records link on the bill opens the record list, which loads asynchronously,
        // hence the await.
        click(bill, R.id.tv_rent_detail);
        TravelRouteActivity trips = open(TravelRouteActivity.class);
        await("the trip records", () -> texts(trips.getWindow().getDecorView()).contains("1000000007"));
        shown = texts(trips.getWindow().getDecorView());
        assertTrue(shown, shown.contains("骑行时间:120分钟") && shown.contains("骑行费用:1.0元"));
        assertEquals("120", text(trips, R.id.tv_total_time));
        assertEquals("1.00", text(trips, R.id.tv_total_expense));
    }

    @Test
    public void loginOnAnotherDeviceBringsTheLoginScreen() throws Exception {
        String phone = loginNewRider();
        open(RentActivity.class);
        // Two pause/resume rounds give the main screen two chances to react; the check below
        // requires the login screen to start once only.
        screens.peek().pause().resume().pause().resume(); // another screen came and went, twice
        // The app's OkHttp client is reached through Retrofit's call factory so the test can wait
        // until none of the app's own requests is still running.
        OkHttpClient http = (OkHttpClient) ((PublicBicycleApplication) app).getAppComponent().getRetrofit().callFactory();
        await("the rider's account", () -> SPUtils.getUserInfo() != null && http.dispatcher().runningCallsCount() == 0);
        // A login for the same phone from another client id is posted straight to the server, with
        // the password encrypted the way `State.encrypt3Des` does it.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "rider/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"clientId\":\"another-device\",\"type\":\"2\",\"mobileNo\":\"" + phone + "\",\"password\":\""
                    + State.encrypt3Des(phone, "123456") + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // The server's push makes the app start a screen, which must be the login screen.
        await("push 4", () -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();
        open(LoginActivity.class);
        assertEquals(null, shadowOf(app).peekNextStartedActivity()); // once, though the main screen came back twice
        assertEquals("账号在其他设备登录,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownBikeNumberShowsTheServersMessage() {
        RentActivity main = riderWithMoney();
        // A 10-digit number the server does not know; the loading screen finishes and shows the
        // server's own message.
        typeBikeNumber(main, "9999999999");
        RentLoadingActivity loading = open(RentLoadingActivity.class);
        await("the server's answer", loading::isFinishing);
        assertEquals("车辆编号不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnPushInTheBackgroundBecomesANotificationAndTheBillShowsLater() {
        RentActivity main = riderWithMoney();
        rent(main, "1000000010");
        // Stopping the main screen puts the app in the background, so the return push must become
        // a notification and start no screen.
        screens.peek().pause().stop();
        server.lockBike("1000000010", 6, 0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await("push 3", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals("还车成功", shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(null, shadowOf(app).peekNextStartedActivity());

        // Coming back to the foreground brings up the bill that was held back.
        screens.peek().restart().resume();
        PayDetailActivity bill = open(PayDetailActivity.class);
        String shown = texts(bill.getWindow().getDecorView());
        // The return time argument 0 leads to a bill of 0 minutes.
        assertTrue(shown, shown.contains("20.0元") && shown.contains("0分钟"));
        // The recharge button on the bill opens the balance recharge screen.
        click(bill, R.id.tv_recharge);
        open(BalanceRechargeActivity.class);
    }

    // ------------------------------------------------------------------ the rider's steps

    /**
     * A new rider on the main screen: renting sends them to the deposit screen, then to the recharge screen, where
     * they pay (the billing stand-in answers paid).
     */
    private RentActivity riderWithMoney() {
        loginNewRider();
        ActivityManager.finishAll(); // the login screen and screens left by earlier tests are gone
        RentActivity main = open(RentActivity.class);
        await("the rider's account", () -> SPUtils.getUserInfo() != null);
        // Makes the pay SDK report success for both payments below; reset at the end so later
        // payments in the test are not paid automatically.
        PayTask.answerPaid = true;

        click(main, R.id.tv_scan_lock);
        DepositRechargeActivity deposit = open(DepositRechargeActivity.class);
        ((CheckBox) deposit.findViewById(R.id.cb_agree)).setChecked(true);
        click(deposit, R.id.tv_deposit);
        await("the deposit paid", deposit::isFinishing);
        // The pay screen has finished and started the success screen; `paid()` consumes that
        // intent and closes the pay screen.
        paid();
        await("the deposit on the account", () -> SPUtils.getUserInfo().getForegift() > 0);

        click(main, R.id.tv_scan_lock);
        BalanceRechargeActivity recharge = open(BalanceRechargeActivity.class);
        ((CheckBox) recharge.findViewById(R.id.cb_agree)).setChecked(true);
        ((SegmentItem) recharge.findViewById(R.id.si_recharge_limit)).getRightEditText().setText("20");
        click(recharge, R.id.tv_charge);
        await("the balance paid", recharge::isFinishing);
        paid();
        // A recharge of 20 leaves the balance at 2 or more.
        await("the balance on the account", () -> SPUtils.getUserInfo().getAccouns().get余额().getBalance() >= 2);
        PayTask.answerPaid = false;
        return main;
    }

    private void paid() {
        // The success screen's intent is taken here and never opened, so the following `open()`
        // reads the next started screen; `closeTop()` then pops the finished pay screen, not the
        // success screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        closeTop();
    }

    /** Scans to rent, types the number; the loading screen counts until push 7 and the main screen shows the ride. */
    private void rent(RentActivity main, String bikeNo) {
        typeBikeNumber(main, bikeNo);
        RentLoadingActivity loading = open(RentLoadingActivity.class);
        // The loading screen must finish on push 7 before the main screen can show the ride.
        awaitLoading("push 7", loading);
        closeTop();
        await("the ride", () -> "正在用车".equals(text(main, R.id.tv_status)));
    }

    /**
     * The loading screen closes on the push; when the push came before the screen was up, it closes once its
     * 20-second count has ended and the server says the ride is on.
     */
    private static void awaitLoading(String push, RentLoadingActivity loading) {
        // Each poll advances simulated time by 200 ms, so the loading screen's count moves while
        // the test waits.
        await(push, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return loading.isFinishing();
        });
    }

    /** The scan button, then "type the number" on the scan screen; the number goes back to the main screen. */
    private void typeBikeNumber(RentActivity main, String bikeNo) {
        click(main, R.id.tv_scan_lock);
        ScanUnLockActivity scan = open(ScanUnLockActivity.class);
        click(scan, R.id.tv_input_car_num);
        ManualUnLockActivity manual = open(ManualUnLockActivity.class);
        // Nine digits (the number without its first digit) must leave the confirm button disabled.
        typeInto(manual, R.id.edtTxtVerify, bikeNo.substring(1));
        assertFalse(manual.findViewById(R.id.tv_sure).isEnabled()); // 9 digits can't be sent
        typeInto(manual, R.id.edtTxtVerify, bikeNo);
        click(manual, R.id.tv_sure);
        // Closes the manual entry screen, whose result reaches the scan screen, then the scan
        // screen, whose result reaches the main screen.
        closeTop();
        closeTop();
    }

    // ------------------------------------------------------------------ the system's part

    /** The screen the top one opened comes up; the top one is paused and stopped. */
    private <T extends Activity> T open(Class<T> cls) {
        // The intent the top screen last started; null when it started nothing.
        Intent next = shadowOf(app).getNextStartedActivity();
        // Comparing class names, with null when nothing started, makes a wrong or missing screen
        // fail with both names in the message.
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        // Built from the started intent so the new screen sees its extras.
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        screens.push(c);
        return c.get();
    }

    /** The top screen has finished: its result goes to the screen below, which comes back, and it is destroyed. */
    private void closeTop() {
        ActivityController<? extends Activity> top = screens.pop();
        Activity done = top.get();
        assertTrue(done.getClass().getSimpleName() + " finished", done.isFinishing());
        // The finished screen is paused before the one below resumes, as the system orders it, and
        // is stopped and destroyed only afterwards.
        top.pause();
        Activity below = screens.peek().get();
        // A result is delivered only if the finished screen set one.
        if (shadowOf(done).getResultIntent() != null) {
            shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        screens.peek().restart().resume();
        top.stop().destroy();
        // Runs what the resumed screen posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A push carrying only its type, enough for the screens that switch on it.
     */
    private static ReceivePushBean push(int type) {
        ReceivePushBean push = new ReceivePushBean();
        push.setPushType(type);
        return push;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Finds the rider through the bike's rider id.
     */
    private static State.Rider rider(String bikeNo) {
        // Reads under the state's lock, the same lock that holds back the server's answers.
        synchronized (server.state()) {
            return server.state().riderById(server.state().bikes.get(bikeNo).riderId);
        }
    }
}
