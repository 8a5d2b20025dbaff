/*
 * Supplies the SQL text that builds a set of DB2 for z/OS explain tables, as static string arrays
 * handed out by six getters. Each getter applies the same test, an exact match on "DB2 UDB
 * zSeries" and a release number of at least 8000, and returns its array or null, so a caller gets
 * either the version-8 statement set or nothing. The statements depend on one another and must run
 * in a fixed order: database DSNDSDB, its grant, its tablespaces, their grants, the tables, then
 * the indexes. The class only holds text; it opens no connection and runs no SQL.
 */
package com.ibm.datatools.visualexplain.data.util;

/**
 * Every field and method is static and there is no instance state, so the class is used through
 * its name alone. The arrays are private and reached only through the getters below, which hand
 * back the arrays themselves rather than copies, so the arrays act as shared mutable state for the
 * whole program: overwriting an element changes what every later caller receives.
 */
public class ExplainTable_zos_v8
{

  /**
   * One-statement array that creates the database DSNDSDB, which every tablespace in createTS_z81
   * and every grant names, so it runs first. BUFFERPOOL BP0 and INDEXBP BP0 set the pools used
   * when an object in the database names none, and CCSID EBCDIC is the encoding default; DSNSUMTS,
   * which names no pool or CCSID, therefore lands on BP0 with EBCDIC. DB2 rejects creating a
   * database that already exists, so repeating the sequence against a server that already has
   * DSNDSDB fails at this first step.
   */
  private static String[] createDB_z81 =
  {
	"CREATE DATABASE DSNDSDB "
	+ "BUFFERPOOL BP0 " 
	+ "INDEXBP BP0 "
	+ "STOGROUP SYSDEFLT "
	+ "CCSID EBCDIC "
	};

  /**
   * Grants CREATETAB and CREATETS on DSNDSDB to PUBLIC, so any authorization ID may create tables
   * and tablespaces in it. It can succeed only after createDB_z81 has run, since the grant names
   * the database. It belongs before the tablespace step for IDs that rely on this PUBLIC privilege
   * rather than holding their own.
   */
  private static String[] grantDB_z81 =
  {
  	"grant createtab, createts on database DSNDSDB to public"
  };
    
  /**
   * Creates the eight tablespaces inside DSNDSDB. A tablespace's page size follows its buffer
   * pool, so EXP16KTS (BP16K1) and PGRTS (BP16K0) get 16K pages, FXNTS, PTKTS and CLSTS (BP8K0)
   * get 8K, and EXPTS (BP0) gets 4K. Tables with wide rows sit on the larger pages.
   * COLSTATS_TABLE's longest row comes to about 4,700 bytes, of which its two VARCHAR(2000)
   * columns take 4,004, and it alone goes in EXP16KTS. The PATH and FUNCTION_TEXT columns of
   * DSN_FUNCTION_TABLE alone reach 3,548 bytes, and it goes in FXNTS. DSNLOBTS is a LOB tablespace
   * and must exist before the auxiliary table that stores cached statement text.
   */
  private static String[] createTS_z81 =
  {
	"CREATE TABLESPACE EXP16KTS "
	+ "IN DSNDSDB "
	+ "BUFFERPOOL BP16K1 "
	+ "CCSID EBCDIC",
	  
	"CREATE TABLESPACE FXNTS "
	+ "IN DSNDSDB "
	+ "BUFFERPOOL BP8K0 "
	+ "SEGSIZE 16 "
	+ "CLOSE NO "
	+ "CCSID EBCDIC",
	  
	"CREATE TABLESPACE PGRTS "
	+ "IN DSNDSDB " 
	+ "BUFFERPOOL BP16K0 "
	+ "SEGSIZE 16 "
	+ "CLOSE NO "
	+ "CCSID EBCDIC",

	"CREATE TABLESPACE PTKTS "
	+ "IN DSNDSDB " 
	+ "BUFFERPOOL BP8K0 "
	+ "SEGSIZE 16 "
	+ "CLOSE NO "
	+ "CCSID EBCDIC",
	  
	"CREATE TABLESPACE CLSTS "
	+ "IN DSNDSDB " 
	+ "BUFFERPOOL BP8K0 "
	+ "SEGSIZE 16 "
	+ "CLOSE NO "
	+ "CCSID EBCDIC",
	  
	"CREATE TABLESPACE EXPTS "
	+ "IN DSNDSDB " 
	+ "BUFFERPOOL BP0 "
	+ "SEGSIZE 16 "
	+ "CLOSE NO "
	+ "CCSID EBCDIC",
	  
	"CREATE TABLESPACE DSNSUMTS "
	+ "IN DSNDSDB",

	"CREATE LOB TABLESPACE DSNLOBTS "
	+ "IN DSNDSDB " 
	+ "BUFFERPOOL BP16K1 "
	+ "USING STOGROUP SYSDEFLT"
	  
  };

