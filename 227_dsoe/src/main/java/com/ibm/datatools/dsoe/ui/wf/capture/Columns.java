/*
 * Holds fixed lists of column names for the statement-capture tables, for each kind of source: the
 * dynamic statement cache, QMF objects, catalog packages, plan, statement and function tables,
 * workloads, monitors, LUW package cache, event monitors, explain tables, OPM and staging tables.
 * Most sources come as a group of arrays: a full display list, a tooltip list matched to it by
 * index, a sortable subset and sometimes a default visible set. Version-suffixed arrays (V10, V11,
 * v95) copy a base list and then rename, add or drop names for that server level. The class has no
 * methods or state beyond these static final arrays.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

/**
 * Only public static final String arrays are declared here, so every member is read through the
 * class name and no instance is ever needed.
 */
public class Columns {
    /**
     * Full column list for the dynamic statement cache table, 48 names, read positionally with
     * CACHE_COLUMNS_TOOLTIPS; inserting or moving a name here needs the same change at the same
     * index in that tooltip array, or each later column shows the wrong tooltip.
     */
    public static final String[] CACHE_COLUMNS = {
    	"STMT_ID",
		"STMT_TEXT",
		"STMT_TOKEN",
		"COLLID",
		"PROGRAM_NAME",
		"INV_DROPALT",
		"INV_REVOKE",
		"INV_LRU",
		"INV_RUNSTATS",
		"CACHED_TS",
		"USERS",
		"COPIES",
		"LINES",
		"PRIMAUTH",
		"CURSQLID",
		"BIND_QUALIFIER",
		"BIND_ISO",
		"BIND_CDATA",
		"BIND_DYNRL",
		"BIND_DEGRE",
		"BIND_SQLRL",
		"BIND_CHOLD",
		"STAT_TS",
		"STAT_EXEC",
		"STAT_GPAG",
		"STAT_SYNR",
		"STAT_WRIT",
		"STAT_EROW",
		"STAT_PROW",
		"STAT_SORT",
		"STAT_INDX",
		"STAT_RSCN",
		"STAT_PGRP",
		"STAT_ELAP",
		"STAT_CPU",
		"AVG_STAT_ELAP",
		"AVG_STAT_CPU",
		"AVG_STAT_GPAG",
		"STAT_SUS_SYNIO",
		"STAT_SUS_LOCK",
		"STAT_SUS_SWIT",
		"STAT_SUS_GLCK",
		"STAT_SUS_OTHR",
		"STAT_SUS_OTHW",
		"STAT_RIDLIMT",
		"STAT_RIDSTOR",
        "EXPLAIN_TS",
        "GROUP_MEMBER"
    };

	/**
	 * Tooltip strings for CACHE_COLUMNS in exactly the same order and count, 48 entries; entry i
	 * describes CACHE_COLUMNS[i], for example index 23, STAT_EXEC, pairs with
	 * OSCUIMessages.STAT_EXEC.
	 */
	public static final String[] CACHE_COLUMNS_TOOLTIPS = { 
		OSCUIMessages.STMT_ID, 
		OSCUIMessages.STMT_TEXT, 
		OSCUIMessages.STMT_TOKEN, 
		OSCUIMessages.COLLID,  
		OSCUIMessages.PROGRAM_NAME,
		OSCUIMessages.INV_DROPALT,
		OSCUIMessages.INV_REVOKE,
		OSCUIMessages.INV_LRU,
		OSCUIMessages.INV_RUNSTATS,
		OSCUIMessages.CACHED_TS,  
		OSCUIMessages.USERS,  
		OSCUIMessages.COPIES,  
		OSCUIMessages.LINES,  
		OSCUIMessages.PRIMAUTH, 
		OSCUIMessages.CURSQLID,
		OSCUIMessages.BIND_QUALIFIER,
		OSCUIMessages.BIND_ISO, 
		OSCUIMessages.BIND_CDATA,
		OSCUIMessages.BIND_DYNRL,
		OSCUIMessages.BIND_DEGRE,
		OSCUIMessages.BIND_SQLRL,  
		OSCUIMessages.BIND_CHOLD,
		OSCUIMessages.STAT_TS,  
		OSCUIMessages.STAT_EXEC,
		OSCUIMessages.STAT_GPAG,
		OSCUIMessages.STAT_SYNR,
		OSCUIMessages.STAT_WRIT,
		OSCUIMessages.STAT_EROW,
		OSCUIMessages.STAT_PROW,
		OSCUIMessages.STAT_SORT,
		OSCUIMessages.STAT_INDX, 
		OSCUIMessages.STAT_RSCN,
		OSCUIMessages.STAT_PGRP,
		OSCUIMessages.STAT_ELAP,
		OSCUIMessages.STAT_CPU,
		OSCUIMessages.AVG_STAT_ELAP,
		OSCUIMessages.AVG_STAT_CPU,
		OSCUIMessages.AVG_STAT_GPAG,
		OSCUIMessages.STAT_SUS_SYNIO,
		OSCUIMessages.STAT_SUS_LOCK,
		OSCUIMessages.STAT_SUS_SWIT,
		OSCUIMessages.STAT_SUS_GLCK,
		OSCUIMessages.STAT_SUS_OTHR,
		OSCUIMessages.STAT_SUS_OTHW,
		OSCUIMessages.STAT_RIDLIMT,
		OSCUIMessages.STAT_RIDSTOR,
        OSCUIMessages.EXPLAIN_TS,
        OSCUIMessages.GROUP_MEMBER		
    };
	
	//Cache table for DB2z v10
	 public static final String[] CACHE_COLUMNS_V10 = {
		    	"STMT_ID",
				"STMT_TEXT",
				"STMT_TOKEN",
				"COLLID",
				"PROGRAM_NAME",
				"INV_DROPALT",
				"INV_REVOKE",
				"INV_LRU",
				"INV_RUNSTATS",
				"CACHED_TS",
				"USERS",
				"COPIES",
				"LINES",
				"PRIMAUTH",
				"CURSQLID",
				"BIND_QUALIFIER",
				"BIND_ISO",
				"BIND_CDATA",
				"BIND_DYNRL",
				"BIND_DEGRE",
				"BIND_SQLRL",
				"BIND_CHOLD",
				"STAT_TS",
				"STAT_ELAP",
				"STAT_CPU",
				"AVG_STAT_ELAP",
				"AVG_STAT_CPU",
				"AVG_STAT_GPAG",
				"STAT_SUS_SYNIO",
				"STAT_SUS_LOCK",
				"STAT_SUS_SWIT",
				"STAT_SUS_GLCK",
				"STAT_SUS_OTHR",
				"STAT_SUS_OTHW",
		        "EXPLAIN_TS",
				"STAT_EXECB",
				"STAT_GPAGB",
				"STAT_SYNRB",
				"STAT_WRITB",
				"STAT_EROWB",
				"STAT_PROWB",
				"STAT_SORTB",
				"STAT_INDXB",
				"STAT_RSCNB",
				"STAT_PGRPB",
				"STAT_RIDLIMTB",
				"STAT_RIDSTORB",
		        "GROUP_MEMBER",
				"LITERAL_REPL",
				"STAT_SUS_LATCH",
				"STAT_SUS_PLATCH",
				"STAT_SUS_DRAIN",
				"STAT_SUS_CLAIM",
				"STAT_SUS_LOG"
		};
	
		/**
		 * Same 54 names as CACHE_COLUMNS_V10 in the same order, plus EXPANSION_REASON at the end,
		 * 55 in all. Compared with CACHE_COLUMNS, both V10 and V11 lists move the counters into a
		 * block of B-suffixed names such as STAT_EXECB and STAT_RIDSTORB after EXPLAIN_TS, and
		 * append LITERAL_REPL and five more suspension columns. The V10 and V11 tooltip arrays
		 * that follow keep this order and reuse the plain message keys for the B names, so
		 * STAT_EXECB gets OSCUIMessages.STAT_EXEC and STAT_SUS_LOCK gets STAT_SUS_LOCK_V10.
		 */
		public static final String[] CACHE_COLUMNS_V11 = {
		    	"STMT_ID",
				"STMT_TEXT",
				"STMT_TOKEN",
				"COLLID",
				"PROGRAM_NAME",
				"INV_DROPALT",
				"INV_REVOKE",
				"INV_LRU",
				"INV_RUNSTATS",
				"CACHED_TS",
				"USERS",
				"COPIES",
				"LINES",
				"PRIMAUTH",
				"CURSQLID",
				"BIND_QUALIFIER",
				"BIND_ISO",
				"BIND_CDATA",
				"BIND_DYNRL",
				"BIND_DEGRE",
				"BIND_SQLRL",
				"BIND_CHOLD",
				"STAT_TS",
				"STAT_ELAP",
				"STAT_CPU",
				"AVG_STAT_ELAP",
				"AVG_STAT_CPU",
				"AVG_STAT_GPAG",
				"STAT_SUS_SYNIO",
				"STAT_SUS_LOCK",
				"STAT_SUS_SWIT",
				"STAT_SUS_GLCK",
				"STAT_SUS_OTHR",
				"STAT_SUS_OTHW",
		        "EXPLAIN_TS",
				"STAT_EXECB",
				"STAT_GPAGB",
				"STAT_SYNRB",
				"STAT_WRITB",
				"STAT_EROWB",
				"STAT_PROWB",
				"STAT_SORTB",
				"STAT_INDXB",
				"STAT_RSCNB",
				"STAT_PGRPB",
				"STAT_RIDLIMTB",
				"STAT_RIDSTORB",
		        "GROUP_MEMBER",
				"LITERAL_REPL",
				"STAT_SUS_LATCH",
				"STAT_SUS_PLATCH",
				"STAT_SUS_DRAIN",
				"STAT_SUS_CLAIM",
				"STAT_SUS_LOG",
				"EXPANSION_REASON"
		};
		
