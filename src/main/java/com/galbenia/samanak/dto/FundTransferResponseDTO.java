/*
 * Result of a fund transfer, stored by ORMLite in the fund table with the command and user columns
 * from GeneralDTO plus the five annotated fields here. Every value is kept as a string, so amounts
 * and account numbers are neither parsed nor checked. No field is marked as an id, so ORMLite
 * id-based operations such as queryForId and update cannot be used on this table.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "fund")
public class FundTransferResponseDTO extends GeneralDTO {

	private static final long serialVersionUID = -6012929702101292993L;
	@DatabaseField
	private String toAccount;
	@DatabaseField
	private String referNumber;
	@DatabaseField
	private String amount;
	@DatabaseField
	private String toName;
	@DatabaseField
	private String fromAccount;

	public String getAmount() {
		return amount;
	}

	public String getFromAccount() {
		return fromAccount;
	}

	public String getReferNumber() {
		return referNumber;
	}

	public String getToAccount() {
		return toAccount;
	}

	public String getToName() {
		return toName;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setFromAccount(String fromAccount) {
		this.fromAccount = fromAccount;
	}

	public void setReferNumber(String referNumber) {
		this.referNumber = referNumber;
	}

	public void setToAccount(String toAccount) {
		this.toAccount = toAccount;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

}
