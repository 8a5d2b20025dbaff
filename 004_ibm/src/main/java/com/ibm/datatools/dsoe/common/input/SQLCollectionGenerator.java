package com.ibm.datatools.dsoe.common.input;

/**
 * Holds the SQL query string constants used to collect statement, package and plan
 * information from the DB2 catalog and the query monitor tables.
 */
public class SQLCollectionGenerator { 
/**
 * Reads static statements bound directly into plans. Statement rows are matched to their plan by
 * plan name and plan creator. The filters on EXPLAINABLE, VALID, OPERATIVE and QUERYNO are the
 * same as in the package queries. The plan's CREATOR and EXPLAN columns are aliased to OWNER and
 * EXPLAIN, so result rows use the same names as the package queries. It also returns SQLRULES and
 * EXPREDICATE, which the package queries do not.
 */
private static final String planQuery = 
        " SELECT "
            + "A.PLNAME, "
            + "A.NAME, "
            + "A.STMTNO, "
            + "A.STMTNOI, "
            + "A.SECTNO, "
            + "A.SECTNOI, "
            + "A.SEQNO, "
            + "HEX(A.TEXT) AS HEXTEXT, "
            + "HEX(SUBSTR(A.TEXT, 5, 4)) AS TLENGTH, "
            + "TIMESTAMP(DATE(C.BOUNDTS), TIME(C.BOUNDTS)) AS TIMESTAMP, "
            + "MICROSECOND(C.BOUNDTS) AS MICROSEC, "
            + "C.CREATOR AS OWNER, "
            + "C.QUALIFIER, "
            + "A.EXPLAINABLE, "
            + "C.EXPLAN AS EXPLAIN, "
            + "A.QUERYNO, "
            + "C.ISOLATION, "
            + "C.EXPREDICATE, "
            + "C.DEGREE, "
            + "C.SQLRULES, "
            + "C.DYNAMICRULES, "
            + "C.DEFERPREP, "
            + "C.PATHSCHEMAS, "
            + "C.GROUP_MEMBER "
            + "FROM SYSIBM.SYSSTMT A, SYSIBM.SYSPLAN C "
            + "WHERE "
            + "A.PLNAME = C.NAME "
            + "AND A.PLCREATOR = C.CREATOR  "
            + "AND A.EXPLAINABLE in ( 'Y', '')  "
            + "AND C.VALID IN ( 'A', 'H', 'Y' ) "
            + "AND C.OPERATIVE = 'Y' "
            + "AND A.QUERYNO > -1 ";
      
