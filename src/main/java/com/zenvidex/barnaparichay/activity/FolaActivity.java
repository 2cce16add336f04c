/*
 * Shows a vertical list of Bengali fola entries, each an image paired with a Bengali label, with
 * AdMob native ads mixed into the list, an AdMob banner from the layout and a Facebook Audience
 * Network interstitial tried on back press. onCreate first copies the ad unit ids from the shared
 * preferences file into static fields, then starts both ad loads, then builds the list. The banner
 * and native ad setup read those static ids, so the preference step has to come first. The
 * interstitial is created in onCreate, checked in onBackPressed and released in onDestroy.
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

public class FolaActivity extends AppCompatActivity {
    private final String TAG = BananActivity.class.getSimpleName();
    private SharedPreferences sharedpreferences;

    /**
     * The unit ids are static, so they persist across instances of this activity. A key absent
     * from the file leaves its field at its earlier value, which is null on the first read.
     */
    private static String BANNER_AD_UNIT;
    private static String INTERSTITIAL_AD_UNIT;
    private static String NATIVE_AD_UNIT;
    private static String REWARD_AD_UNIT;
    /**
     * Name of the preferences file the unit ids are read from; Banner, Interstitial, Native and
     * Reward are its keys.
     */
    private static final String SP_FILE = "sp_ad_unit";
    public static final String Banner = "Banner";
    public static final String Interstitial = "Interstitial";
    public static final String Native = "Native";
    public static final String Reward = "Reward";

    private InterstitialAd interstitialAd;

    /**
     * Drawable ids for the seven entries; prepareFola adds them in the order declared here.
     */
    private final int jFolaImage = R.drawable.jfola;
    private final int rFolaImage = R.drawable.r_fola;
    private final int lFolaImage = R.drawable.l_fola;
    private final int bFolaImage = R.drawable.b_fola;
    private final int mFolaImage = R.drawable.m_fola;
    private final int nFolaImage = R.drawable.nfola;
    private final int rfFolaImage = R.drawable.rf_fola;

    private RecyclerView recyclerView;
    private TextBananAdapter textAdapter;
    private List<TextBanan> textList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fola);
        // FLAG_SECURE blocks screenshots and screen recording of this window and keeps it off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Must run before facebookAdLoad's neighbours gAdImplementation and the native adapter
        // builder, because both read the static unit ids it fills.
        sPreference();
        facebookAdLoad();
        gAdImplementation();

        textList = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView_fola);
        textAdapter = new TextBananAdapter(textList, getApplicationContext());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Wraps textAdapter so the RecyclerView also shows native ads from NATIVE_AD_UNIT in the
        // library's "medium" layout, with an ad interval of 3.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(NATIVE_AD_UNIT, textAdapter, "medium")
                .adItemIterval(3)
                .build();
        recyclerView.setAdapter(admobNativeAdAdapter);

        prepareFola();
        recyclerViewOnclick();

    }

    /**
     * Copies each stored unit id into its static field only when the key exists, so the getString
     * defaults are never returned. A missing key leaves that field unchanged.
     */
    private void sPreference(){
        sharedpreferences = getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
        if(sharedpreferences.contains(Banner)){
            BANNER_AD_UNIT = sharedpreferences.getString(Banner, "BANNER_AD_UNIT_ID");
        }
        if(sharedpreferences.contains(Interstitial)) {
            INTERSTITIAL_AD_UNIT = sharedpreferences.getString(Interstitial, "INTERSTITIAL_AD_UNIT_ID");
        }
        if(sharedpreferences.contains(Native)) {
            NATIVE_AD_UNIT = sharedpreferences.getString(Native, "NATIVE_AD_UNIT_ID");
        }
        if(sharedpreferences.contains(Reward)) {
            REWARD_AD_UNIT = sharedpreferences.getString(Reward, "REWARD_AD_UNIT_ID");
        }
    }

    /**
     * Loads a default request into the banner view from the layout, with the stored unit.
     */
    private void gAdImplementation() {
        // The banner's size and unit id are set in code here, before loadAd, rather than in the
        // activity_fola layout.
        AdView adView_fola = findViewById(R.id.adView_fola);
        adView_fola.setAdSize(AdSize.SMART_BANNER);
        adView_fola.setAdUnitId(BANNER_AD_UNIT);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView_fola.loadAd(adRequest);
    }

    /**
     * Creates the interstitial for a fixed placement id and starts loading it at once, so it may
     * be ready by the time the user presses back. The listener only logs; it neither reloads nor
     * shows the ad.
     */
    private void facebookAdLoad() {
        interstitialAd = new InterstitialAd(this, "FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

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
        interstitialAd.loadAd();
    }

    /**
     * Builds the seven list entries, each a drawable and its Bengali label. List order is display
     * order, before native ads are placed among the entries.
     */
    private void prepareFola() {
        TextBanan fola = new TextBanan(jFolaImage, "য ফলা");
        textList.add(fola);

        fola = new TextBanan(rFolaImage, "র ফলা");
        textList.add(fola);

        // This label ends with a zero width joiner and a zero width non-joiner, which can affect
        // text shaping but draw no glyph.
        fola = new TextBanan(lFolaImage, "ল ফলা\u200d\u200c");
        textList.add(fola);

        fola = new TextBanan(bFolaImage, "ব ফলা");
        textList.add(fola);

        fola = new TextBanan(mFolaImage, "ম ফলা");
        textList.add(fola);

        fola = new TextBanan(nFolaImage, "ন ফলা");
        textList.add(fola);

        fola = new TextBanan(rfFolaImage, "রেফ(৴) ফলা");
        textList.add(fola);

    }

    private void recyclerViewOnclick(){
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial's resources before the activity is torn down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial only if it has finished loading. finish() runs either way, so the
        // activity closes behind the ad or closes at once.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The facebook interstitial wasn't loaded yet.");
        }
        finish();
    }
}
