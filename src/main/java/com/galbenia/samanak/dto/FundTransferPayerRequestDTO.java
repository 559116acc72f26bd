/*
 * Holds a transfer request that names a payer, stored by ORMLite in the transfer_payer_request
 * table keyed by mid and turned into a semicolon-separated message by toString. The isGetCompany
 * flag is not a database column, and it switches that message between the full transfer form and a
 * bare command form. Response starts as "0" until a setter changes it.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "transfer_payer_request")
public class FundTransferPayerRequestDTO extends RequestDTO {

	private static final long serialVersionUID = 2548761002271616874L;

	@DatabaseField
	private String amount;

	@DatabaseField
	private String insId;
	@DatabaseField
	private String payerId;
	
	@DatabaseField
	private String name;
	
	@DatabaseField
	private String company;
	
	@DatabaseField
	private String datetime;
	
	@DatabaseField
	private String errorMessage;
	
	@DatabaseField
	private String referenceId;
	
	/**
	 * Primary key, so saving two requests with the same mid targets one row; it is also the last
	 * field of the full message.
	 */
	@DatabaseField(id = true)
	private String mid;
	
	/**
	 * Defaults to "0" for a new object, so a row saved before a response is set stores "0".
	 */
	@DatabaseField
	private String response="0";
	
	/**
	 * Not annotated, so it is not persisted; an object loaded back from the table has it false and
	 * renders the full form.
	 */
	private boolean isGetCompany;
	
	
	public String getAmount() {
		return amount;
	}

	public String getCompany() {
		return company;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getInsId() {
		return insId;
	}

	public String getMid() {
		return mid;
	}

	public String getName() {
		return name;
	}

	public String getPayerId() {
		return payerId;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public String getResponse() {
		return response;
	}

	public boolean isGetCompany() {
		return isGetCompany;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setGetCompany(boolean isGetCompany) {
		this.isGetCompany = isGetCompany;
	}

	public void setInsId(String insId) {
		this.insId = insId;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPayerId(String payerId) {
		this.payerId = payerId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	@Override
	public String toString() {
		// With the flag false it sends command;account;payerId;amount;insId;mid, for example
		// "12;A;P1;1000;I1;M1", and a null field prints as "null". With the flag true only "12;"
		// is sent.
		if(!isGetCompany)
			return getCommand()+";"+getAccount()+";"+getPayerId()+";"+getAmount()+";"+getInsId()+";"+mid;
		else
			return getCommand()+";";
	}



}