    /**
     * Expands plans into their packages through SYSPACKLIST. A list entry matches a package in
     * three ways: exactly by name and collection, by name with collection '*', or by collection
     * with name '*'. Each branch repeats C.LOCATION = '', and the condition appears again outside
     * the OR, so only local packages are returned. Unlike packageQuery, there is no CONTOKEN join,
     * so every version row whose VERSION matches is joined. Keep the column list aligned with
     * pkgListQueryV10 apart from the STATEMENT column.
     */
    private final static String pkgListQuery = "SELECT "
                        + "P.NAME AS PLANNAME, "
                        + "A.COLLID, "
                        + "A.NAME, "
                        + "A.VERSION, "
                        + "A.STMTNO, "
                        + "A.STMTNOI, "
                        + "A.SECTNO, "
                        + "A.SECTNOI, "
                        + "A.SEQNO, "
                        + "HEX(A.STMT) AS HEXTEXT, "
                        + "HEX(SUBSTR(A.STMT, 5, 4))AS TLENGTH, "
                        + "TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP, "
                        + "MICROSECOND(C.BINDTIME) AS MICROSEC, "
                        + "C.OWNER, "
                        + "C.QUALIFIER, "                 
                        + "A.EXPLAINABLE, "
                        + "C.EXPLAIN, "
                        + "A.QUERYNO, "
                        + "C.ISOLATION, "
                        + "C.DEFERPREP, "
                        + "C.DEGREE, "
                        + "C.DYNAMICRULES, "
                        + "C.PATHSCHEMAS, "
                        + "C.GROUP_MEMBER "
                        + "FROM SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L "
                        + "WHERE "
                        + "P.NAME=L.PLANNAME "
                        + "AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '') "
                        + "OR ( L.NAME = C.NAME AND L.COLLID ='*' "
                        + " AND C.LOCATION = '') "
                        + "OR (L.NAME = '*' AND L.COLLID = C.COLLID "
                        + "AND C.LOCATION = '')) "
                        + "AND A.COLLID = C.COLLID "
                        + "AND A.LOCATION = C.LOCATION "
                        + " AND C.LOCATION = '' "
                        + "AND A.NAME = C.NAME "
                        + "AND A.VERSION = C.VERSION "
                        + "AND A.EXPLAINABLE in ( 'Y', '') "
                        + " AND C.VALID IN ( 'A', 'H', 'Y' ) "
                        + "AND C.OPERATIVE = 'Y' "
                        + "AND A.QUERYNO > -1 ";
	/**
	 * Joins statements to their package on location, collection, name, consistency token and
	 * version. This ties each statement row to one package row. Only local packages are returned
	 * (empty LOCATION). Only statements with EXPLAINABLE 'Y' or blank and QUERYNO of zero or more
	 * are returned, from packages whose VALID is A, H or Y and whose OPERATIVE is Y. TLENGTH is
	 * the hex of the 4 bytes that start at byte 5 of STMT. TIMESTAMP is rebuilt from the date and
	 * time parts of BINDTIME, and MICROSEC carries the sub-second part separately.
	 */
	private final static String packageQuery = "SELECT "
    	                + "A.COLLID, "
    	                + "A.NAME, "
    	                + "A.VERSION, "
    	                + "A.STMTNO, "
    	                + "A.STMTNOI, "
    	                + "A.SECTNO, "
    	                + "A.SECTNOI, "
                     	+ "     A.SEQNO, HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4)) AS TLENGTH, "
                     	+ "     TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP, "
                     	+ "     MICROSECOND(C.BINDTIME) AS MICROSEC, "
                     	+ "C.OWNER, "
    	                + "C.QUALIFIER, "
                        + "     A.EXPLAINABLE, "
                        + "C.EXPLAIN, "
    	                + "A.QUERYNO, "
                        + "C.ISOLATION, "
    	                + "C.DEFERPREP, "
    	                + "     C.DEGREE, "
                        + "C.DYNAMICRULES, "
                        + "C.PATHSCHEMAS, "
    	                + "C.GROUP_MEMBER "
    	                + "FROM SYSIBM.SYSPACKSTMT A,  "
    	                + "     SYSIBM.SYSPACKAGE C  "
     	                + "WHERE C.LOCATION = '' "
    	                + "     AND A.LOCATION = C.LOCATION "
    	                + "     AND A.COLLID = C.COLLID "
    	                + "     AND A.NAME = C.NAME "
    	                + "     AND A.CONTOKEN = C.CONTOKEN "
    	            	+ "\t     AND A.VERSION = C.VERSION "
                        + "     AND A.EXPLAINABLE in ( 'Y', '') "                      
                        + "     AND C.VALID IN ( 'A', 'H', 'Y' ) "
                        + "     AND C.OPERATIVE = 'Y' "
                        + "     AND A.QUERYNO > -1 ";
    /**
     * Same as packageQuery, but also selects the STATEMENT and STMT_ID columns.
     */
    private final static String packageQueryV10 = "SELECT "
    	+ "A.COLLID, "
    	+ "A.NAME, "
    	+ "A.VERSION, "
    	+ "A.STMTNO, "
    	+ "A.STMTNOI, "
    	+ "A.SECTNO, "
    	+ "A.SECTNOI, "
     	+ "     A.SEQNO, HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4)) AS TLENGTH, "
		+ "     A.STATEMENT AS STATEMENT,"
     	+ "     TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP, "
     	+ "     MICROSECOND(C.BINDTIME) AS MICROSEC, "
     	+ "C.OWNER, "
    	+ "C.QUALIFIER, "
        + "     A.EXPLAINABLE, "
        + "C.EXPLAIN, "
    	+ "A.QUERYNO, "
        + "C.ISOLATION, "
    	+ "C.DEFERPREP, "
        + "     A. STMT_ID,"
    	+ "     C.DEGREE, "
        + "C.DYNAMICRULES, "
        + "C.PATHSCHEMAS, "
    	+ "C.GROUP_MEMBER "
    	+ "FROM SYSIBM.SYSPACKSTMT A,  "
    	+ "     SYSIBM.SYSPACKAGE C  "
 	+ "WHERE C.LOCATION = '' "
    	+ "     AND A.LOCATION = C.LOCATION "
    	+ "     AND A.COLLID = C.COLLID "
    	+ "     AND A.NAME = C.NAME "
    	+ "     AND A.CONTOKEN = C.CONTOKEN "
    	+ "\t     AND A.VERSION = C.VERSION "
        + "     AND A.EXPLAINABLE in ( 'Y', '') "                      
        + "     AND C.VALID IN ( 'A', 'H', 'Y' ) "
        + "     AND C.OPERATIVE = 'Y' "
        + "     AND A.QUERYNO > -1 ";

    
	/**
	 * Identical to pkgListQuery except that it adds A.STATEMENT after TLENGTH. The columns that
	 * follow therefore shift by one position. Join and filter changes must be made in both
	 * strings.
	 */
	private final static String pkgListQueryV10 = "SELECT "
                        + "P.NAME AS PLANNAME, "
                        + "A.COLLID, "
                        + "A.NAME, "
                        + "A.VERSION, "
                        + "A.STMTNO, "
                        + "A.STMTNOI, "
                        + "A.SECTNO, "
                        + "A.SECTNOI, "
                        + "A.SEQNO, "
                        + "HEX(A.STMT) AS HEXTEXT, "
                        + "HEX(SUBSTR(A.STMT, 5, 4))AS TLENGTH, "
                      	+ "A.STATEMENT AS STATEMENT, "
                        + "TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP, "
                        + "MICROSECOND(C.BINDTIME) AS MICROSEC, "
                        + "C.OWNER, "
                        + "C.QUALIFIER, "                 
                        + "A.EXPLAINABLE, "
                        + "C.EXPLAIN, "
                        + "A.QUERYNO, "
                        + "C.ISOLATION, "
                        + "C.DEFERPREP, "
                        + "C.DEGREE, "
                        + "C.DYNAMICRULES, "
                        + "C.PATHSCHEMAS, "
                        + "C.GROUP_MEMBER "
                        + "FROM SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L "
                        + "WHERE "
                        + "P.NAME=L.PLANNAME "
                        + "AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '') "
                        + "OR ( L.NAME = C.NAME AND L.COLLID ='*' "
                        + " AND C.LOCATION = '') "
                        + "OR (L.NAME = '*' AND L.COLLID = C.COLLID "
                        + "AND C.LOCATION = '')) "
                        + "AND A.COLLID = C.COLLID "
                        + "AND A.LOCATION = C.LOCATION "
                        + " AND C.LOCATION = '' "
                        + "AND A.NAME = C.NAME "
                        + "AND A.VERSION = C.VERSION "
                        + "AND A.EXPLAINABLE in ( 'Y', '') "
                        + " AND C.VALID IN ( 'A', 'H', 'Y' ) "
                        + "AND C.OPERATIVE = 'Y' "
                        + "AND A.QUERYNO > -1 ";
	
    
   /** the condition used in the filter where clause to get the latest version of a package (by bind time)
     * This is the 'snippet' required when get latest version of a package (by bind time)
     */
	private final static String GET_LATEST_PACKAGE_VERSION = 
     									" C.BINDTIME = (SELECT MAX(SP.BINDTIME)    \t\t\t" +
     												"        FROM SYSIBM.SYSPACKAGE SP    \t\t\t" +
     												"        WHERE SP.LOCATION = ''  \t\t\t" +
     										       	"       \t\t\t AND SP.LOCATION = C.LOCATION   \t\t\t" +
     										      	"      \t\t AND SP.NAME=C.NAME    \t\t\t" +
     										       	"       \t\t AND SP.COLLID = C.COLLID) ";
    
