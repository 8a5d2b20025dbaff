/*
 * Holds SQL text as static strings that read the database configuration, backup history, routines,
 * registry variables and operating system details from the SYSIBMADM administrative views and
 * SYSCAT.ROUTINES.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command;

public class HadrQuery {

	public static String copyright() {
		return DbCfgParams.IBM_COPYRIGHT;
	}
	
	public static String DBSTATE_PRIMARY_LOG_ARCHIVE = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth1'";
	public static String DBSTATE_SECONDARY_LOG_ARCHIVE = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth1'";
	
	public static String LOGGING_TYPE_PRIMARY_LOG_ARCHIVE = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth1'";
	
	/**
	 * Yields a single row; MAX over no backup rows gives NULL.
	 */
	public static String LAST_BACKUP_DATE = "SELECT MAX(END_TIME) FROM SYSIBMADM.DB_HISTORY WHERE OPERATION=\'B\'";
	
	public static String INFINITE_ACTIVE_LOG = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logsecond'";
	
	/**
	 * In LIKE the underscore matches any single character, so every name starting with "hadr" plus
	 * at least one more character matches, not only names with a literal underscore.
	 */
	public static String DBCFG_HADR_QUERY = "SELECT NAME, VALUE FROM SYSIBMADM.DBCFG WHERE NAME LIKE 'hadr_%'";
	
	public static String BACKUP_IMAGE_QUERY = "SELECT START_TIME, OBJECTTYPE, NUM_TBSPS, DEVICETYPE, LOCATION, COMMENT, OPERATIONTYPE, EID FROM SYSIBMADM.DB_HISTORY WHERE OPERATION =\'B\'";

	public static String HADR_ENABLED_CHECK_QUERY = "SELECT NAME, VALUE FROM SYSIBMADM.DBCFG WHERE NAME='hadr_db_role'";
	
	/**
	 * Lists routines with ORIGIN 'E' or 'U' outside the listed system schemas, sorted by routine
	 * name.
	 */
	public static String HADR_UDF_COLLECTION_QUERY = "SELECT ROUTINENAME, IMPLEMENTATION from SYSCAT.ROUTINES WHERE " +
	"(ORIGIN = 'E'  OR ORIGIN = 'U') AND ROUTINESCHEMA NOT IN " +
	"('SYSCAT', 'SYSFUN', 'SYSPROC', 'SYSIBM', 'SYSIBMADM', 'SYSSTAT', 'SYSTOOLS', 'SQLJ') ORDER BY ROUTINENAME";

	public static String DB2PATH= "SELECT REG_VAR_VALUE FROM SYSIBMADM.REG_VARIABLES WHERE REG_VAR_NAME=\'DB2PATH\' ";

	public static String OSNAME="SELECT OS_NAME FROM SYSIBMADM.ENV_SYS_INFO";
	
}
