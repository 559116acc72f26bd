/*
 * Login response that carries the user's cards, credit cards, accounts and facilities as lists,
 * along with a url, last date, owner, message and version number. No field here is an ORMLite
 * column, so the object is only passed around as a serializable value and not stored. The lists
 * are stored and returned by reference, so a caller that changes a returned list changes this
 * object's data.
 */
package com.galbenia.samanak.dto;

import com.galbenia.samanak.util.AccountDetails;
import com.galbenia.samanak.util.LabelTriple;
import com.galbenia.samanak.util.ValueTriple;

import java.util.List;

public class LoginResponseDTO extends GeneralDTO {
	private static final long serialVersionUID = -3577191978658486207L;

	/**
	 * cards and cardsCredit share the ValueTriple element type but are kept as separate lists;
	 * each getter returns null until its setter is called.
	 */
	private List<ValueTriple> cards;
	private List<ValueTriple> cardsCredit;
	private List<AccountDetails> accounts;
	private List<LabelTriple> facilities;

	private String url;
	private String lastDate;

	private String owner;
	private String message;
	/**
	 * A plain int that stays 0 until set.
	 */
	private int version;

	public List<AccountDetails> getAccounts() {
		return accounts;
	}

	public List<ValueTriple> getCards() {
		return cards;
	}

	public List<ValueTriple> getCardsCredit() {
		return cardsCredit;
	}

	public List<LabelTriple> getFacilities() {
		return facilities;
	}

	public String getLastDate() {
		return lastDate;
	}

	public String getMessage() {
		return message;
	}

	public String getOwner() {
		return owner;
	}

	public String getUrl() {
		return url;
	}

	public int getVersion() {
		return version;
	}

	public void setAccounts(List<AccountDetails> accounts) {
		this.accounts = accounts;
	}

	public void setCards(List<ValueTriple> cards) {
		this.cards = cards;
	}

	public void setCardsCredit(List<ValueTriple> cardsCredit) {
		this.cardsCredit = cardsCredit;
	}

	public void setFacilities(List<LabelTriple> facilities) {
		this.facilities = facilities;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(int version) {
		this.version = version;
	}

}
