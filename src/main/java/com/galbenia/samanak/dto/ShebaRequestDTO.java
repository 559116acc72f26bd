/*
 * Request whose message is command;account, for example "4;A", with no trailing semicolon.
 */
package com.galbenia.samanak.dto;

public class ShebaRequestDTO extends RequestDTO {

	private static final long serialVersionUID = -3425629668998749613L;

	@Override
	public String toString() {
		return getCommand()+";"+getAccount();
	}
}
