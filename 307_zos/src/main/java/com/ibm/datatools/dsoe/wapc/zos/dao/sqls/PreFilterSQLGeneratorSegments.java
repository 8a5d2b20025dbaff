/*
 * SQL text for filling the session temporary tables COMP_TMP_SOURCE and COMP_TMP_TARGET with
 * explainable statements of packages, taken from SYSIBM.SYSPACKAGE joined to SYSIBM.SYSPACKSTMT,
 * and for setting their BINDTIME from PLAN_TABLE. The bind-time predicate fields start with AND so
 * they can be appended to an INSERT, whose WHERE clause ends with PS.EXPLAINABLE = 'Y' in each
 * case. A ? where a table name or extra text belongs, and each #, must be replaced in the text
 * before running, since identifiers cannot be bound as parameters.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao.sqls;

/**
 * SQL segments used to pre-filter the source and target data of a workload comparison.
 */
public class PreFilterSQLGeneratorSegments 
{	
	/**
	 * Distinct owners of packages with EXPLAIN = 'Y', the same package filter the INSERT
	 * statements below use.
	 */
	public static String GET_INITIAL_OWNER_LIST= "SELECT DISTINCT PK.OWNER FROM SYSIBM.SYSPACKAGE AS PK WHERE PK.LOCATION = '' AND PK.EXPLAIN = 'Y' ";
	
	/**
	 * Sets each target row's BINDTIME to its newest matching PLAN_TABLE BIND_TIME; # takes extra
	 * predicates inside the subquery. With no matching row MAX is null, so BINDTIME becomes null.
	 */
	public static String UPDATE_TARGET_BINDTIME = "UPDATE SESSION.COMP_TMP_TARGET SS SET BINDTIME = (SELECT MAX(BIND_TIME) FROM PLAN_TABLE PL WHERE PL.PROGNAME = SS.NAME AND PL.COLLID = SS.COLLID AND PL.VERSION = SS.VERSION #)";
	
	public static String UPDATE_SOURCE_BINDTIME_FILTER1 = "UPDATE SESSION.COMP_TMP_SOURCE SS SET BINDTIME = (SELECT MAX(BIND_TIME) FROM PLAN_TABLE PL " +
			"WHERE PL.PROGNAME = SS.NAME AND PL.COLLID = SS.COLLID AND PL.VERSION = SS.VERSION #)";
	
	/**
	 * GROUP BY folds repeated bind times, ROW_NUMBER ranks them newest first, and RN = 2 keeps the
	 * second newest: T3 > T2 > T1 gives T2. A program bound once yields no row, so BINDTIME
	 * becomes null.
	 */
	public static String UPDATE_SOURCE_BINDTIME_FILTER2_DEFAULT = "UPDATE SESSION.COMP_TMP_SOURCE SS SET BINDTIME = " +
			"(SELECT T.BIND_TIME FROM (SELECT PLA.BIND_TIME, ROW_NUMBER() OVER ( ORDER BY PLA.BIND_TIME DESC) AS RN  " +
			"FROM PLAN_TABLE AS PLA  WHERE PLA.PROGNAME = SS.NAME AND PLA.COLLID = SS.COLLID " +
			" AND PLA.VERSION = SS.VERSION GROUP BY PLA.BIND_TIME) AS T  WHERE T.RN = 2)";
	
	/**
	 * Same text as FILTER1, so editing one does not change the other.
	 */
	public static String UPDATE_SOURCE_BINDTIME_FILTER2_USERDEFINED = "UPDATE SESSION.COMP_TMP_SOURCE SS SET BINDTIME = " +
			"(SELECT MAX(BIND_TIME) FROM PLAN_TABLE PL WHERE PL.PROGNAME = SS.NAME AND PL.COLLID = SS.COLLID " +
			"AND PL.VERSION = SS.VERSION #)";
	
