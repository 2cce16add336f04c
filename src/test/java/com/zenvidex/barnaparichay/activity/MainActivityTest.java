/*
 * Drives the home screen on Robolectric: its lesson buttons, the drawer header filled from the
 * "mypref" preferences, each drawer menu item, logout and the back-button handling. Every test
 * starts through home(), which first consumes the storage permission request made at start, so
 * getNextStartedActivity then returns what the test itself triggered. The drawer header picture is
 * fetched from the learning server's replacement, which Host fills with one copy of the logo.
 */
package com.zenvidex.barnaparichay.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zenvidex.barnaparichay.Host;
import com.zenvidex.barnaparichay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE);

    @Before
    public void setUp() throws Exception {
        Host.phone();
    }

    /**
     * Starts the home screen and takes the storage permission request that it makes at start.
     */
    private static MainActivity home() {
        MainActivity main = Host.start(MainActivity.class);
        // Robolectric records requestPermissions as a started activity with this action; taking it
        // here keeps it from being mistaken for the screen a click opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        return main;
    }

    private static Intent select(MainActivity main, int item) {
        NavigationView navigationView = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the navigation listener as a tap on that item would, and
        // the idle lets any posted work finish before the started activity is read; null means
        // nothing was started.
        navigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        MainActivity main = home();
        // Map.of holds at most ten pairs, exactly the count here, and its iteration order is
        // unspecified, so each click is checked on its own.
        Map<Integer, Class<?>> screens = Map.of(R.id.ib_sarbarna, SarabarnaActivity.class, R.id.ib_banjanbarna, NewBanjonActivity.class,
                R.id.ib_abc, WriteActivity.class, R.id.ib_number, NumberActivity.class, R.id.ib_banan, BananActivity.class,
                R.id.ib_fola, FolaActivity.class, R.id.ib_sobdo, StoryActivity.class, R.id.ib_chora, PoemActivity.class,
                R.id.iv_alphabet, AlphabetActivity.class, R.id.iv_fruit, FruitActivity.class);
        // The first button must lie inside the visible window, not just be laid out.
        assertTrue(main.findViewById(R.id.ib_sarbarna).getGlobalVisibleRect(new Rect()));
        // No ad units are saved in this class's setUp, and the home banner still holds this unit
        // id.
        assertEquals("ca-app-pub-0000000000000000/0000000000", Host.banner(main, R.id.adView_home));
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            main.findViewById(screen.getKey()).performClick();
            assertEquals(screen.getValue().getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // slide_in_left is the enter animation Transitions.startActivity sets, checked after
            // every click.
            assertEquals(android.R.anim.slide_in_left, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        }
    }

    @Test
    public void drawerHeaderShowsTheSavedNameEmailAndImage() throws Exception {
        Host.serve("profile", 1);
        // serve names its copies 0.png upward under Image/<lesson>, so the one copy is at
        // Image/profile/0.png below the base URL that Host set.
        prefs.edit().putString("NameKey", "Rina").putString("EmailKey", "rina@mail.example")
                .putString("Img_url", System.getProperty("barnaparichay.base.url") + "Image/profile/0.png").commit();
        MainActivity main = home();
        assertEquals("Rina", ((TextView) main.findViewById(R.id.tv_display_name)).getText().toString());
        assertEquals("rina@mail.example", ((TextView) main.findViewById(R.id.tv_display_email)).getText().toString());
        ImageView image = main.findViewById(R.id.iv_display_image);
        // The picture arrives on another thread; waitFor idles the main looper until it is set or
        // ten seconds pass.
        Host.waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void shareSendsTheLogoAndTextWithThePermissionAndAsksForItWithout() {
        MainActivity main = home();
        assertEquals(null, select(main, R.id.nav_share));
        // Without WRITE_EXTERNAL_STORAGE, share starts nothing and asks for that permission
        // instead.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent chooser = select(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.zenvidex.barnaparichay"));
    }

    @Test
    public void drawerItemsOpenTheirPagesAndDialogs() {
        MainActivity main = home();
        assertEquals(null, select(main, R.id.nav_home));
        assertEquals("https://play.google.com/store/apps/details?id=com.zenvidex.barnaparichay", select(main, R.id.nav_rate_us).getDataString());
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", select(main, R.id.nav_more_apps).getDataString());
        assertEquals("https://www.facebook.com/barnaparichay.page", select(main, R.id.nav_facebook_page).getDataString());

        // About opens a dialog rather than an activity, so select returns null.
        assertEquals(null, select(main, R.id.nav_about_us));
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertTrue(shadowOf(about).getMessage().toString().contains("support@mail.example"));

        Intent privacy = select(main, R.id.nav_privacy_policy);
        assertEquals(WebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://www.policy.example/barna-parichay-privacy-policy", privacy.getStringExtra("link"));
        // Opening the privacy page also finishes home.
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutEmptiesThePrefsAndReturnsToLogin() {
        prefs.edit().putString("NameKey", "Rina").putBoolean("Login_status", true).commit();
        MainActivity main = home();
        assertEquals(LogInActivity.class.getName(), select(main, R.id.nav_logout).getComponent().getClassName());
        // Logout removes every entry of mypref, not only the login flag.
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerAndTwoBacksWithinTheWindowLeave() {
        MainActivity main = home();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer is fully open at once.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        for (int frame = 0; frame < 60; frame++) { // the draw passes that run the closing animation
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2600));
        main.onBackPressed();
        // After 2600 ms a press counts as a first press again, so this one does not leave.
        assertFalse(main.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.onBackPressed();
        // A press 2000 ms after the one before leaves, so the window lies between 2000 and 2600
        // ms.
        assertTrue(main.isFinishing());
    }
}