   /** the column name used in filter where clause to get the latest version of a package (by bind time)
    */
    private final static String  FILTER_PACKAGE_VERSION = "SYSIBM.SYSPACKAGE.VERSION";
    
    /** flag to indicate latest version of packages (by bind time) should be collected */
    public final static String LATEST_PACKAGE_VERSION ="-1";
    
    
    
    
    /**
     * Object owner and name join the directory row to both its data row and its remarks row. Type
     * is matched only against the data row. Only objects whose SUBTYPE is 'SQL' or blank are
     * returned. APPLDATA is returned unconverted but under the alias HEXTEXT, the same column name
     * the catalog queries use for hex-encoded text.
     */
    private final static String QMFQuery = "SELECT "
    	+ "A.OWNER, "
    	+ "A.NAME, "
    	+ "A.TYPE, "
    	+ "A.OBJECTLEVEL, "
    	+ "A.SUBTYPE, "
    	+ "A.RESTRICTED, "
		+ "A.CREATED, "
		+ "A.MODIFIED, "
	    + "A.LAST_USED, "
	    + "B.APPLDATA AS HEXTEXT, "
		+ "C.REMARKS "
    	+ "FROM Q.OBJECT_DIRECTORY A, Q.OBJECT_DATA B, Q.OBJECT_REMARKS C "
    	+ "WHERE A.OWNER=B.OWNER AND A.NAME=B.NAME  "
    	+ "AND A.OWNER=C.OWNER AND A.NAME=C.NAME "
    	+ "AND A.TYPE=B.TYPE AND A.SUBTYPE IN ('SQL', '') ";
    
