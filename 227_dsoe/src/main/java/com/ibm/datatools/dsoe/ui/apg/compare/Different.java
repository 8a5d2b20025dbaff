package com.ibm.datatools.dsoe.ui.apg.compare;

/**
 * One difference found between two compared nodes of access plan graphs: its kind (NAME, TYPE or
 * ATTRIBUTE, as APGCompareProcessor names them) and the message that describes it.
 */
public class Different {
	private String type;
	private String message;

	public Different(String type, String message) {
		this.type = type;
		this.message = message;
	}

	public String getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}
}
