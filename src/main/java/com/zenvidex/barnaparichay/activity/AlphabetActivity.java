/*
 * Shows an alphabet grid loaded from a Retrofit service, with native ads placed among the items, a
 * banner ad at the bottom and the window marked secure. onCreate reads the ad unit ids from shared
 * preferences into static fields first, because both the banner setup and the asynchronous data
 * callback read them. The callback builds the item adapter only after a successful response, wraps
 * it in the native-ad adapter and attaches it to the RecyclerView found in onCreate.
 */
package com.zenvidex.barnaparichay.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenvidex.barnaparichay.R;
import com.zenvidex.barnaparichay.adapter.AdapterClass;
import com.zenvidex.barnaparichay.adapter.DataAdapter;
import com.zenvidex.barnaparichay.helper.RetrofitClient;
import com.zenvidex.barnaparichay.helper.Transitions;
import com.zenvidex.barnaparichay.model.Data;
import com.zenvidex.barnaparichay.model.ImageModel;
import com.zenvidex.barnaparichay.response.DataResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlphabetActivity extends AppCompatActivity {

    public static final String Banner = "Banner";
    public static final String Interstitial = "Interstitial";
    public static final String Native = "Native";
    public static final String Reward = "Reward";
    private static final String SP_FILE = "sp_ad_unit";

    /**
     * Static, so a value read by one instance stays for later instances of this class. A key
     * missing from preferences leaves the field at its previous value, which is null if it was
     * never set.
     */
    private static String BANNER_AD_UNIT;
    private static String INTERSTITIAL_AD_UNIT;
    private static String NATIVE_AD_UNIT;
    private static String REWARD_AD_UNIT;

    private List<ImageModel> textList;
    private RecyclerView recyclerView;
    private AdapterClass adapterClass;
    private Context context = AlphabetActivity.this;
    private InterstitialAd interstitialAd;
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet);
        // FLAG_SECURE stops screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Has to run before gAdImplimentation and getData, since both use the ad unit ids that
        // sPreference loads.
        sPreference();
        gAdImplimentation();

        getData();

        // onResponse sets the adapter on this field, so the lookup must have happened before a
        // response is delivered.
        recyclerView = findViewById(R.id.recyclerView_alphabet);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

    }

    /**
     * The request is queued, not run inline. The grid stays without an adapter until a successful
     * response with at least one item arrives.
     */
    private void getData() {
        RetrofitClient.getDataService().getAlphabetResponse().enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // response.body() is null for a non-success HTTP reply, so a null dataResponse
                // skips both branches and shows nothing.
                if (response != null) {
                    DataResponse dataResponse = response.body();
                    // A status of "1" means success. Any other status shows the server's message
                    // in a toast instead.
                    if (dataResponse != null && dataResponse.getResponse().getStatus().equals("1")) {
                        List<Data> dataList = dataResponse.getDataList();
                        // An empty or null list leaves the grid empty with no message.
                        if (dataList != null && dataList.size() > 0) {
                            DataAdapter adapter = new DataAdapter(context, dataList);
                            // Wraps the data adapter so that a "medium" native ad is placed
                            // between items at an interval of 5, using the native ad unit id
                            // loaded from preferences.
                            AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(NATIVE_AD_UNIT,
                                    adapter, "medium")
                                    .adItemIterval(5)
                                    .build();

                            recyclerView.setAdapter(admobNativeAdAdapter);
                        }
                    } else if (dataResponse != null) {
                        Toast.makeText(context, dataResponse.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Every transport failure, whatever its cause, is reported to the user as no
                // connection.
                Toast.makeText(AlphabetActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sPreference() {
        // Adding banner ad unit id from shared preference..
        sharedpreferences = getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
        // The value is read only when the key exists, so an absent key never overwrites an id
        // loaded earlier.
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

    private void gAdImplimentation() {
        // For Banner
        AdView mAdView = findViewById(R.id.adView_alphabet);
        // SMART_BANNER sizes the banner to the screen width. The ad unit id must be set before
        // loadAd.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BANNER_AD_UNIT);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void onBackPressed() {
        super.onBackPressed();
        Transitions.finishActivity(context);
    }
}