    /**
     * Joins each activity summary row to its detail rows by object owner and name, so one summary
     * row appears once per detail row. The action columns FACTN, LACTN and LMACTN are returned as
     * hex strings. There is no filter, so callers must append any WHERE conditions starting with
     * AND.
     */
    private final static String QMFHPOQuery = "SELECT "
    	+ "A.OBJOWNER, "
    	+ "A.OBJNAME, "
    	+ "A.SSID, "
    	+ "A.FDATE, "
    	+ "A.FTIME, "
    	+ "A.FTSOID, "
    	+ "A.FSQLID, "
    	+ "HEX(A.FACTN) AS FACTN, "
    	+ "A.FENVIRO, "
    	+ "A.FMODE, "
    	+ "A.LDATE, "
    	+ "A.LTIME, "
    	+ "A.LTSOID, "
    	+ "A.LSQLID, "
    	+ "HEX(A.LACTN) AS LACTN, "
    	+ "A.LENVIRO, "
    	+ "A.LMODE, "
    	+ "A.LMDATE, "
    	+ "A.LMTIME, "
    	+ "A.LMTSOID, "
    	+ "HEX(A.LMACTN) AS LMACTN, "
    	+ "A.LMENVIRO, "
    	+ "A.LMMODE, "
    	+ "A.USE_CT, "
    	+ "A.CAN_CT, "
    	+ "A.RUN_CT, "
    	+ "B.DATE, "
    	+ "B.TIME, "
    	+ "B.TSOID, "
    	+ "B.SQLID, "
    	+ "B.ENVIRO, "
    	+ "B.MODE, "
    	+ "B.ROWCT, "
    	+ "B.CPUCT, "
    	+ "B.SUCCESS, "
	    + "B.ETIME, "
		+ "B.SQLTEXT "    		
    	+ "FROM Q.OBJ_ACTIVITY_SUMM A, Q.OBJ_ACTIVITY_DTL B "
    	+ "WHERE B.OBJOWNER=A.OBJOWNER AND B.OBJNAME=A.OBJNAME ";
    
    /**
     * The text ends in "FROM ", so the caller must append the statement cache table name, and any
     * WHERE clause, before it is valid SQL. The CASE expressions return the total CPU and elapsed
     * time when STAT_EXEC is zero or negative. This avoids division by zero. For example, 0
     * executions with STAT_CPU 5 gives AVG_STAT_CPU 5, and 4 executions with STAT_CPU 8 gives 2.
     * QUALIFIER takes BIND_QUALIFIER only when BIND_DYNRL is 'B', and SCHEMA otherwise.
     */
    private final static String cacheQuery = "SELECT "
    	+ "STMT_ID, "
    	+ "STMT_TOKEN, "
    	+ "COLLID, "
    	+ "PROGRAM_NAME, "
    	+ "INV_DROPALT, "
    	+ "INV_REVOKE, "
    	+ "INV_LRU, "
    	+ "INV_RUNSTATS, "
    	+ "CACHED_TS, "
    	+ "USERS, "
    	+ "COPIES, "
    	+ "LINES, "
    	+ "PRIMAUTH, "
    	+ "CURSQLID, "
    	+ "BIND_QUALIFIER, "
    	+ "BIND_ISO, "
    	+ "BIND_CDATA, "
    	+ "BIND_DYNRL, "
    	+ "BIND_DEGRE, "
    	+ "BIND_SQLRL, "
    	+ "BIND_CHOLD, "
    	+ "STAT_TS, "
    	+ "STAT_EXEC, "
    	+ "STAT_GPAG, "
    	+ "STAT_SYNR, "
    	+ "STAT_WRIT, "
    	+ "STAT_EROW, "
    	+ "STAT_PROW, "
    	+ "STAT_SORT, "
    	+ "STAT_INDX, "
    	+ "STAT_RSCN, "
    	+ "STAT_PGRP, "
    	+ "STAT_ELAP, "
    	+ "STAT_CPU, "
    	+ "STAT_SUS_SYNIO, "
    	+ "STAT_SUS_LOCK, "
    	+ "STAT_SUS_SWIT, "
    	+ "STAT_SUS_GLCK, "
    	+ "STAT_SUS_OTHR, "
    	+ "STAT_SUS_OTHW, "
    	+ "STAT_RIDLIMT, "
    	+ "STAT_RIDSTOR, "
    	+ "EXPLAIN_TS, "
        + "CASE WHEN STAT_EXEC<=0 THEN STAT_CPU "
        + "WHEN STAT_EXEC>0 THEN STAT_CPU/STAT_EXEC END AS AVG_STAT_CPU, "
        + "CASE WHEN STAT_EXEC<=0 THEN STAT_ELAP "
        + "WHEN STAT_EXEC>0 THEN STAT_ELAP/STAT_EXEC END AS AVG_STAT_ELAP, "
    	+ "STMT_TEXT, "
        + "CASE WHEN BIND_DYNRL = 'B' THEN BIND_QUALIFIER ELSE SCHEMA END AS QUALIFIER, "
        + "SCHEMA "
        + "FROM ";
    
