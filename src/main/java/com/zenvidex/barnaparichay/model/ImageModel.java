package com.zenvidex.barnaparichay.model;

//POJO model class
public class ImageModel {
	/**
	 * The picture's drawable resource id. It has no setter, so it is fixed at construction.
	 */
	private int image;
	
	public ImageModel(int image) {
		this.image = image;
	}
	
	public int getImage() {
		return image;
	}
	
}
