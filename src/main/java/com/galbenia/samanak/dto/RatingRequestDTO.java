/*
 * Rating request carrying device info, a rate and a description, none of them database columns,
 * which toString sends as one message.
 */
package com.galbenia.samanak.dto;

public class RatingRequestDTO extends RequestDTO {
	
	private String deviceInfo;
	private String rate;
	private String description;
	
	
	public String getDescription() {
		return description;
	}


	public String getDeviceInfo() {
		return deviceInfo;
	}


	public String getRate() {
		return rate;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}


	public void setRate(String rate) {
		this.rate = rate;
	}


	@Override
	public String toString() {
		// Builds command;deviceInfo;rate;description without the account, for example
		// "3;phone;5;good"; a semicolon inside the description would read as an extra field.
		return getCommand()+";"+getDeviceInfo()+";"+getRate()+";"+getDescription();
	}

}