    /**
     * Extends cacheQuery with the extra statistics columns. The averages divide by STAT_EXECB
     * instead of STAT_EXEC, so they use the same guard with that column. The text also ends in
     * "FROM ", so the caller must append the cache table name and any filter. Column order differs
     * from cacheQuery because STMT_TEXT now precedes the new columns, so reading results by
     * position is not interchangeable between the two.
     */
    private final static String zOSCacheQueryV10 = "SELECT "
        + "STMT_ID, "
        + "STMT_TOKEN, "
        + "COLLID, "
        + "PROGRAM_NAME, "
        + "INV_DROPALT, "
        + "INV_REVOKE, "
        + "INV_LRU, "
        + "INV_RUNSTATS, "
        + "CACHED_TS, "
        + "USERS, "
        + "COPIES, "
        + "LINES, "
        + "PRIMAUTH, "
        + "CURSQLID, "
        + "BIND_QUALIFIER, "
        + "BIND_ISO, "
        + "BIND_CDATA, "
        + "BIND_DYNRL, "
        + "BIND_DEGRE, "
        + "BIND_SQLRL, "
        + "BIND_CHOLD, "
        + "STAT_TS, "
        + "STAT_EXEC, "
        + "STAT_GPAG, "
        + "STAT_SYNR, "
        + "STAT_WRIT, "
        + "STAT_EROW, "
        + "STAT_PROW, "
        + "STAT_SORT, "
        + "STAT_INDX, "
        + "STAT_RSCN, "
        + "STAT_PGRP, "
        + "STAT_ELAP, "
        + "STAT_CPU, "
        + "STAT_SUS_SYNIO, "
        + "STAT_SUS_LOCK, "
        + "STAT_SUS_SWIT, "
        + "STAT_SUS_GLCK, "
        + "STAT_SUS_OTHR, "
        + "STAT_SUS_OTHW, "
        + "STAT_RIDLIMT, "
        + "STAT_RIDSTOR, "
        + "EXPLAIN_TS, "
        + "STMT_TEXT, "
        //new columns
        + "GROUP_MEMBER, "
        + "STAT_EXECB, "
        + "STAT_GPAGB, "
        + "STAT_SYNRB, "
        + "STAT_WRITB, "
        + "STAT_EROWB, "
        + "STAT_PROWB, "
        + "STAT_SORTB, "
        + "STAT_INDXB, "
        + "STAT_RSCNB, "
        + "STAT_PGRPB, "
        + "STAT_RIDLIMTB, "
        + "STAT_RIDSTORB, "
        + "LITERAL_REPL, "
        + "STAT_SUS_LATCH, "
        + "STAT_SUS_PLATCH, "
        + "STAT_SUS_DRAIN, "
        + "STAT_SUS_CLAIM, "
        + "STAT_SUS_LOG, "
        + "CASE WHEN STAT_EXECB<=0 THEN STAT_CPU "
        + "WHEN STAT_EXECB>0 THEN STAT_CPU/STAT_EXECB END AS AVG_STAT_CPU, "
        + "CASE WHEN STAT_EXECB<=0 THEN STAT_ELAP "
        + "WHEN STAT_EXECB>0 THEN STAT_ELAP/STAT_EXECB END AS AVG_STAT_ELAP, "
        + "CASE WHEN BIND_DYNRL = 'B' THEN BIND_QUALIFIER ELSE SCHEMA END AS QUALIFIER, "
        + "SCHEMA "
        + "FROM ";
// z/OS query to get qualified packages
    private final static String zOSGetQualifiedPackages =          
                "SELECT "                          
                + "DISTINCT C.COLLID, "           
                + "C.NAME, "    
                + "C.BINDTIME, "
                + "C.OWNER, "
                + "C.EXPLAIN " 
                + "FROM SYSIBM.SYSPACKSTMT A, " 
                + "\t    SYSIBM.SYSPACKAGE C " 
                + "WHERE C.LOCATION = '' "      
                + " AND A.LOCATION = C.LOCATION "   
                + " AND A.COLLID = C.COLLID "   
                + " AND A.NAME = C.NAME "   
                + " AND A.CONTOKEN = C.CONTOKEN "   
                + " AND A.VERSION = C.VERSION "     
                + " AND A.EXPLAINABLE in ( 'Y', '') "                    
                + " AND C.VALID IN ( 'A', 'H', 'Y' ) " 
                + " AND C.OPERATIVE = 'Y' " 
                + " AND A.QUERYNO > -1 ";                                         
                           
//z/OS query to get qualified plans
    private final static String zOSGetQualifiedPlans =   
                "SELECT "         
                + "DISTINCT A.PLNAME, "
                + "A.NAME, "           
                + "C.BOUNDTS, "
                + "C.CREATOR AS OWNER, "           
                + "C.EXPLAN AS EXPLAIN, "    
                + "FROM SYSIBM.SYSSTMT A, SYSIBM.SYSPLAN C " 
                + "WHERE "        
                + "A.PLNAME = C.NAME "                
                + "AND A.PLCREATOR = C.CREATOR  "     
                + "AND A.EXPLAINABLE in ( 'Y', '')  "                                           
                + "AND C.VALID IN ( 'A', 'H', 'Y' ) " 
                + "AND C.OPERATIVE = 'Y' "      
                + "AND A.QUERYNO > -1 ";
                           
