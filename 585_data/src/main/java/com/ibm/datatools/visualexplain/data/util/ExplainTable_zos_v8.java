/*
 * Supplies the SQL statements that build the explain objects on DB2 for z/OS: one database, its
 * table spaces, grants to public, the explain tables and their indexes. Each kind of statement is
 * a static template array in which the database and storage group names appear as placeholder
 * tokens. Every public getter accepts only the type text "DB2 UDB zSeries" with a release of 8000
 * or more, and hands its template to replaceDBStg. That method drops the statements that do not
 * fit the release and returns new arrays with the caller's names put in. The statements build on
 * one another, so a caller has to run the database statement first, then its grant and the table
 * spaces with their grants, then the tables, and the indexes last.
 */
package com.ibm.datatools.visualexplain.data.util;

import java.util.ArrayList;

/**
 * The class holds the statements to create the explain related objects.
 *
 */

public class ExplainTable_zos_v8 {
	
	/*********************************************************
     *  Placeholders, replaced by the real names:
     *   dbname = database
     *   stogroup = storage group
     *********************************************************/
    private static String dbname    = "@DSNDSDB@";
    /**
     * Both placeholders are passed to String.replace, so they match literally, and a "$" or "\"
     * in a database or storage group name is copied as it is.
     */
    private static String stogroup  = "@SYSDEFLT@";

	/********************************************************************************************
	 ************************************ Database Statements - V8 **************************************
	 ********************************************************************************************/

	private static String[] createDB_z81 = {
		"CREATE DATABASE " + dbname + " BUFFERPOOL BP0 INDEXBP BP0 STOGROUP " + stogroup + " CCSID EBCDIC "};

	/**
	 * A single grant that lets any user create tables and table spaces in the explain database. It
	 * names the database through the placeholder, so it can only succeed after the CREATE DATABASE
	 * statement has run. None of the release filter strings appears in its text, so getGrantDB
	 * returns it unchanged in shape for every accepted release; only the database name differs
	 * from call to call.
	 */
	private static String[] grantDB_z81 = {"grant createtab, createts on database "+ dbname +" to public"};

	/**
	 * Eight table space statements, all created inside the placeholder database. Each table
	 * statement further down names one of these spaces in its IN clause. For example,
	 * DSN_PGROUP_TABLE goes to PGRTS, DSN_PTASK_TABLE to PTKTS and COLSTATS_TABLE to EXP16KTS,
	 * which uses a 16K buffer pool. The LOB space DSNLOBTS is the only entry here that also names
	 * the storage group placeholder. No text here holds a release filter string, so all eight
	 * statements are returned for every accepted release, in this order.
	 */
	private static String[] createTS_z81 = {
		"CREATE TABLESPACE EXP16KTS IN " + dbname + 
		" BUFFERPOOL BP16K1 CCSID EBCDIC",
		
		"CREATE TABLESPACE FXNTS IN " + dbname + 
		" BUFFERPOOL BP8K0 SEGSIZE 16 CLOSE NO CCSID EBCDIC",
		"CREATE TABLESPACE PGRTS IN " + dbname + 
		" BUFFERPOOL BP16K0 SEGSIZE 16 CLOSE NO CCSID EBCDIC",
		"CREATE TABLESPACE PTKTS IN " + dbname + 
		" BUFFERPOOL BP8K0 SEGSIZE 16 CLOSE NO CCSID EBCDIC",
		"CREATE TABLESPACE CLSTS IN " + dbname + 
		" BUFFERPOOL BP8K0 SEGSIZE 16 CLOSE NO CCSID EBCDIC",
		"CREATE TABLESPACE EXPTS IN " + dbname + 
		" BUFFERPOOL BP0 SEGSIZE 16 CLOSE NO CCSID EBCDIC",
		"CREATE TABLESPACE DSNSUMTS IN " + dbname,
		"CREATE LOB TABLESPACE DSNLOBTS IN " + dbname + " BUFFERPOOL BP16K1 USING STOGROUP " + stogroup};
		
		// tablespace grant to public.
		private static String[] grantTS_z81 = {
			"grant use of tablespace " + dbname + ".EXP16KTS to public",
			"grant use of tablespace " + dbname + ".FXNTS to public",
			"grant use of tablespace " + dbname + ".PGRTS to public",
			"grant use of tablespace " + dbname + ".PTKTS to public",
			"grant use of tablespace " + dbname + ".EXPTS to public",
			"grant use of tablespace " + dbname + ".DSNSUMTS to public",
			"grant use of tablespace " + dbname + ".DSNLOBTS to public"};
	