  /**
   * Grants USE on seven of the tablespaces to PUBLIC: EXP16KTS, FXNTS, PGRTS, PTKTS, EXPTS,
   * DSNSUMTS and DSNLOBTS, each qualified as DSNDSDB.name. USE is the privilege DB2 checks when a
   * table is created in a tablespace, so these grants must run after createTS_z81 and before
   * createTable_z81 for any ID that relies on PUBLIC. The trailing comma after the last string is
   * legal Java and adds no empty element. Renaming a tablespace means changing it here, in
   * createTS_z81 and in the tables' IN clauses.
   */
  private static String[] grantTS_z81 =
  {
	"grant use of tablespace DSNDSDB.EXP16KTS to public",
	"grant use of tablespace DSNDSDB.FXNTS to public",
	"grant use of tablespace DSNDSDB.PGRTS to public",
	"grant use of tablespace DSNDSDB.PTKTS to public",
	"grant use of tablespace DSNDSDB.EXPTS to public",
	"grant use of tablespace DSNDSDB.DSNSUMTS to public",
	"grant use of tablespace DSNDSDB.DSNLOBTS to public",
  };
  
  
  /**
   * Holds 24 CREATE TABLE statements whose order must be kept; the table names carry no qualifier,
   * so the server applies the connection's default one. Most tables go in DSNDSDB.EXPTS.
   * DSN_FUNCTION_TABLE uses FXNTS, DSN_PGROUP_TABLE uses PGRTS, DSN_PTASK_TABLE uses PTKTS,
   * COLSTATS_TABLE uses EXP16KTS and DSN_STATEMENT_CACHE_TABLE uses DSNSUMTS. The AUX entry stores
   * that cache table's STMT_TEXT, a CLOB of 2M, that is 2,097,152, in DSNLOBTS, so it must follow
   * its base table. DSN_QUERY_TABLE and DSN_VIRTUAL_INDEXES name no tablespace and use CCSID
   * UNICODE. Pieces are joined with +, so each column piece except the last needs its trailing
   * comma and space.
   */
  private static String[] createTable_z81 =
  { //PLAN_TABLE
  	"CREATE TABLE PLAN_TABLE " +
    "(                 " +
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
    "STMTTOKEN          VARCHAR(240)            " +
    ")                                         " +
    "IN DSNDSDB.EXPTS                         " + 
    "CCSID EBCDIC                             "
    ,
  	
//DSN_STATEMNT_TABLE  
    "CREATE TABLE DSN_STATEMNT_TABLE           " +
    "( QUERYNO          INTEGER      NOT NULL, " + 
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
    "STMT_ENCODE        CHAR(1)      NOT NULL  " +
    ")                                         " +
    "IN DSNDSDB.EXPTS                         " +
    "CCSID EBCDIC                              " 
    , 
 
//DSN_FUNCTION_TABLE
    "CREATE TABLE DSN_FUNCTION_TABLE            " +
    "( QUERYNO            INTEGER      NOT NULL," +
    "QBLOCKNO           INTEGER      NOT NULL,  " + 
    "APPLNAME           CHAR(8)      NOT NULL,  " +
    "PROGNAME           VARCHAR(128) NOT NULL,  " +
    "COLLID             VARCHAR(128) NOT NULL,  " +
    "GROUP_MEMBER       CHAR(8)      NOT NULL,  " +
    "EXPLAIN_TIME       TIMESTAMP    NOT NULL,  " +
    "SCHEMA_NAME        VARCHAR(128) NOT NULL,  " +
    "FUNCTION_NAME      VARCHAR(128) NOT NULL,  " +
    "SPEC_FUNC_NAME     VARCHAR(128) NOT NULL,  " +
    "FUNCTION_TYPE      CHAR(2)      NOT NULL,  " +
    "VIEW_CREATOR       VARCHAR(128) NOT NULL,  " +
    "VIEW_NAME          VARCHAR(128) NOT NULL,  " +
    "PATH               VARCHAR(2048) NOT NULL, " +
    "FUNCTION_TEXT      VARCHAR(1500) NOT NULL  " +
    ") " +
    "IN DSNDSDB.FXNTS                        " +
    "CCSID EBCDIC                               " 
    ,
  
//DSN_PREDICAT_TABLE
    "CREATE TABLE DSN_PREDICAT_TABLE            " +
    "( QUERYNO            INTEGER      NOT NULL," +
    "QBLOCKNO           SMALLINT     NOT NULL,  " + 
    "APPLNAME           CHAR(8)      NOT NULL,  " +
    "PROGNAME           VARCHAR(128) NOT NULL,  " +
    "PREDNO             INTEGER      NOT NULL,  " +
    "TYPE               CHAR(8)      NOT NULL,  " +
    "LEFT_HAND_SIDE     VARCHAR(128) NOT NULL,  " +
    "LEFT_HAND_PNO      INTEGER      NOT NULL,  " +
    "LHS_TABNO          SMALLINT     NOT NULL,  " +
    "LHS_QBNO           SMALLINT     NOT NULL,  " +
    "RIGHT_HAND_SIDE    VARCHAR(128) NOT NULL,  " +
    "RIGHT_HAND_PNO     INTEGER      NOT NULL,  " +
    "RHS_TABNO          SMALLINT     NOT NULL,  " +
    "RHS_QBNO           SMALLINT     NOT NULL,  " +
    "FILTER_FACTOR      FLOAT        NOT NULL,  " +
    "BOOLEAN_TERM       CHAR(1)      NOT NULL,  " +
    "SEARCHARG          CHAR(1)      NOT NULL,  " +
    "JOIN               CHAR(1)      NOT NULL,  " +
    "AFTER_JOIN         CHAR(1)      NOT NULL,  " +
    "ADDED_PRED         CHAR(1)      NOT NULL,  " +
    "REDUNDANT_PRED     CHAR(1)      NOT NULL,  " +
    "DIRECT_ACCESS      CHAR(1)      NOT NULL,  " +
    "KEYFIELD           CHAR(1)      NOT NULL,  " +
    "EXPLAIN_TIME       TIMESTAMP    NOT NULL,  " +
    "CATEGORY           SMALLINT     NOT NULL,  " +
    "CATEGORY_B         SMALLINT     NOT NULL,  " +
    "TEXT               VARCHAR(2000) NOT NULL, " +
    "PRED_ENCODE        CHAR(1)      NOT NULL WITH DEFAULT, " +
    "PRED_CCSID         SMALLINT     NOT NULL WITH DEFAULT, " +
    "PRED_MCCSID        SMALLINT     NOT NULL WITH DEFAULT, " +
    "MARKER             CHAR(1)      NOT NULL WITH DEFAULT, " +
    "PARENT_PNO         INTEGER      NOT NULL,  " +
    "NEGATION           CHAR(1)      NOT NULL,  " +
    "LITERALS           VARCHAR(128) NOT NULL,  " +
    " CLAUSE             CHAR(8)      NOT NULL " +
    ")                                          " +
    "IN DSNDSDB.EXPTS                          " + 
    "CCSID EBCDIC                               "
    ,
    
//DSN_STRUCT_TABLE
    "CREATE TABLE DSN_STRUCT_TABLE               " +
    "( QUERYNO            INTEGER      NOT NULL, " +
    " QBLOCKNO           SMALLINT     NOT NULL, " +  
    "  APPLNAME           CHAR(8)      NOT NULL, " +  
    "  PROGNAME           VARCHAR(128) NOT NULL, " +  
    "  PARENT             SMALLINT     NOT NULL, " +  
    "  TIMES              FLOAT        NOT NULL, " +  
    "  ROWCOUNT           INTEGER      NOT NULL, " +
    "  ATOPEN             CHAR(1)      NOT NULL, " +  
    "  CONTEXT            CHAR(10)     NOT NULL, " +  
    "  ORDERNO            SMALLINT     NOT NULL, " +  
    "  DOATOPEN_PARENT    SMALLINT     NOT NULL, " +
    "  QBLOCK_TYPE        CHAR(6)      NOT NULL WITH DEFAULT," +
    "  EXPLAIN_TIME       TIMESTAMP    NOT NULL, " +
    "   QUERY_STAGE        CHAR(8)      NOT NULL " +
    ")                                           " +
    "IN DSNDSDB.EXPTS                           " +
    "CCSID EBCDIC                                "
    ,

//DSN_PGROUP_TABLE
    "CREATE TABLE DSN_PGROUP_TABLE               " +
    "( QUERYNO            INTEGER      NOT NULL, " +
    "  QBLOCKNO           SMALLINT     NOT NULL, " +  
    "  PLANNAME           CHAR(8)      NOT NULL, " +
    "  COLLID             VARCHAR(128) NOT NULL, " +
    "  PROGNAME           VARCHAR(128) NOT NULL, " +
    "  EXPLAIN_TIME       TIMESTAMP    NOT NULL, " +
    "  VERSION            VARCHAR(64)  NOT NULL, " +
    "  GROUPID            SMALLINT     NOT NULL, " +  
    "  FIRSTPLAN          SMALLINT     NOT NULL, " +  
    "  LASTPLAN           SMALLINT     NOT NULL, " +  
    "  CPUCOST            REAL         NOT NULL, " +  
    "  IOCOST             REAL         NOT NULL, " +  
    "  BESTTIME           REAL         NOT NULL, " +  
    "  DEGREE             SMALLINT     NOT NULL, " +  
    "  MODE               CHAR(1)      NOT NULL, " +  
    "  REASON             SMALLINT     NOT NULL, " +  
    "  LOCALCPU           SMALLINT     NOT NULL, " +
    "  TOTALCPU           SMALLINT     NOT NULL, " +
    "  FIRSTBASE          SMALLINT,                " +
    "  LARGETS            CHAR(1),                 " +
    "  PARTKIND           CHAR(1),                 " +
    "  GROUPTYPE          CHAR(3),                 " +
    "  ORDER              CHAR(1),                 " +
    "  STYLE              CHAR(4),                 " +
    "  RANGEKIND          CHAR(1),                 " +
    "  NKEYCOLS           SMALLINT,                " +
    "  LOWBOUND           VARCHAR(40),             " +
    "  HIGHBOUND          VARCHAR(40),             " +
    "  LOWKEY             VARCHAR(40),             " +
    "  HIGHKEY            VARCHAR(40),             " +
    "  FIRSTPAGE          CHAR(4),                 " +
    "  LASTPAGE           CHAR(4)                "  +
    ") IN DSNDSDB.PGRTS                           " +
    "CCSID EBCDIC                              "
    ,
    
//DSN_PTASK_TABLE
    "CREATE TABLE DSN_PTASK_TABLE                " +
    "( QUERYNO            INTEGER      NOT NULL, " +
    "  QBLOCKNO           SMALLINT     NOT NULL, " +
    "  PGDNO              SMALLINT     NOT NULL, " +
    "  APPLNAME           CHAR(8)      NOT NULL, " +
    "  PROGNAME           VARCHAR(128) NOT NULL, " +
    "  LPTNO              SMALLINT     NOT NULL, " +
    "  KEYCOLID           SMALLINT,                " +
    "  DPSI               CHAR(1)      NOT NULL, " +
    "  LPTLOKEY           VARCHAR(40),             " +
    "  LPTHIKEY           VARCHAR(40),             " +
    "  LPTLOPAG           CHAR(4),                 " +
    "  LPTHIPAG           CHAR(4),                 " +
    "  LPTLOPG           CHAR(4),                 " +
    "  LPTHIPG           CHAR(4),                 " +
    "  LPTLOPT           SMALLINT,                " +
    "  LPTHIPT           SMALLINT,                " +
    "  KEYCOLDT           SMALLINT,                " +
    "  KEYCOLPREC         SMALLINT,                " +
    "  KEYCOLSCAL         SMALLINT,                " +
    "  EXPLAIN_TIME       TIMESTAMP    NOT NULL  "  +
    ") IN DSNDSDB.PTKTS                         " +
    "CCSID EBCDIC                                "
    ,
    
//DSN_FILTER_TABLE
    "CREATE TABLE DSN_FILTER_TABLE                 " +
    "(                                             " +
    "QUERYNO                INTEGER      NOT NULL, " +
    "QBLOCKNO               SMALLINT     NOT NULL, " +
    "PLANNO                 SMALLINT     NOT NULL, " +
    "APPLNAME               CHAR(8)      NOT NULL, " +
    "PROGNAME               VARCHAR(128) NOT NULL, " +
    "COLLID                 VARCHAR(128) NOT NULL WITH DEFAULT, " +
    "ORDERNO                INTEGER      NOT NULL, " +
    "PREDNO                 INTEGER      NOT NULL, " +
    "STAGE                  CHAR(9)      NOT NULL, " +
    "ORDERCLASS             INTEGER      NOT NULL, " +
    "EXPLAIN_TIME           TIMESTAMP    NOT NULL " +
    " )                                             " +
    "IN DSNDSDB.EXPTS                             " +    
    "CCSID EBCDIC                                  "
    ,
    
//DSN_DETCOST_TABLE
    "CREATE TABLE DSN_DETCOST_TABLE" +
    "( QUERYNO          INTEGER      NOT NULL," +
    " QBLOCKNO           SMALLINT     NOT NULL, " +  
    "APPLNAME           CHAR(8)      NOT NULL, " +
    "PROGNAME           VARCHAR(128) NOT NULL, " +
    "PLANNO             SMALLINT     NOT NULL, " +
    "OPENIO             FLOAT(4)     NOT NULL, " +
    "OPENCPU            FLOAT(4)     NOT NULL, " +
    "OPENCOST           FLOAT(4)     NOT NULL, " +
    "DMIO               FLOAT(4)     NOT NULL, " +
    "DMCPU              FLOAT(4)     NOT NULL, " +
    "DMTOT              FLOAT(4)     NOT NULL, " +
    "SUBQIO             FLOAT(4)     NOT NULL, " +
    "SUBQCPU            FLOAT(4)     NOT NULL, " +
    "SUBQCOST           FLOAT(4)     NOT NULL, " +
    "BASEIO             FLOAT(4)     NOT NULL, " +
    "BASECPU            FLOAT(4)     NOT NULL, " +
    "BASETOT            FLOAT(4)     NOT NULL, " +
    "ONECOMPROWS        FLOAT(4)     NOT NULL, " +
    "IMLEAF             FLOAT(4)     NOT NULL, " +
    "IMIO               FLOAT(4)     NOT NULL, " +
    "IMPREFH            CHAR(2)      NOT NULL, " +
    "IMMPRED            INTEGER      NOT NULL, " +
    "IMFF               FLOAT(4)     NOT NULL, " +
    "IMSRPRED           INTEGER      NOT NULL, " +
    "IMFFADJ            FLOAT(4)     NOT NULL, " +
    "IMSCANCST          FLOAT(4)     NOT NULL, " +
    "IMROWCST           FLOAT(4)     NOT NULL, " + 
    "IMPAGECST          FLOAT(4)     NOT NULL, " + 
    "IMRIDSORT          FLOAT(4)     NOT NULL, " +
    "IMMERGCST          FLOAT(4)     NOT NULL, " +
    "IMCPU              FLOAT(4)     NOT NULL, " +
    "IMTOT              FLOAT(4)     NOT NULL, " +
    "IMSEQNO            SMALLINT     NOT NULL, "  +
    "DMPREFH            CHAR(2)      NOT NULL, " + 
    "DMCLUDIO           FLOAT(4)     NOT NULL, " +
    "DMNCLUDIO          FLOAT(4)     NOT NULL, " + 
    "DMPREDS            INTEGER      NOT NULL, " +
    "DMSROWS            FLOAT(4)     NOT NULL, " +
    "DMSCANCST          FLOAT(4)     NOT NULL, " +
    "DMCOLS             SMALLINT     NOT NULL, " +
    "DMROWS             FLOAT(4)     NOT NULL, " +
    "RDSROWCST          FLOAT(4)     NOT NULL, " +
    "DMPAGECST          FLOAT(4)     NOT NULL, " +
    "DMDATAIO           FLOAT(4)     NOT NULL, " +
    "DMDATACPU          FLOAT(4)     NOT NULL, " +
    "DMDATATOT          FLOAT(4)     NOT NULL, " +
    "RDSROW             FLOAT(4)     NOT NULL, " + 
    "SNCOLS             SMALLINT     NOT NULL, " +
    "SNROWS             FLOAT(4)     NOT NULL, " +
    "SNRECSZ            INTEGER      NOT NULL, " + 
    "SNPAGES            FLOAT(4)     NOT NULL, " + 
    "SNRUNS             FLOAT(4)     NOT NULL, " +
    "SNMERGES           FLOAT(4)     NOT NULL, " +
    "SNIOCOST           FLOAT(4)     NOT NULL, " +
    "SNCPUCOST          FLOAT(4)     NOT NULL, " + 
    "SNCOST             FLOAT(4)     NOT NULL, " +
    "SNSCANIO           FLOAT(4)     NOT NULL, " +
    "SNSCANCPU          FLOAT(4)     NOT NULL, " + 
    "SNSCANCOST         FLOAT(4)     NOT NULL, " +
    "SCCOLS             SMALLINT     NOT NULL, " +
    "SCROWS             FLOAT(4)     NOT NULL, " +
    "SCRECSZ            INTEGER      NOT NULL, " + 
    "SCPAGES            FLOAT(4)     NOT NULL, " + 
    "SCRUNS             FLOAT(4)     NOT NULL, " +
    "SCMERGES           FLOAT(4)     NOT NULL, " +
    "SCIOCOST           FLOAT(4)     NOT NULL, " +
    "SCCPUCOST          FLOAT(4)     NOT NULL, " + 
    "SCCOST             FLOAT(4)     NOT NULL, " +
    "SCSCANIO           FLOAT(4)     NOT NULL, " +
    "SCSCANCPU          FLOAT(4)     NOT NULL, " + 
    "SCSCANCOST         FLOAT(4)     NOT NULL, " +
    "COMPCARD           FLOAT(4)     NOT NULL, " +
    "COMPIOCOST         FLOAT(4)     NOT NULL, " +
    "COMPCPUCOST        FLOAT(4)     NOT NULL, " + 
    "COMPCOST           FLOAT(4)     NOT NULL, " +
    "JOINCOLS           SMALLINT     NOT NULL, " +
	"EXPLAIN_TIME       TIMESTAMP    NOT NULL, " +
    "COSTBLK            INTEGER      NOT NULL, " +
    "COSTSTOR           INTEGER      NOT NULL, " +
    "MPBLK              INTEGER      NOT NULL, " +
    "MPSTOR             INTEGER      NOT NULL, " +
    "COMPOSITES         INTEGER      NOT NULL, " +
    "CLIPPED            INTEGER      NOT NULL, " +
    "PARTITION          INTEGER      NOT NULL, " +
    "TABREF             VARCHAR(64)  NOT NULL  " +
    ")                                         " +
    "IN DSNDSDB.EXPTS                         " + 
    "CCSID EBCDIC                              "
    ,
    
//DSN_SORT_TABLE
    "CREATE TABLE DSN_SORT_TABLE                " +
    "(                                          " +
    "QUERYNO             INTEGER      NOT NULL, " +
    "QBLOCKNO            SMALLINT     NOT NULL, " + 
    "PLANNO              SMALLINT     NOT NULL, " +
    "APPLNAME            CHAR(8)      NOT NULL, " +
    "PROGNAME            VARCHAR(128) NOT NULL, " +
    "COLLID              VARCHAR(128) NOT NULL WITH DEFAULT, " +
    "SORTC               CHAR(5)      NOT NULL WITH DEFAULT, " +
    "SORTN               CHAR(5)      NOT NULL WITH DEFAULT, " +
    "SORTNO              SMALLINT     NOT NULL, " + 
    "KEYSIZE             SMALLINT     NOT NULL, " + 
    "ORDERCLASS          INTEGER      NOT NULL, " +
    "EXPLAIN_TIME        TIMESTAMP    NOT NULL  " + 
    ")                                          " +
    "IN DSNDSDB.EXPTS                          " +
    "CCSID EBCDIC                               "
    ,
    
//DSN_SORTKEY_TABLE    
    "CREATE TABLE DSN_SORTKEY_TABLE             " +
    "(                                          " +
    "QUERYNO             INTEGER      NOT NULL, " +
    "QBLOCKNO            SMALLINT     NOT NULL, " +
    "PLANNO              SMALLINT     NOT NULL, " +
    "APPLNAME            CHAR(8)      NOT NULL, " +
    "PROGNAME            VARCHAR(128) NOT NULL, " +
    "COLLID              VARCHAR(128) NOT NULL WITH DEFAULT, " +
    "SORTNO              SMALLINT     NOT NULL, " +
    "ORDERNO             SMALLINT     NOT NULL, " +
    "EXPTYPE             CHAR(3)      NOT NULL, " +
    "TEXT                VARCHAR(128) NOT NULL, " +
    "TABNO               SMALLINT     NOT NULL, " +
    "COLNO               SMALLINT     NOT NULL, " +
    "DATATYPE            CHAR(18)     NOT NULL, " +
    "LENGTH              INTEGER      NOT NULL, " +
    "CCSID               INTEGER      NOT NULL, " +
    "ORDERCLASS          INTEGER      NOT NULL, " +
    "EXPLAIN_TIME        TIMESTAMP    NOT NULL  " + 
    ")                                          " +
    "IN DSNDSDB.EXPTS                          " +
    "CCSID EBCDIC                               "
    ,
    
//DSN_PGRANGE_TABLE    
    "CREATE TABLE DSN_PGRANGE_TABLE"+
    "(QUERYNO           INTEGER      NOT NULL,"+
    "QBLOCKNO           SMALLINT     NOT NULL,"+ 
    "TABNO              SMALLINT     NOT NULL,"+
    "RANGE              SMALLINT     NOT NULL,"+
    "FIRSTPART          SMALLINT     NOT NULL,"+
    "LASTPART           SMALLINT     NOT NULL,"+
    "NUMPARTS           SMALLINT     NOT NULL,"+
    "EXPLAIN_TIME       TIMESTAMP    NOT NULL "+
    ")                                        "+
    "IN DSNDSDB.EXPTS                        "+
    "CCSID EBCDIC                             "
    ,
    
//COST_TABLE    
    "CREATE TABLE COST_TABLE                   " +
    "( QUERYNO          INTEGER      NOT NULL," +
    " QBLOCKNO           SMALLINT     NOT NULL, " +  
    "APPLNAME           CHAR(8)      NOT NULL, " +   
    "PROGNAME           VARCHAR(128) NOT NULL, " +   
    "PLANNO             SMALLINT     NOT NULL, " +   
    "DMPREFH            CHAR(2)      NOT NULL, " +   
    "DMPREDS            INTEGER      NOT NULL, " +   
    "DMCOLS             SMALLINT     NOT NULL, " +   
    "DMSROWS            FLOAT(4)     NOT NULL, " +   
    "DMROWS             FLOAT(4)     NOT NULL, " +   
    "DMIO               FLOAT(4)     NOT NULL, " +   
    "DMCPU              FLOAT(4)     NOT NULL, " +   
    "DMSCAN             FLOAT(4)     NOT NULL, " +   
    "RDSROW             FLOAT(4)     NOT NULL, " +   
    "SUBQCOST           FLOAT(4)     NOT NULL, " +   
    "OPENCOST           FLOAT(4)     NOT NULL, " +   
    "SNCOLS             SMALLINT     NOT NULL, " +   
    "SNROWS             FLOAT(4)     NOT NULL, " +   
    "SNRECSZ            INTEGER      NOT NULL, " +   
    "SNPAGES            FLOAT(4)     NOT NULL, " +   
    "SNRUNS             FLOAT(4)     NOT NULL, " +   
    "SNMERGES           FLOAT(4)     NOT NULL, " +   
    "SNIOCOST           FLOAT(4)     NOT NULL, " +   
    "SNCPUCOST          FLOAT(4)     NOT NULL, " +   
    "SNCOST             FLOAT(4)     NOT NULL, " +   
    "SNSCANIO           FLOAT(4)     NOT NULL, " +   
    "SNSCANCPU          FLOAT(4)     NOT NULL, " +   
    "SNSCANCOST         FLOAT(4)     NOT NULL, " +   
    "SCCOLS             SMALLINT     NOT NULL, " +   
    "SCROWS             FLOAT(4)     NOT NULL, " +   
    "SCRECSZ            INTEGER      NOT NULL, " +   
    "SCPAGES            FLOAT(4)     NOT NULL, " +   
    "SCRUNS             FLOAT(4)     NOT NULL, " +   
    "SCMERGES           FLOAT(4)     NOT NULL, " +   
    "SCIOCOST           FLOAT(4)     NOT NULL, " +   
    "SCCPUCOST          FLOAT(4)     NOT NULL, " +   
    "SCCOST             FLOAT(4)     NOT NULL, " +   
    "SCSCANIO           FLOAT(4)     NOT NULL, " +   
    "SCSCANCPU          FLOAT(4)     NOT NULL, " +   
    "SCSCANCOST         FLOAT(4)     NOT NULL, " +   
    "COMPCARD           FLOAT(4)     NOT NULL, " +   
    "COMPIOCOST         FLOAT(4)     NOT NULL, " +   
    "COMPCPUCOST        FLOAT(4)     NOT NULL, " +   
    "COMPCOST           FLOAT(4)     NOT NULL, " +   
    "JOINCOLS           SMALLINT     NOT NULL, " +   
    "TIMESTAMP          CHAR(16)     NOT NULL, " +
    "COSTBLK            INTEGER      NOT NULL, " +   
    "COSTSTOR           INTEGER      NOT NULL, " +   
    "MPBLK              INTEGER      NOT NULL, " +   
    "MPSTOR             INTEGER      NOT NULL, " +   
    "COMPOSITES         INTEGER      NOT NULL, " +   
    "CLIPPED            INTEGER      NOT NULL, " +   
    "PARTITION          INTEGER      NOT NULL "  +   
    " )                                         " +
    "IN DSNDSDB.EXPTS                         " + 
    "CCSID EBCDIC                              "
    ,
    

//STORAGE_TABLE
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
    "POOL               CHAR(24)     NOT NULL WITH DEFAULT " +
    ") IN DSNDSDB.EXPTS CCSID EBCDIC "
    ,
    
//RESOURCE_TABLE
    "CREATE TABLE RESOURCE_TABLE ( " +
    "QUERYNO            INTEGER      NOT NULL WITH DEFAULT, " +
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
    "CPU_TIME           DECIMAL(15,6) NOT NULL WITH DEFAULT " +
    ") IN DSNDSDB.EXPTS CCSID EBCDIC "
    ,
    
//ESTIMATES_TABLE
    "CREATE TABLE ESTIMATES_TABLE ( " +
    "QUERYNO            INTEGER      NOT NULL, " +
    "APPLNAME           CHAR(8)      NOT NULL, " +
    "PROGNAME           VARCHAR(128) NOT NULL, " +
    "COLLID             VARCHAR(128) NOT NULL, " +
    "GROUP_MEMBER       CHAR(8)      NOT NULL, " +
    "EXPLAIN_TIME       TIMESTAMP    NOT NULL, " +   
    "BIND_TIME          TIMESTAMP    NOT NULL, " +
    "QBLOCKNO           SMALLINT     NOT NULL, " +
    "QBLOCK_TYPE        CHAR(6)      NOT NULL, " +
    "COST_CATEGORY      CHAR(1)      NOT NULL, " +
    "PROCMS             INTEGER      NOT NULL, " +
    "PROCSU             INTEGER      NOT NULL, " +
    "IO_COUNT           FLOAT        NOT NULL, " +   
    "INSTR_COUNT        FLOAT        NOT NULL, " +   
    "TOTAL_COST         FLOAT        NOT NULL, " + 
    "TABLE_CARD         FLOAT        NOT NULL, " + 
    "PAGES_SCAN         FLOAT        NOT NULL, " + 
    "SET_COLS           INTEGER      NOT NULL, " +    
    "TABLE_COLS         INTEGER      NOT NULL, " + 
    "HOST_VARS          INTEGER      NOT NULL, " +    
    "INSERT_IO          INTEGER      NOT NULL, " +    
    "TABLE_INDEXES      INTEGER      NOT NULL, " + 
    "UPDATED_INDEXES    INTEGER      NOT NULL, " + 
    "TABLES             SMALLINT     NOT NULL, " +    
    "SORTS              SMALLINT     NOT NULL, " +    
    "DEF_HV             CHAR(1)      NOT NULL, " + 
    "DEF_TCRD           CHAR(1)      NOT NULL, " + 
    "TRIGGERS           CHAR(1)      NOT NULL, " + 
    "UDF                CHAR(1)      NOT NULL, " + 
    "REFCONST           CHAR(1)      NOT NULL, " + 
    "HAVING             CHAR(1)      NOT NULL " + 
    ") IN DSNDSDB.EXPTS CCSID EBCDIC "
    ,

//TABSTATS_TABLE
    "CREATE TABLE TABSTATS_TABLE ( " +
    "QUERYNO            INTEGER      NOT NULL, " +
    "APPLNAME           CHAR(8)      NOT NULL, " +
    "PROGNAME           VARCHAR(128) NOT NULL, " +
    "COLLID             VARCHAR(128) NOT NULL, " +
    "GROUP_MEMBER       CHAR(8)      NOT NULL, " +
    "EXPLAIN_TIME       TIMESTAMP    NOT NULL, " + 
    "TCREATOR           VARCHAR(128) NOT NULL, " + 
    "TNAME              VARCHAR(128) NOT NULL, " + 
    "TNUMBER            SMALLINT     NOT NULL, " + 
    "CARD               INTEGER      NOT NULL, " + 
    "CARDF              FLOAT(4)     NOT NULL, " +
    "NPAGES             INTEGER      NOT NULL, " + 
    "NPAGESF            FLOAT(4)     NOT NULL, " +
    "NACTIVE            INTEGER      NOT NULL, " + 
    "NACTIVEF           FLOAT(4)     NOT NULL, " +
    "PCTROWCOMP         SMALLINT     NOT NULL, " + 
    "TTYPE              CHAR(1)      NOT NULL, " + 
    "EDPROC             CHAR(1)      NOT NULL, " + 
    "MCOL_CARD          CHAR(1)      NOT NULL, " + 
    "MCOL_NUD           CHAR(1)      NOT NULL, " + 
    "INITIAL_IOS        FLOAT(4)     NOT NULL, " +
    "INITIAL_INSTS      FLOAT(4)     NOT NULL, " +   
    "IOS_PER_INVOC      FLOAT(4)     NOT NULL, " +  
    "INSTS_PER_INVOC    FLOAT(4)     NOT NULL " +
    ") IN DSNDSDB.EXPTS CCSID EBCDIC "
    ,

//COLSTATS_TABLE
    "CREATE TABLE COLSTATS_TABLE ( " +
    "QUERYNO            INTEGER      NOT NULL, " +
    "APPLNAME           CHAR(8)      NOT NULL, " +
    "PROGNAME           VARCHAR(128) NOT NULL, " +
    "COLLID             VARCHAR(128) NOT NULL, " +
    "GROUP_MEMBER       CHAR(8)      NOT NULL, " +
    "EXPLAIN_TIME       TIMESTAMP    NOT NULL, " + 
    "TCREATOR           VARCHAR(128) NOT NULL, " + 
    "TNAME              VARCHAR(128) NOT NULL, " + 
    "TNUMBER            SMALLINT     NOT NULL, " + 
    "CNAME              VARCHAR(128) NOT NULL, " + 
    "CNUMBER            SMALLINT     NOT NULL, " + 
    "CARD               INTEGER      NOT NULL, " + 
    "CARDF              FLOAT(4)     NOT NULL, " +
    "HIGH2              VARCHAR(2000)                    FOR BIT DATA NOT NULL WITH DEFAULT, " +
    "LOW2               VARCHAR(2000)                    FOR BIT DATA NOT NULL WITH DEFAULT, " +
    "SCOL_NUD           CHAR(1)      NOT NULL " +
    ") IN DSNDSDB.EXP16KTS "
    ,

//IDXSTATS_TABLE
    "CREATE TABLE IDXSTATS_TABLE ( " +
    "QUERYNO            INTEGER      NOT NULL, " +
    "APPLNAME           CHAR(8)      NOT NULL, " +
    "PROGNAME           VARCHAR(128) NOT NULL, " +
    "COLLID             VARCHAR(128) NOT NULL, " +
    "GROUP_MEMBER       CHAR(8)      NOT NULL, " +
    "EXPLAIN_TIME       TIMESTAMP    NOT NULL, " + 
    "TCREATOR           VARCHAR(128) NOT NULL, " + 
    "TNAME              VARCHAR(128) NOT NULL, " + 
    "TNUMBER            SMALLINT     NOT NULL, " + 
    "ICREATOR           VARCHAR(128) NOT NULL, " +
    "INAME              VARCHAR(128) NOT NULL, " +
    "FIRSTKEYCARD       INTEGER      NOT NULL, " + 
    "FIRSTKEYCARDF      FLOAT(4)     NOT NULL, " +
    "FULLKEYCARD        INTEGER      NOT NULL, " + 
    "FULLKEYCARDF       FLOAT(4)     NOT NULL, " + 
    "NLEAF              INTEGER      NOT NULL, " + 
    "NLEAFF             FLOAT(4)     NOT NULL, " + 
    "LEVELS             INTEGER      NOT NULL, " + 
    "LEVELSF            FLOAT(4)     NOT NULL, " +
    "CLUSTERRATIO       INTEGER      NOT NULL, " +
    "CLUSTERRATIOF      FLOAT(4)     NOT NULL, " +
    "CLUSTERING         CHAR(1)      NOT NULL "  +
    ") IN DSNDSDB.EXPTS CCSID EBCDIC " 
    ,
    
    
//DSN_VIEWREF_TABLE
    "CREATE TABLE DSN_VIEWREF_TABLE    ( " +
    "QUERYNO        INTEGER      NOT NULL WITH DEFAULT, " +
    "APPLNAME       CHAR(8)      NOT NULL WITH DEFAULT, " +
    "PROGNAME       VARCHAR(128) NOT NULL WITH DEFAULT, " +
    "VERSION        VARCHAR(64)  NOT NULL WITH DEFAULT, " + 
    "COLLID         VARCHAR(128) NOT NULL WITH DEFAULT, " + 
    "CREATOR        VARCHAR(128) NOT NULL WITH DEFAULT, " +  
    "NAME           VARCHAR(128) NOT NULL WITH DEFAULT, " +  
    "TYPE           CHAR(1)      NOT NULL WITH DEFAULT, " +  
    "MQTUSE         SMALLINT     NOT NULL WITH DEFAULT, " +  
    "EXPLAIN_TIME   TIMESTAMP    NOT NULL WITH DEFAULT " +  
    ") IN DSNDSDB.EXPTS CCSID EBCDIC "
    ,

//DSN_STATEMENT_CACHE_TABLE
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
    "STMT_ROWID     ROWID        NOT NULL  " +
    "GENERATED ALWAYS )                                      " + 
    "IN DSNDSDB.DSNSUMTS CCSID EBCDIC      "
    ,
    
      
//DSN_STATEMENT_CACHE_AUX 
    "CREATE AUX TABLE DSN_STATEMENT_CACHE_AUX " +
    "IN DSNDSDB.DSNLOBTS " +
    "STORES DSN_STATEMENT_CACHE_TABLE COLUMN STMT_TEXT"
    ,
    
//DSN_QUERY_TABLE       
    "CREATE TABLE DSN_QUERY_TABLE (                                               " +
    "QUERYNO INTEGER NOT NULL,                                          " +
    "TYPE CHAR(8) NOT NULL,                                             " +
    "QUERY_STAGE CHAR(8) NOT NULL,                                      " +
    "SEQNO INTEGER NOT NULL,                                            " +
    "NODE_DATA CLOB(2097152) NOT NULL,                                  " +
    "EXPLAIN_TIME TIMESTAMP NOT NULL,                                   " +
    "QUERY_ROWID ROWID NOT NULL GENERATED BY DEFAULT ,                  " +
    "HASHKEY INTEGER NOT NULL,                                          " +
    "HAS_PRED CHAR(1) NOT NULL " +
    ")                                              " +
    "AUDIT NONE DATA CAPTURE NONE CCSID UNICODE               "
    ,

//DSN_VIRTUAL_INDEXES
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
    "ORDERING64 CHAR(1) WITH DEFAULT NULL " +
    ")                             " +
    "AUDIT NONE DATA CAPTURE NONE CCSID UNICODE                     "
  };
  
