/*
 * Transfer request to a destination account, sent by toString as a semicolon-separated string.
 */
package com.galbenia.samanak.dto;

public class FundTransferRequestDTO extends RequestDTO {

	private static final long serialVersionUID = 2548761002271616874L;

	private String toAccount;

	/**
	 * Held here but not included in the toString message.
	 */
	private String referNumber;

	private String amount;

	public String getAmount() {
		return amount;
	}

	public String getReferNumber() {
		return referNumber;
	}

	public String getToAccount() {
		return toAccount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setReferNumber(String referNumber) {
		this.referNumber = referNumber;
	}

	public void setToAccount(String toAccount) {
		this.toAccount = toAccount;
	}

	@Override
	public String toString() {
		// Gives command;account;toAccount;amount, for example "7;A;B;500", with no trailing
		// semicolon.
		return getCommand()+";"+getAccount()+";"+getToAccount()+";"+getAmount();
	}

}
