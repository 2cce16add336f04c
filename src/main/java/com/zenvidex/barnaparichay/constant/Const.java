/*
 * Collects app-wide string constants: two status codes, a package name, a key name, the Retrofit
 * base URL and fixed base URLs for image and audio folders.
 */
package com.zenvidex.barnaparichay.constant;

//This contains Server Urls to get data.
public class Const {
	
	/**
	 * Codes are kept as strings, the same type as the status field in Response.
	 */
	public static final String FAILED = "0";
	
	public static final String SUCCESS = "1";
	
	public static final String PACKAGE_NAME = "com.zenvidex.hindibarnamala";
	
	public static final String BUTTON_NAME = "ButtonName";
	
	/**
	 * Retrofit requires a base URL ending in "/"; relative endpoint paths resolve beneath it.
	 * The system property "barnaparichay.base.url" points the app at another server.
	 */
	public static final String BASE_URL = System.getProperty("barnaparichay.base.url", "https://learning-app.example/api/hindi-barnamala/");
	
	/**
	 * These folder URLs are literals, so setting the barnaparichay.base.url property leaves them
	 * unchanged; each ends in a slash, so appending a file name gives a full address.
	 */
	public final static String ALPHABET_BASE_URL = "https://learning-app.example/api/hindi-barnamala/Image/alphabet/";
	
	public final static String NUMBERS_BASE_URL = "https://learning-app.example/api/hindi-barnamala/Image/numbers/";
	
	public final static String NUMBERS_AUDIO_BASE_URL = "https://learning-app.example/api/hindi-barnamala/audio/numbers/";
	
	public final static String FLOWER_BASE_URL = "https://learning-app.example/api/hindi-barnamala/Image/flower/";
	
	public final static String ANIMAL_BASE_URL = "https://learning-app.example/api/hindi-barnamala/Image/animal/";
	
	public final static String BIRD_BASE_URL = "https://learning-app.example/api/hindi-barnamala/Image/birds/";
	
	public final static String BANJONBARNA_BASE_URL = "https://learning-app.example/api/hindi-barnamala/Image/banjonbarna/";
	
	public final static String SARABARNA_BASE_URL = "https://learning-app.example/api/hindi-barnamala/Image/sarabarna/";
	
	public final static String VEGETABLE_BASE_URL = "https://learning-app.example/api/hindi-barnamala/Image/vegetable/";
}
