/*
 * Version record stored by ORMLite in version_request, with a generated integer mid, a version
 * number and a changes text. It inherits the command, user and account columns from RequestDTO and
 * defines no toString of its own.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "version_request")
public class VersionDTO extends RequestDTO {

	private static final long serialVersionUID = 4918840549715640323L;
	
	/**
	 * Assigned by the database on insert.
	 */
	@DatabaseField(generatedId = true)
	private int mid;

	@DatabaseField
	private int version;

	@DatabaseField
	private String changes;

	public String getChanges() {
		return changes;
	}

	public int getMid() {
		return mid;
	}

	public int getVersion() {
		return version;
	}

	public void setChanges(String changes) {
		this.changes = changes;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public void setVersion(int version) {
		this.version = version;
	}

}
