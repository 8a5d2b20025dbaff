package com.ibm.datatools.appmgmt.connectionconfig.datasource;

/**
 * A connection configuration that cannot be read or written (e.g. none of that name).
 */
public class DataSourceException extends Exception {
	private static final long serialVersionUID = 1L;

	public DataSourceException(String message) {
		super(message);
	}
}
