/*
 * Keeps ODBC credentials in memory by server name: setAuthorizationFor stores or replaces the
 * ODBCAuthorization for a server, and getAuthorizationFor returns it, or null for a server that
 * was never set.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.HashMap;

public class ODBCPasswordManager {

	// keys - odbc server
	// values - ODBCAuthorization
	private HashMap authorizationTable;
	
	public ODBCPasswordManager () {
		authorizationTable = new HashMap();
	}
	
	public ODBCAuthorization getAuthorizationFor(String odbcServerName) {
		return (ODBCAuthorization) authorizationTable.get(odbcServerName);
	}

	public void setAuthorizationFor(String odbcServerName, ODBCAuthorization authorization) {
		authorizationTable.put(odbcServerName,authorization);
	}
	
	/**
	 * Wraps the id and password in a new ODBCAuthorization and stores it through the other
	 * overload.
	 */
	public void setAuthorizationFor(String odbcServerName, String id, String password) {
		ODBCAuthorization auth = new ODBCAuthorization(id,password);
		this.setAuthorizationFor(odbcServerName, auth);
	}

}
