/*
 * Tests the main map screen, RentActivity, against the test server: where it centres, which sites
 * it marks, a rider's ride, routes to a site, place search, the service dialog, and version
 * updates. openMain logs a new rider in and builds the RentActivity that login queued, then waits
 * until its state and nearby sites have settled. Sites are read as AMap markers and told apart by
 * icon resource: separate rent and park icons, each with a closest variant. Each test's server
 * version setting and location override are restored in reset, and permissions are granted before
 * each test so the screen never asks for them.
 */
package com.galnenia.bicyclerental2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.rent.search.SearchActivity;
import com.galnenia.bicyclerental2.feature.rent.otherproblem.OtherProblemActivity;
import com.galnenia.bicyclerental2.feature.rent.reportbreakrules.ReportBreakRulesActivity;
import com.galnenia.bicyclerental2.feature.rent.uploadfaults.UploadFaultsActivity;
import com.galnenia.bicyclerental2.feature.user.contactservice.ContactServiceActivity;
import com.galnenia.bicyclerental2.feature.user.h5.H5Activity;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.feature.user.mycenter.MyCenterActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.galnenia.bicyclerental2.widget.BaseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void reset() {
        shadowOf(Looper.getMainLooper()).idle();    // ButterKnife's click guard is static: let it open again
        // Restores the newest version the update tests change, so later tests start with the
        // default answer.
        server.setNewestVersion("1.0.0", 1, "http://127.0.0.1/app.apk", "stand-in release");
        // Clears the latitude override that noSiteNearTheRiderIsToldSo sets.
        System.clearProperty("stub.location.lat");
    }

    /** Logs a new rider in; the app opens the main screen, which is left once the sites near the rider are shown. */
    private static ActivityController<RentActivity> openMain() {
        loginNewRider();
        return startMain();
    }

    /** The main screen the login opened, once it shows the sites near the rider. */
    private static ActivityController<RentActivity> startMain() {
        // Nothing clears the queue after login, so the next started screen is the RentActivity
        // that login opened, built with its intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<RentActivity> main = Robolectric.buildActivity(RentActivity.class, next).setup();
        // settled: the rider's state is known and the location button is back from its last fix (and sites request)
        await("the sites near the rider", () -> ReflectionHelpers.getField(main.get(), "mUserInfo") != null
                && main.get().findViewById(R.id.iv_refresh_map).isEnabled() && closest(main.get()) != null);
        return main;
    }

    private static AMap map(RentActivity rent) {
        return ((MapView) rent.findViewById(R.id.mv)).getMap();
    }

    /**
     * How many sites the map shows with these marker icons. Two location reports at start (before and after the rider's
     * state is known) each ask for the sites, so a site's marker may be drawn twice.
     */
    private static long sites(RentActivity rent, int icon, int closestIcon) {
        // Counts distinct titles rather than markers, so a site drawn twice counts once.
        return map(rent).getMapScreenMarkers().stream()
                .filter(m -> m.getIcon().getResourceId() == icon || m.getIcon().getResourceId() == closestIcon)
                .map(Marker::getTitle).distinct().count();
    }

    /** The site marker drawn as the closest one (rent or park site), or null. */
    private static Marker closest(RentActivity rent) {
        // Returns the first marker with a closest icon; null means the sites have not been drawn
        // yet.
        for (Marker m : map(rent).getMapScreenMarkers()) {
            int icon = m.getIcon().getResourceId();
            if (icon == R.drawable.rent_dock_site_closest || icon == R.drawable.park_dock_site_closest) {
                return m;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog updateDialog() {
        // The update prompt is a BaseDialog; other dialogs that may show first are skipped by the
        // wait.
        await("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof BaseDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String nextScreen() {
        // Takes the next started screen off the queue, so each call consumes one entry.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainScreenCentresOnTheRiderShowsNearbySitesAndOpensThePersonalCentre() {
        RentActivity rent = openMain().get();
        AMap map = map(rent);
        // The camera sits on the rider's reported fix.
        assertEquals(new LatLng(22.5431, 114.0579), map.getCameraPosition().target);
        assertEquals(7, sites(rent, R.drawable.rent_dock_site, R.drawable.rent_dock_site_closest));          // the seed's sites with bikes
        assertTrue(closest(rent).getTitle().contains("福田站A口"));
        assertEquals("扫码租车", text(rent, R.id.tv_scan_lock));
        // With no ride, the middle panel stays hidden.
        assertEquals(View.GONE, rent.findViewById(R.id.ll_mid).getVisibility());

        click(rent, R.id.left_tv);
        assertEquals(MyCenterActivity.class.getName(), nextScreen());
        // With the session cleared, the same button leads to login instead of the personal centre.
        SPUtils.saveSession("");
        shadowOf(Looper.getMainLooper()).idle();    // the click guard lets the next click through
        click(rent, R.id.left_tv);
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void aRidingRiderSeesTheRideAndTheSitesWithFreeDocks() {
        String phone = loginNewRider();
        synchronized (server.state()) {
            // The ride is written under the state's lock and backdated 90 minutes, so the ride
            // time shows 90.0 minutes.
            State.Rent ride = new State.Rent();
            ride.bicycleNo = "1000000001";
            ride.beginTime = System.currentTimeMillis() - 90 * 60_000;
            State.Rider rider = server.state().ridersByPhone.get(phone);
            rider.rent = ride;
            rider.status = State.RIDING;
        }
        RentActivity rent = startMain().get();
        assertEquals(8, sites(rent, R.drawable.park_dock_site, R.drawable.park_dock_site_closest));   // every seed site has a free dock
        assertTrue(map(rent).getMapScreenMarkers().stream()
                .anyMatch(m -> m.getIcon().getResourceId() == R.drawable.park_dock_site_closest));
        assertEquals("正在用车", text(rent, R.id.tv_status));
        assertEquals("1000000001", text(rent, R.id.tv_bicycle_no));
        assertEquals("90.0分钟\n骑行时间", text(rent, R.id.tv_info2));
        assertEquals("1.00元\n预计费用", text(rent, R.id.tv_info3));
        assertEquals("临时锁车", text(rent, R.id.tv_temporary_parking));
    }

    @Test
    public void tappingASiteDrawsTheWalkAndShowsDistanceTimeAndBikes() {
        RentActivity rent = openMain().get();
        Marker site = null;
        // The last marker whose title contains the site name is the one tapped.
        for (Marker m : map(rent).getMapScreenMarkers()) {
            if (m.getTitle().contains("市民中心北")) {
                site = m;
            }
        }
        map(rent).tap(site.getPosition());
        // The rent panel shows once the route answer arrives.
        await("the walking route", () -> rent.findViewById(R.id.cl_rent).getVisibility() == View.VISIBLE);

        // The route is drawn as exactly one polyline.
        assertEquals(1, map(rent).getPolylines().size());
        assertEquals("市民中心北", text(rent, R.id.tv_address));
        // 300 m north, then 175 m east, at 1.2 m/s
        float metres = Float.parseFloat(text(rent, R.id.tv_info1).split("米")[0]);
        assertEquals(475, metres, 2);
        // 475 m at 1.2 m/s is about 396 s, or 6.6 minutes; the expected 6 means the fraction is
        // dropped.
        assertEquals("6分钟\n步行时间", text(rent, R.id.tv_info2));
        assertEquals("2辆\n单车数量", text(rent, R.id.tv_info3));
        assertEquals("综合站点\n站点类型", text(rent, R.id.tv_info4));

        map(rent).tap(new LatLng(22.552, 114.050));    // off the sites: the route goes, the map centres there
        assertTrue(map(rent).getPolylines().isEmpty());
        assertEquals(View.GONE, rent.findViewById(R.id.cl_rent).getVisibility());
        // After the map centres on the tapped point, a new sites request marks a different closest
        // site.
        await("the sites near the new centre", () -> closest(rent) != null && closest(rent).getTitle().contains("中心公园东"));
    }

    @Test
    public void searchingAPlaceMovesTheMapThereAndLoadsItsSites() {
        ActivityController<RentActivity> main = openMain();
        RentActivity rent = main.get();
        // The right title button opens place search.
        click(rent, R.id.right_tv);
        SearchActivity search = follow(SearchActivity.class);
        assertEquals("市民中心", text(search, R.id.tv_my_location));   // the area the location reported
        View tips = search.findViewById(R.id.status_layout);

        typeInto(search, R.id.et, "公园");
        await("tips", () -> tips.getVisibility() == View.VISIBLE);
        String shown = texts(search.findViewById(R.id.rv_location_list));
        // Each tip adds its name and then its address, one line per TextView, in list order.
        assertEquals("莲花山公园\n红荔路6030号\n购物公园\n福华三路268号\n", shown);
        // A query of only whitespace hides the tips.
        typeInto(search, R.id.et, " ");
        assertEquals(View.GONE, tips.getVisibility());

        typeInto(search, R.id.et, "莲花");
        await("tips", () -> tips.getVisibility() == View.VISIBLE);
        RecyclerView list = search.findViewById(R.id.rv_location_list);
        // Picking a tip finishes the search screen with the place as its result.
        list.getChildAt(0).performClick();
        assertTrue(search.isFinishing());

        // The result is delivered between pause and resume, as when the main screen comes back
        // from a child screen.
        main.pause();
        shadowOf(rent).receiveResult(new Intent(rent, SearchActivity.class), Activity.RESULT_OK,
                shadowOf(search).getResultIntent());
        main.resume();
        // The camera moves to the chosen place before its sites load.
        assertEquals(new LatLng(22.5543, 114.0567), map(rent).getCameraPosition().target);
        await("the sites near the place", () -> closest(rent) != null);
        assertTrue(closest(rent).getTitle().contains("中心公园东"));
    }

    @Test
    public void serviceButtonOpensItsDialogWhoseEntriesOpenTheirScreens() {
        RentActivity rent = openMain().get();
        // Entries and screens are parallel arrays: entry i should start screens[i].
        int[] entries = {R.id.tv_malfunction_report, R.id.tv_report_break_rules, R.id.tv_contact_service,
                R.id.tv_other_problems, R.id.tv_user_guide};
        Class<?>[] screens = {UploadFaultsActivity.class, ReportBreakRulesActivity.class, ContactServiceActivity.class,
                OtherProblemActivity.class, H5Activity.class};
        for (int i = 0; i < entries.length; i++) {
            // Each pass reopens the dialog, and the click guard must be released first.
            shadowOf(Looper.getMainLooper()).idle();    // the click guard lets the next click through
            click(rent, R.id.iv_customer);
            Dialog service = ShadowDialog.getLatestDialog();
            assertTrue(service.isShowing());
            service.findViewById(entries[i]).performClick();
            // Choosing an entry dismisses the dialog.
            assertFalse(service.isShowing());
            // The last entry's screen is not popped here; follow takes it after the loop.
            if (i < entries.length - 1) {
                assertEquals(screens[i].getName(), nextScreen());
            }
        }
        follow(H5Activity.class);
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialogAtStart() {
        server.setNewestVersion("2.1", 1, server.url() + "app.apk", "修复问题");
        openMain();
        Dialog update = updateDialog();
        // The dialog title carries the server's version name after a v.
        assertEquals("升级至新版本：v2.1", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        update.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        assertFalse(update.isShowing());
    }

    @Test
    public void aForcedUpdateLeavesNoWayRoundIt() {
        server.setNewestVersion("3.0", 2, server.url() + "app.apk", "必须升级");
        RentActivity rent = openMain().get();
        Dialog update = updateDialog();
        // Back does not close a forced update.
        update.onBackPressed();
        assertTrue(update.isShowing());

        update.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling a forced update shows an AlertDialog warning instead of closing.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("取消强制升级将退出App", ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // The negative button brings back a new update dialog.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != update && again.isShowing());

        again.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rent.isFinishing());
    }

    @Test
    public void theSameVersionShowsNothing() {
        server.setNewestVersion("2.0", 2, server.url() + "app.apk", "当前版本");
        openMain();    // the version answer comes before the sites, which wait for two later answers
        // No dialog of the update type was ever shown, not just none showing now.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof BaseDialog);
        }
    }

    @Test
    public void noSiteNearTheRiderIsToldSo() {
        // Moves the location the server-backed screen uses to a latitude with no sites nearby.
        System.setProperty("stub.location.lat", "23.1291");
        loginNewRider();
        Robolectric.buildActivity(RentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The screen reports that no nearby rent site was found, as a toast.
        await("the answer", () -> "未查询到附近有租车站点".equals(ShadowToast.getTextOfLatestToast()));
    }
}
