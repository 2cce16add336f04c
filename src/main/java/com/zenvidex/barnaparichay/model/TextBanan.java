package com.zenvidex.barnaparichay.model;

//POJO model class for a sign row: picture and label
public class TextBanan {
	private int image;
	private String name;
	
	public TextBanan(int image, String name) {
		this.image = image;
		this.name = name;
	}
	
	public int getImage() {
		return image;
	}
	
	public String getName() {
		return name;
	}
	
}
