/*
 * Shows a list of poems read from the Firebase "Poem" node, with AdMob native ads mixed into the
 * list, an AdMob banner and a Facebook Audience Network interstitial that is offered when the user
 * leaves. onCreate fixes the order of steps. Ad unit IDs are read from the preferences file first,
 * because the banner and the native-ad adapter use them. View setup creates the progress dialog
 * that the loading step shows. The database listener, which dismisses that dialog, is attached
 * last. The listener and the interstitial are released in onDestroy, and Back shows the
 * interstitial only if it has finished loading.
 */
package com.zenvidex.barnaparichay.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenvidex.barnaparichay.R;
import com.zenvidex.barnaparichay.adapter.PoemAdapter;
import com.zenvidex.barnaparichay.model.Poem;

import java.util.ArrayList;
import java.util.List;

public class PoemActivity extends AppCompatActivity {

    private final String TAG = PoemActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private List<Poem> mPoem;
    private PoemAdapter poemAdapter;
    private DatabaseReference mDatabaseReference;
    private ValueEventListener poemListener;
    private InterstitialAd interstitialAd;
    /**
     * These are static, so every instance of this activity shares them, and each keeps the last
     * value read for the life of the process, even if a later read finds its key missing.
     */
    private static String BANNER_AD_UNIT;
    private static String NATIVE_AD_UNIT;
    private static String INTERSTITIAL_AD_UNIT;
    private static String REWARD_AD_UNIT;
    /**
     * These are keys of the "sp_ad_unit" preferences file, the same keys the splash screen writes
     * after reading the "Adunit" node.
     */
    public static final String Banner = "Banner";
    public static final String Interstitial = "Interstitial";
    public static final String Native = "Native";
    public static final String Reward = "Reward";
    private static final String SP_FILE = "sp_ad_unit";
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poem);
        // FLAG_SECURE keeps this window out of screenshots, screen recordings and non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        sPreference();
        initView();
        progressDialogs();
        facebookAdView();
        gAdImplementation();
        getData();
    }

    /**
     * Each stored ad unit ID is copied into its static field only when the key exists, so a
     * missing key leaves the field as it was (null if nothing has ever been saved). The getString
     * fallback is not reached, because contains has already confirmed the key.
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

    /**
     * This uses BANNER_AD_UNIT, so it must run after sPreference. The size and unit ID are set
     * before loadAd is called.
     */
    private void gAdImplementation() {
        AdView adView_poem = findViewById(R.id.adView_poem);
        adView_poem.setAdSize(AdSize.SMART_BANNER);
        adView_poem.setAdUnitId(BANNER_AD_UNIT);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView_poem.loadAd(adRequest);
    }

    private void initView() {
        recyclerView = findViewById(R.id.poem_recyclerview);
        // The dialog is created here but shown by progressDialogs, so initView has to run first.
        progressDialog = new ProgressDialog(this);

        mPoem = new ArrayList<>();
        // A fixed size tells RecyclerView that adapter changes never alter its own bounds, so it
        // can skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void progressDialogs() {
        progressDialog.setMessage("Please wait a moment");
        // The dialog is not cancelable, so it stays up until a database callback dismisses it, on
        // data or on error.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The interstitial starts loading as soon as the screen opens, so it may be ready by the time
     * Back is pressed. The listener only logs each ad event.
     */
    private void facebookAdView() {
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        // loadAd is asynchronous. isAdLoaded in onBackPressed reports whether it has finished.
        interstitialAd.loadAd();
    }

    private void getData() {
        mDatabaseReference = FirebaseDatabase.getInstance().getReference("Poem");
        // The listener stays attached until onDestroy. This body runs on the first load and again
        // on every later change under "Poem". Each run refills mPoem and builds a new adapter.
        poemListener = mDatabaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Clearing first stops a re-delivered snapshot from appending duplicates. After a
                // change that leaves 5 children under "Poem", the list holds exactly those 5, in
                // snapshot order.
                mPoem.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Poem poem = postSnapshot.getValue(Poem.class);
                    mPoem.add(poem);
                }
                // On later updates the dialog is already hidden, and dismissing it again has no
                // effect.
                progressDialog.dismiss();
                // The poem adapter wraps the refilled mPoem. The native-ad adapter built from it
                // wraps it again, so the RecyclerView shows native ads between poems at the
                // interval given to adItemIterval.
                poemAdapter = new PoemAdapter(mPoem, PoemActivity.this);

                // Implementing admob adapter
                AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                        .with(NATIVE_AD_UNIT, poemAdapter, "medium")
                        .adItemIterval(3)
                        .build();
                // Swapping in the new adapter on every update redraws the list from the latest
                // data.
                recyclerView.setAdapter(admobNativeAdAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // The non-cancelable dialog must also be dismissed on a read error, or it would
                // stay over the screen. The error text is then shown as a short toast.
                progressDialog.dismiss();
                Toast.makeText(PoemActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching the listener stops later database changes from rebuilding the adapter of a
        // destroyed activity. getData always runs in onCreate, so the reference and the listener
        // are set by this point.
        mDatabaseReference.removeEventListener(poemListener);
        if (interstitialAd != null) {
            // This releases the interstitial's resources once the screen is gone.
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the ad has not loaded yet, the user simply leaves. In both cases finish closes the
        // activity right away.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        finish();
    }
}
