/*
 * Tests the HTTP-backed activities and the Retrofit service against items that Host.serve provides
 * per list name. A positive count gives that many items with images, while zero gives a
 * non-success status with an empty list, as the last test asserts. AlphabetActivity and
 * NumberActivity are checked for rows in a two-column grid, for their toast on that status, and
 * for the offline toast after Host.stopServer. Results arrive asynchronously, so the helpers poll
 * with Host.waitFor instead of idling the looper once.
 */
package com.zenvidex.barnaparichay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvidex.barnaparichay.Host;
import com.zenvidex.barnaparichay.R;
import com.zenvidex.barnaparichay.helper.RetrofitClient;
import com.zenvidex.barnaparichay.response.DataResponse;
import com.zenvidex.barnaparichay.service.DataService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerActivitiesTest {

    @Before
    public void setUp() throws Exception {
        Host.phone();
        Host.adUnits();
    }

    /**
     * Returns the rows only after the adapter is set and every row's ImageView holds a drawable,
     * so callers count fully loaded rows. It also asserts that the grid has two columns.
     */
    private static List<View> loadedRows(RecyclerView list) throws InterruptedException {
        Host.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        List<View> rows = Host.rows(list);
        for (View row : rows) {
            ImageView image = row.findViewById(R.id.iv_image);
            Host.waitFor(() -> image.getDrawable() != null);
        }
        return rows;
    }

    private static void waitForToast(String text) throws InterruptedException {
        Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alphabetShowsTheServersItemsWithTheirImages() throws Exception {
        Host.serve("alphabet", 3);
        AlphabetActivity activity = Host.start(AlphabetActivity.class);
        assertEquals(3, loadedRows(activity.findViewById(R.id.recyclerView_alphabet)).size());
    }

    @Test
    public void alphabetShowsTheServersMessageForOtherStatusAndOfflineTextOnFailure() throws Exception {
        Host.serve("alphabet", 0);
        AlphabetActivity activity = Host.start(AlphabetActivity.class);
        waitForToast("No alphabet images on the server");
        // A zero-count reply leaves the list with no adapter at all, not with an empty one.
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView_alphabet)).getAdapter());

        // With the server stopped, the next start's request fails, and the failure path shows the
        // offline text.
        Host.stopServer();
        Host.start(AlphabetActivity.class);
        waitForToast("No internet connection");
    }

    @Test
    public void numbersShowTheServersItemsAndHideTheProgress() throws Exception {
        Host.serve("numbers", 2);
        NumberActivity activity = Host.start(NumberActivity.class);
        assertEquals(2, loadedRows(activity.findViewById(R.id.recyclerView_number)).size());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals("sample-banner-unit", Host.banner(activity, R.id.adView_number));
    }

    @Test
    public void numbersShowNoDataForOtherStatusAndOfflineTextOnFailure() throws Exception {
        Host.serve("numbers", 0);
        NumberActivity activity = Host.start(NumberActivity.class);
        waitForToast("No data available");
        // The progress bar is hidden on this no-data path, on the failure path below, and on
        // success.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        Host.stopServer();
        activity = Host.start(NumberActivity.class);
        waitForToast("No internet connection");
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void theThreeCallsReachTheBaseUrlAndParse() throws Exception {
        Host.serve("alphabet", 1);
        Host.serve("numbers", 2);
        Host.serve("fruit", 0);
        DataService service = RetrofitClient.getDataService();
        DataResponse alphabet = service.getAlphabetResponse().execute().body();
        assertEquals("1", alphabet.getResponse().getStatus());
        // The first item's image_url is the base URL property followed by the relative path for
        // index 0.
        assertEquals(System.getProperty("barnaparichay.base.url") + "Image/alphabet/0.png", alphabet.getDataList().get(0).getImage_url());
        assertEquals(2, service.getNumberResponse().execute().body().getDataList().size());
        DataResponse fruit = service.getFruitResponse().execute().body();
        assertEquals("0", fruit.getResponse().getStatus());
        // A status "0" reply parses to an empty list, not to null.
        assertEquals(List.of(), fruit.getDataList());
    }
}
