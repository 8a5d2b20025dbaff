package com.ibm.datatools.dsweb.client;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * A database resource known to the DSWeb server: its profile properties and a JDBC connection to it.
 */
public interface IDBResource {

	public String getResourceId();

	public String getDbName();

	public Properties getAllProperties();

	public String getUser();

	public String getDecryptedPassword() throws IOException;

	public String getJDBCURL();

	public String getDataServerType();

	public Connection makeConnection() throws IOException, SQLException;
}
