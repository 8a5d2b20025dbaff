package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

/**
 * The configuration parameters could not be read (the reason from the database).
 */
public class ConfigParameterException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfigParameterException(String message) {
		super(message);
	}
}
