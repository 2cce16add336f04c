/*
 * Declares three GET endpoints, each resolved against the Retrofit base URL, with the JSON reply
 * parsed by Gson into a DataResponse.
 */
package com.zenvidex.barnaparichay.service;

import com.zenvidex.barnaparichay.response.DataResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface DataService {
	@Headers("Content-Type:application/json")
	@GET("alphabets.php")
	Call<DataResponse> getAlphabetResponse();
	
	@Headers("Content-Type:application/json")
	@GET("numbers.php")
	Call<DataResponse> getNumberResponse();
	
	@Headers("Content-Type:application/json")
	@GET("fruit.php")
	Call<DataResponse> getFruitResponse();
	
}