	/**
	 * Twenty-five table statements, meant to run in array order. Most tables go to EXPTS. The
	 * function table uses FXNTS, the parallel group table PGRTS, the parallel task table PTKTS,
	 * the statement cache table DSNSUMTS and its aux table DSNLOBTS. DSN_QUERY_TABLE,
	 * DSN_VIRTUAL_INDEXES and DSN_VIRTUAL_INDEX have no IN clause and no placeholder, so
	 * substitution leaves them exactly as written. The aux table has to follow
	 * DSN_STATEMENT_CACHE_TABLE because its STORES clause names that table and its STMT_TEXT
	 * column. Table names carry no qualifier, so the connection that runs the statements supplies
	 * the schema.
	 */
	private static String[] createTable_z81 = {
			"CREATE TABLE PLAN_TABLE (                 " +
			        "QUERYNO            INTEGER      NOT NULL, " +
			        "QBLOCKNO           SMALLINT     NOT NULL, " +
			        "APPLNAME           CHAR(8)      NOT NULL, " +
			        "PROGNAME           VARCHAR(128) NOT NULL, " +
			        "PLANNO             SMALLINT     NOT NULL, " +
			        "METHOD             SMALLINT     NOT NULL, " +
			        "CREATOR            VARCHAR(128) NOT NULL, " +
			        "TNAME              VARCHAR(128) NOT NULL, " +
			        "TABNO              SMALLINT     NOT NULL, " +
			        "ACCESSTYPE         CHAR(2)      NOT NULL, " +
			        "MATCHCOLS          SMALLINT     NOT NULL, " +
			        "ACCESSCREATOR      VARCHAR(128) NOT NULL, " +
			        "ACCESSNAME         VARCHAR(128) NOT NULL, " +
			        "INDEXONLY          CHAR(1)      NOT NULL, " +
			        "SORTN_UNIQ         CHAR(1)      NOT NULL, " +
			        "SORTN_JOIN         CHAR(1)      NOT NULL, " +
			        "SORTN_ORDERBY      CHAR(1)      NOT NULL, " +
			        "SORTN_GROUPBY      CHAR(1)      NOT NULL, " +
			        "SORTC_UNIQ         CHAR(1)      NOT NULL, " +
			        "SORTC_JOIN         CHAR(1)      NOT NULL, " +
			        "SORTC_ORDERBY      CHAR(1)      NOT NULL, " +
			        "SORTC_GROUPBY      CHAR(1)      NOT NULL, " +
			        "TSLOCKMODE         CHAR(3)      NOT NULL, " +
			        "TIMESTAMP          CHAR(16)     NOT NULL, " +
			        "REMARKS            VARCHAR(762) NOT NULL, " +
			        "PREFETCH           CHAR(1)      NOT NULL, " +
			        "COLUMN_FN_EVAL     CHAR(1)      NOT NULL, " +
			        "MIXOPSEQ           SMALLINT     NOT NULL, " +
			        "VERSION            VARCHAR(64)  NOT NULL, " +
			        "COLLID             VARCHAR(128) NOT NULL, " +
			        "ACCESS_DEGREE      SMALLINT,              " +
			        "ACCESS_PGROUP_ID   SMALLINT,              " +
			        "JOIN_DEGREE        SMALLINT,              " +
			        "JOIN_PGROUP_ID     SMALLINT,              " +
			        "SORTC_PGROUP_ID    SMALLINT,              " +
			        "SORTN_PGROUP_ID    SMALLINT,              " +
			        "PARALLELISM_MODE   CHAR(1),               " +
			        "MERGE_JOIN_COLS    SMALLINT,              " +
			        "CORRELATION_NAME   VARCHAR(128),          " +
			        "PAGE_RANGE         CHAR(1)      NOT NULL WITH DEFAULT, " +
			        "JOIN_TYPE          CHAR(1)      NOT NULL WITH DEFAULT, " +
			        "GROUP_MEMBER       CHAR(8)      NOT NULL WITH DEFAULT, " +
			        "IBM_SERVICE_DATA   VARCHAR(254) FOR BIT DATA NOT NULL WITH DEFAULT, " +
			        "WHEN_OPTIMIZE      CHAR(1)      NOT NULL WITH DEFAULT, " +
			        "QBLOCK_TYPE        CHAR(6)      NOT NULL WITH DEFAULT, " +
			        "BIND_TIME          TIMESTAMP    NOT NULL WITH DEFAULT, " +
			        "OPTHINT            VARCHAR(128) NOT NULL WITH DEFAULT, " +
			        "HINT_USED          VARCHAR(128) NOT NULL WITH DEFAULT, " +
			        "PRIMARY_ACCESSTYPE CHAR(1)      NOT NULL WITH DEFAULT, " +
			        "PARENT_QBLOCKNO    SMALLINT     NOT NULL, " +
			        "TABLE_TYPE         CHAR(1),               " +
			        "TABLE_ENCODE       CHAR(1)      NOT NULL WITH DEFAULT, " +
				    "TABLE_SCCSID       SMALLINT     NOT NULL WITH DEFAULT, " +
				    "TABLE_MCCSID       SMALLINT     NOT NULL WITH DEFAULT, " +
				    "TABLE_DCCSID       SMALLINT     NOT NULL WITH DEFAULT, " +
				    "ROUTINE_ID         INTEGER      NOT NULL WITH DEFAULT, " +
			        "CTEREF             SMALLINT     NOT NULL WITH DEFAULT, " +
					"STMTTOKEN          VARCHAR(240)            )                                         " +
			  "IN " + dbname + ".EXPTS                        " + " CCSID EBCDIC                             ",
			  
			  "CREATE TABLE DSN_STATEMNT_TABLE           ( " +
			  "QUERYNO          INTEGER      NOT NULL, " +
			  "APPLNAME           CHAR(8)      NOT NULL, " +
			  "PROGNAME           VARCHAR(128) NOT NULL, " +
			  "COLLID             VARCHAR(128) NOT NULL, " +
			  "GROUP_MEMBER       CHAR(8)      NOT NULL, " +
			  "EXPLAIN_TIME       TIMESTAMP    NOT NULL, " +
			  "STMT_TYPE          CHAR(6)      NOT NULL, " +
			  "COST_CATEGORY      CHAR(1)      NOT NULL, " +
			  "PROCMS             INTEGER      NOT NULL, " +
			  "PROCSU             INTEGER      NOT NULL, " +
			  "REASON             VARCHAR(254) NOT NULL, " +
			  "STMT_ENCODE        CHAR(1)      NOT NULL  )                                         " + "IN "
					+ dbname + ".EXPTS                         " + "CCSID EBCDIC                              ",

			"CREATE TABLE DSN_FUNCTION_TABLE            ( " + "QUERYNO            INTEGER      NOT NULL,"
					+ "QBLOCKNO           INTEGER      NOT NULL, " + " APPLNAME           CHAR(8)      NOT NULL, "
					+ " PROGNAME           VARCHAR(128) NOT NULL, " + " COLLID             VARCHAR(128) NOT NULL, "
					+ " GROUP_MEMBER       CHAR(8)      NOT NULL, " + " EXPLAIN_TIME       TIMESTAMP    NOT NULL, "
					+ " SCHEMA_NAME        VARCHAR(128) NOT NULL, " + " FUNCTION_NAME      VARCHAR(128) NOT NULL, "
					+ " SPEC_FUNC_NAME     VARCHAR(128) NOT NULL, " + " FUNCTION_TYPE      CHAR(2)      NOT NULL, "
					+ " VIEW_CREATOR       VARCHAR(128) NOT NULL, " + " VIEW_NAME          VARCHAR(128) NOT NULL, "
					+ " PATH               VARCHAR(2048) NOT NULL, FUNCTION_TEXT      VARCHAR(1500) NOT NULL  ) IN "
					+ dbname + ".FXNTS                        " + "CCSID EBCDIC                               ",

			"CREATE TABLE DSN_PREDICAT_TABLE            ( " + "QUERYNO            INTEGER      NOT NULL,"
					+ "QBLOCKNO           SMALLINT     NOT NULL, " + " APPLNAME           CHAR(8)      NOT NULL, "
					+ " PROGNAME           VARCHAR(128) NOT NULL, " + " PREDNO             INTEGER      NOT NULL, "
					+ " TYPE               CHAR(8)      NOT NULL, " + " LEFT_HAND_SIDE     VARCHAR(128) NOT NULL, "
					+ " LEFT_HAND_PNO      INTEGER      NOT NULL, " + " LHS_TABNO          SMALLINT     NOT NULL, "
					+ " LHS_QBNO           SMALLINT     NOT NULL, " + " RIGHT_HAND_SIDE    VARCHAR(128) NOT NULL, "
					+ " RIGHT_HAND_PNO     INTEGER      NOT NULL, " + " RHS_TABNO          SMALLINT     NOT NULL, "
					+ " RHS_QBNO           SMALLINT     NOT NULL, " + " FILTER_FACTOR      FLOAT        NOT NULL, "
					+ " BOOLEAN_TERM       CHAR(1)      NOT NULL, " + " SEARCHARG          CHAR(1)      NOT NULL, "
					+ " JOIN               CHAR(1)      NOT NULL, " + " AFTER_JOIN         CHAR(1)      NOT NULL, "
					+ " ADDED_PRED         CHAR(1)      NOT NULL, " + " REDUNDANT_PRED     CHAR(1)      NOT NULL, "
					+ " DIRECT_ACCESS      CHAR(1)      NOT NULL, " + " KEYFIELD           CHAR(1)      NOT NULL, "
					+ " EXPLAIN_TIME       TIMESTAMP    NOT NULL, " + " CATEGORY           SMALLINT     NOT NULL, "
					+ " CATEGORY_B         SMALLINT     NOT NULL, " + " TEXT               VARCHAR(2000) NOT NULL, "
					+ "PRED_ENCODE        CHAR(1)      NOT NULL WITH DEFAULT, " + "PRED_CCSID         SMALLINT     NOT NULL WITH DEFAULT, "
					+ "PRED_MCCSID        SMALLINT     NOT NULL WITH DEFAULT, " + "MARKER             CHAR(1)      NOT NULL WITH DEFAULT, "
					+ "PARENT_PNO         INTEGER      NOT NULL, " + " NEGATION           CHAR(1)      NOT NULL, "
					+  " LITERALS           VARCHAR(128) NOT NULL,  "
					+ " CLAUSE             CHAR(8)      NOT NULL )                                          " + "IN "
					+ dbname + ".EXPTS                          " + "CCSID EBCDIC                               ",

			"CREATE TABLE DSN_STRUCT_TABLE               ( " + "QUERYNO            INTEGER      NOT NULL, "
					+ " QBLOCKNO           SMALLINT     NOT NULL,  " + " APPLNAME           CHAR(8)      NOT NULL,  "
					+ " PROGNAME           VARCHAR(128) NOT NULL,  " + " PARENT             SMALLINT     NOT NULL,  "
					+ " TIMES              FLOAT        NOT NULL,  " + " ROWCOUNT           INTEGER      NOT NULL,  "
					+ " ATOPEN             CHAR(1)      NOT NULL,  " + " CONTEXT            CHAR(10)     NOT NULL,  "
					+ " ORDERNO            SMALLINT     NOT NULL,  " + " DOATOPEN_PARENT    SMALLINT     NOT NULL,  "
					+ " QBLOCK_TYPE        CHAR(6)      NOT NULL WITH DEFAULT, "
					+ " EXPLAIN_TIME       TIMESTAMP    NOT NULL,   " + " QUERY_STAGE        CHAR(8)      NOT NULL )                                           " + "IN "
					+ dbname + ".EXPTS                           " + "CCSID EBCDIC                                ",

			"CREATE TABLE DSN_PGROUP_TABLE               ( " + "QUERYNO            INTEGER      NOT NULL,   "
					+ "QBLOCKNO           SMALLINT     NOT NULL,   " + "PLANNAME           CHAR(8)      NOT NULL,   "
					+ "COLLID             VARCHAR(128) NOT NULL,   " + "PROGNAME           VARCHAR(128) NOT NULL,   "
					+ "EXPLAIN_TIME       TIMESTAMP    NOT NULL,   " + "VERSION            VARCHAR(64)  NOT NULL,   "
					+ "GROUPID            SMALLINT     NOT NULL,   " + "FIRSTPLAN          SMALLINT     NOT NULL,   "
					+ "LASTPLAN           SMALLINT     NOT NULL,   " + "CPUCOST            REAL         NOT NULL,   "
					+ "IOCOST             REAL         NOT NULL,   " + "BESTTIME           REAL         NOT NULL,   "
					+ "DEGREE             SMALLINT     NOT NULL,   " + "MODE               CHAR(1)      NOT NULL,   "
					+ "REASON             SMALLINT     NOT NULL,   " + "LOCALCPU           SMALLINT     NOT NULL,   "
					+ "TOTALCPU           SMALLINT     NOT NULL,   " + "FIRSTBASE          SMALLINT,                "
					+ "LARGETS            CHAR(1),                 " + "PARTKIND           CHAR(1),                 "
					+ "GROUPTYPE          CHAR(3),                 " + "ORDER              CHAR(1),                 "
					+ "STYLE              CHAR(4),                 " + "RANGEKIND          CHAR(1),                 "
					+ "NKEYCOLS           SMALLINT,                " + "LOWBOUND           VARCHAR(40),             "
					+ "HIGHBOUND          VARCHAR(40),             " + "LOWKEY             VARCHAR(40),             "
					+ "HIGHKEY            VARCHAR(40),             " + "FIRSTPAGE          CHAR(4),                 "
					+ "LASTPAGE           CHAR(4)                ) IN " + dbname + ".PGRTS                         " + "  CCSID EBCDIC                              ",

			"CREATE TABLE DSN_PTASK_TABLE                ( " + "QUERYNO            INTEGER      NOT NULL,   "
					+ "QBLOCKNO           SMALLINT     NOT NULL,   " + "PGDNO              SMALLINT     NOT NULL,   "
					+ "APPLNAME           CHAR(8)      NOT NULL,   " + "PROGNAME           VARCHAR(128) NOT NULL,   "
					+ "LPTNO              SMALLINT     NOT NULL,   " + "KEYCOLID           SMALLINT,                "
					+ "DPSI               CHAR(1)      NOT NULL,   " + "LPTLOKEY           VARCHAR(40),             "
					+ "LPTHIKEY           VARCHAR(40),             " + "LPTLOPAG           CHAR(4),                 "
					+ "LPTHIPAG           CHAR(4),                 " + "LPTLOPG           CHAR(4),                 "
					+ "LPTHIPG           CHAR(4),                 " + "LPTLOPT           SMALLINT,                "
					+ "LPTHIPT           SMALLINT,                " + "KEYCOLDT           SMALLINT,                "
					+ "KEYCOLPREC         SMALLINT,                " + "KEYCOLSCAL         SMALLINT,                "
					+ "EXPLAIN_TIME       TIMESTAMP    NOT NULL  ) IN " + dbname + ".PTKTS                         " + "CCSID EBCDIC                                ",

			"CREATE TABLE DSN_FILTER_TABLE                 (                                             "
					+ "QUERYNO                INTEGER      NOT NULL, QBLOCKNO               SMALLINT     NOT NULL, "
					+ "PLANNO                 SMALLINT     NOT NULL, APPLNAME               CHAR(8)      NOT NULL, "
					+ "PROGNAME               VARCHAR(128) NOT NULL, COLLID                 VARCHAR(128) NOT NULL WITH DEFAULT, "
					+ "ORDERNO                INTEGER      NOT NULL, PREDNO                 INTEGER      NOT NULL, "
					+ "STAGE                  CHAR(9)      NOT NULL, ORDERCLASS             INTEGER      NOT NULL, "
					+ "EXPLAIN_TIME           TIMESTAMP    NOT NULL  )                                             "
					+ "IN " + dbname + ".EXPTS                             " + "CCSID EBCDIC                                  ",

			"CREATE TABLE DSN_DETCOST_TABLE( " + "QUERYNO          INTEGER      NOT NULL, "
					+ "QBLOCKNO           SMALLINT     NOT NULL, " + "APPLNAME           CHAR(8)      NOT NULL, "
					+ "PROGNAME           VARCHAR(128) NOT NULL, " + "PLANNO             SMALLINT     NOT NULL, "
					+ "OPENIO             FLOAT(4)     NOT NULL, " + "OPENCPU            FLOAT(4)     NOT NULL, "
					+ "OPENCOST           FLOAT(4)     NOT NULL, " + "DMIO               FLOAT(4)     NOT NULL, "
					+ "DMCPU              FLOAT(4)     NOT NULL, " + "DMTOT              FLOAT(4)     NOT NULL, "
					+ "SUBQIO             FLOAT(4)     NOT NULL, " + "SUBQCPU            FLOAT(4)     NOT NULL, "
					+ "SUBQCOST           FLOAT(4)     NOT NULL, " + "BASEIO             FLOAT(4)     NOT NULL, "
					+ "BASECPU            FLOAT(4)     NOT NULL, " + "BASETOT            FLOAT(4)     NOT NULL, "
					+ "ONECOMPROWS        FLOAT(4)     NOT NULL, " + "IMLEAF             FLOAT(4)     NOT NULL, "
					+ "IMIO               FLOAT(4)     NOT NULL, " + "IMPREFH            CHAR(2)      NOT NULL, "
					+ "IMMPRED            INTEGER      NOT NULL, " + "IMFF               FLOAT(4)     NOT NULL, "
					+ "IMSRPRED           INTEGER      NOT NULL, " + "IMFFADJ            FLOAT(4)     NOT NULL, "
					+ "IMSCANCST          FLOAT(4)     NOT NULL, " + "IMROWCST           FLOAT(4)     NOT NULL, "
					+ "IMPAGECST          FLOAT(4)     NOT NULL, " + "IMRIDSORT          FLOAT(4)     NOT NULL, "
					+ "IMMERGCST          FLOAT(4)     NOT NULL, " + "IMCPU              FLOAT(4)     NOT NULL, "
					+ "IMTOT              FLOAT(4)     NOT NULL, " + "IMSEQNO            SMALLINT     NOT NULL, "
					+ "DMPREFH            CHAR(2)      NOT NULL, " + "DMCLUDIO           FLOAT(4)     NOT NULL, "
					+ "DMNCLUDIO          FLOAT(4)     NOT NULL, " + "DMPREDS            INTEGER      NOT NULL, "
					+ "DMSROWS            FLOAT(4)     NOT NULL, " + "DMSCANCST          FLOAT(4)     NOT NULL, "
					+ "DMCOLS             SMALLINT     NOT NULL, " + "DMROWS             FLOAT(4)     NOT NULL, "
					+ "RDSROWCST          FLOAT(4)     NOT NULL, " + "DMPAGECST          FLOAT(4)     NOT NULL, "
					+ "DMDATAIO           FLOAT(4)     NOT NULL, " + "DMDATACPU          FLOAT(4)     NOT NULL, "
					+ "DMDATATOT          FLOAT(4)     NOT NULL, " + "RDSROW             FLOAT(4)     NOT NULL, "
					+ "SNCOLS             SMALLINT     NOT NULL, " + "SNROWS             FLOAT(4)     NOT NULL, "
					+ "SNRECSZ            INTEGER      NOT NULL, " + "SNPAGES            FLOAT(4)     NOT NULL, "
					+ "SNRUNS             FLOAT(4)     NOT NULL, " + "SNMERGES           FLOAT(4)     NOT NULL, "
					+ "SNIOCOST           FLOAT(4)     NOT NULL, " + "SNCPUCOST          FLOAT(4)     NOT NULL, "
					+ "SNCOST             FLOAT(4)     NOT NULL, " + "SNSCANIO           FLOAT(4)     NOT NULL, "
					+ "SNSCANCPU          FLOAT(4)     NOT NULL, " + "SNSCANCOST         FLOAT(4)     NOT NULL, "
					+ "SCCOLS             SMALLINT     NOT NULL, " + "SCROWS             FLOAT(4)     NOT NULL, "
					+ "SCRECSZ            INTEGER      NOT NULL, " + "SCPAGES            FLOAT(4)     NOT NULL, "
					+ "SCRUNS             FLOAT(4)     NOT NULL, " + "SCMERGES           FLOAT(4)     NOT NULL, "
					+ "SCIOCOST           FLOAT(4)     NOT NULL, " + "SCCPUCOST          FLOAT(4)     NOT NULL, "
					+ "SCCOST             FLOAT(4)     NOT NULL, " + "SCSCANIO           FLOAT(4)     NOT NULL, "
					+ "SCSCANCPU          FLOAT(4)     NOT NULL, " + "SCSCANCOST         FLOAT(4)     NOT NULL, "
					+ "COMPCARD           FLOAT(4)     NOT NULL, " + "COMPIOCOST         FLOAT(4)     NOT NULL, "
					+ "COMPCPUCOST        FLOAT(4)     NOT NULL, " + "COMPCOST           FLOAT(4)     NOT NULL, "
					+ "JOINCOLS           SMALLINT     NOT NULL, " + "EXPLAIN_TIME       TIMESTAMP    NOT NULL, "
					+ "COSTBLK            INTEGER      NOT NULL, " + "COSTSTOR           INTEGER      NOT NULL, "
					+ "MPBLK              INTEGER      NOT NULL, " + "MPSTOR             INTEGER      NOT NULL, "
					+ "COMPOSITES         INTEGER      NOT NULL, " + "CLIPPED            INTEGER      NOT NULL, "
					+ "PARTITION          INTEGER      NOT NULL, " + "TABREF             VARCHAR(64)  NOT NULL  )                                         "
					+ "IN " + dbname + ".EXPTS                         " + "CCSID EBCDIC                              ",

			"CREATE TABLE DSN_SORT_TABLE                (                                          "
					+ "QUERYNO             INTEGER      NOT NULL, QBLOCKNO            SMALLINT     NOT NULL, "
					+ "PLANNO              SMALLINT     NOT NULL, APPLNAME            CHAR(8)      NOT NULL, "
					+ "PROGNAME            VARCHAR(128) NOT NULL, COLLID              VARCHAR(128) NOT NULL WITH DEFAULT, "
					+ "SORTC               CHAR(5)      NOT NULL WITH DEFAULT, SORTN               CHAR(5)      NOT NULL WITH DEFAULT, "
					+ "SORTNO              SMALLINT     NOT NULL, KEYSIZE             SMALLINT     NOT NULL, "
					+ "ORDERCLASS          INTEGER      NOT NULL, EXPLAIN_TIME        TIMESTAMP    NOT NULL  )                                          "
					+ "IN " + dbname + ".EXPTS                          "
					+ "CCSID EBCDIC                               ",

			"CREATE TABLE DSN_SORTKEY_TABLE             (                                          "
					+ "QUERYNO             INTEGER      NOT NULL, QBLOCKNO            SMALLINT     NOT NULL, "
					+ "PLANNO              SMALLINT     NOT NULL, APPLNAME            CHAR(8)      NOT NULL, "
					+ "PROGNAME            VARCHAR(128) NOT NULL, COLLID              VARCHAR(128) NOT NULL WITH DEFAULT, "
					+ "SORTNO              SMALLINT     NOT NULL, ORDERNO             SMALLINT     NOT NULL, "
					+ "EXPTYPE             CHAR(3)      NOT NULL, TEXT                VARCHAR(128) NOT NULL, "
					+ "TABNO               SMALLINT     NOT NULL, COLNO               SMALLINT     NOT NULL, "
					+ "DATATYPE            CHAR(18)     NOT NULL, LENGTH              INTEGER      NOT NULL, "
					+ "CCSID               INTEGER      NOT NULL, ORDERCLASS          INTEGER      NOT NULL, "
					+ "EXPLAIN_TIME        TIMESTAMP    NOT NULL  )                                          "
					+ "IN " + dbname + ".EXPTS                          "
					+ "CCSID EBCDIC                               ",

			"CREATE TABLE DSN_PGRANGE_TABLE(" + "QUERYNO           INTEGER      NOT NULL,"
					+ "QBLOCKNO           SMALLINT     NOT NULL," + "TABNO              SMALLINT     NOT NULL,"
					+ "RANGE              SMALLINT     NOT NULL," + "FIRSTPART          SMALLINT     NOT NULL,"
					+ "LASTPART           SMALLINT     NOT NULL," + "NUMPARTS           SMALLINT     NOT NULL,"
					+ "EXPLAIN_TIME       TIMESTAMP    NOT NULL )                                        "
					+ "IN " + dbname + ".EXPTS                        " + "CCSID EBCDIC                             ",

			"CREATE TABLE COST_TABLE                   ( " + "QUERYNO          INTEGER      NOT NULL, "
					+ "QBLOCKNO           SMALLINT     NOT NULL, " + "APPLNAME           CHAR(8)      NOT NULL, "
					+ "PROGNAME           VARCHAR(128) NOT NULL, " + "PLANNO             SMALLINT     NOT NULL, "
					+ "DMPREFH            CHAR(2)      NOT NULL, " + "DMPREDS            INTEGER      NOT NULL, "
					+ "DMCOLS             SMALLINT     NOT NULL, " + "DMSROWS            FLOAT(4)     NOT NULL, "
					+ "DMROWS             FLOAT(4)     NOT NULL, " + "DMIO               FLOAT(4)     NOT NULL, "
					+ "DMCPU              FLOAT(4)     NOT NULL, " + "DMSCAN             FLOAT(4)     NOT NULL, "
					+ "RDSROW             FLOAT(4)     NOT NULL, " + "SUBQCOST           FLOAT(4)     NOT NULL, "
					+ "OPENCOST           FLOAT(4)     NOT NULL, " + "SNCOLS             SMALLINT     NOT NULL, "
					+ "SNROWS             FLOAT(4)     NOT NULL, " + "SNRECSZ            INTEGER      NOT NULL, "
					+ "SNPAGES            FLOAT(4)     NOT NULL, " + "SNRUNS             FLOAT(4)     NOT NULL, "
					+ "SNMERGES           FLOAT(4)     NOT NULL, " + "SNIOCOST           FLOAT(4)     NOT NULL, "
					+ "SNCPUCOST          FLOAT(4)     NOT NULL, " + "SNCOST             FLOAT(4)     NOT NULL, "
					+ "SNSCANIO           FLOAT(4)     NOT NULL, " + "SNSCANCPU          FLOAT(4)     NOT NULL, "
					+ "SNSCANCOST         FLOAT(4)     NOT NULL, " + "SCCOLS             SMALLINT     NOT NULL, "
					+ "SCROWS             FLOAT(4)     NOT NULL, " + "SCRECSZ            INTEGER      NOT NULL, "
					+ "SCPAGES            FLOAT(4)     NOT NULL, " + "SCRUNS             FLOAT(4)     NOT NULL, "
					+ "SCMERGES           FLOAT(4)     NOT NULL, " + "SCIOCOST           FLOAT(4)     NOT NULL, "
					+ "SCCPUCOST          FLOAT(4)     NOT NULL, " + "SCCOST             FLOAT(4)     NOT NULL, "
					+ "SCSCANIO           FLOAT(4)     NOT NULL, " + "SCSCANCPU          FLOAT(4)     NOT NULL, "
					+ "SCSCANCOST         FLOAT(4)     NOT NULL, " + "COMPCARD           FLOAT(4)     NOT NULL, "
					+ "COMPIOCOST         FLOAT(4)     NOT NULL, " + "COMPCPUCOST        FLOAT(4)     NOT NULL, "
					+ "COMPCOST           FLOAT(4)     NOT NULL, " + "JOINCOLS           SMALLINT     NOT NULL, "
					+ "TIMESTAMP          CHAR(16)     NOT NULL, " + "COSTBLK            INTEGER      NOT NULL, "
					+ "COSTSTOR           INTEGER      NOT NULL, " + "MPBLK              INTEGER      NOT NULL, "
					+ "MPSTOR             INTEGER      NOT NULL, " + "COMPOSITES         INTEGER      NOT NULL, "
					+ "CLIPPED            INTEGER      NOT NULL, " + "PARTITION          INTEGER      NOT NULL  )                                         "
					+ "IN " + dbname + ".EXPTS                         "
					+ "CCSID EBCDIC                              ",
			
		"CREATE TABLE STORAGE_TABLE (" +
			"QUERYNO            INTEGER      NOT NULL WITH DEFAULT, " + 
			"APPLNAME           CHAR(8)      NOT NULL WITH DEFAULT, " + 
			"PROGNAME        VARCHAR(128)    NOT NULL WITH DEFAULT, " +
			"COLLID          VARCHAR(128)    NOT NULL WITH DEFAULT, " +
			"GROUP_MEMBER       CHAR(8)      NOT NULL WITH DEFAULT, " + 
			"TIMESTAMP          TIMESTAMP    NOT NULL WITH DEFAULT, " +
			"TYPE               CHAR(4)      NOT NULL WITH DEFAULT, " + 
			"MODULE             CHAR(8)      NOT NULL WITH DEFAULT, " + 
			"LENGTH             INTEGER      NOT NULL WITH DEFAULT, " +
			"IDENTIFIER         CHAR(8)      NOT NULL WITH DEFAULT, " + 
			"SEQNO              INTEGER      NOT NULL WITH DEFAULT, " + 
			"ACCUM_LENGTH       INTEGER      NOT NULL WITH DEFAULT, " + 
			"NAME               CHAR(16)     NOT NULL WITH DEFAULT, " + 
			"POOL               CHAR(24)     NOT NULL WITH DEFAULT )" +
		" IN " + dbname + ".EXPTS " +
		"CCSID EBCDIC ",
			
		"CREATE TABLE RESOURCE_TABLE (" +
			" QUERYNO            INTEGER      NOT NULL WITH DEFAULT, " + 
			"APPLNAME           CHAR(8)      NOT NULL WITH DEFAULT, " + 
			"PROGNAME        VARCHAR(128)    NOT NULL WITH DEFAULT, " +
			"COLLID          VARCHAR(128)    NOT NULL WITH DEFAULT, " +
			"GROUP_MEMBER       CHAR(8)      NOT NULL WITH DEFAULT, " + 
			"TIMESTAMP          TIMESTAMP    NOT NULL WITH DEFAULT, " +
			"INTERVAL           CHAR(20)     NOT NULL WITH DEFAULT, " + 
			"SEQNO              INTEGER      NOT NULL WITH DEFAULT, " + 
			"ALLOCATED_STOR     INTEGER      NOT NULL WITH DEFAULT, " + 
			"REQ_STOR           INTEGER      NOT NULL WITH DEFAULT, " + 
			"RETURNED_STOR      INTEGER      NOT NULL WITH DEFAULT, " + 
			"ELAPSED_TIME       DECIMAL(15,6) NOT NULL WITH DEFAULT, " + 
			"CPU_TIME           DECIMAL(15,6) NOT NULL WITH DEFAULT )" +
		" IN " + dbname + ".EXPTS " +
		"CCSID EBCDIC ",
			
		"CREATE TABLE ESTIMATES_TABLE ( "+
			"QUERYNO            INTEGER      NOT NULL, "+
			"APPLNAME           CHAR(8)      NOT NULL, "+
			"PROGNAME           VARCHAR(128) NOT NULL, "+
			"COLLID             VARCHAR(128) NOT NULL, "+
			"GROUP_MEMBER       CHAR(8)      NOT NULL, "+
			"EXPLAIN_TIME       TIMESTAMP    NOT NULL, "+
			"BIND_TIME          TIMESTAMP    NOT NULL, "+
			"QBLOCKNO           SMALLINT     NOT NULL, "+
			"QBLOCK_TYPE        CHAR(6)      NOT NULL, "+
			"COST_CATEGORY      CHAR(1)      NOT NULL, "+
			"PROCMS             INTEGER      NOT NULL, "+
			"PROCSU             INTEGER      NOT NULL, "+
			"IO_COUNT           FLOAT        NOT NULL, "+
			"INSTR_COUNT        FLOAT        NOT NULL, "+
			"TOTAL_COST         FLOAT        NOT NULL, "+
			"TABLE_CARD         FLOAT        NOT NULL, "+
			"PAGES_SCAN         FLOAT        NOT NULL, "+
			"SET_COLS           INTEGER      NOT NULL, "+
			"TABLE_COLS         INTEGER      NOT NULL, "+
			"HOST_VARS          INTEGER      NOT NULL, "+
			"INSERT_IO          INTEGER      NOT NULL, "+
			"TABLE_INDEXES      INTEGER      NOT NULL, "+
			"UPDATED_INDEXES    INTEGER      NOT NULL, "+
			"TABLES             SMALLINT     NOT NULL, "+
			"SORTS              SMALLINT     NOT NULL, "+
			"DEF_HV             CHAR(1)      NOT NULL, "+
			"DEF_TCRD           CHAR(1)      NOT NULL, "+
			"TRIGGERS           CHAR(1)      NOT NULL, "+
			"UDF                CHAR(1)      NOT NULL, "+
			"REFCONST           CHAR(1)      NOT NULL, "+
			"HAVING             CHAR(1)      NOT NULL )"+
		" IN " + dbname + ".EXPTS "+
		"CCSID EBCDIC ",
			
		"CREATE TABLE TABSTATS_TABLE ( "+ 
			"QUERYNO            INTEGER      NOT NULL, "+
			"APPLNAME           CHAR(8)      NOT NULL, "+
			"PROGNAME           VARCHAR(128) NOT NULL, "+
			"COLLID             VARCHAR(128) NOT NULL, "+
			"GROUP_MEMBER       CHAR(8)      NOT NULL, "+
			"EXPLAIN_TIME       TIMESTAMP    NOT NULL, "+
			"TCREATOR           VARCHAR(128) NOT NULL, "+
			"TNAME              VARCHAR(128) NOT NULL, "+
			"TNUMBER            SMALLINT     NOT NULL, "+
			"CARD               INTEGER      NOT NULL, "+
			"CARDF              FLOAT(4)     NOT NULL, "+
			"NPAGES             INTEGER      NOT NULL, "+
			"NPAGESF            FLOAT(4)     NOT NULL, "+
			"NACTIVE            INTEGER      NOT NULL, "+
			"NACTIVEF           FLOAT(4)     NOT NULL, "+
			"PCTROWCOMP         SMALLINT     NOT NULL, "+
			"TTYPE              CHAR(1)      NOT NULL, "+
			"EDPROC             CHAR(1)      NOT NULL, "+
			"MCOL_CARD          CHAR(1)      NOT NULL, "+
			"MCOL_NUD           CHAR(1)      NOT NULL, "+
			"INITIAL_IOS        FLOAT(4)     NOT NULL, "+
			"INITIAL_INSTS      FLOAT(4)     NOT NULL, "+
			"IOS_PER_INVOC      FLOAT(4)     NOT NULL, "+
			"INSTS_PER_INVOC    FLOAT(4)     NOT NULL )"+
		" IN " + dbname + ".EXPTS "+
		"CCSID EBCDIC ",
			
		"CREATE TABLE COLSTATS_TABLE ( "+
			"QUERYNO            INTEGER      NOT NULL, "+
			"APPLNAME           CHAR(8)      NOT NULL, "+
			"PROGNAME           VARCHAR(128) NOT NULL, "+
			"COLLID             VARCHAR(128) NOT NULL, "+
			"GROUP_MEMBER       CHAR(8)      NOT NULL, "+
			"EXPLAIN_TIME       TIMESTAMP    NOT NULL, "+
			"TCREATOR           VARCHAR(128) NOT NULL, "+
			"TNAME              VARCHAR(128) NOT NULL, "+
			"TNUMBER            SMALLINT     NOT NULL, "+
			"CNAME              VARCHAR(128) NOT NULL, "+
			"CNUMBER            SMALLINT     NOT NULL, "+
			"CARD               INTEGER      NOT NULL, "+
			"CARDF              FLOAT(4)     NOT NULL, "+
			"HIGH2              VARCHAR(2000)                    FOR BIT DATA NOT NULL WITH DEFAULT, "+
			"LOW2               VARCHAR(2000)                    FOR BIT DATA NOT NULL WITH DEFAULT, "+
			"SCOL_NUD           CHAR(1)      NOT NULL )"+
		" IN " + dbname + ".EXP16KTS ",
			
		"CREATE TABLE IDXSTATS_TABLE ( "+
			"QUERYNO            INTEGER      NOT NULL, "+
			"APPLNAME           CHAR(8)      NOT NULL, "+
			"PROGNAME           VARCHAR(128) NOT NULL, "+
			"COLLID             VARCHAR(128) NOT NULL, "+
			"GROUP_MEMBER       CHAR(8)      NOT NULL, "+
			"EXPLAIN_TIME       TIMESTAMP    NOT NULL, "+
			"TCREATOR           VARCHAR(128) NOT NULL, "+
			"TNAME              VARCHAR(128) NOT NULL, "+
			"TNUMBER            SMALLINT     NOT NULL, "+
			"ICREATOR           VARCHAR(128) NOT NULL, "+
			"INAME              VARCHAR(128) NOT NULL, "+
			"FIRSTKEYCARD       INTEGER      NOT NULL, "+
			"FIRSTKEYCARDF      FLOAT(4)     NOT NULL, "+
			"FULLKEYCARD        INTEGER      NOT NULL, "+
			"FULLKEYCARDF       FLOAT(4)     NOT NULL, "+
			"NLEAF              INTEGER      NOT NULL, "+
			"NLEAFF             FLOAT(4)     NOT NULL, "+
			"LEVELS             INTEGER      NOT NULL, "+
			"LEVELSF            FLOAT(4)     NOT NULL, "+
			"CLUSTERRATIO       INTEGER      NOT NULL, "+
			"CLUSTERRATIOF      FLOAT(4)     NOT NULL, "+
			"CLUSTERING         CHAR(1)      NOT NULL )"+
		" IN " + dbname + ".EXPTS "+
		"CCSID EBCDIC ",
			
		"CREATE TABLE DSN_VIEWREF_TABLE    ( "+
			"QUERYNO        INTEGER      NOT NULL WITH DEFAULT, "+
			"APPLNAME       CHAR(8)      NOT NULL WITH DEFAULT, "+
			"PROGNAME       VARCHAR(128) NOT NULL WITH DEFAULT, "+
			"VERSION        VARCHAR(64)  NOT NULL WITH DEFAULT, "+
			"COLLID         VARCHAR(128) NOT NULL WITH DEFAULT, "+
			"CREATOR        VARCHAR(128) NOT NULL WITH DEFAULT, "+
			"NAME           VARCHAR(128) NOT NULL WITH DEFAULT, "+
			"TYPE           CHAR(1)      NOT NULL WITH DEFAULT, "+
			"MQTUSE         SMALLINT     NOT NULL WITH DEFAULT, "+
			"EXPLAIN_TIME   TIMESTAMP    NOT NULL WITH DEFAULT )"+
		" IN " + dbname + ".EXPTS "+
		"CCSID EBCDIC ",
		
		"CREATE TABLE DSN_STATEMENT_CACHE_TABLE ( " +
	    "STMT_ID        INTEGER      NOT NULL,  " +
	    "STMT_TOKEN     VARCHAR(240)         ,  " +
	    "COLLID         VARCHAR(128) NOT NULL,  " +
	    "PROGRAM_NAME   VARCHAR(128) NOT NULL,  " +
	    "INV_DROPALT    CHAR(1)      NOT NULL,  " +
	    "INV_REVOKE     CHAR(1)      NOT NULL,  " +
	    "INV_LRU        CHAR(1)      NOT NULL,  " +
	    "INV_RUNSTATS   CHAR(1)      NOT NULL,  " +
	    "CACHED_TS      TIMESTAMP    NOT NULL,  " +
	    "USERS          INTEGER      NOT NULL,  " +
	    "COPIES         INTEGER      NOT NULL,  " +
	    "LINES          INTEGER      NOT NULL,  " +
	    "PRIMAUTH       VARCHAR(128) NOT NULL,  " +
	    "CURSQLID       VARCHAR(128) NOT NULL,  " +
	    "BIND_QUALIFIER VARCHAR(128) NOT NULL,  " +
	    "BIND_ISO       CHAR(2)      NOT NULL,  " +
	    "BIND_CDATA     CHAR(1)      NOT NULL,  " +
	    "BIND_DYNRL     CHAR(1)      NOT NULL,  " +
	    "BIND_DEGRE     CHAR(1)      NOT NULL,  " +
	    "BIND_SQLRL     CHAR(1)      NOT NULL,  " +
	    "BIND_CHOLD     CHAR(1)      NOT NULL,  " +
	    "STAT_TS        TIMESTAMP    NOT NULL,  " +
	    "STAT_EXEC      INTEGER      NOT NULL,  " +
	    "STAT_GPAG      INTEGER      NOT NULL,  " +
	    "STAT_SYNR      INTEGER      NOT NULL,  " +
	    "STAT_WRIT      INTEGER      NOT NULL,  " +
	    "STAT_EROW      INTEGER      NOT NULL,  " +
	    "STAT_PROW      INTEGER      NOT NULL,  " +
	    "STAT_SORT      INTEGER      NOT NULL,  " +
	    "STAT_INDX      INTEGER      NOT NULL,  " +
	    "STAT_RSCN      INTEGER      NOT NULL,  " +
	    "STAT_PGRP      INTEGER      NOT NULL,  " +
	    "STAT_ELAP      FLOAT        NOT NULL,  " +
	    "STAT_CPU       FLOAT        NOT NULL,  " +
	    "STAT_SUS_SYNIO FLOAT        NOT NULL,  " +
	    "STAT_SUS_LOCK  FLOAT        NOT NULL,  " +
	    "STAT_SUS_SWIT  FLOAT        NOT NULL,  " +
	    "STAT_SUS_GLCK  FLOAT        NOT NULL,  " +
	    "STAT_SUS_OTHR  FLOAT        NOT NULL,  " +
	    "STAT_SUS_OTHW  FLOAT        NOT NULL,  " +
	    "STAT_RIDLIMT   INTEGER      NOT NULL,  " +
	    "STAT_RIDSTOR   INTEGER      NOT NULL,  " +
	    "EXPLAIN_TS     TIMESTAMP    NOT NULL,  " +
	    "SCHEMA         VARCHAR(128) NOT NULL,  " +
	    "STMT_TEXT      CLOB(2M)     NOT NULL,  " +
	    "STMT_ROWID     ROWID        NOT NULL  GENERATED ALWAYS " +
		")                                      " +
		"IN " + dbname + ".DSNSUMTS CCSID EBCDIC      ",
		
		"CREATE AUX TABLE DSN_STATEMENT_CACHE_AUX IN " + dbname + ".DSNLOBTS " +
		"STORES DSN_STATEMENT_CACHE_TABLE COLUMN STMT_TEXT",
		
		"CREATE TABLE DSN_QUERY_TABLE (                                               " + 
		"QUERYNO INTEGER NOT NULL,                                          " + 
		"TYPE CHAR(8) NOT NULL,                                             " + 
		"QUERY_STAGE CHAR(8) NOT NULL,                                      " + 
		"SEQNO INTEGER NOT NULL,                                            " + 
		"NODE_DATA CLOB(2097152) NOT NULL,                                  " + 
		"EXPLAIN_TIME TIMESTAMP NOT NULL,                                   " + 
		"QUERY_ROWID ROWID NOT NULL GENERATED BY DEFAULT ,                  " + 
		"HASHKEY INTEGER NOT NULL,                                          " + 
		"HAS_PRED CHAR(1) NOT NULL )                                              " + 
		"AUDIT NONE DATA CAPTURE NONE CCSID UNICODE               ",
		
		"CREATE TABLE DSN_VIRTUAL_INDEXES (                                           " + 
		 "TBCREATOR VARCHAR(128) NOT NULL,                                   " + 
		 "TBNAME VARCHAR(128) NOT NULL,                                      " + 
		 "IXCREATOR VARCHAR(128) NOT NULL,                                   " + 
		 "IXNAME VARCHAR(128) NOT NULL,                                      " + 
		 "ENABLE CHAR(1) NOT NULL,                                           " + 
		 "MODE CHAR(1) NOT NULL,                                             " + 
		 "UNIQUERULE CHAR(1) NOT NULL,                                       " + 
		 "COLCOUNT SMALLINT NOT NULL,                                        " + 
		 "CLUSTERING CHAR(1) NOT NULL,                                       " + 
		 "NLEAF INTEGER NOT NULL,                                            " + 
		 "NLEVELS SMALLINT NOT NULL,                                         " + 
		 "INDEXTYPE CHAR(1) NOT NULL WITH DEFAULT ,                          " + 
		 "PGSIZE SMALLINT NOT NULL,                                          " + 
		 "FIRSTKEYCARDF DOUBLE NOT NULL WITH DEFAULT -1,                     " + 
		 "FULLKEYCARDF DOUBLE NOT NULL WITH DEFAULT -1,                      " + 
		 "CLUSTERRATIOF DOUBLE NOT NULL WITH DEFAULT ,                       " + 
		 "PADDED CHAR(1) NOT NULL WITH DEFAULT ,                             " + 
		 "COLNO1 SMALLINT WITH DEFAULT NULL,                                 " + 
		 "ORDERING1 CHAR(1) WITH DEFAULT NULL,                               " + 
		 "COLNO2 SMALLINT WITH DEFAULT NULL,                                 " + 
		 "ORDERING2 CHAR(1) WITH DEFAULT NULL,                               " + 
		 "COLNO3 SMALLINT WITH DEFAULT NULL,                                 " + 
		 "ORDERING3 CHAR(1) WITH DEFAULT NULL,                               " + 
		 "COLNO4 SMALLINT WITH DEFAULT NULL,                                 " + 
		 "ORDERING4 CHAR(1) WITH DEFAULT NULL,                               " + 
		 "COLNO5 SMALLINT WITH DEFAULT NULL,                                 " + 
		 "ORDERING5 CHAR(1) WITH DEFAULT NULL,                               " + 
		 "COLNO6 SMALLINT WITH DEFAULT NULL,                                 " + 
		 "ORDERING6 CHAR(1) WITH DEFAULT NULL,                               " + 
		 "COLNO7 SMALLINT WITH DEFAULT NULL,                                 " + 
		 "ORDERING7 CHAR(1) WITH DEFAULT NULL,                               " + 
		 "COLNO8 SMALLINT WITH DEFAULT NULL,                                 " + 
		 "ORDERING8 CHAR(1) WITH DEFAULT NULL,                               " + 
		 "COLNO9 SMALLINT WITH DEFAULT NULL,                                 " + 
		 "ORDERING9 CHAR(1) WITH DEFAULT NULL,                               " + 
		 "COLNO10 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING10 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO11 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING11 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO12 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING12 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO13 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING13 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO14 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING14 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO15 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING15 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO16 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING16 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO17 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING17 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO18 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING18 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO19 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING19 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO20 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING20 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO21 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING21 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO22 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING22 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO23 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING23 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO24 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING24 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO25 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING25 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO26 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING26 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO27 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING27 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO28 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING28 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO29 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING29 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO30 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING30 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO31 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING31 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO32 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING32 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO33 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING33 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO34 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING34 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO35 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING35 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO36 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING36 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO37 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING37 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO38 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING38 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO39 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING39 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO40 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING40 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO41 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING41 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO42 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING42 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO43 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING43 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO44 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING44 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO45 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING45 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO46 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING46 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO47 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING47 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO48 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING48 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO49 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING49 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO50 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING50 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO51 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING51 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO52 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING52 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO53 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING53 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO54 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING54 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO55 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING55 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO56 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING56 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO57 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING57 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO58 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING58 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO59 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING59 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO60 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING60 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO61 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING61 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO62 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING62 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO63 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING63 CHAR(1) WITH DEFAULT NULL,                              " + 
		 "COLNO64 SMALLINT WITH DEFAULT NULL,                                " + 
		 "ORDERING64 CHAR(1) WITH DEFAULT NULL )                             " + 
		 "AUDIT NONE DATA CAPTURE NONE CCSID UNICODE                     ",
		
		"CREATE TABLE DSN_VIRTUAL_INDEX (                                     " +
		 "TBCREATOR              VARCHAR(128)    NOT NULL  " +
		 ",TBNAME               VARCHAR(128)    NOT NULL  " +
		 ",IXCREATOR            VARCHAR(128)    NOT NULL  " +
		 ",IXNAME               VARCHAR(128)    NOT NULL  " +
		 ",ENABLE               CHAR(1)         NOT NULL CHECK(ENABLE IN ('Y', 'N'))  " +
		 ",MODE                 CHAR(1)         NOT NULL CHECK(MODE IN ('C', 'D'))  " +
		 ",UNIQUERULE           CHAR(1)         NOT NULL CHECK(UNIQUERULE IN ('D', 'U'))  " +
		 ",COLCOUNT             SMALLINT        NOT NULL CHECK(COLCOUNT > 0)  " +
		 ",CLUSTERING           CHAR(1)         NOT NULL CHECK(CLUSTERING IN ('Y', 'N'))  " +
		 ",NLEAF                INTEGER         NOT NULL CHECK(NLEAF = -1 OR NLEAF >= 0)  " +
		 ",NLEVELS              SMALLINT        NOT NULL CHECK(NLEVELS = -1 OR NLEVELS >= 0)  " +
		 ",INDEXTYPE            CHAR(1)         NOT NULL WITH DEFAULT CHECK(INDEXTYPE IN ('D', '2'))  " +
		 ",PGSIZE               SMALLINT        NOT NULL CHECK(PGSIZE IN (4, 8, 16, 32))  " +
		 ",FIRSTKEYCARDF        FLOAT           NOT NULL WITH DEFAULT -1 CHECK(FIRSTKEYCARDF = -1 OR FIRSTKEYCARDF >= 0)  " +
		 ",FULLKEYCARDF         FLOAT           NOT NULL WITH DEFAULT -1 CHECK(FULLKEYCARDF = -1 OR FULLKEYCARDF >= 0)  " +
		 ",CLUSTERRATIOF        FLOAT           NOT NULL WITH DEFAULT CHECK(CLUSTERRATIOF >= 0)  " +
		 ",PADDED               CHAR(1)         NOT NULL WITH DEFAULT CHECK(PADDED IN (' ', 'Y', 'N'))  " +
		 ",COLNO1               SMALLINT CHECK(COLNO1 IS NULL OR COLNO1 > 0)  " +
		 ",ORDERING1            CHAR(1) CHECK(ORDERING1 IS NULL OR ORDERING1 IN ('A',  'D'))  " +
		 ",COLNO2               SMALLINT CHECK(COLNO2 IS NULL OR COLNO2 > 0)  " +
		 ",ORDERING2            CHAR(1) CHECK(ORDERING2 IS NULL OR ORDERING2 IN ('A',  'D'))  " +
		 ",COLNO3               SMALLINT CHECK(COLNO3 IS NULL OR COLNO3 > 0)  " +
		 ",ORDERING3            CHAR(1) CHECK(ORDERING3 IS NULL OR ORDERING3 IN ('A',  'D'))  " +
		 ",COLNO4               SMALLINT CHECK(COLNO4 IS NULL OR COLNO4 > 0)  " +
		 ",ORDERING4            CHAR(1) CHECK(ORDERING4 IS NULL OR ORDERING4 IN ('A',  'D'))  " +
		 ",COLNO5               SMALLINT CHECK(COLNO5 IS NULL OR COLNO5 > 0)  " +
		 ",ORDERING5            CHAR(1) CHECK(ORDERING5 IS NULL OR ORDERING5 IN ('A',  'D'))  " +
		 ",COLNO6               SMALLINT CHECK(COLNO6 IS NULL OR COLNO6 > 0)  " +
		 ",ORDERING6            CHAR(1) CHECK(ORDERING6 IS NULL OR ORDERING6 IN ('A',  'D'))  " +
		 ",COLNO7               SMALLINT CHECK(COLNO7 IS NULL OR COLNO7 > 0)  " +
		 ",ORDERING7            CHAR(1) CHECK(ORDERING7 IS NULL OR ORDERING7 IN ('A',  'D'))  " +
		 ",COLNO8               SMALLINT CHECK(COLNO8 IS NULL OR COLNO8 > 0)  " +
		 ",ORDERING8            CHAR(1) CHECK(ORDERING8 IS NULL OR ORDERING8 IN ('A',  'D'))  " +
		 ",COLNO9               SMALLINT CHECK(COLNO9 IS NULL OR COLNO9 > 0)  " +
		 ",ORDERING9            CHAR(1) CHECK(ORDERING9 IS NULL OR ORDERING9 IN ('A',  'D'))  " +
		 ",COLNO10              SMALLINT CHECK(COLNO10 IS NULL OR COLNO10 > 0)  " +
		 ",ORDERING10           CHAR(1) CHECK(ORDERING10 IS NULL OR ORDERING10 IN ('A',  'D'))  " +
		 ",COLNO11              SMALLINT CHECK(COLNO11 IS NULL OR COLNO11 > 0)  " +
		 ",ORDERING11           CHAR(1) CHECK(ORDERING11 IS NULL OR ORDERING11 IN ('A',  'D'))  " +
		 ",COLNO12              SMALLINT CHECK(COLNO12 IS NULL OR COLNO12 > 0)  " +
		 ",ORDERING12           CHAR(1) CHECK(ORDERING12 IS NULL OR ORDERING12 IN ('A',  'D'))  " +
		 ",COLNO13              SMALLINT CHECK(COLNO13 IS NULL OR COLNO13 > 0)  " +
		 ",ORDERING13           CHAR(1) CHECK(ORDERING13 IS NULL OR ORDERING13 IN ('A',  'D'))  " +
		 ",COLNO14              SMALLINT CHECK(COLNO14 IS NULL OR COLNO14 > 0)  " +
		 ",ORDERING14           CHAR(1) CHECK(ORDERING14 IS NULL OR ORDERING14 IN ('A',  'D'))  " +
		 ",COLNO15              SMALLINT CHECK(COLNO15 IS NULL OR COLNO15 > 0)  " +
		 ",ORDERING15           CHAR(1) CHECK(ORDERING15 IS NULL OR ORDERING15 IN ('A',  'D'))  " +
		 ",COLNO16              SMALLINT CHECK(COLNO16 IS NULL OR COLNO16 > 0)  " +
		 ",ORDERING16           CHAR(1) CHECK(ORDERING16 IS NULL OR ORDERING16 IN ('A',  'D'))  " +
		 ",COLNO17              SMALLINT CHECK(COLNO17 IS NULL OR COLNO17 > 0)  " +
		 ",ORDERING17           CHAR(1) CHECK(ORDERING17 IS NULL OR ORDERING17 IN ('A',  'D'))  " +
		 ",COLNO18              SMALLINT CHECK(COLNO18 IS NULL OR COLNO18 > 0)  " +
		 ",ORDERING18           CHAR(1) CHECK(ORDERING18 IS NULL OR ORDERING18 IN ('A',  'D'))  " +
		 ",COLNO19              SMALLINT CHECK(COLNO19 IS NULL OR COLNO19 > 0)  " +
		 ",ORDERING19           CHAR(1) CHECK(ORDERING19 IS NULL OR ORDERING19 IN ('A',  'D'))  " +
		 ",COLNO20              SMALLINT CHECK(COLNO20 IS NULL OR COLNO20 > 0)  " +
		 ",ORDERING20           CHAR(1) CHECK(ORDERING20 IS NULL OR ORDERING20 IN ('A',  'D'))  " +
		 ",COLNO21              SMALLINT CHECK(COLNO21 IS NULL OR COLNO21 > 0)  " +
		 ",ORDERING21           CHAR(1) CHECK(ORDERING21 IS NULL OR ORDERING21 IN ('A',  'D'))  " +
		 ",COLNO22              SMALLINT CHECK(COLNO22 IS NULL OR COLNO22 > 0)  " +
		 ",ORDERING22           CHAR(1) CHECK(ORDERING22 IS NULL OR ORDERING22 IN ('A',  'D'))  " +
		 ",COLNO23              SMALLINT CHECK(COLNO23 IS NULL OR COLNO23 > 0)  " +
		 ",ORDERING23           CHAR(1) CHECK(ORDERING23 IS NULL OR ORDERING23 IN ('A',  'D'))  " +
		 ",COLNO24              SMALLINT CHECK(COLNO24 IS NULL OR COLNO24 > 0)  " +
		 ",ORDERING24           CHAR(1) CHECK(ORDERING24 IS NULL OR ORDERING24 IN ('A',  'D'))  " +
		 ",COLNO25              SMALLINT CHECK(COLNO25 IS NULL OR COLNO25 > 0)  " +
		 ",ORDERING25           CHAR(1) CHECK(ORDERING25 IS NULL OR ORDERING25 IN ('A',  'D'))  " +
		 ",COLNO26              SMALLINT CHECK(COLNO26 IS NULL OR COLNO26 > 0)  " +
		 ",ORDERING26           CHAR(1) CHECK(ORDERING26 IS NULL OR ORDERING26 IN ('A',  'D'))  " +
		 ",COLNO27              SMALLINT CHECK(COLNO27 IS NULL OR COLNO27 > 0)  " +
		 ",ORDERING27           CHAR(1) CHECK(ORDERING27 IS NULL OR ORDERING27 IN ('A',  'D'))  " +
		 ",COLNO28              SMALLINT CHECK(COLNO28 IS NULL OR COLNO28 > 0)  " +
		 ",ORDERING28           CHAR(1) CHECK(ORDERING28 IS NULL OR ORDERING28 IN ('A',  'D'))  " +
		 ",COLNO29              SMALLINT CHECK(COLNO29 IS NULL OR COLNO29 > 0)  " +
		 ",ORDERING29           CHAR(1) CHECK(ORDERING29 IS NULL OR ORDERING29 IN ('A',  'D'))  " +
		 ",COLNO30              SMALLINT CHECK(COLNO30 IS NULL OR COLNO30 > 0)  " +
		 ",ORDERING30           CHAR(1) CHECK(ORDERING30 IS NULL OR ORDERING30 IN ('A',  'D'))  " +
		 ",COLNO31              SMALLINT CHECK(COLNO31 IS NULL OR COLNO31 > 0)  " +
		 ",ORDERING31           CHAR(1) CHECK(ORDERING31 IS NULL OR ORDERING31 IN ('A',  'D'))  " +
		 ",COLNO32              SMALLINT CHECK(COLNO32 IS NULL OR COLNO32 > 0)  " +
		 ",ORDERING32           CHAR(1) CHECK(ORDERING32 IS NULL OR ORDERING32 IN ('A',  'D'))  " +
		 ",COLNO33              SMALLINT CHECK(COLNO33 IS NULL OR COLNO33 > 0)  " +
		 ",ORDERING33           CHAR(1) CHECK(ORDERING33 IS NULL OR ORDERING33 IN ('A',  'D'))  " +
		 ",COLNO34              SMALLINT CHECK(COLNO34 IS NULL OR COLNO34 > 0)  " +
		 ",ORDERING34           CHAR(1) CHECK(ORDERING34 IS NULL OR ORDERING34 IN ('A',  'D'))  " +
		 ",COLNO35              SMALLINT CHECK(COLNO35 IS NULL OR COLNO35 > 0)  " +
		 ",ORDERING35           CHAR(1) CHECK(ORDERING35 IS NULL OR ORDERING35 IN ('A',  'D'))  " +
		 ",COLNO36              SMALLINT CHECK(COLNO36 IS NULL OR COLNO36 > 0)  " +
		 ",ORDERING36           CHAR(1) CHECK(ORDERING36 IS NULL OR ORDERING36 IN ('A',  'D'))  " +
		 ",COLNO37              SMALLINT CHECK(COLNO37 IS NULL OR COLNO37 > 0)  " +
		 ",ORDERING37           CHAR(1) CHECK(ORDERING37 IS NULL OR ORDERING37 IN ('A',  'D'))  " +
		 ",COLNO38              SMALLINT CHECK(COLNO38 IS NULL OR COLNO38 > 0)  " +
		 ",ORDERING38           CHAR(1) CHECK(ORDERING38 IS NULL OR ORDERING38 IN ('A',  'D'))  " +
		 ",COLNO39              SMALLINT CHECK(COLNO39 IS NULL OR COLNO39 > 0)  " +
		 ",ORDERING39           CHAR(1) CHECK(ORDERING39 IS NULL OR ORDERING39 IN ('A',  'D'))  " +
		 ",COLNO40              SMALLINT CHECK(COLNO40 IS NULL OR COLNO40 > 0)  " +
		 ",ORDERING40           CHAR(1) CHECK(ORDERING40 IS NULL OR ORDERING40 IN ('A',  'D'))  " +
		 ",COLNO41              SMALLINT CHECK(COLNO41 IS NULL OR COLNO41 > 0)  " +
		 ",ORDERING41           CHAR(1) CHECK(ORDERING41 IS NULL OR ORDERING41 IN ('A',  'D'))  " +
		 ",COLNO42              SMALLINT CHECK(COLNO42 IS NULL OR COLNO42 > 0)  " +
		 ",ORDERING42           CHAR(1) CHECK(ORDERING42 IS NULL OR ORDERING42 IN ('A',  'D'))  " +
		 ",COLNO43              SMALLINT CHECK(COLNO43 IS NULL OR COLNO43 > 0)  " +
		 ",ORDERING43           CHAR(1) CHECK(ORDERING43 IS NULL OR ORDERING43 IN ('A',  'D'))  " +
		 ",COLNO44              SMALLINT CHECK(COLNO44 IS NULL OR COLNO44 > 0)  " +
		 ",ORDERING44           CHAR(1) CHECK(ORDERING44 IS NULL OR ORDERING44 IN ('A',  'D'))  " +
		 ",COLNO45              SMALLINT CHECK(COLNO45 IS NULL OR COLNO45 > 0)  " +
		 ",ORDERING45           CHAR(1) CHECK(ORDERING45 IS NULL OR ORDERING45 IN ('A',  'D'))  " +
		 ",COLNO46              SMALLINT CHECK(COLNO46 IS NULL OR COLNO46 > 0)  " +
		 ",ORDERING46           CHAR(1) CHECK(ORDERING46 IS NULL OR ORDERING46 IN ('A',  'D'))  " +
		 ",COLNO47              SMALLINT CHECK(COLNO47 IS NULL OR COLNO47 > 0)  " +
		 ",ORDERING47           CHAR(1) CHECK(ORDERING47 IS NULL OR ORDERING47 IN ('A',  'D'))  " +
		 ",COLNO48              SMALLINT CHECK(COLNO48 IS NULL OR COLNO48 > 0)  " +
		 ",ORDERING48           CHAR(1) CHECK(ORDERING48 IS NULL OR ORDERING48 IN ('A',  'D'))  " +
		 ",COLNO49              SMALLINT CHECK(COLNO49 IS NULL OR COLNO49 > 0)  " +
		 ",ORDERING49           CHAR(1) CHECK(ORDERING49 IS NULL OR ORDERING49 IN ('A',  'D'))  " +
		 ",COLNO50              SMALLINT CHECK(COLNO50 IS NULL OR COLNO50 > 0)  " +
		 ",ORDERING50           CHAR(1) CHECK(ORDERING50 IS NULL OR ORDERING50 IN ('A',  'D'))  " +
		 ",COLNO51              SMALLINT CHECK(COLNO51 IS NULL OR COLNO51 > 0)  " +
		 ",ORDERING51           CHAR(1) CHECK(ORDERING51 IS NULL OR ORDERING51 IN ('A',  'D'))  " +
		 ",COLNO52              SMALLINT CHECK(COLNO52 IS NULL OR COLNO52 > 0)  " +
		 ",ORDERING52           CHAR(1) CHECK(ORDERING52 IS NULL OR ORDERING52 IN ('A',  'D'))  " +
		 ",COLNO53              SMALLINT CHECK(COLNO53 IS NULL OR COLNO53 > 0)  " +
		 ",ORDERING53           CHAR(1) CHECK(ORDERING53 IS NULL OR ORDERING53 IN ('A',  'D'))  " +
		 ",COLNO54              SMALLINT CHECK(COLNO54 IS NULL OR COLNO54 > 0)  " +
		 ",ORDERING54           CHAR(1) CHECK(ORDERING54 IS NULL OR ORDERING54 IN ('A',  'D'))  " +
		 ",COLNO55              SMALLINT CHECK(COLNO55 IS NULL OR COLNO55 > 0)  " +
		 ",ORDERING55           CHAR(1) CHECK(ORDERING55 IS NULL OR ORDERING55 IN ('A',  'D'))  " +
		 ",COLNO56              SMALLINT CHECK(COLNO56 IS NULL OR COLNO56 > 0)  " +
		 ",ORDERING56           CHAR(1) CHECK(ORDERING56 IS NULL OR ORDERING56 IN ('A',  'D'))  " +
		 ",COLNO57              SMALLINT CHECK(COLNO57 IS NULL OR COLNO57 > 0)  " +
		 ",ORDERING57           CHAR(1) CHECK(ORDERING57 IS NULL OR ORDERING57 IN ('A',  'D'))  " +
		 ",COLNO58              SMALLINT CHECK(COLNO58 IS NULL OR COLNO58 > 0)  " +
		 ",ORDERING58           CHAR(1) CHECK(ORDERING58 IS NULL OR ORDERING58 IN ('A',  'D'))  " +
		 ",COLNO59              SMALLINT CHECK(COLNO59 IS NULL OR COLNO59 > 0)  " +
		 ",ORDERING59           CHAR(1) CHECK(ORDERING59 IS NULL OR ORDERING59 IN ('A',  'D'))  " +
		 ",COLNO60              SMALLINT CHECK(COLNO60 IS NULL OR COLNO60 > 0)  " +
		 ",ORDERING60           CHAR(1) CHECK(ORDERING60 IS NULL OR ORDERING60 IN ('A',  'D'))  " +
		 ",COLNO61              SMALLINT CHECK(COLNO61 IS NULL OR COLNO61 > 0)  " +
		 ",ORDERING61           CHAR(1) CHECK(ORDERING61 IS NULL OR ORDERING61 IN ('A',  'D'))  " +
		 ",COLNO62              SMALLINT CHECK(COLNO62 IS NULL OR COLNO62 > 0)  " +
		 ",ORDERING62           CHAR(1) CHECK(ORDERING62 IS NULL OR ORDERING62 IN ('A',  'D'))  " +
		 ",COLNO63              SMALLINT CHECK(COLNO63 IS NULL OR COLNO63 > 0)  " +
		 ",ORDERING63           CHAR(1) CHECK(ORDERING63 IS NULL OR ORDERING63 IN ('A',  'D'))  " +
		 ",COLNO64              SMALLINT CHECK(COLNO64 IS NULL OR COLNO64 > 0)  " +
		 ",ORDERING64          CHAR(1) CHECK(ORDERING64 IS NULL OR ORDERING64 IN ('A',  'D'))  ) "
		};

