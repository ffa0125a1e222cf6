/*
 * Drives the account screens against the test server: registering with a texted code, logging in,
 * recovering a password, an expired session, and input that is refused. Each test builds
 * activities with Robolectric, types and clicks through the AppTestSupport helpers, and follows
 * the screens the app starts. It then checks both the UI (toasts, enabled buttons, finishing
 * screens) and what the server recorded. Requests finish on other threads, so each outcome is
 * waited for with await rather than read at once.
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
import android.widget.TextView;

import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.user.findbackpwd.FindBackPwdActivity;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.feature.user.register.RegisterActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.garterex.right_core.widget.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    /**
     * Only the latest toast is compared, so an earlier toast with this text does not satisfy the
     * wait.
     */
    private static void toastShows(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for the code on a screen with et_phone filled in; returns the code the server texted. */
    private static String requestCode(Activity screen, String phone) {
        // The server keeps the last code it texted for each phone, so the code is read back from
        // there rather than from the UI.
        click(screen, R.id.tv_getVerify);
        await("SMS code", () -> server.lastSmsCode(phone) != null);
        TextView getCode = screen.findViewById(R.id.tv_getVerify);
        // After the request, the button turns into a count-down whose label ends in s, and it
        // stays disabled so a second request can't be made meanwhile.
        await("count-down", () -> getCode.getText().toString().endsWith("s"));
        assertFalse(getCode.isEnabled());
        return server.lastSmsCode(phone);
    }

    private static void setPassword(Activity screen, String code, String password) {
        typeInto(screen, R.id.et_verify_code, code);
        typeInto(screen, R.id.et_set_password, password);
        typeInto(screen, R.id.et_sure_set_password, password);
    }

    @Test
    public void registerWithTheTextedCodeReturnsToLogin() {
        String phone = "13700000001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TitleBar) login.findViewById(R.id.title_bar)).getRightTv().performClick();
        RegisterActivity register = follow(RegisterActivity.class);
        typeInto(register, R.id.et_phone, phone);
        String code = requestCode(register, phone);
        TextView getCode = register.findViewById(R.id.tv_getVerify);
        // Rx's interval times its ticks by the wall clock, which stands still next to the looper clock: step until it ends
        for (int i = 0; i < 5000 && !getCode.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Once the count-down ends, the button shows the resend label and is enabled again.
        assertEquals(register.getString(R.string.resend), getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        setPassword(register, code, "abc12345");
        click(register, R.id.tv_register);
        // A successful registration finishes the register screen, and the login screen it started
        // must be next in the queue.
        await("back to login", register::isFinishing);
        follow(LoginActivity.class);
        assertEquals("abc12345", server.state().ridersByPhone.get(phone).password);
    }

    @Test
    public void logInOpensTheMainScreenWithASessionAndAKey() {
        loginNewRider();
        // Login leaves a session and an RSA private key in SPUtils and starts RentActivity.
        assertFalse(SPUtils.getSession().isEmpty());
        assertFalse(SPUtils.getRsaPrivateKey().isEmpty());
        assertEquals(RentActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void findBackPasswordFromLoginReplacesTheOldPassword() {
        String phone = "13700000002";
        server.state().addRider(phone, "old123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeInto(login, R.id.et_phone, phone);
        click(login, R.id.tv_forget_pwd);
        FindBackPwdActivity find = follow(FindBackPwdActivity.class);
        assertEquals(phone, ((TextView) find.findViewById(R.id.et_phone)).getText().toString());
        setPassword(find, requestCode(find, phone), "new123456");
        click(find, R.id.tv_sure);
        await("password reset", find::isFinishing);

        // The login screen stays alive under the find-back screen, so the test returns to it
        // directly; the old password must now be refused and the screen kept open.
        typeInto(login, R.id.et_pwd, "old123456");
        click(login, R.id.tv_login);
        toastShows("密码错误");
        assertFalse(login.isFinishing());
        typeInto(login, R.id.et_pwd, "new123456");
        click(login, R.id.tv_login);
        await("login with the new password", login::isFinishing);
    }

    @Test
    public void expiredSessionClearsItAndShowsTheLoginScreen() {
        loginNewRider();
        // Drops the screens that login started, so the wait below sees only what RentActivity
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        synchronized (server.state()) {
            // Clearing every server session makes the app's stored session unknown to the server;
            // the change is made under the state's own lock.
            server.state().sessions.clear();
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(RentActivity.class).setup();
        await("login screen", () -> {
            Intent next;
            // Drains the queue of started screens, since others may be queued before the login
            // screen; finding the login screen ends the wait.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(SPUtils.getSession().isEmpty());
        toastShows("登录已失效,请重新登录");
    }

    @Test
    public void wrongCodeAndWrongPasswordShowTheServerMessageAndEmptyFieldsSendNothing() {
        String phone = "13700000003";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        typeInto(register, R.id.et_phone, phone);
        String code = requestCode(register, phone);
        // Picks a code that surely differs from the texted one: 000000, or 111111 if 000000
        // happens to be the real code.
        setPassword(register, code.equals("000000") ? "111111" : "000000", "abc12345");
        click(register, R.id.tv_register);
        toastShows("验证码错误");
        assertFalse(register.isFinishing());
        assertFalse(server.state().ridersByPhone.containsKey(phone));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeInto(login, R.id.et_phone, "13700000004");
        // With no password the button is disabled, but performClick still calls the listener, so
        // the handler's own check must answer with the password prompt.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        toastShows(login.getString(R.string.place_input_password));
        typeInto(login, R.id.et_phone, "");
        typeInto(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        toastShows(login.getString(R.string.place_input_phone_number));
        assertFalse(login.isFinishing());

        // loginNewRider gives this rider the password 123456, so 654321 must be refused by the
        // server.
        String rider = loginNewRider();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeInto(login, R.id.et_phone, rider);
        typeInto(login, R.id.et_pwd, "654321");
        click(login, R.id.tv_login);
        toastShows("密码错误");
        assertFalse(login.isFinishing());
    }
}