	/**
	 * Inserts with no column list, so the selected order must match
	 * CREATE_PACKAGE_AOC_WAPC_COMP_TEMP column for column. The CASE falls back to STMTNOI when
	 * QUERYNO is -1: QUERYNO -1 with STMTNOI 57 is stored as 57.
	 */
	public static String INSERT_QUALIFIED_PKG_STMT_INTO_STAGING = "INSERT INTO ? "
			+ " SELECT   PK.COLLID " + " , PK.NAME " + " , PK.VERSION " + " , PK.OWNER "
			+ " , PK.BINDTIME, " + " CASE WHEN PS.QUERYNO = -1 THEN PS.STMTNOI "
			+ " ELSE PS.QUERYNO END AS QUERYNO  " + " , PS.SECTNOI "
			+ " , PK.QUALIFIER " + " , PK.ISOLATION " + " , PK.DYNAMICRULES "
			+ " , PK.REOPTVAR " + " , PK.DEGREE " + " , PK.GROUP_MEMBER "
			+ " FROM SYSIBM.SYSPACKSTMT AS PS "
			+ " , SYSIBM.SYSPACKAGE AS PK " + " WHERE PK.LOCATION = '' "
			+ "  AND PS.LOCATION = PK.LOCATION  "
			+ " AND PS.COLLID = PK.COLLID " + " AND PS.NAME = PK.NAME  "
			+ " AND PS.CONTOKEN = PK.CONTOKEN  "
			+ " AND PS.VERSION = PK.VERSION " + " AND PK.EXPLAIN = 'Y' "
			+ " AND PS.EXPLAINABLE = 'Y' ";
	
	/**
	 * Adds EXPANSION_REASON as a fourteenth column; pair the V11UP inserts only with the V11UP
	 * table layout.
	 */
	public static String INSERT_QUALIFIED_PKG_STMT_INTO_STAGING_V11UP = "INSERT INTO ? "
		+ " SELECT   PK.COLLID " + " , PK.NAME " + " , PK.VERSION " + " , PK.OWNER "
		+ " , PK.BINDTIME, " + " CASE WHEN PS.QUERYNO = -1 THEN PS.STMTNOI "
		+ " ELSE PS.QUERYNO END AS QUERYNO  " + " , PS.SECTNOI "
		+ " , PK.QUALIFIER " + " , PK.ISOLATION " + " , PK.DYNAMICRULES "
		+ " , PK.REOPTVAR " + " , PK.DEGREE " + " , PK.GROUP_MEMBER "
		+ " , PS.EXPANSION_REASON "
		+ " FROM SYSIBM.SYSPACKSTMT AS PS "
		+ " , SYSIBM.SYSPACKAGE AS PK " + " WHERE PK.LOCATION = '' "
		+ "  AND PS.LOCATION = PK.LOCATION  "
		+ " AND PS.COLLID = PK.COLLID " + " AND PS.NAME = PK.NAME  "
		+ " AND PS.CONTOKEN = PK.CONTOKEN  "
		+ " AND PS.VERSION = PK.VERSION " + " AND PK.EXPLAIN = 'Y' "
		+ " AND PS.EXPLAINABLE = 'Y' ";
	
	/**
	 * Same selection with the source table name written in, so only predicates remain to append.
	 */
	public static String INSERT_QUALIFIED_PKG_STMT_INTO_STAGING_SOURCE_4_TYPE2 = "INSERT INTO SESSION.COMP_TMP_SOURCE " +
			" SELECT " +			
			" PK.COLLID " + " , PK.NAME " + " , PK.VERSION " +" , PK.OWNER " + " , PK.BINDTIME, " +
			" CASE WHEN PS.QUERYNO = -1 THEN PS.STMTNOI " +
			" ELSE PS.QUERYNO END AS QUERYNO " + 
			" , PS.SECTNOI " + " , PK.QUALIFIER " + 
			" , PK.ISOLATION " + " , PK.DYNAMICRULES " + " , PK.REOPTVAR " + 
			" , PK.DEGREE " + " , PK.GROUP_MEMBER " +
			" FROM SYSIBM.SYSPACKSTMT AS PS, SYSIBM.SYSPACKAGE AS PK " + 
			" WHERE PK.LOCATION = '' " +
			" AND PS.LOCATION = PK.LOCATION " + " AND PS.COLLID = PK.COLLID " + 
			" AND PS.NAME = PK.NAME " + " AND PS.CONTOKEN = PK.CONTOKEN " + 
			" AND PS.VERSION = PK.VERSION " + " AND PK.EXPLAIN = 'Y' " + 
			" AND PS.EXPLAINABLE = 'Y' ";
	
