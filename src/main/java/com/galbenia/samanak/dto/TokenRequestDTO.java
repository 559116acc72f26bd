/*
 * Card token request stored by ORMLite in token_request and keyed by mid. Its toString sends
 * either a short or a long form, chosen by the tokenRequestMode flag. Both forms read the card
 * number through getCardNumber, which cleans it up on every read. The mode flag is not a column,
 * so a row reloaded from the table renders the short form.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "token_request")
public class TokenRequestDTO extends GeneralDTO {

	private static final long serialVersionUID = 5942136514805259497L;
	@DatabaseField
	private String cardNumber = null;
	@DatabaseField
	private String expDate = null;
	@DatabaseField
	private String tokenId = null;
	/**
	 * Primary key, and the last field of both message forms.
	 */
	@DatabaseField(id=true)
	private String mid;
	@DatabaseField
	private String refrenceId;
	/**
	 * Starts as "0" for a new object.
	 */
	@DatabaseField
	private String response = "0";

	@DatabaseField
	private String errorMessage;

	@DatabaseField
	private String nationalCode;

	@DatabaseField
	private String mobileNumber;

	/**
	 * Not persisted, and defaults to false, which selects the short message form.
	 */
	private boolean tokenRequestMode = false;

	public String getCardNumber() {
		// Removes every hyphen and then trims, so " 1111-2222-3333-4444 " returns
		// "1111222233334444". The card number is null until set, and a null value makes this throw
		// NullPointerException.
		return cardNumber.replaceAll("-", "").trim();
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getExpDate() {
		return expDate;
	}

	/**
	 * Static accessor for the serialization id; it reads no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getMid() {
		return mid;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getNationalCode() {
		return nationalCode;
	}

	public String getRefrenceId() {
		return refrenceId;
	}

	public String getResponse() {
		return response;
	}

	public String getTokenId() {
		return tokenId;
	}


	public boolean isTokenRequestMode() {
		return tokenRequestMode;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}


	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setNationalCode(String nationalCode) {
		this.nationalCode = nationalCode;
	}

	public void setRefrenceId(String refrenceId) {
		this.refrenceId = refrenceId;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public void setTokenRequestMode(boolean tokenRequestMode) {
		this.tokenRequestMode = tokenRequestMode;
	}

	@Override
	public String toString() {

		// The short form is command;cardNumber;mid, for example "8;1111222233334444;M1". With
		// tokenRequestMode set, nationalCode and mobileNumber are inserted before mid. Neither
		// form sends expDate or tokenId.
		if(!isTokenRequestMode())
			return getCommand() + ";" + getCardNumber()+";"+getMid() ;	
		else
			return getCommand() + ";" + getCardNumber()+";"+getNationalCode()+";"+getMobileNumber()+";"+getMid() ;

	}



}