	/**
	 * Index statements, one inner array per table, so that release filtering can drop a table's
	 * whole group at once. Below release 8015, the statement cache group and the aux index group
	 * both come back empty and are removed. Only the STORAGE_TABLE and DSN_QUERY_TABLE groups
	 * remain, two in all; from 8015 on, all four groups are kept. No index text holds a
	 * placeholder, so the substitution pass changes nothing here. Each index has to run after its
	 * table, so these come after the statements from getCreateTable.
	 */
	private static String[][] createIndex_z81 = {
			// storage_table
			{"CREATE INDEX STORAGE_TABLE_IX "+"ON STORAGE_TABLE "+"(TYPE, IDENTIFIER) CLUSTER "},
			// dsn_statement_cache_table
			{"CREATE TYPE 2 INDEX DSN_STATEMENT_CACHE_IDX1 "+"ON DSN_STATEMENT_CACHE_TABLE (STMT_ID ASC) ",
				"CREATE TYPE 2 INDEX DSN_STATEMENT_CACHE_IDX2 "+"ON DSN_STATEMENT_CACHE_TABLE (STMT_TOKEN ASC) "},
			// dsn_statement_cache_aux
			{"CREATE TYPE 2 INDEX DSN_STATEMENT_CACHE_AUXINX  " + "ON DSN_STATEMENT_CACHE_AUX "},
			// DSN_QUERY_TABLE
			{" CREATE INDEX DSN_QUERY_IDX1 ON DSN_QUERY_TABLE                "+
			                          "(QUERYNO         ASC,                                         "+
			                           "EXPLAIN_TIME    ASC)                                        "+
			                          "NOT CLUSTER NOT PADDED BUFFERPOOL BP0 PIECESIZE 2097152 K  ",
			                          
			" CREATE INDEX DSN_QUERY_IDX2 ON DSN_QUERY_TABLE                "+
			                         "(QUERYNO         ASC,                                         "+
			                          "TYPE            ASC,                                         "+
			                          "QUERY_STAGE     ASC,                                         "+
			                          "EXPLAIN_TIME    ASC,                                         "+
			                          "SEQNO           ASC)                                        "+
			                         "NOT CLUSTER NOT PADDED BUFFERPOOL BP0 PIECESIZE 2097152 K  ",
			                         
			" CREATE UNIQUE INDEX DSN_QUERY_UNIQIX ON DSN_QUERY_TABLE       "+
			                         "(QUERY_ROWID    ASC)                                         "+
			                         "NOT CLUSTER NOT PADDED  BUFFERPOOL BP0 PIECESIZE 2097152 K "
			},
	};
	// change db name and storage group name, if needed.
	public static String[] getCreateDB(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
		// The type has to equal this exact, case-sensitive text, and the release must be 8000 or
		// more: 7999 is refused and 8000 is accepted. Because equals is called first, a null
		// dbtype throws NullPointerException even when the release would have been refused anyway.
		// The single statement returned has both placeholders replaced, so with database EXPDB and
		// storage group SG1 it reads "CREATE DATABASE EXPDB BUFFERPOOL BP0 INDEXBP BP0 STOGROUP
		// SG1 CCSID EBCDIC".
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000)	
			return replaceDBStg(createDB_z81, EXPLAIN_dbname, EXPLAIN_stogroup, dbRel); 
		// Null, and not an empty array, signals a refused type or release. Callers therefore have
		// to test for null before they loop over the result, or they will fail with
		// NullPointerException on an unsupported target.
		return null;
	}
	
	/**
	 * Returns the index groups for the given release with names substituted. This is the only
	 * getter that produces a two-dimensional array, so the call below resolves to the private
	 * overload of replaceDBStg, which walks each group. The storage group argument is passed
	 * along, but no index text holds its placeholder, so it never affects the result.
	 */
	public static String[][] getCreateIndex(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
		// The same gate as the other getters. Because the conditions and the 8015 boundary are the
		// same everywhere, a caller that received tables for a release also receives the indexes
		// that match those tables. For example, at 8010 there are no statement cache indexes, and
		// at 8010 the statement cache table is also not returned.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000)  
			return replaceDBStg(createIndex_z81, EXPLAIN_dbname, EXPLAIN_stogroup, dbRel); 
		// Null for a refused type or release. The filtering call above can also give null when
		// every group is removed, but with these templates the STORAGE_TABLE and DSN_QUERY_TABLE
		// groups always survive an accepted release.
		return null;
	}
	
	/**
	 * Returns the table statements in creation order, with the database placeholder replaced in
	 * each IN clause that uses it. The storage group name is passed through as well, but none of
	 * the table texts contains its placeholder, so changing that argument does not change the
	 * tables returned.
	 */
	public static String[] getCreateTable(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
		// At release 8010 the result holds 22 statements: the statement cache table, its aux table
		// and DSN_VIRTUAL_INDEXES are left out. At 8015 or above it holds 24: DSN_VIRTUAL_INDEX is
		// left out instead, and the other two tables return.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000)
			return replaceDBStg(createTable_z81, EXPLAIN_dbname, EXPLAIN_stogroup, dbRel); 
		// Null for any other platform text or for a release below 8000. No partial result is built
		// in that case.
		return null;
	}
	
	/**
	 * Returns the eight table space statements. The database placeholder is replaced in every one
	 * of them, and the storage group placeholder only in the DSNLOBTS statement, which is the one
	 * that places its data with a USING STOGROUP clause.
	 */
	public static String[] getCreateTS(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
		// These statements need the database from getCreateDB to exist. They have to run before
		// getCreateTable's statements, because each table statement with an IN clause names one of
		// these spaces as database.space.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000)	
			return replaceDBStg(createTS_z81, EXPLAIN_dbname, EXPLAIN_stogroup, dbRel); 
		// Null for a refused type or release, in the same way as the other getters, so a caller
		// can run a single check across all of them.
		return null;
	}
	
	/**
	 * Returns the single database grant with the caller's database name. With EXPLAIN_dbname set
	 * to EXPDB, the result is "grant createtab, createts on database EXPDB to public".
	 */
	public static String[] getGrantDB(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
		// Gate identical to getCreateDB, so whenever a database statement is produced, the grant
		// for it is produced too.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000) 
			return replaceDBStg(grantDB_z81, EXPLAIN_dbname, EXPLAIN_stogroup, dbRel); 
		// Null under the same conditions as the other getters.
		return null;
	}
	
	/**
	 * Returns seven table space grants. Each one names its space as database.space once
	 * substitution is done, so these grants can only succeed after the statements from getCreateTS
	 * have created those spaces.
	 */
	public static String[] getGrantTS(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
		// No grant text holds a release filter string, so the seven grants are returned unchanged
		// in count for every release from 8000 up.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000)
			return replaceDBStg(grantTS_z81, EXPLAIN_dbname, EXPLAIN_stogroup, dbRel); 
		// Null for a refused type or release.
		return null;
	}
	
	/**
	 * Applies the one-dimensional replaceDBStg to each group and keeps only the groups that come
	 * back non-null and non-empty. The result therefore has no gaps, and it may have fewer rows
	 * than the input. It returns null for null input, for an input with no rows, or when every
	 * group is filtered away.
	 */
	private static String[][] replaceDBStg(String[][] in, String db, String stg, int dbRel){
		// Null input passes straight through as null, which matches the null the getters use for
		// unsupported cases.
		if(in==null) return null;
		
		// Collects the surviving groups in input order, so the table-by-table order of the index
		// statements is kept.
		ArrayList<String[]> list = new ArrayList<String[]>();
		String[] tmp = null;
		int i, j;
		// One pass per group. Each group is handled in full by the inner call, which applies the
		// release filter and the name substitution to every statement in it.
		for(i=0;i<in.length;i++){
			// Each inner call builds a new array. The result therefore never holds the static
			// template rows themselves, and a caller that edits what it receives leaves the
			// templates as they were.
			tmp = replaceDBStg(in[i], db, stg, dbRel);
			// A group that the filter reduced to nothing comes back as null and is dropped here,
			// instead of being left as a null or empty row. For example, below release 8015 both
			// statement cache groups are dropped, and the STORAGE_TABLE and DSN_QUERY_TABLE groups
			// move to positions 0 and 1.
			if (tmp!=null && tmp.length > 0) list.add(tmp);
		}
			
		// An empty list means that no group survived or that the input had no rows. That case
		// returns null rather than a zero-length array, which keeps it in line with the
		// one-dimensional overload.
		if (list.size() > 0) {
			// The row count is the number of surviving groups. Each row is filled in by the loop
			// below, in the same order the groups were collected.
			String[][] out = new String[list.size()][];
			// Walks the collected groups in order, so that row j of the result comes from the j-th
			// group that survived filtering.
			for(j=0;j<list.size();j++){
				if (list.get(j) == null) return null;
				out[j] = new String[list.get(j).length];
				// The row ends up pointing at the array built by the inner call, and that array
				// belongs to this result alone.
				out[j] = list.get(j);
			}
			// Example: four index groups at release 8020 all pass the filter, so the result has
			// four rows holding 1, 2, 1 and 3 statements. At 8010 it has two rows, holding 1 and 3
			// statements.
			return out;
		} else {
			// Reached when nothing survived. The getter then passes this null on to its caller as
			// well.
			return null;
		}
	}
	
	/**
	 * Filters one statement array by release and substitutes names in the statements that remain.
	 * It returns a new array in the input's order, or null when nothing is left. The database
	 * placeholder is replaced before the storage group placeholder. So if a database name itself
	 * contained the storage group placeholder text, that text would then be replaced by stg. For
	 * example, a statement ending "IN " plus the database placeholder plus ".EXPTS" becomes one
	 * ending "IN EXPDB.EXPTS" when db is EXPDB.
	 */
	public static String[] replaceDBStg(String[] in, String db, String stg, int dbRel){
		// Null input returns null before contains is called on anything. A null element inside a
		// non-null array would instead throw NullPointerException at the contains check.
		// String.replace also throws that exception if db or stg is null.
		if(in==null) return null;
		
		// Holds the kept statements in input order, so the creation order survives filtering. This
		// matters for the aux table, which has to follow its base table.
		ArrayList<String> list = new ArrayList<String>();
		// True for releases below 8015, such as 8000 and 8014. It is false from 8015 up, including
		// any higher value passed in by code that calls this public method directly rather than
		// through the getters.
		boolean isV8CM = dbRel<8015;
		// Loop index for the statements. The copy loop further down declares its own index.
		int i;
		// The filters match on substrings of the whole statement text, so a table or index name
		// that contains the same text is caught as well. For example, "DSN_VIRTUAL_INDEX " with
		// its trailing space does not match DSN_VIRTUAL_INDEXES, and "DSN_STATEMENT_CACHE_"
		// matches the statement cache table, its aux table and all of their index statements.
		for(i=0;i<in.length;i++){
			// below release 8015 the statement cache table and DSN_VIRTUAL_INDEXES are skipped, otherwise DSN_VIRTUAL_INDEX
			if ((!isV8CM) && in[i].contains("DSN_VIRTUAL_INDEX ")) ;
			else if (isV8CM && (in[i].contains("DSN_STATEMENT_CACHE_") || in[i].contains("DSN_VIRTUAL_INDEXES"))) ;
			else list.add(in[i].replace(dbname, db).replace(stogroup,stg));
		}

		// When no statement is kept, the method returns null rather than an empty array. The
		// two-dimensional overload relies on this to drop a group that was filtered away
		// completely, such as the DSN_STATEMENT_CACHE_TABLE index group below 8015.
		if (list.size() > 0) {
			// Sized to the number of kept statements. For example, the 25 table statements give a
			// length of 22 at release 8010, or 24 at release 8015 and above.
			String[] out = new String[list.size()];
			// Copies in list order. The elements are the strings that replace returned, and since
			// String is immutable, the templates themselves stay unchanged across calls.
			for (int j = 0; j < list.size(); j++)
				out[j] = list.get(j);
			// The array is new on every call, so the results of two calls made with different
			// names never share storage.
			return out;
		} else {
			// Also reached for an input array of length zero, because the loop then adds nothing
			// to the list.
			return null;
		}
	}
}
