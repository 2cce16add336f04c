/*
 * Initializes the Audience Network ads SDK when the app process starts, then takes a SHA digest of
 * each signing certificate of a named package, Base64-encodes it and shows it in the log and a
 * toast.
 */
package com.zenvidex.barnaparichay.helper;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.AudienceNetworkAds;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class YourApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AudienceNetworkAds.initialize(this);
		printHashKey();
	}
	
	//To generate your Hash Key
	public void printHashKey() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					"net.simplifiedcoding.androidlogin",
					PackageManager.GET_SIGNATURES);
			// Each signature gives its own hash, so a package signed with two certificates yields
			// two log lines and two toasts.
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// digest() resets the digest, so compute the hash once
				String hashKey = Base64.encodeToString(md.digest(), Base64.DEFAULT);
				Log.d("KeyHash:", hashKey);
				Toast.makeText(this, hashKey, Toast.LENGTH_SHORT).show();
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("KeyHash:", "Package not found", e);
		} catch (NoSuchAlgorithmException e) {
			Log.e("KeyHash:", "No SHA digest", e);
		}
	}
}
