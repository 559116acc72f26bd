/*
 * Tracking request that names an earlier command by its byte, together with a cif and a mid, all
 * sent by toString.
 */
package com.galbenia.samanak.dto;

public class TrackRequest extends GeneralDTO {

	private static final long serialVersionUID = -4038261407213132500L;
	private String cif;
	private String mid;
	private byte originalCommand;

	public String getCif() {
		return cif;
	}

	public String getMid() {
		return mid;
	}

	public byte getOriginalCommand() {
		return originalCommand;
	}

	public void setCif(String cif) {
		this.cif = cif;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setOriginalCommand(byte originalCommand) {
		this.originalCommand = originalCommand;
	}

	@Override
	public String toString() {
		// Gives command;originalCommand;cif;mid, for example "20;12;C1;M1", with both bytes
		// printed as signed decimals.
		return getCommand() + ";" + getOriginalCommand() + ";" + getCif() + ";" + getMid();
	}

}