	public static String INSERT_QUALIFIED_PKG_STMT_INTO_STAGING_SOURCE_4_TYPE2_V11UP = "INSERT INTO SESSION.COMP_TMP_SOURCE " +
		" SELECT " +			
		" PK.COLLID " + " , PK.NAME " + " , PK.VERSION " +" , PK.OWNER " + " , PK.BINDTIME, " +
		" CASE WHEN PS.QUERYNO = -1 THEN PS.STMTNOI " +
		" ELSE PS.QUERYNO END AS QUERYNO " + 
		" , PS.SECTNOI " + " , PK.QUALIFIER " + 
		" , PK.ISOLATION " + " , PK.DYNAMICRULES " + " , PK.REOPTVAR " + 
		" , PK.DEGREE " + " , PK.GROUP_MEMBER " + " , PS.EXPANSION_REASON " +
		" FROM SYSIBM.SYSPACKSTMT AS PS, SYSIBM.SYSPACKAGE AS PK " + 
		" WHERE PK.LOCATION = '' " +
		" AND PS.LOCATION = PK.LOCATION " + " AND PS.COLLID = PK.COLLID " + 
		" AND PS.NAME = PK.NAME " + " AND PS.CONTOKEN = PK.CONTOKEN " + 
		" AND PS.VERSION = PK.VERSION " + " AND PK.EXPLAIN = 'Y' " + 
		" AND PS.EXPLAINABLE = 'Y' ";
	
	/**
	 * Keeps the package row with the newest BINDTIME for its name and collection; ? takes extra
	 * subquery conditions.
	 */
	public static String LATEST_BINDTIME_PREDICATE = " AND PK.BINDTIME = (SELECT MAX(SP.BINDTIME) " +
	" FROM SYSIBM.SYSPACKAGE AS SP " +
	" WHERE SP.LOCATION = '' " +
	" AND SP.LOCATION = PK.LOCATION " +
	" AND SP.NAME = PK.NAME " +
	" AND SP.COLLID = PK.COLLID " +
	" ? ) ";
	
	/**
	 * Keeps the newest source BINDTIME strictly earlier than the matching target's BINDTIME, so
	 * the target table must already hold bind times. Target at T3 with source binds T1, T2, T3
	 * gives T2; with no earlier bind MAX is null and the package drops out.
	 */
	public static String LATEST_BINDTIME_PREDICATE_4_TYPE2 = " AND PK.BINDTIME = (SELECT MAX(SP.BINDTIME)" +
	" FROM SYSIBM.SYSPACKAGE AS SP " + " , SESSION.COMP_TMP_TARGET AS AWT "+
	" WHERE SP.LOCATION = '' " + " AND SP.NAME = AWT.NAME " +
	" AND PK.NAME = SP.NAME AND PK.NAME = AWT.NAME "	+ " AND SP.COLLID = AWT.COLLID " + " AND SP.COLLID = PK.COLLID " + 
	" AND SP.BINDTIME < AWT.BINDTIME " + " ?) ";
	
	/**
	 * Ranks all SYSPACKAGE rows of the name and collection across versions, with no GROUP BY, and
	 * keeps the second newest.
	 */
	public static String LATEST_BINDTIME_PREDICATE_4_TYPE2_V9UP = " AND PK.BINDTIME = (SELECT T.BINDTIME " +
	"FROM (SELECT BINDTIME, ROW_NUMBER() OVER ( ORDER BY BINDTIME DESC) AS RN " +
	" FROM SYSIBM.SYSPACKAGE AS SP " +
	" WHERE LOCATION = '' AND NAME = PK.NAME AND COLLID = PK.COLLID ) AS T " +
	" WHERE T.RN = 2)";
	
	/**
	 * Bind time comes from PLAN_TABLE, # being its qualifier. Joining on collection, program and
	 * version but not query number pairs each statement with every PLAN_TABLE row of its package;
	 * DISTINCT folds pairs sharing a bind time.
	 */
	public static String INSERT_QUALIFIED_PKG_STMT_INTO_STAGING_SOURCE_4_TYPE2_REBIND = "INSERT INTO SESSION.COMP_TMP_SOURCE " +
			" SELECT DISTINCT " +
			" PK.COLLID " + " , PK.NAME " + " , PK.VERSION " +" , PK.OWNER " + " , PL.BIND_TIME, " +
			" CASE WHEN PS.QUERYNO = -1 THEN PS.STMTNOI " +
			" ELSE PS.QUERYNO END AS QUERYNO " +
			" , PS.SECTNOI " + " , PK.QUALIFIER " + 
			" , PK.ISOLATION " + " , PK.DYNAMICRULES " + " , PK.REOPTVAR " + 
			" , PK.DEGREE " + " , PK.GROUP_MEMBER " +
			" FROM SYSIBM.SYSPACKSTMT AS PS, SYSIBM.SYSPACKAGE AS PK, #.PLAN_TABLE AS PL " + 
			" WHERE PK.LOCATION = '' " +
			" AND PS.LOCATION = PK.LOCATION " + 
			" AND PS.COLLID = PK.COLLID " + 
			" AND PS.NAME = PK.NAME " + 
			" AND PS.CONTOKEN = PK.CONTOKEN " + 
			" AND PS.VERSION = PK.VERSION " + 
			" AND PL.COLLID = PK.COLLID " +
			" AND PL.PROGNAME = PK.NAME " + 
			" AND PL.VERSION = PK.VERSION " + 
			" AND PK.EXPLAIN = 'Y' " + 
			" AND PS.EXPLAINABLE = 'Y' ";
	
