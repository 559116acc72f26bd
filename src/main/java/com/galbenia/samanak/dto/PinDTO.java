/*
 * Record stored by ORMLite in pin_request with a generated integer mid plus picture, type, title,
 * pin, services and a millisecond value. Because it extends RequestDTO it also carries the
 * command, user and account columns. It defines no toString, so the one from Object applies.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "pin_request")
public class PinDTO extends RequestDTO {

	private static final long serialVersionUID = 4918840549715640323L;
	
	/**
	 * The database assigns this on insert; it is an int, unlike the String mid keys of the request
	 * tables.
	 */
	@DatabaseField(generatedId = true)
	private int mid;

	@DatabaseField
	private String pic;

	@DatabaseField
	private int type;

	@DatabaseField
	private String title;

	/**
	 * Stored as a short, so it holds values from -32768 to 32767.
	 */
	@DatabaseField
	private short pin;

	@DatabaseField
	private String services;

	@DatabaseField
	private long miliSecond;

	public int getMid() {
		return mid;
	}

	public long getMiliSecond() {
		return miliSecond;
	}

	public String getPic() {
		return pic;
	}

	public short getPin() {
		return pin;
	}

	public String getServices() {
		return services;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public void setMiliSecond(long miliSecond) {
		this.miliSecond = miliSecond;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPin(short pin) {
		this.pin = pin;
	}

	public void setServices(String services) {
		this.services = services;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

}
