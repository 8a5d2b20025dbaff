/*
 * Holds the SQL text for reading a package staging table in a cost comparison. The queries count
 * and clean the table's rows, list its owners, and fetch one owner's package statements. Those
 * statements are read either alone or left-joined to DSN_STATEMNT_TABLE for their cost, with one
 * query for each DB2 level. Table names and owner values sit in the text at # and ? marks.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao.sqls;

/**
 * Every statement query filters one owner, whose value goes inside quotes where '#' stands, and
 * reads WITH UR, so uncommitted rows are visible. The cost queries left-join DSN_STATEMNT_TABLE,
 * so a statement with no cost row still comes back, with NULL cost columns. V11UP also matches on
 * EXPANSION_REASON and returns TOTAL_COST, V9UP returns TOTAL_COST, and V8 returns STMT_TYPE
 * instead. The two WITHOUT_COST queries read the staging table alone.
 */
public class CostComparisonManagerSQLS {
	/**
	 * The cost queries join on DST.EXPLAIN_TIME = PK.BINDTIME, and a NULL never compares equal in
	 * SQL, so rows without a BINDTIME could never find a cost row.
	 */
	public static String REMOVE_BIND_TIME_IS_NULL = "DELETE FROM # WHERE BINDTIME IS NULL";
	

	//Get count
	public static String GET_TABLE_COUNT = "SELECT COUNT(*) FROM #";
	
	//Get distinct owners from package staging table
	public static String GET_OWNER_FROM_PACKAGE_STAGING_TABLE = "SELECT DISTINCT OWNER " + 
	                                          " FROM ? ORDER BY OWNER ASC";

	//Get package statements without cost from package staging table
	public static String GET_PKG_STMT_WITHOUT_COST_INFO = 
			"SELECT PK.COLLID " +
			", PK.NAME " +
			", PK.VERSION " +
			", PK.QUERYNO " +
			", PK.SECTNOI " +
			", PK.QUALIFIER " +
			", PK.ISOLATION " +
			", PK.DYNAMICRULES " +
			", PK.REOPTVAR " +
			", PK.DEGREE " +
			", PK.OWNER " +
			", PK.GROUP_MEMBER " +
			", PK.BINDTIME AS EXPLAIN_TIME " +
			"FROM ? AS PK " +
			"WHERE PK.OWNER = '#' " +
			" WITH UR";
	
	//Get package statements without cost from package staging table
	public static String GET_PKG_STMT_WITHOUT_COST_INFO_V11UP = 
			"SELECT PK.COLLID " +
			", PK.NAME " +
			", PK.VERSION " +
			", PK.QUERYNO " +
			", PK.SECTNOI " +
			", PK.QUALIFIER " +
			", PK.ISOLATION " +
			", PK.DYNAMICRULES " +
			", PK.REOPTVAR " +
			", PK.DEGREE " +
			", PK.OWNER " +
			", PK.GROUP_MEMBER " +
			", PK.BINDTIME AS EXPLAIN_TIME " +
			", PK.EXPANSION_REASON " +
			"FROM ? AS PK " +
			"WHERE PK.OWNER = '#' " +
			" WITH UR";
	
	//Get package statements with cost from package staging table, used for DB2 11 and above
	public static String GET_PKG_STMT_COST_INFO_V11UP  = 
			"SELECT PK.COLLID " +
			", PK.NAME " +
			", PK.VERSION " +
			", PK.QUERYNO " +
			", PK.SECTNOI " +
			", PK.QUALIFIER " +
			", PK.ISOLATION " +
			", PK.DYNAMICRULES " +
			", PK.REOPTVAR " +
			", PK.DEGREE " +
			", PK.OWNER " +
			", PK.GROUP_MEMBER " +
			", PK.BINDTIME AS EXPLAIN_TIME " +
			", DST.PROCMS " +
			", DST.PROCSU " +
			", DST.TOTAL_COST " +
			", PK.EXPANSION_REASON " +
			"FROM ? AS PK LEFT OUTER JOIN DSN_STATEMNT_TABLE AS DST " +
			"ON (DST.COLLID = PK.COLLID " +
			"AND DST.PROGNAME = PK.NAME " +
			"AND DST.QUERYNO = PK.QUERYNO " +
			"AND DST.EXPLAIN_TIME = PK.BINDTIME " +
			"AND DST.EXPANSION_REASON = PK.EXPANSION_REASON) " +
			"WHERE PK.OWNER = '#' " +
			" WITH UR";
	
	//Get package statements with cost from package staging table, used for DB2 9.x and above
	public static String GET_PKG_STMT_COST_INFO_V9UP  = 
			"SELECT PK.COLLID " +
			", PK.NAME " +
			", PK.VERSION " +
			", PK.QUERYNO " +
			", PK.SECTNOI " +
			", PK.QUALIFIER " +
			", PK.ISOLATION " +
			", PK.DYNAMICRULES " +
			", PK.REOPTVAR " +
			", PK.DEGREE " +
			", PK.OWNER " +
			", PK.GROUP_MEMBER " +
			", PK.BINDTIME AS EXPLAIN_TIME " +
			", DST.PROCMS " +
			", DST.PROCSU " +
			", DST.TOTAL_COST " +
			"FROM ? AS PK LEFT OUTER JOIN DSN_STATEMNT_TABLE AS DST " +
			"ON ( DST.COLLID = PK.COLLID " +
			"AND DST.PROGNAME = PK.NAME " +
			"AND DST.QUERYNO = PK.QUERYNO " +
			"AND DST.EXPLAIN_TIME = PK.BINDTIME) " +
			"WHERE PK.OWNER = '#' " +
			" WITH UR";
	
	//get package statement cost info from package staging table, used for DB2 8.x
	public static String GET_PKG_STMT_COST_INFO_V8  = 
			"SELECT PK.COLLID " +
			", PK.NAME " +
			", PK.VERSION " +
			", PK.QUERYNO " +
			", PK.SECTNOI " +
			", PK.QUALIFIER " +
			", PK.ISOLATION " +
			", PK.DYNAMICRULES " +
			", PK.REOPTVAR " +
			", PK.DEGREE " +
			", PK.OWNER " +
			", PK.GROUP_MEMBER " +
			", DST.STMT_TYPE " +
			", PK.BINDTIME AS EXPLAIN_TIME " +
			", DST.PROCMS " +
			", DST.PROCSU " +
			"FROM ? AS PK LEFT OUTER JOIN DSN_STATEMNT_TABLE AS DST " +
			"ON (DST.COLLID = PK.COLLID " +
			"AND DST.PROGNAME = PK.NAME " +
			"AND DST.QUERYNO = PK.QUERYNO " +
			"AND DST.EXPLAIN_TIME = PK.BINDTIME) " +
			"WHERE PK.OWNER = '#' " +
			" WITH UR";
}
