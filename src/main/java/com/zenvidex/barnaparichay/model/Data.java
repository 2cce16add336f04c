package com.zenvidex.barnaparichay.model;

//POJO model class for one item of DataResponse
public class Data {
	/**
	 * The image URL that the server sends under the key "image_url".
	 */
	private String image_url;
	
	public String getImage_url() {
		return image_url;
	}
	
}
