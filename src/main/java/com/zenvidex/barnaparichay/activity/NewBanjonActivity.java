/*
 * Builds a scrolling list of 32 Text entries, each pairing a drawable with a Bengali letter and a
 * word, and places AdMob ads around it. onCreate first reads ad unit IDs from the sp_ad_unit
 * preferences into static fields. It then starts the banner and interstitial loads, wraps the
 * TextAdapter in an AdmobNativeAdAdapter and finally fills the shared textList. The static unit
 * IDs must be read before adView and the native adapter builder use them. The interstitial is
 * reloaded after each click, app exit or close, and onBackPressed shows it if it is ready before
 * finishing the activity.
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

public class NewBanjonActivity extends AppCompatActivity {

    private final String TAG = NewBanjonActivity.class.getSimpleName();
    private SharedPreferences sharedpreferences;
    /**
     * Preference file name used by both activities in this package; its keys are the four
     * constants below.
     */
    private static final String SP_FILE = "sp_ad_unit";
    public static final String Banner = "Banner";
    public static final String Interstitial = "Interstitial";
    public static final String Native = "Native";
    public static final String Reward = "Reward";
    /**
     * These are static, so a value read by one instance stays for later ones; if a key is absent
     * from the preferences, the field keeps whatever it held before, which is null on first use.
     */
    private static String BANNER_AD_UNIT ;
    private static String INTERSTITIAL_AD_UNIT ;
    private static String NATIVE_AD_UNIT;
    private static String REWARD_AD_UNIT ;
    /**
     * Created in adView and reloaded from listener callbacks and onBackPressed; onBackPressed
     * relies on adView having run in onCreate.
     */
    private  InterstitialAd mInterstitialAd;
    private RecyclerView recyclerView;
    private TextAdapter textAdapter;
    /**
     * Backing list handed to TextAdapter; prepareBanjon fills it and its index order is the
     * insertion order, from index 0 to 31.
     */
    private List<Text> textList;

    //image list
    private final int kakatuaDrawable = R.drawable.kakatua;
    private final int khaksiyalDrawable = R.drawable.khaksiyal;
    private final int goruDrawable = R.drawable.goru;
    private final int ghughuDrawable = R.drawable.ghughu;
    private final int bangDrawable = R.drawable.bang;
    private final int chitaDrawable = R.drawable.chita;
    private final int chagolDrawable = R.drawable.chagol;
    private final int jahajDrawable = R.drawable.jahaj;
    private final int jharuDrawable = R.drawable.jharu;
    private final int miyaDrawable = R.drawable.miya;
    private final int tiyaDrawable = R.drawable.tiya;
    private final int thakurDadaDrawable = R.drawable.thakur_dada;
    private final int duliDrawable = R.drawable.duli;
    private final int dhuliDrawable = R.drawable.dhuli;
    private final int murdhanoDrawable = R.drawable.murdhano;
    private final int timiDrawable = R.drawable.timi;
    private final int thalaDrawable = R.drawable.thala;
    private final int doyatDrawable = R.drawable.doyat;
    private final int dhopaDrawable = R.drawable.dhopa;
    private final int napitDrawable = R.drawable.napit;
    private final int pakirBasaDrawable = R.drawable.pakir_basa;
    private final int foyaraDrawable = R.drawable.foyara;
    private final int bulbuliDrawable = R.drawable.bulbuli;
    private final int vallukDrawable = R.drawable.valluk;
    private final int mayurDrawable = R.drawable.mayur;
    private final int jataDrawable = R.drawable.jata;
    private final int rajhansDrawable = R.drawable.rajhans;
    private final int lafiyeDrawable = R.drawable.lafiye;
    private final int sokunDrawable = R.drawable.sokun;
    private final int sarDrawable = R.drawable.sar;
    private final int singhoDrawable = R.drawable.singho;
    private final int horinchanaDrawable = R.drawable.horinchana;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_banjon);
        // FLAG_SECURE blocks screenshots and keeps the window content out of screen recordings and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Must run before adView and the native adapter builder, because both read the static ad
        // unit IDs that it sets.
        sPreference();
        adView();

        textList = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView_new);

        // TextAdapter receives textList, which is still empty here and is filled by prepareBanjon
        // at the end of onCreate.
        textAdapter = new TextAdapter(textList,getApplicationContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // The RecyclerView gets this wrapper instead of textAdapter; it is built from
        // NATIVE_AD_UNIT with the "medium" option and an item interval of 3, and it supplies the
        // rows shown.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(NATIVE_AD_UNIT,
                textAdapter,
                "medium")
                .adItemIterval(3).build();
        recyclerView.setAdapter(admobNativeAdAdapter);

        // Runs after the adapter is attached, but the list is complete before onCreate returns and
        // so before the first layout pass.
        prepareBanjon();
    }

    /**
     * Copies each stored ad unit ID into its static field; when a key is missing the field is left
     * as it was, so this path never returns the getString defaults.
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
     * Reads BANNER_AD_UNIT and INTERSTITIAL_AD_UNIT, so sPreference must have run first.
     */
    private void adView(){
        AdView mAdView = findViewById(R.id.adView_banjon);
        // SMART_BANNER spans the full screen width and lets the SDK choose a height suited to the
        // screen.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BANNER_AD_UNIT);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Only click, leaving the app and close start a new request; loaded, failed and opened do
        // nothing, so a failed load is not retried until one of those events or a back press
        // happens.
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

            @Override
            public void onAdClicked() {
                // Requesting a fresh ad here means the next one is being prepared while the user
                // is away from the current one.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {
                // Same reload as on click, for the case where the ad sends the user to another
                // app.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClosed() {
                // Load the next interstitial once this one is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }
    /**
     * Adds 32 entries in fixed order, each Text holding a drawable, a letter and a word; the first
     * call puts kakatuaDrawable at index 0 and the last puts horinchanaDrawable at index 31.
     */
    private void prepareBanjon() {
        // kakatua < bornoporichoy
        Text text = new Text(kakatuaDrawable, "ক", "কাকাতুয়া");
        textList.add(text);

        // khaksiyal < bornoporichoy
        Text text2 = new Text(khaksiyalDrawable, "খ", "খেঁকশিয়াল");
        textList.add(text2);

        // goru < bornoporichoy
        Text text3 = new Text(goruDrawable, "গ", "গরু");
        textList.add(text3);

        // ghughu pakhi < bornoporichoy
        Text text4 = new Text(ghughuDrawable, "ঘ", "ঘুঘু পাখি");
        textList.add(text4);

        // byang < bornoporichoy
        Text text5 = new Text(bangDrawable, "ঙ", "ব্যাঙ");
        textList.add(text5);

        // chita < bornoporichoy
        Text text6 = new Text(chitaDrawable, "চ", "চিতা বাঘ");
        textList.add(text6);

        // chagol < bornoporichoy
        Text text7 = new Text(chagolDrawable, "ছ", "ছাগল");
        textList.add(text7);

        // jahaj < bornoporichoy
        Text text8 = new Text(jahajDrawable, "জ", "জাহাজ");
        textList.add(text8);

        // jharu < bornoporichoy
        Text text9 = new Text(jharuDrawable, "ঝ", "ঝাড়ুদার");
        textList.add(text9);

        // miya < bornoporichoy
        Text text10 = new Text(miyaDrawable, "ঞ", "মিঞা");
        textList.add(text10);

        // tiya pakhi < bornoporichoy
        Text text11 = new Text(tiyaDrawable, "ট", "টিয়া পাখি");
        textList.add(text11);

        // thakur dada < bornoporichoy
        Text text12 = new Text(thakurDadaDrawable, "ঠ", "ঠাকুর দাদা");
        textList.add(text12);

        // duli < bornoporichoy
        Text text13 = new Text(duliDrawable, "ড", "ডুলি");
        textList.add(text13);

        // dhuli < bornoporichoy
        Text text14 = new Text(dhuliDrawable, "ঢ", "ঢাকি");
        textList.add(text14);

        // murdhano  < bornoporichoy
        Text text15 = new Text(murdhanoDrawable, "ণ", "মূর্ধা ণ");
        textList.add(text15);

        // timi  < bornoporichoy
        Text text16 = new Text(timiDrawable, "ত", "তিমি");
        textList.add(text16);

        // thala  < bornoporichoy
        Text text17 = new Text(thalaDrawable, "থ", "থালা");
        textList.add(text17);

        // doyat   < bornoporichoy
        Text text18 = new Text(doyatDrawable, "দ", "দোয়াত কলম");
        textList.add(text18);

        // dhopa   < bornoporichoy
        Text text19 = new Text(dhopaDrawable, "ধ", "ধোপা");
        textList.add(text19);

        // napit   < bornoporichoy
        Text text20 = new Text(napitDrawable, "ন", "নাপিত");
        textList.add(text20);

        // pakhi   < bornoporichoy
        Text text21 = new Text(pakirBasaDrawable, "প", "পাখি");
        textList.add(text21);

        // foyara   < bornoporichoy
        Text text22 = new Text(foyaraDrawable, "ফ", "ফোয়ারা");
        textList.add(text22);

        // bulbuli pakhi   < bornoporichoy
        Text text23 = new Text(bulbuliDrawable, "ব", "বুলবুলি পাখি");
        textList.add(text23);

        // valluk   < bornoporichoy
        Text text24 = new Text(vallukDrawable, "ভ", "ভালুক");
        textList.add(text24);

        // mayur < bornoporichoy
        Text text25 = new Text(mayurDrawable, "ম", "ময়ূর");
        textList.add(text25);

        // jata   < bornoporichoy
        Text text26 = new Text(jataDrawable, "য", "যাঁতা");
        textList.add(text26);

        // rajhans   < bornoporichoy
        Text text27 = new Text(rajhansDrawable, "র", "রাজহাঁস");
        textList.add(text27);

        // lafiye   < bornoporichoy
        Text text28 = new Text(lafiyeDrawable, "ল", "লাফানো");
        textList.add(text28);

        // sokun   < bornoporichoy
        Text text29 = new Text(sokunDrawable, "শ", "শকুন");
        textList.add(text29);

        // sar   < bornoporichoy
        Text text30 = new Text(sarDrawable, "ষ", "ষাঁড়");
        textList.add(text30);

        // singho   < bornoporichoy
        Text text31 = new Text(singhoDrawable, "স", "সিংহ");
        textList.add(text31);

        // horinchana   < bornoporichoy
        Text text32 = new Text(horinchanaDrawable, "হ", "হরিণ");
        // Last entry; the adapter is never notified, so these additions depend on finishing before
        // the list is first laid out.
        textList.add(text32);
    }

    @Override
    public void onBackPressed() {

        // isLoaded is false while a request is still pending or after a failed load; either way a
        // new request is issued below.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // Reloading right after show starts the next request while this ad is on screen;
            // closing it will request once more through the listener.
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        // finish runs whether or not the ad was shown, so the activity closes behind a displayed
        // interstitial.
        finish();
    }
}
