/*
 * Drives the personal-centre screens against the test server: My Centre with its rows, the
 * personal-data head picture upload, the real-name check, the wallet, settings with cache, version
 * check and logout, the H5 guide and agreement pages, About Us and the hotline. Tests change the
 * rider's server record under the state's lock, open screens either by following started intents
 * or by building them directly, and check views, toasts, the stored SPUtils values and the server
 * state. declaredComponentsOnly is called first by tests whose flow goes through AndPermission's
 * bridge, so only manifest-declared screens can start and binding the bridge service connects.
 * Head pictures are solid-colour PNGs, so shows can recognise one by its centre pixel once Glide
 * has loaded it.
 */
package com.galnenia.bicyclerental2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.billingdetails.BillingDetailsActivity;
import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargeActivity;
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.user.aboutus.AboutUsActivity;
import com.galnenia.bicyclerental2.feature.user.bankcard.BankCardActivity;
import com.galnenia.bicyclerental2.feature.user.buscard.BusCardActivity;
import com.galnenia.bicyclerental2.feature.user.contactservice.ContactServiceActivity;
import com.galnenia.bicyclerental2.feature.user.h5.H5Activity;
import com.galnenia.bicyclerental2.feature.user.mycenter.MyCenterActivity;
import com.galnenia.bicyclerental2.feature.user.mywallet.MyWalletActivity;
import com.galnenia.bicyclerental2.feature.user.nameauthentication.NameAuthenticateActivity;
import com.galnenia.bicyclerental2.feature.user.personaldata.PersonalDataActivity;
import com.galnenia.bicyclerental2.feature.user.setting.SettingActivity;
import com.galnenia.bicyclerental2.feature.user.suggestion.SuggestionActivity;
import com.galnenia.bicyclerental2.feature.user.suggestionfeedback.SuggestionFeedBackCopyActivity;
import com.galnenia.bicyclerental2.feature.user.travelroute.TravelRouteActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.garterex.right_core.widget.SegmentItem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest extends AppTestSupport {
    /**
     * Used wherever a valid ID number is needed; the refusal test uses a number that differs from
     * it only in the last character.
     */
    private static final String ID = "11010519491231002X";

    private static String masked(String phone) {
        // Keeps the first three and the last characters from index 7 and puts four asterisks
        // between them, for example 12345678901 becomes 123****8901.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static State.Rider rider(String phone) {
        // The server's record for the rider with this phone number, read live so later changes by
        // the app are seen.
        return server.state().ridersByPhone.get(phone);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void clickDialogButton(int id) {
        // Idling afterwards runs the work the click posts, such as a started screen or a toast,
        // before the caller checks it.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ImageView shows a picture of one solid colour (what the tests upload), loaded by Glide. */
    private static boolean shows(ImageView view, int colour) {
        Drawable d = view.getDrawable();
        // Returns false until Glide has set a bitmap drawable, so an await on this keeps polling
        // while the picture loads.
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == colour;
    }

    private static File picture(int colour) throws IOException {
        // A 40 by 40 PNG filled with one colour at full quality; every call writes the same
        // photo.png in the cache folder, replacing the previous one.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String nextStarted() {
        // Idling first lets any start the last click posted happen. The intent is taken off the
        // started list, so each call reports the next screen only once; null means nothing
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * As the system does: screens start only when the manifest declares them, and binding AndPermission's bridge
     * connects the service the manifest declares for it.
     */
    private static void declaredComponentsOnly() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, starting a screen the manifest does not declare throws
        // instead of quietly recording the intent.
        shadowOf(app).checkActivities(true);
        Intent bind = new Intent(app.getPackageName() + ".andpermission.bridge").setPackage(app.getPackageName());
        // Resolves the bridge action the way the system would and asserts that the manifest maps
        // it to BridgeService.
        String declared = app.getPackageManager().resolveService(bind, 0).serviceInfo.name;
        assertEquals(BridgeService.class.getName(), declared);
        BridgeService service = Robolectric.buildService(BridgeService.class, bind).create().get();
        // Registers the created service's binder for the bind intent, so a later bindService with
        // it connects to that service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new android.content.ComponentName(app, declared), service.onBind(bind));
    }

    @Test
    public void myCentreShowsTheServersRiderAndEachRowOpensItsScreen() throws IOException {
        String phone = loginNewRider();
        // Name, ID and portrait are set under the state's lock, so the server answers the account
        // read with all three or none.
        synchronized (server.state()) {
            rider(phone).realname = "张三";
            rider(phone).idCardNo = ID;
            server.state().files.put("files/portrait/head.png", Files.readAllBytes(picture(Color.RED).toPath()));
            rider(phone).portraitPath = "files/portrait/head.png";
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The main screen is the one the login started; its left title button opens My Centre.
        click(follow(RentActivity.class), R.id.left_tv);
        MyCenterActivity centre = follow(MyCenterActivity.class);

        assertEquals(masked(phone), text(centre, R.id.tv_phone_number));
        await("real-name state", () -> centre.findViewById(R.id.tv_certificated).getVisibility() == View.VISIBLE);
        assertFalse(centre.findViewById(R.id.tv_certification).getVisibility() == View.VISIBLE);
        // Red is the colour of the uploaded portrait, so it shows the server's picture rather than
        // a default.
        await("head picture", () -> shows(centre.findViewById(R.id.iv_head_pic), Color.RED));
        // The stored head-picture address is the server's base URL followed by the portrait path.
        assertEquals(server.url() + "files/portrait/head.png", SPUtils.getHeadPic());

        // rows and screens are parallel arrays of ten: the row at each index must open the screen
        // at the same index.
        int[] rows = {R.id.cl_personal_data, R.id.si_wallet, R.id.si_bankCard, R.id.si_busCard, R.id.si_course,
                R.id.si_protocol, R.id.si_we, R.id.si_suggestion, R.id.si_suggestion_feedback, R.id.si_setting};
        Class<?>[] screens = {PersonalDataActivity.class, MyWalletActivity.class, BankCardActivity.class,
                BusCardActivity.class, TravelRouteActivity.class, H5Activity.class, AboutUsActivity.class,
                SuggestionActivity.class, SuggestionFeedBackCopyActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(centre, rows[i]);
            assertEquals(screens[i].getName(), nextStarted());
        }
        click(centre, R.id.left_tv);
        shadowOf(Looper.getMainLooper()).idle(); // lets the clicks' debouncing end
        assertTrue(centre.isFinishing());
    }

    @Test
    public void aHeadPictureFromTheAlbumIsUploadedAndShownHereAndInMyCentre() throws IOException {
        String phone = loginNewRider();
        // Picking a picture goes through AndPermission's bridge, which only works once the
        // declared components are set up.
        declaredComponentsOnly();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MyCenterActivity> centre = Robolectric.buildActivity(MyCenterActivity.class).setup();
        click(centre.get(), R.id.cl_personal_data);
        PersonalDataActivity data = follow(PersonalDataActivity.class);
        SegmentItem head = data.findViewById(R.id.si_head_portraits);
        assertEquals(masked(phone), ((SegmentItem) data.findViewById(R.id.si_phone)).getRightText().getText().toString());

        head.performClick();
        clickDialogButton(R.id.tv_photo_album);
        // Choosing the album starts the picture selector for a result instead of opening it.
        ShadowActivity.IntentForResult album = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), album.intent.getComponent().getClassName());

        File photo = picture(Color.BLUE);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The media is marked compressed with the original path as its compressed path, so
        // whichever path the screen uploads, the bytes are those of photo.
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The selector's answer is fed back as if the rider had picked that one photo.
        shadowOf(data).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(result));

        await("upload", () -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.state()) {
            // Compared under the lock; the server must hold exactly the uploaded bytes at the
            // rider's new portrait path.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), server.state().files.get(rider(phone).portraitPath));
        }
        await("picture on personal data", () -> shows(head.getRightImage(), Color.BLUE));
        // My Centre reads the account again on resume and so picks up the new picture.
        centre.pause().resume();
        await("picture in my centre", () -> shows(centre.get().findViewById(R.id.iv_head_pic), Color.BLUE));
    }

    @Test
    public void realNameCheckIsRecordedAndMyCentreShowsVerified() {
        String phone = loginNewRider();
        MyCenterActivity centre = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        await("not verified", () -> centre.findViewById(R.id.tv_certification).getVisibility() == View.VISIBLE);
        click(centre, R.id.tv_certification);
        // Verification is started for a result; the check screen is built from that same intent so
        // its result can be delivered back.
        ShadowActivity.IntentForResult request = shadowOf(centre).getNextStartedActivityForResult();
        NameAuthenticateActivity check = Robolectric.buildActivity(NameAuthenticateActivity.class, request.intent)
                .setup().get();
        ((SegmentItem) check.findViewById(R.id.si_name)).getRightEditText().setText("李四");
        ((SegmentItem) check.findViewById(R.id.si_Id_card)).getRightEditText().setText(ID);
        click(check, R.id.bt_goto_authenticate);

        // The screen finishes only after the server has recorded the check.
        await("check recorded", check::isFinishing);
        assertEquals("李四", rider(phone).realname);
        assertEquals(ID, rider(phone).idCardNo);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        // Passing the check's result intent back is what switches My Centre to the verified label.
        shadowOf(centre).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(check).getResultIntent());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_certificated).getVisibility());
        assertFalse(centre.findViewById(R.id.tv_certification).getVisibility() == View.VISIBLE);
    }

    @Test
    public void realNameCheckRefusesAnEmptyNameAndAWrongIdNumber() {
        String phone = loginNewRider();
        NameAuthenticateActivity check = Robolectric.buildActivity(NameAuthenticateActivity.class).setup().get();
        ((SegmentItem) check.findViewById(R.id.si_Id_card)).getRightEditText().setText(ID);
        click(check, R.id.bt_goto_authenticate);
        // With an empty name the screen refuses at once with a toast and does not reach the
        // server.
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());

        // Idling before the second click lets the first click's debouncing end, so the second
        // click is handled.
        shadowOf(Looper.getMainLooper()).idle();
        ((SegmentItem) check.findViewById(R.id.si_name)).getRightEditText().setText("李四");
        ((SegmentItem) check.findViewById(R.id.si_Id_card)).getRightEditText().setText("110105194912310021");
        click(check, R.id.bt_goto_authenticate);
        assertEquals(check.getString(R.string.correct_id_num), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(check.isFinishing());
        // Neither attempt reached the server, so the real name stays empty.
        assertEquals("", rider(phone).realname);
    }

    @Test
    public void walletShowsBalanceAndDepositFromTheServerAndItsButtonsOpenTheirScreens() {
        String phone = loginNewRider();
        // The balance is changed under the lock before the wallet is built, so its first account
        // read already sees 12.5.
        synchronized (server.state()) {
            rider(phone).balance = 12.5;
        }
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity wallet = controller.get();
        await("balance", () -> "12.5".equals(text(wallet, R.id.tv_balance_of_the_fare_num)));
        // With no deposit the text shows 0 without decimals and the action is to pay one; after a
        // deposit of 99 it shows 99.00 and the action becomes a refund.
        assertEquals("押金0元", text(wallet, R.id.tv_deposit));
        assertEquals("交押金", text(wallet, R.id.tv_deposit_action));

        click(wallet, R.id.tv_deposit_action);
        assertEquals(DepositRechargeActivity.class.getName(), nextStarted());
        click(wallet, R.id.tv_recharge);
        assertEquals(BalanceRechargeActivity.class.getName(), nextStarted());
        ((com.garterex.right_core.widget.TitleBar) wallet.findViewById(R.id.title_bar)).getRightTv().performClick();
        assertEquals(BillingDetailsActivity.class.getName(), nextStarted());

        synchronized (server.state()) {
            rider(phone).foregift = 99;
        }
        // Resuming makes the wallet read the account again and see the deposit of 99.
        controller.pause().resume();
        await("deposit", () -> "押金99.00元".equals(text(wallet, R.id.tv_deposit)));
        assertEquals("退押金", text(wallet, R.id.tv_deposit_action));
    }

    @Test
    public void settingsShowAndClearTheCacheCheckTheVersionAndLogOut() throws IOException {
        loginNewRider();
        // Kept to check after logout that the server no longer holds this session.
        String session = SPUtils.getSession();
        Glide.tearDown(); // Glide keeps its disk cache folder from an earlier test's app
        File cacheDir = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // One megabyte of zeroes, which the settings screen reports as 1.00M.
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "cached"))) {
            out.write(new byte[1024 * 1024]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SegmentItem cache = settings.findViewById(R.id.si_clear_cache);
        await("cache size", () -> "1.00M".equals(cache.getRightText().getText().toString()));
        click(settings, R.id.si_clear_cache);
        // The right button of the dialog confirms the clearing.
        clickDialogButton(R.id.dialog_factory_right_tv);
        await("cache cleared", () -> "0.00M".equals(cache.getRightText().getText().toString()));
        assertEquals("已成功清除缓存", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(cacheDir, "cached").exists());

        // A newer version on the server makes the version check open the upgrade dialog.
        server.setNewestVersion("9.9.9", 1, server.url() + "app.apk", "新功能");
        try {
            click(settings, R.id.si_check_version);
            await("upgrade dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("升级至新版本：v9.9.9"));
        } finally {
            // Restored in finally so a failed await cannot leave a newer version for later tests.
            server.setNewestVersion("1.0.0", 1, "http://127.0.0.1/app.apk", "stand-in release");
        }
        ShadowDialog.getLatestDialog().dismiss();

        // Idling clears the debouncing left by the earlier clicks before the logout click.
        shadowOf(Looper.getMainLooper()).idle();
        click(settings, R.id.tv_logout);
        clickDialogButton(R.id.dialog_factory_right_tv);
        await("logged out", settings::isFinishing);
        assertEquals(RentActivity.class.getName(), nextStarted());
        // Logout empties the stored session and the server drops it, and the main screen is
        // started again.
        assertEquals("", SPUtils.getSession());
        synchronized (server.state()) {
            assertFalse(server.state().sessions.containsKey(session));
        }
    }

    @Test
    public void versionCheckSaysLatestWhenTheServerHasNoNewerVersion() {
        loginNewRider();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The installed version is 2.0 while the server reports 1.0.0, so the check answers with
        // the latest-version toast.
        assertEquals("当前版本号：2.0",
                ((SegmentItem) settings.findViewById(R.id.si_check_version)).getRightText().getText().toString());
        click(settings, R.id.si_check_version);
        await("answer", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void guideAndAgreementOpenWithTheirTitlesAndHotlineLinksGoToTheCallFlow() {
        // Granted first so the final call starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Each row holds the H5 request code, the title the screen shows and the URL it loads.
        String[][] pages = {{"1", "用户指南", "http://h5.portal.example/html/help/"},
                {"2", "租车协议", "http://h5.portal.example/html/bikeuserAgree.html"}};
        // Keeps the last screen built in the loop, the agreement page, for the tel link check
        // below.
        H5Activity h5 = null;
        for (String[] page : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                    .putExtra(H5Activity.H5REQ_CODE, Integer.parseInt(page[0]));
            h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
            assertTrue(texts(h5.findViewById(R.id.title_bar)).contains(page[1]));
            // The WebView is added at runtime as the first child of the container.
            WebView web = (WebView) ((android.view.ViewGroup) h5.findViewById(R.id.ll_container)).getChildAt(0);
            assertEquals(page[2], shadowOf(web).getLastLoadedUrl());
        }
        WebView web = (WebView) ((android.view.ViewGroup) h5.findViewById(R.id.ll_container)).getChildAt(0);
        // A tel link is taken over by the page's client instead of loading, and shows a dialog
        // with the number.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:0000-1000001"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("0000-1000001"));
        clickDialogButton(R.id.dialog_factory_right_tv);
        // Confirming starts a direct call to the same number.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-1000001", call.getDataString());
    }

    @Test
    public void aboutUsShowsTheAppAndVersion() {
        loginNewRider();
        MyCenterActivity centre = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        click(centre, R.id.si_we);
        AboutUsActivity about = follow(AboutUsActivity.class);
        String shown = texts(about.getWindow().getDecorView());
        // The assertion message is the whole shown text, so a failure prints what the screen
        // contained.
        assertTrue(shown, shown.contains("公共自行车") && shown.contains("V2.0"));
    }

    @Test
    public void hotlineAsksForTheCallPermissionAndThenCalls() {
        // The call permission request goes through AndPermission's bridge, which needs the
        // declared screens and service set up.
        declaredComponentsOnly();
        ContactServiceActivity hotline = Robolectric.buildActivity(ContactServiceActivity.class).setup().get();
        String number = text(hotline, R.id.tv_server_phone1);
        click(hotline, R.id.tv_server_phone1);
        // Clicking the number first starts the bridge screen to ask for the permission; the await
        // waits for that start.
        await("permission asked", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && BridgeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false); // the system's own permission screen
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(bridge).getLastRequestedPermission();
        // The bridge asks only for the call permission.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Grants the permission, then reports the answer to the bridge; 0 is the granted result.
        bridge.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});

        // AndPermission's own wait dialog shows while it checks: wait for the call dialog itself
        await("call dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_factory_right_tv) != null);
        // The dialog's right button confirms the call, which starts ACTION_CALL with the number
        // shown on the screen.
        clickDialogButton(R.id.dialog_factory_right_tv);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }
}
