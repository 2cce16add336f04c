package com.zenvidex.barnaparichay.response;

import com.google.gson.annotations.SerializedName;
import com.zenvidex.barnaparichay.model.Data;

import java.util.List;

//This helper class to parse response from server using Retrofit.
public class DataResponse extends CommonResponse {
	/**
	 * Maps the JSON key "data"; null rather than an empty list if the key is missing.
	 */
	@SerializedName("data")
	private List<Data> dataList;
	
	public List<Data> getDataList() {
		return dataList;
	}
}
