/*
 * Lists the ten Bengali vowel signs, each with its image and label, in a vertical list with native
 * ads placed among the rows. A banner ad loads at the bottom, and a Facebook interstitial loads in
 * the background and is shown when the user backs out. onCreate loads the ad unit ids from
 * preferences before the banner and the native-ad adapter use them. It then builds the adapter
 * around textList and fills that list through prepareBanan. onDestroy releases the interstitial
 * that facebookAdLoad created.
 */
package com.zenvidex.barnaparichay.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenvidex.barnaparichay.R;
import com.zenvidex.barnaparichay.adapter.TextBananAdapter;
import com.zenvidex.barnaparichay.model.TextBanan;

import java.util.ArrayList;
import java.util.List;

public class BananActivity extends AppCompatActivity {
    private final String TAG = BananActivity.class.getSimpleName();
    public static final String Banner = "Banner";
    public static final String Interstitial = "Interstitial";
    public static final String Native = "Native";
    public static final String Reward = "Reward";
    private static final String SP_FILE = "sp_ad_unit";

    /**
     * Static fields shared by every instance of this class, filled from the same "sp_ad_unit"
     * preferences file. A missing key leaves the previous value in place, or null if none was ever
     * set.
     */
    private static String BANNER_AD_UNIT;
    private static String INTERSTITIAL_AD_UNIT;
    private static String NATIVE_AD_UNIT;
    private static String REWARD_AD_UNIT;

    private InterstitialAd interstitialAd;
    private SharedPreferences sharedpreferences;

    private TextBananAdapter textAdapter;
    private List<TextBanan> textList;
    private RecyclerView recyclerView;

    /**
     * Drawable ids for the ten vowel-sign images, in the same order as the entries built in
     * prepareBanan.
     */
    private final int aa = R.drawable.a_kar;
    private final int i = R.drawable.i_kar;
    private final int ii = R.drawable.ii_kar;
    private final int u = R.drawable.u_kar;
    private final int uu = R.drawable.uu_kar;
    private final int ri = R.drawable.ri_kar;
    private final int e = R.drawable.e_kar;
    private final int oi = R.drawable.oi_kar;
    private final int o = R.drawable.o_kar;
    private final int ou = R.drawable.ouu_kar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banan);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Must run first, because gAdIntregation and the native-ad adapter below read the static
        // ad unit ids it sets.
        sPreference();
        facebookAdLoad();
        gAdIntregation();

        // This list object is passed to the adapter and then filled by prepareBanan.
        textList = new ArrayList<>();

        recyclerView = findViewById(R.id.recyclerView_banan);

        textAdapter = new TextBananAdapter(textList, getApplicationContext());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // Places a "medium" native ad between list rows at an interval of 3, wrapping the
        // vowel-sign adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(NATIVE_AD_UNIT,
                textAdapter, "medium")
                .adItemIterval(3)
                .build();
        recyclerView.setAdapter(admobNativeAdAdapter);

        // Adds the ten entries to the list the adapter was built with, after the adapter has been
        // attached.
        prepareBanan();

    }

    /**
     * Each id is read only if its key is present, so a stored value is never replaced by the
     * default text.
     */
    private void sPreference() {
        // Adding banner ad unit id from shared preference..
        sharedpreferences = getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
        if (sharedpreferences.contains(Banner)) {
            BANNER_AD_UNIT = sharedpreferences.getString(Banner, "YOUR_BANNER_AD_UNIT_ID");
        }

        // Adding Interstitial ad unit id from shared preference..
        if (sharedpreferences.contains(Interstitial)) {
            INTERSTITIAL_AD_UNIT = sharedpreferences.getString(Interstitial, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        }

        // Adding Native ad unit id from shared preference..
        if (sharedpreferences.contains(Native)) {
            NATIVE_AD_UNIT = sharedpreferences.getString(Native, "YOUR_NATIVE_AD_UNIT_ID");
        }

        // Adding Reward ad unit id from shared preference..
        if (sharedpreferences.contains(Reward)) {
            REWARD_AD_UNIT = sharedpreferences.getString(Reward, "YOUR_REWARD_AD_UNIT_ID");
        }
    }

    /**
     * Loads the bottom banner using BANNER_AD_UNIT. setAdUnitId has to come before loadAd.
     */
    private void gAdIntregation() {
        // For Banner
        AdView mAdView = findViewById(R.id.adView_banan);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BANNER_AD_UNIT);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Builds the entries in the order of the vowel signs. Each label pairs the sign with the name
     * of its full vowel.
     */
    private void prepareBanan(){

        TextBanan textBanan = new TextBanan(R.drawable.a_kar,"া - আ কার");
        textList.add(textBanan);

        TextBanan textBanan1 = new TextBanan(R.drawable.i_kar,"ি - ই কার");
        textList.add(textBanan1);

        TextBanan textBanan2 = new TextBanan(R.drawable.ii_kar,"ী - ঈ কার");
        textList.add(textBanan2);

        TextBanan textBanan3 = new TextBanan(R.drawable.u_kar,"ু - উ কার");
        textList.add(textBanan3);

        TextBanan textBanan4 = new TextBanan(R.drawable.uu_kar,"ূ - ঊ কার");
        textList.add(textBanan4);

        TextBanan textBanan5 = new TextBanan(R.drawable.ri_kar,"ৃ - ঋ কার");
        textList.add(textBanan5);

        TextBanan textBanan6 = new TextBanan(R.drawable.e_kar,"ে - এ কার");
        textList.add(textBanan6);

        TextBanan textBanan7 = new TextBanan(R.drawable.oi_kar,"ৈ - ঐ কার");
        textList.add(textBanan7);

        TextBanan textBanan8 = new TextBanan(R.drawable.o_kar,"ো - ও কার");
        textList.add(textBanan8);

        TextBanan textBanan9 = new TextBanan(R.drawable.ouu_kar,"ৌ - ঔ কার");
        textList.add(textBanan9);
    }

    /**
     * Creates the interstitial and attaches a listener before loading, so load success and failure
     * are reported. The listener only logs events, and showing the ad is left to onBackPressed.
     */
    private void facebookAdLoad(){

        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");

            }

            // A load error leaves isAdLoaded false, so onBackPressed simply finishes without
            // showing an ad.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // After this callback isAdLoaded returns true, and the next back press shows the ad.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // Loading is asynchronous, so a back press right after opening the screen may arrive
        // before the ad is ready.
        interstitialAd.loadAd();
    }

    /**
     * Releases the interstitial before the activity is torn down. The null check covers an
     * onCreate that ended before facebookAdLoad ran.
     */
    @Override
    protected void onDestroy() {
        // Destroy the Interstitial Ad
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Uses finish in place of super.onBackPressed, so the screen closes whether or not an ad is
     * ready.
     */
    public void onBackPressed() {
        finish();
        // Shows the interstitial only when loading has completed. Otherwise the activity just
        // closes.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

}
