/*
 * Robolectric tests of PoemActivity against the in-process database: poems written under "Poem"
 * before start become list rows in key order with their title and text, the wait dialog is closed
 * and the banner carries the sample unit. A write after start adds a row, and once the activity is
 * destroyed a further write leaves the list with the same adapter. Every test first runs
 * Host.phone and Host.adUnits.
 */
package com.zenvidex.barnaparichay.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.zenvidex.barnaparichay.Host;
import com.zenvidex.barnaparichay.R;
import com.zenvidex.barnaparichay.model.Poem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PoemActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.phone();
        Host.adUnits();
    }

    @Test
    public void everyPoemIsShownWithItsTitleAndTextAndTheWaitDialogCloses() {
        // One whole-map write goes to "Poem" and one child-path write to "Poem/p2". The second
        // adds key p2 beside p1 instead of replacing the node, so two rows are expected.
        FirebaseDatabase.getInstance().getReference("Poem").setValue(Map.of("p1", new Poem("Title one", "Text one")));
        FirebaseDatabase.getInstance().getReference("Poem/p2").setValue(new Poem("Title two", "Text two"));
        PoemActivity activity = Host.start(PoemActivity.class);
        // The database delivers values by posting to the main looper, so idling it runs the
        // activity's onDataChange before any row is read.
        shadowOf(getMainLooper()).idle();

        List<View> rows = Host.rows(activity.findViewById(R.id.poem_recyclerview));
        assertEquals(2, rows.size());
        assertEquals("Title one", ((TextView) rows.get(0).findViewById(R.id.tv_poem_title)).getText().toString());
        assertEquals("Text one", ((TextView) rows.get(0).findViewById(R.id.tv_poem)).getText().toString());
        assertEquals("Title two", ((TextView) rows.get(1).findViewById(R.id.tv_poem_title)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("sample-banner-unit", Host.banner(activity, R.id.adView_poem));
    }

    @Test
    public void aLaterChangeShowsEachPoemOnceAndNoneReachesTheClosedScreen() {
        FirebaseDatabase.getInstance().getReference("Poem/p1").setValue(new Poem("Title one", "Text one"));
        ActivityController<PoemActivity> poems = Robolectric.buildActivity(PoemActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // This write comes after setup, yet the next assertion expects two rows, so a listener at
        // "Poem" must still be registered and get the new snapshot holding p1 and p2.
        FirebaseDatabase.getInstance().getReference("Poem/p2").setValue(new Poem("Title two", "Text two"));
        RecyclerView list = poems.get().findViewById(R.id.poem_recyclerview);
        assertEquals(2, Host.rows(list).size());

        RecyclerView.Adapter<?> shown = list.getAdapter();
        // After destroy, the p3 write is posted and run; assertSame then shows that the list was
        // not given a new adapter from it.
        poems.destroy();
        FirebaseDatabase.getInstance().getReference("Poem/p3").setValue(new Poem("Title three", "Text three"));
        shadowOf(getMainLooper()).idle();
        assertSame(shown, list.getAdapter());
    }
}
