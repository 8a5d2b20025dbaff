package com.ibm.datatools.perf.repository.profile;

/**
 * The kinds of database that the performance repository monitors.
 */
public enum DatabaseType
{
	DB2_LUW, DB2_zOS, IDS, Oracle, SQLServer
}
