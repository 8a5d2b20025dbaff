/*
 * SQL text that declares, indexes, clears, probes, reads owners from and drops the session
 * temporary tables. Each ? takes the table name as text, and index names are built from it. ON
 * COMMIT PRESERVE ROWS keeps rows across commits until deleted, dropped or the connection ends.
 * Package layouts must keep their column order, since the PreFilterSQLGeneratorSegments inserts
 * list no columns.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao.sqls;

/**
 * SQLs for managing the declared global temporary staging tables
 */
public class StagingTableManagerSQLS
{
	/**
	 * Names of the staging tables  
	 */
	public static String PACKAGE_STAGING_SOURCE_TABLE_NAME = "SESSION.COMP_TMP_SOURCE";

	public static String PACKAGE_STAGING_TARGET_TABLE_NAME = "SESSION.COMP_TMP_TARGET";

	/**
	 * Same names as the package tables, so only one of the two layouts can be declared under each
	 * name at a time in a connection.
	 */
	public static String EXPLAIN_VERSION_STAGING_SOURCE_TABLE_NAME = "SESSION.COMP_TMP_SOURCE";

	public static String EXPLAIN_VERSION_STAGING_TARGET_TABLE_NAME = "SESSION.COMP_TMP_TARGET";
	
	/**
	 * SQL used to create staging table 
	 */
	public static String CREATE_PACKAGE_AOC_WAPC_COMP_TEMP = "DECLARE GLOBAL TEMPORARY TABLE ? "
			+ " (COLLID VARCHAR(128), " + " NAME VARCHAR(128), "
			+ " VERSION VARCHAR(122), " + "OWNER VARCHAR(128), "
			+ " BINDTIME TIMESTAMP, " + " QUERYNO INTEGER, " + " SECTNOI INTEGER, "
			+ " QUALIFIER VARCHAR(128), " + " ISOLATION CHAR(1), "
			+ " DYNAMICRULES CHAR(1), " + " REOPTVAR CHAR(1), "
			+ " DEGREE CHAR(3), " + " GROUP_MEMBER VARCHAR(24)) " +
			" ON COMMIT PRESERVE ROWS";
	
	/**
	 * EXPANSION_REASON comes last, lining up with the fourteenth column of the V11UP inserts.
	 */
	public static String CREATE_PACKAGE_AOC_WAPC_COMP_TEMP_V11UP = "DECLARE GLOBAL TEMPORARY TABLE ? "
		+ " (COLLID VARCHAR(128), " + " NAME VARCHAR(128), "
		+ " VERSION VARCHAR(122), " + "OWNER VARCHAR(128), "
		+ " BINDTIME TIMESTAMP, " + " QUERYNO INTEGER, " + " SECTNOI INTEGER, "
		+ " QUALIFIER VARCHAR(128), " + " ISOLATION CHAR(1), "
		+ " DYNAMICRULES CHAR(1), " + " REOPTVAR CHAR(1), "
		+ " DEGREE CHAR(3), " + " GROUP_MEMBER VARCHAR(24), " 
		+ " EXPANSION_REASON CHAR(2)) " +
		" ON COMMIT PRESERVE ROWS";
	
	public static String SET_ENCODING_FOR_V8CM = " CCSID UNICODE ";

	/**
	 * Both ? take the same name: SESSION.COMP_TMP_SOURCE gives index SESSION.COMP_TMP_SOURCE_IX on
	 * that table.
	 */
	public static String CREATE_PACKAGE_AOC_WAPC_COMP_TEMP_INDEX = "CREATE INDEX ?_IX ON ? "
			+ "(OWNER ASC)";

	public static String CREATE_PACKAGE_AOC_WAPC_COMP_TEMP_INDEX_BT = "CREATE INDEX ?_BT ON ? "
			+ "( BINDTIME ASC )";

	public static String CREATE_PACKAGE_AOC_WAPC_COMP_TEMP_INDEX_OPT = "CREATE INDEX ?_OPT ON ? "
			+ "( OWNER ASC, QUERYNO ASC, BINDTIME ASC, COLLID ASC, NAME ASC )";
	
	/**
	 * EXPANSION_REASON follows BINDTIME in the key; needs the V11UP layout.
	 */
	public static String CREATE_PACKAGE_AOC_WAPC_COMP_TEMP_INDEX_OPT_V11 = "CREATE INDEX ?_OPT ON ? "
			+ "( OWNER ASC, QUERYNO ASC, BINDTIME ASC, EXPANSION_REASON ASC, COLLID ASC, NAME ASC )";

	/**
	 * # sits between the column list and ON COMMIT and must be replaced before the text is valid
	 * SQL.
	 */
	public static String CREATE_EXPLAIN_VERSION_AOC_WAPC_COMP_TEMP = "DECLARE GLOBAL TEMPORARY TABLE ? "
			+ " (QUERYNO INTEGER, "
			+ " EXPLAIN_TIME TIMESTAMP, "
			+ " STMT_TEXT_ID INTEGER, "
			+ " ISOLATION CHAR(2), "
			+ " DYNAMICRULES CHAR(1), "
			+ " REOPTVAR CHAR(5), "
			+ " DEGREE CHAR(1))  # ON COMMIT PRESERVE ROWS ";

	public static String CREATE_EXPLAIN_VERSION_AOC_WAPC_COMP_TEMP_V11UP = "DECLARE GLOBAL TEMPORARY TABLE ? "
		+ " (QUERYNO INTEGER, "
		+ " EXPLAIN_TIME TIMESTAMP, "
		+ " STMT_TEXT_ID INTEGER, "
		+ " ISOLATION CHAR(2), "
		+ " DYNAMICRULES CHAR(1), "
		+ " REOPTVAR CHAR(5), "
		+ " DEGREE CHAR(1), "
	    + " EXPANSION_REASON CHAR(2))  # ON COMMIT PRESERVE ROWS ";
	/**
	 * QUERYNO INTEGER, EXPLAIN_TIME TIMESTAMP 
	 */
	public static String CREATE_EXPLAIN_VERSION_AOC_WAPC_COMP_TEMP_INDEX = "CREATE INDEX ?_IX ON ? "
			+ "(QUERYNO ASC, EXPLAIN_TIME ASC)";

	public static String CLEAR_TEMP_TABLE = "DELETE FROM ? ";

	/**
	 * Succeeds only if the table exists; an empty table returns no rows.
	 */
	public static String TEST_TABLE_EXIST = "SELECT 1 FROM ? ";

	public static String GET_OWNER_LIST = "SELECT DISTINCT OWNER "
			+ " FROM ? "
			+ " ORDER BY OWNER ASC";

	public static String DROP_TEMP_TABLE = "DROP TABLE ? ";
}
