/*
 * Builds SQL collections for DB2 for z/OS statement sources. It turns a Filter into catalog,
 * statement-cache, QMF, Query Monitor or application-source SELECT text, runs that text through a
 * DynamicSQLExecutor and hands the open result set to a source-specific SQLCollection; the four
 * LUW filter types go to SQLCollectionGeneratorLUW instead. generateQuery returns a six-slot
 * array: the main query, a second query (plan package list or Query Monitor exceptions), and the
 * explain-table cost, object, connector and access-type predicates. For package and plan filters,
 * create also reads PROCMS/PROCSU rows from each owner's DSN_STATEMNT_TABLE into static
 * per-connection maps keyed by owner, collection or plan, name, bind time and query number, and
 * the getCostInfoFrom... methods read and remove those entries. The instance method estimator
 * checks PLAN_TABLE indexes and cardinality to decide whether to return a warning.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.exception.FilterManagerInitializeFailException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.StringTokenizer;
import com.ibm.datatools.dsoe.common.da.InputSQLStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.util.Iterator;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Properties;

/**
 * Holds the SQL query string constants used to collect statement, package and plan
 * information from the DB2 catalog and the query monitor tables.
 */
public class SQLCollectionGenerator { 
/**
 * Joins each SYSIBM.SYSSTMT row to its SYSIBM.SYSPLAN by plan name and creator. It keeps rows
 * whose EXPLAINABLE flag is Y or blank, from plans whose VALID is A, H or Y, that are operative,
 * with QUERYNO above -1. The statement text comes back hex-encoded as HEXTEXT, TLENGTH is the hex
 * of the four bytes starting at position 5, and the bound timestamp is rebuilt from its date and
 * time with the microseconds returned separately as MICROSEC.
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
     * Selects package statements reached through a plan's package list. SYSPACKLIST rows of plan P
     * match a local package C (LOCATION '') in one of three ways: same name and collection, same
     * name with collection '*', or name '*' within the same collection. Statements are then joined
     * by collection, location, name and version and filtered with the same explainable, valid and
     * operative rules as the plan query. PLANNAME comes first, so each row carries the plan it was
     * reached from.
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
	 * Reads the statements of local packages, joining SYSPACKSTMT to SYSPACKAGE on location,
	 * collection, name, consistency token and version, so each statement row is tied to the
	 * package version it was bound in. Bind time is split into a second-precision TIMESTAMP and a
	 * separate MICROSEC column, as in the plan query.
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
	 * Package-list query with the A.STATEMENT column added right after TLENGTH; the joins and
	 * filter predicates match pkgListQuery word for word.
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
     * Joins each QMF object directory row to its data rows by owner, name and type and to its
     * remarks by owner and name, keeping subtype 'SQL' or blank. The object data column is
     * returned as HEXTEXT without a HEX() call.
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
     * Pairs each activity summary row with all its detail rows by owner and name. The three action
     * columns FACTN, LACTN and LMACTN are hex-encoded, and the detail columns include the SQL text
     * and its execution figures.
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
     * Ends with "FROM ", so a caller must append the statement cache table name and any WHERE
     * clause. The averages divide the CPU and elapsed totals by STAT_EXEC only when it is positive
     * and return the totals otherwise, so no division by zero occurs. QUALIFIER is the bind
     * qualifier when BIND_DYNRL is 'B' and the SCHEMA column in every other case.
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
     * Same shape as cacheQuery, but it adds GROUP_MEMBER, the B-suffixed counters, the
     * literal-replacement flag and five more suspension columns, and it bases both averages on
     * STAT_EXECB instead of STAT_EXEC. Like cacheQuery, it ends with "FROM ".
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
    /**
     * Extracts single bytes 48 and 47 of the statement column, each both as hex and cast to a
     * one-character EBCDIC string. These columns are for releases before V10, where the STATEMENT
     * column is not selected.
     */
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


	/**
	 * Exception-table counterpart of zOSGetQMStaticSQL, with the same placeholders.
	 * EXCEPTION_TOKEN and EXCEPTION_TIMESTMP are renamed METRICS_TOKEN and METRICS_TIMESTAMP, and
	 * STMTTYPE is the constant -1, so both result sets expose the same column names to the
	 * collection that reads them.
	 */
	private static String zOSGetQMExcpStaticSQL =
	" SELECT A.SMFID,"
			+ " A.CQM_SUBSYSTEM,"
			+ " A.INTERVAL_START,"
			+ " @INTERVAL_END_TS@ AS INTERVAL_END,"
			+ "    A.DB2_SUBSYSTEM,"
			+ " A.PLAN,"
			+ " A.COLLECTION,"
			+ " A.PROGRAM,"
			+ " -1 AS STMTTYPE,"
			+ "      B.CONTOKEN,"
			+ " B.SECTNO,"
			+ " B.SECTNOI,"
			+ " B.STMTNO,"
			+ " B.STMTNOI,"
			+ " B.SEQNO,"
			+ " A.TEXT_TOKEN,"
			+ "     A.EXCEPTION_TOKEN AS METRICS_TOKEN,"
			+ " A.EXCEPTION_TIMESTMP AS METRICS_TIMESTAMP,"
			+ "    A.CORRID,"
			+ " A.AUTHID,"
			+ " C.QUALIFIER,"
			+ "    HEX(B.STMT) AS HEXSQLTEXT, HEX(SUBSTR(B.STMT, 5, 4)) AS HEXSQLLEN,"
			+ "    B.VERSION"
			+ "  @RELEASEDEPENDENTCOLS@ "
			+ " ,"
			+ "      A.SQL_CALLS AS SQL_CALLS,"
			+ " A.DB2_CPU AS DB2_CPU,"
			+ " A.DB2_ELAPSED AS DB2_ELAPSED,"
			+ " A.GETPAGES AS GETPAGES,"
			+ "    A.DB2_CPU / CAST( A.SQL_CALLS AS FLOAT) AS AVG_DB2_CPU,"
			+ "      A.DB2_ELAPSED / CAST( A.SQL_CALLS AS FLOAT) AS AVG_DB2_ELAPSED,"
			+ "    CAST( A.GETPAGES AS FLOAT ) / CAST( A.SQL_CALLS AS FLOAT ) AS AVG_GETPAGES"
			+ "  " + "FROM @QMQUALIFIER@.CQM@QMRELEASE@_EXCEPTIONS A,"
			+ "       SYSIBM.SYSPACKSTMT B," + "      SYSIBM.SYSPACKAGE C"
			/*
			 * only explainable statements of valid, operative packages with the exact
			 * package version are matched
			 */
			+ "    WHERE B.LOCATION = ' '" + "    AND A.COLLECTION = B.COLLID" + "    AND A.PROGRAM = B.NAME"
			+ "      AND A.CONSISTENCY_TOKEN = B.CONTOKEN" + "    AND A.SECTION = B.SECTNO"
			+ "       AND B.LOCATION = C.LOCATION" + "     AND B.COLLID = C.COLLID" + "     AND B.NAME = C.NAME"
			+ "     AND B.CONTOKEN = C.CONTOKEN" + "      AND B.VERSION = C.VERSION" + "     AND B.EXPLAINABLE in ( 'Y', '')"
			+ "     AND C.VALID IN ( 'A', 'H', 'Y' )" + "     AND C.OPERATIVE = 'Y'"
			+ "     AND B.QUERYNO > -1"
			// static statements have a blank text token
			+ "    AND A.TEXT_TOKEN = X'40404040404040404040'"
			+ "    AND A.INTERVAL_NUMBER IN ("
			+ "         SELECT DISTINCT A.INTERVAL_NUMBER"
			+ "         FROM @QMQUALIFIER@.CQM@QMRELEASE@_INTERVALS A," + "           @QMQUALIFIER@.CQM@QMRELEASE@_EXCEPTIONS B"
			+ "         WHERE A.SMFID = B.SMFID" + "        AND A.CQM_SUBSYSTEM = B.CQM_SUBSYSTEM"
			+ "           AND A.INTERVAL_NUMBER = B.INTERVAL_NUMBER"
			+ "           AND A.INTERVAL_START = B.INTERVAL_START" + "        @START_END_INTERVAL_PREDICATES@"
			+ " )" + "    @USERPREDICATES@ ";

	private static String zOSGetQMDynamicSQL =
	"  SELECT B.TEXT_TOKEN,"
			+ " A.METRICS_TOKEN,"
			+ " A.METRICS_TIMESTAMP,"
			+ " A.SMFID,"
			+ " A.CQM_SUBSYSTEM,"
			+ " A.INTERVAL_START,"
			+ "       @INTERVAL_END_TS@ AS INTERVAL_END,"
			+ " B.CCSID,"
			+ " A.DB2_SUBSYSTEM,"
			+ "        A.PLAN,"
			+ " A.COLLECTION,"
			+ " A.PROGRAM," + " A.SECTION AS SECTNOI,"
			+ " A.STMT AS STMTNOI," + "     A.TYPE AS STMTTYPE,"
			+ " A.CONSISTENCY_TOKEN AS CONTOKEN,"
			+ " A.SQL_CALLS," + " A.CORRID," + " A.AUTHID,"
			+ " CURRENT SCHEMA as QUALIFIER,"
			+ "      A.DB2_CPU," + " A.DB2_ELAPSED," + " ' ' AS VERSION,"
			+ "     ( A.DB2_CPU /  CAST( A.SQL_CALLS AS FLOAT ) ) AS AVG_DB2_CPU,"
			+ "      ( A.DB2_ELAPSED / CAST( A.SQL_CALLS AS FLOAT ) ) AS AVG_DB2_ELAPSED,"
			+ " A.GETPAGES AS GETPAGES," + "     CAST( A.GETPAGES AS FLOAT ) / CAST( A.SQL_CALLS AS FLOAT ) AS AVG_GETPAGES,"
			+ "    B.SQLTEXT AS STMT_TEXT" + "   FROM @QMQUALIFIER@.CQM@QMRELEASE@_SUMM_METRICS A,"
			+ "        @QMQUALIFIER@.CQM@QMRELEASE@_SUMM_TEXT B" + "    WHERE A.TEXT_TOKEN = B.TEXT_TOKEN"
			+ "     AND A.SMFID = B.SMFID" + "     AND A.CQM_SUBSYSTEM = B.CQM_SUBSYSTEM"
			+ "        AND A.INTERVAL_NUMBER = B.INTERVAL_NUMBER" + "     AND A.INTERVAL_START = B.INTERVAL_START"
			+ "         AND A.TEXT_TOKEN <> X'40404040404040404040'"
			+ "       AND A.INTERVAL_NUMBER IN ("
			+ "            SELECT DISTINCT A.INTERVAL_NUMBER"
			+ "             FROM @QMQUALIFIER@.CQM@QMRELEASE@_INTERVALS A," + "            @QMQUALIFIER@.CQM@QMRELEASE@_SUMM_METRICS B"
			+ "          WHERE A.SMFID = B.SMFID"
			+ "         AND A.CQM_SUBSYSTEM = B.CQM_SUBSYSTEM"
			+ "           AND A.INTERVAL_NUMBER = B.INTERVAL_NUMBER" + "          AND A.INTERVAL_START = B.INTERVAL_START"
			+ "           @START_END_INTERVAL_PREDICATES@ )"
			+ "     @USERPREDICATES@ ";

	/**
	 * Exception-table counterpart of zOSGetQMDynamicSQL. STMTNOI and STMTTYPE are the constant -1,
	 * and the exception token and timestamp are aliased to the METRICS_ names used by the summary
	 * template.
	 */
	private static String zOSGetQMExcpDynamicSQL = "  SELECT B.TEXT_TOKEN,"
			+ "  A.EXCEPTION_TOKEN AS METRICS_TOKEN,"
			+ " A.EXCEPTION_TIMESTMP AS METRICS_TIMESTAMP,"
			+ "     A.SMFID,"
			+ " A.CQM_SUBSYSTEM,"
			+ "      A.INTERVAL_START, @INTERVAL_END_TS@ AS INTERVAL_END,"
			+ "       B.CCSID," + " A.DB2_SUBSYSTEM," + " A.PLAN,"
			+ " A.COLLECTION," + " A.PROGRAM," + " A.SECTION AS SECTNOI,"
			+ " -1 AS STMTNOI," + "     -1 AS STMTTYPE,"
			+ " A.CONSISTENCY_TOKEN AS CONTOKEN,"
			+ " A.CORRID," + " A.AUTHID," + " CURRENT SCHEMA AS QUALIFIER,"
			+ "       A.SQL_CALLS AS SQL_CALLS,"
			+ "         A.DB2_CPU AS DB2_CPU," + "      A.DB2_ELAPSED AS DB2_ELAPSED,"
			+ " ' ' AS VERSION,"
			+ "     A.DB2_CPU / CAST( A.SQL_CALLS AS FLOAT) AS AVG_DB2_CPU," + " A.GETPAGES AS GETPAGES,"
			+ "       A.DB2_ELAPSED / CAST( A.SQL_CALLS AS FLOAT) AS AVG_DB2_ELAPSED,"
			+ "     CAST( A.GETPAGES AS FLOAT ) / CAST( A.SQL_CALLS AS FLOAT ) AS AVG_GETPAGES,"
			+ "    B.SQLTEXT AS STMT_TEXT" + "     FROM @QMQUALIFIER@.CQM@QMRELEASE@_EXCEPTIONS AS A,"
			+ "        @QMQUALIFIER@.CQM@QMRELEASE@_EXCP_TEXT AS B" + "     WHERE A.TEXT_TOKEN = B.TEXT_TOKEN" + "     AND A.SMFID = B.SMFID"
			+ "     AND A.CQM_SUBSYSTEM = B.CQM_SUBSYSTEM"
			+ "        AND A.INTERVAL_NUMBER = B.INTERVAL_NUMBER" + "         AND A.INTERVAL_START = B.INTERVAL_START"
			+ "        AND A.TEXT_TOKEN <> X'40404040404040404040'"
			+ "       AND A.INTERVAL_NUMBER IN ("
			+ "       SELECT DISTINCT A.INTERVAL_NUMBER"
			+ "            FROM @QMQUALIFIER@.CQM@QMRELEASE@_INTERVALS A," + "            @QMQUALIFIER@.CQM@QMRELEASE@_EXCEPTIONS B"
			+ "          WHERE A.SMFID = B.SMFID"
			+ "          AND A.CQM_SUBSYSTEM = B.CQM_SUBSYSTEM"
			+ "                AND A.INTERVAL_NUMBER = B.INTERVAL_NUMBER" + "          AND A.INTERVAL_START = B.INTERVAL_START"
			+ "           @START_END_INTERVAL_PREDICATES@"
			+ " )" + "      @USERPREDICATES@ ";

	private static String zOSGetGenericApplSrc = " SELECT @DB2_SUBSYSTEM@  AS DB2_SUBSYSTEM, @START_INTERVAL@ AS START_INTERVAL,"
			+ "    @END_INTERVAL@ AS END_INTERVAL," + " @PLNAME@ AS PLNAME," + "    @PKGNAME@ AS PKGNAME, @COLLID@ AS COLLID,"
			+ " @CONTOKEN@ AS CONTOKEN," + "    @SECTNOI@ AS SECTNOI, @STMTNOI@ AS STMTNOI,"
			+ "     @STAT_EXEC@ AS STAT_EXEC" + "@RELEASEDEPENDENTCOLS@" + ", @STAT_CPU@ AS STAT_CPU," + " @STAT_ELAP@ AS STAT_ELAP,"
			+ "     @STAT_CPU@ / CAST( @STAT_EXEC@ AS FLOAT ) AS AVG_STAT_CPU," + "     @STAT_ELAP@ / CAST( @STAT_EXEC@ AS FLOAT ) AS AVG_STAT_ELAP,"
			+ "      @STMTID@ AS STMTID, @METRICID@ AS METRICID, @STMT_TEXT@ AS STMT_TEXT, @SEQNO@ AS SEQNO,"
			+ "    @STAT_GPAG@ AS STAT_GPAG" + "@RELEASEDEPENDENTCOLS@" + ", " + "CAST( @STAT_GPAG@ AS FLOAT ) / CAST( @STAT_EXEC@ AS FLOAT ) AS AVG_STAT_GPAG" + ",    @PRIMAUTH@ AS PRIMAUTH"
			+ ", @DEFAULT_SCHEMA@ AS DEFAULT_SCHEMA" + "    FROM @SRC_QUALIFIER@.@SRC_VIEW@ ";

	/**
	 * Looks up the package created for one trigger. The first marker takes the trigger name and
	 * the second its schema. The package must share the trigger's name, owner and creation
	 * timestamp, with collection and qualifier equal to the schema, and FETCH FIRST 1 ROW ONLY
	 * caps the result at one row.
	 */
	private static String zosTriggerQuery = "SELECT P.COLLID, P.NAME, P.OWNER, P.VERSION, P.TIMESTAMP, P.QUALIFIER " + " FROM SYSIBM.SYSPACKAGE P, SYSIBM.SYSTRIGGERS T " + " WHERE T.NAME  = ? " + " AND T.SCHEMA = ? " + " AND P.NAME = T.NAME " + " AND P.COLLID = T.SCHEMA " + " AND P.OWNER = T.OWNER " + " AND P.TIMESTAMP= T.CREATEDTS " + " AND P.QUALIFIER = T.SCHEMA "
			//for trigger, schema and qualifier are the same
			+ " FETCH FIRST 1 ROW ONLY";

	/**
	 * Per-connection caches of statement cost information.
	 */
	private static HashMap<Connection, HashMap<String, Integer[]>> zConnPackStmtCost = null;

	/**
	 * Plan-statement cost cache, keyed first by connection and then by buildzPackStmtCostKey, with
	 * plan name and DBRM name in the collection and package slots. fetchAndCachezPlanStmtCostInfo
	 * fills it.
	 */
	private static HashMap<Connection, HashMap<String, Integer[]>> zConnPlanStmtCost = null;

	/**
	 * Cost cache for packages reached through a plan's package list, keyed like zConnPackStmtCost.
	 * It is filled during a plan fetch and read by getCostInfoFromzPackListStmtCostHash.
	 */
	private static HashMap<Connection, HashMap<String, Integer[]>> zConnPackListStmtCost;

	/**
	 * The same separator literal that buildzPackStmtCostKey writes between key parts.
	 */
	private static final String connector = "@%&";

	/** The class name used for tracing. */
	private static final String className = SQLCollectionGenerator.class.getName();

	/**
	 * Creates a SQLCollection object used to retrieve SQLs by the given filter.
	 * 
	 * @param connection
	 *            the Connection object
	 * @param filter
	 *            the Filter object
	 * @return SQLCollection object
	 * @throws ConnectionFailException
	 *             if fails to connect to the DB2 remote server.
	 * @throws OSCSQLException
	 *             if fails to execute SQL to retrieve data from DB2 remote server.
	 * @throws StaticSQLExecutorException
	 */
	public static SQLCollection create(Connection connection, Filter filter) throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException {

		String methodName = "SQLCollection create(Connection connection, Filter filter)";

		//Trace 
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to create the SQL collection.");
		}

		//Trace
		if (InputConst.isTraceEnabled()) {
			InputConst.traceOnly(className, methodName, new StringBuilder("Filter type: ").append(filter.getType().toString())
					.append(". Filter: ").append(filter.getName()).append('.').toString());
		}

		//It is DB2 for LUW SQL collection generator
		if (filter.getType() == FilterType.LUWPACKAGE || filter.getType() == FilterType.LUWPACKAGECACHE4v95
				|| filter.getType() == FilterType.LUWPACKAGECACHE || filter.getType() == FilterType.LUWSQLPROC) {
			// LUW filter types return here before anything else, so none of the z/OS query
			// building, cost caching or executor handling below applies to them.
			return SQLCollectionGeneratorLUW.create(connection, filter);
		}