		// Cache table Tooltips for DB2z v10
		public static final String[] CACHE_COLUMNS_TOOLTIPS_V10 = { 
			OSCUIMessages.STMT_ID, 
			OSCUIMessages.STMT_TEXT, 
			OSCUIMessages.STMT_TOKEN, 
			OSCUIMessages.COLLID,  
			OSCUIMessages.PROGRAM_NAME,
			OSCUIMessages.INV_DROPALT,
			OSCUIMessages.INV_REVOKE,
			OSCUIMessages.INV_LRU,
			OSCUIMessages.INV_RUNSTATS,
			OSCUIMessages.CACHED_TS,  
			OSCUIMessages.USERS,  
			OSCUIMessages.COPIES,  
			OSCUIMessages.LINES,  
			OSCUIMessages.PRIMAUTH, 
			OSCUIMessages.CURSQLID,
			OSCUIMessages.BIND_QUALIFIER,
			OSCUIMessages.BIND_ISO, 
			OSCUIMessages.BIND_CDATA,
			OSCUIMessages.BIND_DYNRL,
			OSCUIMessages.BIND_DEGRE,
			OSCUIMessages.BIND_SQLRL,  
			OSCUIMessages.BIND_CHOLD,
			OSCUIMessages.STAT_TS,  
			OSCUIMessages.STAT_ELAP,
			OSCUIMessages.STAT_CPU,
			OSCUIMessages.AVG_STAT_ELAP,
			OSCUIMessages.AVG_STAT_CPU,
			OSCUIMessages.AVG_STAT_GPAG,
			OSCUIMessages.STAT_SUS_SYNIO,
			OSCUIMessages.STAT_SUS_LOCK_V10,
			OSCUIMessages.STAT_SUS_SWIT,
			OSCUIMessages.STAT_SUS_GLCK,
			OSCUIMessages.STAT_SUS_OTHR,
			OSCUIMessages.STAT_SUS_OTHW,
	        OSCUIMessages.EXPLAIN_TS,
	        OSCUIMessages.STAT_EXEC,
			OSCUIMessages.STAT_GPAG,
			OSCUIMessages.STAT_SYNR,
			OSCUIMessages.STAT_WRIT,
			OSCUIMessages.STAT_EROW,
			OSCUIMessages.STAT_PROW,
			OSCUIMessages.STAT_SORT,
			OSCUIMessages.STAT_INDX, 
			OSCUIMessages.STAT_RSCN,
			OSCUIMessages.STAT_PGRP,
			OSCUIMessages.STAT_RIDLIMT,
			OSCUIMessages.STAT_RIDSTOR,
	        OSCUIMessages.GROUP_MEMBER,
			OSCUIMessages.LITERAL_REPL,
			OSCUIMessages.STAT_SUS_LATCH,
			OSCUIMessages.STAT_SUS_PLATCH,
			OSCUIMessages.STAT_SUS_DRAIN,
			OSCUIMessages.STAT_SUS_CLAIM,
			OSCUIMessages.STAT_SUS_LOG
	    };
		// Cache table Tooltips for DB2z v11
		public static final String[] CACHE_COLUMNS_TOOLTIPS_V11 = { 
			OSCUIMessages.STMT_ID, 
			OSCUIMessages.STMT_TEXT, 
			OSCUIMessages.STMT_TOKEN, 
			OSCUIMessages.COLLID,  
			OSCUIMessages.PROGRAM_NAME,
			OSCUIMessages.INV_DROPALT,
			OSCUIMessages.INV_REVOKE,
			OSCUIMessages.INV_LRU,
			OSCUIMessages.INV_RUNSTATS,
			OSCUIMessages.CACHED_TS,  
			OSCUIMessages.USERS,  
			OSCUIMessages.COPIES,  
			OSCUIMessages.LINES,  
			OSCUIMessages.PRIMAUTH, 
			OSCUIMessages.CURSQLID,
			OSCUIMessages.BIND_QUALIFIER,
			OSCUIMessages.BIND_ISO, 
			OSCUIMessages.BIND_CDATA,
			OSCUIMessages.BIND_DYNRL,
			OSCUIMessages.BIND_DEGRE,
			OSCUIMessages.BIND_SQLRL,  
			OSCUIMessages.BIND_CHOLD,
			OSCUIMessages.STAT_TS,  
			OSCUIMessages.STAT_ELAP,
			OSCUIMessages.STAT_CPU,
			OSCUIMessages.AVG_STAT_ELAP,
			OSCUIMessages.AVG_STAT_CPU,
			OSCUIMessages.AVG_STAT_GPAG,
			OSCUIMessages.STAT_SUS_SYNIO,
			OSCUIMessages.STAT_SUS_LOCK_V10,
			OSCUIMessages.STAT_SUS_SWIT,
			OSCUIMessages.STAT_SUS_GLCK,
			OSCUIMessages.STAT_SUS_OTHR,
			OSCUIMessages.STAT_SUS_OTHW,
	        OSCUIMessages.EXPLAIN_TS,
	        OSCUIMessages.STAT_EXEC,
			OSCUIMessages.STAT_GPAG,
			OSCUIMessages.STAT_SYNR,
			OSCUIMessages.STAT_WRIT,
			OSCUIMessages.STAT_EROW,
			OSCUIMessages.STAT_PROW,
			OSCUIMessages.STAT_SORT,
			OSCUIMessages.STAT_INDX, 
			OSCUIMessages.STAT_RSCN,
			OSCUIMessages.STAT_PGRP,
			OSCUIMessages.STAT_RIDLIMT,
			OSCUIMessages.STAT_RIDSTOR,
	        OSCUIMessages.GROUP_MEMBER,
			OSCUIMessages.LITERAL_REPL,
			OSCUIMessages.STAT_SUS_LATCH,
			OSCUIMessages.STAT_SUS_PLATCH,
			OSCUIMessages.STAT_SUS_DRAIN,
			OSCUIMessages.STAT_SUS_CLAIM,
			OSCUIMessages.STAT_SUS_LOG,
			OSCUIMessages.EXPANSION_REASON
	    };

	/**
	 * Names the cache table offers for sorting, 46 entries: every CACHE_COLUMNS name except
	 * STMT_TEXT and GROUP_MEMBER. The order starts with the CPU and elapsed-time measures and does
	 * not follow the display order, so no index here lines up with CACHE_COLUMNS.
	 */
	public static final String[] CACHE_SORT_COLUMNS = { "STAT_CPU","STAT_ELAP","AVG_STAT_CPU","AVG_STAT_ELAP",
			"AVG_STAT_GPAG","STAT_GPAG","STAT_EXEC","STAT_SORT","STAT_RIDLIMT","STAT_RIDSTOR",
			"STAT_RSCN","STMT_ID","STMT_TOKEN", "CACHED_TS",
			"USERS", "COPIES", "COLLID", "PROGRAM_NAME", "EXPLAIN_TS", "BIND_QUALIFIER", 
			"BIND_ISO", "BIND_CDATA", "BIND_DYNRL", "BIND_DEGRE", "BIND_SQLRL", "BIND_CHOLD", 
			"STAT_TS", "STAT_SYNR", "STAT_WRIT", "STAT_EROW", "STAT_PROW", "STAT_INDX", "STAT_PGRP",
			"STAT_SUS_SYNIO", "STAT_SUS_LOCK", "STAT_SUS_SWIT", "STAT_SUS_GLCK", 
			"STAT_SUS_OTHR", "STAT_SUS_OTHW", "PRIMAUTH", "CURSQLID", "LINES", "INV_DROPALT", "INV_REVOKE", "INV_LRU",
			"INV_RUNSTATS" };
	
	/**
	 * Sortable names for the V10 cache list, 53 entries: every CACHE_COLUMNS_V10 name except
	 * STMT_TEXT. Unlike CACHE_SORT_COLUMNS, it keeps GROUP_MEMBER and uses the B-suffixed counter
	 * names, so a sort key taken from here matches a V10 column name but not a base one. No
	 * separate V11 sort list is declared here.
	 */
	public static final String[] CACHE_SORT_COLUMNS_V10 = { "STAT_CPU","STAT_ELAP","AVG_STAT_CPU","AVG_STAT_ELAP",
			"AVG_STAT_GPAG","STMT_ID","STMT_TOKEN", "CACHED_TS",
			"USERS", "COPIES", "COLLID", "PROGRAM_NAME", "EXPLAIN_TS", "BIND_QUALIFIER", 
			"BIND_ISO", "BIND_CDATA", "BIND_DYNRL", "BIND_DEGRE", "BIND_SQLRL", "BIND_CHOLD", 
			"STAT_TS",  
			"STAT_SUS_SYNIO", "STAT_SUS_LOCK", "STAT_SUS_SWIT", "STAT_SUS_GLCK", 
			"STAT_SUS_OTHR", "STAT_SUS_OTHW", "PRIMAUTH", "CURSQLID", "LINES", "INV_DROPALT", "INV_REVOKE", "INV_LRU",
			"INV_RUNSTATS", "STAT_EXECB", "STAT_GPAGB", "STAT_SYNRB", "STAT_WRITB", "STAT_EROWB", "STAT_PROWB", "STAT_SORTB",
			"STAT_INDXB", "STAT_RSCNB", "STAT_PGRPB", "STAT_RIDLIMTB", "STAT_RIDSTORB","GROUP_MEMBER",
			"LITERAL_REPL","STAT_SUS_LATCH","STAT_SUS_PLATCH","STAT_SUS_DRAIN","STAT_SUS_CLAIM","STAT_SUS_LOG" };
	
	
    /**
     * Display columns for QMF saved objects, 11 names, with statement text first and the object's
     * owner, name, type and timestamps after it.
     */
    public static final String[] QMF_COLUMNS = {
		"STMT_TEXT",
		"OWNER",
		"NAME", 
		"TYPE",
		"SUBTYPE",
		"RESTRICTED",
		"MODEL",  
		"CREATED",
		"MODIFIED",
		"LAST_USED", 
		"REMARKS"  
    };    
	
	/**
	 * Tooltips for QMF_COLUMNS by position, 11 entries; only STMT_TEXT reuses the generic cache
	 * key and the rest use QMF_-prefixed keys.
	 */
	public static final String[] QMF_COLUMNS_TOOLTIPS = { 
		OSCUIMessages.STMT_TEXT, 
		OSCUIMessages.QMF_OWNER, 
		OSCUIMessages.QMF_NAME, 
		OSCUIMessages.QMF_TYPE,  
		OSCUIMessages.QMF_SUBTYPE,
		OSCUIMessages.QMF_RESTRICTED,
		OSCUIMessages.QMF_MODEL,
		OSCUIMessages.QMF_CREATED,  
		OSCUIMessages.QMF_MODIFIED,
		OSCUIMessages.QMF_LAST_USED,  
		OSCUIMessages.QMF_REMARKS
    };
	
	/**
	 * Sortable QMF columns, eight names: the last eight of QMF_COLUMNS in the same order, which
	 * leaves out STMT_TEXT, OWNER and NAME.
	 */
	public static final String[] QMF_SORT_COLUMNS = { "TYPE", "SUBTYPE", "RESTRICTED", "MODEL", "CREATED",
			"MODIFIED","LAST_USED","REMARKS"};
	
	/**
	 * Sort choices for the stored-procedure list, 11 names; every one also appears in
	 * SQLPROC_COLUMNS, but the order here follows its own sequence, so it can't be used as an
	 * index into that list.
	 */
	public static final String[] SQLPROC_SORT_COLUMNS = { "STMTNO","QUERYNO","OWNER","QUALIFIER", "BINDTIME",
			"ISOLATION", "DEFERPREP", "EXPREDICATE", "DEGREE","SQLRULES","DYNAMICRULES"};
	
    /**
     * Display columns for QMF HPO objects, 37 names. After statement text, owner, name and SSID
     * come groups of F-, L- and LM-prefixed date, time, TSO id, SQL id, action, environment and
     * mode fields, then the counters, the unprefixed run fields and the ROWCT, CPUCT, SUCCESS and
     * ETIME results.
     */
    public static final String[] QMFHPO_COLUMNS = {
			"STMT_TEXT",
			"OBJOWNER",
			"OBJNAME",
			"SSID",
			"FDATE",
			"FTIME",
			"FTSOID",
			"FSQLID",
			"FACTN",
			"FENVIRO",
			"FMODE",
			"LDATE",
			"LTIME",
			"LTSOID",
			"LSQLID",
			"LACTN",
			"LENVIRO",
			"LMODE",
			"USE_CT",
			"CAN_CT",
			"RUN_CT",
			"LMDATE",
			"LMTIME",
			"LMTSOID",
			"LMACTN",
			"LMENVIRO",
			"LMMODE",
			"DATE",
			"TIME",
			"TSOID",
			"SQLID",
			"ENVIRO",
			"MODE",
			"ROWCT",
			"CPUCT",
			"SUCCESS",
			"ETIME"
    };
	
	/**
	 * Tooltips for QMFHPO_COLUMNS, 37 entries in the same order; every entry after STMT_TEXT uses
	 * the QMF_HPO_ key that carries the matching column name.
	 */
	public static final String[] QMFHPO_COLUMNS_TOOLTIPS = { 
		OSCUIMessages.STMT_TEXT, 
		OSCUIMessages.QMF_HPO_OBJOWNER, 
		OSCUIMessages.QMF_HPO_OBJNAME, 
		OSCUIMessages.QMF_HPO_SSID,  
		OSCUIMessages.QMF_HPO_FDATE,
		OSCUIMessages.QMF_HPO_FTIME,
		OSCUIMessages.QMF_HPO_FTSOID,
		OSCUIMessages.QMF_HPO_FSQLID,
		OSCUIMessages.QMF_HPO_FACTN,
		OSCUIMessages.QMF_HPO_FENVIRO,
		OSCUIMessages.QMF_HPO_FMODE,
		OSCUIMessages.QMF_HPO_LDATE,
		OSCUIMessages.QMF_HPO_LTIME,
		OSCUIMessages.QMF_HPO_LTSOID,
		OSCUIMessages.QMF_HPO_LSQLID,
		OSCUIMessages.QMF_HPO_LACTN,
		OSCUIMessages.QMF_HPO_LENVIRO,
		OSCUIMessages.QMF_HPO_LMODE,
		OSCUIMessages.QMF_HPO_USE_CT,
		OSCUIMessages.QMF_HPO_CAN_CT,
		OSCUIMessages.QMF_HPO_RUN_CT,
		OSCUIMessages.QMF_HPO_LMDATE,
		OSCUIMessages.QMF_HPO_LMTIME,
		OSCUIMessages.QMF_HPO_LMTSOID,
		OSCUIMessages.QMF_HPO_LMACTN,
		OSCUIMessages.QMF_HPO_LMENVIRO,
		OSCUIMessages.QMF_HPO_LMMODE,
		OSCUIMessages.QMF_HPO_DATE,
		OSCUIMessages.QMF_HPO_TIME,
		OSCUIMessages.QMF_HPO_TSOID,
		OSCUIMessages.QMF_HPO_SQLID,
		OSCUIMessages.QMF_HPO_ENVIRO,
		OSCUIMessages.QMF_HPO_MODE,
		OSCUIMessages.QMF_HPO_ROWCT,
		OSCUIMessages.QMF_HPO_CPUCT,
		OSCUIMessages.QMF_HPO_SUCCESS,  
		OSCUIMessages.QMF_HPO_ETIME
    };
	
	
	/**
	 * Sortable QMF HPO columns, 32 names: QMFHPO_COLUMNS with STMT_TEXT, OBJOWNER, OBJNAME, DATE
	 * and TIME removed, the rest kept in display order.
	 */
	public static final String[] QMFHPO_SORT_COLUMNS = {
		"SSID",
		"FDATE",
		"FTIME",
		"FTSOID",
		"FSQLID",
		"FACTN",
		"FENVIRO",
		"FMODE",
		"LDATE",
		"LTIME",
		"LTSOID",
		"LSQLID",
		"LACTN",
		"LENVIRO",
		"LMODE",
		"USE_CT",
		"CAN_CT",
		"RUN_CT",
		"LMDATE",
		"LMTIME",
		"LMTSOID",
		"LMACTN",
		"LMENVIRO",
		"LMMODE",
		"TSOID",
		"SQLID",
		"ENVIRO",
		"MODE",		
		"ROWCT",
		"CPUCT",
		"SUCCESS",
		"ETIME"
	};
		
