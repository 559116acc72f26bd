/*
 * Gift card request stored by ORMLite in gift_request and keyed by mid, with a type value choosing
 * what toString sends. Only type 0 builds a message, and every other type yields an empty string.
 * The otp, pin and type fields are not database columns, so they live only in memory and are not
 * restored when a row is reloaded.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "gift_request")
public class GiftCardRequestDTO extends RequestDTO {

	private static final long serialVersionUID = 4918840549715640323L;

	@DatabaseField
	private String amount;
	
	@DatabaseField
	private String commissionFee;
	
	@DatabaseField
	private String datetime;
	
	@DatabaseField
	private String errorMessage;
	
	@DatabaseField
	private String giftCard;
	
	/**
	 * Primary key, and also the final field of the type 0 message.
	 */
	@DatabaseField(id = true)
	private String mid;
	
	@DatabaseField
	private String mobile;
	@DatabaseField
	private String nationalCode;

	@DatabaseField
	private String refrenceNo;
	
	/**
	 * Starts as "0" for a new object.
	 */
	@DatabaseField
	private String response="0";

	/**
	 * Neither otp nor pin is annotated; pin appears in the type 0 message, while otp is only
	 * reached through its getter.
	 */
	private String otp;
	private String pin;
	
	/**
	 * Defaults to 0, so a request whose type is never set, or one reloaded from the table, renders
	 * the full message.
	 */
	private int type;

	public String getAmount() {
		return amount;
	}

	public String getCommissionFee() {
		return commissionFee;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getGiftCard() {
		return giftCard;
	}

	public String getMid() {
		return mid;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNationalCode() {
		return nationalCode;
	}

	public String getOtp() {
		return otp;
	}

	public String getPin() {
		return pin;
	}

	public String getRefrenceNo() {
		return refrenceNo;
	}

	public String getResponse() {
		return response;
	}

	public int getType() {
		return type;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCommissionFee(String commissionFee) {
		this.commissionFee = commissionFee;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setGiftCard(String giftCard) {
		this.giftCard = giftCard;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNationalCode(String nationalCode) {
		this.nationalCode = nationalCode;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setRefrenceNo(String refrenceNo) {
		this.refrenceNo = refrenceNo;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Type 0 yields command;account;pin;giftCard;commissionFee;mid, for example
		// "9;A;1234;G1;50;M1". Types 1 and 2 and any other value all yield "", so amount, mobile
		// and nationalCode never reach this string.
		return type==0? getCommand()+";"+getAccount()+";"+getPin()+";"+getGiftCard()+";"+getCommissionFee()+";"+getMid(): type==1? "" : type==2? "" : "" ;
	}

}
