/*
 * Base of the request and response classes: it holds the command byte and the user, which become
 * ORMLite columns in any annotated subclass table. It is Serializable, so whole objects can be
 * passed between components.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class GeneralDTO implements Serializable {

	private static final long serialVersionUID = 4971060681030030156L;

	/**
	 * A byte, so subclasses that concatenate it into messages write its signed decimal value, from
	 * -128 to 127.
	 */
	@DatabaseField
	private byte command;
	@DatabaseField
	private String user;

	public byte getCommand() {
		return command;
	}

	public String getUser() {
		return user;
	}

	public void setCommand(byte command) {
		this.command = command;
	}

	public void setUser(String user) {
		this.user = user;
	}

}