	/**
	 * Full catalog package statement list, 24 names, ending with VALID and OPERATIVE;
	 * CATALOG_COLUMNS_V11 below repeats these and adds EXPANSION_REASON as entry 25.
	 */
	public static final String[] CATALOG_COLUMNS = { 
		"STMT_TEXT", 
		"STMTNO",
		"STMTNOI",
		"SECTNO",
		"SECTNOI",
		"QUERYNO",
		"NAME",
		"PROCMS",
		"PROCSU",
		"COLLID",
		"PLNAME",
		"OWNER",
		"QUALIFIER",
		"VERSION",
		"BINDTIME",
		"EXPLAINABLE",		
		"ISOLATION",
		"DEFERPREP",
		"EXPREDICATE",
		"DEGREE",
		"SQLRULES",
		"DYNAMICRULES",
		"VALID",
		"OPERATIVE"
    };
	
	// Catalog table for DB2z v11
	public static final String[] CATALOG_COLUMNS_V11 = { 
			"STMT_TEXT", 
			"STMTNO",
			"STMTNOI",
			"SECTNO",
			"SECTNOI",
			"QUERYNO",
			"NAME",
			"PROCMS",
			"PROCSU",
			"COLLID",
			"PLNAME",
			"OWNER",
			"QUALIFIER",
			"VERSION",
			"BINDTIME",
			"EXPLAINABLE",		
			"ISOLATION",
			"DEFERPREP",
			"EXPREDICATE",
			"DEGREE",
			"SQLRULES",
			"DYNAMICRULES",
			"VALID",
			"OPERATIVE",
			"EXPANSION_REASON"
	    };
	
	/**
	 * Catalog tooltips, 25 entries: the first 24 line up one-for-one with CATALOG_COLUMNS and the
	 * 25th, EXPANSION_REASON, lines up with the extra last column of CATALOG_COLUMNS_V11.
	 */
	public static final String[] CATALOG_COLUMNS_TOOLTIPS = { 
		OSCUIMessages.STMT_TEXT,
		OSCUIMessages.STMTNO,
		OSCUIMessages.STMTNOI,
		OSCUIMessages.SECTNO,
		OSCUIMessages.SECTNOI,
		OSCUIMessages.QUERYNO,
		OSCUIMessages.NAME,
		OSCUIMessages.PROCMS,
		OSCUIMessages.PROCSU,
		OSCUIMessages.COLLID,
		OSCUIMessages.PLNAME, 

		OSCUIMessages.OWNER,
		OSCUIMessages.QUALIFIER,
		OSCUIMessages.VERSION,
		OSCUIMessages.BINDTIME,
		OSCUIMessages.EXPLAINABLE,		

		OSCUIMessages.ISOLATION,
		OSCUIMessages.DEFERPREP,
		OSCUIMessages.EXPREDICATE,
		OSCUIMessages.DEGREE,
		OSCUIMessages.SQLRULES,
		OSCUIMessages.DYNAMICRULES,
		OSCUIMessages.VALID,
		OSCUIMessages.OPERATIVE,
		OSCUIMessages.EXPANSION_REASON
    };
	
	
	/**
	 * Default visible catalog columns, 14 names drawn from CATALOG_COLUMNS; STMTNO comes before
	 * STMT_TEXT here, the reverse of the full list, so the default order can't be found by index
	 * into CATALOG_COLUMNS.
	 */
	public static final String[] DEFAULT_CATALOG_COLUMNS = { 
		"STMTNO",
		"STMT_TEXT", 
		"QUERYNO",
		"NAME",
		"PROCMS",
		"PROCSU",
		"COLLID",
		"PLNAME",
		"OWNER",
		"QUALIFIER",
		"BINDTIME",
		"EXPLAINABLE",		
		"VALID",
		"OPERATIVE"
    };
	
	// Catalog table for DB2z v11
	public static final String[] DEFAULT_CATALOG_COLUMNS_V11 = { 
			"STMTNO",
			"STMT_TEXT", 
			"QUERYNO",
			"NAME",
			"PROCMS",
			"PROCSU",
			"COLLID",
			"PLNAME",
			"OWNER",
			"QUALIFIER",
			"BINDTIME",
			"EXPLAINABLE",		
			"VALID",
			"OPERATIVE",
			"EXPANSION_REASON"
	    };
	
	

    /**
     * Display columns for statements already in a workload, 17 names: identification and source
     * fields, three timestamps, then totals followed by averages for executions, elapsed, CPU,
     * getpages and synchronous I/O suspension.
     */
    public static final String[] WORKLOAD_STMT_COLUMNS = {
    	"INSTID",
    	"STMT_TEXT", 
		"SOURCE",
		"SOURCENAME",
		"QUALIFIER",
		"CACHED_TS",		
		"LAST_UPDATE_TS",
		"LAST_EXPLAIN_TS",
		"STAT_EXEC",
		"STAT_ELAP",
		"STAT_CPU",
		"STAT_SUS_SYNIO",
		"AVG_STAT_ELAP",
		"AVG_STAT_CPU",
		"STAT_GPAG",
		"AVG_STAT_GPAG",
		"AVG_STAT_SUS_SYNIO"
    };
    
	/**
	 * Tooltips for WORKLOAD_STMT_COLUMNS, 17 entries in the same order; the two getpage columns
	 * take the WORKLOAD_STMTTAB_TABLE_ keys instead of the generic STAT_GPAG keys used by the
	 * cache table.
	 */
	public static final String[] WORKLOAD_STMT_COLUMNS_TOOLTIPS = { 
		OSCUIMessages.INSTID, 
		OSCUIMessages.STMT_TEXT,
		OSCUIMessages.SOURCE,
		OSCUIMessages.SOURCENAME,
		OSCUIMessages.QUALIFIER,
		OSCUIMessages.CACHED_TS,
		OSCUIMessages.LAST_UPDATE_TS,
		OSCUIMessages.LAST_EXPLAIN_TS,  
		OSCUIMessages.STAT_EXEC,
		OSCUIMessages.STAT_ELAP,
		OSCUIMessages.STAT_CPU,
		OSCUIMessages.STAT_SUS_SYNIO,
		OSCUIMessages.AVG_STAT_ELAP,
		OSCUIMessages.AVG_STAT_CPU,
		OSCUIMessages.WORKLOAD_STMTTAB_TABLE_STAT_GPAG,
		OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVG_STAT_GPAG,
		OSCUIMessages.AVG_STAT_SUS_SYNIO
    };
    
    /**
     * Default visible columns for an LUW workload statement list, eight names; SOURCE, EXPLAINED
     * and STMT_TEXT lead, followed by the execution count and four time or cost measures.
     */
    public static final String[] DEFAULT_WORKLOAD_STMT_COLUMNS_LUW = {
    	"SOURCE",
    	"EXPLAINED",
    	"STMT_TEXT", 
		"NUM_EXECUTIONS",
		"COORD_STMT_EXEC_TIME",
		"TOTAL_CPU_TIME",
		"QUERY_COST_ESTIMATE",
		"STMT_EXEC_TIME" 
    };
    
	/**
	 * Sortable LUW workload columns: the same eight names as DEFAULT_WORKLOAD_STMT_COLUMNS_LUW in
	 * a different order, so every default column can be sorted.
	 */
	public static final String[] WORKLOAD_STMT_SORT_COLUMNS_LUW = {
		"SOURCE",
		"STMT_TEXT", 
		"NUM_EXECUTIONS",
		"EXPLAINED",
		"COORD_STMT_EXEC_TIME",  
		"TOTAL_CPU_TIME",
		"QUERY_COST_ESTIMATE",
		"STMT_EXEC_TIME"
    };
	
	/**
	 * The same eight LUW names once more, ordered as source, count, the four time and cost
	 * measures, then EXPLAINED and STMT_TEXT last; both this and the unordered default must change
	 * together if a column is added or removed.
	 */
	public static final String[] DEFAULT_WORKLOAD_STMT_COLUMNS_LUW_ORDERED = {
    		"SOURCE",
	    	"NUM_EXECUTIONS",
			"STMT_EXEC_TIME",
			"TOTAL_CPU_TIME",
			"QUERY_COST_ESTIMATE",
			"COORD_STMT_EXEC_TIME",  
			"EXPLAINED",
	    	"STMT_TEXT"
    };
    
    /**
     * Default visible columns for a z/OS workload statement list, ten names ending with EXPLAINED
     * and STMT_TEXT. The V10 array after it adds STMT_ID as entry 11, and the V11 array adds
     * EXPANSION_REASON as entry 12.
     */
    public static final String[] DEFAULT_WORKLOAD_STMT_COLUMNS_ZOS = {
    	"SOURCE",
    	"STAT_EXEC",
    	"STAT_ELAP",
    	"AVG_STAT_ELAP",
    	"STAT_CPU",
    	"AVG_STAT_CPU",
    	"STAT_GPAG",
    	"AVG_STAT_GPAG",
    	"EXPLAINED",
    	"STMT_TEXT"
    };
    
  //Default Columns for DB2z v10
    public static final String[] DEFAULT_WORKLOAD_STMT_COLUMNS_ZOS_V10 = {
    	"SOURCE",
    	"STAT_EXEC",
    	"STAT_ELAP",
    	"AVG_STAT_ELAP",
    	"STAT_CPU",
    	"AVG_STAT_CPU",
    	"STAT_GPAG",
    	"AVG_STAT_GPAG",
    	"EXPLAINED",
    	"STMT_TEXT", 
    	"STMT_ID"
    };
    
  //Default Columns for DB2z v11
    public static final String[] DEFAULT_WORKLOAD_STMT_COLUMNS_ZOS_V11 = {
    	"SOURCE",
    	"STAT_EXEC",
    	"STAT_ELAP",
    	"AVG_STAT_ELAP",
    	"STAT_CPU",
    	"AVG_STAT_CPU",
    	"STAT_GPAG",
    	"AVG_STAT_GPAG",
    	"EXPLAINED",
    	"STMT_TEXT", 
    	"STMT_ID",
    	"EXPANSION_REASON"
    };
    
    /**
     * Element-for-element the same ten names in the same order as
     * DEFAULT_WORKLOAD_STMT_COLUMNS_ZOS, kept as a separate array so each can be changed on its
     * own.
     */
    public static final String[] DEFAULT_WORKLOAD_STMT_COLUMNS_ZOS_ORDERED = {
        	"SOURCE",
        	"STAT_EXEC",
        	"STAT_ELAP",
        	"AVG_STAT_ELAP",
        	"STAT_CPU",
        	"AVG_STAT_CPU",
        	"STAT_GPAG",
        	"AVG_STAT_GPAG",
        	"EXPLAINED",
        	"STMT_TEXT"
    };
    
	/**
	 * Sortable z/OS workload columns, nine numeric measures, all present in WORKLOAD_STMT_COLUMNS;
	 * totals come first, then averages.
	 */
	public static final String[] WORKLOAD_STMT_SORT_COLUMNS_ZOS = {
		"STAT_EXEC",  
		"STAT_CPU",
		"STAT_ELAP",
		"STAT_GPAG",
		"STAT_SUS_SYNIO",
		"AVG_STAT_CPU",
		"AVG_STAT_ELAP",
		"AVG_STAT_GPAG",
		"AVG_STAT_SUS_SYNIO"
    };
	
	/**
	 * Sortable catalog columns, nine names all found in CATALOG_COLUMNS; EXPREDICATE and SQLRULES
	 * are not here, though SQLPROC_SORT_COLUMNS does include them.
	 */
	public static final String[] CATALOG_SORT_COLUMNS = { "STMTNO","QUERYNO","OWNER","QUALIFIER", "BINDTIME",
		"ISOLATION", "DEFERPREP", "DEGREE","DYNAMICRULES"};
	