	public static String INSERT_QUALIFIED_PKG_STMT_INTO_STAGING_SOURCE_4_TYPE2_REBIND_V11UP = "INSERT INTO SESSION.COMP_TMP_SOURCE " +
		" SELECT DISTINCT " +
		" PK.COLLID " + " , PK.NAME " + " , PK.VERSION " +" , PK.OWNER " + " , PL.BIND_TIME, " +
		" CASE WHEN PS.QUERYNO = -1 THEN PS.STMTNOI " +
		" ELSE PS.QUERYNO END AS QUERYNO " +
		" , PS.SECTNOI " + " , PK.QUALIFIER " + 
		" , PK.ISOLATION " + " , PK.DYNAMICRULES " + " , PK.REOPTVAR " + 
		" , PK.DEGREE " + " , PK.GROUP_MEMBER " + " , PS.EXPANSION_REASON " +
		" FROM SYSIBM.SYSPACKSTMT AS PS, SYSIBM.SYSPACKAGE AS PK, #.PLAN_TABLE AS PL " + 
		" WHERE PK.LOCATION = '' " +
		" AND PS.LOCATION = PK.LOCATION " + 
		" AND PS.COLLID = PK.COLLID " + 
		" AND PS.NAME = PK.NAME " + 
		" AND PS.CONTOKEN = PK.CONTOKEN " + 
		" AND PS.VERSION = PK.VERSION " + 
		" AND PL.COLLID = PK.COLLID " +
		" AND PL.PROGNAME = PK.NAME " + 
		" AND PL.VERSION = PK.VERSION " + 
		" AND PK.EXPLAIN = 'Y' " + 
		" AND PS.EXPLAINABLE = 'Y' ";
	
	/**
	 * Second newest distinct PLAN_TABLE bind time of the package version; a version with one bind
	 * time matches nothing, so its statements are not inserted.
	 */
	public static String LATEST_BINDTIME_PREDICATE_4_TYPE2_REBIND_V9UP = " AND PL.BIND_TIME = (SELECT T.BIND_TIME " +
			"FROM (SELECT PLA.BIND_TIME, ROW_NUMBER() OVER ( ORDER BY PLA.BIND_TIME DESC) AS RN " +
			" FROM #.PLAN_TABLE AS PLA " +
			" WHERE PLA.PROGNAME = PK.NAME AND PLA.COLLID = PK.COLLID " +
			" AND PLA.VERSION = PK.VERSION GROUP BY PLA.BIND_TIME) AS T " +
			" WHERE T.RN = 2)";
	
	/**
	 * Per query number, the newest PLAN_TABLE bind time earlier than the target's BINDTIME: target
	 * at T3, plan rows at T1 and T2 give T2.
	 */
	public static String LATEST_BINDTIME_PREDICATE_4_TYPE2_REBIND = " AND PL.BIND_TIME = " +
			"(SELECT MAX(PLA.BIND_TIME) " +
			" FROM #.PLAN_TABLE AS PLA, SESSION.COMP_TMP_TARGET AS AWT " +
			" WHERE PLA.QUERYNO = PL.QUERYNO" +
			" AND PLA.QUERYNO = AWT.QUERYNO" +
			" AND PLA.PROGNAME = PK.NAME" +
			" AND PLA.COLLID = PK.COLLID  " +  
			" AND PLA.VERSION = PK.VERSION" +
			" AND PLA.PROGNAME = AWT.NAME" + 
			" AND PLA.COLLID = AWT.COLLID " + 
			" AND PLA.VERSION = AWT.VERSION " + 
			" AND PLA.BIND_TIME < AWT.BINDTIME ?)";
}
