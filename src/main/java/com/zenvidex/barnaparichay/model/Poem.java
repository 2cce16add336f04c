/*
 * Holds a poem's title and text in package-private mutable fields; the no-argument constructor
 * leaves both null until the setters run.
 */
package com.zenvidex.barnaparichay.model;

public class Poem {
	String poem_title;
	String poem;
	
	public Poem() {
	}
	
	public String getPoem_title() {
		return poem_title;
	}
	
	public void setPoem_title(String poem_title) {
		this.poem_title = poem_title;
	}
	
	public String getPoem() {
		return poem;
	}
	
	public void setPoem(String poem) {
		this.poem = poem;
	}
	
	public Poem(String poem_title, String poem) {
		this.poem_title = poem_title;
		this.poem = poem;
	}
	
	
}