	/**
	 * Display columns for the plan table, 59 names in the order of the plan table layout, from
	 * QUERYNO through PARENT_PLANNO; PLANTABLE_COLUMNS_TOOLTIPS must keep the same length and
	 * order.
	 */
	public static final String[] PLANTABLE_COLUMNS = {
		"QUERYNO",
		"QBLOCKNO",
		"APPLNAME",
		"PROGNAME",
		"PLANNO",
		"METHOD",
		"CREATOR",
		"TNAME",
		"TABNO",
		"ACCESSTYPE",
		"MATCHCOLS",
		"ACCESSCREATOR",
		"ACCESSNAME",
		"INDEXONLY",
		"SORTN_UNIQ",
		"SORTN_JOIN",
		"SORTN_ORDERBY",
		"SORTN_GROUPBY",
		"SORTC_UNIQ",
		"SORTC_JOIN",
		"SORTC_ORDERBY",
		"SORTC_GROUPBY",
		"TSLOCKMODE",
		"TIMESTAMP",
		"REMARKS",
		"PREFETCH",
		"COLUMN_FN_EVAL",
		"MIXOPSEQ",
		"VERSION",
		"COLLID",
		"ACCESS_DEGREE",
		"ACCESS_PGROUP_ID",
		"JOIN_DEGREE",
		"JOIN_PGROUP_ID",
		"SORTC_PGROUP_ID",
		"SORTN_PGROUP_ID",
		"PARALLELISM_MODE",
		"MERGE_JOIN_COLS",
		"CORRELATION_NAME",
		"PAGE_RANGE",
		"JOIN_TYPE",
		"GROUP_MEMBER",
		"IBM_SERVICE_DATA",
		"WHEN_OPTIMIZE",
		"QBLOCK_TYPE",
		"BIND_TIME",
		"OPTHINT",
		"HINT_USED",
		"PRIMARY_ACCESSTYPE",
		"PARENT_QBLOCKNO",
		"TABLE_TYPE",
		"TABLE_ENCODE",
		"TABLE_SCCSID",
		"TABLE_MCCSID",
		"TABLE_DCCSID",
		"ROUTINE_ID",
		"CTEREF",
		"STMTTOKEN",
		"PARENT_PLANNO"};
	
	/**
	 * Tooltips for PLANTABLE_COLUMNS, 59 entries, each named after the column it describes at the
	 * same index.
	 */
	public static final String[] PLANTABLE_COLUMNS_TOOLTIPS = {
		OSCUIMessages.QUERYNO, 
		OSCUIMessages.QBLOCKNO,  
		OSCUIMessages.APPLNAME, 
		OSCUIMessages.PROGNAME,
		OSCUIMessages.PLANNO,
		OSCUIMessages.METHOD,
		OSCUIMessages.CREATOR,
		OSCUIMessages.TNAME,
		OSCUIMessages.TABNO,
		OSCUIMessages.ACCESSTYPE,
		OSCUIMessages.MATCHCOLS,
		OSCUIMessages.ACCESSCREATOR,
		OSCUIMessages.ACCESSNAME,
		OSCUIMessages.INDEXONLY,
		OSCUIMessages.SORTN_UNIQ,
		OSCUIMessages.SORTN_JOIN,
		OSCUIMessages.SORTN_ORDERBY,
		OSCUIMessages.SORTN_GROUPBY,
		OSCUIMessages.SORTC_UNIQ,
		OSCUIMessages.SORTC_JOIN,
		OSCUIMessages.SORTC_ORDERBY,
		OSCUIMessages.SORTC_GROUPBY,
		OSCUIMessages.TSLOCKMODE,
		OSCUIMessages.TIMESTAMP,
		OSCUIMessages.REMARKS,
		OSCUIMessages.PREFETCH,
		OSCUIMessages.COLUMN_FN_EVAL,
		OSCUIMessages.MIXOPSEQ,
		OSCUIMessages.VERSION,
		OSCUIMessages.COLLID,
		OSCUIMessages.ACCESS_DEGREE,
		OSCUIMessages.ACCESS_PGROUP_ID,
		OSCUIMessages.JOIN_DEGREE,
		OSCUIMessages.JOIN_PGROUP_ID,
		OSCUIMessages.SORTC_PGROUP_ID,
		OSCUIMessages.SORTN_PGROUP_ID,
		OSCUIMessages.PARALLELISM_MODE,
		OSCUIMessages.MERGE_JOIN_COLS,
		OSCUIMessages.CORRELATION_NAME,
		OSCUIMessages.PAGE_RANGE,
		OSCUIMessages.JOIN_TYPE,
		OSCUIMessages.GROUP_MEMBER,
		OSCUIMessages.IBM_SERVICE_DATA,
		OSCUIMessages.WHEN_OPTIMIZE,
		OSCUIMessages.QBLOCK_TYPE,
		OSCUIMessages.BIND_TIME,
		OSCUIMessages.OPTHINT,
		OSCUIMessages.HINT_USED,
		OSCUIMessages.PRIMARY_ACCESSTYPE,
		OSCUIMessages.PARENT_QBLOCKNO,
		OSCUIMessages.TABLE_TYPE,
		OSCUIMessages.TABLE_ENCODE,
		OSCUIMessages.TABLE_SCCSID,
		OSCUIMessages.TABLE_MCCSID,
		OSCUIMessages.TABLE_DCCSID,
		OSCUIMessages.ROUTINE_ID,
		OSCUIMessages.CTEREF,
		OSCUIMessages.STMTTOKEN,
		OSCUIMessages.PARENT_PLANNO				
    };

	/**
	 * Display columns for the statement table, 13 names ending in TOTAL_COST, paired by position
	 * with STMTTABLE_COLUMNS_TOOLTIPS.
	 */
	public static final String[] STMTTABLE_COLUMNS = {
		"QUERYNO",
		"APPLNAME",
		"PROGNAME",
		"COLLID",
		"GROUP_MEMBER",
		"EXPLAIN_TIME",
		"STMT_TYPE",
		"COST_CATEGORY",
		"PROCMS",
		"PROCSU",
		"REASON",
		"STMT_ENCODE",
		"TOTAL_COST" 
	};
	
	/**
	 * Tooltips for STMTTABLE_COLUMNS, 13 entries in matching order.
	 */
	public static final String[] STMTTABLE_COLUMNS_TOOLTIPS = {
		OSCUIMessages.QUERYNO,
		OSCUIMessages.APPLNAME,
		OSCUIMessages.PROGNAME,
		OSCUIMessages.COLLID,
		OSCUIMessages.GROUP_MEMBER,
		OSCUIMessages.EXPLAIN_TIME,
		OSCUIMessages.STMT_TYPE,
		OSCUIMessages.COST_CATEGORY,
		OSCUIMessages.PROCMS,
		OSCUIMessages.PROCSU,
		OSCUIMessages.REASON,
		OSCUIMessages.STMT_ENCODE,
		OSCUIMessages.TOTAL_COST  };
	
	/**
	 * Display columns for the function table, 15 names ending in FUNCTION_TEXT, paired by position
	 * with FUNCTABLE_COLUMNS_TOOLTIPS.
	 */
	public static final String[] FUNCTABLE_COLUMNS = {
		"QUERYNO",
		"QBLOCKNO",
		"APPLNAME",
		"PROGNAME",
		"COLLID",
		"GROUP_MEMBER",
		"EXPLAIN_TIME",
		"SCHEMA_NAME",
		"FUNCTION_NAME",
		"SPEC_FUNC_NAME",
		"FUNCTION_TYPE",
		"VIEW_CREATOR",
		"VIEW_NAME",
		"PATH",
		"FUNCTION_TEXT" 
	};
	
	/**
	 * Tooltips for FUNCTABLE_COLUMNS, 15 entries in matching order.
	 */
	public static final String[] FUNCTABLE_COLUMNS_TOOLTIPS = {
		OSCUIMessages.QUERYNO,
		OSCUIMessages.QBLOCKNO,
		OSCUIMessages.APPLNAME,
		OSCUIMessages.PROGNAME,
		OSCUIMessages.COLLID,
		OSCUIMessages.GROUP_MEMBER,
		OSCUIMessages.EXPLAIN_TIME,
		OSCUIMessages.SCHEMA_NAME,
		OSCUIMessages.FUNCTION_NAME,
		OSCUIMessages.SPEC_FUNC_NAME,
		OSCUIMessages.FUNCTION_TYPE,
		OSCUIMessages.VIEW_CREATOR,
		OSCUIMessages.VIEW_NAME,
		OSCUIMessages.PATH,
		OSCUIMessages.FUNCTION_TEXT  };	

	/**
	 * Default visible stored-procedure columns: exactly the first 12 entries of SQLPROC_COLUMNS in
	 * the same order. The trailing comma after EXPLAIN is legal Java and adds no element.
	 */
	public static final String[] DEFAULT_SQLPROC_COLUMNS = {
		"STMTNO",
		"STMT_TEXT", 
		"QUERYNO",
		"NAME",
		"PROCMS",
		"PROCSU",
		"COLLID",
		"PLNAME",   
		"OWNER",
		"QUALIFIER",		
		"BINDTIME",
		"EXPLAIN",
	};

    /**
     * Full stored-procedure statement list, 22 names; the first 12 are the defaults above, and the
     * last ten are the extra section, version and bind-option fields.
     */
    public static final String[] SQLPROC_COLUMNS = {
		"STMTNO",
		"STMT_TEXT", 
		"QUERYNO",
		"NAME",
		"PROCMS",
		"PROCSU",
		"COLLID",
		"PLNAME",
		"OWNER",
		"QUALIFIER",		
		"BINDTIME",
		"EXPLAIN",	
		"STMTNOI",
		"SECTNO",
		"SECTNOI",
		"VERSION",
		"ISOLATION",
		"DEFERPREP",
		"EXPREDICATE",
		"DEGREE",
		"SQLRULES",
		"DYNAMICRULES"
    };
	
	/**
	 * Tooltips for SQLPROC_COLUMNS, 22 entries aligned by index with it.
	 */
	public static final String[] SQLPROC_COLUMNS_TOOLTIPS = { 
		OSCUIMessages.STMTNO, 
		OSCUIMessages.STMT_TEXT, 
		OSCUIMessages.QUERYNO, 
		OSCUIMessages.NAME,  
		OSCUIMessages.PROCMS,
		OSCUIMessages.PROCSU,
		OSCUIMessages.COLLID,
		OSCUIMessages.PLNAME,
		OSCUIMessages.OWNER,
		OSCUIMessages.QUALIFIER,
		OSCUIMessages.BINDTIME,
		OSCUIMessages.EXPLAIN,  
		OSCUIMessages.STMTNOI,
		OSCUIMessages.SECTNO,
		OSCUIMessages.SECTNOI,
		OSCUIMessages.VERSION,
		OSCUIMessages.ISOLATION,
		OSCUIMessages.DEFERPREP,
		OSCUIMessages.EXPREDICATE,  
		OSCUIMessages.DEGREE,
		OSCUIMessages.SQLRULES,
		OSCUIMessages.DYNAMICRULES
    };
	

	/**
	 * Display columns for monitored statements, 59 names: 19 identifying and bind fields, 13
	 * summary counters, 8 suspension and RID totals, then 11 averages and 8 average suspension and
	 * RID values. The grouping comments mark where each block starts.
	 */
	public static final String[] MONITOR_COLUMNS = { 
		"INSTID",
		"STMT_TEXT",
		"LAST_UPDATE_TS",
		"LAST_EXPLAIN_TS",
			
		"CACHED_TS",
		"SOURCE",
		"QUALIFIER",
		"SOURCENAME", 
		"WCC_STATEMENT",
		"SUMMARY",
		"PRIMAUTH",
		"CURSQLID",
		"BIND_ISO",
		"BIND_CDATA",
		"BIND_DYNRL",
		"BIND_DEGRE",
		"BIND_SQLRL",
		"BIND_CHOLD",
		"PERMANENT",

		// SUMMARY STATISTICS
		"STAT_EXEC",
		"EXCEPTION_COUNT",
		"STAT_GPAG",
		"STAT_SYNR",
		"STAT_WRIT",
		"STAT_EROW",
		"STAT_PROW",
		"STAT_SORT",
		"STAT_INDX",
		"STAT_RSCN",
		"STAT_PGRP",
		"STAT_ELAP",
		"STAT_CPU",

		"STAT_SUS_SYNIO",
		"STAT_SUS_LOCK",
		"STAT_SUS_SWIT",
		"STAT_SUS_GLCK",
		"STAT_SUS_OTHR",
		"STAT_SUS_OTHW",
		"STAT_RIDLIMT",
		"STAT_RIDSTOR",

		// AVERAGE STATISTICS
		"AVG_STAT_GPAG",
		"AVG_STAT_SYNR",
		"AVG_STAT_WRIT",
		"AVG_STAT_EROW",
		"AVG_STAT_PROW",
		"AVG_STAT_SORT",
		"AVG_STAT_INDX",
		"AVG_STAT_RSCN",
		"AVG_STAT_PGRP",
		"AVG_STAT_ELAP",
		"AVG_STAT_CPU",

		"AVG_STAT_SUS_SYNIO",
		"AVG_STAT_SUS_LOCK",
		"AVG_STAT_SUS_SWIT",
		"AVG_STAT_SUS_GLCK",
		"AVG_STAT_SUS_OTHR",
		"AVG_STAT_SUS_OTHW",
		"AVG_STAT_RIDLIMT",
		"AVG_STAT_RIDSTOR"
     };


