package com.zenvidex.barnaparichay.response;

import com.google.gson.annotations.SerializedName;

//This helper class to parse response from server using Retrofit.
public class CommonResponse {
	/**
	 * Maps the JSON key "response"; stays null if the server omits it.
	 */
	@SerializedName("response")
	private com.zenvidex.barnaparichay.model.Response response;
	
	public com.zenvidex.barnaparichay.model.Response getResponse() {
		return response;
	}
}
