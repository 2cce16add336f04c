package com.zenvidex.barnaparichay.model;

//POJO model class for a letter row: picture, letter and example word
public class Text {
	private int image;
	private String letter;
	private String word;
	
	public Text(int image, String letter, String word) {
		this.image = image;
		this.letter = letter;
		this.word = word;
	}
	
	public int getImage() {
		return image;
	}
	
	public String getLetter() {
		return letter;
	}
	
	public String getWord() {
		return word;
	}
	
}