	/**
	 * Tooltips for MONITOR_COLUMNS, 59 entries with the same block layout, so every section lines
	 * up with its column list.
	 */
	public static final String[] MONITOR_COLUMNS_TOOLTIPS = { 
		OSCUIMessages.INSTID,
		OSCUIMessages.STMT_TEXT,
		OSCUIMessages.LAST_UPDATE_TS, //LAST_UPDATE_TS
		OSCUIMessages.LAST_EXPLAIN_TS, //LAST_EXPLAIN_TS
		OSCUIMessages.CACHED_TS,
		OSCUIMessages.SOURCE,
		OSCUIMessages.QUALIFIER,
		OSCUIMessages.SOURCENAME, 
		OSCUIMessages.WCC_STATEMENT,
		OSCUIMessages.SUMMARY,
		OSCUIMessages.PRIMAUTH,
		OSCUIMessages.CURSQLID,
		OSCUIMessages.BIND_ISO,
		OSCUIMessages.BIND_CDATA,
		OSCUIMessages.BIND_DYNRL,
		OSCUIMessages.BIND_DEGRE,
		OSCUIMessages.BIND_SQLRL,
		OSCUIMessages.BIND_CHOLD,
		OSCUIMessages.PERMANENT,
		
		// SUMMARY STATISTICS
		OSCUIMessages.STAT_EXEC,
		OSCUIMessages.EXCEPTION_COUNT,
		OSCUIMessages.STAT_GPAG,
		OSCUIMessages.STAT_SYNR,
		OSCUIMessages.STAT_WRIT,
		OSCUIMessages.STAT_EROW,
		OSCUIMessages.STAT_PROW,
		OSCUIMessages.STAT_SORT,
		OSCUIMessages.STAT_INDX, 
		OSCUIMessages.STAT_RSCN,
		OSCUIMessages.STAT_PGRP,
		OSCUIMessages.STAT_ELAP,
		OSCUIMessages.STAT_CPU,  

		OSCUIMessages.STAT_SUS_SYNIO,
		OSCUIMessages.STAT_SUS_LOCK,
		OSCUIMessages.STAT_SUS_SWIT,
		OSCUIMessages.STAT_SUS_GLCK,
		OSCUIMessages.STAT_SUS_OTHR,
		OSCUIMessages.STAT_SUS_OTHW,
		OSCUIMessages.STAT_RIDLIMT,
		OSCUIMessages.STAT_RIDSTOR,
		
		// AVERAGE STATISTICS
		OSCUIMessages.AVG_STAT_GPAG,
		OSCUIMessages.AVG_STAT_SYNR,
		OSCUIMessages.AVG_STAT_WRIT,
		OSCUIMessages.AVG_STAT_EROW,
		OSCUIMessages.AVG_STAT_PROW,
		OSCUIMessages.AVG_STAT_SORT,
		OSCUIMessages.AVG_STAT_INDX,
		OSCUIMessages.AVG_STAT_RSCN,
		OSCUIMessages.AVG_STAT_PGRP,
		OSCUIMessages.AVG_STAT_ELAP,
		OSCUIMessages.AVG_STAT_CPU,
		
		OSCUIMessages.AVG_STAT_SUS_SYNIO,
		OSCUIMessages.AVG_STAT_SUS_LOCK,
		OSCUIMessages.AVG_STAT_SUS_SWIT,
		OSCUIMessages.AVG_STAT_SUS_GLCK,
		OSCUIMessages.AVG_STAT_SUS_OTHR,
		OSCUIMessages.AVG_STAT_SUS_OTHW,
		OSCUIMessages.AVG_STAT_RIDLIMT,
		OSCUIMessages.AVG_STAT_RIDSTOR
    };
	
	/**
	 * Sortable plan-table columns, nine names, all also in PLANTABLE_COLUMNS, beginning with the
	 * query, package and version keys and ending with the block, plan and step numbers.
	 */
	public static final String[] PLANTABLE_SORT_COLUMNS = {"QUERYNO", "COLLID", "APPLNAME", "PROGNAME", "VERSION", "TIMESTAMP", "QBLOCKNO", "PLANNO","MIXOPSEQ"};
	/**
	 * Sortable statement-table columns, seven names, all also in STMTTABLE_COLUMNS.
	 */
	public static final String[] STMTTABLE_SORT_COLUMNS = {"QUERYNO", "PROCMS", "PROCSU", "COLLID", "PROGNAME", "APPLNAME", "EXPLAIN_TIME"};
	/**
	 * Sortable function-table columns, seven names, all also in FUNCTABLE_COLUMNS.
	 */
	public static final String[] FUNCTABLE_SORT_COLUMNS = {"QUERYNO", "FUNCTION_NAME", "SCHEMA_NAME", "COLLID", "APPLNAME", "PROGNAME", "EXPLAIN_TIME"};
	
	
	///////////////////////////////////////// LUW EXPLAIN TABLE //////////////////////////////////////////////////////////////////
	public static final String[] LUWPACKAGE_SORT = {
		"PKGSCHEMA",
		"PKGNAME",
		"EXPLAIN_LEVEL",
		"EXPLAIN_MODE",
		"EXPLICIT_BIND_TIME",
		"LAST_BIND_TIME",
		"PKGVERSION",
		"LASTUSED",
		"STMTNO"};
	
	/**
	 * Sortable package columns for the v95 level: LUWPACKAGE_SORT without LASTUSED, eight names,
	 * which matches LUWPACKAGE4v95_VIEW also lacking that column.
	 */
	public static final String[] LUWPACKAGE4v95_SORT = {
		"PKGSCHEMA",
		"PKGNAME",
		"EXPLAIN_LEVEL",
		"EXPLAIN_MODE",
		"EXPLICIT_BIND_TIME",
		"LAST_BIND_TIME",
		"PKGVERSION",
		"STMTNO"};
	
	/**
	 * Sortable columns for the LUW explain-table source, eight names, including the package keys,
	 * statement and section numbers, explain time, SQL type and total cost.
	 */
	public static final String[] LUWEXPLAINTABLE_SORT = {
		"PACKAGE_SCHEMA",
		"PACKAGE_NAME",
		"STMTNO",
		"SECTNO",
		"PACKAGE_VERSION",
		"EXPLAIN_TIME",
		"SQL_TYPE",
		"TOTAL_COST"
		};
	
	/**
	 * Sortable event-monitor columns for the v95 level, 18 names; it lacks the activity time,
	 * section sort and row counters that EVENTMONITORTABLE_SORT adds.
	 */
	public static final String[] EVENTMONITORTABLE_SORT_V95 = {
		"TIME_STARTED",
		"TIME_COMPLETED",
		"ADDRESS",
		"APPL_NAME",
		"WORKLOADNAME",
		"SESSION_AUTH_ID",
		"TPMON_ACC_STR",
		"TPMON_CLIENT_APP",
		"TPMON_CLIENT_USERID",
		"TPMON_CLIENT_WKSTN",
		"CREATOR",
		"PACKAGE_NAME",
		"PACKAGE_VERSION_ID", 
		"TOTAL_CPU_TIME",  
		"ACT_EXEC_TIME", 
		"PREP_TIME",
		"ACTIVITY_TYPE",
		"STMT_TYPE" };
	
	
	/**
	 * Sortable event-monitor columns for newer levels, 27 names: the v95 identifying fields plus
	 * total activity, statement execution, cost, section sort and row counts.
	 */
	public static final String[] EVENTMONITORTABLE_SORT = {
		"TIME_STARTED",
		"TIME_COMPLETED",
		"ADDRESS",
		"APPL_NAME",
		"WORKLOADNAME",
		"SESSION_AUTH_ID",
		"TPMON_ACC_STR",
		"TPMON_CLIENT_APP",
		"TPMON_CLIENT_USERID",
		"TPMON_CLIENT_WKSTN",
		"CREATOR",
		"PACKAGE_NAME",
		"PACKAGE_VERSION_ID", 
		"TOTAL_ACT_TIME", 
		"TOTAL_CPU_TIME", 
		"COORD_STMT_EXEC_TIME", 
		"STMT_EXEC_TIME", 
		"ACT_EXEC_TIME", 
		"QUERY_COST_ESTIMATE", 
		"PREP_TIME",
		"TOTAL_SECTION_SORT_TIME",
		"TOTAL_SECTION_SORTS",
		"ROWS_READ", 
		"ROWS_MODIFIED", 
		"ROWS_RETURNED", 
		"ACTIVITY_TYPE",
		"STMT_TYPE" };
	
	/**
	 * Display columns for LUW packages, 21 names, including STMT_TEXT, bind options, LASTUSED,
	 * STMTNO and VALID.
	 */
	public static final String[] LUWPACKAGE_VIEW = {
			"PKGSCHEMA",
			"PKGNAME",
			"OWNER",
			"DEFAULT_SCHEMA",
			"STMT_TEXT", 
			"TOTAL_SECT",
			"ISOLATION",
			"FUNC_PATH",
			"QUERYOPT",
			"EXPLAIN_LEVEL",
			"EXPLAIN_MODE", 
			"EXPLICIT_BIND_TIME",
			"LAST_BIND_TIME",
			"DEGREE", 
			"DYNAMICRULES", 
			"REFRESHAGE",
			"REOPTVAR", 
			"PKGVERSION", 
			"LASTUSED",
			"STMTNO"  , 
			"VALID"
	};
	
	/**
	 * LUWPACKAGE_VIEW without LASTUSED, 20 names in the same order otherwise.
	 */
	public static final String[] LUWPACKAGE4v95_VIEW = {
			"PKGSCHEMA",
			"PKGNAME",
			"OWNER",
			"DEFAULT_SCHEMA",
			"STMT_TEXT", 
			"TOTAL_SECT",
			"ISOLATION",
			"FUNC_PATH",
			"QUERYOPT",
			"EXPLAIN_LEVEL",
			"EXPLAIN_MODE", 
			"EXPLICIT_BIND_TIME",
			"LAST_BIND_TIME",
			"DEGREE", 
			"DYNAMICRULES", 
			"REFRESHAGE",
			"REOPTVAR", 
			"PKGVERSION",
			"STMTNO"  , 
			"VALID"
	};
	
	/**
	 * Display columns for LUW SQL routines, 17 names; routine schema and name, statement and
	 * section numbers and text come first, with package schema and name at the end.
	 */
	public static final String[] LUWSQLPROC_VIEW = {
			"ROUTINESCHEMA",
			"ROUTINENAME",
			"STMTNO",
			"SECTNO",
			"TEXT",
			"LASTUSED",
			"OWNER",
			"OWNERTYPE",
			"SPECIFICNAME", 
			"DETERMINISTIC",
			"EXTERNAL_ACTION",
	 		"NULLCALL",
			"CREATE_TIME",  
			"FUNC_PATH",
			"QUALIFIER",
			"PKGSCHEMA",
			"PKGNAME"
	};
	
	/**
	 * Sortable LUW routine columns, eight names all found in LUWSQLPROC_VIEW.
	 */
	public static final String[] LUWSQLPROC_SORT = {
			"STMTNO",
			"SECTNO",
			"LASTUSED",
			"ROUTINESCHEMA",
			"ROUTINENAME",
			"OWNER",
			"OWNERTYPE",
			"CREATE_TIME"
			};
	
	/**
	 * Display columns for the LUW package cache, 33 names; per-statement averages sit next to
	 * their totals, for example AVG_CPU_TIME right after TOTAL_CPU_TIME. LUWPACKAGECACHE_TOOLTIPS
	 * repeats the same 33 names in the same order.
	 */
	public static final String[] LUWPACKAGECACHE_COLUMNS = {
			"MEMBER",       
			"STMT_TEXT", 
			"NUM_COORD_EXEC",
			"STMT_EXEC_TIME",
			"AVG_STMT_EXEC_TIME",
			"TOTAL_CPU_TIME", 
			"AVG_CPU_TIME",
			"LOCK_WAIT_TIME",
			"AVG_LOCK_WAIT_TIME",
			"TOTAL_IO_WAIT_TIME",
			"AVG_IO_WAIT_TIME",
			"PREP_TIME",
			"ROWS_READ_PER_ROWS_RETURNED",
			"TOTAL_ACT_TIME",
			"TOTAL_SECTION_SORT_TIME",
			"TOTAL_SECTION_SORT_PROC_TIME",
			"TOTAL_SECTION_SORTS",
			"TOTAL_SORTS",
			"TOTAL_ROUTINE_TIME",
			"TOTAL_ROUTINE_INVOCATIONS",
			"QUERY_COST_ESTIMATE",
			"COORD_STMT_EXEC_TIME",
			"ROWS_MODIFIED",
			"ROWS_READ", 
			"ROWS_RETURNED",
			"NUM_EXECUTIONS",
			"SECTION_TYPE",
			"PACKAGE_NAME",
			"PACKAGE_SCHEMA",
			"PACKAGE_VERSION_ID",
			"SECTION_NUMBER",
			"EFFECTIVE_ISOLATION",
			"STMT_TYPE_ID"
	 };
	
