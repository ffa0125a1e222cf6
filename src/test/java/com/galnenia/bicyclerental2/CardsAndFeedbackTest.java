/*
 * Tests the personal-centre features against the test server: binding and unbinding bank cards,
 * binding a bus card, sending suggestions and reading replies, and filing a refund claim with a
 * photo. Before each test a new rider logs in and MyCenterActivity is built; each test taps an
 * entry there and follows the screen that opens. Child screens started for a result are finished
 * by the app, and returnResult then hands their result back to the parent by hand, because
 * Robolectric does not deliver it itself. Outcomes are checked both on screen and in the server's
 * State, matched to this rider through the session key.
 */
package com.galnenia.bicyclerental2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenia.bicyclerental2.feature.user.bankcard.BankCardActivity;
import com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard.AddBankCardActivity;
import com.galnenia.bicyclerental2.feature.user.buscard.BusCardActivity;
import com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard.BindBusCardActivity;
import com.galnenia.bicyclerental2.feature.user.customerservice.CustomerServiceActivity;
import com.galnenia.bicyclerental2.feature.user.h5.H5Activity;
import com.galnenia.bicyclerental2.feature.user.mycenter.MyCenterActivity;
import com.galnenia.bicyclerental2.feature.user.suggestion.SuggestionActivity;
import com.galnenia.bicyclerental2.feature.user.suggestionfeedback.SuggestionFeedBackCopyActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.garterex.right_core.widget.SegmentItem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class CardsAndFeedbackTest extends AppTestSupport {
    /**
     * The identity number that passes the app's check; the refused one used below differs only in
     * its last digit.
     */
    private static final String ID = "110101199003071233";
    private MyCenterActivity center;

    @Before
    public void logIn() {
        // Login queues RentActivity; clearing the queue lets follow() see only the screens this
        // test opens.
        loginNewRider();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
    }

    private static void fill(Activity a, int id, String text) {
        ((SegmentItem) a.findViewById(id)).getRightEditText().setText(text);
    }

    /** The screen that started `child` for a result receives what `child` set before finishing. */
    private static void returnResult(Activity parent, Activity child) {
        // The child's own starting intent identifies which request the result answers, and the
        // code and data are whatever the child set before finishing.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Fills every field and submits, but does not wait for the outcome; callers check for success
     * or refusal themselves.
     */
    private AddBankCardActivity openAddCard(BankCardActivity cards, String card) {
        tap(cards, R.id.tv_add_bank_card);
        AddBankCardActivity add = follow(AddBankCardActivity.class);
        fill(add, R.id.si_name, "张三");
        fill(add, R.id.si_phone, "13912345678");
        fill(add, R.id.si_Id_card, ID);
        fill(add, R.id.si_bank_card, card);
        tap(add, R.id.tv_commit);
        return add;
    }

    /**
     * Waits for the empty-list state, so the first request has answered before any card is added.
     */
    private BankCardActivity openCards() {
        tap(center, R.id.si_bankCard);
        BankCardActivity cards = follow(BankCardActivity.class);
        await("no cards yet", () -> cards.findViewById(R.id.layout_status_empty_data).getVisibility() == View.VISIBLE);
        return cards;
    }

    @Test
    public void addTwoBankCardsSeeThemWithTheirBanksAndUnbindOne() {
        BankCardActivity cards = openCards();
        for (String card : new String[]{"6222021234567890128", "6228481234567890128"}) {
            AddBankCardActivity add = openAddCard(cards, card);
            await("card bound", add::isFinishing);
            // Delivering the add screen's result to the list screen is what lets the list grow to
            // two rows.
            returnResult(cards, add);
        }
        RecyclerView list = cards.findViewById(R.id.rv_bank_card);
        await("two cards listed", () -> list.getChildCount() == 2);
        String shown = texts(list);
        assertTrue(shown, shown.contains("中国工商银行") && shown.contains("中国农业银行") && shown.contains("0128"));
        ImageView logo = list.getChildAt(0).findViewById(R.id.iv_logo);
        // The first row's logo is built from the gongshang drawable, chosen from the bank the
        // first card belongs to.
        assertEquals(R.drawable.gongshang, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // A long press opens a confirm dialog, and its left button confirms the unbinding.
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_factory_left_tv).performClick();
        await("one card left", () -> list.getChildCount() == 1);
        // Exactly one undeleted card with this identity number remains on the server for this
        // rider.
        assertEquals(1, server.state().bankCards.stream().filter(c -> !c.deleted && c.idcardNo.equals(ID)
                && c.riderId.equals(riderId())).count());
    }

    @Test
    public void aWrongCardOrIdNumberAndACardOfNoKnownBankAreRefused() {
        BankCardActivity cards = openCards();
        AddBankCardActivity add = openAddCard(cards, "6222021234567890127");
        // The toast is read straight after tap, with no await, so this refusal comes without
        // waiting for a server answer.
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        fill(add, R.id.si_Id_card, "110101199003071234");
        fill(add, R.id.si_bank_card, "6222021234567890128");
        tap(add, R.id.tv_commit);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        fill(add, R.id.si_Id_card, ID);
        // This number passes the app's own checks, so it reaches the server, whose refusal shows
        // as a toast.
        fill(add, R.id.si_bank_card, "4111111111111111");
        tap(add, R.id.tv_commit);
        await("server answer", () -> "无法识别该银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // A refused card leaves no card of any kind stored for this rider.
        assertTrue(server.state().bankCards.stream().noneMatch(c -> c.riderId.equals(riderId())));
    }

    @Test
    public void bindABusCardAndSeeItsNumber() {
        tap(center, R.id.si_busCard);
        BusCardActivity bus = follow(BusCardActivity.class);
        await("no bus card", () -> bus.findViewById(R.id.tv_bind_bus_card).getVisibility() == View.VISIBLE);
        tap(bus, R.id.tv_bind_bus_card);
        BindBusCardActivity bind = follow(BindBusCardActivity.class);
        fill(bind, R.id.si_bus_card, "31000012345");
        fill(bind, R.id.si_name, "李四");
        fill(bind, R.id.si_Id_card, ID);
        fill(bind, R.id.si_phone, "13912345678");
        tap(bind, R.id.tv_commit);
        await("bus card bound", bind::isFinishing);
        returnResult(bus, bind);
        // Once the bound card's result is delivered, the bus card screen shows the number after an
        // NO. prefix.
        await("bus card shown", () -> texts(bus.getWindow().getDecorView()).contains("NO.31000012345"));
    }

    @Test
    public void aSuggestionShowsInTheFeedbackListWithTheReplyWrittenAtTheServer() {
        tap(center, R.id.si_suggestion);
        SuggestionActivity write = follow(SuggestionActivity.class);
        typeInto(write, R.id.et_suggestion, "车座太硬了");
        tap(write, R.id.tv_commit);
        await("suggestion sent", write::isFinishing);

        tap(center, R.id.si_suggestion_feedback);
        SuggestionFeedBackCopyActivity list = follow(SuggestionFeedBackCopyActivity.class);
        await("suggestion listed", () -> texts(list.getWindow().getDecorView()).contains("车座太硬了"));
        // Before any reply is written, the listed suggestion shows a pending status text.
        assertTrue(texts(list.getWindow().getDecorView()).contains("客服处理中..."));

        State.Advice advice = server.state().advices.stream().filter(a -> a.riderId.equals(riderId())).findFirst().get();
        // The reply is written directly into server state; the feedback screen is then opened
        // afresh so it fetches the list again.
        server.replyAdvice(advice.id, "已更换新车座");
        tap(center, R.id.si_suggestion_feedback);
        SuggestionFeedBackCopyActivity again = follow(SuggestionFeedBackCopyActivity.class);
        await("reply shown", () -> texts(again.getWindow().getDecorView()).contains("已更换新车座"));
    }

    @Test
    public void anOverdueRefundClaimNeedsOrderNumberAndPhotoAndIsSent() throws Exception {
        // The H5 screen hosts its WebView as the first child of ll_container; request code 1 is
        // passed in the starting intent.
        H5Activity page = Robolectric.buildActivity(H5Activity.class,
                new Intent().putExtra(H5Activity.H5REQ_CODE, 1)).setup().get();
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.ll_container)).getChildAt(0);
        // Feeding this page link to the WebView client makes the app start the claim screen rather
        // than load the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://h5.portal.example/html/help/yajinyuchefei/qirigongzuori.html");
        CustomerServiceActivity claim = follow(CustomerServiceActivity.class);
        View submit = claim.findViewById(R.id.tv_submit);

        typeInto(claim, R.id.et_order_num, "2018061212345678");
        // An order number alone does not enable submit; a photo is also needed.
        assertFalse(submit.isEnabled());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(claim, R.id.iv_take_photo);
        // The photo dialog's album entry starts a picker for a result, and that result is supplied
        // by hand below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
        Intent picker = shadowOf(claim).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("receipt", ".jpg");
        // A small real file is written, so the compressed path given to the app points at
        // something that exists.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        shadowOf(claim).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertTrue(submit.isEnabled());
        // Submit depends on both inputs at every change: clearing the order number disables it
        // again.
        typeInto(claim, R.id.et_order_num, "");
        assertFalse(submit.isEnabled());
        typeInto(claim, R.id.et_order_num, "2018061212345678");

        // This pay option is expected to reach the server as payChannel 1.
        tap(claim, R.id.tv_zhi_fu_bao);
        tap(claim, R.id.tv_submit);
        await("claim sent", claim::isFinishing);
        // The newest report is the last one in the list, so it is the one this claim added.
        State.Report report = server.state().reports.get(server.state().reports.size() - 1);
        assertEquals("refundOverdue", report.kind);
        assertEquals(riderId(), report.riderId);
        assertEquals("2018061212345678", report.data.get("orderCode").getAsString());
        assertEquals("1", report.data.get("payChannel").getAsString());
        // The uploaded photo is stored under a path that ends in the temp file's name.
        assertTrue(report.filePath.endsWith(photo.getName()));
    }

    private static String riderId() {
        // The app's stored session is the key into the server's sessions, which names the rider.
        return server.state().sessions.get(SPUtils.getSession()).riderId;
    }
}
