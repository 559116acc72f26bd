/*
 * Request whose message is only the command byte and a semicolon, for example command 5 gives
 * "5;".
 */
package com.galbenia.samanak.dto;

public class ExchangeRequestDTO extends RequestDTO {
	private static final long serialVersionUID = -9026979963638391713L;

	@Override
	public String toString() {
		return getCommand()+";";
	}

}