	/**
	 * Display columns for the v95 package-cache snapshot, 25 names, largely buffer-pool logical
	 * and physical read counters for data, index, XDA and temporary objects;
	 * LUWPACKAGECACHE4v95_TOOLTIPS repeats them in order.
	 */
	public static final String[] LUWPACKAGECACHE4v95_COLUMNS = { 
			"SNAPSHOT_TIMESTAMP",
			"STMT_TEXT", 
			"NUM_EXECUTIONS",
			"PREP_TIME_WORST",
			"ROWS_READ", 
			"ROWS_WRITTEN",
			"STMT_SORTS", 
			"SORT_OVERFLOWS",
			"TOTAL_SORT_TIME",
			"POOL_DATA_L_READS",
			"POOL_DATA_P_READS",
			"POOL_TEMP_DATA_L_READS",
			"POOL_TEMP_DATA_P_READS",
			"POOL_INDEX_L_READS",
			"POOL_INDEX_P_READS",
			"POOL_TEMP_INDEX_L_READS",
			"POOL_TEMP_INDEX_P_READS",
			"POOL_XDA_L_READS",
			"POOL_XDA_P_READS",
			"POOL_TEMP_XDA_L_READS",
			"POOL_TEMP_XDA_P_READS",
			"TOTAL_EXEC_TIME",
			"TOTAL_USR_CPU_TIME",
			"TOTAL_SYS_CPU_TIME",
			"DBPARTITIONNUM"
			
	 };
	
	/**
	 * Display columns for LUW explain-table statements, 14 names with STMT_TEXT last.
	 */
	public static final String[] LUWEXPLAINTABLE_COLUMNS = {
			"EXPLAIN_TABLE_SCHEMA",
			"EXPLAIN_REQUESTER",
			"PACKAGE_NAME",       
			"PACKAGE_SCHEMA",
			"PACKAGE_VERSION",
			"STATEMENT_NUMBER",
			"SECTION_NUMBER", 
			"ORIGINAL_SOURCE_SCHEMA",
			"ORIGINAL_SOURCE",
			"ORIGINAL_SOURCE_TYPE",
			"EXPLAIN_TIME",
			"SQL_TYPE",
			"TOTAL_COST",
			"STMT_TEXT"
	};
	

	
	/**
	 * Tooltips for LUWEXPLAINTABLE_COLUMNS are the column names themselves, not message constants,
	 * in the same 14-entry order.
	 */
	public static final String[] LUWEXPLAINTABLE_COLUMNS_TOOLTIPS = {
			"EXPLAIN_TABLE_SCHEMA",
			"EXPLAIN_REQUESTER",
			"PACKAGE_NAME",       
			"PACKAGE_SCHEMA",
			"PACKAGE_VERSION",
			"STATEMENT_NUMBER",
			"SECTION_NUMBER", 
			"ORIGINAL_SOURCE_SCHEMA",
			"ORIGINAL_SOURCE",
			"ORIGINAL_SOURCE_TYPE",
			"EXPLAIN_TIME",
			"SQL_TYPE",
			"TOTAL_COST",
			"STMT_TEXT"
	};
	
	 /**
	  * Display columns for the v95 event monitor, 19 names; TOTAL_CPU_TIME, ACT_EXEC_TIME and
	  * PREP_TIME sit before the package fields, and STMT_TEXT is last.
	  */
	 public static final String[] LUWEVENTMONITOR_COLUMNS_V95 = {
	    	"TIME_STARTED",
			"TIME_COMPLETED",
			"ADDRESS",
			"APPL_NAME",
			"WORKLOADNAME",
			"SESSION_AUTH_ID",
			"TPMON_ACC_STR",
			"TPMON_CLIENT_APP",
			"TPMON_CLIENT_USERID",
			"TPMON_CLIENT_WKSTN",
			"TOTAL_CPU_TIME",  
			"ACT_EXEC_TIME",  
			"PREP_TIME",  
			"CREATOR",
			"PACKAGE_NAME",
			"PACKAGE_VERSION_ID", 
			"ACTIVITY_TYPE",
			"SECTION_TYPE",
			"STMT_TEXT"
			};
	 
		/**
		 * Tooltips for LUWEVENTMONITOR_COLUMNS_V95 as raw names, 19 entries matching it by index.
		 */
		public static final String[] LUWEVENTMONITOR_COLUMNS_TOOLTIPS_V95 = {
			"TIME_STARTED",
			"TIME_COMPLETED",
			"ADDRESS",
			"APPL_NAME",
			"WORKLOADNAME",
			"SESSION_AUTH_ID",
			"TPMON_ACC_STR",
			"TPMON_CLIENT_APP",
			"TPMON_CLIENT_USERID",
			"TPMON_CLIENT_WKSTN",
			"TOTAL_CPU_TIME",
			"ACT_EXEC_TIME",
			"PREP_TIME", 
			"CREATOR",
			"PACKAGE_NAME",
			"PACKAGE_VERSION_ID", 
			"ACTIVITY_TYPE",
			"SECTION_TYPE",
			"STMT_TEXT"
			};
		
		/**
		 * Display columns for newer event monitors, 28 names: the package fields come before the
		 * time, cost, sort and row measures, and SECTION_TYPE and STMT_TEXT come last.
		 */
		public static final String[] LUWEVENTMONITOR_COLUMNS = {
				"TIME_STARTED",
				"TIME_COMPLETED",
				"ADDRESS",
				"APPL_NAME",
				"WORKLOADNAME",
				"SESSION_AUTH_ID",
				"TPMON_ACC_STR",
				"TPMON_CLIENT_APP",
				"TPMON_CLIENT_USERID",
				"TPMON_CLIENT_WKSTN",
				"CREATOR",
				"PACKAGE_NAME",
				"PACKAGE_VERSION_ID", 
		    	"TOTAL_ACT_TIME", 
				"TOTAL_CPU_TIME",  
				"COORD_STMT_EXEC_TIME", 
				"STMT_EXEC_TIME", 
				"ACT_EXEC_TIME", 
				"QUERY_COST_ESTIMATE", 
				"PREP_TIME", 
				"TOTAL_SECTION_SORT_TIME",
				"TOTAL_SECTION_SORTS",
				"ROWS_READ", 
				"ROWS_MODIFIED", 
				"ROWS_RETURNED", 
				"ACTIVITY_TYPE",
				"SECTION_TYPE",
				"STMT_TEXT"
				};
		
		/**
		 * Tooltips for LUWEVENTMONITOR_COLUMNS, 28 raw-name entries in matching positions.
		 */
		public static final String[] LUWEVENTMONITOR_COLUMNS_TOOLTIPS = {
				"TIME_STARTED",
				"TIME_COMPLETED",
				"ADDRESS",
				"APPL_NAME",
				"WORKLOADNAME",
				"SESSION_AUTH_ID",
				"TPMON_ACC_STR",
				"TPMON_CLIENT_APP",
				"TPMON_CLIENT_USERID",
				"TPMON_CLIENT_WKSTN",
				"CREATOR",
				"PACKAGE_NAME",
				"PACKAGE_VERSION_ID", 
		    	"TOTAL_ACT_TIME",
				"TOTAL_CPU_TIME ",
				"COORD_STMT_EXEC_TIME", 
				"STMT_EXEC_TIME", 
				"ACT_EXEC_TIME", 
				"QUERY_COST_ESTIMATE", 
				"PREP_TIME",
				"TOTAL_SECTION_SORT_TIME",
				"TOTAL_SECTION_SORTS",
				"ROWS_READ", 
				"ROWS_MODIFIED", 
				"ROWS_RETURNED", 
				"ACTIVITY_TYPE",
				"SECTION_TYPE",
				"STMT_TEXT"
			};
		
		//Event Monitor Columns for ODS
	    public static final String[] LUWEVENTMONITOR_COLUMNS_4_ODS = {
				"CREATOR",
				"PACKAGE_NAME",
				"PACKAGE_VERSION_ID",
		    	"TOTAL_ACT_TIME", 
				"TOTAL_CPU_TIME",  
				"ROWS_READ", 
				"ROWS_MODIFIED", 
				"ROWS_RETURNED", 
				"STMT_TEXT"
				};
	    
	    /**
	     * Tooltips for LUWEVENTMONITOR_COLUMNS_4_ODS as raw names, nine entries in the same order.
	     */
	    public static final String[] LUWEVENTMONITOR_COLUMNS_4_ODS_TOOLTIPS = {
			"CREATOR",
			"PACKAGE_NAME",
			"PACKAGE_VERSION_ID", 
	    	"TOTAL_ACT_TIME",
			"TOTAL_CPU_TIME",
			"ROWS_READ", 
			"ROWS_MODIFIED", 
			"ROWS_RETURNED", 
			"STMT_TEXT"
		};
		
		/**
		 * Sortable package-cache columns, 21 names drawn from LUWPACKAGECACHE_COLUMNS; it excludes
		 * the AVG_ columns, MEMBER, STMT_TEXT and other descriptive fields.
		 */
		public static final String[] LUWPACKAGECACHE_SORT = {
			"SECTION_TYPE",
			"PACKAGE_NAME",
			"PACKAGE_SCHEMA",
			"PACKAGE_VERSION_ID", 
			"SECTION_NUMBER",
			"NUM_EXECUTIONS",
			"PREP_TIME",
			"TOTAL_ACT_TIME",
			"TOTAL_CPU_TIME",
			"TOTAL_SECTION_SORT_TIME",
			"TOTAL_SECTION_SORT_PROC_TIME",
			"TOTAL_SECTION_SORTS",
			"ROWS_MODIFIED",
			"ROWS_READ", 
			"ROWS_RETURNED",
			"TOTAL_SORTS",
			"TOTAL_ROUTINE_TIME",
			"TOTAL_ROUTINE_INVOCATIONS",
			"QUERY_COST_ESTIMATE",
			"COORD_STMT_EXEC_TIME",
			"STMT_EXEC_TIME"};
		
		/**
		 * Sortable v95 package-cache columns, eight names taken from LUWPACKAGECACHE4v95_COLUMNS,
		 * covering counts, times and rows but none of the buffer-pool counters.
		 */
		public static final String[] LUWPACKAGECACHE4v95_SORT = {
				"NUM_EXECUTIONS",
				"PREP_TIME_WORST",
				"ROWS_READ", 
				"ROWS_WRITTEN",
				"TOTAL_SORT_TIME",
				"TOTAL_EXEC_TIME",
				"TOTAL_USR_CPU_TIME",
				"TOTAL_SYS_CPU_TIME"};
		
		/**
		 * Tooltips for LUWPACKAGECACHE_COLUMNS as raw names, 33 entries matching it by index.
		 */
		public static final String[] LUWPACKAGECACHE_TOOLTIPS = {
			"MEMBER",     
			"STMT_TEXT", 
			"NUM_COORD_EXEC",
			"STMT_EXEC_TIME",
			"AVG_STMT_EXEC_TIME",
			"TOTAL_CPU_TIME",   
			"AVG_CPU_TIME",
			"LOCK_WAIT_TIME",
			"AVG_LOCK_WAIT_TIME",
			"TOTAL_IO_WAIT_TIME",
			"AVG_IO_WAIT_TIME",
			"PREP_TIME",
			"ROWS_READ_PER_ROWS_RETURNED",
			"TOTAL_ACT_TIME",
			"TOTAL_SECTION_SORT_TIME",
			"TOTAL_SECTION_SORT_PROC_TIME",
			"TOTAL_SECTION_SORTS",
			"TOTAL_SORTS",
			"TOTAL_ROUTINE_TIME",
			"TOTAL_ROUTINE_INVOCATIONS",
			"QUERY_COST_ESTIMATE",
			"COORD_STMT_EXEC_TIME",
			"ROWS_MODIFIED",
			"ROWS_READ", 
			"ROWS_RETURNED",
			"NUM_EXECUTIONS",
			"SECTION_TYPE",
			"PACKAGE_NAME",
			"PACKAGE_SCHEMA",
			"PACKAGE_VERSION_ID",
			"SECTION_NUMBER",
			"EFFECTIVE_ISOLATION",
			"STMT_TYPE_ID"
	 };
		
