// Stand-in for com.ibm.db2pm.server.base.plugin.MonitoredDatabase of the product maker's performance monitor libraries:
// a database a connection plug-in reaches (its type, host, port, name and credentials). Only its name is kept: the
// monitoring server the plug-ins would reach with the rest is not here.
package com.ibm.db2pm.server.base.plugin;

public class MonitoredDatabase {

	public enum dbTypeEnum {
		DB2LUW, DB2ZOS
	}

	private String dbName;

	public dbTypeEnum getDBType() {
		return dbTypeEnum.DB2LUW;
	}

	public void setHostName(String hostName) {
	}

	public String getDbName() {
		return this.dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public void setDbPort(int dbPort) {
	}

	public void setUserName(String userName) {
	}

	public void setPassword(String password) {
	}
}
