package com.zenvidex.barnaparichay.model;

//This is to get status & message of response.
public class Response {
	private String message ;
	private String status;
	
	public String getMessage() {
		return message;
	}
	
	public String getStatus() {
		return status;
	}
}