		// The collection created below takes over the executor and result set opened here; this
		// method does not close them.
		SQLCollection createdCollection = null;
		DynamicSQLExecutor sqlExecutor = null;
		ResultSet rs = null;
		// QMF filters bypass generateQuery. getQMFSQLsWithView collects the objects from a view,
		// reads each object's text with static SQL, and returns an in-memory collection.
		if (filter.getType() == FilterType.QMF) {
			createdCollection = getQMFSQLsWithView(connection, filter);
		} else {
			// query[0] is the main query. query[1] holds the package-list or exception query for
			// plan and Query Monitor filters. query[2], query[3] and query[5] hold the
			// explain-table predicates for package and plan filters; each slot is "" when unused.
			String[] query = generateQuery(connection, filter);
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
			sqlExecutor.setSQLStatement(query[0]);
			// The result set is opened before the type-specific branch, so every branch below
			// receives an already executed query. When no branch matches the filter type, null is
			// returned.
			rs = sqlExecutor.executeQuery();
			if (filter.getType() == FilterType.CACHE) {
				String tableSchema = null;
				if (filter.getProperties() != null) {
					// The qualifier property is looked up as "Qualifier" first and then
					// "QUALIFIER", the same order generateQuery uses to name the cache table, so
					// the schema given to the collection matches the table that was queried.
					tableSchema = filter.getProperties().getProperty("Qualifier");
					if (tableSchema == null)
						tableSchema = filter.getProperties().getProperty("QUALIFIER");
				}
				if (tableSchema == null) {
					// Without a qualifier property, the current SQLID becomes the table schema
					// handed to the collection. Any of the three failure types in that lookup is
					// traced and falls back to "".
					DynamicSQLExecutor executor1 = SQLExecutorFactory.newDynamicSQLExecutor(connection);
					executor1.setSQLStatement("SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1");
					try {
						ResultSet rs1 = executor1.executeQuery();
						rs1.next();
						tableSchema = rs1.getString(1);
						rs1.close();
					} catch (SQLException e) {
						if (InputConst.isTraceEnabled()) {
							InputConst.exceptionTraceOnly(e, className, methodName, "Failed to get the current SQLID.");
						}
						tableSchema = "";
					} catch (OSCSQLException e) {
						if (InputConst.isTraceEnabled()) {
							InputConst.exceptionTraceOnly(e, className, methodName, "Failed to get the current SQLID.");
						}
						tableSchema = "";
					} catch (ConnectionFailException e) {
						if (InputConst.isTraceEnabled()) {
							InputConst.exceptionTraceOnly(e, className, methodName, "Failed to get the current SQLID.");
						}
						tableSchema = "";
					} finally {
						// Released in finally, so the helper executor is returned even when the
						// SQLID query fails; rs1 is closed only on the success path.
						SQLExecutorFactory.releaseSQLExecutor(executor1);
					}
				}

				createdCollection = new SQLCollectionFromCache(rs, sqlExecutor, tableSchema, connection);
			} else if (filter.getType() == FilterType.QMFHPO) {

				createdCollection = new SQLCollectionFromQMFHPO(rs, sqlExecutor);
			} else if (filter.getType() == FilterType.PACKAGE) {

				// The collection receives the cost, object and access-type predicates from
				// query[2], query[3] and query[5], joined with no separator. With no conditions
				// all three are "", so the string is empty. The connector in query[4] is not
				// passed.
				createdCollection = new SQLCollectionFromPackage(rs, sqlExecutor, new StringBuilder(String.valueOf(query[2])).append(
						query[3]).append(query[5]).toString(), connection);
				// Runs after the collection is built. It clears and refills this connection's
				// entries in zConnPackStmtCost, using the same filter and the predicate slots of
				// query.
				fetchAndCachezPackStmtCostInfo(filter, connection, query);
			} else if (filter.getType() == FilterType.PLAN) {
				// Plan filters need two cursors: query[0] reads the DBRM statements of the plans
				// and query[1] the statements of packages in their package lists. Each runs on its
				// own executor, and both are handed to the collection.
				DynamicSQLExecutor sqlExecutorForPkgList = SQLExecutorFactory.newDynamicSQLExecutor(connection);
				sqlExecutorForPkgList.setSQLStatement(query[1]);
				ResultSet rsForPkgList = sqlExecutorForPkgList.executeQuery();
				createdCollection = new SQLCollectionFromPlan(rs, sqlExecutor, rsForPkgList, sqlExecutorForPkgList, new StringBuilder(
						String.valueOf(query[2])).append(query[3]).append(query[5]).toString(), connection);
				// Clears and refills both the plan and the package-list cost caches for this
				// connection.
				fetchAndCachezPlanStmtCostInfo(filter, connection, query);
			} else if (filter.getType() == FilterType.LUWPACKAGE) {
				// LUW packages are handled by SQLCollectionGeneratorLUW
			} else if (filter.getType() == FilterType.QUERYMONITORSTATICSQL) {
				// For Query Monitor filters, query[1] is the exception-table query built from the
				// same filter, read through a second executor that the collection also takes over.
				DynamicSQLExecutor sqlExecutorForExcpSQLList = SQLExecutorFactory.newDynamicSQLExecutor(connection);
				sqlExecutorForExcpSQLList.setSQLStatement(query[1]);
				ResultSet rsForExcpSQLList = sqlExecutorForExcpSQLList.executeQuery();
				createdCollection = new SQLCollectionFromQueryMonitorStaticSQL(rs, sqlExecutor, rsForExcpSQLList,
						sqlExecutorForExcpSQLList, connection);
			} else if (filter.getType() == FilterType.QUERYMONITORDYNAMICSQL) {
				DynamicSQLExecutor sqlExecutorForExcpSQLList = SQLExecutorFactory.newDynamicSQLExecutor(connection);
				sqlExecutorForExcpSQLList.setSQLStatement(query[1]);
				ResultSet rsForExcpSQLList = sqlExecutorForExcpSQLList.executeQuery();
				createdCollection = new SQLCollectionFromQueryMonitorDynamicSQL(rs, sqlExecutor, rsForExcpSQLList,
						sqlExecutorForExcpSQLList, connection);
			} else if (filter.getType() == FilterType.APPLSRC) {
				// APPLSRC filters must carry a "colmap" property. An "@DB2_STATIC_SQL@" entry
				// equal to Y in any case marks the source as static; a missing entry counts as not
				// static.
				Hashtable<String, String> colmap = (Hashtable<String, String>) filter.getProperties().get("colmap");
				String staticSql = colmap.get("@DB2_STATIC_SQL@");
				createdCollection = new SQLCollectionFromApplsrc(rs, sqlExecutor, connection, ((staticSql != null) && (staticSql
						.equalsIgnoreCase("Y"))));
			}
		}
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.exitLogTrace(className, methodName, "Succeeded to generate the SQL collection.");
		}
		return createdCollection;
	}

	/**
	 * Creates a SQLCollection object used to retrieve SQLs from a list
	 * 
	 * @param sqlList
	 *            the list of SQL objects
	 * @return SQLCollection object
	 * 
	 */
	public static SQLCollection create(List sqlList) {
		String methodName = "SQLCollection create(List sqlList)";

		//Log && Trace
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, "Began to SQLCollection with a set of SQL objects.");
		}

		// The list is wrapped as given; no query is run and no executor is involved.
		SQLCollectionImpl createdCollection = new SQLCollectionImpl(sqlList);

		//Log && Trace
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.exitLogTrace(className, methodName, "Began to SQLCollection with a set of SQL objects.");
		}

		return createdCollection;
	}

	/**
	 * Creates a SQLCollection object used to retrieve SQLs by the given procedure. For procedures whose origin is not
	 * native, the package is looked up by the procedure's external name.
	 * 
	 * @param connection
	 *            - the Connection
	 * @param procedure
	 *            - the procedure for finding package
	 * @return SQLCollection
	 * @throws ConnectionFailException
	 *             if fails to connect to the DB2 remote server.
	 * @throws OSCSQLException
	 *             if fails to execute SQL to retrieve data from DB2 remote server.
	 */
	public static SQLCollection create(Connection connection, Procedure procedure) throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException {
		String methodName = "SQLCollection  create(Connection connection, Procedure procedure)";

		//Log && Trace
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, new StringBuilder("The procedure NAME: ").append(procedure.getName())
					.append(". CollID: ").append(procedure.getCollID()).append(". Version: ").append(procedure.getVersion()).toString());

		}

		// The conditions are built on SYSIBM.SYSPACKAGE columns, so the package filter path below
		// renders them as catalog predicates.
		ArrayList condList = new ArrayList();
		condList.add(new Condition("SYSIBM.SYSPACKAGE.COLLID", "=", procedure.getCollID()));
		// Native procedures (origin "N") are found by their own name. Any other origin, including
		// null, uses the external name.
		if ("N".equals(procedure.getOrigin())) {
			condList.add(new Condition("SYSIBM.SYSPACKAGE.NAME", "=", procedure.getName()));
		} else {
			condList.add(new Condition("SYSIBM.SYSPACKAGE.NAME", "=", procedure.getExternalName()));
		}
		boolean isv8cm = isV8CM(connection);
		// The version condition is only appended for native procedures when the server is neither V8 CM nor V8 NFM.
		boolean isv8nfm = false;
		// V8 NFM here means version 8 with a mode from 5 through 9. Together with isV8CM (version
		// 8, mode below 5), this leaves the version condition out on every version-8 server.
		int dbMode = ConnectionFactory.getDbMode(connection);
		int dbVersion = ConnectionFactory.getDBVersion(connection);
		if (dbVersion == 8 && dbMode >= 5 && dbMode < 10)
			isv8nfm = true;
		// Only native procedures get a version condition. For the rest, the package is matched by
		// collection and name alone, so several versions can be returned.
		if (!isv8cm && !isv8nfm && "N".equals(procedure.getOrigin())) {
			condList.add(new Condition("SYSIBM.SYSPACKAGE.VERSION", "=", procedure.getVersion()));
		}

		FilterImpl pkgFilter = new PackageFilter();
		pkgFilter.setConditions(condList);
		pkgFilter.setType(FilterType.PACKAGE);

		// Called only for its effect on FilterManager; the returned list is discarded and an
		// initialization failure is ignored, so collection goes on regardless.
		try {
			FilterManager.listConditions(FilterType.PACKAGE);
		} catch (FilterManagerInitializeFailException e) {

		}

		// Goes through the general package path, so the package cost cache for this connection is
		// refilled here too.
		SQLCollection sqlCol = create(connection, pkgFilter);
		SQL sql;
		SQLIterator sqlItr = sqlCol.iterator();
		// Tags every statement with SOURCE = PROCEDURE by walking the collection once before
		// returning it.
		while (sqlItr.hasNext()) {
			sql = sqlItr.next();
			sql.setAttr("SOURCE", "PROCEDURE");
		}
		return sqlCol;
	}

	/**
	 * Builds the query text for a z/OS filter into a six-element array: [0] main query, [1] second
	 * query (plan package list or Query Monitor exceptions), [2] cost predicate, [3] object
	 * predicate, [4] connector " AND " or " OR ", [5] access-type predicate. Each filter type
	 * fills its own slots. User values are inlined into the text; character-like values are quoted
	 * with single quotes doubled by escapeLiteral.
	 */
	protected static String[] generateQuery(Connection connection, Filter filter) throws OSCSQLException
	{
		final String methodName = "String[] generateQuery(Connection connection, Filter filter)";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to generate the query with a filter.");
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, "The filter type: " + filter.getType().toString() + '.');

		String[] query = new String[6];

		String generatedSQL = "";
		String orderByClause = "";

		// Read once. V10 NFM selects the extended cache columns, the STATEMENT column of package
		// statements, and the B-suffixed columns of the Query Monitor and application-source
		// queries.
		boolean isV10NFM = ConnectionFactory.isV10NFM(connection);

		if (filter.getType() == FilterType.QMF)
		{
			generatedSQL = "SELECT A.OWNER, A.NAME, A.TYPE, A.OBJECTLEVEL, A.SUBTYPE, A.RESTRICTED, A.CREATED, A.MODIFIED, A.LAST_USED, B.APPLDATA AS HEXTEXT, C.REMARKS" + " FROM Q.OBJECT_DIRECTORY A, Q.OBJECT_DATA B, Q.OBJECT_REMARKS C"
					+ " WHERE A.OWNER=B.OWNER AND A.NAME=B.NAME " + " AND A.OWNER=C.OWNER AND A.NAME=C.NAME AND A.TYPE=B.TYPE AND A.SUBTYPE IN ('SQL', '') ";
			// The order clause is computed only when there are conditions, so an unfiltered query
			// gets just the fixed sort keys.
			if (filter.getConditions().size() > 0)
			{
				String predicateClaus = generateQueryPredicateQMF(connection, filter);
				orderByClause = generateOrderByClause(filter);

				if (predicateClaus.length() > 0)
					generatedSQL += (" AND " + predicateClaus);
			}

			// User sort keys go first and the fixed owner, name and B.SEQ keys follow, so the data
			// rows of one object stay in sequence order. Example: one condition ordering
			// Q.OBJECT_DIRECTORY.NAME ASC gives " ORDER BY  Q.OBJECT_DIRECTORY.NAME ASC ,A.OWNER,
			// A.NAME ,B.SEQ".
			if (orderByClause.length() != 0)
				generatedSQL += (" ORDER BY " + orderByClause + " ,A.OWNER, A.NAME ,B.SEQ");
			else
				generatedSQL += (" ORDER BY A.OWNER, A.NAME ,B.SEQ");

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName, "The generated query for the QMF filter: " + generatedSQL + '.');
			query[0] = generatedSQL;
		}

		if (filter.getType() == FilterType.QMFHPO)
		{
			generatedSQL = "SELECT A.OBJOWNER, A.OBJNAME, A.SSID, A.FDATE, A.FTIME, A.FTSOID, A.FSQLID, HEX(A.FACTN) AS FACTN, A.FENVIRO, A.FMODE, A.LDATE, A.LTIME, A.LTSOID, A.LSQLID, HEX(A.LACTN) AS LACTN, A.LENVIRO, A.LMODE, A.LMDATE, A.LMTIME, A.LMTSOID, HEX(A.LMACTN) AS LMACTN, A.LMENVIRO, A.LMMODE, "
					+ "A.USE_CT, A.CAN_CT, A.RUN_CT, B.DATE, B.TIME, B.TSOID, B.SQLID, B.ENVIRO, B.MODE, B.ROWCT, B.CPUCT, B.SUCCESS, B.ETIME, B.SQLTEXT" + " FROM Q.OBJ_ACTIVITY_SUMM A, Q.OBJ_ACTIVITY_DTL B" + " WHERE B.OBJOWNER=A.OBJOWNER AND B.OBJNAME=A.OBJNAME ";
			if (filter.getConditions().size() > 0)
			{
				String predicateClaus = generateQueryPredicateQMF(connection, filter);
				orderByClause = generateOrderByClause(filter);

				if (predicateClaus.length() > 0)
					generatedSQL += (" AND " + predicateClaus);
			}

			// After any user keys, the detail rows of each object come newest first by date and
			// then time.
			if (orderByClause.length() != 0)
				generatedSQL += (" ORDER BY " + orderByClause + " , A.OBJOWNER,A.OBJNAME,B.DATE DESC,B.TIME DESC");
			else
				generatedSQL += (" ORDER BY A.OBJOWNER,A.OBJNAME,B.DATE DESC,B.TIME DESC");

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName, "The generated query for the QMFHPO filter: " + generatedSQL + '.');
			query[0] = generatedSQL;
		}

		if (filter.getType() == FilterType.CACHE)
		{
			// V10 NFM selects GROUP_MEMBER and the B-suffixed counters and divides the averages by
			// STAT_EXECB. Both texts end with "FROM " so the table name built below can follow.
			if (isV10NFM)
			{
				generatedSQL = "SELECT STMT_ID, STMT_TOKEN, COLLID, PROGRAM_NAME, INV_DROPALT, INV_REVOKE, INV_LRU, INV_RUNSTATS, CACHED_TS, USERS, COPIES, LINES, PRIMAUTH, CURSQLID, " + "BIND_QUALIFIER, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, " + "STAT_TS, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, "
						+ "STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, " + "STAT_RIDLIMT, STAT_RIDSTOR, EXPLAIN_TS, STMT_TEXT, GROUP_MEMBER, STAT_EXECB, STAT_GPAGB, STAT_SYNRB, STAT_WRITB, STAT_EROWB, STAT_PROWB, STAT_SORTB, "
						+ "STAT_INDXB, STAT_RSCNB, STAT_PGRPB, STAT_RIDLIMTB, STAT_RIDSTORB, LITERAL_REPL, STAT_SUS_LATCH, STAT_SUS_PLATCH, STAT_SUS_DRAIN, STAT_SUS_CLAIM, STAT_SUS_LOG, "
						+ "CASE WHEN STAT_EXECB<=0 THEN STAT_CPU WHEN STAT_EXECB>0 THEN STAT_CPU/STAT_EXECB END AS AVG_STAT_CPU, " + "CASE WHEN STAT_EXECB<=0 THEN STAT_ELAP WHEN STAT_EXECB>0 THEN STAT_ELAP/STAT_EXECB END AS AVG_STAT_ELAP, "
						+ "CASE WHEN BIND_DYNRL = 'B' THEN BIND_QUALIFIER ELSE SCHEMA END AS QUALIFIER, SCHEMA " + "FROM ";
			}
			else
			{
				generatedSQL = "SELECT STMT_ID, STMT_TOKEN, COLLID, PROGRAM_NAME, INV_DROPALT, INV_REVOKE, INV_LRU, INV_RUNSTATS, CACHED_TS, USERS, COPIES, LINES, PRIMAUTH, CURSQLID, " + "BIND_QUALIFIER, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, " + "STAT_TS, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, "
						+ "STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, " + "STAT_RIDLIMT, STAT_RIDSTOR, EXPLAIN_TS, " + "CASE WHEN STAT_EXEC<=0 THEN STAT_CPU WHEN STAT_EXEC>0 THEN STAT_CPU/STAT_EXEC END AS AVG_STAT_CPU, "
						+ "CASE WHEN STAT_EXEC<=0 THEN STAT_ELAP WHEN STAT_EXEC>0 THEN STAT_ELAP/STAT_EXEC END AS AVG_STAT_ELAP, " + "STMT_TEXT, CASE WHEN BIND_DYNRL = 'B' THEN BIND_QUALIFIER ELSE SCHEMA END AS QUALIFIER, SCHEMA " + "FROM ";
			}

			String tbQualifier = null;
			if (filter.getProperties() != null)
			{
				tbQualifier = filter.getProperties().getProperty("Qualifier");
				if (tbQualifier == null)
				{
					tbQualifier = filter.getProperties().getProperty("QUALIFIER");
				}
			}
			// A qualifier is wrapped in double quotes with embedded quotes doubled, so a qualifier
			// my"q becomes "my""q".DSN_STATEMENT_CACHE_TABLE. Without one, the table name is left
			// unqualified.
			String tableName = (tbQualifier != null) ? "\"" + tbQualifier.replace("\"", "\"\"") + "\"" + ".DSN_STATEMENT_CACHE_TABLE" : "DSN_STATEMENT_CACHE_TABLE";
			// Only rows of the most recent explain snapshot are read, because the subquery picks
			// the largest EXPLAIN_TS in the same table. The filter predicate is joined with AND
			// after it.
			generatedSQL += (tableName + " WHERE EXPLAIN_TS IN ( SELECT MAX(EXPLAIN_TS) FROM " + tableName + ")");

			if (filter.getConditions().size() > 0)
			{
				String predicateClaus = generateQueryPredicateCache(connection, filter);
				orderByClause = generateOrderByClause(filter);

				if (predicateClaus.length() > 0)
					generatedSQL += (" AND " + predicateClaus);
			}

			// The cache query has no fixed sort keys, so without user keys its row order is not
			// specified.
			if (orderByClause.length() != 0)
				generatedSQL += (" ORDER BY " + orderByClause);

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName, "The generated query for the Cache filter: " + generatedSQL + '.');

			query[0] = generatedSQL;
		}

		if (filter.getType() == FilterType.PLAN)
		{
			// Base plan query. Its WHERE clause already holds the join and validity predicates, so
			// everything appended below starts with AND.
			generatedSQL = " SELECT A.PLNAME, A.NAME, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI, A.SEQNO," + " HEX(A.TEXT) AS HEXTEXT, HEX(SUBSTR(A.TEXT, 5, 4)) AS TLENGTH," + " TIMESTAMP(DATE(C.BOUNDTS), TIME(C.BOUNDTS)) AS TIMESTAMP, MICROSECOND(C.BOUNDTS) AS MICROSEC,"
					+ " C.CREATOR AS OWNER, C.QUALIFIER, A.EXPLAINABLE, C.EXPLAN AS EXPLAIN, A.QUERYNO," + " C.ISOLATION, C.EXPREDICATE, C.DEGREE, C.SQLRULES, C.DYNAMICRULES, C.DEFERPREP, C.PATHSCHEMAS, C.GROUP_MEMBER"
					+ " FROM SYSIBM.SYSSTMT A, SYSIBM.SYSPLAN C" + " WHERE A.PLNAME = C.NAME AND A.PLCREATOR = C.CREATOR " + " AND A.EXPLAINABLE in ( 'Y', '') " + " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ";

			// Filled by generateQueryPredicatePlan with the cost and object conditions, the
			// access-type conditions and the sort conditions. None of these go into the catalog
			// predicate itself.
			ArrayList costList = new ArrayList();
			ArrayList atList = new ArrayList();
			ArrayList orderList = new ArrayList();
			if (filter.getConditions().size() > 0)
			{
				// Adds the catalog and dependency predicates to the base text and fills the three
				// lists as a side effect.
				generatedSQL = generateQuery0ForzPlan(generatedSQL, connection, filter, costList, atList, orderList);
				orderByClause = generateOrderByClause(orderList);
				// The explain-table predicates are kept in query[2..5] for the cost lookup; they
				// are not added to the catalog query.
				String[] expTabPredicates = getExplainTablePredicates(connection, costList, atList);
				query[2] = expTabPredicates[0];
				query[3] = expTabPredicates[1];
				query[4] = expTabPredicates[2];
				query[5] = expTabPredicates[3];
			}
			// Fixed keys come before the user keys here, so rows are grouped by plan, DBRM,
			// explainable flag, section and sequence, and user keys only order ties within that
			// grouping.
			generatedSQL += (" ORDER BY A.PLNAME , A.NAME ,A.EXPLAINABLE, A.SECTNO,A.SECTNOI,A.SEQNO");

			if (orderByClause.length() != 0)
				generatedSQL += ("," + orderByClause);

			String queryPkgList = null;
			if (!isV10NFM)
			{
				queryPkgList = "SELECT P.NAME AS PLANNAME, A.COLLID, A.NAME, A.VERSION, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI, A.SEQNO," + " HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4))AS TLENGTH,"
						+ " TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP, MICROSECOND(C.BINDTIME) AS MICROSEC,"
						+ " C.OWNER, C.QUALIFIER, A.EXPLAINABLE, C.EXPLAIN, A.QUERYNO, C.ISOLATION, C.DEFERPREP, C.DEGREE, C.DYNAMICRULES, C.PATHSCHEMAS, C.GROUP_MEMBER"
						+ " FROM SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L" + " WHERE P.NAME=L.PLANNAME"
						+ " AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '')" + " OR ( L.NAME = C.NAME AND L.COLLID ='*' " + " AND C.LOCATION = '')" + " OR (L.NAME = '*' AND L.COLLID = C.COLLID AND C.LOCATION = ''))"
						+ " AND A.COLLID = C.COLLID AND A.LOCATION = C.LOCATION " + " AND C.LOCATION = ''" + " AND A.NAME = C.NAME AND A.VERSION = C.VERSION" + " AND A.EXPLAINABLE in ( 'Y', '') " + " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ";
			}
			else
			{
				queryPkgList = "SELECT P.NAME AS PLANNAME, A.COLLID, A.NAME, A.VERSION, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI, A.SEQNO," + " HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4))AS TLENGTH, A.STATEMENT AS STATEMENT,"
						+ " TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP, MICROSECOND(C.BINDTIME) AS MICROSEC,"
						+ " C.OWNER, C.QUALIFIER, A.EXPLAINABLE, C.EXPLAIN, A.QUERYNO, C.ISOLATION, C.DEFERPREP, C.DEGREE, C.DYNAMICRULES, C.PATHSCHEMAS, C.GROUP_MEMBER"
						+ " FROM SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L" + " WHERE P.NAME=L.PLANNAME"
						+ " AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '')" + " OR ( L.NAME = C.NAME AND L.COLLID ='*' " + " AND C.LOCATION = '')" + " OR (L.NAME = '*' AND L.COLLID = C.COLLID AND C.LOCATION = ''))"
						+ " AND A.COLLID = C.COLLID AND A.LOCATION = C.LOCATION " + " AND C.LOCATION = ''" + " AND A.NAME = C.NAME AND A.VERSION = C.VERSION" + " AND A.EXPLAINABLE in ( 'Y', '') " + " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ";
			}
			// Emptied before the package-list pass. generateQuery1ForzPlan sorts the conditions
			// into lists of its own, so these stay empty.
			costList.clear();
			atList.clear();
			orderList.clear();

			// The package-list query gets the plan filter's predicates, with references redirected
			// to SYSPACKSTMT by generateQuery1ForzPlan. On V10 NFM it also selects A.STATEMENT
			// after TLENGTH.
			if (!isV10NFM)
			{
				queryPkgList = generateQuery1ForzPlan("SELECT P.NAME AS PLANNAME, A.COLLID, A.NAME, A.VERSION, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI, A.SEQNO," + " HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4))AS TLENGTH,"
						+ " TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP, MICROSECOND(C.BINDTIME) AS MICROSEC,"
						+ " C.OWNER, C.QUALIFIER, A.EXPLAINABLE, C.EXPLAIN, A.QUERYNO, C.ISOLATION, C.DEFERPREP, C.DEGREE, C.DYNAMICRULES, C.PATHSCHEMAS, C.GROUP_MEMBER"
						+ " FROM SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L" + " WHERE P.NAME=L.PLANNAME"
						+ " AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '')" + " OR ( L.NAME = C.NAME AND L.COLLID ='*' " + " AND C.LOCATION = '')" + " OR (L.NAME = '*' AND L.COLLID = C.COLLID AND C.LOCATION = ''))"
						+ " AND A.COLLID = C.COLLID AND A.LOCATION = C.LOCATION " + " AND C.LOCATION = ''" + " AND A.NAME = C.NAME AND A.VERSION = C.VERSION" + " AND A.EXPLAINABLE in ( 'Y', '') " + " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ",
						connection, filter, costList, atList, orderList);
			}
			else
			{
				queryPkgList = generateQuery1ForzPlan("SELECT P.NAME AS PLANNAME, A.COLLID, A.NAME, A.VERSION, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI, A.SEQNO," + " HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4))AS TLENGTH, A.STATEMENT AS STATEMENT,"
						+ " TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP, MICROSECOND(C.BINDTIME) AS MICROSEC,"
						+ " C.OWNER, C.QUALIFIER, A.EXPLAINABLE, C.EXPLAIN, A.QUERYNO, C.ISOLATION, C.DEFERPREP, C.DEGREE, C.DYNAMICRULES, C.PATHSCHEMAS, C.GROUP_MEMBER"
						+ " FROM SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L" + " WHERE P.NAME=L.PLANNAME"
						+ " AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '')" + " OR ( L.NAME = C.NAME AND L.COLLID ='*' " + " AND C.LOCATION = '')" + " OR (L.NAME = '*' AND L.COLLID = C.COLLID AND C.LOCATION = ''))"
						+ " AND A.COLLID = C.COLLID AND A.LOCATION = C.LOCATION " + " AND C.LOCATION = ''" + " AND A.NAME = C.NAME AND A.VERSION = C.VERSION" + " AND A.EXPLAINABLE in ( 'Y', '') " + " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ",
						connection, filter, costList, atList, orderList);
			}

			// Mirrors the plan query's fixed keys for packages: collection, name, version,
			// explainable flag, section and sequence.
			queryPkgList += (" ORDER BY A.COLLID , A.NAME , A.VERSION , A.EXPLAINABLE, A.SECTNO,A.SECTNOI , A.SEQNO");

			// User keys come from the plan filter, so a key on SYSIBM.SYSSTMT.QUERYNO is rewritten
			// to SYSIBM.SYSPACKSTMT.QUERYNO, the table this query reads.
			if (orderByClause.length() != 0)
				queryPkgList += ("," + orderByClause.replaceAll("SYSIBM.SYSSTMT.QUERYNO", "SYSIBM.SYSPACKSTMT.QUERYNO"));

			costList.clear();
			atList.clear();
			orderList.clear();
			costList = null;
			atList = null;
			orderList = null;

			if (InputConst.isTraceEnabled())
				InputConst.traceOnly(className, methodName, "The 1st generated query for the plan filter: " + generatedSQL + '.');

			if (InputConst.isTraceEnabled())
				InputConst.traceOnly(className, methodName, "The 2nd generated query for the plan filter: " + queryPkgList + '.');

			// create runs query[0] and query[1] as two separate cursors.
			query[0] = generatedSQL;
			query[1] = queryPkgList;
		}

		if (filter.getType() == FilterType.PACKAGE)
		{
			// V10 NFM adds A.STATEMENT and A.STMT_ID to the package statement query; the join
			// predicates are the same in both texts.
			if (!isV10NFM)
			{
				generatedSQL = "SELECT A.COLLID, A.NAME, A.VERSION, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI,"
						+ "      A.SEQNO, HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4)) AS TLENGTH," + "      TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP," + "      MICROSECOND(C.BINDTIME) AS MICROSEC, C.OWNER, C.QUALIFIER,"
						+ "      A.EXPLAINABLE, C.EXPLAIN, A.QUERYNO, C.ISOLATION, C.DEFERPREP," + "      C.DEGREE, C.DYNAMICRULES, C.PATHSCHEMAS, C.GROUP_MEMBER" + " FROM SYSIBM.SYSPACKSTMT A, "
						+ "      SYSIBM.SYSPACKAGE C " + " WHERE C.LOCATION = ''" + "      AND A.LOCATION = C.LOCATION" + "      AND A.COLLID = C.COLLID" + "      AND A.NAME = C.NAME" + "      AND A.CONTOKEN = C.CONTOKEN \t"
						+ "     AND A.VERSION = C.VERSION" + "      AND A.EXPLAINABLE in ( 'Y', '')" + "      AND C.VALID IN ( 'A', 'H', 'Y' )" + "      AND C.OPERATIVE = 'Y'" + "      AND A.QUERYNO > -1 ";
			}
			else
			{
				generatedSQL = "SELECT A.COLLID, A.NAME, A.VERSION, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI,"
						+ "      A.SEQNO, HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4)) AS TLENGTH," + "      A.STATEMENT AS STATEMENT," + "     TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP,"
						+ "      MICROSECOND(C.BINDTIME) AS MICROSEC, C.OWNER, C.QUALIFIER," + "      A.EXPLAINABLE, C.EXPLAIN, A.QUERYNO, C.ISOLATION, C.DEFERPREP,"
						+ "      A. STMT_ID," + "     C.DEGREE, C.DYNAMICRULES, C.PATHSCHEMAS, C.GROUP_MEMBER" + " FROM SYSIBM.SYSPACKSTMT A, "
						+ "      SYSIBM.SYSPACKAGE C " + " WHERE C.LOCATION = ''" + "      AND A.LOCATION = C.LOCATION" + "      AND A.COLLID = C.COLLID" + "      AND A.NAME = C.NAME" + "      AND A.CONTOKEN = C.CONTOKEN \t"
						+ "     AND A.VERSION = C.VERSION" + "      AND A.EXPLAINABLE in ( 'Y', '')" + "      AND C.VALID IN ( 'A', 'H', 'Y' )" + "      AND C.OPERATIVE = 'Y'" + "      AND A.QUERYNO > -1 ";
			}

			// Without conditions no predicate is added, and query[2..5] stay null until the
			// defaulting at the end of this method.
			if (filter.getConditions().size() > 0)
			{
				ArrayList costList = new ArrayList();
				ArrayList atList = new ArrayList();
				ArrayList orderList = new ArrayList();
				if (!isV10NFM)
					generatedSQL = generateQuery0ForzPackage(generatedSQL, connection, filter, costList, atList, orderList);
				else
					generatedSQL = generateQuery0ForzPackage(generatedSQL, connection, filter, costList, atList, orderList);
				orderByClause = generateOrderByClause(orderList);
				// The cost, object and access-type predicates go to query[2..5] for
				// getCostInfoForPackStmt. query[4] is the connector those predicates were joined
				// with.
				String[] expTabPredicates = getExplainTablePredicates(connection, costList, atList);
				query[2] = expTabPredicates[0];
				query[3] = expTabPredicates[1];
				query[4] = expTabPredicates[2];
				query[5] = expTabPredicates[3];
			}

			// Fixed keys first, then user keys, as for plans.
			generatedSQL += (" ORDER BY A.COLLID , A.NAME , A.VERSION , A.EXPLAINABLE, A.SECTNO,A.SECTNOI, A.SEQNO");

			if (orderByClause.length() != 0)
				generatedSQL += ("," + orderByClause);

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName, "The generated query for the package filter: " + generatedSQL + '.');

			query[0] = generatedSQL;
		}

		// MONITOR
		if (filter.getType() == FilterType.QUERYMONITORSTATICSQL || filter.getType() == FilterType.QUERYMONITORDYNAMICSQL)
		{
			boolean isStaticSQL = false;
			if (filter.getType() == FilterType.QUERYMONITORSTATICSQL)
				isStaticSQL = true;

			// The Query Monitor table names come from the filter's lower-case "qualifier" and
			// "release" properties. Both are passed to replaceAll as replacement text, so they
			// must be set and must contain no '$' or '\'.
			String QMQualifier = filter.getProperties().getProperty("qualifier");
			String QMRelease = filter.getProperties().getProperty("release");

			String releaseDepCols = "";
			String generatedSQL4Excp = "";
			String queryPredDep = "";

			if (isStaticSQL)
			{
				// Static V10 NFM queries also select B.STATEMENT; for earlier releases the
				// placeholder becomes "".
				if (isV10NFM)
					releaseDepCols = ", B.STATEMENT ";

				generatedSQL = zOSGetQMStaticSQL.replaceAll("@QMQUALIFIER@", QMQualifier).replaceAll("@QMRELEASE@", QMRelease).replaceAll("@RELEASEDEPENDENTCOLS@", releaseDepCols);
				generatedSQL4Excp = zOSGetQMExcpStaticSQL.replaceAll("@QMQUALIFIER@", QMQualifier).replaceAll("@QMRELEASE@", QMRelease).replaceAll("@RELEASEDEPENDENTCOLS@", releaseDepCols);
			}
			else
			{
				// The dynamic templates have no release-dependent column placeholder, so only the
				// table names are filled.
				generatedSQL = zOSGetQMDynamicSQL.replaceAll("@QMQUALIFIER@", QMQualifier).replaceAll("@QMRELEASE@", QMRelease);
				generatedSQL4Excp = zOSGetQMExcpDynamicSQL.replaceAll("@QMQUALIFIER@", QMQualifier).replaceAll("@QMRELEASE@", QMRelease);
			}

			String predicateClaus = "";
			if (filter.getConditions().size() > 0)
			{
				// generateQueryPredicateForQM fills these three: the sort conditions, the interval
				// predicates for the IN subquery, and the requested interval end value.
				ArrayList<Condition> orderList = new ArrayList<Condition>();
				StringBuffer startEndIntervalPredicates = new StringBuffer();
				StringBuffer endIntervalTS = new StringBuffer();
				predicateClaus = generateQueryPredicateForQM(isStaticSQL, generatedSQL, connection, filter, orderList, startEndIntervalPredicates, endIntervalTS);

				// The dependency predicate is built once and specialised for each target. The
				// summary query uses METRICS_TOKEN and METRICS_TIMESTAMP. The exception query uses
				// EXCEPTION_TOKEN, EXCEPTION_TIMESTMP and the EXCP_OBJS table in place of
				// SUMM_OBJECTS.
				queryPredDep = generateQueryPredicateDep(filter);

				orderByClause = generateOrderByClause(orderList);

				if (queryPredDep.length() > 0)
				{
					// Appended to the end of the template text, after the @USERPREDICATES@
					// placeholder, so it lands after the user predicates in the outer WHERE
					// clause.
					generatedSQL += (" AND " + queryPredDep.replaceAll("@@METRICS_TOKEN@@", "METRICS_TOKEN").replaceAll("@@METRICS_TIMESTAMP@@", "METRICS_TIMESTAMP").replaceAll("@QMQUALIFIER@", QMQualifier).replaceAll("@QMRELEASE@", QMRelease));
					generatedSQL4Excp += (" AND " + queryPredDep.replaceAll("SUMM_OBJECTS", "EXCP_OBJS").replaceAll("@@METRICS_TOKEN@@", "EXCEPTION_TOKEN").replaceAll("@@METRICS_TIMESTAMP@@", "EXCEPTION_TIMESTMP").replaceAll("@QMQUALIFIER@", QMQualifier).replaceAll("@QMRELEASE@",
							QMRelease));
				}

				if (predicateClaus.length() > 0)
				{
					generatedSQL = generatedSQL.replaceAll("@USERPREDICATES@", " AND " + predicateClaus);
					generatedSQL4Excp = generatedSQL4Excp.replaceAll("@USERPREDICATES@", " AND " + predicateClaus);
				}

				// INTERVAL_END in the select list is a literal: the end condition's value when one
				// was given, and the current time otherwise.
				if (endIntervalTS.length() > 0)
				{
					generatedSQL = generatedSQL.replaceAll("@INTERVAL_END_TS@", " '" + endIntervalTS.toString() + "' ");
					generatedSQL4Excp = generatedSQL4Excp.replaceAll("@INTERVAL_END_TS@", " '" + endIntervalTS.toString() + "' ");
				}
				else
				{
					Timestamp ts = new Timestamp(Calendar.getInstance().getTimeInMillis());
					generatedSQL = generatedSQL.replaceAll("@INTERVAL_END_TS@", " '" + ts.toString() + "' ");
					generatedSQL4Excp = generatedSQL4Excp.replaceAll("@INTERVAL_END_TS@", " '" + ts.toString() + "' ");
				}

				// The interval conditions go inside the interval subquery; each is already
				// prefixed with " AND ".
				if (startEndIntervalPredicates.length() > 0)
				{
					generatedSQL = generatedSQL.replaceAll("@START_END_INTERVAL_PREDICATES@", startEndIntervalPredicates.toString());
					generatedSQL4Excp = generatedSQL4Excp.replaceAll("@START_END_INTERVAL_PREDICATES@", startEndIntervalPredicates.toString());
				}
				else
				{
					generatedSQL = generatedSQL.replaceAll("@START_END_INTERVAL_PREDICATES@", "");
					generatedSQL4Excp = generatedSQL4Excp.replaceAll("@START_END_INTERVAL_PREDICATES@", "");
				}

			}

			// Clears every placeholder still present, which covers a filter without conditions or
			// without user predicates. In that case @INTERVAL_END_TS@ becomes the current time.
			Timestamp nowTs = new Timestamp(Calendar.getInstance().getTimeInMillis());
			generatedSQL = generatedSQL.replaceAll("@USERPREDICATES@", "").replaceAll("@START_END_INTERVAL_PREDICATES@", "").replaceAll("@INTERVAL_END_TS@", " '" + nowTs.toString() + "' ");
			generatedSQL4Excp = generatedSQL4Excp.replaceAll("@USERPREDICATES@", "").replaceAll("@START_END_INTERVAL_PREDICATES@", "").replaceAll("@INTERVAL_END_TS@", " '" + nowTs.toString() + "' ");

			if (orderByClause.length() != 0)
			{
				generatedSQL += (" ORDER BY " + orderByClause);
				generatedSQL4Excp += (" ORDER BY " + orderByClause);
			}

			// Filter columns carry QM_STATIC. or QM_DYNAMIC. table prefixes, rewritten here to
			// alias A. QM_STATIC.SUMM_METRICS.PLAN becomes A.PLAN in the outer query, and
			// QM_STATIC.INTERVALS.INTERVAL_START becomes A.INTERVAL_START inside the subquery,
			// where A is the interval table. The sort clause is already appended, so its keys are
			// rewritten too.
			generatedSQL = generatedSQL.replaceAll("QM_STATIC.SUMM_METRICS", "A").replaceAll("QM_DYNAMIC.SUMM_METRICS", "A").replaceAll("QM_STATIC.INTERVALS", "A").replaceAll("QM_DYNAMIC.INTERVALS", "A");

			generatedSQL4Excp = generatedSQL4Excp.replaceAll("QM_STATIC.SUMM_METRICS", "A").replaceAll("QM_DYNAMIC.SUMM_METRICS", "A").replaceAll("QM_STATIC.INTERVALS", "A").replaceAll("QM_DYNAMIC.INTERVALS", "A");

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName, "\r\nThe generated query for the Query Monitor " + ((isStaticSQL) ? "static" : "dynamic") + " SQL filter: \r\n\r\n" + generatedSQL + '.' + "\r\n\r\n" + generatedSQL4Excp);

			query[0] = generatedSQL;
			query[1] = generatedSQL4Excp;
		}

		if (filter.getType() == FilterType.APPLSRC)
		{
			// The colmap maps each @NAME@ placeholder to a column, view or qualifier of the
			// source, and it must be present.
			Hashtable<String, String> applsrcCols = (Hashtable<String, String>) filter.getProperties().get("colmap");
			
			generatedSQL = zOSGetGenericApplSrc;
			String queryPredDep = "";
			boolean isWhereAdded = false;
			String releaseDepCols = "";
			// "B" turns the STAT_EXEC and STAT_GPAG aliases into STAT_EXECB and STAT_GPAGB on V10
			// NFM.
			if (isV10NFM)
				releaseDepCols = "B";
			generatedSQL = generatedSQL.replaceAll("@RELEASEDEPENDENTCOLS@", releaseDepCols);
			if (filter.getConditions().size() > 0)
			{
				String predicateClaus = "";
				ArrayList<Condition> orderList = new ArrayList<Condition>();
				predicateClaus = generateQueryPredicateForApplsrc(generatedSQL, connection, filter, orderList, applsrcCols);
				queryPredDep = generateQueryPredicateDep(filter);

				orderByClause = generateOrderByClause(orderList);

				// When present, the dependency predicate opens the WHERE clause; user predicates
				// follow with AND, or open the clause themselves. The template ends with a space
				// and the predicate starts with "(", so "WHERE(" still parses.
				if (queryPredDep.length() > 0)
				{
					generatedSQL += (" WHERE " + queryPredDep);
					isWhereAdded = true;
				}
				if (predicateClaus.length() > 0)
				{
					generatedSQL += ((isWhereAdded ? " AND " : "WHERE") + predicateClaus);
					isWhereAdded = true;
				}

			}

			if (orderByClause.length() != 0)
			{
				generatedSQL += (" ORDER BY " + orderByClause);
			}

			// Filter columns are written as METRICS.<name>. They are pointed at the source view
			// placeholder, which the colmap loop below resolves.
			generatedSQL = generatedSQL.replaceAll("METRICS.", "@SRC_QUALIFIER@.@SRC_VIEW@.");
			
			// Each colmap key is used as a pattern and its value as the replacement, in the
			// table's enumeration order. The METRICID placeholder becomes the literal ' ' when its
			// value is blank.
			Enumeration<String> iter = applsrcCols.keys();
			String key = null;
			while (iter.hasMoreElements())
			{
				key = iter.nextElement();
				if (key.equalsIgnoreCase("@METRICID@"))
				{
					if (applsrcCols.get(key) == null || applsrcCols.get(key).trim().equals(""))
					{
						generatedSQL = generatedSQL.replaceAll(key, "' '");
						continue;
					}
				}

				// Hashtable values cannot be null, so every other key has a replacement string.
				generatedSQL = generatedSQL.replaceAll(key, applsrcCols.get(key));
			}

			query[0] = generatedSQL;
		}

		// Slots 0, 1, 2, 3 and 5 default to "", so callers can call length() on them and
		// concatenate them. Slot 4 stays null unless explain predicates were built. The cost
		// lookups read it only after finding both query[2] and query[3] non-empty, which means it
		// was set.
		if (query[0] == null)
			query[0] = "";
		if (query[1] == null)
			query[1] = "";
		if (query[2] == null)
			query[2] = "";
		if (query[3] == null)
			query[3] = "";
		if (query[5] == null)
			query[5] = "";

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the query with a filter.");

		return query;
	}

	/**
	 * Doubles every single quote so the value stays inside a SQL string literal; for example,
	 * O'Neil becomes O''Neil. null passes through as null.
	 */
	private static String escapeLiteral(String value) {
		return (value == null) ? value : value.replace("'", "''");
	}

	/**
	 * Closes a result set if there is one and ignores a failing close, for use in finally blocks.
	 */
	private static void closeResultSet(ResultSet rs) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				// the result set is no longer needed
			}
		}
	}

	/**
	 * Builds the SQL predicates for an explain table filter from the values in the conditions, i. e.
	 * "PROCMS > 100".
	 * 
	 * @param conn
	 *            Connection used to check for V8 compatibility mode.
	 * @param costList
	 *            Cost and object conditions.
	 * @param atList
	 *            Access type conditions.
	 * @return Array of the cost predicate, the object predicate, the connector (" AND " or " OR ") and the
	 *         access type predicate, not including "WHERE".
	 * @throws OSCSQLException
	 */
	private static String[] getExplainTablePredicates(Connection conn, ArrayList costList, ArrayList atList) throws OSCSQLException {
		// Read once, so every timestamp value below is formatted the same way.
		boolean isv8cm = isV8CM(conn);
		// A MEETALL condition anywhere in the cost list switches the connector for both the cost
		// and object groups from OR to AND. MEETALL's own value is never rendered.
		boolean meetAll = false;
		int costLength = costList.size();
		int atLength = atList.size();
		String costPred = "";
		String objPred = "";
		String atPred = "";
		for (int i = 0; i < costLength; i++) {
			Condition curCond = (Condition) costList.get(i);
			if (curCond.getLhs().equalsIgnoreCase("MEETALL")) {
				meetAll = true;
				break;
			}
		}
		String connection = (meetAll) ? " AND " : " OR ";
		int validValueForCost = 0;
		int validValueForObj = 0;
		int validValueForAt = 0;
		// Each condition with a non-empty value is rendered as "<column> <op> <value>". PROCMS and
		// PROCSU go to the cost group, and TNAME, CREATOR, ACCESSNAME and ACCESSCREATOR go to the
		// object group. Each group is joined with the connector and wrapped in one pair of
		// parentheses.
		for (int i = 0; i < costLength; i++) {
			Condition cond = (Condition) costList.get(i);
			String operatorItem = cond.getOp();
			String valueString = cond.getRhs();
			// The type is always looked up in the package column map, for plan filters too.
			String columnType = (String) FilterManager.PACKAGE_COLUMN_MAP.get(cond.getLhs());
			
			if (valueString == null) {
				valueString = "";
			}

			// Values are upper-cased before rendering, so character comparisons use upper-case
			// literals.
			valueString = valueString.toUpperCase();

			if (valueString.length() > 0) {
				String lhs = cond.getLhs();
				if (lhs.equalsIgnoreCase("PROCMS") || lhs.equalsIgnoreCase("PROCSU")) {
					validValueForCost++;
					if (validValueForCost == 1) {
						costPred = "(" + lhs + " ";
					} else {
						costPred += connection;
						costPred += lhs;
						costPred += " ";
					}
					costPred = costPred + operatorItem + " ";
					// For IN, the value is split on commas and each trimmed item is rendered on
					// its own; for example, "a, b" on a character column gives IN ('A', 'B').
					if (operatorItem.equalsIgnoreCase("IN")) {
						StringTokenizer st = new StringTokenizer(valueString, ",");
						costPred += "(";
						while (st.hasMoreTokens()) {
							String token = st.nextToken();
							if (token != null)
								token = token.trim();
							// Character, date, time, timestamp and LOB types are quoted; every
							// other type is inserted exactly as written.
							if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE") || columnType.equalsIgnoreCase("TIME")
									|| columnType.equalsIgnoreCase("TIMESTAMP") || columnType.equalsIgnoreCase("LOB_DATA")) {
								// On V8 CM servers, timestamps are rewritten to the
								// dashed-and-dotted layout by formatTimestampToV8CM before
								// quoting.
								if (isv8cm && columnType.equalsIgnoreCase("TIMESTAMP"))
									costPred += "'" + escapeLiteral(formatTimestampToV8CM(token)) + "'";
								else
									costPred += "'" + escapeLiteral(token) + "'";
							} else
								costPred += token;
							if (st.hasMoreTokens()) {
								costPred += ", ";
							}
						}
						costPred += ")";
					} else {
						if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE") || columnType.equalsIgnoreCase("TIME")
								|| columnType.equalsIgnoreCase("TIMESTAMP") || columnType.equalsIgnoreCase("LOB_DATA")) {
							if (isv8cm && columnType.equalsIgnoreCase("TIMESTAMP"))
								costPred += "'" + escapeLiteral(formatTimestampToV8CM(valueString)) + "'";
							else
								costPred += "'" + escapeLiteral(valueString) + "'";
						} else
							costPred += valueString;
					}
				} else if (lhs.equalsIgnoreCase("TNAME") || lhs.equalsIgnoreCase("CREATOR") || lhs.equalsIgnoreCase("ACCESSNAME") || lhs.equalsIgnoreCase("ACCESSCREATOR")) {
					validValueForObj++;
					if (validValueForObj == 1) {
						objPred = "(" + lhs + " ";
					} else {
						objPred += connection;
						objPred += lhs;
						objPred += " ";
					}
					
					
					objPred = objPred + operatorItem + " ";
					if (operatorItem.equalsIgnoreCase("IN")) {
						StringTokenizer st = new StringTokenizer(valueString, ",");
						objPred += "(";
						while (st.hasMoreTokens()) {
							String token = st.nextToken();
							if (token != null)
								token = token.trim();
							
							if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE") || columnType.equalsIgnoreCase("TIME")
									|| columnType.equalsIgnoreCase("TIMESTAMP") || columnType.equalsIgnoreCase("LOB_DATA"))
							{
								if (isv8cm && columnType.equalsIgnoreCase("TIMESTAMP"))
									objPred += "'" + escapeLiteral(formatTimestampToV8CM(token)) + "'";
								else
									objPred += "'" + escapeLiteral(token) + "'";
							}
							else
								objPred += token;
							
							
							if (st.hasMoreTokens()) {
								objPred += ", ";
							}
						}
						objPred += ")";
					} else {
						if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE") || columnType.equalsIgnoreCase("TIME")
								|| columnType.equalsIgnoreCase("TIMESTAMP") || columnType.equalsIgnoreCase("LOB_DATA"))
						{
							if (isv8cm && columnType.equalsIgnoreCase("TIMESTAMP"))
								objPred += "'" + escapeLiteral(formatTimestampToV8CM(valueString)) + "'";
							else
								objPred += "'" + escapeLiteral(valueString) + "'";
						}
						else
							objPred += valueString;
					}
				}
			}
		}
		// Example: PROCMS > 100 and PROCSU > 50 without MEETALL give "(PROCMS > 100 OR PROCSU >
		// 50)".
		if (validValueForCost > 0)
			costPred += ")";
		if (validValueForObj > 0)
			objPred += ")";

		// Access-type conditions ignore their operator and value: each recognized name adds one
		// fixed PLAN_TABLE predicate. These are always joined with OR, whatever the connector is.
		for (int i = 0; i < atLength; i++) {
			Condition cond = (Condition) atList.get(i);
			String lhs = cond.getLhs();

			if (lhs.equalsIgnoreCase("SORTS")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (METHOD = 3) ";
				} else {
					atPred += " OR (METHOD = 3) ";
				}
			}

			if (lhs.equalsIgnoreCase("RSCAN")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (ACCESSTYPE = 'R') ";
				} else {
					atPred += " OR (ACCESSTYPE = 'R') ";
				}
			}

			if (lhs.equalsIgnoreCase("LPREFETCH")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (PREFETCH = 'L' ) ";
				} else {
					atPred += " OR  (PREFETCH = 'L' ) ";
				}
			}

			if (lhs.equalsIgnoreCase("SPREFETCH")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (PREFETCH = 'S' ) ";
				} else {
					atPred += " OR (PREFETCH = 'S' ) ";
				}
			}

			if (lhs.equalsIgnoreCase("CPPARALLELISM")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (PARALLELISM_MODE ='C' ) ";
				} else {
					atPred += " OR (PARALLELISM_MODE ='C' ) ";
				}
			}

			if (lhs.equalsIgnoreCase("IOPARALLELISM")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (PARALLELISM_MODE ='I' )";
				} else {
					atPred += " OR (PARALLELISM_MODE ='I' ) ";
				}
			}

			if (lhs.equalsIgnoreCase("SQPARALLELISM")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (PARALLELISM_MODE ='X' ) ";
				} else {
					atPred += " OR (PARALLELISM_MODE ='X' ) ";
				}
			}

			if (lhs.equalsIgnoreCase("RUNTIMEPARLL")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (ACCESS_DEGREE= 0 ) ";
				} else {
					atPred += " OR (ACCESS_DEGREE= 0 ) ";
				}
			}
			// Matching and non-matching index access cover the same four access types and differ
			// only in MATCHCOLS being 0 or above 0. The padded two-character literals are kept as
			// written.
			if (lhs.equalsIgnoreCase("NONMATCHINDEX")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (( ACCESSTYPE = 'I ' OR ACCESSTYPE = 'I1' OR ACCESSTYPE = 'N ' OR ACCESSTYPE = 'MX') AND MATCHCOLS=0) ";
				} else {
					atPred += " OR (( ACCESSTYPE = 'I ' OR ACCESSTYPE = 'I1' OR ACCESSTYPE = 'N ' OR ACCESSTYPE = 'MX') AND MATCHCOLS=0) ";
				}
			}

			if (lhs.equalsIgnoreCase("MATCHINDEX")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (( ACCESSTYPE = 'I ' OR ACCESSTYPE = 'I1' OR ACCESSTYPE = 'N ' OR ACCESSTYPE = 'MX') AND MATCHCOLS >0) ";
				} else {
					atPred += " OR (( ACCESSTYPE = 'I ' OR ACCESSTYPE = 'I1' OR ACCESSTYPE = 'N ' OR ACCESSTYPE = 'MX') AND MATCHCOLS >0) ";
				}
			}

			if (lhs.equalsIgnoreCase("NONINDEXONLY")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (INDEXONLY = 'N') ";
				} else {
					atPred += " OR (INDEXONLY = 'N') ";
				}
			}

			if (lhs.equalsIgnoreCase("MULTIPLEINDEX")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (ACCESSTYPE = 'MX') ";
				} else {
					atPred += " OR (ACCESSTYPE = 'MX') ";
				}
			}

			if (lhs.equalsIgnoreCase("LISTINDEX")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (ACCESSTYPE = 'N ') ";
				} else {
					atPred += " OR (ACCESSTYPE = 'N ') ";
				}
			}

			if (lhs.equalsIgnoreCase("ONEFETCHINDEX")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (ACCESSTYPE='I1') ";
				} else {
					atPred += " OR (ACCESSTYPE='I1') ";
				}
			}

			if (lhs.equalsIgnoreCase("INDEXONLY")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (INDEXONLY='Y') ";
				} else {
					atPred += " OR (INDEXONLY='Y') ";
				}
			}

			if (lhs.equalsIgnoreCase("MSJ")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (METHOD = 2) ";
				} else {
					atPred += " OR (METHOD = 2) ";
				}
			}

			if (lhs.equalsIgnoreCase("NLJ")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (METHOD = 1) ";
				} else {
					atPred += " OR (METHOD = 1) ";
				}
			}

			if (lhs.equalsIgnoreCase("HBJ")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (METHOD = 4) ";
				} else {
					atPred += " OR (METHOD = 4) ";
				}
			}

			if (lhs.equalsIgnoreCase("FULLOUTER")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (JOIN_TYPE ='F') ";
				} else {
					atPred += " OR (JOIN_TYPE ='F') ";
				}
			}

			if (lhs.equalsIgnoreCase("LEFTOUTER")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (JOIN_TYPE = 'L') ";
				} else {
					atPred += " OR (JOIN_TYPE = 'L') ";
				}
			}

			if (lhs.equalsIgnoreCase("STARJOIN")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (JOIN_TYPE= 'S') ";
				} else {
					atPred += " OR (JOIN_TYPE= 'S') ";
				}
			}

			// Inner joins are rows with a blank JOIN_TYPE and a join method of 1, 2 or 4.
			if (lhs.equalsIgnoreCase("INNERJOIN")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "(  (JOIN_TYPE =' ' AND (METHOD=1 OR METHOD =2 OR METHOD = 4) ) ";
				} else {
					atPred += " OR  (JOIN_TYPE =' ' AND (METHOD=1 OR METHOD =2 OR METHOD = 4) ) ";
				}
			}
		}

		// Example: SORTS and NLJ give "( (METHOD = 3)  OR (METHOD = 1)  )".
		if (validValueForAt > 0)
			atPred += " )";

		// The slots match query[2], query[3], query[4] and query[5] of generateQuery in that
		// order.
		String[] ret = new String[4];
		ret[0] = costPred;
		ret[1] = objPred;
		ret[2] = connection;
		ret[3] = atPred;

		return ret;
	}

	/**
	 * Returns the SQL string with predicate for cache filter. These should be the values in the conditions, i. e.
	 * "NUM_EXEC > 100".
	 * 
	 * @param filter
	 *            Cache table filter.
	 * @return Predicate SQL string, not including "WHERE".
	 * @throws OSCSQLException
	 */
	public static String generateQueryPredicateCache(Connection connection, Filter filter) throws OSCSQLException {
		final String methodName = "String generateQueryPredicateCache(Connection connection, Filter filter)";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to generate the predicate caluse for the cache filter.");
		// Read once. On V10 NFM, averages and their guard use STAT_EXECB, and several counters
		// take the B suffix.
		boolean isV10NFM = ConnectionFactory.isV10NFM(connection);
		String query = "";
		String operatorItem = null;
		String valueString = null;
		int validValue = 0;
		Condition cond;
		boolean hasAVGConds = false;

		List condList = filter.getConditions();
		final int condLength = condList.size();

		for (int i = 0; i < condLength; i++) {
			cond = (Condition) condList.get(i);
			operatorItem = cond.getOp();
			// A STMT_TOKEN <> OQT condition becomes "STMT_TOKEN IS NULL OR STMT_TOKEN<>'OQT'", so
			// rows with no token are kept. When it comes first, it also opens the outer
			// parenthesis.
			if (cond.getLhs().equalsIgnoreCase("STMT_TOKEN") && operatorItem.equalsIgnoreCase("<>") && cond.getRhs().equalsIgnoreCase("OQT")) {
				validValue++;
				if (validValue == 1) {
					query = " ((STMT_TOKEN IS NULL OR STMT_TOKEN<>'OQT') ";
				} else {
					query += " AND (STMT_TOKEN IS NULL OR STMT_TOKEN<>'OQT') ";
				}
			} else if (operatorItem.equalsIgnoreCase("DESC") || operatorItem.equalsIgnoreCase("ASC")) {
				// if DESC or ASC, we do not care
				continue;
			} else {
				// Sort conditions were skipped above. Every other condition with a non-empty value
				// adds "<column> <op> <value>", joined with AND.
				valueString = cond.getRhs();

				final String columnType = getColumnDataType(filter.getType(), cond.getLhs());
				if (valueString == null) {
					valueString = "";
				}
				if (valueString.length() > 0) {
					validValue++;
					String lhs = cond.getLhs();
					// An AVG_ column is compared against its total rather than a computed average.
					// The prefix is stripped here, and the value is multiplied by the execution
					// count below, so no division is needed.
					if (filter.getType() == FilterType.CACHE && lhs.startsWith("AVG_")) {
						lhs = lhs.substring(4);
						// Only the listed counters have B-suffixed variants; STAT_CPU and
						// STAT_ELAP keep their names.
						if (isV10NFM) {
							if (lhs.equalsIgnoreCase("STAT_GPAG") || lhs.equalsIgnoreCase("STAT_SYNR") || lhs.equalsIgnoreCase("STAT_WRIT") || lhs.equalsIgnoreCase("STAT_EROW")
									|| lhs.equalsIgnoreCase("STAT_PROW") || lhs.equalsIgnoreCase("STAT_SORT") || lhs.equalsIgnoreCase("STAT_INDX") || lhs.equalsIgnoreCase("STAT_RSCN") || lhs.equalsIgnoreCase("STAT_PGRP")
									|| lhs.equalsIgnoreCase("STAT_RIDLIMT") || lhs.equalsIgnoreCase("STAT_RIDSTOR")) {
								lhs += 'B';
							}
						}
					}
					if (validValue == 1) {
						query = "(" + lhs + " ";
					} else {
						query = query + " AND ";
						query += lhs;
						query += " ";
					}
					query = query + operatorItem + " ";
					if (operatorItem.equalsIgnoreCase("IN")) {
						StringTokenizer st = new StringTokenizer(valueString, ",");
						query += "(";
						while (st.hasMoreTokens()) {
							String token = st.nextToken();
							if (token != null)
								token = token.trim();
							if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE") || columnType.equalsIgnoreCase("TIME")
									|| columnType.equalsIgnoreCase("TIMESTAMP") || columnType.equalsIgnoreCase("LOB_DATA")) {
								query += "'" + escapeLiteral(token) + "'";
							} else {
								lhs = cond.getLhs();
								String value = token;
								if (lhs.startsWith("AVG_") && filter.getType() == FilterType.CACHE) {
									if (isV10NFM) {
										value += " * STAT_EXECB";
									} else {
										value += " * STAT_EXEC";
									}
								}
								query += value;
							}
							if (st.hasMoreTokens()) {
								query += ", ";
							}
						}
						query += ")";
					} else {
						if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE") || columnType.equalsIgnoreCase("TIME")
								|| columnType.equalsIgnoreCase("TIMESTAMP") || columnType.equalsIgnoreCase("LOB_DATA")) {
							query += "'" + escapeLiteral(valueString) + "'";
						} else {
							lhs = cond.getLhs();
							String value = valueString;
							if (lhs.startsWith("AVG_") && filter.getType() == FilterType.CACHE) {
								if (isV10NFM) {
									value += " * STAT_EXECB ";
								} else {
									value += " * STAT_EXEC ";
								}
								hasAVGConds = true;
							}
							query += value;
						}
					}
				}
			}
		}

		// Example: AVG_STAT_CPU > 5 before V10 NFM becomes "(STAT_CPU > 5 * STAT_EXEC  AND
		// STAT_EXEC > 0 )". The guard stops unexecuted rows, whose product is 0, from matching.
		if (hasAVGConds) {//STAT_EXEC should not be zero if AVG_ columns are used. 
			if(isV10NFM)
				query += " AND STAT_EXECB > 0 ";
			else
				query += " AND STAT_EXEC > 0 ";
		}
		// The closing parenthesis pairs with the one opened by the first rendered condition.
		if (validValue > 0) {
			query += ")";
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the predicate caluse for the cache filter.");
		}

		return query;
	}

	/**
	 * Generate the selection query predicate in the source table for filter
	 * type QMF/QMFHPO.
	 * 
	 * @param connection
	 *            the connection
	 * @param filter
	 *            the filter
	 * 
	 * @return the string
	 * @throws OSCSQLException
	 */
	private static String generateQueryPredicateQMF(Connection connection,
			Filter filter) throws OSCSQLException {

		final String METHODNAME = "String generateQueryPredicateQMF(Connection connection, Filter filter)";

		// trace method entry
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, METHODNAME,
					"Began to generate the query for the QMF/QMFHPO filter.");
		}

		// Timestamps are reformatted only when the server is V8 CM.
		boolean isv8cm = isV8CM(connection);

		String query = "";
		int validValue = 0;
		List condList = filter.getConditions();
		int condLength = condList.size();

		for (int i = 0; i < condLength; i++) {
			Condition cond = (Condition) condList.get(i);

			String operatorItem = cond.getOp();
			if (operatorItem.equalsIgnoreCase("DESC")
					|| operatorItem.equalsIgnoreCase("ASC"))
				continue;

			// Each condition with a non-empty value adds "<column> <op> <value>", joined with AND
			// inside one pair of parentheses. Unlike the explain predicates, values keep their
			// case.
			String valueString = cond.getRhs();

			String columnType = getColumnDataType(filter.getType(),
					cond.getLhs());

			if (valueString == null)
				valueString = "";

			if (valueString.length() > 0) {
				validValue++;

				String value;
				String lhs = cond.getLhs();
				// For QMFHPO, the elapsed-time column, matched ignoring case, becomes the
				// expression ETIME minus TIME of the detail table, so the filter compares a
				// computed difference.
				if (filter.getType() == FilterType.QMFHPO
						&& lhs.equalsIgnoreCase("Q.OBJ_ACTIVITY_DTL.ElAPSED_TIME")) {
					lhs = "Q.OBJ_ACTIVITY_DTL.ETIME-Q.OBJ_ACTIVITY_DTL.TIME";
				}
				if (validValue == 1) {
					query = query + "(" + lhs + " ";
				} else {
					query = query + " " + "AND" + " ";
					query = query + lhs + " ";
				}
				query = query + operatorItem + " ";
				// IN values are split on commas, trimmed, and each quoted or inserted according to
				// the column type.
				if (operatorItem.equalsIgnoreCase("IN")) {
					StringTokenizer st = new StringTokenizer(valueString, ",");
					query = query + "(";
					while (st.hasMoreTokens()) {
						String token = st.nextToken();
						if (token != null)
							token = token.trim();

						if (columnType.equalsIgnoreCase("CHAR_DATA")
								|| columnType.equalsIgnoreCase("DATE")
								|| columnType.equalsIgnoreCase("TIME")
								|| columnType.equalsIgnoreCase("TIMESTAMP")
								|| columnType.equalsIgnoreCase("LOB_DATA")) {

							if (isv8cm && columnType.equalsIgnoreCase("TIMESTAMP")) {
								query = query + "'"
										+ escapeLiteral(formatTimestampToV8CM(token)) + "'";
							} else {
								query = query + "'" + escapeLiteral(token) + "'";
							}
						} else {
							lhs = cond.getLhs();
							value = token;
							query = query + value;
						}

						if (st.hasMoreTokens())
							query = query + ", ";
					}
					query = query + ")";
				} else {
					if (columnType.equalsIgnoreCase("CHAR_DATA")
							|| columnType.equalsIgnoreCase("DATE")
							|| columnType.equalsIgnoreCase("TIME")
							|| columnType.equalsIgnoreCase("TIMESTAMP")
							|| columnType.equalsIgnoreCase("LOB_DATA")) {
						if (isv8cm && columnType.equalsIgnoreCase("TIMESTAMP")) {
							query = query + "'"
									+ escapeLiteral(formatTimestampToV8CM(valueString)) + "'";
						} else {
							query = query + "'" + escapeLiteral(valueString) + "'";
						}
					} else {
						lhs = cond.getLhs();
						value = valueString;
						query = query + value;
					}
				}
			}
		}

		// Example, if OWNER and TYPE map to CHAR_DATA: OWNER = x and TYPE IN a,b give
		// "(Q.OBJECT_DIRECTORY.OWNER = 'x' AND Q.OBJECT_DIRECTORY.TYPE IN ('a', 'b'))".
		if (validValue > 0)
			query = query + ")";

		// trace method exit
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, METHODNAME,
					"Succeeded to generate the query for the QMF/QMFHPO filter.");
		}

		return query;
	}

	/**
	 * Generate the query predicate for the filter type PACKAGE.
	 * 
	 * @param connection
	 *            the connection
	 * @param filter
	 *            the filter
	 * @param objAndCostList
	 *            the obj and cost list
	 * @param atList
	 *            the at list
	 * @param orderByList
	 *            the order by list
	 * @return the string
	 * @throws OSCSQLException
	 */
	private static String generateQueryPredicatePkg(Connection connection,
			Filter filter, ArrayList objAndCostList, ArrayList atList,
			ArrayList orderByList) throws OSCSQLException {
		final String METHODNAME = "generateQueryPredicatePkg(Connection connection, Filter filter, ArrayList objAndCostList, ArrayList atList, ArrayList orderByList)";

		// trace method entry
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, METHODNAME,
					"Began to generate the query for the package filter.");
		}

		// Any other filter type gets an empty predicate.
		if (filter.getType() != FilterType.PACKAGE) {
			// trace method exit
			if (InputConst.isTraceEnabled()) {
				InputConst
						.exitTraceOnly(className, METHODNAME,
								"Failed to generate the query for the package filter "
										+ "because the filter is not a package filter.");
			}

			return "";
		}

		// Null lists are replaced with local ones, so a caller that passes null, such as
		// estimator, gets the predicate alone and the sorted-out conditions are dropped.
		if (objAndCostList == null)
			objAndCostList = new ArrayList();

		if (atList == null)
			atList = new ArrayList();

		if (orderByList == null)
			orderByList = new ArrayList();

		boolean isv8cm = isV8CM(connection);

		String query = "";
		int validValue = 0;
		String valueString = "";
		List condList = filter.getConditions();
		int condLength = condList.size();

		String tableName = "SYSIBM.SYSPACKAGE";
		String tableNameStmt = "SYSIBM.SYSPACKSTMT";
		for (int i = 0; i < condLength; i++) {
			Condition cond = (Condition) condList.get(i);

			String colName = cond.getLhs();
			String operatorItem = cond.getOp();

			String lhs = "";
			// Dependency conditions are skipped here; generateQueryPredicateDep renders them.
			if (colName.equalsIgnoreCase("SYSIBM.SYSPACKDEP.BNAME")
					|| colName.equalsIgnoreCase("SYSIBM.SYSPACKDEP.BQUALIFIER")
					|| colName.equalsIgnoreCase("SYSIBM.SYSPACKDEP.BTYPE")
					|| colName.equalsIgnoreCase("MEETALLDEP")
					|| colName.equalsIgnoreCase("MEETALLANDDEP")) {
				continue;
			} else if (operatorItem.equalsIgnoreCase("ASC")
					|| operatorItem.equalsIgnoreCase("DESC")) {
				// Sort conditions are copied to orderByList. They are still checked below, where
				// they are skipped before rendering.
				String orderByColumn = cond.getRhs();
				Condition orderByCond = new Condition(cond.getLhs(),
						cond.getOp(), orderByColumn);
				orderByList.add(orderByCond);
			}

			// Catalog columns of the package and statement tables are used as written. Cost and
			// object names plus MEETALL go to objAndCostList and access-type names to atList, both
			// for getExplainTablePredicates; any other column is ignored.
			if (colName.startsWith(tableName)
					|| colName.startsWith(tableNameStmt)) {
				lhs = colName;
			} else if (colName.equalsIgnoreCase("PROCMS")
					|| colName.equalsIgnoreCase("PROCSU")
					|| colName.equalsIgnoreCase("TNAME")
					|| colName.equalsIgnoreCase("CREATOR")
					|| colName.equalsIgnoreCase("ACCESSNAME")
					|| colName.equalsIgnoreCase("ACCESSCREATOR")
					|| colName.equalsIgnoreCase("MEETALL")) {
				objAndCostList.add(cond);
				continue;
			} else if (colName.equalsIgnoreCase("SORTS")
					|| colName.equalsIgnoreCase("RSCAN")
					|| colName.equalsIgnoreCase("LPREFETCH")
					|| colName.equalsIgnoreCase("SPREFETCH")
					|| colName.equalsIgnoreCase("CPPARALLELISM")
					|| colName.equalsIgnoreCase("IOPARALLELISM")
					|| colName.equalsIgnoreCase("SQPARALLELISM")
					|| colName.equalsIgnoreCase("RUNTIMEPARLL")
					|| colName.equalsIgnoreCase("NONMATCHINDEX")
					|| colName.equalsIgnoreCase("MATCHINDEX")
					|| colName.equalsIgnoreCase("NONINDEXONLY")
					|| colName.equalsIgnoreCase("MULTIPLEINDEX")
					|| colName.equalsIgnoreCase("LISTINDEX")
					|| colName.equalsIgnoreCase("ONEFETCHINDEX")
					|| colName.equalsIgnoreCase("INDEXONLY")
					|| colName.equalsIgnoreCase("MSJ")
					|| colName.equalsIgnoreCase("NLJ")
					|| colName.equalsIgnoreCase("HBJ")
					|| colName.equalsIgnoreCase("FULLOUTER")
					|| colName.equalsIgnoreCase("LEFTOUTER")
					|| colName.equalsIgnoreCase("STARJOIN")
					|| colName.equalsIgnoreCase("INNERJOIN")) {
				atList.add(cond);
				continue;
			}

			if (lhs == null || lhs.length() == 0)
				continue;
			
			if (operatorItem.equalsIgnoreCase("DESC")
					|| operatorItem.equalsIgnoreCase("ASC"))
				continue;


			valueString = cond.getRhs();

			String columnType = null;
			// VERSION is always treated as character data, whatever the column map says.
			if ("SYSIBM.SYSPACKAGE.VERSION".equalsIgnoreCase(lhs)) {
				columnType = "CHAR_DATA";
			} else
				columnType = getColumnDataType(filter.getType(), cond.getLhs());

			if (valueString == null)
				valueString = "";

			// a version of "-1" selects the most recently bound package
			if ("SYSIBM.SYSPACKAGE.VERSION".equalsIgnoreCase(lhs)
					&& "-1".equals(valueString)) {
				validValue++;

				if (validValue == 1) {
					query = "( C.BINDTIME = (SELECT MAX(SP.BINDTIME)    "
							+ "\t\t\t        FROM SYSIBM.SYSPACKAGE SP    "
							+ "\t\t\t        WHERE SP.LOCATION = ''  "
							+ "\t\t\t       \t\t\t AND SP.LOCATION = C.LOCATION   "
							+ "\t\t\t      \t\t AND SP.NAME=C.NAME    "
							+ "\t\t\t       \t\t AND SP.COLLID = C.COLLID)  ";
				} else {
					query = query
							+ " "
							+ "AND"
							+ " "
							+ " C.BINDTIME = (SELECT MAX(SP.BINDTIME)    "
							+ "\t\t\t        FROM SYSIBM.SYSPACKAGE SP    "
							+ "\t\t\t        WHERE SP.LOCATION = ''  "
							+ "\t\t\t       \t\t\t AND SP.LOCATION = C.LOCATION   "
							+ "\t\t\t      \t\t AND SP.NAME=C.NAME    "
							+ "\t\t\t       \t\t AND SP.COLLID = C.COLLID) ";
				}
			} else {
				if (valueString.length() > 0) {
					validValue++;

					String value;
					if (validValue == 1) {
						query = query + "(" + lhs + " ";
					} else {
						query = query + " " + "AND" + " ";
						query = query + lhs + " ";
					}
					query = query + operatorItem + " ";

					if (operatorItem.equalsIgnoreCase("IN")) {
						StringTokenizer st = new StringTokenizer(valueString,
								",");
						query = query + "(";
						while (st.hasMoreTokens()) {
							String token = st.nextToken();
							if (token != null)
								token = token.trim();

							if (columnType.equalsIgnoreCase("CHAR_DATA")
									|| columnType.equalsIgnoreCase("DATE")
									|| columnType.equalsIgnoreCase("TIME")
									|| columnType.equalsIgnoreCase("TIMESTAMP")
									|| columnType.equalsIgnoreCase("LOB_DATA")) {
								if (isv8cm
										&& columnType
												.equalsIgnoreCase("TIMESTAMP")) {
									query = query
											+ "'"
											+ escapeLiteral(formatTimestampToV8CM(token))
											+ "'";
								} else {
									query = query + "'" + escapeLiteral(token) + "'";
								}
							} else {
								lhs = cond.getLhs();
								value = token;
								query = query + value;
							}

							if (st.hasMoreTokens())
								query = query + ", ";
						}
						query = query + ")";
					} else {
						if (columnType.equalsIgnoreCase("CHAR_DATA")
								|| columnType.equalsIgnoreCase("DATE")
								|| columnType.equalsIgnoreCase("TIME")
								|| columnType.equalsIgnoreCase("TIMESTAMP")
								|| columnType.equalsIgnoreCase("LOB_DATA")) {
							if (isv8cm
									&& columnType.equalsIgnoreCase("TIMESTAMP")) {
								query = query + "'"
										+ escapeLiteral(formatTimestampToV8CM(valueString))
										+ "'";
							} else {
								query = query + "'" + escapeLiteral(valueString) + "'";
							}
						} else {
							lhs = cond.getLhs();
							value = valueString;
							query = query + value;
						}
					}
				}
			}
		}

		// Example, with COLLID mapped to CHAR_DATA: COLLID = c and VERSION = -1 give
		// "(SYSIBM.SYSPACKAGE.COLLID = 'c' AND  C.BINDTIME = (SELECT MAX(SP.BINDTIME) ...) ) ".
		if (validValue > 0)
			query = query + ") ";

		// trace method exit
		if (InputConst.isTraceEnabled()) {
			InputConst
					.exitTraceOnly(className, METHODNAME,
							"Succeeded to generate the query for the package filter.");
		}

		return query;
	}

	/**
	 * Generate the query predicate for the filter type PLAN.
	 * 
	 * @param connection
	 *            the connection
	 * @param filter
	 *            the filter
	 * @param objAndCostList
	 *            the obj and cost list
	 * @param atList
	 *            the at list
	 * @param orderByList
	 *            the order by list
	 * @return the string
	 * @throws OSCSQLException
	 */
	private static String generateQueryPredicatePlan(Connection connection,
			Filter filter, ArrayList objAndCostList, ArrayList atList,
			ArrayList orderByList) throws OSCSQLException {

		final String METHODNAME = "String generateQueryPredicatePlan(Connection connection, Filter filter, ArrayList objAndCostList, ArrayList atList, ArrayList orderByList)";

		// trace method entry
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, METHODNAME,
					"Began to generate the query for the plan filter.");
		}

		// Any other filter type gets an empty predicate.
		if (filter.getType() != FilterType.PLAN) {
			// trace method exit
			if (InputConst.isTraceEnabled()) {
				InputConst
						.exitTraceOnly(className, METHODNAME,
								"Failed to generate the query for the package filter "
										+ "because the filter is not a package filter.");
			}

			return "";
		}

		if (objAndCostList == null)
			objAndCostList = new ArrayList();

		if (atList == null)
			atList = new ArrayList();

		if (orderByList == null)
			orderByList = new ArrayList();

		boolean isv8cm = isV8CM(connection);

		String query = "";
		int validValue = 0;
		String valueString = "";
		List condList = filter.getConditions();
		int condLength = condList.size();

		String tableName = "SYSIBM.SYSPLAN";
		String tableNameStmt = "SYSIBM.SYSSTMT";
		for (int i = 0; i < condLength; i++) {
			Condition cond = (Condition) condList.get(i);

			String colName = cond.getLhs();
			String operatorItem = cond.getOp();


			String lhs = "";
			// Dependency conditions on SYSPLANDEP are skipped; generateQueryPredicateDep renders
			// them.
			if (colName.equalsIgnoreCase("SYSIBM.SYSPLANDEP.BNAME")
					|| colName.equalsIgnoreCase("SYSIBM.SYSPLANDEP.BCREATOR")
					|| colName.equalsIgnoreCase("SYSIBM.SYSPLANDEP.BTYPE")
					|| colName.equalsIgnoreCase("MEETALLDEP")
					|| colName.equalsIgnoreCase("MEETALLANDDEP")) {
				continue;
			} else if (operatorItem.equalsIgnoreCase("ASC")
					|| operatorItem.equalsIgnoreCase("DESC")) {
				String orderByColumn = cond.getRhs();
				Condition orderByCond = new Condition(cond.getLhs(),
						cond.getOp(), orderByColumn);
				orderByList.add(orderByCond);
			}

			// Sorts conditions the same way as the package builder: plan and statement catalog
			// columns are rendered, while cost, object and access-type names go to the lists.
			if (colName.startsWith(tableName)
					|| colName.startsWith(tableNameStmt)) {
				lhs = colName;
			} else if (colName.equalsIgnoreCase("PROCMS")
					|| colName.equalsIgnoreCase("PROCSU")
					|| colName.equalsIgnoreCase("TNAME")
					|| colName.equalsIgnoreCase("CREATOR")
					|| colName.equalsIgnoreCase("ACCESSNAME")
					|| colName.equalsIgnoreCase("ACCESSCREATOR")
					|| colName.equalsIgnoreCase("MEETALL")) {
				objAndCostList.add(cond);
				continue;
			} else if (colName.equalsIgnoreCase("SORTS")
					|| colName.equalsIgnoreCase("RSCAN")
					|| colName.equalsIgnoreCase("LPREFETCH")
					|| colName.equalsIgnoreCase("SPREFETCH")
					|| colName.equalsIgnoreCase("CPPARALLELISM")
					|| colName.equalsIgnoreCase("IOPARALLELISM")
					|| colName.equalsIgnoreCase("SQPARALLELISM")
					|| colName.equalsIgnoreCase("RUNTIMEPARLL")
					|| colName.equalsIgnoreCase("NONMATCHINDEX")
					|| colName.equalsIgnoreCase("MATCHINDEX")
					|| colName.equalsIgnoreCase("NONINDEXONLY")
					|| colName.equalsIgnoreCase("MULTIPLEINDEX")
					|| colName.equalsIgnoreCase("LISTINDEX")
					|| colName.equalsIgnoreCase("ONEFETCHINDEX")
					|| colName.equalsIgnoreCase("INDEXONLY")
					|| colName.equalsIgnoreCase("MSJ")
					|| colName.equalsIgnoreCase("NLJ")
					|| colName.equalsIgnoreCase("HBJ")
					|| colName.equalsIgnoreCase("FULLOUTER")
					|| colName.equalsIgnoreCase("LEFTOUTER")
					|| colName.equalsIgnoreCase("STARJOIN")
					|| colName.equalsIgnoreCase("INNERJOIN")) {
				atList.add(cond);
				continue;
			}

			if (lhs == null || lhs.length() == 0)
				continue;

			if (operatorItem.equalsIgnoreCase("DESC")
					|| operatorItem.equalsIgnoreCase("ASC"))
				continue;


			valueString = cond.getRhs();

			// Plans have no latest-version rule, so the type always comes from the column map.
			String columnType = getColumnDataType(filter.getType(), cond
					.getLhs());

			if (valueString == null)
				valueString = "";

			if (valueString.length() > 0) {
				validValue++;

				String value;
				if (validValue == 1) {
					query = query + "(" + lhs + " ";
				} else {
					query = query + " " + "AND" + " ";
					query = query + lhs + " ";
				}
				query = query + operatorItem + " ";
				if (operatorItem.equalsIgnoreCase("IN")) {
					StringTokenizer st = new StringTokenizer(valueString, ",");
					query = query + "(";
					while (st.hasMoreTokens()) {
						String token = st.nextToken();
						if (token != null)
							token = token.trim();

						if (columnType.equalsIgnoreCase("CHAR_DATA")
								|| columnType.equalsIgnoreCase("DATE")
								|| columnType.equalsIgnoreCase("TIME")
								|| columnType.equalsIgnoreCase("TIMESTAMP")
								|| columnType.equalsIgnoreCase("LOB_DATA")) {
							if (isv8cm
									&& columnType.equalsIgnoreCase("TIMESTAMP")) {
								query = query + "'"
										+ escapeLiteral(formatTimestampToV8CM(token)) + "'";
							} else {
								query = query + "'" + escapeLiteral(token) + "'";
							}
						} else {
							lhs = cond.getLhs();
							value = token;
							query = query + value;
						}

						if (st.hasMoreTokens())
							query = query + ", ";
					}
					query = query + ")";
				} else {
					if (columnType.equalsIgnoreCase("CHAR_DATA")
							|| columnType.equalsIgnoreCase("DATE")
							|| columnType.equalsIgnoreCase("TIME")
							|| columnType.equalsIgnoreCase("TIMESTAMP")
							|| columnType.equalsIgnoreCase("LOB_DATA")) {
						if (isv8cm
								&& columnType.equalsIgnoreCase("TIMESTAMP")) {
							query = query + "'"
									+ escapeLiteral(formatTimestampToV8CM(valueString)) + "'";
						} else {
							query = query + "'" + escapeLiteral(valueString) + "'";
						}
					} else {
						lhs = cond.getLhs();
						value = valueString;
						query = query + value;
					}
				}
			}
		}

		// The trailing space lets the caller append text directly after the closing parenthesis.
		if (validValue > 0)
			query = query + ") ";

		// trace method exit
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, METHODNAME,
					"Succeeded to generate the query for the plan filter.");
		}

		return query;
	}

	/**
	 * Generate the order-by clause for all filter types.
	 * 
	 * @param filter
	 *            the filter
	 * 
	 * @return a string of the order-by clause
	 */
	private static String generateOrderByClause(Filter filter) {

		final String METHODNAME = "String generateOrderByClause(Filter filter)";

		// trace method entry
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, METHODNAME,
					"Began to get the order by clause with the filter.");
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.traceOnly(className, METHODNAME, "FilterType: "
					+ filter.getType().toString());
		}

		String clause = "";
		int validValue = 0;
		List condList = filter.getConditions();
		int condLength = condList.size();

		// Each ASC or DESC condition contributes its right-hand side as the column, in filter
		// order. The result starts with a space and joins keys with "," and no space, e.g. "
		// A.NAME DESC,A.OWNER ASC"; it is "" when there are none.
		for (int i = 0; i < condLength; i++) {
			Condition cond = (Condition) condList.get(i);

			String operatorItem = cond.getOp();
			if (operatorItem.equalsIgnoreCase("DESC")
					|| operatorItem.equalsIgnoreCase("ASC")) {
				validValue++;
				if (validValue == 1)
					clause = clause + " " + cond.getRhs() + " " + operatorItem;
				else
					clause = clause + "," + cond.getRhs() + " " + operatorItem;
			}

		}

		// trace method exit
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, METHODNAME,
					"Succeeded to get the order by clause with the filter.");
		}

		return clause;
	}

	/**
	 * generateOrderByClause
	 * <p>
	 * Generate order by clause for SQL which is from QMF
	 * 
	 * @param conditions
	 * @return String
	 * 
	 */
	static String generateOrderByClause(ArrayList conditions)
	{
		String methodName = "String generateOrderByClause(Filter filter)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to get the order by clause.");
		}
		String clause = "";

		int validValue = 0; /* Number of order by conditions found so far */

		// Same rendering for a list of already collected conditions, such as the order lists from
		// the predicate builders, where fixed keys appear as conditions with lhs "0" and op ASC.
		int condLength = conditions.size();
		for (int i = 0; i < condLength; i++) {
			Condition cond = (Condition) conditions.get(i);
			String operatorItem = cond.getOp();
			if (operatorItem.equalsIgnoreCase("DESC")
					|| operatorItem.equalsIgnoreCase("ASC")) {
				validValue += 1;
				if (validValue == 1) // first order by key
				{
					clause += " " + cond.getRhs() + " " + operatorItem;
				} else {
					clause += "," + cond.getRhs() + " " + operatorItem;
				}
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Succeeded to get the order by clause with the filter.");
		}

		return clause;

	}

	private static String getColumnDataType(FilterType fType, String columnName){
		String columnDataType;
		// The CACHE map is tried first, and the V10 NFM cache map only for columns it lacks.
		if (fType == FilterType.CACHE) {
			// firstly try to get column type from map of CACHE
			columnDataType = (String) FilterManager.CACHE_COLUMN_MAP
					.get(columnName);
			if (columnDataType == null) {
				/*
				 * try map of V10NFM if the coulumn type in map of CACHE can
				 * not be found
				 */
				columnDataType = (String) FilterManager.CACHE_COLUMN_MAP_V10NFM
						.get(columnName);
			}
		} else if (fType == FilterType.QMF)
			columnDataType = (String) FilterManager.QMF_COLUMN_MAP
					.get(columnName);
		else if (fType == FilterType.QMFHPO)
			columnDataType = (String) FilterManager.QMFHPO_COLUMN_MAP
					.get(columnName);
		else if (fType == FilterType.PLAN)
			columnDataType = (String) FilterManager.PLAN_PACKAGE_MAP
					.get(columnName);
		else if (fType == FilterType.PACKAGE)
			columnDataType = (String) FilterManager.PACKAGE_COLUMN_MAP
					.get(columnName);
		else if (fType == FilterType.QUERYMONITORSTATICSQL)
			columnDataType = (String) FilterManager.QM_STATIC_SQL_COLUMN_MAP
					.get(columnName);
		else if (fType == FilterType.QUERYMONITORDYNAMICSQL)
			columnDataType = (String) FilterManager.QM_DYNAMIC_SQL_COLUMN_MAP
					.get(columnName);
		else if (fType == FilterType.APPLSRC)
			columnDataType = (String) FilterManager.APPLSRC_COLUMN_MAP
					.get(columnName);
		else
			columnDataType = "";
		// Returns null when the column is missing from the type's map and "" for filter types
		// without a map. Callers compare the result with equalsIgnoreCase, so every rendered
		// column must be in its map.
		return columnDataType;
	}

	/**
	 * getQMFSQLsWithView
	 * <p>
	 * Get SQLs from given DB2 connnection from given view
	 * 
	 * @param con
	 * @param filter
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws StaticSQLExecutorException
	 */
	private static SQLCollection getQMFSQLsWithView(Connection con, Filter filter)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException {
		SQLCollection sqlCol = null;
		List sqlList = new ArrayList();
		SQL curSQL = null;
		SQLIterator sqlItr = null;

		// One static executor serves every object; section 0 takes owner and name as two VARCHAR
		// host variables.
		StaticSQLExecutor staticSqlExecutor = SQLExecutorFactory
				.newStaticSQLExecutor(con, InputSQLStaticSQLExecutorImpl.class.getName());

		// The object list is read first, through dynamic SQL over the view.
		List objList = getQMFObjectFromView(con, filter);
		Iterator itr = objList.iterator();
		while (itr.hasNext()) {
			String[] objs = (String[]) itr.next();

			ParaType[] hostVarTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hostVars = new Object[] { objs[0], objs[1] };
			ResultSet rs = staticSqlExecutor.executeQuery(0, hostVarTypes,
					hostVars);
			// Each object's rows are wrapped in a temporary collection, and only its first
			// statement is kept.
			SQLCollection tempCol = new SQLCollectionFromQMF(con, rs, staticSqlExecutor);
			sqlItr = tempCol.iterator();
			//one object only has one query
			if (sqlItr.hasNext()) {
				curSQL = sqlItr.next();
				sqlList.add(curSQL);
			}
		}
		// Released after the loop; the returned collection holds the SQL objects in memory and
		// needs no executor.
		SQLExecutorFactory.releaseSQLExecutor(staticSqlExecutor);
		sqlCol = SQLCollectionGenerator.create(sqlList);

		return sqlCol;
	}

	/**
	 * 
	 * getQMFObjectFromView
	 * <p>
	 * Get the list of objects in view DSQEC_QMFOBJSL by predicates and order by keys,
	 * using a dynamic SQL with predicates and parameter markers
	 * 
	 * @param con
	 * @param filter
	 * @return List
	 */
	private static List getQMFObjectFromView(Connection con, Filter filter)
			throws OSCSQLException, ConnectionFailException {
		List ownerNameList = new ArrayList();
		//query string
		String query = "SELECT OWNER, TNAME, TYPE,RESTRICTED,CREATED,MODIFIED,LAST_USED FROM Q.DSQEC_QMFOBJSL ";

		String orderByClause = "";
		List hostTypes = new ArrayList();
		List hostDatas = new ArrayList();
		List condList = filter.getConditions();
		Iterator itr = condList.iterator();

		Object curObj = null;
		Condition curCond = null;

		String colName = null;
		String valueString = null;
		String operatorItem = null;
		String hostName = null;
		ParaType curParaType = null;

		int condCount = 0;
		int orderKeys = 0;
		String orderKeyName = null;

		while (itr.hasNext()) {
			curObj = itr.next();
			if (curObj != null) {
				curCond = (Condition) curObj;
				colName = curCond.getLhs();
				operatorItem = curCond.getOp();
				valueString = curCond.getRhs();

				// Sort conditions name a Q.OBJECT_DIRECTORY column in their right-hand side,
				// mapped here to the view column; unknown columns are skipped. Example: NAME DESC
				// then TYPE ASC give " ORDER BY TNAME DESC , TYPE ASC".
				if (operatorItem.equalsIgnoreCase("DESC")
						|| operatorItem.equalsIgnoreCase("ASC")) {
					//if there are order by keys, generate order by clause directly
					if (valueString.equals("Q.OBJECT_DIRECTORY.NAME")) {
						orderKeyName = "TNAME";
					} else if (valueString.equals("Q.OBJECT_DIRECTORY.TYPE")) {
						orderKeyName = "TYPE";
					} else if (valueString.equals("Q.OBJECT_DIRECTORY.RESTRICTED")) {
						orderKeyName = "RESTRICTED";
					} else if (valueString.equals("Q.OBJECT_DIRECTORY.CREATED")) {
						orderKeyName = "CREATED";
					} else if (valueString.equals("Q.OBJECT_DIRECTORY.MODIFIED")) {
						orderKeyName = "MODIFIED";
					} else if (valueString.equals("Q.OBJECT_DIRECTORY.LAST_USED")) {
						orderKeyName = "LAST_USED";
					} else {
						continue;
					}
					if (orderKeys == 0) {
						orderByClause = " ORDER BY " + orderKeyName + " " + operatorItem;
					} else {
						orderByClause += " , " + orderKeyName + " " + operatorItem;
					}
					orderKeys++;
				}

				//for "IN" clause, each value gets its own parameter marker
				boolean isIn;
				if (operatorItem.trim().equalsIgnoreCase("IN"))
					isIn = true;
				else
					isIn = false;

				// Filter columns map to view columns. NAME binds as VARCHAR and the rest as CHAR;
				// a column outside these six adds nothing.
				if (colName.equals("Q.OBJECT_DIRECTORY.NAME")) {
					hostName = "TNAME";
					curParaType = ParaType.VARCHAR;
				} else if (colName.equals("Q.OBJECT_DIRECTORY.TYPE")) {
					hostName = "TYPE";
					curParaType = ParaType.CHAR;
				} else if (colName.equals("Q.OBJECT_DIRECTORY.RESTRICTED")) {
					hostName = "RESTRICTED";
					curParaType = ParaType.CHAR;
				} else if (colName.equals("Q.OBJECT_DIRECTORY.CREATED")) {
					hostName = "CREATED";
					curParaType = ParaType.CHAR;
				} else if (colName.equals("Q.OBJECT_DIRECTORY.MODIFIED")) {
					hostName = "MODIFIED";
					curParaType = ParaType.CHAR;
				} else if (colName.equals("Q.OBJECT_DIRECTORY.LAST_USED")) {
					hostName = "LAST_USED";
					curParaType = ParaType.CHAR;
				} else {
					continue;
				}

				// Each predicate gets its own parentheses and is joined with AND. Values never
				// enter the text, only parameter markers do.
				if (condCount == 0) {
					query += " WHERE ( " + hostName + " " + operatorItem + " ";
				} else {
					query += " AND ( " + hostName + " " + operatorItem + " ";
				}

				condCount++;

				// Example: TYPE IN "Q1, Q2" gives " WHERE ( TYPE IN (?, ?))", with two CHAR host
				// variables in order.
				if (isIn) {
					StringTokenizer st = new StringTokenizer(valueString, ",");
					query += "(";
					while (st.hasMoreTokens()) {
						String token = st.nextToken();
						if (token != null) {
							token = token.trim();
						}
						query += "?";
						hostTypes.add(curParaType);
						hostDatas.add(token);
						if (st.hasMoreTokens()) {
							query += ", ";
						}
					}
					query += ")";
				} else {
					query += '?';
					hostTypes.add(curParaType);
					hostDatas.add(valueString);
				}

				query += ")";

			}

		} //end of while (itr.hasNext()) 

		if (orderByClause.length() > 0) {
			query += orderByClause;
		}

		//get the types and values of host variables
		int length = hostTypes.size();
		ParaType[] hostTypeArray = new ParaType[length];
		Object[] hostDataArray = new Object[length];
		for (int i = 0; i < length; i++) {
			hostTypeArray[i] = (ParaType) hostTypes.get(i);
			hostDataArray[i] = hostDatas.get(i);
		}

		//create dynamic SQL to query
		DynamicSQLExecutor dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		dynamicExecutor.setSQLStatement(query);
		try {
			ResultSet rs = dynamicExecutor.executeQueryPreparedStmt(hostTypeArray, hostDataArray);
			int objCount = 0;
			// Only owner and name (columns 1 and 2) are kept from each row.
			while (rs.next() && objCount <= 20) {
				String objOwner = rs.getString(1);
				String objName = rs.getString(2);
				String[] objs = new String[] { objOwner, objName };
				ownerNameList.add(objs);
			}
		} catch (ConnectionFailException cfe) {
			throw cfe;
		} catch (OSCSQLException oSqlE) {
			throw oSqlE;
		} catch (SQLException sqlE) {
			// A plain SQLException is wrapped in an OSCSQLException carrying its error code and
			// SQLSTATE; the two checked types are rethrown unchanged.
			throw new OSCSQLException(sqlE, new OSCMessage("04010201"),
					sqlE.getErrorCode(), sqlE.getSQLState());
		} finally {
			// The executor is released on every path.
			SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
		}
		return ownerNameList;
	}

	// Generate the dependency part of predicate for SYSPLANDEP/SYSPACKDEP table
	private static String generateQueryPredicateDep(Filter filter) {
		// The prefix opens the dependency subquery for the filter type. For types not listed it
		// stays "", and the groups are rendered without it.
		String queryPredDep = "";
		if (filter.getType().toString().equals("PLAN")) {
			// Plans match by name against SYSPLANDEP.DNAME.
			queryPredDep = " (SYSIBM.SYSPLAN.NAME IN ( SELECT DNAME FROM SYSIBM.SYSPLANDEP WHERE ";
		} else if (filter.getType().toString().equals("PACKAGE")
				|| filter.getType().toString()
						.equals("QUERYMONITORSTATICSQL")) {
			// Packages, and Query Monitor static statements, match the local package's location,
			// collection, name and owner as one row value against SYSPACKDEP.
			queryPredDep = " (SYSIBM.SYSPACKAGE.LOCATION = '' AND (SYSIBM.SYSPACKAGE.LOCATION, SYSIBM.SYSPACKAGE.COLLID, SYSIBM.SYSPACKAGE.NAME, SYSIBM.SYSPACKAGE.OWNER) IN ( SELECT DLOCATION, DCOLLID, DNAME, DOWNER FROM SYSIBM.SYSPACKDEP WHERE ";
		} else if (filter.getType().toString()
				.equals("QUERYMONITORDYNAMICSQL")) {
			// Dynamic statements match the monitor row's key columns against the summary-objects
			// table. generateQuery fills the @@ and @ placeholders for each target table.
			queryPredDep = " ( ( A.SMFID, A.CQM_SUBSYSTEM, A.INTERVAL_NUMBER, A.INTERVAL_START, A.@@METRICS_TOKEN@@, A.@@METRICS_TIMESTAMP@@ )  IN"
					+ " ( SELECT SMFID, CQM_SUBSYSTEM, INTERVAL_NUMBER, INTERVAL_START, @@METRICS_TOKEN@@, @@METRICS_TIMESTAMP@@  FROM @QMQUALIFIER@.CQM@QMRELEASE@_SUMM_OBJECTS WHERE ";
		}
		else if (filter.getType().toString()
				.equals("APPLSRC")) {
			// Application sources match the metric id against the referenced-objects view; every
			// name in it is a colmap placeholder.
			queryPredDep = " ( ( @SRC_QUALIFIER@.@SRC_VIEW@.@METRICID@ ) IN"
					+ " ( SELECT @OBJ_METRICID@ FROM @REFOBJ_QUALIFIER@.@REFOBJ_VIEW@ WHERE ";
		}

		List condList = filter.getConditions();
		int condLength = condList.size();
		boolean meetAllDep = false; // Mark if dependency number condition is "Match all dependency"
		int validValue = 0; // Number of valid condition groups found so far
		Condition cond1 = null;
		Condition cond2 = null;
		Condition cond3 = null;
		String colName = "";
		String operatorItem = "";
		String valueString = "";
		boolean isDatabase = false;
		boolean isTablespace = false;

		// MEETALLDEP is honoured only for plan and package filters.
		if (filter.getType().toString()
				.equals("QUERYMONITORSTATICSQL")
				|| filter.getType().toString()
						.equals("QUERYMONITORDYNAMICSQL")
				|| filter.getType().toString()
						.equals("APPLSRC")) { // For QUERYMONITORSTATICSQL/QUERYMONITORDYNAMICSQL/APPLSRC, MEETALLDEP should be false
			meetAllDep = false;
		} else { // Get MEETALLDEP parameter
			for (int i = 0; i < condLength; i++) {
				cond1 = (Condition) condList.get(i);
				colName = cond1.getLhs();

				if (colName.equalsIgnoreCase("MEETALLDEP")) {
					meetAllDep = true;

					break;
				}
			}
		}

		for (int i = 0; i < condLength; i++) {
			cond1 = (Condition) condList.get(i);
			colName = cond1.getLhs();

			// A dependency group starts at a name condition and takes the next two conditions as
			// qualifier (or creator) and type. The filter must therefore list each group as three
			// consecutive conditions.
			if (colName.equalsIgnoreCase("SYSIBM.SYSPLANDEP.BNAME")
					|| colName.equalsIgnoreCase("SYSIBM.SYSPACKDEP.BNAME")
					|| colName.endsWith("_SUMM_OBJECTS.OBJECT_NAME")
					|| colName.endsWith("_EXCP_OBJS.OBJECT_NAME")
					|| colName.startsWith("@REFOBJ_QUALIFIER@.@REFOBJ_VIEW@.@OBJ_NAME@")) {

				//Get the values of three colmns for corresponding one of QMF table or one PE group of other tables
				cond2 = (Condition) condList.get(i + 1);
				cond3 = (Condition) condList.get(i + 2);

				//If three colmns all are null, i need move to next group
				int numNotNull = 0;

				// A group whose three values are all empty is skipped entirely.
				valueString = cond1.getRhs();
				if (valueString != null && valueString.length() > 0) {
					numNotNull++;
				}

				valueString = cond2.getRhs();
				if (valueString != null && valueString.length() > 0) {
					numNotNull++;
				}

				valueString = cond3.getRhs();
				if (valueString != null && valueString.length() > 0) {
					numNotNull++;
					// For APPLSRC, the type value decides how the group renders. A database keeps
					// only the name part, under @DBNAME@. A tablespace renders the name as
					// @TBSPNAME@ and the qualifier as @DBNAME@ and drops the type. Any other type
					// renders all three parts.
					isDatabase = valueString
							.equals(SQLCollectionFromApplsrc.OBJ_TYPE_DATABASE);
					isTablespace = valueString
							.equals(SQLCollectionFromApplsrc.OBJ_TYPE_TABLESPACE);

				}

				if (numNotNull > 0) {

					//Get one PE group from the corresponding lines of QMF table or other tables
					validValue++; // Count this valid condition group
					boolean isBegin = true; // Mark if for one value display

					operatorItem = cond1.getOp();
					valueString = cond1.getRhs();

					if (valueString != null && valueString.length() > 0) {
						isBegin = false;
						// The first group opens with "(", and later groups with AND when
						// MEETALLDEP is set and OR otherwise. Within a group, the parts are joined
						// with AND.
						if (validValue == 1) { // Mark if find the 1st value display
							queryPredDep += " (";
						} else if (meetAllDep) {
							queryPredDep += " AND (";
						} else {
							queryPredDep += " OR (";
						}

						// For APPLSRC, change OBJ_NAME to DBNAME/TBSPNAME if the object type is database/tablespace
						if (isDatabase) {
							colName = colName.replace(
									"@OBJ_NAME@",
									"@DBNAME@");
						} else if (isTablespace) {
							colName = colName.replace(
									"@OBJ_NAME@",
									"@TBSPNAME@");
						}

						queryPredDep += colName + " " + operatorItem + " ";

						// Process the condition with operator is "IN", eg. "IN ('SYSADM','SYSOPR')"
						if (operatorItem.equalsIgnoreCase("IN")) {
							queryPredDep += "(";
							StringTokenizer st = new StringTokenizer(valueString, ",");
							while (st.hasMoreTokens()) {
								String token = st.nextToken();
								if (token != null) {
									token = token.trim();
								}
								// Values here are always quoted, with single quotes doubled,
								// whatever the column type.
								queryPredDep += "'" + token.replace("'", "''") + "'";
								if (st.hasMoreTokens()) {
									//ONLY add ", " when there is a next filter IN predicate
									queryPredDep += ", ";
								}

							}
							queryPredDep += ")";
						} else {
							queryPredDep += "'" + valueString.replace("'", "''") + "'";// Process the condition with common format, eg. "= 'SYSADM'"
						}
					}

					if (!isDatabase) {
						colName = cond2.getLhs();

						//For APPLSRC, change OBJ_QUALIFIER to DBNAME if the object type is tablespace
						if (isTablespace) {
							colName = colName
									.replace(
											"@OBJ_QUALIFIER@",
											"@DBNAME@");
						}

						operatorItem = cond2.getOp();
						valueString = cond2.getRhs();

						if (valueString != null && valueString.length() > 0) {
							if (isBegin) {
								isBegin = false;
								if (validValue == 1) { // Mark if find the 1st value display
									queryPredDep += " (";
								} else if (meetAllDep) {
									queryPredDep += " AND (";
								} else {
									queryPredDep += " OR (";
								}
							} else {
								queryPredDep += " AND ";
							}

							queryPredDep += colName + " " + operatorItem + " ";

							// Process the condition with operator is "IN", eg. "IN ('SYSADM','SYSOPR')"
							if (operatorItem.equalsIgnoreCase("IN")) {
								queryPredDep += "(";
								StringTokenizer st = new StringTokenizer(valueString, ",");
								while (st.hasMoreTokens()) {
									String token = st.nextToken();
									if (token != null) {
										token = token.trim();
									}
									queryPredDep += "'" + token.replace("'", "''") + "'";
									if (st.hasMoreTokens()) {
										//ONLY add ", " when there is a next filter IN predicate
										queryPredDep += ", ";
									}

								}
								queryPredDep += ")";
							} else {
								queryPredDep += "'" + valueString.replace("'", "''") + "'";// Process the condition with common format, eg. "= 'SYSADM'"
							}
						}
					}

					if (!isDatabase && !isTablespace) {
						colName = cond3.getLhs();

						operatorItem = cond3.getOp();
						valueString = cond3.getRhs();

						if (valueString != null && valueString.length() > 0) {
							if (isBegin) {
								isBegin = false;
								if (validValue == 1) { // Mark if find the 1st value display
									queryPredDep += " (";
								} else if (meetAllDep) {
									queryPredDep += " AND (";
								} else {
									queryPredDep += " OR (";
								}
							} else {
								queryPredDep += " AND ";
							}

							queryPredDep += colName + " " + operatorItem + " ";

							// Process the condition with operator is "IN", eg. "IN ('SYSADM','SYSOPR')"
							if (operatorItem.equalsIgnoreCase("IN")) {
								queryPredDep += "(";
								StringTokenizer st = new StringTokenizer(valueString, ",");
								while (st.hasMoreTokens()) {
									String token = st.nextToken();
									if (token != null) {
										token = token.trim();
									}
									queryPredDep += "'" + token.replace("'", "''") + "'";
									if (st.hasMoreTokens()) {
										//ONLY add ", " when there is a next filter IN predicate
										queryPredDep += ", ";
									}

								}
								queryPredDep += ")";
							} else {
								queryPredDep += "'" + valueString.replace("'", "''") + "'";// Process the condition with common format, eg. "= 'SYSADM'"
							}
						}

						// Trims a trailing " AND " left at the end of the group.
						if (queryPredDep.endsWith(" AND ")) { // In this case, remove the last AND
							queryPredDep = queryPredDep.substring(0, queryPredDep.length() - 5);
						}
					}

					queryPredDep += ")";
				}

				// Skips the qualifier and type conditions this group consumed.
				i = i + 2;
			}
		}

		// Closes the group list and the subquery; with no valid group the prefix is discarded and
		// "" is returned. Example: a plan filter with BNAME = T1, an empty BCREATOR and BTYPE = T
		// gives "... WHERE  (SYSIBM.SYSPLANDEP.BNAME = 'T1' AND SYSIBM.SYSPLANDEP.BTYPE = 'T') ))
		// ".
		if (validValue > 0) {
			queryPredDep += " )) ";
			return queryPredDep;
		}
		return "";
	}

  /**
   * True only for version 8 with a mode below 5. The predicate builders use it to decide whether
   * timestamp literals need formatTimestampToV8CM.
   */
  private static boolean isV8CM(Connection connection) throws OSCSQLException {
    String methodName = "boolean isV8CM(Connection connection)";
    if (InputConst.isTraceEnabled()) {
      InputConst.entryTraceOnly(className, methodName,
          "Began to judge whether the connection is v8cm or not");
    }

    boolean isv8cm = false;
    int dbMode = ConnectionFactory.getDbMode(connection);
    int dbVersion = ConnectionFactory.getDBVersion(connection);

    if (dbVersion == 8 && dbMode < 5) {
      isv8cm = true;
    } else {
      isv8cm = false;
    }

    if (InputConst.isTraceEnabled()) {
      InputConst.exitTraceOnly(className, methodName, new StringBuilder(
          "Succeeded to judge, dbVersion:").append(dbVersion).append(", dbMode:").append(dbMode)
          .append(", and isv8cm:").append(isv8cm).toString());
    }

    return isv8cm;
  }

  /**
   * Rewrites a "yyyy-MM-dd HH:mm:ss[.fraction]" value into the "yyyy-MM-dd-HH.mm.ss[.fraction]"
   * layout. A value that does not parse yields "", which callers still quote.
   */
  private static String formatTimestampToV8CM(String timestamp) {
    String methodName = "String formatTimestampToV8CM(String timestamp)";
    if (InputConst.isTraceEnabled()) {
      InputConst.entryTraceOnly(className, methodName, new StringBuilder(
          "Began to format the timestamp, before:").append(timestamp).toString());
    }

    String retVal = "";
    if (timestamp.contains(".")) {
      // sub keeps the dot, so a three-digit fraction like ".123" has length 4.
      String sub = timestamp.substring(timestamp.indexOf("."));
      // Up to three fractional digits are parsed and printed as milliseconds with SSS, so
      // "...:05.123" becomes "...-...05.123" with dots between the time parts.
      if (sub.length() <= 4) {
        DateFormat v8cmfmt = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSS");
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Calendar cal = Calendar.getInstance();
        try {
          cal.setTime(fmt.parse(timestamp));
          retVal = v8cmfmt.format(cal.getTime());
        } catch (ParseException e) {
          retVal = "";
        }
      } else {
        // For longer fractions, only the seconds part is parsed, since DateFormat.parse stops
        // where the pattern ends. The original fraction is appended afterwards.
        DateFormat v8cmfmt = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
          cal.setTime(fmt.parse(timestamp));
          retVal = v8cmfmt.format(cal.getTime());
        } catch (ParseException e) {
          retVal = "";
        }

        // pad the fraction after "." to 6 digits
        int temp = 7 - sub.length();
        // Pads the fraction to six digits: four digits get "00", five get "0", and six are kept.
        // Seven or more digits match no case, so the fraction is dropped.
        switch (temp) {
          case 0:
            retVal += sub;
            break;
          case 1:
            retVal += sub + "0";
            break;
          case 2:
            retVal += sub + "00";
            break;
        }
      }// end if sub
    } else {
      // Without a fraction, only the separators change.
      DateFormat v8cmfmt = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
      DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Calendar cal = Calendar.getInstance();
      try {
        cal.setTime(fmt.parse(timestamp));
        retVal = v8cmfmt.format(cal.getTime());
      } catch (ParseException e) {
        retVal = "";
      }
    }// end if contain .


    if (InputConst.isTraceEnabled()) {
      InputConst.exitTraceOnly(className, methodName, new StringBuilder(
          "Succeeded to format the timestamp, after:").append(retVal).toString());
    }

    return retVal;
  }

  /**
   * Appends the package catalog predicate and the dependency predicate to baseSQL. As a side
   * effect, generateQueryPredicatePkg fills the cost, access-type and sort lists passed in.
   */
  private static String generateQuery0ForzPackage(String baseSQL, Connection connection,
      Filter filter, ArrayList costList, ArrayList atList, ArrayList orderList)
      throws OSCSQLException {
    String generatedSQL = baseSQL;

    if (filter.getConditions().size() > 0) {
      String isAndOr = " OR "; // by default
      String queryPredDep = generateQueryPredicateDep(filter);
      String predicateClaus =
          generateQueryPredicatePkg(connection, filter, costList, atList, orderList);
      // When both predicates exist, they are combined with OR, or with AND when a MEETALLANDDEP
      // condition is present, giving " AND (P OR D) ".
      if (predicateClaus.length() > 0 && queryPredDep.length() > 0) {
        List condList = filter.getConditions();
        int condLength = condList.size();
        Condition cond = null;
        String colName = "";
        for (int i = 0; i < condLength; i++) {
          cond = (Condition) condList.get(i);
          colName = cond.getLhs();

          if (colName.equalsIgnoreCase("MEETALLANDDEP")) {
            isAndOr = " AND ";
            break;
          }
        }

        // if dependency and predicate are both specified, use OR by default
        generatedSQL +=
            " AND (" + predicateClaus + isAndOr + queryPredDep + ") ";
      } else if (predicateClaus.length() > 0) {
        // A single predicate is appended with AND; with neither, the base text is returned
        // unchanged.
        generatedSQL += " AND " + predicateClaus;
      } else if (queryPredDep.length() > 0) {
        generatedSQL += " AND " + queryPredDep;
      }// else, return the baseSQL
    }
    return generatedSQL;
  }

  /**
   * Plan counterpart of generateQuery0ForzPackage, using generateQueryPredicatePlan with the same
   * OR/AND combination rule.
   */
  private static String generateQuery0ForzPlan(String baseSQL, Connection connection, Filter filter,
      ArrayList costList, ArrayList atList, ArrayList orderList) throws OSCSQLException {

    String generatedSQL = baseSQL;

    if (filter.getConditions().size() > 0) {
      String isAndOr = " OR "; // by default
      String queryPredDep = generateQueryPredicateDep(filter);
      String predicateClaus =
          generateQueryPredicatePlan(connection, filter, costList, atList, orderList);
      if (predicateClaus.length() > 0 && queryPredDep.length() > 0) {

        List condList = filter.getConditions();
        int condLength = condList.size();
        Condition cond = null;
        String colName = "";
        for (int i = 0; i < condLength; i++) {
          cond = (Condition) condList.get(i);
          colName = cond.getLhs();

          if (colName.equalsIgnoreCase("MEETALLANDDEP")) {
            isAndOr = " AND ";
            break;
          }
        }

        // if dependency and predicate are both specified, use OR by default
        generatedSQL +=
            " AND (" + predicateClaus + isAndOr + queryPredDep + ") ";
      } else if (predicateClaus.length() > 0) {
        generatedSQL += " AND " + predicateClaus;
      } else if (queryPredDep.length() > 0) {
        generatedSQL += " AND " + queryPredDep;
      }// else, return the baseSQL
    }
    return generatedSQL;
  }

  private static String generateQuery1ForzPlan(String baseSQL, Connection connection, Filter filter,
      ArrayList costList, ArrayList atList, ArrayList orderList) throws OSCSQLException {

    String queryPkgList = baseSQL;

    if (filter.getConditions().size() > 0) {
      String isAndOr = " OR "; // by default
      String queryPredDep = generateQueryPredicateDep(filter);
      // The list parameters are replaced with fresh local lists, so the caller's lists receive
      // nothing from this call.
      costList = new ArrayList();
      atList = new ArrayList();
      orderList = new ArrayList();
      String predicateClaus =
          generateQueryPredicatePlan(connection, filter, costList, atList, orderList);
      if (predicateClaus.length() > 0 && queryPredDep.length() > 0) {
        // SYSIBM.SYSSTMT.QUERYNO references are redirected to SYSIBM.SYSPACKSTMT.QUERYNO, since
        // this query reads package statements. In the combined case, the first match of the
        // pattern C.NAME in the dependency predicate also becomes P.NAME.
        queryPkgList +=
            " AND ("
                + predicateClaus.replaceAll("SYSIBM.SYSSTMT.QUERYNO",
                    "SYSIBM.SYSPACKSTMT.QUERYNO")
                + isAndOr
                + queryPredDep.replaceFirst("C.NAME", "P.NAME") + ") ";
      } else if (predicateClaus.length() > 0) {
        queryPkgList +=
            " AND "
                + predicateClaus.replaceAll("SYSIBM.SYSSTMT.QUERYNO",
                    "SYSIBM.SYSPACKSTMT.QUERYNO");
      } else if (queryPredDep.length() > 0) {
        queryPkgList += " AND " + queryPredDep;
      }// else, return the baseSQL
    }
    return queryPkgList;
  }

  /**
   * Renders the Query Monitor user predicate and, as side effects, fills orderList with user and
   * fixed sort keys, startEndInterval with interval predicates for the subquery, and endIntervalTS
   * with the requested end value.
   */
  private static String generateQueryPredicateForQM(boolean isStaticSQL, String baseSQL,
      Connection connection, Filter filter, ArrayList<Condition> orderList,
      StringBuffer startEndInterval, StringBuffer endIntervalTS) throws OSCSQLException {

    String methodName =
        "generateQueryPredicateForQM(Connection, Filter, ArrayList, StringBuffer, StringBuffer )";
    if (InputConst.isTraceEnabled()) {
      InputConst.entryTraceOnly(className, methodName,
          "Began to generate the query for the Query Monitor filter.");
    }
    if (filter.getType() != FilterType.QUERYMONITORSTATICSQL
        && filter.getType() != FilterType.QUERYMONITORDYNAMICSQL) {
      if (InputConst.isTraceEnabled()) {
        InputConst
            .exitTraceOnly(
                className,
                methodName,
                "Failed to generate the query for the Query Monitor filter because the filter is not a Query Monitor filter.");
      }
      return "";
    }

    String query = "";
    int validValue = 0;
    String valueString = "";

    List<Condition> condList = filter.getConditions();
    int condLength = condList.size();
    String qmTableName = "QM_";
    String pkgTableName = "SYSIBM.SYSPACKSTMT";
    for (int i = 0; i < condLength; i++) {
      Condition cond = condList.get(i);
      String colName = cond.getLhs();
      String operatorItem = cond.getOp();
      String lhs = "";

      if (operatorItem.equalsIgnoreCase("ASC") || operatorItem.equalsIgnoreCase("DESC")) {
        String orderByColumn = cond.getRhs();
        Condition orderByCond = new Condition(cond.getLhs(), cond.getOp(), orderByColumn);
        orderList.add(orderByCond);
      }

      // Only columns with the QM_ prefix are rendered, plus SYSIBM.SYSPACKSTMT columns for static
      // filters; the rest are skipped.
      if (colName.startsWith(qmTableName))
        lhs = colName;
      else if (isStaticSQL && colName.startsWith(pkgTableName))
        lhs = colName;

      if (lhs == null || lhs.length() == 0)
        continue;

      // Interval start and end conditions are also copied, quoted, into the subquery predicate,
      // e.g. " AND QM_STATIC.INTERVALS.INTERVAL_START >= 'v' ". An end value is also appended to
      // endIntervalTS for the INTERVAL_END literal.
      if (cond.getLhs().contains("INTERVAL_START") || cond.getLhs().contains("INTERVAL_END")) {
        startEndInterval.append(" AND " + cond.getLhs() + " " + cond.getOp() + " '" + escapeLiteral(cond.getRhs())
            + "' ");
        if (cond.getLhs().contains("INTERVAL_END")) {
          endIntervalTS.append(escapeLiteral(cond.getRhs()));
        }
      }

      // INTERVAL_END conditions never reach the outer predicate, because INTERVAL_END is a
      // computed literal there. INTERVAL_START conditions go into both places.
      if (operatorItem.equalsIgnoreCase("DESC") || operatorItem.equalsIgnoreCase("ASC")
          || lhs.contains("INTERVAL_END"))
        continue;

      valueString = cond.getRhs();
      String columnType = getColumnDataType(filter.getType(), cond.getLhs());

      if (valueString == null)
        valueString = "";
      // Each condition with a non-empty value adds "<column> <op> <value>", joined with AND inside
      // one pair of parentheses.
      if (valueString.length() > 0) {
        if (++validValue == 1) {
          query = "(" + lhs + " ";
        } else {
          query += " AND ";
          query += lhs + " ";
        }

        query += operatorItem + " ";
        if (operatorItem.equalsIgnoreCase("IN")) {
          StringTokenizer st = new StringTokenizer(valueString, ",");
          query += "(";
          while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null)
              token = token.trim();

            if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE")
                || columnType.equalsIgnoreCase("TIME") || columnType.equalsIgnoreCase("TIMESTAMP")
                || columnType.equalsIgnoreCase("LOB_DATA")) {
              query += "'" + escapeLiteral(token) + "'";
            } else {
              query += token;
            }

            if (st.hasMoreTokens())
              query += ", ";
          }// end while
          query += ")";
        } else {
          if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE")
              || columnType.equalsIgnoreCase("TIME") || columnType.equalsIgnoreCase("TIMESTAMP")
              || columnType.equalsIgnoreCase("LOB_DATA")) {
            query += "'" + escapeLiteral(valueString) + "'";
          } else {
            query += valueString;
          }
        }
      }// end if valueString
    }// end for

    if (validValue > 0) {
      query += ") ";
    }

    if (orderList == null)
      orderList = new ArrayList<Condition>();

    // by default, add the order by columns, the sequence for them is fixed

    String[] orderCols = { "CONTOKEN", "SECTNO", "SECTNOI", "STMTNO", "STMTNOI", "SEQNO",
        "METRICS_TOKEN" };
    if (isStaticSQL == false) {
      orderCols = new String[] { "TEXT_TOKEN", "METRICS_TOKEN" };
    }

    // Fixed sort keys follow the user keys. Static rows sort by token, section, statement and
    // sequence numbers, then METRICS_TOKEN; dynamic rows by TEXT_TOKEN, then METRICS_TOKEN. They
    // are conditions with lhs "0", rendered by right-hand side, e.g. ",CONTOKEN ASC".
    for (int i = 0; i < orderCols.length; i++) {
      orderList.add(new Condition("0", "ASC", orderCols[i]));
    }

    if (InputConst.isTraceEnabled()) {
      InputConst.exitTraceOnly(className, methodName,
          "Succeeded to generate the query for the Query Monitor filter.");
    }

    return query;
  }

  /**
   * Renders application-source conditions against the source view named in colmap and fills
   * orderList with user keys followed by fixed keys.
   */
  private static String generateQueryPredicateForApplsrc(String baseSQL, Connection connection,
      Filter filter, ArrayList<Condition> orderList, Hashtable<String, String> colmap)
      throws OSCSQLException {

    String methodName = "generateQueryPredicateForApplsrc(String, Connection, Filter, ArrayList)";
    if (InputConst.isTraceEnabled()) {
      InputConst.entryTraceOnly(className, methodName,
          "Began to generate the query for the generic Application Source filter.");
    }

    if (filter.getType() != FilterType.APPLSRC) {
      if (InputConst.isTraceEnabled()) {
        InputConst
            .exitTraceOnly(
                className,
                methodName,
                "Failed to generate the query for the generic Application Source filter because the filter is not an Application Source filter.");
      }
      return "";
    }

    String query = "";
    int validValue = 0;
    String valueString = "";

    List<Condition> condList = filter.getConditions();
    int condLength = condList.size();

    String srcQualifier = null;
    String srcName = null;
    String srcView = null;

    // Without both the source qualifier and the view in colmap, no predicate is rendered, but the
    // fixed sort keys are still added.
    if (colmap != null && colmap.get("@SRC_QUALIFIER@") != null
        && colmap.get("@SRC_VIEW@") != null) {
      srcQualifier = colmap.get("@SRC_QUALIFIER@");
      srcName = colmap.get("@SRC_VIEW@");
      srcView = srcQualifier + "." + srcName;

      for (int i = 0; i < condLength; i++) {
        Condition cond = condList.get(i);
        String colName = cond.getLhs();
        String operatorItem = cond.getOp();
        String lhs = "";

        if (operatorItem.equalsIgnoreCase("ASC") || operatorItem.equalsIgnoreCase("DESC")) {
          String orderByColumn = cond.getRhs();
          Condition orderByCond = new Condition(cond.getLhs(), cond.getOp(), orderByColumn);
          orderList.add(orderByCond);
        }

        // Only METRICS.-prefixed columns are rendered.
        if (colName.startsWith("METRICS."))
          lhs = colName;

        if (lhs == null || lhs.length() == 0)
          continue;

        if (operatorItem.equalsIgnoreCase("DESC") || operatorItem.equalsIgnoreCase("ASC"))
          continue;

        valueString = cond.getRhs();
        String columnType = getColumnDataType(filter.getType(), cond.getLhs());

        if (valueString == null)
          valueString = "";
        if (valueString.length() > 0) {
          // the column name is mapped through the "@<column>@" key of colmap
          if (++validValue == 1) {
            // The column is resolved through colmap: METRICS.PLNAME looks up "@PLNAME@". With
            // qualifier Q, view V and "@PLNAME@" mapped to PCOL, the condition starts "(Q.V.PCOL
            // ".
            query =
                "(" + srcView
                    + "."
                    + colmap.get("@" + lhs.replaceAll("METRICS.", "") + "@") + " ";
          } else {
            query += " AND ";
            query +=
                srcView
                    + "."
                    + colmap.get("@" + lhs.replaceAll("METRICS.", "") + "@") + " ";
          }

          query += operatorItem + " ";

          if (operatorItem.equalsIgnoreCase("IN")) {
            StringTokenizer st = new StringTokenizer(valueString, ",");
            query += "(";

            while (st.hasMoreTokens()) {
              String token = st.nextToken();
              if (token != null)
                token = token.trim();

              if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE")
                  || columnType.equalsIgnoreCase("TIME")
                  || columnType.equalsIgnoreCase("TIMESTAMP")
                  || columnType.equalsIgnoreCase("LOB_DATA")) {
                query += "'" + escapeLiteral(token) + "'";
              } else {
                query += token;
              }

              if (st.hasMoreTokens())
                query += ", ";
            }// end while

            query += ")";
          } else {
            if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE")
                || columnType.equalsIgnoreCase("TIME")
                || columnType.equalsIgnoreCase("TIMESTAMP")
                || columnType.equalsIgnoreCase("LOB_DATA")) {
              query += "'" + escapeLiteral(valueString) + "'";
            } else {
              query += valueString;
            }
          }
        }// end if valuestring
      }// end for
    }

    if (validValue > 0) {
      query += ") ";
    }

    if (orderList == null)
      orderList = new ArrayList<Condition>();

    // by default, add the order by columns, the sequence for them is fixed

    String[] orderCols = { "CONTOKEN", "SECTNOI", "STMTNOI", "STMTID", "SEQNO" };

    // Fixed keys keep rows of one statement together in token, section, statement, id and sequence
    // order.
    for (int i = 0; i < orderCols.length; i++) {
      orderList.add(new Condition("0", "ASC", orderCols[i]));
    }

    if (InputConst.isTraceEnabled()) {
      InputConst.exitTraceOnly(className, methodName,
          "Succeeded to generate the query for the application source filter.");
    }

    return query;
  }

  /**
   * Runs, on the caller's executor, a DISTINCT package query with the same catalog and dependency
   * predicates as the main package query. It returns one row per collection, name, bind time,
   * owner and explain flag, and the caller owns the result set. Returns null for non-package
   * filters.
   */
  static ResultSet getQualifiedPackages(Connection connection, DynamicSQLExecutor sqlExecutor,
      Filter filter) throws ConnectionFailException, OSCSQLException {
    String methodName = "getQualifiedPackages()";

    if (InputConst.isTraceEnabled())
      InputConst.entryTraceOnly(className, methodName, "begin to get the qualifed packages");

    if (filter.getType() != FilterType.PACKAGE) {
      if (InputConst.isTraceEnabled()) {
        InputConst
            .exitTraceOnly(
                className,
                methodName,
                "Failed to generate the query for the package filter because the filter is not a package filter.");
      }
      return null;
    }

    ResultSet rs = null;
    ArrayList objAndCostList = new ArrayList();
    ArrayList atList = new ArrayList();
    ArrayList orderByList = new ArrayList();

    try {
      // The filter's cost and access-type conditions are sorted into the local lists and not used
      // here.
      String generatedSQL =
          generateQuery0ForzPackage("SELECT DISTINCT C.COLLID, C.NAME, C.BINDTIME, C.OWNER, C.EXPLAIN "
                  + "FROM SYSIBM.SYSPACKSTMT A, "
                  + "\t    SYSIBM.SYSPACKAGE C "
                  + "WHERE C.LOCATION = ''  "
                  + "AND A.LOCATION = C.LOCATION  "
                  + "AND A.COLLID = C.COLLID  "
                  + "AND A.NAME = C.NAME  "
                  + "AND A.CONTOKEN = C.CONTOKEN  "
                  + "AND A.VERSION = C.VERSION  "
                  + "AND A.EXPLAINABLE in ( 'Y', '')  "
                  + "AND C.VALID IN ( 'A', 'H', 'Y' )  " + "AND C.OPERATIVE = 'Y'  "
                  + "AND A.QUERYNO > -1 ", connection, filter, objAndCostList, atList,
              orderByList);

      if (InputConst.isTraceEnabled())
        InputConst.traceOnly(className, methodName,
            "The generated sql to get the qualifed packages is:\n" + generatedSQL);
      sqlExecutor.setSQLStatement(generatedSQL);
      rs = sqlExecutor.executeQuery();
    } catch (OSCSQLException e) {
      if (InputConst.isTraceEnabled())
        InputConst.exceptionTraceOnly(e, methodName, methodName, "error occur");
      throw e;
    }

    if (InputConst.isTraceEnabled())
      InputConst.exitTraceOnly(className, methodName, "finish to get the qualifed packages");

    return rs;
  }

	/**
	 * Obtain a result set of the qualified plans (plan name, DBRM name, bound timestamp, owner
	 * and explain option) from SYSIBM.SYSSTMT and SYSIBM.SYSPLAN that satisfy the filter.
	 * 
	 * @param connection
	 * @param sqlExecutor
	 * @param filter
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	static ResultSet getQualifiedPlans(Connection connection, DynamicSQLExecutor sqlExecutor,
			Filter filter) throws ConnectionFailException, OSCSQLException {
		String methodName = "getQualifiedPlans()";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "begin to get the qualifed plans");
		}

		ResultSet rs = null;

		ArrayList objAndCostList = new ArrayList();
		ArrayList atList = new ArrayList();
		ArrayList orderByList = new ArrayList();

		try {

			// Uses the plan predicates, so the plans returned are those whose DBRM statements the
			// main plan query reads.
			String generatedSQL = generateQuery0ForzPlan(
					"SELECT DISTINCT A.PLNAME, A.NAME, C.BOUNDTS, C.CREATOR AS OWNER, C.EXPLAN AS EXPLAIN FROM SYSIBM.SYSSTMT A, SYSIBM.SYSPLAN C WHERE A.PLNAME = C.NAME AND A.PLCREATOR = C.CREATOR "
							+ " AND A.EXPLAINABLE in ( 'Y', '') "
							+ " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ",
					connection, filter, objAndCostList, atList, orderByList);

			if (InputConst.isTraceEnabled()) {
				InputConst.traceOnly(className, methodName,
						"The generated sql to get the qualifed plans is:" + '\n' + generatedSQL);
			}

			sqlExecutor.setSQLStatement(generatedSQL);
			rs = sqlExecutor.executeQuery();
		}

		catch (OSCSQLException e) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(e, methodName, methodName, "error occur");
			}
			throw e;
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "finish to get the qualifed plans");
		}
		return rs;

	}

	/**
	 * Obtain a result set of the qualified packages (collection id, name, bind time, owner and
	 * explain option) that are currently in the package list of a plan and satisfy the filter.
	 * 
	 * @param connection
	 * @param sqlExecutor
	 * @param filter
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	static ResultSet getQualifiedPacksInPlanPackList(Connection connection,
			DynamicSQLExecutor sqlExecutor, Filter filter) throws ConnectionFailException,
			OSCSQLException {
		String methodName = "getQualifiedPlans()";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"begin to get the qualifed packages in the plan's package list");
		}
		ResultSet rs = null;
		ArrayList objAndCostList = new ArrayList();
		ArrayList atList = new ArrayList();
		ArrayList orderByList = new ArrayList();
		try {

			// Uses the plan filter through generateQuery1ForzPlan, the same route that builds
			// query[1].
			String generatedSQL = generateQuery1ForzPlan(
					"SELECT DISTINCT C.COLLID, C.NAME, C.BINDTIME, C.OWNER, C.EXPLAIN FROM"
							+ " SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L"
							+ " WHERE P.NAME=L.PLANNAME AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '') OR"
							+ " ( L.NAME = C.NAME AND L.COLLID ='*'  AND C.LOCATION = '') OR"
							+ " (L.NAME = '*' AND L.COLLID = C.COLLID AND C.LOCATION = ''))"
							+ " AND A.COLLID = C.COLLID AND A.LOCATION = C.LOCATION "
							+ " AND C.LOCATION = '' AND A.NAME = C.NAME AND A.VERSION = C.VERSION AND A.EXPLAINABLE in ( 'Y', '') "
							+ " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ",
					connection, filter, objAndCostList, atList, orderByList);

			if (InputConst.isTraceEnabled()) {
				InputConst
						.traceOnly(
								className,
								methodName,
								"The generated sql to get the qualifed packages in the plan's package list:"
										+ '\n' + generatedSQL);
			}

			sqlExecutor.setSQLStatement(generatedSQL);
			rs = sqlExecutor.executeQuery();
		}

		catch (OSCSQLException e) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(e, methodName, methodName, "error occur");
			}
			throw e;
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"finish to get the qualifed packages in the plan's package list");
		}
		return rs;
	}

	/**
	 * To check if need to get cost information from the statement table. Only the first
	 * condition on the EXPLAIN column is considered.
	 * 
	 * @param filter
	 * @return
	 */
	static boolean isGetCostInfoForPackPlanStmt(Filter filter) {
		boolean ret = true;
		List condList = filter.getConditions();
		int condLength = condList.size();
		String testName = "";

		if (filter.getType().equals(FilterType.PACKAGE)) {
			testName = "SYSIBM.SYSPACKAGE.EXPLAIN";
		} else
			testName = "SYSIBM.SYSPLAN.EXPLAIN";

		// For non-package filters, the column checked is SYSIBM.SYSPLAN.EXPLAIN. Only "= N", in
		// any case, turns cost fetching off; any other operator or value, or no such condition,
		// leaves it on.
		for (int i = 0; i < condLength; i++) {
			Condition cond = (Condition) condList.get(i);
			String colName = cond.getLhs();
			String operatorItem = cond.getOp();
			String rhs = cond.getRhs();

			if (!colName.equalsIgnoreCase(testName))
				continue;
			if (operatorItem.equals("=") && rhs.equalsIgnoreCase("N")) {
				ret = false;
			}
			break;
		}

		return ret;

	}

	/**
	 * fetch the cost information from the DSN_STATEMNT_TABLE and store the information in the cost
	 * hash
	 * 
	 * @param filter
	 * @param connection
	 * @param query
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private static synchronized void fetchAndCachezPackStmtCostInfo(Filter filter,
			Connection connection, String[] query) throws ConnectionFailException, OSCSQLException {
		String methodName = "fetchAndCachezPackStmtCostInfo()";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(methodName, methodName,
					"begin to fetch and cache the zOS package statement cost information");
		}

		// the hash for cache the cost information
		if (zConnPackStmtCost == null) {
			zConnPackStmtCost = new HashMap<Connection, HashMap<String, Integer[]>>();
			zConnPackStmtCost.put(connection, new HashMap<String, Integer[]>());
		}

		// This connection's entries are cleared on every call, so the cache holds only the costs
		// of the latest package filter.
		HashMap<String, Integer[]> temp = zConnPackStmtCost.get(connection);
		if (temp != null)
			temp.clear();
		else {
			temp = new HashMap<String, Integer[]>();
			zConnPackStmtCost.put(connection, temp);
		}

		if (isGetCostInfoForPackPlanStmt(filter)) {
			DynamicSQLExecutor sqlExGetQuaPacks = null;
			ResultSet rsQualifiedPacks = null;
			DynamicSQLExecutor sqlExecutorGetCost = null;
			ResultSet rsCostInfo = null;

			try {
				sqlExGetQuaPacks = SQLExecutorFactory
						.newDynamicSQLExecutor(connection);
				rsQualifiedPacks = getQualifiedPackages(connection, sqlExGetQuaPacks,
						filter);

				while (rsQualifiedPacks.next()) {
					// Only packages whose EXPLAIN flag is Y have their cost rows read.
					if (rsQualifiedPacks.getString("EXPLAIN").equalsIgnoreCase("Y")) {
						if (sqlExecutorGetCost == null) {
							sqlExecutorGetCost = SQLExecutorFactory
									.newDynamicSQLExecutor(connection);
						}

						String owner = rsQualifiedPacks.getString("OWNER").trim();
						String collid = rsQualifiedPacks.getString("COLLID").trim();
						String name = rsQualifiedPacks.getString("NAME").trim();
						// The bind time is kept both as a string for the cache key and as a
						// Timestamp for the query markers; readers must build the key from the
						// same string form.
						String bindtime = rsQualifiedPacks.getString("BINDTIME").trim();
						Timestamp bindtimeTS = rsQualifiedPacks.getTimestamp("BINDTIME");
						rsCostInfo = null;
						try {
							rsCostInfo = getCostInfoForPackStmt(sqlExecutorGetCost, query, owner,
									collid, name, bindtimeTS);

						} catch (ConnectionFailException e) {
							if (InputConst.isTraceEnabled()) {
								InputConst.entryTraceOnly(methodName, methodName,
										"warning:" + '\n' + owner + '\\' + collid + '\\' + name
												+ '\\' + bindtimeTS + '\n' + e.getMessage());
							}
							continue;
						} catch (OSCSQLException e) {
							if (InputConst.isTraceEnabled()) {
								InputConst.entryTraceOnly(methodName, methodName,
										"warning:" + '\n' + owner + '\\' + collid + '\\' + name
												+ '\\' + bindtimeTS + '\n' + e.getMessages());
							}
							continue;
						}

						// Rows arrive ordered by QUERYNO and ascending PROCMS, and each put
						// replaces the previous entry. For a QUERYNO with several rows, the one
						// with the highest PROCMS is kept.
						while (rsCostInfo.next()) {
							int queryno = rsCostInfo.getInt("QUERYNO");
							Integer[] cost = new Integer[2];
							cost[0] = rsCostInfo.getInt("PROCMS");
							cost[1] = rsCostInfo.getInt("PROCSU");
							putCostInfoIntozPackStmtCostHash(connection, owner, collid, name,
									bindtime, queryno, cost);
						}

						if (rsCostInfo != null)
							rsCostInfo.close();

					}
				}
				if (sqlExecutorGetCost != null) {
					sqlExecutorGetCost.close();
				}
				rsQualifiedPacks.close();
				sqlExGetQuaPacks.close();
			}

			catch (SQLException e) {
				throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
						e.getSQLState());
			} finally {
				// Runs on every path, closing both result sets and releasing both executors even
				// after a failure.
				closeResultSet(rsCostInfo);
				closeResultSet(rsQualifiedPacks);
				if (sqlExecutorGetCost != null)
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutorGetCost);
				if (sqlExGetQuaPacks != null)
					SQLExecutorFactory.releaseSQLExecutor(sqlExGetQuaPacks);
			}
		} else {
			if (InputConst.isTraceEnabled()) {
				InputConst.traceOnly(className, methodName,
						"there is no need to fetch the cost information");
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(methodName, methodName,
					"finish to fetch and cache the zOS package statement cost information");
		}
	}

	/**
	 * Query the cost of the statements of a package from the owner's DSN_STATEMNT_TABLE, bound
	 * to the given bind time, with the predicates of query[2], query[3] and query[5].
	 */
	private static synchronized ResultSet getCostInfoForPackStmt(
			DynamicSQLExecutor sqlExecutorGetCost, String[] query, String owner, String collid,
			String name, Timestamp bindtimeTS) throws ConnectionFailException, OSCSQLException {
		String methodName = "getCostInfoForPackStmt()";
		String sqlGetCost = "";

		// The owner becomes a delimited identifier and the names become quoted literals, since all
		// three are inlined into the text; only the bind time travels as a marker.
		owner = delimitIdentifier(owner);
		name = escapeLiteral(name);
		collid = escapeLiteral(collid);

		// Base query: the package's cost rows whose explain time equals its bind time.
		sqlGetCost = "SELECT S.QUERYNO, S.PROCMS, S.PROCSU FROM " + owner
				+ ".DSN_STATEMNT_TABLE S " + "WHERE S.PROGNAME = '" + name + "' " + "AND S.COLLID = '"
				+ collid + "' " + "AND S.EXPLAIN_TIME = ? ";

		// refactor the predicate for PLAN_TABLE with OR operator within
		String planTabPred = "";
		int timestampCount = 0;

		// With cost and object predicates both present and joined by OR, the result is a UNION.
		// One side has cost rows meeting the cost predicate (and, via PLAN_TABLE, the access-type
		// predicate when given); the other has cost rows whose QUERYNO has PLAN_TABLE rows meeting
		// the object predicate and any access-type predicate.
		if (query[2].length() > 0 && query[3].length() > 0 && query[4].equals(" OR ")) {
			sqlGetCost = "SELECT * FROM (  SELECT S.QUERYNO, S.PROCMS, S.PROCSU FROM " + owner
					+ ".DSN_STATEMNT_TABLE S " + "WHERE S.PROGNAME = '" + name + "' "
					+ "AND S.COLLID = '" + collid + "' " + "AND S.EXPLAIN_TIME = ? " + " AND "
					+ query[2];
			// timestampCount counts the '?' markers written so far; every marker is bound to the
			// same bind time below.
			timestampCount = 1;

			if (query[5].length() > 0) {
				sqlGetCost += " AND S.QUERYNO IN ( SELECT P.QUERYNO FROM " + owner + ".PLAN_TABLE P "
						+ "WHERE P.PROGNAME = '" + name + "' " + "AND P.COLLID = '" + collid + "' "
						+ "AND P.BIND_TIME = ? " + " AND " + query[5] + ") ";
				timestampCount++;
			}

			if (query[5].length() > 0) {
				planTabPred = " (" + query[3] + " AND " + query[5] + " ) ";
			} else
				planTabPred = query[3];

			sqlGetCost += " UNION SELECT S.QUERYNO, S.PROCMS, S.PROCSU FROM " + owner
					+ ".DSN_STATEMNT_TABLE S " + "WHERE S.PROGNAME = '" + name + "' "
					+ "AND S.COLLID = '" + collid + "' " + "AND S.EXPLAIN_TIME = ? "
					+ " AND S.QUERYNO IN ( SELECT P.QUERYNO FROM " + owner + ".PLAN_TABLE P "
					+ "WHERE P.PROGNAME = '" + name + "' " + "AND P.COLLID = '" + collid + "' "
					+ "AND P.BIND_TIME = ? " + " AND " + planTabPred + ")) AS S ";
			// The second SELECT adds two markers, one for EXPLAIN_TIME and one for BIND_TIME. With
			// an access-type predicate the total is 1 + 1 + 2 = 4; without it, 3.
			timestampCount++;
			timestampCount++;

		} else {
			// Otherwise everything is ANDed: the cost predicate applies to DSN_STATEMNT_TABLE, and
			// the object and access-type predicates share one PLAN_TABLE subquery, giving one or
			// two markers.
			timestampCount = 1;
			if (query[2].length() > 0) {
				sqlGetCost += " AND " + query[2];
			}

			// Example: with only an access-type predicate, query[3] is "" and planTabPred is
			// query[5] alone.
			String temp = query[3] + query[5];

			if (temp.length() > 0) {
				if (query[3].length() > 0) {
					if (query[5].length() > 0)
						planTabPred = " ( " + query[3] + " AND " + query[5] + " ) ";
					else
						planTabPred = query[3];
				} else {
					planTabPred = query[5];
				}

				sqlGetCost += " AND S.QUERYNO IN ( SELECT P.QUERYNO FROM " + owner + ".PLAN_TABLE P "
						+ "WHERE P.PROGNAME = '" + name + "' " + "AND P.COLLID = '" + collid + "' "
						+ "AND P.BIND_TIME = ? " + " AND " + planTabPred + ") ";
				timestampCount++;

			}
		}

		// Ordered by QUERYNO and then PROCMS, so the caller's last put for each QUERYNO holds the
		// highest PROCMS.
		sqlGetCost += " ORDER BY S.QUERYNO, S.PROCMS ASC";

		if (InputConst.isTraceEnabled()) {
			InputConst.traceOnly(className, methodName,
					"The generated query to get cost sqlGetCost is : " + '\n' + sqlGetCost
							+ "\n bindtime is " + bindtimeTS.toString());
		}

		sqlExecutorGetCost.setSQLStatement(sqlGetCost);

		ResultSet rsCostInfo = null;
		// The marker count is always between 1 and 4, so exactly one of these branches binds the
		// parameters.
		if (timestampCount == 1) {
			ParaType ehv[] = { ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		} else if (timestampCount == 2) {
			ParaType ehv[] = { ParaType.TIMESTAMP, ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS, bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		} else if (timestampCount == 3) {
			ParaType ehv[] = { ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS, bindtimeTS, bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		} else if (timestampCount == 4) {
			ParaType ehv[] = { ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
					ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS, bindtimeTS, bindtimeTS, bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		}

		return rsCostInfo;
	}

	/**
	 * Query the cost of the statements of a DBRM in a plan from the owner's DSN_STATEMNT_TABLE,
	 * bound to the given bind time, with the predicates of query[2], query[3] and query[5].
	 */
	private static synchronized ResultSet getCostInfoForPlanStmt(
			DynamicSQLExecutor sqlExecutorGetCost, String[] query, String owner, String planName,
			String dbrmName, Timestamp bindtimeTS) throws ConnectionFailException, OSCSQLException {
		String methodName = "getCostInfoForPackStmt()";
		String sqlGetCost = "";

		// Plan counterpart of getCostInfoForPackStmt, keyed by APPLNAME (plan) and PROGNAME
		// (DBRM). The inlining, marker counting and UNION shape are the same.
		owner = delimitIdentifier(owner);
		planName = escapeLiteral(planName);
		dbrmName = escapeLiteral(dbrmName);

		sqlGetCost = "SELECT S.QUERYNO, S.PROCMS, S.PROCSU FROM " + owner
				+ ".DSN_STATEMNT_TABLE S " + "WHERE S.APPLNAME = '" + planName + "' "
				+ "AND S.PROGNAME = '" + dbrmName + "' " + "AND S.EXPLAIN_TIME = ?";

		// refactor the predicate for PLAN_TABLE with OR operator within
		String planTabPred = "";
		int timestampCount = 1;

		// The same three-part OR case as for packages, with one to four markers.
		if (query[2].length() > 0 && query[3].length() > 0 && query[4].equals(" OR ")) {
			sqlGetCost = "SELECT * FROM (  SELECT S.QUERYNO, S.PROCMS, S.PROCSU FROM " + owner
					+ ".DSN_STATEMNT_TABLE S " + "WHERE S.APPLNAME = '" + planName + "' "
					+ "AND S.PROGNAME = '" + dbrmName + "' " + "AND S.EXPLAIN_TIME = ? " + " AND "
					+ query[2];
			timestampCount = 1;

			if (query[5].length() > 0) {
				sqlGetCost += " AND S.QUERYNO IN ( SELECT P.QUERYNO FROM " + owner + ".PLAN_TABLE P "
						+ "WHERE P.APPLNAME = '" + planName + "' " + "AND P.PROGNAME = '"
						+ dbrmName + "' " + "AND P.BIND_TIME = ? " + " AND " + query[5] + ") ";
				timestampCount++;
			}

			if (query[5].length() > 0) {
				planTabPred = " (" + query[3] + " AND " + query[5] + " ) ";
			} else
				planTabPred = query[3];

			sqlGetCost += " UNION SELECT S.QUERYNO, S.PROCMS, S.PROCSU FROM " + owner
					+ ".DSN_STATEMNT_TABLE S " + "WHERE S.APPLNAME = '" + planName + "' "
					+ "AND S.PROGNAME = '" + dbrmName + "' " + "AND S.EXPLAIN_TIME = ? "
					+ " AND S.QUERYNO IN ( SELECT P.QUERYNO FROM " + owner + ".PLAN_TABLE P "
					+ "WHERE P.APPLNAME = '" + planName + "' " + "AND P.PROGNAME = '" + dbrmName
					+ "' " + "AND P.BIND_TIME = ? " + " AND " + planTabPred + ")) AS S ";
			timestampCount++;
			timestampCount++;

		} else {
			timestampCount = 1;
			if (query[2].length() > 0) {
				sqlGetCost += " AND " + query[2];
			}

			String temp = query[3] + query[5];

			if (temp.length() > 0) {
				if (query[3].length() > 0) {
					if (query[5].length() > 0)
						planTabPred = " ( " + query[3] + " AND " + query[5] + " ) ";
					else
						planTabPred = query[3];
				} else {
					planTabPred = query[5];
				}

				// The AND case adds one PLAN_TABLE subquery and one marker when an object or
				// access-type predicate exists.
				sqlGetCost += " AND QUERYNO IN ( SELECT QUERYNO FROM " + owner + ".PLAN_TABLE P "
						+ "WHERE P.APPLNAME = '" + planName + "' " + "AND P.PROGNAME = '"
						+ dbrmName + "' " + "AND P.BIND_TIME = ? " + " AND " + planTabPred + " )";
				timestampCount++;

			}
		}

		sqlGetCost += " ORDER BY S.QUERYNO, S.PROCMS ASC";

		if (InputConst.isTraceEnabled()) {
			InputConst.traceOnly(className, methodName,
					"The generated query to get cost sqlGetCost is : " + '\n' + sqlGetCost
							+ "\n bindtime is " + bindtimeTS.toString());
		}

		sqlExecutorGetCost.setSQLStatement(sqlGetCost);

		ResultSet rsCostInfo = null;
		if (timestampCount == 1) {
			ParaType ehv[] = { ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		} else if (timestampCount == 2) {
			ParaType ehv[] = { ParaType.TIMESTAMP, ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS, bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		} else if (timestampCount == 3) {
			ParaType ehv[] = { ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS, bindtimeTS, bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		} else if (timestampCount == 4) {
			ParaType ehv[] = { ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
					ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS, bindtimeTS, bindtimeTS, bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		}

		return rsCostInfo;
	}

	/**
	 * Turn a schema name into a delimited SQL identifier.
	 */
	private static String delimitIdentifier(String value) {
		// Wraps the value in double quotes and doubles any embedded ones, so a"b becomes "a""b";
		// null gives two quote characters.
		return "\"" + (value == null ? "" : value.replace("\"", "\"\"")) + "\"";
	}

	/**
	 * Fetch and cache the z/OS plan statement's cost information into the hash maps
	 *
	 * @param filter
	 * @param connection
	 * @param query
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	@SuppressWarnings({ "unused", "unchecked"})
	private static void fetchAndCachezPlanStmtCostInfo(Filter filter, Connection connection, String[] query) throws ConnectionFailException, OSCSQLException
	{
		String methodName="fetchAndCachezPlanStmtCostInfo()";
		if (InputConst.isTraceEnabled()) 
			InputConst.entryTraceOnly(methodName, methodName, "begin to fetch and cache the zOS plan statement cost information");

		// The plan cache for this connection is created if needed and cleared, so it holds only
		// the latest plan filter's costs.
		if(zConnPlanStmtCost==null)
		{
			zConnPlanStmtCost=new HashMap();
			zConnPlanStmtCost.put(connection, new HashMap ());
		}
		
		HashMap temp=(HashMap)zConnPlanStmtCost.get(connection);
		
		if(temp!=null)
			temp.clear();
		else
		{
			temp= new HashMap<String, Integer[]>();
			zConnPlanStmtCost.put(connection,temp);
		}
		
		// The package-list cache is prepared the same way, because plan filters also read packages
		// through the plans' package lists.
		if(zConnPackListStmtCost==null)
		{
			zConnPackListStmtCost=new HashMap();
			zConnPackListStmtCost.put(connection, new HashMap ());
		}
		
		 temp=(HashMap)zConnPackListStmtCost.get(connection);
		
		if(temp!=null)
			temp.clear();
		else
		{ 
			temp= new HashMap<String, Integer[]>();
			zConnPackListStmtCost.put(connection,temp);
		}

		
		DynamicSQLExecutor sqlExecutor = null;
		DynamicSQLExecutor sqlExecutorGetCost = null;
		// When the filter asks for EXPLAIN = N, nothing else runs and both caches stay empty.
		if (isGetCostInfoForPackPlanStmt(filter))
		try {

			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);


			// First pass: DBRMs bound directly into the qualifying plans.
			ResultSet rsQualifiedPlans = (ResultSet) getQualifiedPlans(connection, sqlExecutor, filter);
			ResultSet rsCostInfo = null;
			String owner = null;
			String planName = null;
			String dbrmName = null;
			String bindtime = null;
			Timestamp bindtimeTS = null;

			while (rsQualifiedPlans.next()) {
				String explainFlag = rsQualifiedPlans.getString("EXPLAIN");
				if (explainFlag.equalsIgnoreCase("Y")) {
					if(sqlExecutorGetCost==null)
						sqlExecutorGetCost = SQLExecutorFactory.newDynamicSQLExecutor(connection);
					
					owner = rsQualifiedPlans.getString("OWNER").trim();
					planName = rsQualifiedPlans.getString("PLNAME").trim();
					dbrmName = rsQualifiedPlans.getString("NAME").trim();
					// The BOUNDTS string is the cache-key part, so readers must pass the same
					// string.
					bindtime=rsQualifiedPlans.getString("BOUNDTS").trim();
					bindtimeTS=rsQualifiedPlans.getTimestamp("BOUNDTS");

					{
						rsCostInfo=null;
					{
						// A failing lookup for one DBRM is traced and skipped; the rest are still
						// read.
						try {
							rsCostInfo = getCostInfoForPlanStmt( sqlExecutorGetCost,query, owner,
									planName, dbrmName,bindtimeTS );
						} catch (ConnectionFailException e) {
							if (InputConst.isTraceEnabled()) {
								InputConst.entryTraceOnly(methodName, methodName, "warning:\n" + owner + "\\" + planName + "\\"
										+ dbrmName +   "\\" + bindtimeTS+"\n" + 
										e.getMessage());
							}
							continue;

						} catch (OSCSQLException e) {

							if (InputConst.isTraceEnabled()) {
								InputConst.entryTraceOnly(methodName, methodName, "warning:\n" + owner + "\\" + planName + "\\"
										+ dbrmName +   "\\" + bindtimeTS+"\n" + 
										e.getMessages());
							}
							continue;
						}
					}

					// As for packages, the last put per QUERYNO wins, which is the row with the
					// highest PROCMS.
					while (rsCostInfo.next()) {

						int queryno = rsCostInfo.getInt("QUERYNO");
						Integer[] cost= new Integer[2];
						cost[0] = rsCostInfo.getInt("PROCMS");
						cost[1] = rsCostInfo.getInt("PROCSU");

						// Plan and DBRM names take the collection and package slots of the key.
						SQLCollectionGenerator.putCostInfoIntozPlanStmtCostHash(connection,owner, planName,dbrmName,bindtime,queryno,cost);

					}
					if (rsCostInfo != null)
						rsCostInfo.close();

					}

				
					
				} // end if
			}// end while

			// Closed before the same executor runs the package-list query.
			rsQualifiedPlans.close();
			
			// Second pass: packages reached through the plans' package lists. Costs come from the
			// package cost lookup and go to the package-list cache.
			ResultSet rsQualifiedPacksInPlan = (ResultSet) getQualifiedPacksInPlanPackList(connection, sqlExecutor, filter);

			while (rsQualifiedPacksInPlan.next()) {
				String explainFlag = rsQualifiedPacksInPlan.getString("EXPLAIN");
				if (explainFlag.equalsIgnoreCase("Y")) {
					if(sqlExecutorGetCost==null)
						sqlExecutorGetCost = SQLExecutorFactory.newDynamicSQLExecutor(connection);

					owner = rsQualifiedPacksInPlan.getString("OWNER").trim();
					String collid= rsQualifiedPacksInPlan.getString("COLLID").trim();
					String name= rsQualifiedPacksInPlan.getString("NAME").trim();
					bindtime = rsQualifiedPacksInPlan.getString("BINDTIME").trim();
					bindtimeTS=rsQualifiedPacksInPlan.getTimestamp("BINDTIME");
					
					{
						rsCostInfo=null;
					{
						try {
							rsCostInfo = getCostInfoForPackStmt( sqlExecutorGetCost,query, owner,
									collid, name,bindtimeTS );
						} catch (ConnectionFailException e) {
							if (InputConst.isTraceEnabled()) {
								InputConst.entryTraceOnly(methodName, methodName, "warning:\n" + owner + "\\" + collid + "\\"
										+ name +   "\\" + bindtimeTS+"\n" + 
										e.getMessage());
							}
							continue;

						} catch (OSCSQLException e) {

							if (InputConst.isTraceEnabled()) {
								InputConst.entryTraceOnly(methodName, methodName, "warning:\n" + owner + "\\" + collid + "\\"
										+ name +   "\\" + bindtimeTS+"\n" + 
										e.getMessages());
							}
							continue;
						}
					}

					while (rsCostInfo.next()) {

						int queryno = rsCostInfo.getInt("QUERYNO");
						Integer[] cost= new Integer[2];
						cost[0] = rsCostInfo.getInt("PROCMS");
						cost[1] = rsCostInfo.getInt("PROCSU");

						SQLCollectionGenerator.putCostInfoIntozPackListStmtCostHash(connection, owner, collid,name,bindtime,queryno,cost);

					}
					if (rsCostInfo != null)
						rsCostInfo.close();

					}

				} // end if
			}// end while

			if(sqlExecutorGetCost!=null)
			{
				sqlExecutorGetCost.close();
			}
			rsQualifiedPacksInPlan.close();

			sqlExecutor.close();

		} catch (SQLException e) {
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		} finally {
			// Both executors are released on every path.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutorGetCost);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}




		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(methodName, methodName, "finish to fetch and cache the zOS PLAN statement cost information");
	}

	private static String buildzPackStmtCostKey(String owner, String collid, String pkgname, String bindtime, int queryno)
	{
		// Joins the trimmed parts and the query number with "@%&"; owner "U1 ", collection "C",
		// package "P", bind time "T" and query 7 give "U1@%&C@%&P@%&T@%&7". All three caches use
		// this layout.
		String key= owner.trim()+"@%&"+collid.trim()+"@%&" +
				pkgname.trim()+"@%&" + bindtime.trim() +"@%&"+
				queryno;
		return key;
	}

	private static void putCostInfoIntozPackStmtCostHash(Connection connection,String owner, String collid, String pkgname,String bindtime, int queryno, Integer[] cost) {

		String key=SQLCollectionGenerator.buildzPackStmtCostKey(owner,collid,pkgname,bindtime,queryno);
		// The connection's inner map must already exist; the fetch method creates it before any
		// put.
		zConnPackStmtCost.get(connection).put(key, cost);
	}

	private static void putCostInfoIntozPackListStmtCostHash(Connection connection,String owner, String collid, String pkgname,String bindtime, int queryno, Integer[] cost) {

		String key=SQLCollectionGenerator.buildzPackStmtCostKey(owner,collid,pkgname,bindtime,queryno);
		
		// Same precondition: fetchAndCachezPlanStmtCostInfo creates this connection's package-list
		// map first.
		zConnPackListStmtCost.get(connection).put(key, cost);
	}

	private static void putCostInfoIntozPlanStmtCostHash(Connection connection,String owner, String planName, String dbrmName, String bindtime, int queryno, Integer[] cost) {

		String key=SQLCollectionGenerator.buildzPackStmtCostKey(owner,planName,dbrmName,bindtime,queryno);
		// Same precondition for the plan map.
		zConnPlanStmtCost.get(connection).put(key, cost);
	}

	static Integer[] getCostInfoFromzPackStmtCostHash(Connection connection,String owner, String collid, String pkgname,String bindtime,  int queryno) {

		String key=SQLCollectionGenerator.buildzPackStmtCostKey(owner,collid,pkgname,bindtime,queryno);
		
		if(zConnPackStmtCost!=null)
		{
			HashMap temp=zConnPackStmtCost.get(connection);
			
			if(temp!=null)
			{
				Object value=(Integer[])temp.get(key);
				if(value!=null)
				{
					// Entries are read once: a found entry is removed, so a second call with the
					// same key returns null. null is also returned when there is no cache or no
					// map for the connection.
					temp.remove(key);
					return (Integer[])value;
				}
				else
					return null;
			}
			else
				return null;
		}
		else
			return null;
	}

	static Integer[] getCostInfoFromzPlanStmtCostHash(Connection connection, String owner, String planName, String dbrmName,String bindtime, int queryno) {

		String key=SQLCollectionGenerator.buildzPackStmtCostKey(owner,planName,dbrmName,bindtime,queryno);
		
		if(zConnPlanStmtCost!=null)
		{
			HashMap temp=zConnPlanStmtCost.get(connection);
			
			if(temp!=null)
			{
				Object value=(Integer[])temp.get(key);
				if(value!=null)
				{
					// Same read-once rule for the plan cache.
					temp.remove(key);
					return (Integer[])value;
				}
				else
				{
					return null;
				}
			}
			else
				return null;
		}
		else
			return null;
	}

	static Integer[] getCostInfoFromzPackListStmtCostHash(Connection connection,String owner, String collid, String pkgname,String bindtime, int queryno) {

		String key=SQLCollectionGenerator.buildzPackStmtCostKey(owner,collid,pkgname,bindtime,queryno);
		
		if(zConnPackListStmtCost!=null)
		{
			HashMap temp=zConnPackListStmtCost.get(connection);
			
			if(temp!=null)
			{
				Object value=(Integer[])temp.get(key);
				if(value!=null)
				{
					// Same read-once rule for the package-list cache.
					temp.remove(key);
					return (Integer[])value;
				}
				else
					return null;
			}
			else
				return null;
		}
		else
			return null;
	}

	/**
	 * Decides whether reading PLAN_TABLE for the filtered packages or plans calls for a warning.
	 * Returns null when none applies, or an OSCMessage carrying the warning id.
	 */
	public OSCMessage estimator(Connection connection, Filter filter) throws SQLException, ConnectionFailException, OSCSQLException, StaticSQLExecutorException {
		OSCMessage warning=null;
		// A filter made only of VERSION = -1 gets warning 01019903 at once, without any catalog
		// query.
		if(checkNullFilter(filter)){
			warning = new  OSCMessage("01019903");
			return warning;
		}
		
		// Up to two owners whose PLAN_TABLE exists as a real table; both null means no PLAN_TABLE
		// was found.
		String owners[] = getTwoOwners(connection, filter);
		
		String owner0 = owners[0];
		String owner1 = owners[1];
		
		// if there is no PLAN_TABLE, no warning is returned.
		// else 
		//   judge if an index exists on PLAN_TABLE.
		//   if it has one,
		//     judge if PLAN_TABLE cardf is known and >= fullkeycardf.
		//     if yes,
		//        judge if (statement_num * plan_table cardf / fullkeycardf <=100000).
		//        if yes, no warning.
		//        if not, warning 01019903.
		//     if no,
		//        warning 01019902.
		//   else
		//      warning 01019901.
		
		//judge if there is any PLAN_TABLE
		if(owner0==null && owner1==null){
			return warning;
		}
		// The indexes of both owners' tables are fetched with one static query.
		List indexes  = getPlanTableIndexes(connection, owners);
		
		List<Properties> indexOnPlantable0 = judgeExistIndex(owner0, indexes);
		List<Properties> indexOnPlantable1 = judgeExistIndex(owner1, indexes);
		// Each owner found needs at least one index on its PLAN_TABLE; otherwise warning 01019901
		// is returned.
		if(indexOnPlantable0.size()>0 && (owner1==null || indexOnPlantable1.size()>0)){
			//judge if PLAN_TABLE cardf >= fullkeycardf,
			//then judge if (statement_num * plan_table cardf / fullkeycardf <=100000).
			float[] planTableCard = getPlanTableCard(connection, owners);
			// A cardinality of -1, whether stored in the catalog or left because no row was found,
			// gives warning 01019902.
			if(planTableCard[0]==-1 || (owner1!=null && planTableCard[1]==-1)){
				//cardf is -1.
				warning = new  OSCMessage("01019902");
				return warning;
			}
			// Only the first index of the first owner supplies the full-key cardinality.
			Properties ix1 = indexOnPlantable0.get(0);
			float fullkeyCard = (Float)ix1.get("IFULLKEYCARDF");
			if(planTableCard[0]<fullkeyCard){
				//cardf < fullkeycardf,  PLAN_TABLE is sparse
				warning = new  OSCMessage("01019902");
				return warning;
			}
			// The statement count uses the same catalog predicate as the collection query, without
			// the dependency part. An empty predicate becomes "1 = 1", so the text appended after
			// the count query's last AND stays valid.
			int totalNum = -1;
			if(filter.getType() == FilterType.PACKAGE){
				String filterCondition = SQLCollectionGenerator.generateQueryPredicatePkg(connection, filter, null, null,null);
				if (filterCondition.length() == 0) filterCondition = "1 = 1";
				totalNum = this.getTotalNumPackage(connection, filterCondition) ;
			}else if(filter.getType() == FilterType.PLAN){
				String filterCondition = SQLCollectionGenerator.generateQueryPredicatePlan(connection, filter, null, null,null);
				if (filterCondition.length() == 0) filterCondition = "1 = 1";
				totalNum = this.getTotalNumPlan(connection, filterCondition) ;
			}
			// A full-key cardinality of 0 or -1 returns null rather than dividing.
			if(fullkeyCard ==0 || fullkeyCard==-1) return warning;
			// Estimated rows = statements * PLAN_TABLE rows / full-key cardinality; 500
			// statements, 1,000,000 rows and 1,000 keys give 500,000, above 100000, so warning
			// 01019903. For other filter types totalNum stays -1 and no warning follows.
			if(totalNum*planTableCard[0]/fullkeyCard>100000){
				// estimate is over 100000
				warning = new  OSCMessage("01019903");
				return warning;
			}else{
				return warning;
			}
		}else{
			warning = new  OSCMessage("01019901");
			return warning;
		}
		
		
	}

	private boolean checkNullFilter(Filter filter){
		List<Condition> conditions = filter.getConditions();
		// True only when the filter has exactly one condition and it is SYSIBM.SYSPACKAGE.VERSION
		// = -1, compared trimmed and ignoring case.
		if(conditions.size()!=1){
			return false;
		}
		Condition con = conditions.get(0);
		if(con.getLhs().trim().equalsIgnoreCase("SYSIBM.SYSPACKAGE.VERSION")&&
		   con.getOp().trim().equalsIgnoreCase("=") &&
		   con.getRhs().trim().equalsIgnoreCase("-1")){
			return true;
		}
		return false;
	}

	/**
	 *  judge if there is indexes on PLAN_TABLE.
	 */
	private List<Properties> judgeExistIndex(String owner, List<Properties> indexes){
		List ownerIndexs = new ArrayList();
		// Keeps the indexes whose table creator equals the owner, ignoring case; a null owner gets
		// an empty list.
		for(int i = 0; i<indexes.size(); i++){
			Properties index  = (Properties)indexes.get(i);
			String tCreator = index.getProperty("TBCREATOR");
			if(owner!=null && owner.equalsIgnoreCase(tCreator)){
				ownerIndexs.add(index);
			}
		}
		return ownerIndexs;
	}

	private float[] getPlanTableCard(Connection connection, String[] owners) throws SQLException, ConnectionFailException, OSCSQLException, StaticSQLExecutorException{
		float card0 = -1;
		float card1 = -1;
		StaticSQLExecutor staticSqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,
                 InputSQLStaticSQLExecutorImpl.class.getName());
		ParaType[] hostVarTypes = new ParaType[] { ParaType.VARCHAR,ParaType.VARCHAR};
		Object[] hostVars = new Object[] { owners[0],owners[1] };
		// Static section 2 takes the two owners as VARCHAR host variables. Each owner's
		// cardinality stays -1 if no row names it.
		ResultSet rs = staticSqlExecutor.executeQuery(2, hostVarTypes, hostVars);
		while(rs.next()){
			String creator = rs.getString("CREATOR");
			if(creator!=null && creator.equalsIgnoreCase(owners[0])){
				card0 = rs.getFloat("CARDF");
			}else if(creator!=null && creator.equalsIgnoreCase(owners[1])){
				card1 = rs.getFloat("CARDF");
			}
		}
		rs.close();
		SQLExecutorFactory.releaseSQLExecutor(staticSqlExecutor);
		return new float[]{card0, card1};	
	}

	/**
	 * get all indexes on the PLAN_TABLE
	 */
	private List getPlanTableIndexes(Connection connection, String[] owners) throws SQLException, ConnectionFailException, OSCSQLException, StaticSQLExecutorException{
		StaticSQLExecutor staticSqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,
                 InputSQLStaticSQLExecutorImpl.class.getName());
		ParaType[] hostVarTypes = new ParaType[] { ParaType.VARCHAR,ParaType.VARCHAR};
		Object[] hostVars = new Object[] { owners[0],owners[1] };
		// Static section 1 takes the two owners as VARCHAR host variables; each row becomes one
		// Properties entry.
		ResultSet rs = staticSqlExecutor.executeQuery(1, hostVarTypes, hostVars);
		List indexes = new ArrayList();
		while(rs.next()){
			Properties index = new Properties();
			index.put("TBCREATOR", rs.getString("TBCREATOR"));
			index.put("INAME", rs.getString("INAME"));
			index.put("ICREATOR", rs.getString("ICREATOR"));
			index.put("ICOLCOUNT", rs.getString("ICOLCOUNT"));
			index.put("ISTATSTIME", rs.getString("ISTATSTIME"));
			// IFULLKEYCARDF is stored as a Float object, so it must be read with get and cast, as
			// estimator does; getProperty returns only String values.
			index.put("IFULLKEYCARDF", rs.getFloat("IFULLKEYCARDF"));
			indexes.add(index);
		}
		rs.close();
		SQLExecutorFactory.releaseSQLExecutor(staticSqlExecutor);
		return indexes;
	}

	private String[] getTwoOwners(Connection connection, Filter filter) throws ConnectionFailException, OSCSQLException, SQLException{
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		String[] first2Owners = new String[2];
		HashSet allOwners = new HashSet();
		try {
		// Only owners of packages whose EXPLAIN flag is Y are considered.
		if(filter.getType() == FilterType.PACKAGE){
			ResultSet rs = getQualifiedPackages(connection, sqlExecutor, filter);
			while(rs.next()){
				String explain = rs.getString("EXPLAIN");
				if(explain.equalsIgnoreCase("Y")){
					allOwners.add(rs.getString("OWNER"));
				}
			}
			rs.close();
			return findExistingPlanTables(sqlExecutor, allOwners);
		}else if(filter.getType() == FilterType.PLAN){
			ResultSet rs = (ResultSet) getQualifiedPlans(connection, sqlExecutor, filter);
			
			while(rs.next()){
				String explain = rs.getString("EXPLAIN");
				if(explain.equalsIgnoreCase("Y")){
					allOwners.add(rs.getString("OWNER"));
				}
			}
			rs.close();
			// For plans, DBRM owners are checked first. If fewer than two PLAN_TABLE owners are
			// found, owners of packages in the plans' package lists fill the empty slots.
			first2Owners = findExistingPlanTables(sqlExecutor, allOwners);
			if(first2Owners[0]!=null && first2Owners[1]!=null){
				return first2Owners;
			}else{
				allOwners.clear();
				rs = (ResultSet) getQualifiedPacksInPlanPackList(connection, sqlExecutor,filter );
				while(rs.next()){
					String explain = rs.getString("EXPLAIN");
					if(explain.equalsIgnoreCase("Y")){
						allOwners.add(rs.getString("OWNER"));
					}
				}
				String[] ownersInPlanPack = findExistingPlanTables(sqlExecutor,allOwners);
				if (first2Owners[0]==null){
					first2Owners[0] = ownersInPlanPack[0];
					first2Owners[1] = ownersInPlanPack[1];
					return first2Owners;
				}else if(first2Owners[1]==null){
					first2Owners[1] = ownersInPlanPack[0];
					return first2Owners;
				}
			
			}
		}
		
		// Filter types other than package and plan get two nulls.
		return first2Owners;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	private String[] findExistingPlanTables(DynamicSQLExecutor sqlExecutor, HashSet allOwners) throws ConnectionFailException, OSCSQLException, SQLException{
		String[] first2Owners =  new String[2];
		
		// With no owners no query runs, and both slots stay null.
		if(allOwners.isEmpty()) return first2Owners;
		
		String ownerList = "";
		Iterator<String> iter = allOwners.iterator();
		// Builds a quoted IN list in set order; owners A and B'C give 'A','B''C' once the trailing
		// comma is cut below.
		while(iter.hasNext()){
			// quotes inside names are doubled so they stay within the SQL literal
			ownerList = ownerList +"'"+ String.valueOf(iter.next()).replace("'", "''") + "'," ;
		}
		
		ownerList = ownerList.substring(0, ownerList.length()-1);
		
		StringBuilder sb1 = new StringBuilder();
		// Reads every PLAN_TABLE entry of those creators from SYSTABLES.
		String query1 = sb1.append(" SELECT CREATOR,NAME,TYPE, TBCREATOR,TBNAME ").append(" From SYSIBM.SYSTABLES ")
				.append(" Where NAME='PLAN_TABLE' ").append(" And CREATOR IN (").append(ownerList).append(") ").toString();
	  
		//	execute query1
		sqlExecutor.setSQLStatement(query1);
		ResultSet rs1 = sqlExecutor.executeQuery();
		HashSet aliasPlanTable = new HashSet();
		while(rs1.next()){
			// An alias named PLAN_TABLE that points at a PLAN_TABLE records its target creator for
			// a second lookup. A real table's creator fills the first empty slot, skipping a
			// repeat of the first owner ignoring case.
			if(rs1.getString("TYPE").equalsIgnoreCase("A") && rs1.getString("TBNAME").equalsIgnoreCase("PLAN_TABLE")){
				aliasPlanTable.add(rs1.getString("TBCREATOR"));
			}else if(rs1.getString("TYPE").equalsIgnoreCase("T")){
				if(first2Owners[0]==null){
					first2Owners[0] = rs1.getString("CREATOR");
				}else if(first2Owners[1]==null && !first2Owners[0].equalsIgnoreCase(rs1.getString("CREATOR"))){
					first2Owners[1] = rs1.getString("CREATOR");
					// Returns as soon as two distinct owners are known, so which two are chosen
					// depends on row order.
					return first2Owners;
				}
			}
		}
		
		rs1.close();
		
		// Only alias targets remain to be checked.
		if(aliasPlanTable.isEmpty()) return first2Owners;
		
		// look up the PLAN_TABLEs that the aliases point to
		ownerList = "";
		Iterator iter2 = aliasPlanTable.iterator();
		while(iter2.hasNext()){
			ownerList = ownerList +"'"+ String.valueOf(iter2.next()).replace("'", "''") + "'," ;
		}
		ownerList = ownerList.substring(0, ownerList.length()-1);
		StringBuilder sb2 = new StringBuilder();
		String query2 = sb2.append(" SELECT CREATOR,NAME,TYPE, TBCREATOR,TBNAME ").append(" From SYSIBM.SYSTABLES ")
				.append(" Where NAME='PLAN_TABLE' ").append(" And CREATOR IN (").append(ownerList).append(") ").toString();
		//		execute query2
		sqlExecutor.setSQLStatement(query2);
		// Alias targets that own a real PLAN_TABLE fill the remaining slots in row order.
		ResultSet rs2 = sqlExecutor.executeQuery();
		
		while(rs2.next()){
			if(rs2.getString("TYPE").equalsIgnoreCase("T")){
				if(first2Owners[0]==null){
					first2Owners[0] = rs2.getString("CREATOR");
				}else if(first2Owners[1]==null && !first2Owners[0].equalsIgnoreCase(rs2.getString("CREATOR"))){
					first2Owners[1] = rs2.getString("CREATOR");
					return first2Owners;
				}
			}
		}
		return first2Owners;
	}

	/**
	 * Returns total number of plans matching the specified filter.
	 * @param connection connection to the database
	 * @param filterCondition specified filter condition
	 * @return total number of plans
	 * @throws ConnectionFailException if the connection to the database fails
	 * @throws OSCSQLException if a database exception happens
	 * @throws SQLException if a SQL exception happens
	 */
	private int getTotalNumPlan(Connection connection, String filterCondition) throws ConnectionFailException,
			OSCSQLException, SQLException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		int totalNum1 = -1;
		int totalNum2 = -1;

		//get the first part
        String query1 =  
		" SELECT COUNT(*) AS TOTAL_NUM1  FROM SYSIBM.SYSSTMT A, " +
				" SYSIBM.SYSPLAN C " +
				" WHERE A.PLNAME = C.NAME " +
				" AND A.PLCREATOR = C.CREATOR " +
				"  AND A.EXPLAINABLE in ( 'Y', '')" +
				"   AND C.VALID IN ( 'A', 'H', 'Y' )" + 
				"  AND C.OPERATIVE = 'Y' " +
				" AND A.QUERYNO > -1 " +
				"  AND ";
		// The filter condition follows the trailing AND, so it must be a complete predicate;
		// estimator passes "1 = 1" when there is none.
		query1 = query1 + filterCondition;		

		sqlExecutor.setSQLStatement(query1);
		ResultSet rs = sqlExecutor.executeQuery();
		while (rs.next()){
			totalNum1 = rs.getInt("TOTAL_NUM1");
		}
		rs.close();

        //get the second part
        String query2 = "      SELECT COUNT(*) AS TOTAL_NUM2" +
				"\t\t\t\t\t        FROM SYSIBM.SYSPACKSTMT A," +					
				"\t\t\t\t\t        SYSIBM.SYSPACKAGE C," +						
				"\t\t\t\t\t        SYSIBM.SYSPLAN P," +						
				"\t\t\t\t\t        SYSIBM.SYSPACKLIST L" +
				"\t\t\t\t\t        WHERE P.NAME = L.PLANNAME" +						
				"\t\t\t\t\t        AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION='') OR" +			
				"\t\t\t\t\t        (L.NAME=C.NAME AND L.COLLID='*' AND L.LOCATION='') OR" +
				"\t\t\t\t\t          (L.NAME='*' AND L.COLLID=C.COLLID AND C.LOCATION=''))" +
				"\t\t\t\t\t       AND A.COLLID=C.COLLID AND A.LOCATION=C.LOCATION AND C.LOCATION=''" +
				"\t\t\t\t\t       AND A.NAME=C.NAME AND A.VERSION=C.VERSION" +
				"\t\t\t\t\t       AND A.EXPLAINABLE IN ('Y','') AND C.VALID IN ('A','H','Y')" +
				"\t\t\t\t     \t\tAND C.OPERATIVE='Y' AND A.QUERYNO>-1" +
				"\t\t\t\t\t\t       AND ";
		// Second count: statements of packages in the plans' package lists, with the same plan
		// predicate appended.
		query2 = query2 + filterCondition;        

		sqlExecutor.setSQLStatement(query2);		
		ResultSet rs2 = sqlExecutor.executeQuery();
		while (rs2.next()){
			totalNum2 = rs2.getInt("TOTAL_NUM2");		
		}
		rs2.close();
		SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		// COUNT(*) without GROUP BY returns one row, so both counts are set on success, and the
		// total is their sum.
		return totalNum1+totalNum2;
	}

	/**
	 * Returns total number of packages matching the specified filter.
	 * @param connection connection to the database
	 * @param filterCondition specified filter condition
	 * @return total number of packages
	 * @throws ConnectionFailException if the connection to the database fails
	 * @throws OSCSQLException if a database exception happens
	 * @throws SQLException if a SQL exception happens
	 */
	private int getTotalNumPackage(Connection connection,String filterCondition) throws ConnectionFailException,
			OSCSQLException, SQLException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		String query = "SELECT COUNT(*) AS TOTAL_NUM" +
				"\t\t\t\t\t\t\tFROM SYSIBM.SYSPACKSTMT A," +
				"\t\t\t\t\t\t\tSYSIBM.SYSPACKAGE C" +
				"\t\t\t\t\t\t\tWHERE C.LOCATION = ''" +
				"\t\t\t\t\t\t\tAND A.LOCATION = C.LOCATION" +
				"\t\t\t\t\t\t\tAND A.COLLID = C.COLLID" +
				"\t\t\t\t\t\t    AND A.NAME = C.NAME" +
				"\t\t\t\t\t\t    AND A.CONTOKEN = C.CONTOKEN" +
				"\t\t\t\t\t\t    AND A.VERSION = C.VERSION" +
				"\t\t\t\t\t\t    AND A.EXPLAINABLE in ( 'Y', '')" +
				"\t\t\t\t\t\t    AND C.VALID IN ( 'A', 'H', 'Y' )" +
				"\t\t\t\t\t\t    AND C.OPERATIVE = 'Y'" +
				"\t\t\t\t\t\t    AND A.QUERYNO > -1" +
				"\t\t\t\t\t\t    AND ";


		// The filter condition follows the trailing AND, as in getTotalNumPlan.
		query = query + filterCondition;

		sqlExecutor.setSQLStatement(query);		
		ResultSet rs = sqlExecutor.executeQuery();
		int totalNum=-1;
		while (rs.next()){
			totalNum = rs.getInt("TOTAL_NUM");
		}
		rs.close();
		SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

		return totalNum;
	}

    /**
     * Create a SQLCollection for ZOS trigger/routine
     * @param connection connection to the database
     * @param schema schema name of trigger/routine
     * @param triggerName name of trigger/routine
     * @return the collection of SQL statements of the trigger/routine
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws StaticSQLExecutorException
     */
    public static SQLCollection createForZOSTrigger(Connection connection ,String schema, String triggerName)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException {
		String query = zosTriggerQuery;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);

		// Types and values follow the marker order of zosTriggerQuery: trigger name first, then
		// schema.
		ParaType[] paraTypes = new ParaType[2];
		paraTypes[0] = ParaType.VARCHAR;
		paraTypes[1] = ParaType.VARCHAR;

		Object[] paras = new Object[2];
		paras[0] = triggerName;
		paras[1] = schema;

		sqlExecutor.setSQLStatement(query);
		ResultSet rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras); 
		// The open result set and its executor pass to the collection, which owns them from here.
		return new SQLCollectionFromZOSTrigger(rs, sqlExecutor, connection);
	}
}
