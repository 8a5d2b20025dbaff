// Stand-in for com.ibm.db2pm.server.base.plugin.MonitoredDatabase of the product maker's performance monitor libraries:
// a database a connection plug-in reaches (its type, host, port, name and credentials).
package com.ibm.db2pm.server.base.plugin;

public class MonitoredDatabase {

	public enum dbTypeEnum {
		DB2LUW, DB2ZOS, ORACLE
	}

	private String hostName;
	private String dbName;
	private int dbPort;
	private String userName;
	private String password;

	public dbTypeEnum getDBType() {
		return dbTypeEnum.DB2LUW;
	}

	public String getHostName() {
		return this.hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getDbName() {
		return this.dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public void setDbPort(int dbPort) {
		this.dbPort = dbPort;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
