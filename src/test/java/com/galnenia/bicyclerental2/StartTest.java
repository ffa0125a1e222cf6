/*
 * Robolectric checks of how the app starts. The first test checks application setup: both
 * notification channels exist and the app component is not null. The launcher screen then routes
 * after a delay to the guide, the login screen or the rent screen, depending on the saved guide
 * flag and session. The last test checks the guide's pager and the button that leaves the guide.
 * The tests lean on AppTestSupport and its follow helper for setup and for the screen each route
 * reaches.
 */
package com.galnenia.bicyclerental2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.user.lead.LeadActivity;
import com.galnenia.bicyclerental2.feature.user.loading.LoadingActivity;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void hostStartsTheAppAndTheLauncherOpensTheGuideOnFirstRun() {
        PublicBicycleApplication app = (PublicBicycleApplication) RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel(Config.ChannelCons.Ride_Msg));
        assertNotNull(nm.getNotificationChannel(Config.ChannelCons.Bill_Msg));
        assertNotNull(app.getAppComponent());

        Robolectric.buildActivity(LoadingActivity.class).setup();
        // Right after setup nothing has been started yet. The launch is only queued, so the main
        // looper's clock must be advanced by two seconds before the next activity shows up.
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        follow(LeadActivity.class);
    }

    @Test
    public void launcherOpensLoginWithoutSessionAndMainScreenWithOne() {
        // With the guide flag cleared and no session saved, the launcher goes to login instead of
        // the guide.
        SPUtils.saveIsNeedGotoLead(false);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        follow(LoginActivity.class);

        // Once a session is stored, a fresh launcher skips login and starts RentActivity.
        // getNextStartedActivity also removes that intent from the queue.
        SPUtils.saveSession("a-session");
        Robolectric.buildActivity(LoadingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RentActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideShowsThreePagesAndItsLastOneLeadsToLogin() {
        LeadActivity lead = Robolectric.buildActivity(LeadActivity.class).setup().get();
        UltraViewPager pager = lead.findViewById(R.id.uvp);
        View experience = lead.findViewById(R.id.tv_experience);
        assertEquals(3, pager.getAdapter().getCount());

        // Page indexes run 0 to 2. The experience button stays hidden on index 1 and is visible
        // only on the last page, index 2.
        pager.setCurrentItem(1);
        assertFalse(experience.getVisibility() == View.VISIBLE);
        pager.setCurrentItem(2);
        assertTrue(experience.getVisibility() == View.VISIBLE);

        // One click opens login, finishes the guide and clears the guide flag, so a later launch
        // skips the guide as in the test above.
        experience.performClick();
        follow(LoginActivity.class);
        assertTrue(lead.isFinishing());
        assertFalse(SPUtils.isNeedGotoLead());
    }
}
