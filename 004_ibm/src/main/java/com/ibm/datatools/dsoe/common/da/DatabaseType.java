package com.ibm.datatools.dsoe.common.da;

/**
 * The kinds of database that query tuning works on: DB2 for z/OS and for Linux, UNIX and Windows,
 * the tutorial databases of each, and a database of unknown kind.
 */
public enum DatabaseType {
	DB2ZOS, DB2LUW, TUTORIAL_ZOS, TUTORIAL_LUW, UNKNOWN;

	/**
	 * The name kept for the type in project configuration files, read back by valueOf.
	 */
	public String getSymbolic() {
		return name();
	}
}
