/*
 * Notification row stored by ORMLite in the notifications table, with a generated id, the message
 * text, a version number and a read flag. Unlike the other types here, it neither extends
 * GeneralDTO nor implements Serializable.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "notifications")
public class NotificationDTO {

	/**
	 * Assigned by the database on insert, and no getter or setter exposes it.
	 */
	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	private String notificationMessage;

	@DatabaseField
	private int versionRemind;

	@DatabaseField
	private boolean readed;

	public String getNotificationMessage() {
		// Removes every question mark on read, so "Update?" returns "Update"; a null message makes
		// this throw NullPointerException.
		return notificationMessage.replace("?", "");
	}


	public int getVersionRemind() {
		return versionRemind;
	}

	public boolean isReaded() {
		return readed;
	}

	public void setNotificationMessage(String notificationMessage) {
		this.notificationMessage = notificationMessage;
	}

	public void setReaded(boolean readed) {
		this.readed = readed;
	}

	public void setVersionRemind(int versionRemind) {
		this.versionRemind = versionRemind;
	}

}