                // z/OS query to get qualified packages that are in plan package list            
    private final static String zOSGetQualifiedPacksInPlanPackList =
                "SELECT "                                  
                + "DISTINCT C.COLLID, " 
                + "C.NAME, " 
                + "C.BINDTIME, "                          
                + "C.OWNER, "              
                + "C.EXPLAIN " 
                + "FROM SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L "
                + "WHERE "                                          
                + "P.NAME=L.PLANNAME "                                 
                + "AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '') "
                + "OR ( L.NAME = C.NAME AND L.COLLID ='*' " 
                + " AND C.LOCATION = '') "     
                + "OR (L.NAME = '*' AND L.COLLID = C.COLLID " 
                + "AND C.LOCATION = '')) "    
                + "AND A.COLLID = C.COLLID " 
                + "AND A.LOCATION = C.LOCATION " 
                + " AND C.LOCATION = '' " 
                + "AND A.NAME = C.NAME " 
                + "AND A.VERSION = C.VERSION " 
                + "AND A.EXPLAINABLE in ( 'Y', '') "                                            
                + " AND C.VALID IN ( 'A', 'H', 'Y' ) " 
                + "AND C.OPERATIVE = 'Y' " 
                + "AND A.QUERYNO > -1 ";        
    
    // schema qualifier of the query monitor tables
    String QMQualifier = "SYSTOOLS";
    // release number used in the query monitor table names
    String QMRelease = "23";
    // release-dependent columns added to the static SQL query for V10 and for earlier releases
    String QMStaticV10SelectCols = ", SYSIBM.SYSPACKSTMT.STATEMENT";
    String QMStaticPreV10SelectCols = ", HEX(SUBSTR(b.STMT, 48, 1)) AS HEXMRIC, CAST(SUBSTR(b.STMT, 48, 1) AS CHAR(1) CCSID EBCDIC FOR SBCS DATA) AS DBRMMRIC,  HEX(SUBSTR(b.STMT, 47, 1)) AS HEXPDRM, CAST(SUBSTR(b.STMT, 47, 1) AS CHAR(1) CCSID EBCDIC FOR SBCS DATA) AS DBRMPDRM ";

    

