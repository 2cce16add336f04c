/*
 * Tests the splash screen's start paths. With the stored version matching, the splash saves four
 * ad units into the "sp_ad_unit" preferences, opens LogInActivity after three seconds and
 * finishes, and afterwards ignores database changes. A version of "29" shows an update dialog
 * whose button opens the store listing. With no active network, a dialog's button opens
 * data-roaming settings and shows a custom toast. setUp only calls Host.phone, so the saved units
 * come from the splash itself.
 */
package com.zenvidex.barnaparichay.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.FirebaseDatabase;
import com.zenvidex.barnaparichay.Host;
import com.zenvidex.barnaparichay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SphalashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.phone();
    }

    @Test
    public void currentVersionSavesAdUnitsAndOpensLoginAfterThreeSeconds() {
        // The database reads this property only when its single instance is first created, so it
        // has to be set before the splash starts.
        System.setProperty("firebase.database.export", "stubs/database.json"); // version 28, as the start loads it
        SphalashActivity splash = Host.start(SphalashActivity.class);

        // At 2900 ms the units are already saved but nothing has started. The next idle adds 100
        // ms, making 3000 ms, when LogInActivity starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        SharedPreferences sp = app.getSharedPreferences("sp_ad_unit", Context.MODE_PRIVATE);
        assertEquals(Map.of("Banner", "sample-banner-unit", "Interstitial", "sample-interstitial-unit",
                "Native", "sample-native-unit", "Reward", "sample-reward-unit"), sp.getAll());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LogInActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theFinishedSplashNoLongerAnswersDatabaseChanges() {
        System.setProperty("firebase.database.export", "stubs/database.json");
        SphalashActivity splash = Host.start(SphalashActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LogInActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The earlier getNextStartedActivity call already consumed the login start. The null
        // checks below therefore mean that this newer version produced no dialog and no new
        // activity.
        FirebaseDatabase.getInstance().getReference("AppVersion").setValue(Map.of("v1", Map.of("Version", "29")));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void newerVersionShowsUpdateDialogThatOpensTheStore() {
        // Writing the whole AppVersion node replaces any loaded entries, so "29" is the only
        // version the splash reads.
        FirebaseDatabase.getInstance().getReference("AppVersion").setValue(Map.of("v1", Map.of("Version", "29")));
        SphalashActivity splash = Host.start(SphalashActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your are using old version. Please update your app", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent points at the listing for the app's package, and the splash finishes
        // once the intent is sent.
        assertEquals("https://play.google.com/store/apps/details?id=com.zenvidex.barnaparichay", store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsDialogWhoseSettingsButtonOpensRoamingSettings() {
        // With no active network, the splash shows its offline dialog right at start, with no
        // looper idling needed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SphalashActivity splash = Host.start(SphalashActivity.class);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please check your internet connection", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        // The toast uses a custom layout, so its text is read from the tv_toast view and not from
        // the toast's text.
        assertEquals("Please turn on your data", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        assertTrue(splash.isFinishing());
    }
}
