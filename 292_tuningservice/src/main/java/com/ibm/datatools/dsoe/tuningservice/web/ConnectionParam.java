package com.ibm.datatools.dsoe.tuningservice.web;

/**
 * The data server a tuning service request runs on: a connection profile of the workbench named by
 * the request, or a server given by host, port, database, user and password (for which the service
 * makes a profile of its own).
 */
public class ConnectionParam {

	/** the kind of data server: DB2 for z/OS or DB2 for Linux, UNIX and Windows */
	public enum DBType {
		DB2Z, DB2LUW
	}

	private String profileName;

	private String host;

	private int port;

	private String database;

	private String user;

	private String password;

	private DBType dbType = DBType.DB2LUW;

	public boolean isUsingProfile() {
		return profileName != null;
	}

	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public DBType getDbType() {
		return dbType;
	}

	public void setDbType(DBType dbType) {
		this.dbType = dbType;
	}
}
