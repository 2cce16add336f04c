/*
 * Groups the banner, reward, interstitial and native ad unit IDs as string constants in a nested
 * class.
 */
package com.zenvidex.barnaparichay.constant;

//This contains AD UNIT IDs
public interface AdUnit {
	class key {
		public static final String BANNER = "YOUR_BANNER_AD_UNIT_ID";
		public static final String REWARD = "YOUR_REWARD_AD_UNIT_ID";
		public static final String INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		public static final String NATIVE = "YOUR_NATIVE_AD_UNIT_ID";
	}
}
