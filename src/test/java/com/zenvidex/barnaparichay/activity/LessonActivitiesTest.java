/*
 * Starts each lesson screen on Robolectric and checks what its list shows: row count, the first
 * and last pictures by drawable resource id, the text of every row in order, and that its banner
 * carries the unit saved in setUp. It also checks that the fruit screen lays out two columns,
 * holds the saved interstitial unit and fades out on back, that three screens load their own
 * layouts, and that the web page screen loads the link it is given.
 */
package com.zenvidex.barnaparichay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.zenvidex.barnaparichay.Host;
import com.zenvidex.barnaparichay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LessonActivitiesTest {

    @Before
    public void setUp() throws Exception {
        Host.phone();
        // Saves "sample-banner-unit" and "sample-interstitial-unit" in sp_ad_unit before each
        // screen starts; the banner and interstitial checks below expect exactly these values.
        Host.adUnits();
    }

    private static int picture(View row) {
        // Robolectric's drawable shadow records the resource id the drawable was built from, so a
        // picture is compared by id rather than by pixels.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks the rows' count, the first and last pictures, and joins the texts of one view of every
     * row.
     */
    private static String rows(Activity activity, int list, int count, int firstPicture, int lastPicture, int textId) {
        // Host.rows binds every item, not just the visible ones, so the last row can be checked
        // even when it lies off screen.
        List<View> rows = Host.rows(activity.findViewById(list));
        assertEquals(count, rows.size());
        assertEquals(firstPicture, picture(rows.get(0)));
        assertEquals(lastPicture, picture(rows.get(count - 1)));
        StringBuilder texts = new StringBuilder();
        for (View row : rows) {
            // Each text is followed by '|', so rows "a" and "b" give "a|b|", which is why every
            // expected string ends in '|'.
            texts.append(text(row, textId)).append('|');
        }
        return texts.toString();
    }

    @Test
    public void vowelsShowElevenRowsInOrder() {
        SarabarnaActivity activity = Host.start(SarabarnaActivity.class);
        assertEquals("অ|আ|ই|ঈ|উ|ঊ|ঋ|এ|ঐ|ও|ঔ|", rows(activity, R.id.recyclerView_sarab, 11, R.drawable.ajagar, R.drawable.medecine, R.id.tv_letter));
        assertEquals("অজগর|আম|ইঁদুর|ঈগল|উট|ঊষা|ঋষি|এক্কা গা\u09dcি|ঐ দেখ|ওল|ঔষধ|", rows(activity, R.id.recyclerView_sarab, 11, R.drawable.ajagar, R.drawable.medecine, R.id.tv_word));
        assertEquals("sample-banner-unit", Host.banner(activity, R.id.adView_sarabarna));
    }

    @Test
    public void consonantsShowThirtyTwoRowsInOrder() {
        NewBanjonActivity activity = Host.start(NewBanjonActivity.class);
        assertEquals("ক|খ|গ|ঘ|ঙ|চ|ছ|জ|ঝ|ঞ|ট|ঠ|ড|ঢ|ণ|ত|থ|দ|ধ|ন|প|ফ|ব|ভ|ম|য|র|ল|শ|ষ|স|হ|",
                rows(activity, R.id.recyclerView_new, 32, R.drawable.kakatua, R.drawable.horinchana, R.id.tv_letter));
        // The rows are built afresh here only to read single word texts, since the helper above
        // returns just one view's texts.
        List<View> rows = Host.rows(activity.findViewById(R.id.recyclerView_new));
        assertEquals("কাকাতুয়া", text(rows.get(0), R.id.tv_word));
        assertEquals("হরিণ", text(rows.get(31), R.id.tv_word));
        assertEquals("sample-banner-unit", Host.banner(activity, R.id.adView_banjon));
    }

    @Test
    public void vowelSignsShowTenRowsInOrder() {
        BananActivity activity = Host.start(BananActivity.class);
        assertEquals("া - আ কার|ি - ই কার|ী - ঈ কার|ু - উ কার|ূ - ঊ কার|ৃ - ঋ কার|ে - এ কার|ৈ - ঐ কার|ো - ও কার|ৌ - ঔ কার|",
                rows(activity, R.id.recyclerView_banan, 10, R.drawable.a_kar, R.drawable.ouu_kar, R.id.tv_name));
        assertEquals("sample-banner-unit", Host.banner(activity, R.id.adView_banan));
    }

    @Test
    public void folaSignsShowSevenRowsInOrder() {
        FolaActivity activity = Host.start(FolaActivity.class);
        assertEquals("য ফলা|র ফলা|ল ফলা\u200d\u200c|ব ফলা|ম ফলা|ন ফলা|রেফ(৴) ফলা|",
                rows(activity, R.id.recyclerView_fola, 7, R.drawable.jfola, R.drawable.rf_fola, R.id.tv_name));
        assertEquals("sample-banner-unit", Host.banner(activity, R.id.adView_fola));
    }

    @Test
    public void fruitShowsTwelvePicturesInTwoColumnsAndBackLeavesWithTheTransition() {
        FruitActivity activity = Host.start(FruitActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView_fruit);
        // Two columns per grid row, so the twelve pictures fill six grid rows.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        List<View> rows = Host.rows(list);
        assertEquals(12, rows.size());
        assertEquals(R.drawable.fruit1, picture(rows.get(0)));
        assertEquals(R.drawable.fruit12, picture(rows.get(11)));
        assertEquals("sample-banner-unit", Host.banner(activity, R.id.adView_fruit));
        // mInterstitialAd is private, so ReflectionHelpers reads it to confirm the interstitial
        // took the saved unit.
        assertEquals("sample-interstitial-unit", ((InterstitialAd) ReflectionHelpers.getField(activity, "mInterstitialAd")).getAdUnitId());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // fade_out as the exit animation is the one Transitions.finishActivity sets right after
        // finish.
        assertEquals(android.R.anim.fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    private static String content(Activity activity) {
        // The first child of android.R.id.content is the root view of the layout given to
        // setContentView; here it must be a TextView.
        return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void writeStoryAndHindiOpenTheirOwnLayouts() {
        // Each of these layouts has a TextView as its root whose text names the screen.
        assertEquals("Write", content(Host.start(WriteActivity.class)));
        assertEquals("Story", content(Host.start(StoryActivity.class)));
        assertEquals("Hindi", content(Host.start(HindiActivity.class)));
    }

    @Test
    public void privacyPageLoadsItsLink() {
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class,
                new Intent().putExtra("link", "http://www.policy.example/barna-parichay-privacy-policy")).setup().get();
        // ShadowWebView records the last URL passed to loadUrl, so the check needs no page to
        // load.
        assertEquals("http://www.policy.example/barna-parichay-privacy-policy", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
