package com.ibm.datatools.metadata.ec.metadataAdapters;

/**
 * The user id and password used to reach one ODBC data source; held by the
 * {@link ODBCPasswordManager} per ODBC server name.
 */
public class ODBCAuthorization {

	private String id;
	private String password;

	public ODBCAuthorization(String id, String password) {
		this.id = id;
		this.password = password;
	}

	public String getId() {
		return id;
	}

	public String getPassword() {
		return password;
	}
}
