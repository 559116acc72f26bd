/*
 * Adds an account column to GeneralDTO; several request classes here extend it and put the account
 * second in their toString messages.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;

public class RequestDTO extends GeneralDTO {

	private static final long serialVersionUID = -4996265314446999777L;
	@DatabaseField
	private String account;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
