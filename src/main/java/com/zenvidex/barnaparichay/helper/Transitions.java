package com.zenvidex.barnaparichay.helper;

import android.app.Activity;
import android.content.Context;

//Screen-change animations, played with the framework's own animations.
public class Transitions {
	
	/**
	 * Called right after startActivity, so the new screen slides in.
	 */
	public static void startActivity(Context context) {
		((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
	
	/**
	 * Finishes the activity and fades it out.
	 */
	public static void finishActivity(Context context) {
		Activity activity = (Activity) context;
		activity.finish();
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
