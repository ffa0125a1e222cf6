/*
 * Checks the rider's report screens (fault report, return failure, rule breaker and other
 * problems) by driving them in Robolectric and then reading what the server recorded. It keeps no
 * screen stack: screens are reached through the inherited `follow()` and `tap()`, and answers from
 * the scan screen and the picture picker are fed straight back with `receiveResult`.
 * `mainScreen()` logs in a new rider and builds the main screen from the intent the login started;
 * `riding()` adds deposit and balance payments with `PayTask` answering paid, then scans a bike
 * and waits for the ride. Each test ends by checking the last report or advice on the server and
 * the rider's server-side status.
 */
package com.galnenia.bicyclerental2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargeActivity;
import com.galnenia.bicyclerental2.feature.rent.bikereturnfail.BikeReturnFailActivity;
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.rent.otherproblem.OtherProblemActivity;
import com.galnenia.bicyclerental2.feature.rent.reportbreakrules.ReportBreakRulesActivity;
import com.galnenia.bicyclerental2.feature.rent.scanunlock.ScanUnLockActivity;
import com.galnenia.bicyclerental2.feature.rent.uploadfaults.UploadFaultsActivity;
import com.galnenia.bicyclerental2.feature.user.h5.H5Activity;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.garterex.right_core.widget.SegmentItem;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class ReportTest extends AppTestSupport {

    /**
     * Kept so `riding()` can pause and resume the main screen after each payment.
     */
    private ActivityController<RentActivity> mainController;
    /**
     * The server-side rider for this test, set by `mainScreen()` and read after a submission for
     * its status and rent id.
     */
    private State.Rider rider;

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A new rider logged in, on the main screen once it has the rider's state. */
    private RentActivity mainScreen() {
        // `loginNewRider()` returns the phone, which keys the server's rider map.
        rider = server.state().ridersByPhone.get(loginNewRider());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RentActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent so the main screen gets the login's extras.
        mainController = Robolectric.buildActivity(RentActivity.class, next).setup();
        await("rider state", () -> SPUtils.getUserInfo() != null);
        return mainController.get();
    }

    /** A new rider who paid deposit and balance on the app's pay screens, riding bikeNo. */
    private RentActivity riding(String bikeNo) throws IOException {
        RentActivity main = mainScreen();
        // `answerPaid` is static, so the `finally` resets it even if a payment wait fails.
        PayTask.answerPaid = true;
        try {
            tap(main, R.id.tv_scan_lock);
            DepositRechargeActivity deposit = follow(DepositRechargeActivity.class);
            ((CheckBox) deposit.findViewById(R.id.cb_agree)).setChecked(true);
            tap(deposit, R.id.tv_deposit);
            await("deposit paid", deposit::isFinishing);
            // The main screen goes through `onResume` again before the deposit is checked on the
            // account.
            mainController.pause().resume();
            await("deposit shown", () -> SPUtils.getUserInfo().getForegift() > 0);

            tap(main, R.id.tv_scan_lock);
            BalanceRechargeActivity recharge = follow(BalanceRechargeActivity.class);
            ((CheckBox) recharge.findViewById(R.id.cb_agree)).setChecked(true);
            tap(recharge, R.id.tv_charge);
            await("balance paid", recharge::isFinishing);
            mainController.pause().resume();
            await("balance shown", () -> SPUtils.getUserInfo().getAccouns().get余额().getBalance() >= 2);
        } finally {
            PayTask.answerPaid = false;
        }
        // The scan button starts the scan screen for a result, and the bike number is fed back as
        // its answer.
        scan(main, R.id.tv_scan_lock, bikeNo);
        // The account carries a rent once push 7 has been handled.
        await("push 7 and the ride", () -> SPUtils.getUserInfo().getBicycleRent() != null);
        assertEquals(bikeNo, SPUtils.getBicycleNo());
        return main;
    }

    private static void service(RentActivity main, int row) {
        tap(main, R.id.iv_customer);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    /** The row opens the scan screen, which answers with the bike number. */
    private static void scan(Activity activity, int row, String bikeNo) {
        tap(activity, row);
        // The row must have started the scan screen for a result; its answer puts the bike number
        // in the `result` extra.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanUnLockActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", bikeNo));
    }

    /** Photo view → the take-photo sheet → album; the picker answers as PictureSelector does. */
    private static void photo(Activity activity, int photoView) throws IOException {
        tap(activity, photoView);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
        // The album button must start the picker for a result.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // Path and compress path both point to the written file, and it is marked compressed, so
        // the screen takes it as the picker's output.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        // `putIntentResult` builds the result intent the picker itself returns.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    private static UploadFaultsActivity faultReport(RentActivity main) {
        service(main, R.id.tv_malfunction_report);
        UploadFaultsActivity faults = follow(UploadFaultsActivity.class);
        RecyclerView list = faults.findViewById(R.id.rv_faults);
        // The six fault types come from the server; the wait lasts until the adapter has all six
        // and the last one is laid out.
        await("fault types shown", () -> list.getAdapter().getItemCount() == 6 && row(list, "无法锁车") != null);
        return faults;
    }

    /** The list's row that shows the fault, as the screen laid it out, or null. */
    private static View row(RecyclerView list, String fault) {
        // Only rows currently laid out are children, so a row scrolled off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (fault.contentEquals(((CheckBox) row.findViewById(R.id.cb_fault)).getText())) {
                return row;
            }
        }
        return null;
    }

    /** A tap on the fault's row where the screen shows it; the list then shows it ticked. */
    private static void tick(UploadFaultsActivity faults, String fault) {
        RecyclerView list = faults.findViewById(R.id.rv_faults);
        View row = row(list, fault);
        // The row must be laid out and lie fully inside the list, as a rider would see it, before
        // it is tapped.
        assertTrue(fault + " has a row on screen", row != null && row.getHeight() > 0 && row.getBottom() <= list.getHeight());
        row.performClick();
        // The row is looked up again by its text, since the list may have rebound its views after
        // the tap.
        await(fault + " ticked", () -> ((CheckBox) row(list, fault).findViewById(R.id.cb_fault)).isChecked());
    }

    private static JsonObject lastReport() {
        // The newest report is the last in the server's list, and it must carry an uploaded file.
        State.Report report = server.state().reports.get(server.state().reports.size() - 1);
        assertNotNull(report.filePath);
        return report.data;
    }

    @Test
    public void faultReportSendsTheTickedFaultsWithPhotoAndText() throws IOException {
        UploadFaultsActivity faults = faultReport(mainScreen());
        RecyclerView list = faults.findViewById(R.id.rv_faults);
        assertTrue(texts(list).contains("刹车失灵\n链条脱落\n车胎没气\n车座损坏\n无法开锁\n无法锁车"));
        scan(faults, R.id.si_bikeNO, "1000000003");
        tick(faults, "刹车失灵");
        tick(faults, "车胎没气");
        photo(faults, R.id.iv_fault);
        typeInto(faults, R.id.et_description, "前轮刹不住");
        tap(faults, R.id.tv_submit);
        await("report sent", faults::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        JsonObject data = lastReport();
        assertEquals("1000000003", data.get("bikeNo").getAsString());
        // The typed description is sent as a third entry after the ticked faults, with the same
        // fault type.
        assertEquals("[{\"faultContent\":\"刹车失灵\",\"faultType\":\"1\"},{\"faultContent\":\"车胎没气\",\"faultType\":\"1\"},"
                + "{\"faultContent\":\"前轮刹不住\",\"faultType\":\"1\"}]", data.get("params").toString());
        // Outside a ride there is no urgent flag, and the rider's status stays idle.
        assertNull(data.get("fastFlag"));
        assertEquals(State.IDLE, rider.status);
    }

    @Test
    public void faultReportDuringARideGoesAsTheUrgentReportOfThatRide() throws IOException {
        UploadFaultsActivity faults = faultReport(riding("1000000005"));
        // During a ride the bike number is filled in from the ride.
        assertEquals("1000000005", ((SegmentItem) faults.findViewById(R.id.si_bikeNO)).getRightText().getText().toString());
        tick(faults, "无法开锁");
        photo(faults, R.id.iv_fault);
        typeInto(faults, R.id.et_description, "锁打不开");
        tap(faults, R.id.tv_submit);
        await("report sent", faults::isFinishing);

        JsonObject data = lastReport();
        // During a ride the report carries flag "2" and the ride's rent id, and the server puts
        // the rider in fault status.
        assertEquals("2", data.get("fastFlag").getAsString());
        assertEquals(String.valueOf(rider.rent.id), data.get("rentId").getAsString());
        assertEquals(State.FAULT, rider.status);
    }

    @Test
    public void cannotReturnTheBikeSendsBikeTextAndPhotoAndRefusesWithoutThem() throws IOException {
        RentActivity main = riding("1000000008");
        tap(main, R.id.tv_return_question);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        BikeReturnFailActivity fail = follow(BikeReturnFailActivity.class);
        assertEquals("车号:  1000000008", ((TextView) fail.findViewById(R.id.tv_input_num)).getText().toString());
        // Checks run in order: description first, then photo, each refusing with its own toast.
        tap(fail, R.id.tv_commit);
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        typeInto(fail, R.id.et_detail_info, "站点满了");
        tap(fail, R.id.tv_commit);
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        photo(fail, R.id.iv_take_photo);
        tap(fail, R.id.tv_commit);
        await("report sent", fail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject data = lastReport();
        assertEquals("1000000008", data.get("bikeNo").getAsString());
        assertEquals(String.valueOf(rider.rent.id), data.get("rentId").getAsString());
        // The typed text is sent as a fault entry in `params`.
        assertTrue(data.get("params").toString().contains("\"faultContent\":\"站点满了\""));
    }

    @Test
    public void ruleBreakerReportCarriesTextBikePhotoAndThePlace() throws IOException {
        service(mainScreen(), R.id.tv_report_break_rules);
        ReportBreakRulesActivity report = follow(ReportBreakRulesActivity.class);
        // The place is filled in before the rider types anything.
        assertEquals("市民中心", ((TextView) report.findViewById(R.id.et_location)).getText().toString());
        scan(report, R.id.tv_input_num, "1000000007");
        typeInto(report, R.id.et_detail_info, "有人把车锁在树上");
        photo(report, R.id.iv_take_photo);
        tap(report, R.id.tv_commit);
        await("report sent", report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        State.Advice advice = server.state().advices.get(server.state().advices.size() - 1);
        assertEquals(rider.riderId, advice.riderId);
        assertEquals("1000000007", advice.bikeNo);
        // The server keeps one feedback text holding both the place and the typed description.
        assertTrue(advice.feedbackContent.contains("市民中心") && advice.feedbackContent.contains("有人把车锁在树上"));
        assertNotNull(advice.filePath);
    }

    @Test
    public void otherProblemsOpenTheReturnFailScreenAndTheRechargeAgreement() {
        service(mainScreen(), R.id.tv_other_problems);
        OtherProblemActivity other = follow(OtherProblemActivity.class);
        // Both rows open their screens from the same other-problems screen, one after the other.
        tap(other, R.id.si_bike_return_fail);
        follow(BikeReturnFailActivity.class);
        tap(other, R.id.si_recharge_protocol);
        H5Activity h5 = follow(H5Activity.class);
        assertTrue(texts(h5.getWindow().getDecorView()).contains("充值协议"));
    }

    @Test
    public void faultReportIsRefusedWithoutBikeNumberFaultPhotoOrText() throws IOException {
        UploadFaultsActivity faults = faultReport(mainScreen());
        // The report count taken before the submissions, to check that none was sent.
        int reports = server.state().reports.size();
        tap(faults, R.id.tv_submit);
        // Refusals come in order: bike number, fault type, photo, description, each shown only
        // once the earlier field is filled.
        assertEquals("车辆编号不能为空", ShadowToast.getTextOfLatestToast());
        scan(faults, R.id.si_bikeNO, "1000000001");
        tap(faults, R.id.tv_submit);
        assertEquals("请选择至少一个故障种类", ShadowToast.getTextOfLatestToast());
        tick(faults, "链条脱落");
        tap(faults, R.id.tv_submit);
        assertEquals("请上传故障图片", ShadowToast.getTextOfLatestToast());
        photo(faults, R.id.iv_fault);
        tap(faults, R.id.tv_submit);
        assertEquals("请输入故障描述", ShadowToast.getTextOfLatestToast());
        assertFalse(faults.isFinishing());
        assertEquals(reports, server.state().reports.size());
    }
}
