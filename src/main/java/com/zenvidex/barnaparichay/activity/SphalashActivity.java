/*
 * Acts as the splash screen. It checks the network, compares the installed versionCode with the
 * version stored in Firebase, and then either shows a blocking update prompt or saves the ad unit
 * IDs and moves on to LogInActivity. Control passes from onCreate through isConnected to
 * autoUpdate, which does a one-time read of "AppVersion". If the app is not outdated, it does a
 * one-time read of "Adunit", plays a welcome sound and starts the login screen after a 3000 ms
 * delay. The "Banner", "Interstitial", "Native" and "Reward" keys written to "sp_ad_unit" here are
 * the ones the poem and letter screens read into their ad fields. With no connection, a dialog
 * offers the data settings and the splash finishes instead.
 */
package com.zenvidex.barnaparichay.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenvidex.barnaparichay.R;

public class SphalashActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    /**
     * This is the delay in milliseconds before leaving the splash, counted from when the welcome
     * sound starts.
     */
    private final int AUDIO_TIME_OUT = 3000;
    private String mBanner;
    private String mInterstitial;
    private String mNative;
    private String mReward;
    private String currentVersion;
    private DatabaseReference mDatabaseReference;
    /**
     * version holds the installed versionCode, and cVersion holds the version parsed from the
     * database; autoUpdate compares the two.
     */
    private int version;
    private int cVersion;
    private SharedPreferences sp = null;
    private static final String SP_FILE = "sp_ad_unit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sphalash);
        // Full screen hides the status bar while the splash is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        progressBar = findViewById(R.id.progressBar);
        sp = getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);

        // Custom Toast
        LayoutInflater inflater = getLayoutInflater();
        // The toast layout is inflated once here so that the dialog's click handler can fill it in
        // and show it later.
        View layout = inflater.inflate(R.layout.customtoast, findViewById(R.id.custom_toast_layout));

        // Without a connection autoUpdate is never called, so this launch does no version check
        // and no ad unit fetch.
        if (!isConnected()) {
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_warning_black_24dp)
                    .setTitle("No Internet Connection")
                    .setMessage("Please check your internet connection")
                    .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // This opens the data roaming settings, shows the custom toast and
                            // finishes the splash, so the user relaunches the app after turning
                            // data on.
                            startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));

                            TextView textView = layout.findViewById(R.id.tv_toast);
                            textView.setText("Please turn on your data");

                            Toast toast = new Toast(getApplicationContext());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.setView(layout);
                            toast.show();
                            finish();
                        }
                    })
                    .show();
        }else {
            autoUpdate();
        }
    }

    /**
     * Returns false both when there is no active network and when one exists but is not connected.
     */
    private boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private void autoUpdate() {
        try {
            // If the package lookup fails, version stays 0, so any positive remote version counts
            // as newer.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        mDatabaseReference = FirebaseDatabase.getInstance().getReference("AppVersion");
        mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each child overwrites currentVersion, so only the last child's "Version" counts.
                // With children holding "3" then "5", currentVersion ends as "5".
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    currentVersion = postSnapshot.child("Version").getValue(String.class);
                }

                cVersion = Integer.parseInt(currentVersion);
                // For example, an installed versionCode of 4 against a remote 5 shows the update
                // prompt, while 5 against 5, or 6 against 5, continues into the app.
                if (version < cVersion) {
                    progressBar.setVisibility(View.GONE);
                    AlertDialog alert = new AlertDialog.Builder(SphalashActivity.this)
                            .setIcon(R.drawable.logo)
                            .setTitle("Update")
                            .setMessage("Your are using old version. Please update your app")
                            .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zenvidex.barnaparichay")));
                                    finish();
                                }
                            }).show();
                    // The dialog is made non-cancelable after it is shown, so Back or an outside
                    // tap cannot dismiss it. The only way on is the Update button, which opens the
                    // store listing and finishes.
                    alert.setCancelable(false);
                } else {
                    // The same field is reused for the second one-time read, of the ad unit IDs.
                    mDatabaseReference = FirebaseDatabase.getInstance().getReference("Adunit");
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // As with the version read, the last child's values win. A child
                            // without one of the fields yields null from getValue for that key.
                            for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                                mBanner = postSnapshot.child("Banner").getValue(String.class);
                                mInterstitial = postSnapshot.child("Interstitial").getValue(String.class);
                                mNative = postSnapshot.child("Native").getValue(String.class);
                                mReward = postSnapshot.child("Reward").getValue(String.class);
                            }
                            SharedPreferences.Editor spEditor = sp.edit();
                            spEditor.putString("Banner", mBanner);
                            spEditor.putString("Interstitial", mInterstitial);
                            spEditor.putString("Native", mNative);
                            spEditor.putString("Reward", mReward);
                            // apply updates the in-memory preferences immediately and writes them
                            // to disk in the background.
                            spEditor.apply();
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            Toast.makeText(SphalashActivity.this, "Please reopen the app", Toast.LENGTH_LONG).show();
                        }
                    });

                    // The player frees itself through its completion listener once the sound ends.
                    MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.welcom);
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    mediaPlayer.start();

                    // This timer runs independently of the Adunit read above. LogInActivity opens
                    // after 3000 ms whether or not the ad unit IDs have been saved by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(SphalashActivity.this, LogInActivity.class));
                            finish();
                        }
                    }, AUDIO_TIME_OUT);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On error the splash stays on screen with its progress bar; nothing here retries
                // the read.
                Toast.makeText(SphalashActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is disabled on the splash screen
    }
}
