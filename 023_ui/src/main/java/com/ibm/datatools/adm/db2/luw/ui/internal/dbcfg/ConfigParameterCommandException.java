package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

/**
 * A change of a configuration parameter failed (the SQL code and message of the database).
 */
public class ConfigParameterCommandException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfigParameterCommandException(String message) {
		super(message);
	}
}
