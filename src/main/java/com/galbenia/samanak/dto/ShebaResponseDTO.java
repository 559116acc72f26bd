/*
 * Sheba lookup result holding the sheba value, account and name as strings. It has no ORMLite
 * annotations, and it declares its own account field instead of inheriting the one in RequestDTO.
 */
package com.galbenia.samanak.dto;

public class ShebaResponseDTO extends GeneralDTO {

	private static final long serialVersionUID = -3024601860721151388L;

	private String sheba;
	private String account;
	private String name;

	public String getAccount() {
		return account;
	}

	public String getName() {
		return name;
	}

	public String getSheba() {
		return sheba;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSheba(String sheba) {
		this.sheba = sheba;
	}

}