    private static String zOSGetQMStaticSQL = " SELECT " +
                                  "A.SMFID, " +
                                  "A.CQM_SUBSYSTEM, " +
                                  "A.INTERVAL_START, "+ "@INTERVAL_END_TS@" +" AS INTERVAL_END, "+ 
                                   "    A.DB2_SUBSYSTEM, " +
                                  "A.PLAN, " +
                                  "A.COLLECTION, " +
                                  "A.PROGRAM, " +
                                  "A.TYPE AS STMTTYPE, " +
                                  "   B.CONTOKEN, " +
                                  "B.SECTNO, " +
                                  "B.SECTNOI, " +
                                  "B.STMTNO, " +
                                  "B.STMTNOI, " +
                                  "B.SEQNO, " +
                                  "A.TEXT_TOKEN, " +
                                  "   A.METRICS_TOKEN, " +
                                  "A.METRICS_TIMESTAMP, " +
                                  "A.CORRID, " +
                                  "A.AUTHID, " +
                                  "C.QUALIFIER, " +
                                  "   HEX( B.STMT ) AS HEXSQLTEXT, " +
                                  "HEX( SUBSTR( B.STMT, 5, 4 ) ) AS HEXSQLLEN, " +
                                  "   B.VERSION "+
                                  " @RELEASEDEPENDENTCOLS@"+
                                  " ,    A.SQL_CALLS AS SQL_CALLS, " + 
                                      "A.DB2_CPU AS DB2_CPU, " + 
                                      "A.DB2_ELAPSED AS DB2_ELAPSED, " + 
                                      "A.GETPAGES AS GETPAGES, " + 
                                      "     A.DB2_CPU / CAST( A.SQL_CALLS AS FLOAT) AS AVG_DB2_CPU, " + 
                                      "    A.DB2_ELAPSED / CAST( A.SQL_CALLS AS FLOAT) AS AVG_DB2_ELAPSED, " + 
                                      "     CAST( A.GETPAGES AS FLOAT ) / CAST( A.SQL_CALLS AS FLOAT ) AS AVG_GETPAGES " + 
                                  " FROM @QMQUALIFIER@.CQM@QMRELEASE@_SUMM_METRICS A, " + 
                                             "      SYSIBM.SYSPACKSTMT B, " + 
                                             "     SYSIBM.SYSPACKAGE C " + 
                                  "   WHERE B.LOCATION = ' ' " + 
                                         "   AND A.COLLECTION = B.COLLID " + 
                                         "   AND A.PROGRAM = B.NAME " + 
                                     "     AND A.CONSISTENCY_TOKEN = B.CONTOKEN " + 
                                  "   AND A.TYPE >= 0 " + 
                                         "       AND A.SECTION = B.SECTNO " + 
                                     "   AND A.TEXT_TOKEN = X'40404040404040404040' " + 
                                     "     AND B.LOCATION = C.LOCATION " + 
                                         "    AND B.COLLID = C.COLLID " + 
                                         "    AND B.NAME = C.NAME " + 
                                     "    AND B.CONTOKEN = C.CONTOKEN " + 
	                             "     AND B.VERSION = C.VERSION " + 
	                             "    AND B.EXPLAINABLE in ( 'Y', '') " +                       
                                     "    AND C.VALID IN ( 'A', 'H', 'Y' ) " + 
                                     "    AND C.OPERATIVE = 'Y' " + 
                                     "    AND B.QUERYNO > -1 " + 
                                     "   AND A.INTERVAL_NUMBER IN ( " + 
                                         "      SELECT DISTINCT A.INTERVAL_NUMBER " + 
                                         "         FROM @QMQUALIFIER@.CQM@QMRELEASE@_INTERVALS A, " + 
                                          "          @QMQUALIFIER@.CQM@QMRELEASE@_SUMM_METRICS B " + 
                                      "       WHERE A.SMFID = B.SMFID " + 
                                              "       AND A.CQM_SUBSYSTEM = B.CQM_SUBSYSTEM " + 
                                         "          AND A.INTERVAL_NUMBER = B.INTERVAL_NUMBER " + 
                                     "              AND A.INTERVAL_START = B.INTERVAL_START " + 
                                     "      @START_END_INTERVAL_PREDICATES@" + " )" + 
                                  "    @USERPREDICATES@ ";

}