		/**
		 * Tooltips for LUWPACKAGECACHE4v95_COLUMNS as raw names, 25 entries matching it by index.
		 */
		public static final String[] LUWPACKAGECACHE4v95_TOOLTIPS = { 
			"SNAPSHOT_TIMESTAMP",
			"STMT_TEXT", 
			"NUM_EXECUTIONS",
			"PREP_TIME_WORST",
			"ROWS_READ", 
			"ROWS_WRITTEN",
			"STMT_SORTS", 
			"SORT_OVERFLOWS",
			"TOTAL_SORT_TIME",
			"POOL_DATA_L_READS",
			"POOL_DATA_P_READS",
			"POOL_TEMP_DATA_L_READS",
			"POOL_TEMP_DATA_P_READS",
			"POOL_INDEX_L_READS",
			"POOL_INDEX_P_READS",
			"POOL_TEMP_INDEX_L_READS",
			"POOL_TEMP_INDEX_P_READS",
			"POOL_XDA_L_READS",
			"POOL_XDA_P_READS",
			"POOL_TEMP_XDA_L_READS",
			"POOL_TEMP_XDA_P_READS",
			"TOTAL_EXEC_TIME",
			"TOTAL_USR_CPU_TIME",
			"TOTAL_SYS_CPU_TIME",
			"DBPARTITIONNUM"
			
	 };
	
		/**
		 * Sortable query-monitor columns, 18 names, all also in QM_COLUMNS_DISPLAY; interval
		 * bounds, text, tokens and statement and section numbers are left out.
		 */
		public static final String[] QM_COLUMNS_SORT = {
			"SMFID",
			"CQM_SUBSYSTEM",
			"DB2_SUBSYSTEM",
			"PLAN",
			"COLLECTION",
			"PROGRAM",
			"VERSION",
			"STMTTYPE",
			"CORRID",
			"AUTHID",
			"QUALIFIER",
			"SQL_CALLS",
			"DB2_CPU",
			"AVG_DB2_CPU",
			"DB2_ELAPSED",
			"AVG_DB2_ELAPSED",
			"GETPAGES",
			"AVG_GETPAGES"
			};
		
		/**
		 * Display columns for query-monitor data, 29 names, paired by position with
		 * QM_COLUMNS_TOOLTIPS.
		 */
		public static final String[] QM_COLUMNS_DISPLAY = {
				"SMFID",
				"CQM_SUBSYSTEM",
				"INTERVAL_START",
				"INTERVAL_END",
				"DB2_SUBSYSTEM",
				"PLAN",
				"COLLECTION",
				"PROGRAM",
				"VERSION",
				"CONTOKEN",
				"STMT_TEXT",
				"STMTTYPE",
				"SECTNO",
				"SECTNOI",
				"STMTNO",
				"STMTNOI",
				"SQL_CALLS", 
				"DB2_CPU",
				"AVG_DB2_CPU",
				"DB2_ELAPSED",
				"AVG_DB2_ELAPSED",
				"GETPAGES",
				"AVG_GETPAGES",
				"CORRID",
				"AUTHID",
				"QUALIFIER",
				"METRICS_TOKEN",
				"METRICS_TIMESTAMP",
				"TEXT_TOKEN"
				};
				
		/**
		 * Tooltips for QM_COLUMNS_DISPLAY, 29 entries; GETPAGES and AVG_GETPAGES reuse the
		 * APPLSRC_ getpage keys and QUALIFIER uses STMT_QUALIFIER, so these keys don't all follow
		 * the column names.
		 */
		public static final String[] QM_COLUMNS_TOOLTIPS = {
					OSCUIMessages.SMFID,
					OSCUIMessages.CQM_SUBSYSTEM,
					OSCUIMessages.INTERVAL_START,
					OSCUIMessages.INTERVAL_END,
					OSCUIMessages.DB2_SUBSYSTEM,
					OSCUIMessages.PLAN,
					OSCUIMessages.COLLECTION,
					OSCUIMessages.PROGRAM,
					OSCUIMessages.VERSION,
					OSCUIMessages.CONTOKEN,
					OSCUIMessages.STMT_TEXT,
					OSCUIMessages.STMTTYPE,
					OSCUIMessages.SECTNO,
					OSCUIMessages.SECTNOI,
					OSCUIMessages.STMTNO,
					OSCUIMessages.STMTNOI,
					OSCUIMessages.SQL_CALLS, 
					OSCUIMessages.DB2_CPU,
					OSCUIMessages.AVG_DB2_CPU,
					OSCUIMessages.DB2_ELAPSED,
					OSCUIMessages.AVG_DB2_ELAPSED,
					OSCUIMessages.APPLSRC_STAT_GPAG,
					OSCUIMessages.APPLSRC_AVG_STAT_GPAG,
					OSCUIMessages.CORRID,
					OSCUIMessages.AUTHID,
					OSCUIMessages.STMT_QUALIFIER,
					OSCUIMessages.METRICS_TOKEN,
					OSCUIMessages.METRICS_TIMESTAMP,
					OSCUIMessages.TEXT_TOKEN
			};
		
		/**
		 * Sortable application-source columns, 15 names; the V10 form after it swaps STAT_EXEC and
		 * STAT_GPAG for STAT_EXECB and STAT_GPAGB and changes nothing else.
		 */
		public static final String[] APPLSRC_COLUMNS_SORT = {
				"DB2_SUBSYSTEM",
				"START_INTERVAL",
				"END_INTERVAL",
				"PLNAME",
				"COLLID",
				"PKGNAME",
				"PRIMAUTH",
				"DEFAULT_SCHEMA",
				"STAT_EXEC",
				"STAT_CPU",
				"STAT_ELAP",
				"AVG_STAT_CPU",
				"AVG_STAT_ELAP",
				"STAT_GPAG",
				"AVG_STAT_GPAG"
			};
		
		/**
		 * Identical to APPLSRC_COLUMNS_SORT except at positions 9 and 14, which hold STAT_EXECB
		 * and STAT_GPAGB.
		 */
		public static final String[] APPLSRC_COLUMNS_SORT_V10 = {
			"DB2_SUBSYSTEM",
			"START_INTERVAL",
			"END_INTERVAL",
			"PLNAME",
			"COLLID",
			"PKGNAME",
			"PRIMAUTH",
			"DEFAULT_SCHEMA",
			"STAT_EXECB",
			"STAT_CPU",
			"STAT_ELAP",
			"AVG_STAT_CPU",
			"AVG_STAT_ELAP",
			"STAT_GPAGB",
			"AVG_STAT_GPAG"
			};	
		
		/**
		 * Display columns for application-source data, 21 names; the V10 form renames the same two
		 * counters as the sort lists do.
		 */
		public static final String[] APPLSRC_COLUMNS_DISPLAY = {
				"DB2_SUBSYSTEM",
				"START_INTERVAL",
				"END_INTERVAL",
				"PLNAME",
				"COLLID",
				"PKGNAME",
				"CONTOKEN",
				"STMT_TEXT",
				"PRIMAUTH",
				"DEFAULT_SCHEMA",
				"SECTNOI",
				"STMTNOI",
				"STMTID",
				"METRICID",
				"STAT_EXEC",
				"STAT_CPU",
				"AVG_STAT_CPU",
				"STAT_ELAP",
				"AVG_STAT_ELAP",
				"STAT_GPAG",
				"AVG_STAT_GPAG"
			};	
		
		/**
		 * APPLSRC_COLUMNS_DISPLAY with STAT_EXECB and STAT_GPAGB at positions 15 and 20 and
		 * everything else unchanged, so the 21-entry tooltip array below still lines up by index
		 * with it.
		 */
		public static final String[] APPLSRC_COLUMNS_DISPLAY_V10 = {
			"DB2_SUBSYSTEM",
			"START_INTERVAL",
			"END_INTERVAL",
			"PLNAME",
			"COLLID",
			"PKGNAME",
			"CONTOKEN",
			"STMT_TEXT",
			"PRIMAUTH",
			"DEFAULT_SCHEMA",
			"SECTNOI",
			"STMTNOI",
			"STMTID",
			"METRICID",
			"STAT_EXECB",
			"STAT_CPU",
			"AVG_STAT_CPU",
			"STAT_ELAP",
			"AVG_STAT_ELAP",
			"STAT_GPAGB",
			"AVG_STAT_GPAG"
		};	
		
		/**
		 * Tooltips for the application-source display lists, 21 APPLSRC_ keys in display order;
		 * since both display arrays have the same length and differ only in two names, index i
		 * fits either one.
		 */
		public static final String[] APPLSRC_COLUMNS_TOOLTIPS = {
					OSCUIMessages.APPLSRC_DB2_SUBSYSTEM,
					OSCUIMessages.APPLSRC_START_INTERVAL,
					OSCUIMessages.APPLSRC_END_INTERVAL,
					OSCUIMessages.APPLSRC_PLNAME,
					OSCUIMessages.APPLSRC_COLLID,
					OSCUIMessages.APPLSRC_PKGNAME,
					OSCUIMessages.APPLSRC_CONTOKEN,
					OSCUIMessages.APPLSRC_STMT_TEXT,  
					OSCUIMessages.APPLSRC_PRIMAUTH,
					OSCUIMessages.APPLSRC_DEFAULT_SCHEMA,
					OSCUIMessages.APPLSRC_SECTNOI,
					OSCUIMessages.APPLSRC_STMTNOI,
					OSCUIMessages.APPLSRC_STMTID,
					OSCUIMessages.APPLSRC_METRICID,
					OSCUIMessages.APPLSRC_STAT_EXEC,
					OSCUIMessages.APPLSRC_STAT_CPU,
					OSCUIMessages.APPLSRC_AVG_STAT_CPU,
					OSCUIMessages.APPLSRC_STAT_ELAP,
					OSCUIMessages.APPLSRC_AVG_STAT_ELAP,
					OSCUIMessages.APPLSRC_STAT_GPAG,
					OSCUIMessages.APPLSRC_AVG_STAT_GPAG	
			};	    
		
		/**
		 * Full OPM column list for LUW, 26 names; DEFAULT_OPM_LUW_COLUMNS holds the same 26 names
		 * in a different order.
		 */
		public static final String[] OPM_LUW_COLUMNS = {
				"STMT_TEXT",
				"STMT_TYPE_ID",
				"SECTION_TYPE",
				"PACKAGE_NAME",
				"PKGVERSION",
				"SECTION_NUMBER",
				"EFFECTIVE_ISOLATION",
				"NUM_EXECUTIONS", 
				"PREP_TIME",
				"TOTAL_ACT_TIME",
				"TOTAL_ACT_WAIT_TIME",
				"TOTAL_CPU_TIME",
				"LOCK_WAIT_TIME",
				"TOTAL_SECTION_SORT_PROC_TIME",
				"LOCK_ESCALS",
				"ROWS_MODIFIED",
				"ROWS_READ", 
				"ROWS_RETURNED",
				"TOTAL_SORTS",
				"DEADLOCKS",
				"LOCK_TIMEOUTS",
				"TOTAL_ROUTINE_TIME",
				"QUERY_COST_ESTIMATE",
				"STMT_EXEC_TIME",
				"TOTAL_SECTION_PROC_TIME",
				"TOTAL_ROUTINE_NON_SECT_PROC_TIME"
		};
	
	/**
	 * Full OPM column list for z/OS, 27 names. The V10 array after it keeps the order but uses the
	 * B-suffixed names for the execution, row, sort, index, scan and RID counters.
	 */
	public static final String[] OPM_ZOS_COLUMNS = {
			"STMT_TEXT",     
			"QUALIFIER",
			"PRIMAUTH",
			"COLLID",  
			"PKGNAME", 
			"VERSION",
			"SECTNOI",
			"BIND_ISO",
			"BIND_DYNRL",
			"BIND_DEGREE",
			"BIND_SQLRL",			
			"CACHED_TS",
			"STMT_TOKEN",
			"STAT_EXEC",  
			"STAT_EROW",
			"STAT_PROW",
			"STAT_SORT",
			"STAT_INDX",
			"STAT_RSCN",
			"STAT_ELAP",
			"STAT_CPU",
			"STAT_SUS_LOCK",
			"STAT_SUS_GLCK",
			"STAT_SUS_OTHR",
			"STAT_SUS_OTHW",
			"STAT_RIDLIMT",
			"STAT_RIDSTOR"
		};

	//DB2z v10
	public static final String[] OPM_ZOS_COLUMNS_V10 = {
			"STMT_TEXT",     
			"QUALIFIER",
			"PRIMAUTH",
			"COLLID",  
			"PKGNAME", 
			"VERSION",
			"SECTNOI",
			"BIND_ISO",
			"BIND_DYNRL",
			"BIND_DEGREE",
			"BIND_SQLRL",			
			"CACHED_TS",
			"STMT_TOKEN",
			"STAT_EXECB",  
			"STAT_EROWB",
			"STAT_PROWB",
			"STAT_SORTB",
			"STAT_INDXB",
			"STAT_RSCNB",
			"STAT_ELAP",
			"STAT_CPU",
			"STAT_SUS_LOCK",
			"STAT_SUS_GLCK",
			"STAT_SUS_OTHR",
			"STAT_SUS_OTHW",
			"STAT_RIDLIMTB",
			"STAT_RIDSTORB"
		};
	
