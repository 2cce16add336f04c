package com.zenvidex.barnaparichay.model;

//POJO model class
public class ImageModel {
	/**
	 * Holds an int, not a URL string, and has no setter, so it is fixed at construction.
	 */
	private int image_url;
	
	public ImageModel(int image_url) {
		this.image_url = image_url;
	}
	
	public int getImage_url() {
		return image_url;
	}
	
}
