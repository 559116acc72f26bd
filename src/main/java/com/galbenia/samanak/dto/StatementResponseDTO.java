/*
 * Statement response holding a balance, an account, a list of SessionToken entries and a total
 * record count for each instance. The date range, order flag, length and offset are static, so
 * every instance in the process shares them. They are public fields with static accessors, so any
 * code can change them, and readers see the latest write without any synchronization.
 */
package com.galbenia.samanak.dto;

import com.galbenia.samanak.util.SessionToken;

import java.util.List;

public class StatementResponseDTO extends GeneralDTO {
	private static final long serialVersionUID = 8985209518175891359L;
	
	/**
	 * Static, so a value set through one response is seen by all others and stays until it is
	 * overwritten.
	 */
	public static String fromDate;
	public static String toDate;
	public static short isOrder;
	public static int lenght;
	public static int offset;
	
	private String balance;
	private String account;
	/**
	 * Statement rows are held as SessionToken objects, and the list is returned by reference.
	 */
	private List<SessionToken> statements;
	/**
	 * Stored separately from the list, so it is not derived from statements.size().
	 */
	private int totalRecord;

	public static String getFromDate() {
		return fromDate;
	}

	public static short getIsOrder() {
		return isOrder;
	}

	public static int getLenght() {
		return lenght;
	}

	public static int getOffset() {
		return offset;
	}

	public static String getToDate() {
		return toDate;
	}

	public static void setFromDate(String fromDate) {
		StatementResponseDTO.fromDate = fromDate;
	}

	public static void setIsOrder(short isOrder) {
		StatementResponseDTO.isOrder = isOrder;
	}

	public static void setLenght(int lenght) {
		StatementResponseDTO.lenght = lenght;
	}

	public static void setOffset(int offset) {
		StatementResponseDTO.offset = offset;
	}

	public static void setToDate(String toDate) {
		StatementResponseDTO.toDate = toDate;
	}
	
	public String getAccount() {
		return account;
	}
	public String getBalance() {
		return balance;
	}
	
	public List<SessionToken> getStatements() {
		return statements;
	}

	public int getTotalRecord() {
		return totalRecord;
	}

	public void setAccount(String account) {
		this.account = account;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setStatements(List<SessionToken> statements) {
		this.statements = statements;
	}

	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}
}
