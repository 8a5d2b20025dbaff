package com.ibm.datatools.dsoe.wcc.luw.sp;

/**
 * A fault in the explain procedure's input, carrying the text of its message (by id from
 * StoredProcedureMsg); toString gives that text.
 */
public class ConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	String message = null;

	public ConfigurationException(String messageID) {
		message = StoredProcedureMsg.getMessage(messageID);
	}

	public String toString() {
		return message;
	}
}