	/**
	 * Same 26 names as OPM_LUW_COLUMNS reordered: STMT_TEXT, then time measures, lock and row
	 * counters, execution count and cost, with the package and section identifiers moved to the
	 * end.
	 */
	public static final String[] DEFAULT_OPM_LUW_COLUMNS = {
			"STMT_TEXT",
			"STMT_EXEC_TIME",
			"TOTAL_CPU_TIME",
			"LOCK_WAIT_TIME",
			"PREP_TIME",
			"TOTAL_ACT_TIME",   
			"TOTAL_ACT_WAIT_TIME",
			"TOTAL_SECTION_PROC_TIME",
			"TOTAL_ROUTINE_NON_SECT_PROC_TIME",
			"TOTAL_ROUTINE_TIME",
			"TOTAL_SECTION_SORT_PROC_TIME",  
			"LOCK_ESCALS",
			"ROWS_MODIFIED",
			"ROWS_READ", 
			"ROWS_RETURNED",
			"TOTAL_SORTS",
			"DEADLOCKS",
			"LOCK_TIMEOUTS",
			"NUM_EXECUTIONS",
			"QUERY_COST_ESTIMATE",
			"STMT_TYPE_ID",
			"SECTION_TYPE",
			"PACKAGE_NAME",
			"PKGVERSION",
			"SECTION_NUMBER",
			"EFFECTIVE_ISOLATION"
		};
	
	/**
	 * Default OPM columns for z/OS, 24 names: OPM_ZOS_COLUMNS without VERSION, SECTNOI and
	 * STAT_RIDSTOR, with the main counters first. The V10 default uses the B-suffixed counters in
	 * the same positions. The trailing comma adds no element.
	 */
	public static final String[] DEFAULT_OPM_ZOS_COLUMNS = {
			"STMT_TEXT", 
			"STAT_EXEC",
			"STAT_ELAP",
			"STAT_CPU",
			"QUALIFIER",    
			"COLLID",   
			"PKGNAME",
			"STMT_TOKEN",
			"BIND_ISO",
			"BIND_DYNRL",
			"BIND_DEGREE",
			"BIND_SQLRL",
			"PRIMAUTH",			
			"CACHED_TS",
			"STAT_EROW",
			"STAT_PROW",
			"STAT_SORT",
			"STAT_INDX",
			"STAT_RSCN",
			"STAT_RIDLIMT",
			"STAT_SUS_LOCK",
			"STAT_SUS_GLCK",
			"STAT_SUS_OTHR",
			"STAT_SUS_OTHW",
	 };
	
	//DB2z v10
		public static final String[] DEFAULT_OPM_ZOS_COLUMNS_V10 = {
				"STMT_TEXT", 
				"STAT_EXECB",
				"STAT_ELAP",
				"STAT_CPU",
				"QUALIFIER",    
				"COLLID",   
				"PKGNAME",
				"STMT_TOKEN",
				"BIND_ISO",
				"BIND_DYNRL",
				"BIND_DEGREE",
				"BIND_SQLRL",
				"PRIMAUTH",			
				"CACHED_TS",
				"STAT_EROWB",
				"STAT_PROWB",
				"STAT_SORTB",
				"STAT_INDXB",
				"STAT_RSCNB",
				"STAT_RIDLIMTB",
				"STAT_SUS_LOCK",
				"STAT_SUS_GLCK",
				"STAT_SUS_OTHR",
				"STAT_SUS_OTHW",
		 };
	
	/**
	 * Sortable OPM z/OS columns, 14 names; the V10 list after it keeps the order and substitutes
	 * the six B-suffixed counters.
	 */
	public static final String[] OPM_ZOS_SORT = {
		"QUALIFIER",
		"BIND_ISO",
		"BIND_DYNRL",
		"BIND_DEGREE",
		"STAT_EXEC",  
		"STAT_EROW",    
		"STAT_PROW",
		"STAT_SORT",
		"STAT_INDX",
		"STAT_RSCN",
		"STAT_ELAP",
		"STAT_CPU",
		"STAT_SUS_LOCK",
		"STAT_SUS_GLCK"
		};
	
	//DB2z v10
	public static final String[] OPM_ZOS_SORT_V10 = {
			"QUALIFIER",
			"BIND_ISO",
			"BIND_DYNRL",
			"BIND_DEGREE",
			"STAT_EXECB",  
			"STAT_EROWB",    
			"STAT_PROWB",
			"STAT_SORTB",
			"STAT_INDXB",
			"STAT_RSCNB",
			"STAT_ELAP",
			"STAT_CPU",
			"STAT_SUS_LOCK",
			"STAT_SUS_GLCK"
			};
	
		/**
		 * Sortable OPM LUW columns, 23 names; it includes INSERT_TIMESTAMP and SORT_OVERFLOWS,
		 * which do not appear in OPM_LUW_COLUMNS.
		 */
		public static final String[] OPM_LUW_SORT = {
				"SECTION_TYPE",
				"INSERT_TIMESTAMP",
				"PACKAGE_NAME",
				"PKGVERSION",
				"SECTION_NUMBER",
				"NUM_EXECUTIONS",
				"PREP_TIME",
				"TOTAL_ACT_TIME",
				"TOTAL_CPU_TIME",
				"LOCK_WAIT_TIME",
				"TOTAL_SECTION_SORT_PROC_TIME",
				"ROWS_MODIFIED",
				"ROWS_READ", 
				"ROWS_RETURNED",
				"TOTAL_SORTS",
				"SORT_OVERFLOWS",
				"DEADLOCKS",
				"LOCK_TIMEOUTS",
				"TOTAL_ROUTINE_TIME",
				"QUERY_COST_ESTIMATE",
				"STMT_EXEC_TIME",
				"TOTAL_SECTION_PROC_TIME",
				"TOTAL_ROUTINE_NON_SECT_PROC_TIME"
		};
		
	/**
	 * Columns of the staging input source table, 28 names, from the source identity and interval
	 * bounds through package, statement, cost and bind fields to EXPANSION_REASON. The explicit
	 * new String[] form builds the same array as the brace initializers used elsewhere.
	 */
	public static final String[] STAGINGTABLE_INPUT_SRC_COLUMNS  = new String[] {
		"VENDOR",  
		"SERVER_ID", 
		"INTERVAL_START",
		"INTERVAL_END", 
		"WORKLOAD_ID",  
		"PLANNAME", 
		"COLLID", 
		"PROGRAM",
		"CONTOKEN",
		"VERSION",   
		"SECTNO", 
		"STMTNO",   
		"SECTNOI", 
		"STMTNOI",  
		"SCHEMA",   
		"STMTTYPE", 
		"CALL_TYPE",        
		"SQL_CALLS",   
		"ELAPSED_TIME", 
		"CPU_TIME",  
		"ACCUM_LOGICAL_IO",
		"TEXT_TOKEN",
		"SQL_TEXT",
		"BIND_TIME",
		"QUERYNO",
		"BIND_OWNER",
		"BIND_EXPLAIN_OPTION",
		"EXPANSION_REASON"
	};

	/**
	 * Staging columns for LUW query-tuning statements, 16 names: text and package identity,
	 * execution figures, then bind and optimization options.
	 */
	public static final String[] STAGINGTABLE_QT_WCC_COLUMNS_LUW = {
		"SQL_TEXT",
		"PKGSCHEMA",
		"PKGNAME",
		"PKGVERSION",
		"STMTNO",
		"SECTION_NUMBER",
		"STMT_TYPE_ID",
		"NUM_EXECUTIONS",
		"STMT_EXEC_TIME",
		"TOTAL_CPU_TIME",
		"DEGREE",
		"ISOLATION",
		"SQLRULES",
		"MAINTAINED_TABLE_TYPE",
		"REFRESHAGE",
		"QUERYOPT"
		};

	/**
	 * Staging columns for z/OS query-tuning statements, 23 names: text, package and section
	 * identity, execution and CPU figures, bind options, then bind time, query number, owner,
	 * explain option and EXPANSION_REASON.
	 */
	public static final String[] STAGINGTABLE_QT_WCC_COLUMNS_ZOS = {
		"SQL_TEXT",
		"COLLID",
		"PLANNAME",
		"PKGSCHEMA",
		"PKGNAME",
		"VERSION",
		"SECTNOI",
		"PRIMAUTH",
		"STAT_EXEC",
		"STAT_CPU",
		"CURSQLID",
		"BIND_ISO",
		"BIND_CDATA",
		"BIND_DYNRL",
		"BIND_DEGREE",
		"BINDSQLRL",
		"BIND_CHOLD",
		"GROUP_MEMBER",
		"BINDTIME",
		"QUERYNO",
		"BIND_OWNER",
		"BIND_EXPLAIN_OPTION",
		"EXPANSION_REASON"
		};	
	
	/**
	 * Sortable staging columns, 18 names: the first ten display names, then SCHEMA through
	 * TEXT_TOKEN. It leaves out the four statement and section numbers and the trailing text and
	 * bind fields.
	 */
	public static final String[] STAGINGTABLE_COLUMNS_SORT = {
			"VENDOR",  
			"SERVER_ID", 
			"INTERVAL_START",
			"INTERVAL_END", 
			"WORKLOAD_ID",  
			"PLANNAME", 
			"COLLID", 
			"PROGRAM",
			"CONTOKEN",
			"VERSION",
			"SCHEMA", 
			"STMTTYPE", 
			"CALL_TYPE",        
			"SQL_CALLS",   
			"ELAPSED_TIME", 
			"CPU_TIME",  
			"ACCUM_LOGICAL_IO",
			"TEXT_TOKEN"
	};
	
	/**
	 * Display columns for the staging table, 28 names, paired by index with
	 * STAGINGTABLE_COLUMNS_DISPLAY_TOOLTIPS.
	 */
	public static final String[] STAGINGTABLE_COLUMNS_DISPLAY = {
			"VENDOR",  
			"SERVER_ID", 
			"INTERVAL_START",
			"INTERVAL_END", 
			"WORKLOAD_ID",  
			"PLANNAME", 
			"COLLID", 
			"PROGRAM",
			"CONTOKEN",
			"VERSION",   
			"SECTNO", 
			"STMTNO",   
			"SECTNOI", 
			"STMTNOI",  
			"SCHEMA",   
			"STMTTYPE", 
			"CALL_TYPE",        
			"SQL_CALLS",   
			"ELAPSED_TIME", 
			"CPU_TIME",  
			"ACCUM_LOGICAL_IO",
			"TEXT_TOKEN",
			"SQL_TEXT",
			"BINDTIME",
			"QUERYNO",
			"BIND_OWNER",
			"BIND_EXPLAIN_OPTION",
			"EXPANSION_REASON"
		};	

	/**
	 * Tooltips for STAGINGTABLE_COLUMNS_DISPLAY, 28 entries in matching order; BIND_OWNER takes
	 * the OWNER key and BIND_EXPLAIN_OPTION takes the EXPLAIN key.
	 */
	public static final String[] STAGINGTABLE_COLUMNS_DISPLAY_TOOLTIPS = {
			OSCUIMessages.VENDOR,
			OSCUIMessages.SERVER_ID,
			OSCUIMessages.INTERVAL_START,
			OSCUIMessages.INTERVAL_END,
			OSCUIMessages.WORKLOAD_ID,
			OSCUIMessages.PLANNAME,
			OSCUIMessages.COLLID,
			OSCUIMessages.PROGRAM,
			OSCUIMessages.CONTOKEN,
			OSCUIMessages.VERSION,
			OSCUIMessages.SECTNO,
			OSCUIMessages.STMTNO,
			OSCUIMessages.SECTNOI,
			OSCUIMessages.STMTNOI,
			OSCUIMessages.SCHEMA,
			OSCUIMessages.STMTTYPE,
			OSCUIMessages.CALL_TYPE,
			OSCUIMessages.SQL_CALLS,
			OSCUIMessages.ELAPSED_TIME,
			OSCUIMessages.CPU_TIME,
			OSCUIMessages.ACCUM_LOGICAL_IO,
			OSCUIMessages.TEXT_TOKEN,
			OSCUIMessages.SQL_TEXT,
			OSCUIMessages.BINDTIME,
			OSCUIMessages.QUERYNO,
			OSCUIMessages.OWNER,
			OSCUIMessages.EXPLAIN,
			OSCUIMessages.EXPANSION_REASON
		};	
}
