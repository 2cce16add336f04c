/*
 * Shows twelve fruit images in a two-column grid, with AdMob native ads mixed into the grid, an
 * AdMob banner from the layout and an AdMob interstitial offered on back press. onCreate first
 * copies the ad unit ids from the shared preferences file into static fields, then sets up both
 * ads, then builds the list. The interstitial is requested once at setup and again after each
 * click, leave-application or close, so a later back press can find a fresh ad.
 */
package com.zenvidex.barnaparichay.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.zenvidex.barnaparichay.R;
import com.zenvidex.barnaparichay.adapter.AdapterClass;
import com.zenvidex.barnaparichay.helper.Transitions;
import com.zenvidex.barnaparichay.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public class FruitActivity extends AppCompatActivity {
    private final String TAG = FruitActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private AdapterClass adapterClass;
    private List<ImageModel> textList;
    /**
     * Holds this activity as a Context, for the grid layout manager and the finishing transition.
     */
    private Context context = this;
    private SharedPreferences sharedpreferences;

    /**
     * The unit ids are static, so they persist across instances of this activity. A key absent
     * from the file leaves its field at its earlier value, null on the first read.
     */
    private static String BANNER_AD_UNIT;
    private static String INTERSTITIAL_AD_UNIT;
    private static String NATIVE_AD_UNIT;
    private static String REWARD_AD_UNIT;
    private static final String SP_FILE = "sp_ad_unit";
    public static final String Banner = "Banner";
    public static final String Interstitial = "Interstitial";
    public static final String Native = "Native";
    public static final String Reward = "Reward";

    private InterstitialAd mInterstitialAd;

    /**
     * Drawable ids for the twelve grid cells; prepareFruit adds them in order, one to twelve.
     */
    private final int one = R.drawable.fruit1;
    private final int two = R.drawable.fruit2;
    private final int three = R.drawable.fruit3;
    private final int four = R.drawable.fruit4;
    private final int five = R.drawable.fruit5;
    private final int six = R.drawable.fruit6;
    private final int seven = R.drawable.fruit7;
    private final int eight = R.drawable.fruit8;
    private final int nine = R.drawable.fruit9;
    private final int ten = R.drawable.fruit10;
    private final int eleven = R.drawable.fruit11;
    private final int twelve = R.drawable.fruit12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruit);
        // FLAG_SECURE blocks screenshots and screen recording of this window and keeps it off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Must run before gAdImplimentation and the native adapter builder, because both read the
        // static unit ids it fills.
        sPreference();
        gAdImplimentation();

        textList = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView_fruit);
        // Tells RecyclerView that adapter changes won't alter its own size, so it can skip a full
        // relayout.
        recyclerView.setHasFixedSize(true);
        adapterClass = new AdapterClass(textList, FruitActivity.this);

        // Two columns, so the twelve images fill six rows, not counting any native ad rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Wraps adapterClass so the grid also shows native ads from NATIVE_AD_UNIT in the
        // library's "medium" layout, with an ad interval of 3.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(NATIVE_AD_UNIT, adapterClass, "medium")
                .adItemIterval(3)
                .build();
        recyclerView.setAdapter(admobNativeAdAdapter);
        prepareFruit();

    }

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
     * Loads the banner, then creates the interstitial with the stored unit id and starts its first
     * load. The listener attached afterwards requests a new ad each time the current one has been
     * used.
     */
    private void gAdImplimentation() {
        AdView adView_fruit = findViewById(R.id.adView_fruit);
        adView_fruit.setAdSize(AdSize.SMART_BANNER);
        adView_fruit.setAdUnitId(BANNER_AD_UNIT);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView_fruit.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdOpened() {
            }

            // A click, a leave-application or a close each means the shown ad is spent, so each of
            // these starts a new request.
            @Override
            public void onAdClicked() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Builds the twelve image-only entries; list order is grid order.
     */
    private void prepareFruit() {
        ImageModel fruit = new ImageModel(one);
        textList.add(fruit);

        fruit = new ImageModel(two);
        textList.add(fruit);

        fruit = new ImageModel(three);
        textList.add(fruit);

        fruit = new ImageModel(four);
        textList.add(fruit);

        fruit = new ImageModel(five);
        textList.add(fruit);

        fruit = new ImageModel(six);
        textList.add(fruit);

        fruit = new ImageModel(seven);
        textList.add(fruit);

        fruit = new ImageModel(eight);
        textList.add(fruit);

        fruit = new ImageModel(nine);
        textList.add(fruit);

        fruit = new ImageModel(ten);
        textList.add(fruit);

        fruit = new ImageModel(eleven);
        textList.add(fruit);

        fruit = new ImageModel(twelve);
        textList.add(fruit);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial only if it has loaded; Transitions.finishActivity runs in either
        // case.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        Transitions.finishActivity(context);
    }
}
