/*
 * Builds the Retrofit client that DataService calls go through: an OkHttp client with 120-second
 * connect, read and write timeouts, the base URL from Const and a Gson converter for JSON bodies.
 */
package com.zenvidex.barnaparichay.helper;

import com.zenvidex.barnaparichay.constant.Const;
import com.zenvidex.barnaparichay.service.DataService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//This helper class to retrieve data from server using retrofit.
public class RetrofitClient {
	private static Retrofit retrofit = null;
	
	public static Retrofit getRetrofitClientInterface(){
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(2, TimeUnit.MINUTES)
				.readTimeout(120, TimeUnit.SECONDS)
				.writeTimeout(120, TimeUnit.SECONDS)
				.build();
		// A new OkHttp client and Retrofit instance are built on every call, and the static field
		// is overwritten each time.
		retrofit = new Retrofit.Builder()
				.baseUrl(Const.BASE_URL)
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		return retrofit;
	}
	
	public static DataService getDataService() {
		return getRetrofitClientInterface().create(DataService.class);
	}
	
}
