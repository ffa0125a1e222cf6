/*
 * Drives the payment screens end to end against the test server: balance and deposit recharge
 * through the Alipay and WeChat paths, the billing-details tabs with paging and refresh, deposit
 * refund, and the refusal of bad amounts and a second deposit. Each test logs in a fresh rider,
 * usually builds the main screen so the account is read into SPUtils, and then checks both what
 * the screens show and the rider's balance and deposit in the server state. PayTask.answerPaid and
 * WXAPIFactory.answerPaid are static flags that tests set to true just before a payment that
 * should succeed.
 */
package com.galnenia.bicyclerental2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.billingdetails.BillingDetailsActivity;
import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.paydetail.PayDetailActivity;
import com.galnenia.bicyclerental2.feature.pay.paysuccess.PaySuccessActivity;
import com.galnenia.bicyclerental2.feature.pay.returnsuccess.ReturnForgiftSuccessActivity;
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.user.mywallet.MyWalletActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.galnenia.bicyclerental2.wxapi.WXPayEntryActivity;
import com.garterex.right_core.widget.SegmentItem;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.viewpager.widget.ViewPager;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTestSupport {

    /**
     * Resets both payment flags after every test, so a test that leaves one set to true cannot
     * make a later test's payment come back paid.
     */
    @After
    public void answerUnpaid() {
        PayTask.answerPaid = false;
        WXAPIFactory.answerPaid = false;
    }

    @Test
    public void balanceRechargeFromTheMainScreenAsksForTwoYuanAndPaidByAlipayGrowsTheBalance() {
        State.Rider rider = rider(loginNewRider());
        ActivityController<RentActivity> main = mainScreen();
        payDepositByAlipay();
        // Pausing and resuming the main screen makes it read the account again, so the deposit
        // just paid is stored locally before the scan button is tapped.
        main.pause().resume();
        await("deposit read", () -> SPUtils.getUserInfo().getForegift() > 0);

        tap(main.get(), R.id.tv_scan_lock);
        BalanceRechargeActivity recharge = next(BalanceRechargeActivity.class);
        assertEquals("2.00", amount(recharge).getText().toString());
        // One is below the minimum, so the charge is refused with a toast and no payment screen
        // opens.
        amount(recharge).setText("1");
        tap(recharge, R.id.cb_agree);
        tap(recharge, R.id.tv_charge);
        assertEquals("充值金额不能少于2.0元", ShadowToast.getTextOfLatestToast());

        tap(recharge, R.id.cb_50);
        assertEquals("50", amount(recharge).getText().toString());
        // Set only now, after the refused attempt, so the accepted charge is the one that comes
        // back paid.
        PayTask.answerPaid = true;
        tap(recharge, R.id.tv_charge);
        next(PaySuccessActivity.class);
        assertTrue(recharge.isFinishing());
        assertEquals(50.0, rider.balance, 0);
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        await("wallet", () -> texts(wallet.getWindow().getDecorView()).contains("50.0\n"));
    }

    @Test
    public void unpaidWeChatRechargeFromTheTripBillKeepsTheScreenAndListsTheOrderUnpaid() {
        State.Rider rider = rider(loginNewRider());
        mainScreen();
        // A trip bill of 1.0 against a balance of -1.0 gives the detail screen its recharge
        // button.
        Intent bill = new Intent(RuntimeEnvironment.getApplication(), PayDetailActivity.class)
                .putExtra(PayDetailActivity.TRADE_AMOUNT, 1.0).putExtra(PayDetailActivity.BALANCE, -1.0);
        Activity detail = Robolectric.buildActivity(PayDetailActivity.class, bill).setup().get();
        tap(detail, R.id.tv_recharge);
        BalanceRechargeActivity recharge = next(BalanceRechargeActivity.class);
        amount(recharge).setText("15");
        tap(recharge, R.id.rb_wechat);
        tap(recharge, R.id.cb_agree);
        tap(recharge, R.id.tv_charge);
        // WXAPIFactory.answerPaid is still false, so the payment comes back unpaid: the recharge
        // screen stays open with its button enabled and the balance stays 0.
        next(WXPayEntryActivity.class);
        assertTrue(recharge.findViewById(R.id.tv_charge).isEnabled());
        assertFalse(recharge.isFinishing());
        assertEquals(0.0, rider.balance, 0);

        BillingDetailsActivity details = Robolectric.buildActivity(BillingDetailsActivity.class).setup().get();
        RecyclerView list = page(details, 0).findViewById(R.id.rv_billing_detail);
        // The unpaid order still reaches the server, so it is listed as the only recharge row.
        await("recharge list", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(list).startsWith("未支付\n微信支付\n15.0元\n"));
    }

    @Test
    public void depositFromTheMainScreenPaidByWeChatShowsInTheWallet() {
        State.Rider rider = rider(loginNewRider());
        tap(mainScreen().get(), R.id.tv_scan_lock);
        DepositRechargeActivity deposit = next(DepositRechargeActivity.class);
        tap(deposit, R.id.rb_wechat);
        tap(deposit, R.id.cb_agree);
        // Set before the deposit tap so the WeChat payment is answered as paid and the server
        // records the deposit of 200.
        WXAPIFactory.answerPaid = true;
        tap(deposit, R.id.tv_deposit);
        next(WXPayEntryActivity.class);
        assertTrue(deposit.isFinishing());
        assertEquals(200.0, rider.foregift, 0);

        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        await("wallet", () -> texts(wallet.getWindow().getDecorView()).contains("押金200.00元\n退押金"));
    }

    @Test
    public void billingDetailsShowTheTabsLoadMorePagesRefreshAndAnEmptyState() {
        State.Rider rider = rider(loginNewRider());
        mainScreen();
        // Sixteen orders of 1.0 up to 16.0 yuan, so the newest has the largest amount and the list
        // spans more than one page.
        for (int i = 1; i <= 16; i++) {
            order(rider, i);
        }
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        tap(wallet, R.id.right_tv);
        BillingDetailsActivity details = next(BillingDetailsActivity.class);
        TabLayout tabs = details.findViewById(R.id.tab_layout);
        assertEquals("充值明细 消费明细 退款明细", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText()
                + " " + tabs.getTabAt(2).getText());

        View recharge = page(details, 0);
        RecyclerView list = recharge.findViewById(R.id.rv_billing_detail);
        // The first load holds 15 rows, newest first, so the 16.0 order leads and the 1.0 order is
        // not yet shown.
        await("first page", () -> list.getAdapter().getItemCount() == 15);
        assertTrue(texts(list).startsWith("未支付\n支付宝支付\n16.0元\n"));
        // Scrolling to the last row and idling lets the list settle at its end, so the upward drag
        // is taken as a request for more.
        list.scrollToPosition(14);
        shadowOf(Looper.getMainLooper()).idle();
        drag(recharge.findViewById(R.id.srll_billing_detail), -600);
        // The second page adds only the remaining order, giving 16 rows.
        await("second page", () -> list.getAdapter().getItemCount() == 16);
        list.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        // A further upward drag at the end of the list finds no more orders and only shows the
        // last-page toast.
        drag(recharge.findViewById(R.id.srll_billing_detail), -600);
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());

        // An order added after loading appears only once a downward drag at the top reloads the
        // first page, which is back to 15 rows with 17.0 leading.
        order(rider, 17);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(recharge.findViewById(R.id.srll_billing_detail), 600);
        await("refreshed", () -> list.getAdapter().getItemCount() == 15 && texts(list).startsWith("未支付\n支付宝支付\n17.0元"));

        // The consumption tab has no orders for this rider, so it shows the empty-state text.
        View consumer = page(details, 1);
        await("empty state", () -> texts(consumer).contains(details.getString(R.string.widget_status_empty)));
    }

    @Test
    public void depositRefundFromTheWalletOpensItsSuccessScreenAndThePendingRefund() {
        State.Rider rider = rider(loginNewRider());
        mainScreen();
        payDepositByAlipay();
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        await("wallet", () -> texts(wallet.getWindow().getDecorView()).contains("退押金"));
        tap(wallet, R.id.tv_deposit_action);
        // Confirms the refund in the dialog through its left button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_factory_left_tv).performClick();
        ReturnForgiftSuccessActivity success = next(ReturnForgiftSuccessActivity.class);
        assertEquals(0.0, rider.foregift, 0);

        tap(success, R.id.tv_details);
        BillingDetailsActivity details = next(BillingDetailsActivity.class);
        // The success screen opens billing details on the third tab, index 2, which holds refunds.
        assertEquals(2, ((ViewPager) details.findViewById(R.id.viewpager)).getCurrentItem());
        View refunds = page(details, 2);
        // tradeTime is in milliseconds; dividing by 1000 and multiplying back drops the part below
        // a second, for example 1234567 becomes 1234000, before formatting it the way the row
        // shows it.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(server.state().refunds.stream()
                .filter(f -> f.riderId.equals(rider.riderId)).findFirst().get().tradeTime / 1000 * 1000);
        await("refund row", () -> texts(refunds).startsWith("押金退款待完成\n支付宝支付\n200.0元\n" + time + "\n"));
    }

    @Test
    public void anAmountOfZeroOrNoNumberIsRefusedAndNoOrderIssued() {
        State.Rider rider = rider(loginNewRider());
        mainScreen();
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        tap(wallet, R.id.tv_recharge);
        BalanceRechargeActivity recharge = next(BalanceRechargeActivity.class);
        tap(recharge, R.id.cb_agree);
        // Both zero and text that is not a number are refused with the same toast.
        for (String typed : new String[]{"0", "abc"}) {
            amount(recharge).setText(typed);
            tap(recharge, R.id.tv_charge);
            assertEquals("输入金额不合法,请重新输入", ShadowToast.getTextOfLatestToast());
        }
        // No order exists for this rider, so neither refused amount reached the server.
        assertTrue(server.state().orders.stream().noneMatch(o -> o.riderId.equals(rider.riderId)));
    }

    @Test
    public void walletRechargeBeforeTheMainScreenStoredABalanceOffersTwenty() {
        loginNewRider();
        // Takes the main screen's intent off the started list without building it, so the account
        // is never read into SPUtils and the wallet recharge offers 20 instead of the 2.00 seen
        // once the main screen has run.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the main screen is not opened
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        tap(wallet, R.id.tv_recharge);
        assertEquals("20", amount(next(BalanceRechargeActivity.class)).getText().toString());
    }

    @Test
    public void aSecondDepositIsRefusedWithTheServersMessage() {
        loginNewRider();
        mainScreen();
        payDepositByAlipay();
        // The rider already paid a deposit, so the server refuses this one and its message is
        // shown as a toast.
        DepositRechargeActivity deposit = Robolectric.buildActivity(DepositRechargeActivity.class).setup().get();
        tap(deposit, R.id.cb_agree);
        tap(deposit, R.id.tv_deposit);
        await("refusal", () -> "押金已缴纳".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ helpers

    private static State.Rider rider(String phone) {
        // The server's record for the rider logged in with this phone number, read live so
        // assertions see its later balance and deposit.
        return server.state().ridersByPhone.get(phone);
    }

    /** The main screen the login opened, once it has read the rider's account. */
    private static ActivityController<RentActivity> mainScreen() {
        // Granting location, camera and storage first keeps the main screen from stopping to ask
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Builds the main screen from the intent the login started, which also takes that intent
        // off the started list.
        ActivityController<RentActivity> main = Robolectric.buildActivity(RentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The account is read asynchronously; an empty stored balance means the read has not
        // finished yet.
        await("account read", () -> !SPUtils.getUserBalance().isEmpty());
        return main;
    }

    /** Pays the deposit on its screen, the Alipay stand-in answering paid. */
    private static void payDepositByAlipay() {
        // The agreement box must be ticked before the deposit button starts a payment.
        DepositRechargeActivity deposit = Robolectric.buildActivity(DepositRechargeActivity.class).setup().get();
        tap(deposit, R.id.cb_agree);
        PayTask.answerPaid = true;
        tap(deposit, R.id.tv_deposit);
        next(PaySuccessActivity.class);
        // Cleared here so later payments in the same test are not answered as paid unless the test
        // sets the flag itself.
        PayTask.answerPaid = false;
    }

    /**
     * Adds an unpaid recharge order for the rider directly to the server state. The state's
     * monitor is held so the new id, fields and list entry are added together with respect to any
     * other code that locks the same state; createDate and lastModifyDate get the same current
     * time.
     */
    private static void order(State.Rider rider, double amount) {
        synchronized (server.state()) {
            State.Order o = new State.Order();
            o.id = server.state().nextId();
            o.riderId = rider.riderId;
            o.outTradeNo = "T" + o.id;
            o.rechargeType = 2;
            o.tradeChannel = 11;
            o.tradeAmount = amount;
            o.createDate = o.lastModifyDate = System.currentTimeMillis();
            server.state().orders.add(o);
        }
    }

    private static EditText amount(Activity recharge) {
        // The amount field is the right-hand EditText inside the recharge-limit SegmentItem.
        return ((SegmentItem) recharge.findViewById(R.id.si_recharge_limit)).getRightEditText();
    }

    /** The next screen the app opens, once it does. */
    private static <T extends Activity> T next(Class<T> expected) {
        // Waits only until some activity has been started; follow is then given the expected
        // class.
        await(expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(expected);
    }

    private static View page(Activity details, int index) {
        // Idling the main looper first lets the pager attach its fragments. The fragment returned
        // is the one identical to the adapter's item at index, so 0, 1 and 2 are the recharge,
        // consumption and refund tabs in the order the tab titles show.
        ViewPager pager = details.findViewById(R.id.viewpager);
        shadowOf(Looper.getMainLooper()).idle();
        return ((androidx.fragment.app.FragmentActivity) details).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f == ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index))
                .findFirst().get().getView();
    }

    /** A finger drawn down (dy > 0) or up over the view, and lifted. */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // A downward drag starts 50 pixels below the top and an upward one 50 above the bottom;
        // with dy of -600 on a view of height h the finger goes from h - 50 through h - 350 to h -
        // 650.
        float x = view.getWidth() / 2f, y = dy > 0 ? 50 : view.getHeight() - 50;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idling lets the refresh layout act on the lifted finger before the caller checks the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
