/*
 * Home screen of the app. On creation it checks for the external-storage write permission and
 * requests it if missing, loads a banner ad, caches its views, installs the toolbar and drawer
 * toggle, and wires the drawer menu and the tile buttons. Last, it fills the drawer header from
 * the private preference file. Each tile opens another learning activity and then calls
 * Transitions.startActivity(context). The drawer menu shares the app, opens store and social
 * pages, logs out by clearing the preference file, shows an about dialog or opens the privacy
 * policy. The back button needs two presses within 2500 ms to leave.
 */
package com.zenvidex.barnaparichay.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.zenvidex.barnaparichay.R;
import com.zenvidex.barnaparichay.helper.Transitions;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the activity itself so the anonymous click listeners can pass it to
     * Transitions.startActivity after each launch.
     */
    private Context context = this;
    /**
     * Set to true by a back press and reset to false 2500 ms later by a posted runnable;
     * onBackPressed reads it to decide whether to exit.
     */
    private boolean doubleBackPres = false;

    private DrawerLayout drawer;
    private Toolbar toolbar;
    private TextView displayName, emailID;
    private ImageView displayImage;

    private ImageButton btnAlphabet, btnFruit;

    /*About dialog*/
    private AlertDialog.Builder alert;

    private NavigationView navigationView;

    /**
     * Name of the private preference file and the keys whose values fill the drawer header; logout
     * clears every key in this file, not only these three.
     */
    public static final String mypreference = "mypref";
    public static final String Name = "NameKey";
    public static final String Email = "EmailKey";
    public static final String Img_url = "Img_url";


    /*SharedPreference*/
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;

    /**
     * The eight home tiles, each bound in clickActionEvent to one target activity.
     */
    private ImageButton imgButtonSarabarna, imgButtonBanjonbarna, imgButtonABC, imgButtonNumber, imgButtonBanan, imgButtonFola, imgButtonSobdo, imgButtonChora;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // FLAG_SECURE blocks screenshots and hides this screen's content in the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The result is kept in the check field, which shareMessage overwrites later; request code
        // 1024 is also used there.
        check = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (check == PackageManager.PERMISSION_GRANTED) {
            Log.d("TAG", "Permission granted");
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1024);
        }
        // Order matters: initView must run before the methods after it, because they dereference
        // the fields it fills and would throw NullPointerException otherwise.
        gAdIntregation();
        initView();
        toolbarCoding();
        drawerLayout();
        setUpNavigationView();
        clickActionEvent();
        sharedPreferance();


    }

    /**
     * Ad size and unit id are set before loadAd, as AdView requires; the request is a default one
     * with no extra targeting.
     */
    private void gAdIntregation() {
        AdView adView = findViewById(R.id.adView_home);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Only looks up views and creates the single AlertDialog builder that the About menu item
     * reuses on every selection.
     */
    private void initView() {


        imgButtonSarabarna = findViewById(R.id.ib_sarbarna);
        imgButtonBanjonbarna = findViewById(R.id.ib_banjanbarna);
        imgButtonABC = findViewById(R.id.ib_abc);
        imgButtonNumber = findViewById(R.id.ib_number);
        imgButtonBanan = findViewById(R.id.ib_banan);
        imgButtonFola = findViewById(R.id.ib_fola);
        imgButtonSobdo = findViewById(R.id.ib_sobdo);
        imgButtonChora = findViewById(R.id.ib_chora);

        btnAlphabet = findViewById(R.id.iv_alphabet);
        btnFruit = findViewById(R.id.iv_fruit);

        toolbar = findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.nav_view);
        drawer = findViewById(R.id.drawer_layout);


        alert = new AlertDialog.Builder(this);
    }

    /**
     * Makes the toolbar the support action bar; the subtitle is set only when an action bar
     * exists, so a missing one is skipped rather than crashing.
     */
    private void toolbarCoding() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(R.string.app_name);
        }
    }

    private void drawerLayout() {
        // The toggle ties the toolbar's navigation icon to the drawer; syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(MainActivity.this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        AppBarConfiguration mAppBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_home, R.id.nav_share, R.id.nav_rate_us, R.id.nav_more_apps, R.id.nav_facebook_page, R.id.nav_logout, R.id.nav_about_us, R.id.nav_privacy_policy)
                .setDrawerLayout(drawer)
                .build();
    }

    /**
     * Every listener follows the same two steps, start the target activity and then call
     * Transitions.startActivity(context); a new tile needs its view found in initView and a
     * listener added here in the same pattern.
     */
    private void clickActionEvent() {
        imgButtonSarabarna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SarabarnaActivity.class));
                Transitions.startActivity(context);

            }
        });

        imgButtonBanjonbarna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NewBanjonActivity.class));
                Transitions.startActivity(context);
            }
        });

        imgButtonABC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, WriteActivity.class));
                Transitions.startActivity(context);
            }
        });

        imgButtonNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NumberActivity.class));
                Transitions.startActivity(context);
            }
        });

        imgButtonBanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, BananActivity.class));
                Transitions.startActivity(context);
            }
        });

        imgButtonFola.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FolaActivity.class));
                Transitions.startActivity(context);
            }
        });

        imgButtonSobdo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, StoryActivity.class));
                Transitions.startActivity(context);
            }
        });

        imgButtonChora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PoemActivity.class));
                Transitions.startActivity(context);
            }
        });

        btnAlphabet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, AlphabetActivity.class));
                Transitions.startActivity(context);
            }
        });

        btnFruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, FruitActivity.class));
                Transitions.startActivity(context);
            }
        });
    }

    /*SharedPreferance*/
    private void sharedPreferance() {
        // Header index 0 is the first header view of the navigation drawer, where the name, email
        // and image views are looked up.
        View navHeaderMain = navigationView.getHeaderView(0);
        displayName = navHeaderMain.findViewById(R.id.tv_display_name);
        emailID = navHeaderMain.findViewById(R.id.tv_display_email);
        displayImage = navHeaderMain.findViewById(R.id.iv_display_image);

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        // Each header field is written only when its key exists, so without saved data the
        // layout's default text and image remain; the null default of getString is never returned
        // because contains is checked first.
        if (sharedpreferences.contains(Name)) {
            displayName.setText(sharedpreferences.getString(Name, null));
        }

        if (sharedpreferences.contains(Email)) {
            emailID.setText(sharedpreferences.getString(Email, null));
        }

        if (sharedpreferences.contains(Img_url)) {

            // Picasso loads the saved image URL; fit() scales it to the ImageView's size and
            // delays the request until the view has been measured.
            Picasso.get().load(sharedpreferences.getString(Img_url, null)).fit().into(displayImage);

        }
    }

    /**
     * Shared by onCreate and shareMessage; each of them overwrites it with a fresh permission
     * check.
     */
    private int check;

    /**
     * Without the permission this only requests it, so the user has to pick Share again after
     * granting. With it, the logo is saved to the media store and the returned content URI is
     * attached together with the promotional text.
     */
    private void shareMessage() {
        check = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (check == PackageManager.PERMISSION_GRANTED) {

            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*text/*");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null);
            // When insertImage returns null, no stream is attached and the chooser still opens
            // with text only.
            if (path != null) {
                Uri imageUri = Uri.parse(path);
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
            }
            share.putExtra(Intent.EXTRA_TEXT, "I found Barna Parichay app for primary learn. I think you also like this. " + "Click here to install https://play.google.com/store/apps/details?id=com.zenvidex.barnaparichay");
            // createChooser shows the app picker on every share instead of reusing a default
            // target.
            startActivity(Intent.createChooser(share, "Share via"));
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1024);
        }

    }

    private void setUpNavigationView(){

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener(){

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The selected menu id decides the action; ids not listed fall through to the
                // check toggle and drawer close below.
                int inVal = item.getItemId();
                switch (inVal){
                    // Home needs no action because this activity is the home screen; the drawer
                    // still closes below.
                    case R.id.nav_home:
                        break;
                    case R.id.nav_share:
                        shareMessage();
                        break;
                    case R.id.nav_rate_us:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zenvidex.barnaparichay")));
                        break;
                    case R.id.nav_more_apps:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
                        break;
                    case R.id.nav_facebook_page:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/barnaparichay.page")));
                        break;
                    // Logout removes every saved preference, with apply writing asynchronously,
                    // then opens LogInActivity and finishes this screen so back does not return to
                    // the logged-in view.
                    case R.id.nav_logout:
                        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                        editor = sharedpreferences.edit();
                        editor.clear();
                        editor.apply();
                        startActivity(new Intent(MainActivity.this, LogInActivity.class));
                        finish();
                        break;
                    case R.id.nav_about_us:
                        // The shared builder is configured again on each selection;
                        // setCancelable(false) means only the ok button dismisses the dialog, and
                        // its empty listener relies on the dialog closing by itself after a button
                        // press.
                        alert.setCancelable(false)
                                .setTitle("About \u09ac\u09b0\u09cd\u09a3\u09aa\u09b0\u09bf\u099a\u09df")
                                .setMessage("\u09ac\u09b0\u09cd\u09a3\u09aa\u09b0\u09bf\u099a\u09df \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0985\u09a8\u09c7\u0995 \u0985\u09a8\u09c7\u0995 \u09a7\u09a8\u09cd\u09af\u09ac\u09be\u09a6\u0964 \u09ac\u09b0\u09cd\u09a3\u09aa\u09b0\u09bf\u099a\u09df \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09ac\u09be\u09a8\u09be\u09a8\u09cb \u09b9\u09df\u09c7\u099b\u09c7 \u099b\u09cb\u099f \u099b\u09cb\u099f \u09ac\u09be\u099a\u09cd\u099a\u09be\u09a6\u09c7\u09b0 \u099c\u09a8\u09cd\u09af\u0964 \u098f\u0996\u09be\u09a8 \u09a5\u09c7\u0995\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ac\u09be\u099a\u09cd\u099a\u09be \u09b8\u09c1\u09a8\u09cd\u09a6\u09b0 \u09b8\u09c1\u09a8\u09cd\u09a6\u09b0 \u099b\u09ac\u09bf\u09b0 \u09ae\u09be\u09a7\u09cd\u09af\u09ae\u09c7 \u0985\u0995\u09cd\u09b7\u09b0 \u099a\u09bf\u09a8\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7 \u0986\u09b0 \u09b2\u09bf\u0996\u09a4\u09c7 \u0993 \u09aa\u09be\u09b0\u09ac\u09c7\u0964 \n " +
                                        " \n \u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09cb\u09a8 \u09ae\u09a4\u09be\u09ae\u09a4 \u099c\u09be\u09a8\u09be\u09a8\u09cb\u09b0 \u099c\u09a8\u09cd\u09af \u0986\u09aa\u09be\u09a6\u09c7\u09b0 \u09ae\u09c7\u0987\u09b2 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8 support@mail.example \u098f\u0996\u09be\u09a8\u09c7")
                                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {}
                                });
                        alert.show();
                        break;
                    // The URL is passed to WebviewActivity under the extra key "link", and
                    // finish() removes this screen, so leaving the web page does not come back
                    // here.
                    case R.id.nav_privacy_policy:
                        startActivity(new Intent(MainActivity.this, WebviewActivity.class).putExtra("link", "http://www.policy.example/barna-parichay-privacy-policy"));
                        finish();
                        break;
                }

                // Flips the tapped item's checked state on every tap: an unchecked item becomes
                // checked, and tapping it again unchecks it.
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                drawer.closeDrawer(GravityCompat.START);
                // Returning true tells the NavigationView the selection was handled, so the item
                // is shown as selected.
                return true;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press and is only closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            // Exit happens only if the previous press was within 2500 ms. Example: a press at 0 s
            // sets the flag and a press at 1 s sees true and exits; a press at 3 s sees false,
            // because the reset ran at 2.5 s, and shows the snackbar again.
            if (doubleBackPres) {
                super.onBackPressed();
            }
            this.doubleBackPres = true;
            Snackbar snackbar = Snackbar.make(drawer, "Press again to exit", Snackbar.LENGTH_LONG);
            snackbar.show();
            // Every press that shows the snackbar posts its own reset; the no-argument Handler
            // uses the current thread's looper, here the main thread, so the flag is changed on
            // the UI thread.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackPres = false;
                }
            }, 2500);
        }
    }
}