  /**
   * Groups 7 CREATE INDEX statements by table, with inner arrays of 1, 2, 1 and 3 entries. The
   * first is STORAGE_TABLE's clustering index on (TYPE, IDENTIFIER). Next come two indexes on
   * DSN_STATEMENT_CACHE_TABLE, by STMT_ID and by STMT_TOKEN. Then comes the auxiliary table's
   * index, which by DB2 rules takes no column list, and last three on DSN_QUERY_TABLE. All must
   * run after createTable_z81, since each names a table made there. PIECESIZE 2097152 K is
   * 2,097,152 KB, or 2 GB per index piece. QUERY_ROWID is GENERATED BY DEFAULT, so inserts may
   * supply values, and DSN_QUERY_UNIQIX keeps them distinct.
   */
  private static String[][] createIndex_z81 =
  {
	  {"CREATE INDEX STORAGE_TABLE_IX ON STORAGE_TABLE (TYPE, IDENTIFIER) CLUSTER "}
	  ,
	  {"CREATE TYPE 2 INDEX DSN_STATEMENT_CACHE_IDX1 ON DSN_STATEMENT_CACHE_TABLE (STMT_ID ASC) "
	   ,"CREATE TYPE 2 INDEX DSN_STATEMENT_CACHE_IDX2 ON DSN_STATEMENT_CACHE_TABLE (STMT_TOKEN ASC) "}
	   ,
	  {"CREATE TYPE 2 INDEX DSN_STATEMENT_CACHE_AUXINX  ON DSN_STATEMENT_CACHE_AUX "}
	  ,
	   
	   //DSN_QUERY_TABLE_IX1        
	 {" CREATE INDEX DSN_QUERY_IDX1 ON DSN_QUERY_TABLE                " + 
	  "(QUERYNO         ASC,                                         " +
	  "EXPLAIN_TIME    ASC)                                        " +
	  "NOT CLUSTER NOT PADDED BUFFERPOOL BP0 PIECESIZE 2097152 K  "
	    ,

//DSN_QUERY_TABLE_IX2
	    " CREATE INDEX DSN_QUERY_IDX2 ON DSN_QUERY_TABLE                " +
	    "(QUERYNO         ASC,                                         " +
	    "TYPE            ASC,                                         " +
	    "QUERY_STAGE     ASC,                                         " +
	    "EXPLAIN_TIME    ASC,                                         " +
	    "SEQNO           ASC)                                        " +
	    "NOT CLUSTER NOT PADDED BUFFERPOOL BP0 PIECESIZE 2097152 K  "
	    ,
	    
//DSN_QUERY_TABLE_IX3
	    " CREATE UNIQUE INDEX DSN_QUERY_UNIQIX ON DSN_QUERY_TABLE       " +
	    "(QUERY_ROWID    ASC)                                         " +
	    "NOT CLUSTER NOT PADDED  BUFFERPOOL BP0 PIECESIZE 2097152 K "
	   }
  };
  
  
  
  
  /**
   * Returns the single CREATE DATABASE statement, the first to run, because every tablespace
   * statement and every grant names DSNDSDB. The array returned is the private field itself, so a
   * caller that overwrites its element changes what all later calls return.
   */
  public static String[] getCreateDB(String dbtype, int dbRel)
  {
    // String.equals is exact and case-sensitive: ("DB2 UDB zSeries", 8000) passes, while ("DB2 UDB
    // zSeries", 7999) and ("db2 udb zseries", 9000) do not. There is no upper bound, so release
    // 9000 with the right product string also gets these version-8 statements. A null dbtype
    // throws NullPointerException here, because equals is called on it.
    if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000)
    { return createDB_z81; }
    else
    { return null; }
  }

  /**
   * Returns the index statements as a jagged array, one inner array per table, so callers must
   * loop over both levels to reach every statement. This is the last step of the sequence and
   * belongs after getCreateTable's statements have all run.
   */
  public static String[][] getCreateIndex(String dbtype, int dbRel)
  {
    // For example, a dbtype of "DB2 UDB zSeries " with a trailing space fails equals, so null
    // comes back even for release 8100. The caller must check for null before walking either
    // level, or it throws NullPointerException.
    if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000)
    { return createIndex_z81; }
    else
    { return null; }
  }

  /**
   * Returns the 24 CREATE TABLE statements. They must run after the tablespaces and their grants,
   * because all but two carry an IN DSNDSDB clause. The auxiliary-table statement inside must
   * follow its base table, so callers should execute the array front to back rather than in any
   * other order.
   */
  public static String[] getCreateTable(String dbtype, int dbRel)
  {
    // The && short-circuits: a mismatched dbtype returns null without dbRel being looked at. A
    // matching one with dbRel 7100 also returns null. So does a release given on another scale,
    // such as 8 instead of 8000, since 8 is below 8000.
    if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000)
    { return createTable_z81; }
    else
    { return null; }
  }
  
  /**
   * Returns the eight CREATE TABLESPACE statements. They need DSNDSDB to exist first, and the
   * table statements refer to these tablespaces by DSNDSDB.name, so this array runs after the
   * database step and before any table is created.
   */
  public static String[] getCreateTS(String dbtype, int dbRel)
  {
    // dbRel 8000 is the smallest accepted value, since the test is >= rather than >. 8000 returns
    // createTS_z81 and 7999 returns null.
    if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000)
    { return createTS_z81; }
    else
    { return null; }
  }
  
  /**
   * Returns the one GRANT on DSNDSDB. It runs after getCreateDB's statement and before the
   * tablespaces; from then on PUBLIC, meaning any authorization ID, may create tables and
   * tablespaces in the database.
   */
  public static String[] getGrantDB(String dbtype, int dbRel)
  {
    // For example, ("DB2 UDB zSeries", 8100) returns grantDB_z81, while ("DB2 UDB z/OS", 8100)
    // returns null, because only this exact product string is accepted.
    if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000)
    { return grantDB_z81;   }
    else
    { return null; }
  }
  
  /**
   * Returns the seven USE OF TABLESPACE grants. Each names a tablespace as DSNDSDB.name, so they
   * can only succeed once getCreateTS's statements have run. They precede the tables so that IDs
   * relying on PUBLIC's USE privilege can place tables in those tablespaces.
   */
  public static String[] getGrantTS(String dbtype, int dbRel)
  {
    // When the test fails, null comes back rather than an empty array, so looping over the result
    // without a null check throws NullPointerException. None of the getters here ever returns an
    // empty array; each returns either its filled field or null.
    if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000)
    { return grantTS_z81;   }
    else
    { return null; }
  }
  

}
