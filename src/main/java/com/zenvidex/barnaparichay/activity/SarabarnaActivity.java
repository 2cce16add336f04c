/*
 * Shows the eleven Bengali vowel letters, each with a picture and an example word, as a fixed
 * in-code list with AdMob native ads mixed in, plus an AdMob banner and an AdMob interstitial. Ad
 * unit IDs come from the same preferences file the splash screen fills, so sPreference must run
 * before the banner, the interstitial and the native-ad adapter are set up. textList is created
 * and passed to TextAdapter while still empty, and prepareSarabarna adds the entries at the end of
 * onCreate. The interstitial is requested again after each click, exit to another app or close.
 * Back shows the interstitial if it has loaded, then always finishes.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.zenvidex.barnaparichay.R;
import com.zenvidex.barnaparichay.adapter.TextAdapter;
import com.zenvidex.barnaparichay.model.Text;

import java.util.ArrayList;
import java.util.List;

public class SarabarnaActivity extends AppCompatActivity {

    private final String TAG = SarabarnaActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private TextAdapter textAdapter;
    private InterstitialAd mInterstitialAd;
    private List<Text> textList;

    /**
     * These are drawable IDs for the pictures, one per letter, used only in prepareSarabarna.
     */
    private final int ajagarIcon = R.drawable.ajagar;
    private final int aamIcon = R.drawable.aam;
    private final int ratIcon = R.drawable.rat;
    private final int egale = R.drawable.eagle;
    private final int camelIcon = R.drawable.camel;
    private final int usha = R.drawable.usha;
    private final int rishi = R.drawable.risi;
    private final int ekka = R.drawable.ekkagari;
    private final int oidakh = R.drawable.oii;
    private final int ollIcon = R.drawable.oll;
    private final int medecineIcon = R.drawable.medecine;

    /**
     * These are static fields shared by all instances; the last value read persists for the
     * process even if a later read finds no key.
     */
    private static String BANNER_AD_UNIT;
    private static String NATIVE_AD_UNIT;
    private static String INTERSTITIAL_AD_UNIT;
    private static String REWARD_AD_UNIT;
    public static final String Banner = "Banner";
    public static final String Interstitial = "Interstitial";
    public static final String Native = "Native";
    public static final String Reward = "Reward";
    private static final String SP_FILE = "sp_ad_unit";
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sarabarna);
        // The secure flag keeps this screen out of screenshots and recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        sPreference();
        adView();

        // Implementing admob adapter
        textList = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView_sarab);
        // The adapter receives textList while it is still empty. prepareSarabarna later fills this
        // same list object.
        textAdapter = new TextAdapter(textList, getApplicationContext());
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // The native-ad adapter wraps textAdapter and uses NATIVE_AD_UNIT, which sPreference set
        // just above.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(NATIVE_AD_UNIT, textAdapter, "medium")
                .adItemIterval(3)
                .build();
        recyclerView.setAdapter(admobNativeAdAdapter);

        prepareSarabarna();
    }

    /**
     * A stored ID overwrites its static field only when its key is present; otherwise the previous
     * value, or null, stays.
     */
    private void sPreference() {
        sharedpreferences = getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
        if (sharedpreferences.contains(Banner)) {
            BANNER_AD_UNIT = sharedpreferences.getString(Banner, "YOUR_BANNER_AD_UNIT_ID");
        }
        if (sharedpreferences.contains(Interstitial)) {
            INTERSTITIAL_AD_UNIT = sharedpreferences.getString(Interstitial, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        }
        if (sharedpreferences.contains(Native)) {
            NATIVE_AD_UNIT = sharedpreferences.getString(Native, "YOUR_NATIVE_AD_UNIT_ID");
        }
        if (sharedpreferences.contains(Reward)) {
            REWARD_AD_UNIT = sharedpreferences.getString(Reward, "YOUR_REWARD_AD_UNIT_ID");
        }
    }

    private void adView() {
        AdView adView_sarab = findViewById(R.id.adView_sarabarna);
        adView_sarab.setAdSize(AdSize.SMART_BANNER);
        // The unit ID must be in place before loadAd; it comes from sPreference.
        adView_sarab.setAdUnitId(BANNER_AD_UNIT);

        AdRequest adRequest_sarab = new AdRequest.Builder().build();
        adView_sarab.loadAd(adRequest_sarab);

        // The interstitial is created and first requested here, so it may already be loaded when
        // Back is pressed.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT);
        AdRequest adRequest_interstitial = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest_interstitial);

        // Load, failure and open events are ignored.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdOpened() {
            }

            // This callback and the next two each request a fresh ad, so a new interstitial is
            // loading after the user has clicked, left the app through, or closed the current one.
            @Override
            public void onAdClicked() {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdLeftApplication() {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        });
    }

    /**
     * The order of the adds sets the display order. Index 0 is অ with the ajagar picture, and
     * index 10 is ঔ with the medecine picture. Each Text takes an icon, the letter and its example
     * word.
     */
    private void prepareSarabarna() {
        Text text = new Text(ajagarIcon, "অ", "অজগর");
        textList.add(text);

        text = new Text(aamIcon, "আ", "আম");
        textList.add(text);

        text = new Text(ratIcon, "ই", "ইঁদুর");
        textList.add(text);

        text = new Text(egale, "ঈ", "ঈগল");
        textList.add(text);

        text = new Text(camelIcon, "উ", "উট");
        textList.add(text);

        text = new Text(usha, "ঊ", "ঊষা");
        textList.add(text);

        text = new Text(rishi, "ঋ", "ঋষি");
        textList.add(text);

        text = new Text(ekka, "এ", "এক্কা গা\u09dcি");
        textList.add(text);

        text = new Text(oidakh, "ঐ", "ঐ দেখ");
        textList.add(text);

        text = new Text(ollIcon, "ও", "ওল");
        textList.add(text);

        text = new Text(medecineIcon, "ঔ", "ঔষধ");
        textList.add(text);
    }

    @Override
    public void onBackPressed() {
        // A new ad is requested in both branches. finish runs after the if/else, so Back always
        // leaves this screen.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        finish();
    }
}
