/*
 * Fetches a list of number entries from a remote service and shows them as a two-column grid, with
 * AdMob banner and native ads plus an Audience Network interstitial. onCreate binds the views,
 * reads ad unit IDs from the sp_ad_unit preferences into static fields, starts both ad loads and
 * then enqueues the request. The grid and its native-ad wrapper are built only inside the response
 * callback. The interstitial is loaded once and shown on back press if it is ready.
 */
package com.zenvidex.barnaparichay.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.zenvidex.barnaparichay.adapter.DataAdapter;
import com.zenvidex.barnaparichay.helper.RetrofitClient;
import com.zenvidex.barnaparichay.model.Data;
import com.zenvidex.barnaparichay.response.DataResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NumberActivity extends AppCompatActivity {
    private final String TAG = NumberActivity.class.getSimpleName();
    private SharedPreferences sharedpreferences;
    private static final String SP_FILE = "sp_ad_unit";
    public static final String Banner = "Banner";
    public static final String Interstitial = "Interstitial";
    public static final String Native = "Native";
    public static final String Reward = "Reward";
    private static String BANNER_AD_UNIT ;
    private static String INTERSTITIAL_AD_UNIT ;
    private static String NATIVE_AD_UNIT;
    private static String REWARD_AD_UNIT ;
    private RecyclerView recyclerView;
    private DataAdapter dataAdapter;
    private List<Data> dataList;
    private InterstitialAd interstitialAd;
    private LinearLayout progressBar;
    /**
     * This field initializer runs during construction, so it holds the activity instance later
     * used for the adapter, the layout manager and the toasts.
     */
    private Context context = NumberActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Must precede getData, whose callbacks touch progressBar and recyclerView.
        initView();
        // Must precede gAdImplimentation, which reads BANNER_AD_UNIT, and the response callback,
        // which reads NATIVE_AD_UNIT.
        sPreference();
        facebookAd();
        gAdImplimentation();
        getData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView_number);
        progressBar = findViewById(R.id.progressBar);
    }

    private void getData() {
        // enqueue runs the call off the main thread, and on Android Retrofit delivers callbacks on
        // the main thread, so the views can be changed directly here.
        RetrofitClient.getDataService().getNumberResponse().enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response != null) {
                    progressBar.setVisibility(View.GONE);
                    DataResponse dataResponse = response.body();
                    // Success needs a body and a status of "1"; a null body or any other status
                    // shows the toast, while status "1" with a null or empty list shows neither a
                    // grid nor a toast.
                    if (dataResponse != null &&  dataResponse.getResponse().getStatus().equals("1")){
                        List<Data> tdata = dataResponse.getDataList();
                        if (tdata != null && tdata.size() > 0) {
                            dataAdapter = new DataAdapter(context, tdata);

                            // Two columns; the layout manager and adapter are set only once data
                            // arrives, so the list stays empty until then.
                            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 2);
                            recyclerView.setLayoutManager(mLayoutManager);

                            // Same wrapper as in the letter list: built from NATIVE_AD_UNIT with
                            // "medium" and an item interval of 3, and attached in place of
                            // dataAdapter.
                            AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(NATIVE_AD_UNIT,
                                    dataAdapter,
                                    "medium")
                                    .adItemIterval(3).build();

                            recyclerView.setAdapter(admobNativeAdAdapter);
                        }
                    } else {
                        Toast.makeText(NumberActivity.this, "No data available", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Any transport failure, not only a missing connection, ends here and shows the
                // same message.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(NumberActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Same rule as the other activity: a missing key leaves its static field as it was, so the
     * getString defaults are not returned here.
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

    private void gAdImplimentation() {
        AdView mAdView = findViewById(R.id.adView_number);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BANNER_AD_UNIT);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Creates the interstitial, attaches a listener that only logs, and starts one load; nothing
     * here or in onBackPressed ever requests another ad.
     */
    private void facebookAd() {
        // Create an ad.
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");

        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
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
        };
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The ad is shown only if its single load has finished; finish runs either way, so the
     * activity closes behind it.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }
        finish();
    }
}
