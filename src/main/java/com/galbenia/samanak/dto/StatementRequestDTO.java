/*
 * Statement request whose toString picks one of four message shapes. The choice depends on the
 * isCard flag, whether a pin is present, and the notifications setting read from
 * SamanakApplication on every call.
 */
package com.galbenia.samanak.dto;

import com.galbenia.samanak.activities.SamanakApplication;

public class StatementRequestDTO extends RequestDTO {
	
	
	private static final long serialVersionUID = -6899878421971168021L;
	private String fromDate;
	private String pin;
	private String cvv2;
	private String toDate;
	/**
	 * Starts as an empty string, so a card message that has a pin but no expiry date ends in ";"
	 * rather than "null".
	 */
	private String expDate="";
	private short isOrder;
	private int lenght;
	private int offset;
	private boolean isCard=false;
	
	
	
	public String getCvv2() {
		return cvv2;
	}

	public String getExpDate() {
		return expDate;
	}

	public String getFromDate() {
		return fromDate;
	}

	public short getIsOrder() {
		return isOrder;
	}

	public int getLenght() {
		return lenght;
	}

	public int getOffset() {
		return offset;
	}

	public String getPin() {
		return pin;
	}

	public String getToDate() {
		return toDate;
	}
	
	public boolean isCard() {
		return isCard;
	}

	public void setCard(boolean isCard) {
		this.isCard = isCard;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public void setIsOrder(short isOrder) {
		this.isOrder = isOrder;
	}

	public void setLenght(int lenght) {
		this.lenght = lenght;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	@Override
	public String toString() {
		
		// Read on every call, so the same object can render differently if the setting changes
		// between calls.
		boolean notificationsEnabled =SamanakApplication.isNotificationsEnabled();
		// For an account, the date range and paging values are sent only when notifications are
		// enabled, for example "6;A;F;T;1;20;40". Otherwise the message is just command;account.
		if(isCard)
		{
			// A card with a non-empty pin sends command;account;pin;cvv2;expDate, while a null or
			// empty pin falls back to command;account.
			if(pin!=null && !pin.equals(""))
			return getCommand()+";"+getAccount()+";"+getPin()+";"+getCvv2()+";"+getExpDate();
			else
			return getCommand()+";"+getAccount();
		}
		else
			if(notificationsEnabled)
				return getCommand()+";"+getAccount()+";"+getFromDate()+";"+getToDate()+";"+getIsOrder()+";"+getLenght()+";"+getOffset();
		else
			return getCommand()+";"+getAccount();
	}


	

	
	

}
