/*
 * Produces the SQL statements that create a DB2 for z/OS database, its tablespaces, grants on
 * both, a set of tables and their indexes, each as ready-to-run text. All statement text sits in
 * private static arrays that embed two tokens, one for the database name and one for the storage
 * group. Each public getter checks the server type string and release number, then hands one array
 * to replaceDBStg, which returns a fresh copy with both tokens replaced by the caller's names. The
 * statements name objects made by earlier ones, so they only succeed when the database,
 * tablespaces, tables and indexes are created in that order.
 */
package com.ibm.datatools.visualexplain.data.util;

/**
 * Has only static members and no instance state, so every use goes through the class name. The
 * statement arrays are private and never returned directly: the getters and replaceDBStg both
 * build new arrays, so a caller that edits a result cannot change what later calls return. There
 * are two parallel families. The full arrays place objects in named tablespaces and include
 * auxiliary tables for LOB columns. The arrays suffixed _LIGHT have no IN clause, no auxiliary
 * tables and no auxiliary-table indexes, so their text holds neither token.
 */
public class ExplainTable_zos_v10 {
	// placeholders, replaced with the real database and storage group names by replaceDBStg
	private static String dbname = "@DSNDSDB@";
	/**
	 * Storage group token, under the same rule as the database token about keeping its value. It
	 * occurs in fewer places: the CREATE DATABASE statement, the seven tablespace statements that
	 * have a USING STOGROUP clause, and the PLAN_TABLE_HINT_IX statement in the full index array.
	 * The grants, the tables and every _LIGHT statement lack it, so there the storage group
	 * argument has no effect. For example, the DSNSUMTS tablespace statement comes back the same
	 * whatever storage group is passed, while the EXPTS statement gets the passed name after USING
	 * STOGROUP.
	 */
	private static String stogroup = "@SYSDEFLT@";

	/**
	 * Holds one statement carrying both tokens, so this is the only text where both arguments of
	 * replaceDBStg change something in the same string. Traced with database EXPDB and storage
	 * group EXPSG, the entry becomes ' CREATE DATABASE EXPDB STOGROUP EXPSG CCSID UNICODE '. It is
	 * kept as a one-element array rather than a plain string, so getCreateDB can go through the
	 * same String[] overload as the other getters. Every tablespace statement, every grant and
	 * every full table statement names this database, so all of those fail unless this statement
	 * has run first.
	 */
	private static String[] createDB_zA1 = { 
		  "CREATE DATABASE " +dbname
		+ " STOGROUP " +stogroup
		+ " CCSID UNICODE "
	};

	/**
	 * One grant that lets PUBLIC create tables and tablespaces in the database. Only the database
	 * token occurs, so the storage group passed to getGrantDB changes nothing in this text. SQL
	 * keywords are not case sensitive, so the lower-case spelling behaves like the upper-case
	 * statements elsewhere in this class. The grant names the database, so it can only run after
	 * the CREATE DATABASE statement has succeeded; run earlier, it fails because the object does
	 * not yet exist.
	 */
	private static String[] grantDB_zA1 = {
		  "grant createtab, createts on database " +dbname+ " to public"
	};

	/**
	 * Fifteen tablespace statements, each with an IN clause naming the database token; seven of
	 * them also carry USING STOGROUP with the storage group token. Five are LOB tablespaces, and
	 * each receives exactly one auxiliary table from createTable_zA1. DSNLOBTS, DSNLOBT2 and
	 * DSNLOBT3 serve DSN_STATEMENT_CACHE_TABLE, DSN_QUERY_TABLE and DSN_USERQUERY_TABLE, while
	 * DSNULS04 and DSNULS05 serve the two LOB columns of DSN_QUERYINFO_TABLE. Base tables are
	 * placed in the other tablespaces by name. Renaming a tablespace here therefore means changing
	 * the matching IN clause in createTable_zA1 and the matching grant in grantTS_zA1 too.
	 */
	private static String[] createTS_zA1 = { 
		  " CREATE TABLESPACE EXP16KTS"
		+ " IN "+dbname+" BUFFERPOOL BP16K1"
		+ " USING STOGROUP "+stogroup+" CCSID UNICODE "
		,
		  " CREATE TABLESPACE FXNTS"
		+ " IN "+dbname+" BUFFERPOOL BP8K0"
		+ " SEGSIZE 16 CLOSE NO"
		+ " USING STOGROUP "+stogroup+" CCSID UNICODE "
		,
		  " CREATE TABLESPACE PGRTS"
		+ " IN "+dbname+" BUFFERPOOL BP16K0"
		+ " SEGSIZE 16 CLOSE NO"
		+ " USING STOGROUP "+stogroup+" CCSID UNICODE "
		,
		  " CREATE TABLESPACE PTKTS"
		+ " IN "+dbname+" BUFFERPOOL BP8K0"
		+ " SEGSIZE 16 CLOSE NO"
		+ " USING STOGROUP "+stogroup+" CCSID UNICODE "
		,
		  " CREATE TABLESPACE CLSTS"
		+ " IN "+dbname+" BUFFERPOOL BP8K0"
		+ " SEGSIZE 16 CLOSE NO"
		+ " USING STOGROUP "+stogroup+" " 
		+ " CCSID UNICODE "
		,
		  " CREATE TABLESPACE EXPTS"
		+ " IN "+dbname+" BUFFERPOOL BP0 " 
		+ " SEGSIZE 16 "
		+ " CLOSE NO"
		+ " USING STOGROUP "+stogroup+" CCSID UNICODE "
		,
		  " CREATE TABLESPACE DSNQRYTS"
		+ " IN "+dbname+" BUFFERPOOL BP0"
	    + " SEGSIZE 16 CLOSE NO"
		+ " USING STOGROUP "+stogroup+" " 
		+ " CCSID UNICODE "
		,
		  " CREATE TABLESPACE DSNIXES"
		+ " IN "+dbname+" BUFFERPOOL BP0" 
		+ " CCSID UNICODE "
		,
		  " CREATE TABLESPACE DSNSUMTS IN "+dbname+" CCSID UNICODE"
		,
		  " CREATE LOB TABLESPACE DSNLOBT2 IN "+dbname+" BUFFERPOOL BP8K0 "
		,
		  " CREATE LOB TABLESPACE DSNLOBT3 IN "+dbname+" BUFFERPOOL BP8K0 "
		,
		  " CREATE LOB TABLESPACE DSNLOBTS IN "+dbname+" BUFFERPOOL BP32K "
		,
		  " CREATE TABLESPACE DSNUTS20 IN "+dbname
		+ " LOCKSIZE PAGE " 
		+ " CCSID UNICODE "
		,
		  " CREATE LOB TABLESPACE DSNULS04 IN "+dbname+" BUFFERPOOL BP0" 
		+ " LOCKSIZE LOB "
		,
		  " CREATE LOB TABLESPACE DSNULS05 IN "+dbname+" BUFFERPOOL BP0" 
		+ " LOCKSIZE LOB "
	};

	/**
	 * Fifteen grants of USE OF TABLESPACE to PUBLIC, one for each statement in createTS_zA1 and in
	 * the same order. Each names its tablespace as database.tablespace, so only the database token
	 * is replaced. The last three names are written in lower case, but unquoted SQL identifiers
	 * are folded to upper case, so they refer to DSNUTS20, DSNULS04 and DSNULS05 as created. A
	 * grant fails if its tablespace does not yet exist, so this array has to run after the
	 * tablespace statements. With database EXPDB the first entry becomes 'grant use of tablespace
	 * EXPDB.EXP16KTS to public'.
	 */
	private static String[] grantTS_zA1 = {
		  "grant use of tablespace " +dbname+ ".EXP16KTS to public"
		,
		  "grant use of tablespace " +dbname+ ".FXNTS to public"
		,
		  "grant use of tablespace "  +dbname+ ".PGRTS to public"
		,
		  "grant use of tablespace "   +dbname+ ".PTKTS to public"
		,
		  "grant use of tablespace "  +dbname+ ".CLSTS to public"
		,
		  "grant use of tablespace "  +dbname+ ".EXPTS to public"
		,
		  "grant use of tablespace " +dbname+ ".DSNQRYTS to public"
		,
		  "grant use of tablespace " +dbname+ ".DSNIXES to public"
		,
		  "grant use of tablespace " +dbname+ ".DSNSUMTS to public"
		,
		  "grant use of tablespace " +dbname+ ".DSNLOBT2 to public"
		,
		  "grant use of tablespace " +dbname+ ".DSNLOBT3 to public"
		,
		  "grant use of tablespace " +dbname+ ".DSNLOBTS to public"		
		,
		  "grant use of tablespace " +dbname+ ".dsnuts20 to public"
		,
		  "grant use of tablespace " +dbname+ ".dsnuls04 to public"	
		,
		  "grant use of tablespace " +dbname+ ".dsnuls05 to public"		
	};

	/**
	 * Twenty-six statements: twenty-one base tables and five auxiliary tables. Each base table
	 * ends with an IN clause of the form token.tablespace, so only the database token is replaced
	 * and the storage group argument changes nothing here. Each AUX TABLE statement comes after
	 * the base table it names in STORES, because that table and its LOB column must already exist.
	 * DSN_QUERYINFO_TABLE has two LOB columns, QI_DATA and SERVICE_INFO, and so gets two auxiliary
	 * tables in two separate LOB tablespaces. Each LOB-holding table has a ROWID column defined
	 * GENERATED ALWAYS, whose values the server assigns.
	 */
	private static String[] createTable_zA1 = {
		  " CREATE TABLE PLAN_TABLE  "
		+ " ( QUERYNO            INTEGER      NOT NULL"      //1
		+ ",    QBLOCKNO           SMALLINT     NOT NULL"  //2
		+ ",    APPLNAME           VARCHAR(24)  NOT NULL"  //3
		+ ",    PROGNAME           VARCHAR(128) NOT NULL"  //4
		+ ",    PLANNO             SMALLINT     NOT NULL"  //5
		+ ",    METHOD             SMALLINT     NOT NULL"  //6
		+ ",    CREATOR            VARCHAR(128) NOT NULL"  //7
		+ ",    TNAME              VARCHAR(128) NOT NULL"  //8
		+ ",    TABNO              SMALLINT     NOT NULL"  //9
		+ ",    ACCESSTYPE         CHAR(2)      NOT NULL"  //10
		+ ",    MATCHCOLS          SMALLINT     NOT NULL"  //11
		+ ",    ACCESSCREATOR      VARCHAR(128) NOT NULL"  //12
		+ ",    ACCESSNAME         VARCHAR(128) NOT NULL"  //13
		+ ",    INDEXONLY          CHAR(1)      NOT NULL"  //14
		+ ",    SORTN_UNIQ         CHAR(1)      NOT NULL"  //15
		+ ",    SORTN_JOIN         CHAR(1)      NOT NULL"  //16
		+ ",    SORTN_ORDERBY      CHAR(1)      NOT NULL"  //17
		+ ",    SORTN_GROUPBY      CHAR(1)      NOT NULL"  //18
		+ ",    SORTC_UNIQ         CHAR(1)      NOT NULL"  //19
		+ ",    SORTC_JOIN         CHAR(1)      NOT NULL"  //20
		+ ",    SORTC_ORDERBY      CHAR(1)      NOT NULL"  //21
		+ ",    SORTC_GROUPBY      CHAR(1)      NOT NULL"  //22
		+ ",    TSLOCKMODE         CHAR(3)      NOT NULL"  //23
		+ ",    TIMESTAMP          CHAR(16)     NOT NULL"  //24
		+ ",    REMARKS            VARCHAR(762) NOT NULL"  //25
		+ ",    PREFETCH           CHAR(1)      NOT NULL WITH DEFAULT"  //26
		+ ",    COLUMN_FN_EVAL     CHAR(1)      NOT NULL WITH DEFAULT"  //27
		+ ",    MIXOPSEQ           SMALLINT     NOT NULL WITH DEFAULT"  //28
		+ ",    VERSION            VARCHAR(122) NOT NULL WITH DEFAULT"  //29
		+ ",    COLLID             VARCHAR(128) NOT NULL WITH DEFAULT"  //30
		+ ",    ACCESS_DEGREE      SMALLINT"   //31
		+ ",    ACCESS_PGROUP_ID   SMALLINT"   //32
		+ ",    JOIN_DEGREE        SMALLINT"   //33
		+ ",    JOIN_PGROUP_ID     SMALLINT"   //34
		+ ",    SORTC_PGROUP_ID    SMALLINT"   //35
		+ ",    SORTN_PGROUP_ID    SMALLINT"   //36
		+ ",    PARALLELISM_MODE   CHAR(1)"    //37
		+ ",    MERGE_JOIN_COLS    SMALLINT"   //38
		+ ",    CORRELATION_NAME   VARCHAR(128)"//39
		+ ",    PAGE_RANGE         CHAR(1)      NOT NULL WITH DEFAULT"  //40
		+ ",    JOIN_TYPE          CHAR(1)      NOT NULL WITH DEFAULT"  //41
		+ ",    GROUP_MEMBER       VARCHAR(24)  NOT NULL WITH DEFAULT"  //42
		+ ",    IBM_SERVICE_DATA   VARCHAR(254) FOR BIT DATA NOT NULL WITH DEFAULT"  //43
		+ ",    WHEN_OPTIMIZE      CHAR(1)      NOT NULL WITH DEFAULT"  //44
		+ ",    QBLOCK_TYPE        CHAR(6)      NOT NULL WITH DEFAULT"  //45
		+ ",    BIND_TIME          TIMESTAMP    NOT NULL WITH DEFAULT"  //46
		+ ",    OPTHINT            VARCHAR(128) NOT NULL WITH DEFAULT"  //47
		+ ",    HINT_USED          VARCHAR(128) NOT NULL WITH DEFAULT"  //48
		+ ",    PRIMARY_ACCESSTYPE CHAR(1)      NOT NULL WITH DEFAULT"  //49
		+ ",    PARENT_QBLOCKNO    SMALLINT     NOT NULL WITH DEFAULT"  //50
		+ ",    TABLE_TYPE         CHAR(1)"    //51
		+ ",    TABLE_ENCODE       CHAR(1)      NOT NULL WITH DEFAULT"  //52
		+ ",    TABLE_SCCSID       SMALLINT     NOT NULL WITH DEFAULT"  //53
		+ ",    TABLE_MCCSID       SMALLINT     NOT NULL WITH DEFAULT"  //54
		+ ",    TABLE_DCCSID       SMALLINT     NOT NULL WITH DEFAULT"  //55
		+ ",    ROUTINE_ID         INTEGER      NOT NULL WITH DEFAULT"  //56
		+ ",    CTEREF             SMALLINT     NOT NULL WITH DEFAULT"  //57
		+ ",    STMTTOKEN          VARCHAR(240)"   //58
		+ ",    PARENT_PLANNO      SMALLINT     NOT NULL WITH DEFAULT"  //59
		+ ",    BIND_EXPLAIN_ONLY  CHAR(1)      NOT NULL WITH DEFAULT"  //60
		+ ",    SECTNOI            INTEGER      NOT NULL WITH DEFAULT"  //61
		+ ",    EXPLAIN_TIME       TIMESTAMP    NOT NULL WITH DEFAULT"  //62
		+ ",    MERGC              CHAR(1)      NOT NULL WITH DEFAULT"  //63
		+ ",    MERGN              CHAR(1)      NOT NULL WITH DEFAULT"  //64
		+ "    ) "
		+ "    IN "+dbname+".EXPTS CCSID UNICODE "
	    ,
		  " CREATE TABLE DSN_FUNCTION_TABLE "
		+ " ( QUERYNO            INTEGER      NOT NULL"   //1
		+ ",    QBLOCKNO           INTEGER      NOT NULL"   //2
		+ ",    APPLNAME           VARCHAR(24)  NOT NULL"   //3
		+ ",    PROGNAME           VARCHAR(128) NOT NULL"   //4
		+ ",    COLLID             VARCHAR(128) NOT NULL"   //5
		+ ",    GROUP_MEMBER       VARCHAR(24)  NOT NULL"   //6
		+ ",    EXPLAIN_TIME       TIMESTAMP    NOT NULL"   //7
		+ ",    SCHEMA_NAME        VARCHAR(128) NOT NULL"   //8
		+ ",    FUNCTION_NAME      VARCHAR(128) NOT NULL"   //9
		+ ",    SPEC_FUNC_NAME     VARCHAR(128) NOT NULL"   //10
		+ ",    FUNCTION_TYPE      CHAR(2)      NOT NULL"   //11
		+ ",    VIEW_CREATOR       VARCHAR(128) NOT NULL"   //12
		+ ",    VIEW_NAME          VARCHAR(128) NOT NULL"   //13
		+ ",    PATH               VARCHAR(2048) NOT NULL" //14
		+ ",    FUNCTION_TEXT      VARCHAR(1500) NOT NULL" //15
		+ ",    FUNC_VERSION       VARCHAR(122)  NOT NULL WITH DEFAULT" //16
		+ ",    SECURE             CHAR(1)       NOT NULL WITH DEFAULT" //17
		+ ",    SECTNOI            INTEGER       NOT NULL WITH DEFAULT"//18
		+ ",    VERSION            VARCHAR(122)  NOT NULL WITH DEFAULT"//19
		+ "  ) IN "+dbname+".FXNTS CCSID UNICODE "
		,
		  " CREATE TABLE DSN_STATEMNT_TABLE "
		+ " ( QUERYNO            INTEGER      NOT NULL"     //1
		+ ",    APPLNAME           VARCHAR(24)  NOT NULL"   //2
		+ ",    PROGNAME           VARCHAR(128) NOT NULL"   //3
		+ ",    COLLID             VARCHAR(128) NOT NULL"   //4
		+ ",    GROUP_MEMBER       VARCHAR(24)  NOT NULL"   //5
		+ ",    EXPLAIN_TIME       TIMESTAMP    NOT NULL"   //6
		+ ",    STMT_TYPE          CHAR(6)      NOT NULL"   //7
		+ ",    COST_CATEGORY      CHAR(1)      NOT NULL"   //8
		+ ",    PROCMS             INTEGER      NOT NULL"   //9
		+ ",    PROCSU             INTEGER      NOT NULL"   //10
		+ ",    REASON             VARCHAR(254) NOT NULL"   //11
		+ ",    STMT_ENCODE        CHAR(1)      NOT NULL"   //12
		+ ",    TOTAL_COST         FLOAT        NOT NULL"   //13
		+ ",    SECTNOI            INTEGER      NOT NULL WITH DEFAULT"  //14
		+ ",    VERSION            VARCHAR(122) NOT NULL WITH DEFAULT"  //15
		+ "    ) "
		+ "    IN "+dbname+".EXPTS CCSID UNICODE "
		,
		  " CREATE TABLE DSN_STATEMENT_CACHE_TABLE"
		+ " (STMT_ID        INTEGER      NOT NULL"  //1
		+ ",  STMT_TOKEN     VARCHAR(240)         "  //2
		+ ",    COLLID         VARCHAR(128) NOT NULL" //3
		+ ",  PROGRAM_NAME   VARCHAR(128) NOT NULL"  //4
		+ ",  INV_DROPALT    CHAR(1)      NOT NULL"  //5
		+ ",  INV_REVOKE     CHAR(1)      NOT NULL"  //6
		+ ",  INV_LRU        CHAR(1)      NOT NULL"  //7
		+ ",  INV_RUNSTATS   CHAR(1)      NOT NULL"  //8
		+ ",  CACHED_TS      TIMESTAMP    NOT NULL"  //9
		+ ",  USERS          INTEGER      NOT NULL"  //10
		+ ",  COPIES         INTEGER      NOT NULL"  //11
		+ ",  LINES          INTEGER      NOT NULL"  //12
		+ ",  PRIMAUTH       VARCHAR(128) NOT NULL"  //13
		+ ",  CURSQLID       VARCHAR(128) NOT NULL"  //14
		+ ",  BIND_QUALIFIER VARCHAR(128) NOT NULL"  //15
		+ ",  BIND_ISO       CHAR(2)      NOT NULL"  //16
		+ ",  BIND_CDATA     CHAR(1)      NOT NULL"  //17
		+ ",  BIND_DYNRL     CHAR(1)      NOT NULL"  //18
		+ ",  BIND_DEGRE     CHAR(1)      NOT NULL"  //19
		+ ",  BIND_SQLRL     CHAR(1)      NOT NULL"  //20
		+ ",  BIND_CHOLD     CHAR(1)      NOT NULL"  //21
		+ ",  STAT_TS        TIMESTAMP    NOT NULL"  //22
		+ ",  STAT_EXEC      INTEGER      NOT NULL"  //23
		+ ",  STAT_GPAG      INTEGER      NOT NULL"  //24
		+ ",  STAT_SYNR      INTEGER      NOT NULL"  //25
		+ ",  STAT_WRIT      INTEGER      NOT NULL"  //26
		+ ",  STAT_EROW      INTEGER      NOT NULL"  //27
		+ ",  STAT_PROW      INTEGER      NOT NULL"  //28
		+ ",  STAT_SORT      INTEGER      NOT NULL"  //29
		+ ",  STAT_INDX      INTEGER      NOT NULL"  //30
		+ ",  STAT_RSCN      INTEGER      NOT NULL"  //31
		+ ",  STAT_PGRP      INTEGER      NOT NULL"  //32
		+ ",  STAT_ELAP      FLOAT        NOT NULL"  //33
		+ ",  STAT_CPU       FLOAT        NOT NULL"  //34
		+ ",  STAT_SUS_SYNIO FLOAT        NOT NULL"  //35
		+ ",  STAT_SUS_LOCK  FLOAT        NOT NULL"  //36
		+ ",  STAT_SUS_SWIT  FLOAT        NOT NULL"  //37
		+ ",  STAT_SUS_GLCK  FLOAT        NOT NULL"  //38
		+ ",  STAT_SUS_OTHR  FLOAT        NOT NULL"  //39
		+ ",  STAT_SUS_OTHW  FLOAT        NOT NULL"  //40
		+ ",  STAT_RIDLIMT   INTEGER      NOT NULL"  //41
		+ ",  STAT_RIDSTOR   INTEGER      NOT NULL"  //42
		+ ",  EXPLAIN_TS     TIMESTAMP    NOT NULL"  //43
		+ ",  SCHEMA         VARCHAR(128) NOT NULL"  //44
		+ ",  STMT_TEXT      CLOB(2M)     NOT NULL"  //45
		+ ",  STMT_ROWID     ROWID        NOT NULL  GENERATED ALWAYS"  //46
		+ ",  BIND_RO_TYPE   CHAR(1)      NOT NULL WITH DEFAULT"  //47
		+ ",  BIND_RA_TOT    INTEGER      NOT NULL WITH DEFAULT"  //48
		+ ",  GROUP_MEMBER   VARCHAR(24)  NOT NULL WITH DEFAULT"  //49
		+ ",  STAT_EXECB     BIGINT       NOT NULL WITH DEFAULT"  //50
		+ ",  STAT_GPAGB     BIGINT       NOT NULL WITH DEFAULT"  //51
		+ ",  STAT_SYNRB     BIGINT       NOT NULL WITH DEFAULT"  //52
		+ ",  STAT_WRITB     BIGINT       NOT NULL WITH DEFAULT"  //53
		+ ",  STAT_EROWB     BIGINT       NOT NULL WITH DEFAULT"  //54
		+ ",  STAT_PROWB     BIGINT       NOT NULL WITH DEFAULT"  //55
		+ ",  STAT_SORTB     BIGINT       NOT NULL WITH DEFAULT"  //56
		+ ",  STAT_INDXB     BIGINT       NOT NULL WITH DEFAULT"  //57
		+ ",  STAT_RSCNB     BIGINT       NOT NULL WITH DEFAULT"  //58
		+ ",  STAT_PGRPB     BIGINT       NOT NULL WITH DEFAULT"  //59
		+ ",  STAT_RIDLIMTB  BIGINT       NOT NULL WITH DEFAULT"  //60
		+ ",  STAT_RIDSTORB  BIGINT       NOT NULL WITH DEFAULT"  //61
		+ ",  LITERAL_REPL   CHAR(1)      NOT NULL WITH DEFAULT"  //62
		+ ",  STAT_SUS_LATCH FLOAT        NOT NULL WITH DEFAULT"  //63
		+ ",  STAT_SUS_PLATCH FLOAT       NOT NULL WITH DEFAULT"  //64
		+ ",  STAT_SUS_DRAIN FLOAT        NOT NULL WITH DEFAULT"  //65
		+ ",  STAT_SUS_CLAIM FLOAT        NOT NULL WITH DEFAULT"  //66 
		+ ",  STAT_SUS_LOG FLOAT          NOT NULL WITH DEFAULT"  //67
		+ "  )  IN "+dbname+".DSNSUMTS CCSID UNICODE "
		,
		  " CREATE AUX TABLE DSN_STATEMENT_CACHE_AUX IN "+dbname+".DSNLOBTS STORES DSN_STATEMENT_CACHE_TABLE COLUMN STMT_TEXT "
		,
		  " CREATE TABLE DSN_PREDICAT_TABLE "
		+ " ( QUERYNO            INTEGER      NOT NULL" //1
		+ ",    QBLOCKNO           SMALLINT     NOT NULL" //2
		+ ",    APPLNAME           VARCHAR(24)  NOT NULL" //3
		+ ",    PROGNAME           VARCHAR(128) NOT NULL" //4
		+ ",    PREDNO             INTEGER      NOT NULL" //5
		+ ",    TYPE               CHAR(8)      NOT NULL" //6
		+ ",    LEFT_HAND_SIDE     VARCHAR(128) NOT NULL" //7
		+ ",    LEFT_HAND_PNO      INTEGER      NOT NULL" //8
		+ ",    LHS_TABNO          SMALLINT     NOT NULL" //9
		+ ",    LHS_QBNO           SMALLINT     NOT NULL" //10
		+ ",    RIGHT_HAND_SIDE    VARCHAR(128) NOT NULL" //11
		+ ",    RIGHT_HAND_PNO     INTEGER      NOT NULL" //12
		+ ",    RHS_TABNO          SMALLINT     NOT NULL" //13
		+ ",    RHS_QBNO           SMALLINT     NOT NULL" //14
		+ ",    FILTER_FACTOR      FLOAT        NOT NULL" //15
		+ ",    BOOLEAN_TERM       CHAR(1)      NOT NULL" //16
		+ ",    SEARCHARG          CHAR(1)      NOT NULL" //17
		+ ",    JOIN               CHAR(1)      NOT NULL" //18
		+ ",    AFTER_JOIN         CHAR(1)      NOT NULL" //19
		+ ",    ADDED_PRED         CHAR(1)      NOT NULL" //20
		+ ",    REDUNDANT_PRED     CHAR(1)      NOT NULL" //21
		+ ",    DIRECT_ACCESS      CHAR(1)      NOT NULL" //22
		+ ",    KEYFIELD           CHAR(1)      NOT NULL" //23
		+ ",    EXPLAIN_TIME       TIMESTAMP    NOT NULL" //24
		+ ",    CATEGORY           SMALLINT     NOT NULL" //25
		+ ",    CATEGORY_B         SMALLINT     NOT NULL" //26
		+ ",    TEXT               VARCHAR(2000) NOT NULL" //27
		+ ",    PRED_ENCODE        CHAR(1)      NOT NULL WITH DEFAULT" //28
		+ ",    PRED_CCSID         SMALLINT     NOT NULL WITH DEFAULT" //29
		+ ",    PRED_MCCSID        SMALLINT     NOT NULL WITH DEFAULT" //30
		+ ",    MARKER             CHAR(1)      NOT NULL WITH DEFAULT" //31
		+ ",    PARENT_PNO         INTEGER      NOT NULL" //32
		+ ",    NEGATION           CHAR(1)      NOT NULL" //33
		+ ",    LITERALS           VARCHAR(128) NOT NULL" //34
		+ ",    CLAUSE             CHAR(8)      NOT NULL" //35
		+ ",    GROUP_MEMBER       VARCHAR(24)  NOT NULL" //36
		+ ",    ORIGIN             CHAR(1)      NOT NULL WITH DEFAULT" //37
		+ ",    UNCERTAINTY        FLOAT(4)     NOT NULL WITH DEFAULT" //38
		+ ",    SECTNOI            INTEGER      NOT NULL WITH DEFAULT" //39
		+ ",    COLLID             VARCHAR(128) NOT NULL WITH DEFAULT" //40
		+ ",    VERSION            VARCHAR(122) NOT NULL WITH DEFAULT" //41
		+ "  )    IN "+dbname+".EXPTS VOLATILE CCSID UNICODE "
		,
		  " CREATE TABLE DSN_STRUCT_TABLE  "
		+ " ( QUERYNO            INTEGER      NOT NULL," //1
		+ "    QBLOCKNO           SMALLINT     NOT NULL," //2
		+ "    APPLNAME           VARCHAR(24)  NOT NULL," //3
		+ "    PROGNAME           VARCHAR(128) NOT NULL," //4
		+ "    PARENT             SMALLINT     NOT NULL," //5
		+ "    TIMES              FLOAT        NOT NULL," //6
		+ "    ROWCOUNT           INTEGER      NOT NULL," //7
		+ "    ATOPEN             CHAR(1)      NOT NULL," //8
		+ "    CONTEXT            CHAR(10)     NOT NULL," //9
		+ "    ORDERNO            SMALLINT     NOT NULL," //10
		+ "    DOATOPEN_PARENT    SMALLINT     NOT NULL," //11
		+ "    QBLOCK_TYPE        CHAR(6)      NOT NULL WITH DEFAULT," //12
		+ "    EXPLAIN_TIME       TIMESTAMP    NOT NULL," //13
		+ "    QUERY_STAGE        CHAR(8)      NOT NULL," //14
		+ "    GROUP_MEMBER       VARCHAR(24)  NOT NULL," //15
		+ "    ORIGIN             CHAR(1)      NOT NULL WITH DEFAULT," //16
		+ "    SECTNOI            INTEGER      NOT NULL WITH DEFAULT,"  //17
		+ "    COLLID             VARCHAR(128) NOT NULL WITH DEFAULT,"  //18
		+ "    VERSION            VARCHAR(122) NOT NULL WITH DEFAULT"  //19
		+ "  )    IN "+dbname+".EXPTS VOLATILE CCSID UNICODE "
		,
		  " CREATE TABLE DSN_PGROUP_TABLE"
		+ " ( QUERYNO            INTEGER      NOT NULL,"  //1
		+ "    QBLOCKNO           SMALLINT     NOT NULL,"  //2
		+ "    PLANNAME           VARCHAR(24)  NOT NULL,"  //3
		+ "    COLLID             VARCHAR(128) NOT NULL,"  //4
		+ "    PROGNAME           VARCHAR(128) NOT NULL,"  //5
		+ "    EXPLAIN_TIME       TIMESTAMP    NOT NULL," //6
		+ "    VERSION            VARCHAR(122) NOT NULL,"  //7
		+ "    GROUPID            SMALLINT     NOT NULL,"  //8
		+ "    FIRSTPLAN          SMALLINT     NOT NULL,"  //9
		+ "    LASTPLAN           SMALLINT     NOT NULL,"  //10
		+ "    CPUCOST            REAL         NOT NULL,"  //11
		+ "    IOCOST             REAL         NOT NULL,"  //12
		+ "    BESTTIME           REAL         NOT NULL,"  //13
		+ "    DEGREE             SMALLINT     NOT NULL,"  //14
		+ "    MODE               CHAR(1)      NOT NULL,"  //15
		+ "    REASON             SMALLINT     NOT NULL,"  //16
		+ "    LOCALCPU           SMALLINT     NOT NULL,"  //17
		+ "    TOTALCPU           SMALLINT     NOT NULL,"  //18
		+ "    FIRSTBASE          SMALLINT,"  //19
		+ "    LARGETS            CHAR(1),"  //20
		+ "    PARTKIND           CHAR(1),"  //21
		+ "    GROUPTYPE          CHAR(3),"  //22
		+ "    ORDER              CHAR(1),"  //23
		+ "    STYLE              CHAR(4),"  //24
		+ "    RANGEKIND          CHAR(1),"  //25
		+ "    NKEYCOLS           SMALLINT,"  //26
		+ "    LOWBOUND           VARCHAR(40) FOR BIT DATA,"  //27
		+ "    HIGHBOUND          VARCHAR(40) FOR BIT DATA,"  //28
		+ "    LOWKEY             VARCHAR(40) FOR BIT DATA,"  //29
		+ "    HIGHKEY            VARCHAR(40) FOR BIT DATA,"  //30
		+ "    FIRSTPAGE          CHAR(4) FOR BIT DATA,"  //31
		+ "    LASTPAGE           CHAR(4) FOR BIT DATA,"  //32
		+ "    GROUP_MEMBER       VARCHAR(24)  NOT NULL," //33
		+ "    HOST_REASON        SMALLINT,"  //34
		+ "    PARA_TYPE          CHAR(4),"   //35
		+ "    PART_INNER         CHAR(1),"   //36
		+ "    GRNU_KEYRNG        CHAR(1),"   //37
		+ "    OPEN_KEYRNG        CHAR(1),"   //38
		+ "    APPLNAME           VARCHAR(24) NOT NULL WITH DEFAULT,"   //51(39)
		+ "    SECTNOI            INTEGER     NOT NULL WITH DEFAULT,"   //52(40)
		+ "    STRAW_MODEL        CHAR(1)     NOT NULL WITH DEFAULT"    //53(41)
		+ "  ) IN "+dbname+".PGRTS VOLATILE CCSID UNICODE "
		,
		  " CREATE TABLE DSN_PTASK_TABLE   "
		+ "   ( QUERYNO            INTEGER      NOT NULL,    "  //1
		+ "      QBLOCKNO           SMALLINT     NOT NULL,    "  //2
		+ "      PGDNO              SMALLINT     NOT NULL,    "  //3
		+ "      APPLNAME           VARCHAR(24)  NOT NULL,    "  //4
		+ "      PROGNAME           VARCHAR(128) NOT NULL,    "  //5
		+ "      LPTNO              SMALLINT     NOT NULL,    "  //6
		+ "      KEYCOLID           SMALLINT     ,    "         //7
		+ "      DPSI               CHAR(1)      NOT NULL,    "  //8
		+ "      LPTLOKEY           VARCHAR(40) FOR BIT DATA,    "  // 9
		+ "      LPTHIKEY           VARCHAR(40) FOR BIT DATA,    "  //10
		+ "      LPTLOPAG           CHAR(4)       FOR BIT DATA,    "  //11
		+ "      LPTHIPAG           CHAR(4)       FOR BIT DATA,    "  //12
		+ "      LPTLOPG            CHAR(4)       FOR BIT DATA,    "  //13
		+ "      LPTHIPG            CHAR(4)       FOR BIT DATA,    "  //14
		+ "      LPTLOPT            SMALLINT     ,    "         //15
		+ "      LPTHIPT            SMALLINT     ,    "         //16
		+ "      KEYCOLDT           SMALLINT     ,    "         //17
		+ "      KEYCOLPREC         SMALLINT     ,    "         //18
		+ "      KEYCOLSCAL         SMALLINT     ,    "         //19
		+ "      EXPLAIN_TIME       TIMESTAMP    NOT NULL,"     //20
		+ "      GROUP_MEMBER       VARCHAR(24)  NOT NULL,    "  //21
		+ "      SECTNOI            INTEGER      NOT NULL WITH DEFAULT,    "  //22
		+ "      COLLID             VARCHAR(128) NOT NULL WITH DEFAULT,    "  //23
		+ "      VERSION            VARCHAR(122) NOT NULL WITH DEFAULT   ) "       //24
		+ "      IN "+dbname+".PTKTS CCSID UNICODE "
		,
		  " CREATE TABLE DSN_FILTER_TABLE  "
		+ "  (    QUERYNO                INTEGER      NOT NULL,  "    //1
		+ "   QBLOCKNO               SMALLINT     NOT NULL,  "    //2
		+ "   PLANNO                 SMALLINT     NOT NULL,  "    //3
		+ "   APPLNAME               VARCHAR(24)  NOT NULL,  "    //4
		+ "   PROGNAME               VARCHAR(128) NOT NULL,  "    //5
		+ "   COLLID                 VARCHAR(128) NOT NULL WITH DEFAULT,  " //6
		+ "   ORDERNO                INTEGER      NOT NULL,  "    //7
		+ "   PREDNO                 INTEGER      NOT NULL,  "    //8
		+ "   STAGE                  CHAR(9)      NOT NULL,  "    //9
		+ "   ORDERCLASS             INTEGER      NOT NULL,  "          //10
		+ "   EXPLAIN_TIME        TIMESTAMP       NOT NULL,  " //11     
		+ "   MIXOPSEQNO             SMALLINT     NOT NULL,  "      //12  
		+ "   REEVAL                 CHAR(1)      NOT NULL,  "      //13   
		+ "   GROUP_MEMBER       VARCHAR(24)  NOT NULL,"   //14
		+ "   SECTNOI                INTEGER      NOT NULL WITH DEFAULT,"  //15
		+ "   VERSION                VARCHAR(122) NOT NULL WITH DEFAULT,"//16
		+ "   PUSHDOWN               CHAR(1)      NOT NULL WITH DEFAULT  "  // 17
		+ "  )    IN "+dbname+".EXPTS CCSID UNICODE "
		,
		  " CREATE TABLE DSN_DETCOST_TABLE  "
		+ "   ( QUERYNO            INTEGER      NOT NULL,    "
		+ "    QBLOCKNO           SMALLINT     NOT NULL,    "
		+ "    APPLNAME           VARCHAR(24)  NOT NULL,    "
		+ "    PROGNAME           VARCHAR(128) NOT NULL,    "
		+ "    PLANNO             SMALLINT     NOT NULL,  "
		+ "    OPENIO             FLOAT(4)     NOT NULL,  "
		+ "    OPENCPU            FLOAT(4)     NOT NULL,  "
		+ "    OPENCOST           FLOAT(4)     NOT NULL,  "
		+ "    DMIO               FLOAT(4)     NOT NULL,  "
		+ "    DMCPU              FLOAT(4)     NOT NULL,  "
		+ "    DMTOT              FLOAT(4)     NOT NULL,  "
		+ "    SUBQIO             FLOAT(4)     NOT NULL,  "
		+ "    SUBQCPU            FLOAT(4)     NOT NULL,  "
		+ "    SUBQCOST           FLOAT(4)     NOT NULL,  "
		+ "    BASEIO             FLOAT(4)     NOT NULL,  "
		+ "    BASECPU            FLOAT(4)     NOT NULL,  "
		+ "    BASETOT            FLOAT(4)     NOT NULL,  "
		+ "    ONECOMPROWS        FLOAT(4)     NOT NULL,  "
		+ "    IMLEAF             FLOAT(4)     NOT NULL,  "
		+ "    IMIO               FLOAT(4)     NOT NULL,  "
		+ "    IMPREFH            CHAR(2)      NOT NULL,  "
		+ "    IMMPRED            INTEGER      NOT NULL,  "
		+ "    IMFF               FLOAT(4)     NOT NULL,  "
		+ "    IMSRPRED           INTEGER      NOT NULL,  "
		+ "    IMFFADJ            FLOAT(4)     NOT NULL,  "
		+ "    IMSCANCST          FLOAT(4)     NOT NULL,  "
		+ "    IMROWCST           FLOAT(4)     NOT NULL,  "
		+ "    IMPAGECST          FLOAT(4)     NOT NULL,  "
		+ "    IMRIDSORT          FLOAT(4)     NOT NULL,  "
		+ "    IMMERGCST          FLOAT(4)     NOT NULL,  "
		+ "    IMCPU              FLOAT(4)     NOT NULL,  "
		+ "    IMTOT              FLOAT(4)     NOT NULL,  "
		+ "    IMSEQNO            SMALLINT     NOT NULL,  "
		+ "    DMPREFH            CHAR(2)      NOT NULL,  "
		+ "    DMCLUDIO           FLOAT(4)     NOT NULL,  "
		+ "    DMNCLUDIO          FLOAT(4)     NOT NULL,  "
		+ "    DMPREDS            INTEGER      NOT NULL,  "
		+ "    DMSROWS            FLOAT(4)     NOT NULL,  "
		+ "    DMSCANCST          FLOAT(4)     NOT NULL,  "
		+ "    DMCOLS             SMALLINT     NOT NULL,  "
		+ "    DMROWS             FLOAT(4)     NOT NULL,  "
		+ "    RDSROWCST          FLOAT(4)     NOT NULL,  "
		+ "    DMPAGECST          FLOAT(4)     NOT NULL,  "
		+ "    DMDATAIO           FLOAT(4)     NOT NULL,  "
		+ "    DMDATACPU          FLOAT(4)     NOT NULL,  "
		+ "    DMDATATOT          FLOAT(4)     NOT NULL,  "
		+ "    RDSROW             FLOAT(4)     NOT NULL,  "
		+ "    SNCOLS             SMALLINT     NOT NULL,  "
		+ "    SNROWS             FLOAT(4)     NOT NULL,  "
		+ "    SNRECSZ            INTEGER      NOT NULL,  "
		+ "    SNPAGES            FLOAT(4)     NOT NULL,  "
		+ "    SNRUNS             FLOAT(4)     NOT NULL,  "
		+ "    SNMERGES           FLOAT(4)     NOT NULL,  "
		+ "    SNIOCOST           FLOAT(4)     NOT NULL,  "
		+ "    SNCPUCOST          FLOAT(4)     NOT NULL,  "
		+ "    SNCOST             FLOAT(4)     NOT NULL,  "
		+ "    SNSCANIO           FLOAT(4)     NOT NULL,  "
		+ "    SNSCANCPU          FLOAT(4)     NOT NULL,  "
		+ "    SNSCANCOST         FLOAT(4)     NOT NULL,  "
		+ "    SCCOLS             SMALLINT     NOT NULL,  "
		+ "    SCROWS             FLOAT(4)     NOT NULL,  "
		+ "    SCRECSZ            INTEGER      NOT NULL,  "
		+ "    SCPAGES            FLOAT(4)     NOT NULL,  "
		+ "    SCRUNS             FLOAT(4)     NOT NULL,  "
		+ "    SCMERGES           FLOAT(4)     NOT NULL,  "
		+ "    SCIOCOST           FLOAT(4)     NOT NULL,  "
		+ "    SCCPUCOST          FLOAT(4)     NOT NULL,  "
		+ "    SCCOST             FLOAT(4)     NOT NULL,  "
		+ "    SCSCANIO           FLOAT(4)     NOT NULL,  "
		+ "    SCSCANCPU          FLOAT(4)     NOT NULL,  "
		+ "    SCSCANCOST         FLOAT(4)     NOT NULL,  "
		+ "    COMPCARD           FLOAT(4)     NOT NULL,  "
		+ "    COMPIOCOST         FLOAT(4)     NOT NULL,  "
		+ "    COMPCPUCOST        FLOAT(4)     NOT NULL,  "
		+ "    COMPCOST           FLOAT(4)     NOT NULL,  "
		+ "    JOINCOLS           SMALLINT     NOT NULL,  "
		+ "    EXPLAIN_TIME       TIMESTAMP    NOT NULL,  "
		+ "    COSTBLK            INTEGER      NOT NULL,  "
		+ "    COSTSTOR           INTEGER      NOT NULL,  "
		+ "    MPBLK              INTEGER      NOT NULL,  "
		+ "    MPSTOR             INTEGER      NOT NULL,  "
		+ "    COMPOSITES         INTEGER      NOT NULL,  "
		+ "    CLIPPED            INTEGER      NOT NULL,  "
		+ "    PARTITION          INTEGER      NOT NULL,  "
		+ "    TABREF             VARCHAR(64)  NOT NULL FOR BIT DATA,  "
		+ "    MAX_COMPOSITES     INTEGER      NOT NULL,  "
		+ "    MAX_STOR           INTEGER      NOT NULL,  "
		+ "    MAX_CPU            INTEGER      NOT NULL,  "
		+ "    MAX_ELAP           INTEGER      NOT NULL,  "
		+ "    TBL_JOINED_THRESH  INTEGER      NOT NULL,  "
		+ "    STOR_USED          INTEGER      NOT NULL,  "
		+ "    CPU_USED           INTEGER      NOT NULL,  "
		+ "    ELAPSED            INTEGER      NOT NULL,  "
		+ "    MIN_CARD_KEEP      FLOAT(4)     NOT NULL,  "
		+ "    MAX_CARD_KEEP      FLOAT(4)     NOT NULL,  "
		+ "    MIN_COST_KEEP      FLOAT(4)     NOT NULL,  "
		+ "    MAX_COST_KEEP      FLOAT(4)     NOT NULL,  "
		+ "    MIN_VALUE_KEEP     FLOAT(4)     NOT NULL,  "
		+ "    MIN_VALUE_CARD_KEEP FLOAT(4)    NOT NULL,  "
		+ "    MIN_VALUE_COST_KEEP FLOAT(4)    NOT NULL,  "
		+ "    MAX_VALUE_KEEP     FLOAT(4)     NOT NULL,  "
		+ "    MAX_VALUE_CARD_KEEP FLOAT(4)    NOT NULL,  "
		+ "    MAX_VALUE_COST_KEEP FLOAT(4)    NOT NULL,  "
		+ "    MIN_CARD_CLIP      FLOAT(4)     NOT NULL,  "
		+ "    MAX_CARD_CLIP      FLOAT(4)     NOT NULL,  "
		+ "    MIN_COST_CLIP      FLOAT(4)     NOT NULL,  "
		+ "    MAX_COST_CLIP      FLOAT(4)     NOT NULL,  "
		+ "    MIN_VALUE_CLIP     FLOAT(4)     NOT NULL,  "
		+ "    MIN_VALUE_CARD_CLIP FLOAT(4)    NOT NULL,  "
		+ "    MIN_VALUE_COST_CLIP FLOAT(4)    NOT NULL,  "
		+ "    MAX_VALUE_CLIP     FLOAT(4)     NOT NULL,  "
		+ "    MAX_VALUE_CARD_CLIP FLOAT(4)    NOT NULL,  "
		+ "    MAX_VALUE_COST_CLIP FLOAT(4)    NOT NULL,  "
		+ "    GROUP_MEMBER       VARCHAR(24)  NOT NULL,  "
		+ "    PSEQIOCOST         FLOAT(4)     NOT NULL,  "
		+ "    PSEQCPUCOST        FLOAT(4)     NOT NULL,  "
		+ "    PSEQCOST           FLOAT(4)     NOT NULL,  "
		+ "    PADJIOCOST         FLOAT(4)     NOT NULL,  "
		+ "    PADJCPUCOST        FLOAT(4)     NOT NULL,  "
		+ "    PADJCOST           FLOAT(4)     NOT NULL,  "
		+ "    UNCERTAINTY        FLOAT(4)     NOT NULL WITH DEFAULT,  "
		+ "    UNCERTAINTY_1T     FLOAT(4)     NOT NULL WITH DEFAULT,"
		+ "    SECTNOI            INTEGER      NOT NULL WITH DEFAULT,"
		+ "    COLLID             VARCHAR(128) NOT NULL WITH DEFAULT,"
		+ "    VERSION            VARCHAR(122) NOT NULL WITH DEFAULT,"
		+ "    IMNP               FLOAT(4) NOT NULL WITH DEFAULT,"
		+ "    DMNP               FLOAT(4) NOT NULL WITH DEFAULT,"
		+ "    IMJC               FLOAT(4) NOT NULL WITH DEFAULT,"
		+ "    IMFC               FLOAT(4) NOT NULL WITH DEFAULT,"
		+ "    IMJBC              FLOAT(4) NOT NULL WITH DEFAULT,"	
		+ "    IMJFC              FLOAT(4) NOT NULL WITH DEFAULT,"
		+ "    CRED               INTEGER  NOT NULL WITH DEFAULT "  	
		+ "  )    IN "+dbname+".EXPTS CCSID UNICODE "
		,
		  " CREATE TABLE DSN_SORT_TABLE  "
		+ "  (    QUERYNO             INTEGER      NOT NULL,  "
		+ "   QBLOCKNO            SMALLINT     NOT NULL,  "
		+ "   PLANNO              SMALLINT     NOT NULL,  "
		+ "   APPLNAME            VARCHAR(24)  NOT NULL,  "
		+ "   PROGNAME            VARCHAR(128) NOT NULL,  "
		+ "   COLLID              VARCHAR(128) NOT NULL WITH DEFAULT,  "
		+ "   SORTC               CHAR(5)      NOT NULL WITH DEFAULT,  "
		+ "   SORTN               CHAR(5)      NOT NULL WITH DEFAULT,  "
		+ "   SORTNO              SMALLINT     NOT NULL,  "
		+ "   KEYSIZE             SMALLINT     NOT NULL,  "
		+ "   ORDERCLASS          INTEGER      NOT NULL,  "
		+ "   EXPLAIN_TIME        TIMESTAMP    NOT NULL ,"
		+ "   GROUP_MEMBER       VARCHAR(24)  NOT NULL, "
		+ "   SECTNOI             INTEGER      NOT NULL WITH DEFAULT,  "
		+ "   VERSION             VARCHAR(122) NOT NULL WITH DEFAULT  "
		+ "  )    IN "+dbname+".EXPTS CCSID UNICODE "
		,
		  " CREATE TABLE DSN_SORTKEY_TABLE  "
		+ "  (    QUERYNO             INTEGER      NOT NULL,  "
		+ "   QBLOCKNO            SMALLINT     NOT NULL,  "
		+ "   PLANNO              SMALLINT     NOT NULL,  "
		+ "   APPLNAME            VARCHAR(24)  NOT NULL,  "
		+ "   PROGNAME            VARCHAR(128) NOT NULL,  "
		+ "   COLLID              VARCHAR(128) NOT NULL WITH DEFAULT,  "
		+ "   SORTNO              SMALLINT     NOT NULL,  "
		+ "   ORDERNO             SMALLINT     NOT NULL,  "
		+ "   EXPTYPE             CHAR(3)      NOT NULL,  "
		+ "   TEXT                VARCHAR(128) NOT NULL,  "
		+ "   TABNO               SMALLINT     NOT NULL,  "
		+ "   COLNO               SMALLINT     NOT NULL,  "
		+ "   DATATYPE            CHAR(18)     NOT NULL,  "
		+ "   LENGTH              INTEGER      NOT NULL,  "
		+ "   CCSID               INTEGER      NOT NULL,  "
		+ "   ORDERCLASS          INTEGER      NOT NULL,  "
		+ "   EXPLAIN_TIME        TIMESTAMP    NOT NULL,   "
		+ "   GROUP_MEMBER       VARCHAR(24)  NOT NULL, "
		+ "   SECTNOI             INTEGER      NOT NULL WITH DEFAULT,  "
		+ "   VERSION             VARCHAR(122) NOT NULL WITH DEFAULT  "
		+ "  )    IN "+dbname+".EXPTS CCSID UNICODE "
		,
		  " CREATE TABLE DSN_PGRANGE_TABLE       "
		+ " ( QUERYNO            INTEGER      NOT NULL,         "  //1
		+ "   QBLOCKNO           SMALLINT     NOT NULL,         "  //2
		+ "   TABNO              SMALLINT     NOT NULL,         "  //3
		+ "   RANGE              SMALLINT     NOT NULL,         "  //4
		+ "   FIRSTPART          SMALLINT     NOT NULL,         "  //5
		+ "   LASTPART           SMALLINT     NOT NULL,         "  //6
		+ "   NUMPARTS           SMALLINT     NOT NULL,         "  //7
		+ "   EXPLAIN_TIME       TIMESTAMP    NOT NULL,         "  //8
		+ "   GROUP_MEMBER       VARCHAR(24)  NOT NULL,         "  //9
		+ "   SECTNOI            INTEGER      NOT NULL WITH DEFAULT,"  //10
		+ "   APPLNAME           VARCHAR(24) NOT NULL WITH DEFAULT,"    //11
		+ "   PROGNAME           VARCHAR(128) NOT NULL WITH DEFAULT,"   //12
		+ "   COLLID             VARCHAR(128) NOT NULL WITH DEFAULT,"   //13
		+ "   VERSION            VARCHAR(122) NOT NULL WITH DEFAULT  " //14
		+ "  )    "
		+ "   IN "+dbname+".EXPTS CCSID UNICODE "
		,
		  " CREATE TABLE DSN_VIEWREF_TABLE   "
		+ "  (  QUERYNO        INTEGER      NOT NULL WITH DEFAULT, "  //1
		+ "   APPLNAME       VARCHAR(24)  NOT NULL WITH DEFAULT, "   //2
		+ "   PROGNAME       VARCHAR(128) NOT NULL WITH DEFAULT, "   //3
		+ "   VERSION        VARCHAR(122) NOT NULL WITH DEFAULT, "   //4
		+ "   COLLID         VARCHAR(128) NOT NULL WITH DEFAULT, "   //5
		+ "   CREATOR        VARCHAR(128) NOT NULL WITH DEFAULT, "   //6
		+ "   NAME           VARCHAR(128) NOT NULL WITH DEFAULT, "   //7
		+ "   TYPE           CHAR(1)      NOT NULL WITH DEFAULT, "   //8
		+ "   MQTUSE         SMALLINT     NOT NULL WITH DEFAULT, "   //9
		+ "   EXPLAIN_TIME   TIMESTAMP    NOT NULL WITH DEFAULT, "   //10
		+ "   GROUP_MEMBER       VARCHAR(24) NOT NULL, "   //11
		+ "   SECTNOI        INTEGER      NOT NULL WITH DEFAULT "   //12
		+ "  )    IN "+dbname+".EXPTS CCSID UNICODE "
		,
		  " CREATE TABLE PROFILE_TABLE   "
		+ "  (  QUERYNO        INTEGER      NOT NULL WITH DEFAULT, "  //1
		+ "   APPLNAME       VARCHAR(24)  NOT NULL WITH DEFAULT, "   //2
		+ "   PROGNAME       VARCHAR(128) NOT NULL WITH DEFAULT, "   //3
		+ "   VERSION        VARCHAR(122) NOT NULL WITH DEFAULT, "   //4
		+ "   COLLID         VARCHAR(128) NOT NULL WITH DEFAULT, "   //5
		+ "   SCOPE          CHAR(12)     NOT NULL WITH DEFAULT, "   //6
		+ "   OPTHINT        VARCHAR(128) NOT NULL, "   //7
		+ "   HINT_SUPPLIED  VARCHAR(128) NOT NULL WITH DEFAULT, "   //8
		+ "   IDENTIFIER     CHAR(6)      NOT NULL, "   //9
		+ "   KEYWORD        VARCHAR(128) NOT NULL, "   //10
		+ "   SEQUENCE       INTEGER      NOT NULL WITH DEFAULT, "   //11
		+ "   CATEGORY       CHAR(18)     NOT NULL WITH DEFAULT, "   //12
		+ "   SOURCE         CHAR(18)     NOT NULL WITH DEFAULT, "   //13
		+ "   ATTRIBUTE1     VARCHAR(128) NOT NULL WITH DEFAULT, "   //14
		+ "   ATTRIBUTE2     INTEGER      NOT NULL WITH DEFAULT, "   //15
		+ "   ATTRIBUTE3     REAL         NOT NULL WITH DEFAULT, "   //16
		+ "   REMARKS        VARCHAR(254) NOT NULL WITH DEFAULT, "   //17
		+ "   REASON         INTEGER      NOT NULL WITH DEFAULT, "   //18
		+ "   TIMESTAMP      TIMESTAMP    NOT NULL WITH DEFAULT, "   //19
		+ "   VALID          CHAR(1)      NOT NULL WITH DEFAULT "   //20
		+ "  )    IN "+dbname+".EXPTS CCSID UNICODE "
		,
		  " CREATE TABLE DSN_QUERY_TABLE"
		+ "(   QUERYNO INTEGER NOT NULL,"   //1
		+ "   TYPE CHAR(8) NOT NULL,"  //2
		+ "   QUERY_STAGE CHAR(8) NOT NULL,"  //3
		+ "   SEQNO INTEGER NOT NULL," //4
		+ "   NODE_DATA CLOB(2M) NOT NULL," //5
		+ "   EXPLAIN_TIME TIMESTAMP NOT NULL," //6
		+ "   QUERY_ROWID ROWID NOT NULL GENERATED ALWAYS, " //7
		+ "  GROUP_MEMBER       VARCHAR(24)  NOT NULL," //8
		+ "   HASHKEY         INTEGER NOT NULL," //9
		+ "   HAS_PRED        CHAR(1)  NOT NULL,"  //10
		+ "   SECTNOI         INTEGER NOT NULL WITH DEFAULT,"//11
		+ "   APPLNAME        VARCHAR(24) NOT NULL WITH DEFAULT," //12
		+ "   PROGNAME        VARCHAR(128) NOT NULL WITH DEFAULT," //13
		+ "   COLLID          VARCHAR(128) NOT NULL WITH DEFAULT," //14
		+ "   VERSION         VARCHAR(122) NOT NULL WITH DEFAULT" //15
		+ "  ) IN "+dbname+".DSNQRYTS CCSID UNICODE "
		,
		  " CREATE AUX TABLE DSN_QUERY_AUX IN "+dbname+".DSNLOBT2 STORES DSN_QUERY_TABLE COLUMN NODE_DATA "
		,
		  " CREATE TABLE DSN_USERQUERY_TABLE "
		+ " (  QUERYNO INTEGER NOT NULL PRIMARY KEY," //1
		+ "   SCHEMA VARCHAR(128) NOT NULL DEFAULT ' ',"  //2
		+ "   HINT_SCOPE SMALLINT NOT NULL DEFAULT 0," //3
		+ "   QUERY_TEXT CLOB(2M) NOT NULL," //4
		+ "   QUERY_ROWID ROWID NOT NULL GENERATED ALWAYS," //5
		+ "   QUERYID BIGINT NOT NULL DEFAULT 0,"  //6
		+ "   USERFILTER CHAR(8) NOT NULL DEFAULT ' ',"  //7
		+ "   OTHER_OPTIONS CHAR(128) NOT NULL DEFAULT ' ',"  //8
		+ "   COLLECTION VARCHAR(128) NOT NULL DEFAULT ' ',"  //9
		+ "   PACKAGE VARCHAR(128) NOT NULL DEFAULT ' ',"  //10
		+ "   VERSION VARCHAR(128) NOT NULL DEFAULT ' ',"  //11
		+ "   REOPT CHAR(1) NOT NULL DEFAULT ' ',"  //12
		+ "   STARJOIN CHAR(1) NOT NULL DEFAULT ' ',"  //13
		+ "   MAX_PAR_DEGREE INTEGER NOT NULL DEFAULT -1,"  //14
		+ "   DEF_CURR_DEGREE CHAR(3) NOT NULL DEFAULT ' ',"  //15
		+ "   SJTABLES INTEGER NOT NULL DEFAULT -1,"  //16
		+ "   OTHER_PARMS VARCHAR(128) NOT NULL DEFAULT ' '"  //17
		+ " )  IN "+dbname+".EXPTS CCSID UNICODE "
		,
		  " CREATE AUX TABLE DSN_USERQUERY_TABLE_AUX IN "+dbname+".DSNLOBT3 STORES DSN_USERQUERY_TABLE COLUMN QUERY_TEXT "
	       ,
		  " CREATE TABLE DSN_VIRTUAL_INDEXES         "
		+ " ( TBCREATOR             VARCHAR(128)  NOT NULL          "
		+ " ,TBNAME                VARCHAR(128)  NOT NULL          "
		+ " ,IXCREATOR             VARCHAR(128)  NOT NULL          "
		+ " ,IXNAME                VARCHAR(128)  NOT NULL          "
		+ " ,ENABLE                CHAR(1)       NOT NULL CHECK(ENABLE IN('Y','N'))          "
		+ " ,MODE                  CHAR(1)       NOT NULL CHECK(MODE IN('C','D'))          "
		+ " ,UNIQUERULE            CHAR(1)       NOT NULL CHECK(UNIQUERULE IN('D','U'))          "
		+ " ,COLCOUNT              SMALLINT      NOT NULL CHECK(COLCOUNT > 0)          "
		+ " ,CLUSTERING            CHAR(1)       NOT NULL CHECK(CLUSTERING IN('Y','N'))          "
		+ " ,NLEAF                 INTEGER       NOT NULL CHECK(NLEAF = -1 OR NLEAF > 0)          "
		+ " ,NLEVELS               SMALLINT      NOT NULL CHECK(NLEVELS = -1 OR NLEVELS > 0)          "
		+ " ,INDEXTYPE             CHAR(1)       NOT NULL WITH DEFAULT CHECK(INDEXTYPE IN('D','2'))          "
		+ " ,PGSIZE                SMALLINT      NOT NULL CHECK(PGSIZE IN(4,8,16,32))          "
		+ " ,FIRSTKEYCARDF         FLOAT        NOT NULL WITH DEFAULT -1 CHECK(FIRSTKEYCARDF = -1 OR FIRSTKEYCARDF > 0)          "
		+ " ,FULLKEYCARDF          FLOAT        NOT NULL WITH DEFAULT -1 CHECK(FULLKEYCARDF = -1 OR FULLKEYCARDF > 0)          "
		+ " ,CLUSTERRATIOF         FLOAT         NOT NULL WITH DEFAULT CHECK(CLUSTERRATIOF >= 0)          "
		+ " ,PADDED                CHAR(1)       NOT NULL WITH DEFAULT CHECK(PADDED IN(' ','Y','N'))          "
		+ " ,COLNO1                SMALLINT CHECK(COLNO1 IS NULL OR COLNO1 > 0)           "
		+ " ,ORDERING1             CHAR(1)  CHECK(ORDERING1 IS NULL OR ORDERING1 IN('A','D'))          "
		+ " ,COLNO2                SMALLINT CHECK(COLNO2 IS NULL OR COLNO2 > 0)          "
		+ " ,ORDERING2             CHAR(1) CHECK(ORDERING2 IS NULL OR ORDERING2 IN('A','D'))          "
		+ " ,COLNO3                SMALLINT CHECK(COLNO3 IS NULL OR COLNO3 > 0)          "
		+ " ,ORDERING3             CHAR(1) CHECK(ORDERING3 IS NULL OR ORDERING3 IN('A','D'))          "
		+ " ,COLNO4                SMALLINT CHECK(COLNO4 IS NULL OR COLNO4 > 0)          "
		+ " ,ORDERING4             CHAR(1) CHECK(ORDERING4 IS NULL OR ORDERING4 IN('A','D'))          "
		+ " ,COLNO5                SMALLINT CHECK(COLNO5 IS NULL OR COLNO5 > 0)          "
		+ " ,ORDERING5             CHAR(1) CHECK(ORDERING5 IS NULL OR ORDERING5 IN('A','D'))          "
		+ " ,COLNO6                SMALLINT CHECK(COLNO6 IS NULL OR COLNO6 > 0)          "
		+ " ,ORDERING6             CHAR(1) CHECK(ORDERING6 IS NULL OR ORDERING6 IN('A','D'))          "
		+ " ,COLNO7                SMALLINT CHECK(COLNO7 IS NULL OR COLNO7 > 0)          "
		+ " ,ORDERING7             CHAR(1) CHECK(ORDERING7 IS NULL OR ORDERING7 IN('A','D'))          "
		+ " ,COLNO8                SMALLINT CHECK(COLNO8 IS NULL OR COLNO8 > 0)          "
		+ " ,ORDERING8             CHAR(1) CHECK(ORDERING8 IS NULL OR ORDERING8 IN('A','D'))          "
		+ " ,COLNO9                SMALLINT CHECK(COLNO9 IS NULL OR COLNO9 > 0)          "
		+ " ,ORDERING9             CHAR(1) CHECK(ORDERING9 IS NULL OR ORDERING9 IN('A','D'))          "
		+ " ,COLNO10               SMALLINT CHECK(COLNO10 IS NULL OR COLNO10 > 0)          "
		+ " ,ORDERING10            CHAR(1) CHECK(ORDERING10 IS NULL OR ORDERING10 IN('A','D'))          "
		+ " ,COLNO11               SMALLINT CHECK(COLNO11 IS NULL OR COLNO11 > 0)          "
		+ " ,ORDERING11            CHAR(1) CHECK(ORDERING11 IS NULL OR ORDERING11 IN('A','D'))          "
		+ " ,COLNO12               SMALLINT CHECK(COLNO12 IS NULL OR COLNO12 > 0)          "
		+ " ,ORDERING12            CHAR(1) CHECK(ORDERING12 IS NULL OR ORDERING12 IN('A','D'))          "
		+ " ,COLNO13               SMALLINT CHECK(COLNO13 IS NULL OR COLNO13 > 0)          "
		+ " ,ORDERING13            CHAR(1) CHECK(ORDERING13 IS NULL OR ORDERING13 IN('A','D'))          "
		+ " ,COLNO14               SMALLINT CHECK(COLNO14 IS NULL OR COLNO14 > 0)          "
		+ " ,ORDERING14            CHAR(1) CHECK(ORDERING14 IS NULL OR ORDERING14 IN('A','D'))          "
		+ " ,COLNO15               SMALLINT CHECK(COLNO15 IS NULL OR COLNO15 > 0)          "
		+ " ,ORDERING15            CHAR(1) CHECK(ORDERING15 IS NULL OR ORDERING15 IN('A','D'))          "
		+ " ,COLNO16               SMALLINT CHECK(COLNO16 IS NULL OR COLNO16 > 0)          "
		+ " ,ORDERING16            CHAR(1) CHECK(ORDERING16 IS NULL OR ORDERING16 IN('A','D'))          "
		+ " ,COLNO17               SMALLINT CHECK(COLNO17 IS NULL OR COLNO17 > 0)          "
		+ " ,ORDERING17            CHAR(1) CHECK(ORDERING17 IS NULL OR ORDERING17 IN('A','D'))          "
		+ " ,COLNO18               SMALLINT CHECK(COLNO18 IS NULL OR COLNO18 > 0)          "
		+ " ,ORDERING18            CHAR(1) CHECK(ORDERING18 IS NULL OR ORDERING18 IN('A','D'))          "
		+ " ,COLNO19               SMALLINT CHECK(COLNO19 IS NULL OR COLNO19 > 0)          "
		+ " ,ORDERING19            CHAR(1) CHECK(ORDERING19 IS NULL OR ORDERING19 IN('A','D'))          "
		+ " ,COLNO20               SMALLINT CHECK(COLNO20 IS NULL OR COLNO20 > 0)          "
		+ " ,ORDERING20            CHAR(1) CHECK(ORDERING20 IS NULL OR ORDERING20 IN('A','D'))          "
		+ " ,COLNO21               SMALLINT CHECK(COLNO21 IS NULL OR COLNO21 > 0)          "
		+ " ,ORDERING21            CHAR(1) CHECK(ORDERING21 IS NULL OR ORDERING21 IN('A','D'))          "
		+ " ,COLNO22               SMALLINT CHECK(COLNO22 IS NULL OR COLNO22 > 0)          "
		+ " ,ORDERING22            CHAR(1) CHECK(ORDERING22 IS NULL OR ORDERING22 IN('A','D'))          "
		+ " ,COLNO23               SMALLINT CHECK(COLNO23 IS NULL OR COLNO23 > 0)          "
		+ " ,ORDERING23            CHAR(1) CHECK(ORDERING23 IS NULL OR ORDERING23 IN('A','D'))          "
		+ " ,COLNO24               SMALLINT CHECK(COLNO24 IS NULL OR COLNO24 > 0)          "
		+ " ,ORDERING24            CHAR(1) CHECK(ORDERING24 IS NULL OR ORDERING24 IN('A','D'))          "
		+ " ,COLNO25               SMALLINT CHECK(COLNO25 IS NULL OR COLNO25 > 0)          "
		+ " ,ORDERING25            CHAR(1) CHECK(ORDERING25 IS NULL OR ORDERING25 IN('A','D'))          "
		+ " ,COLNO26               SMALLINT CHECK(COLNO26 IS NULL OR COLNO26 > 0)          "
		+ " ,ORDERING26            CHAR(1) CHECK(ORDERING26 IS NULL OR ORDERING26 IN('A','D'))          "
		+ " ,COLNO27               SMALLINT CHECK(COLNO27 IS NULL OR COLNO27 > 0)          "
		+ " ,ORDERING27            CHAR(1) CHECK(ORDERING27 IS NULL OR ORDERING27 IN('A','D'))          "
		+ " ,COLNO28               SMALLINT CHECK(COLNO28 IS NULL OR COLNO28 > 0)          "
		+ " ,ORDERING28            CHAR(1) CHECK(ORDERING28 IS NULL OR ORDERING28 IN('A','D'))          "
		+ " ,COLNO29               SMALLINT CHECK(COLNO29 IS NULL OR COLNO29 > 0)          "
		+ " ,ORDERING29            CHAR(1) CHECK(ORDERING29 IS NULL OR ORDERING29 IN('A','D'))          "
		+ " ,COLNO30               SMALLINT CHECK(COLNO30 IS NULL OR COLNO30 > 0)          "
		+ " ,ORDERING30            CHAR(1) CHECK(ORDERING30 IS NULL OR ORDERING30 IN('A','D'))          "
		+ " ,COLNO31               SMALLINT CHECK(COLNO31 IS NULL OR COLNO31 > 0)          "
		+ " ,ORDERING31            CHAR(1) CHECK(ORDERING31 IS NULL OR ORDERING31 IN('A','D'))          "
		+ " ,COLNO32               SMALLINT CHECK(COLNO32 IS NULL OR COLNO32 > 0)          "
		+ " ,ORDERING32            CHAR(1) CHECK(ORDERING32 IS NULL OR ORDERING32 IN('A','D'))          "
		+ " ,COLNO33               SMALLINT CHECK(COLNO33 IS NULL OR COLNO33 > 0)          "
		+ " ,ORDERING33            CHAR(1) CHECK(ORDERING33 IS NULL OR ORDERING33 IN('A','D'))          "
		+ " ,COLNO34               SMALLINT CHECK(COLNO34 IS NULL OR COLNO34 > 0)          "
		+ " ,ORDERING34            CHAR(1) CHECK(ORDERING34 IS NULL OR ORDERING34 IN('A','D'))          "
		+ " ,COLNO35               SMALLINT CHECK(COLNO35 IS NULL OR COLNO35 > 0)          "
		+ " ,ORDERING35            CHAR(1) CHECK(ORDERING35 IS NULL OR ORDERING35 IN('A','D'))          "
		+ " ,COLNO36               SMALLINT CHECK(COLNO36 IS NULL OR COLNO36 > 0)          "
		+ " ,ORDERING36            CHAR(1) CHECK(ORDERING36 IS NULL OR ORDERING36 IN('A','D'))          "
		+ " ,COLNO37               SMALLINT CHECK(COLNO37 IS NULL OR COLNO37 > 0)          "
		+ " ,ORDERING37            CHAR(1) CHECK(ORDERING37 IS NULL OR ORDERING37 IN('A','D'))          "
		+ " ,COLNO38               SMALLINT CHECK(COLNO38 IS NULL OR COLNO38 > 0)          "
		+ " ,ORDERING38            CHAR(1) CHECK(ORDERING38 IS NULL OR ORDERING38 IN('A','D'))          "
		+ " ,COLNO39               SMALLINT CHECK(COLNO39 IS NULL OR COLNO39 > 0)          "
		+ " ,ORDERING39            CHAR(1) CHECK(ORDERING39 IS NULL OR ORDERING39 IN('A','D'))          "
		+ " ,COLNO40               SMALLINT CHECK(COLNO40 IS NULL OR COLNO40 > 0)          "
		+ " ,ORDERING40            CHAR(1) CHECK(ORDERING40 IS NULL OR ORDERING40 IN('A','D'))          "
		+ " ,COLNO41               SMALLINT CHECK(COLNO41 IS NULL OR COLNO41 > 0)          "
		+ " ,ORDERING41            CHAR(1) CHECK(ORDERING41 IS NULL OR ORDERING41 IN('A','D'))          "
		+ " ,COLNO42               SMALLINT CHECK(COLNO42 IS NULL OR COLNO42 > 0)          "
		+ " ,ORDERING42            CHAR(1) CHECK(ORDERING42 IS NULL OR ORDERING42 IN('A','D'))          "
		+ " ,COLNO43               SMALLINT CHECK(COLNO43 IS NULL OR COLNO43 > 0)          "
		+ " ,ORDERING43            CHAR(1) CHECK(ORDERING43 IS NULL OR ORDERING43 IN('A','D'))          "
		+ " ,COLNO44               SMALLINT CHECK(COLNO44 IS NULL OR COLNO44 > 0)          "
		+ " ,ORDERING44            CHAR(1) CHECK(ORDERING44 IS NULL OR ORDERING44 IN('A','D'))          "
		+ " ,COLNO45               SMALLINT CHECK(COLNO45 IS NULL OR COLNO45 > 0)          "
		+ " ,ORDERING45            CHAR(1) CHECK(ORDERING45 IS NULL OR ORDERING45 IN('A','D'))          "
		+ " ,COLNO46               SMALLINT CHECK(COLNO46 IS NULL OR COLNO46 > 0)          "
		+ " ,ORDERING46            CHAR(1) CHECK(ORDERING46 IS NULL OR ORDERING46 IN('A','D'))          "
		+ " ,COLNO47               SMALLINT CHECK(COLNO47 IS NULL OR COLNO47 > 0)          "
		+ " ,ORDERING47            CHAR(1) CHECK(ORDERING47 IS NULL OR ORDERING47 IN('A','D'))          "
		+ " ,COLNO48               SMALLINT CHECK(COLNO48 IS NULL OR COLNO48 > 0)          "
		+ " ,ORDERING48            CHAR(1) CHECK(ORDERING48 IS NULL OR ORDERING48 IN('A','D'))          "
		+ " ,COLNO49               SMALLINT CHECK(COLNO49 IS NULL OR COLNO49 > 0)          "
		+ " ,ORDERING49            CHAR(1) CHECK(ORDERING49 IS NULL OR ORDERING49 IN('A','D'))          "
		+ " ,COLNO50               SMALLINT CHECK(COLNO50 IS NULL OR COLNO50 > 0)          "
		+ " ,ORDERING50            CHAR(1) CHECK(ORDERING50 IS NULL OR ORDERING50 IN('A','D'))          "
		+ " ,COLNO51               SMALLINT CHECK(COLNO51 IS NULL OR COLNO51 > 0)          "
		+ " ,ORDERING51            CHAR(1) CHECK(ORDERING51 IS NULL OR ORDERING51 IN('A','D'))          "
		+ " ,COLNO52               SMALLINT CHECK(COLNO52 IS NULL OR COLNO52 > 0)          "
		+ " ,ORDERING52            CHAR(1) CHECK(ORDERING52 IS NULL OR ORDERING52 IN('A','D'))          "
		+ " ,COLNO53               SMALLINT CHECK(COLNO53 IS NULL OR COLNO53 > 0)          "
		+ " ,ORDERING53            CHAR(1) CHECK(ORDERING53 IS NULL OR ORDERING53 IN('A','D'))          "
		+ " ,COLNO54               SMALLINT CHECK(COLNO54 IS NULL OR COLNO54 > 0)          "
		+ " ,ORDERING54            CHAR(1) CHECK(ORDERING54 IS NULL OR ORDERING54 IN('A','D'))          "
		+ " ,COLNO55               SMALLINT CHECK(COLNO55 IS NULL OR COLNO55 > 0)          "
		+ " ,ORDERING55            CHAR(1) CHECK(ORDERING55 IS NULL OR ORDERING55 IN('A','D'))          "
		+ " ,COLNO56               SMALLINT CHECK(COLNO56 IS NULL OR COLNO56 > 0)          "
		+ " ,ORDERING56            CHAR(1) CHECK(ORDERING56 IS NULL OR ORDERING56 IN('A','D'))          "
		+ " ,COLNO57               SMALLINT CHECK(COLNO57 IS NULL OR COLNO57 > 0)          "
		+ " ,ORDERING57            CHAR(1) CHECK(ORDERING57 IS NULL OR ORDERING57 IN('A','D'))          "
		+ " ,COLNO58               SMALLINT CHECK(COLNO58 IS NULL OR COLNO58 > 0)          "
		+ " ,ORDERING58            CHAR(1) CHECK(ORDERING58 IS NULL OR ORDERING58 IN('A','D'))          "
		+ " ,COLNO59               SMALLINT CHECK(COLNO59 IS NULL OR COLNO59 > 0)          "
		+ " ,ORDERING59            CHAR(1) CHECK(ORDERING59 IS NULL OR ORDERING59 IN('A','D'))          "
		+ " ,COLNO60               SMALLINT CHECK(COLNO60 IS NULL OR COLNO60 > 0)          "
		+ " ,ORDERING60            CHAR(1) CHECK(ORDERING60 IS NULL OR ORDERING60 IN('A','D'))          "
		+ " ,COLNO61               SMALLINT CHECK(COLNO61 IS NULL OR COLNO61 > 0)          "
		+ " ,ORDERING61            CHAR(1) CHECK(ORDERING61 IS NULL OR ORDERING61 IN('A','D'))          "
		+ " ,COLNO62               SMALLINT CHECK(COLNO62 IS NULL OR COLNO62 > 0)          "
		+ " ,ORDERING62            CHAR(1) CHECK(ORDERING62 IS NULL OR ORDERING62 IN('A','D'))          "
		+ " ,COLNO63               SMALLINT CHECK(COLNO63 IS NULL OR COLNO63 > 0)          "
		+ " ,ORDERING63            CHAR(1) CHECK(ORDERING63 IS NULL OR ORDERING63 IN('A','D'))          "
		+ " ,COLNO64               SMALLINT CHECK(COLNO64 IS NULL OR COLNO64 > 0)          "
		+ " ,ORDERING64            CHAR(1) CHECK(ORDERING64 IS NULL OR ORDERING64 IN('A','D'))         "
		+ " )         IN "+dbname+".DSNIXES CCSID UNICODE "
	,
		  " CREATE TABLE DSN_COLDIST_TABLE "
		+ " (  QUERYNO        INTEGER      NOT NULL,"
		+ "   APPLNAME       VARCHAR(128) NOT NULL,"
		+ "   PROGNAME       VARCHAR(128) NOT NULL,"
		+ "   COLLID         VARCHAR(128) NOT NULL,"
		+ "   GROUP_MEMBER   VARCHAR(128) NOT NULL,"
		+ "   SECTNOI        INTEGER      NOT NULL,"
		+ "   VERSION        VARCHAR(122) NOT NULL,"
		+ "   EXPLAIN_TIME   TIMESTAMP    NOT NULL,"
		+ "   SCHEMA         VARCHAR(128) NOT NULL,"
		+ "   TBNAME         VARCHAR(128) NOT NULL,"
		+ "   NAME           VARCHAR(128) NOT NULL,"
		+ "   COLVALUE       VARCHAR(2000) NOT NULL FOR BIT DATA,"
		+ "   TYPE           CHAR(1)      NOT NULL,"
		+ "   CARDF          FLOAT        NOT NULL,"
		+ "   COLGROUPCOLNO  VARCHAR(254) NOT NULL FOR BIT DATA,"
		+ "   NUMCOLUMNS     SMALLINT     NOT NULL,"
		+ "   FREQUENCYF     FLOAT        NOT NULL,"
		+ "   QUANTILENO     SMALLINT     NOT NULL,"
		+ "   LOWVALUE       VARCHAR(2000) NOT NULL FOR BIT DATA,"
		+ "   HIGHVALUE      VARCHAR(2000) NOT NULL FOR BIT DATA"
		+ " )   IN "+dbname+".CLSTS CCSID UNICODE "
		,
		" CREATE TABLE DSN_KEYTGTDIST_TABLE "
		+ " (  QUERYNO        INTEGER      NOT NULL,"
		+ "   APPLNAME       VARCHAR(128) NOT NULL,"
		+ "   PROGNAME       VARCHAR(128) NOT NULL,"
		+ "   COLLID         VARCHAR(128) NOT NULL,"
		+ "   GROUP_MEMBER   VARCHAR(128) NOT NULL,"
		+ "   SECTNOI        INTEGER      NOT NULL,"
		+ "   VERSION        VARCHAR(122) NOT NULL,"
		+ "   EXPLAIN_TIME   TIMESTAMP    NOT NULL,"
		+ "   IXSCHEMA       VARCHAR(128) NOT NULL,"
		+ "   IXNAME         VARCHAR(128) NOT NULL,"
		+ "   KEYSEQ         VARCHAR(128) NOT NULL,"
		+ "   KEYVALUE       VARCHAR(2000) NOT NULL FOR BIT DATA,"
		+ "   TYPE           CHAR(1)      NOT NULL,"
		+ "   CARDF          FLOAT        NOT NULL,"
		+ "   KEYGROUPKEYNO  VARCHAR(254) NOT NULL FOR BIT DATA,"
		+ "   NUMKEYS        SMALLINT     NOT NULL,"
		+ "   FREQUENCYF     FLOAT        NOT NULL,"
		+ "   QUANTILENO     SMALLINT     NOT NULL,"
		+ "   LOWVALUE       VARCHAR(2000) NOT NULL FOR BIT DATA,"
		+ "   HIGHVALUE      VARCHAR(2000) NOT NULL FOR BIT DATA"
		+ " )  IN "+dbname+".CLSTS CCSID UNICODE "
		,
		 "CREATE TABLE DSN_QUERYINFO_TABLE "
		 +"                                           "
		 +"( QUERYNO                  INTEGER         NOT NULL WITH DEFAULT,       "
		 +" QBLOCKNO                 SMALLINT        NOT NULL WITH DEFAULT,       "
		 +" QINAME1                  VARCHAR(128)    NOT NULL WITH DEFAULT,       "
		 +" QINAME2                  VARCHAR(128)    NOT NULL WITH DEFAULT,       "
		 +" APPLNAME                 VARCHAR(24)     NOT NULL WITH DEFAULT,       "
		 +" PROGNAME                 VARCHAR(128)    NOT NULL WITH DEFAULT,       "
		 +" VERSION                  VARCHAR(122)    NOT NULL WITH DEFAULT,       "
		 +" COLLID                   VARCHAR(128)    NOT NULL WITH DEFAULT,       "
		 +" GROUP_MEMBER             VARCHAR(24)     NOT NULL WITH DEFAULT,       "
		 +" SECTNOI                  INTEGER         NOT NULL WITH DEFAULT,       "
		 +" SEQNO                    INTEGER         NOT NULL WITH DEFAULT,       "
		 +" EXPLAIN_TIME             TIMESTAMP       NOT NULL WITH DEFAULT,       "
		 +" TYPE                     CHAR(8)         NOT NULL WITH DEFAULT,       "
		 +" REASON_CODE              SMALLINT        NOT NULL WITH DEFAULT,       "
		 +" QI_DATA                  CLOB(2M)        NOT NULL WITH DEFAULT,       "
		 +" SERVICE_INFO             BLOB(2M)        NOT NULL WITH DEFAULT,       "
		 +" QB_INFO_ROWID            ROWID           NOT NULL GENERATED ALWAYS    "
		 +")"
		 +" IN "+dbname+".DSNUTS20 VOLATILE CCSID UNICODE                "
		 ,
		 "CREATE AUX TABLE DSN_QUERYINFO_AUX "
		 +"IN "+dbname+".DSNULS04 "
		 +"STORES DSN_QUERYINFO_TABLE "
		 +"COLUMN QI_DATA "
		,
		 "CREATE AUX TABLE DSN_QUERYINFO_AUX2 "
		 +"IN "+dbname+".DSNULS05 "
		 +"STORES DSN_QUERYINFO_TABLE "
		 +"COLUMN SERVICE_INFO "
				
	};
	/**
	 * Twenty groups holding twenty-four index statements; each inner array lists the indexes of
	 * one table or auxiliary table, and getCreateIndex returns the same shape. Only the first
	 * group, PLAN_TABLE_HINT_IX, carries a token, the storage group in its USING STOGROUP clause;
	 * no statement carries the database token. The five auxiliary-table indexes name just the
	 * auxiliary table and no key columns, one for each AUX TABLE statement in createTable_zA1. Two
	 * indexes are UNIQUE: DSN_QUERY_TABLE_IDX3 on QUERY_ROWID, and DSN_USERQUERY_TABLE_IX1 on
	 * QUERYNO, which is also that table's primary key. Each index needs its table, so these run
	 * after the tables.
	 */
	private static String[][] createIndex_zA1 = {
		{
		  " CREATE INDEX PLAN_TABLE_HINT_IX ON PLAN_TABLE "
		+ " ( QUERYNO, APPLNAME, PROGNAME, VERSION, COLLID, OPTHINT ) "
		+" USING STOGROUP "+stogroup+" PRIQTY 12 ERASE NO BUFFERPOOL BP0 CLOSE NO "
	}
	,
		{
		  " CREATE INDEX DSN_STATEMENT_CACHE_IDX1"
		+" ON DSN_STATEMENT_CACHE_TABLE (STMT_ID ASC) "
		  ,
		  " CREATE INDEX DSN_STATEMENT_CACHE_IDX2"
	    +" ON DSN_STATEMENT_CACHE_TABLE (STMT_TOKEN ASC) "
				  ,
	      " CREATE INDEX DSN_STATEMENT_CACHE_IDX3"
	    +" ON DSN_STATEMENT_CACHE_TABLE"
				    +" ( EXPLAIN_TS DESC ) "
	    }
	 ,
     {" CREATE INDEX DSN_STATEMENT_CACHE_AUXINX"
    +" ON DSN_STATEMENT_CACHE_AUX "}
     ,
		{
		  " CREATE INDEX DSN_PREDICAT_TABLE_IDX1"
		+" ON DSN_PREDICAT_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}	
	,
		{
		  " CREATE INDEX DSN_STRUCT_TABLE_IDX1"
		+" ON DSN_STRUCT_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}		
	,
		{
		  " CREATE INDEX DSN_PGROUP_TABLE_IDX1"
		+" ON DSN_PGROUP_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}	
	,
		{
		  " CREATE INDEX DSN_PTASK_TABLE_IDX1"
		+" ON DSN_PTASK_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}	
	,
		{
		  " CREATE INDEX DSN_FILTER_TABLE_IDX1"
		+" ON DSN_FILTER_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}		
	,
		{
		  " CREATE INDEX DSN_DETCOST_TABLE_IDX1"
		+" ON DSN_DETCOST_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}	
	,
		{
		  " CREATE INDEX DSN_SORT_TABLE_IDX1"
		+" ON DSN_SORT_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}	
	,
		{
		  " CREATE INDEX DSN_SORTKEY_TABLE_IDX1"
		+" ON DSN_SORTKEY_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}
	,
		{
		  " CREATE INDEX DSN_PGRANGE_TABLE_IDX1"
		+" ON DSN_PGRANGE_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}
	,
		{
		  " CREATE INDEX DSN_VIEWREF_TABLE_IDX1"
		+" ON DSN_VIEWREF_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}
	,
		{								
		  " CREATE INDEX DSN_QUERY_TABLE_IDX1"
		+" ON DSN_QUERY_TABLE ( QUERYNO ,EXPLAIN_TIME ) "
		,
		 " CREATE INDEX DSN_QUERY_TABLE_IDX2"
		+" ON DSN_QUERY_TABLE ( QUERYNO "
		+" ,TYPE ,QUERY_STAGE ,EXPLAIN_TIME ,SEQNO ) "
		,
		" CREATE UNIQUE INDEX DSN_QUERY_TABLE_IDX3"
	   +" ON DSN_QUERY_TABLE ( QUERY_ROWID ) "
		}	
	   
	   ,
		{
		  " CREATE TYPE 2 INDEX DSN_QUERY_AUXINX"
		+ " ON DSN_QUERY_AUX "
		}
	  ,
		{
		  " CREATE UNIQUE INDEX DSN_USERQUERY_TABLE_IX1 ON DSN_USERQUERY_TABLE (QUERYNO ASC ) "
		}
		,
		{
		" CREATE TYPE 2 INDEX DSN_USERQUERY_TABLE_AUXINX ON DSN_USERQUERY_TABLE_AUX "
		}
		,
		{
		" CREATE INDEX DSN_VIRTUAL_INDEXES_IDX1 ON DSN_VIRTUAL_INDEXES ( TBCREATOR ,TBNAME ) "
		}
		,
		{
		"CREATE INDEX DSN_QUERYINFO_AUXINX "
		+"ON DSN_QUERYINFO_AUX             "
		}
		,
		{
		"CREATE INDEX DSN_QUERYINFO_AUXINX2 "
		+"ON DSN_QUERYINFO_AUX2              "
		}
	

	};

	/**
	 * The same twenty-one base tables as createTable_zA1, with the same columns in the same order
	 * and VOLATILE on the same four tables, but with no IN clause and no AUX TABLE statements.
	 * Neither token occurs in any entry, so replaceDBStg returns the text unchanged whatever names
	 * are passed. The DSN_VIRTUAL_INDEXES CHECK constraints match the full array. An insert with
	 * PGSIZE 12, NLEAF 0 or ENABLE 'X' is rejected, while NLEAF -1 or any positive NLEAF is
	 * accepted. Each COLNOn and ORDERINGn pair from 1 to 64 may be null, or else must be positive
	 * and 'A' or 'D'.
	 */
	private static String[] createTable_zA1_LIGHT = {
		  " CREATE TABLE PLAN_TABLE  "
		+ " ( QUERYNO            INTEGER      NOT NULL"      //1
		+ ",    QBLOCKNO           SMALLINT     NOT NULL"  //2
		+ ",    APPLNAME           VARCHAR(24)  NOT NULL"  //3
		+ ",    PROGNAME           VARCHAR(128) NOT NULL"  //4
		+ ",    PLANNO             SMALLINT     NOT NULL"  //5
		+ ",    METHOD             SMALLINT     NOT NULL"  //6
		+ ",    CREATOR            VARCHAR(128) NOT NULL"  //7
		+ ",    TNAME              VARCHAR(128) NOT NULL"  //8
		+ ",    TABNO              SMALLINT     NOT NULL"  //9
		+ ",    ACCESSTYPE         CHAR(2)      NOT NULL"  //10
		+ ",    MATCHCOLS          SMALLINT     NOT NULL"  //11
		+ ",    ACCESSCREATOR      VARCHAR(128) NOT NULL"  //12
		+ ",    ACCESSNAME         VARCHAR(128) NOT NULL"  //13
		+ ",    INDEXONLY          CHAR(1)      NOT NULL"  //14
		+ ",    SORTN_UNIQ         CHAR(1)      NOT NULL"  //15
		+ ",    SORTN_JOIN         CHAR(1)      NOT NULL"  //16
		+ ",    SORTN_ORDERBY      CHAR(1)      NOT NULL"  //17
		+ ",    SORTN_GROUPBY      CHAR(1)      NOT NULL"  //18
		+ ",    SORTC_UNIQ         CHAR(1)      NOT NULL"  //19
		+ ",    SORTC_JOIN         CHAR(1)      NOT NULL"  //20
		+ ",    SORTC_ORDERBY      CHAR(1)      NOT NULL"  //21
		+ ",    SORTC_GROUPBY      CHAR(1)      NOT NULL"  //22
		+ ",    TSLOCKMODE         CHAR(3)      NOT NULL"  //23
		+ ",    TIMESTAMP          CHAR(16)     NOT NULL"  //24
		+ ",    REMARKS            VARCHAR(762) NOT NULL"  //25
		+ ",    PREFETCH           CHAR(1)      NOT NULL WITH DEFAULT"  //26
		+ ",    COLUMN_FN_EVAL     CHAR(1)      NOT NULL WITH DEFAULT"  //27
		+ ",    MIXOPSEQ           SMALLINT     NOT NULL WITH DEFAULT"  //28
		+ ",    VERSION            VARCHAR(122) NOT NULL WITH DEFAULT"  //29
		+ ",    COLLID             VARCHAR(128) NOT NULL WITH DEFAULT"  //30
		+ ",    ACCESS_DEGREE      SMALLINT"   //31
		+ ",    ACCESS_PGROUP_ID   SMALLINT"   //32
		+ ",    JOIN_DEGREE        SMALLINT"   //33
		+ ",    JOIN_PGROUP_ID     SMALLINT"   //34
		+ ",    SORTC_PGROUP_ID    SMALLINT"   //35
		+ ",    SORTN_PGROUP_ID    SMALLINT"   //36
		+ ",    PARALLELISM_MODE   CHAR(1)"    //37
		+ ",    MERGE_JOIN_COLS    SMALLINT"   //38
		+ ",    CORRELATION_NAME   VARCHAR(128)"//39
		+ ",    PAGE_RANGE         CHAR(1)      NOT NULL WITH DEFAULT"  //40
		+ ",    JOIN_TYPE          CHAR(1)      NOT NULL WITH DEFAULT"  //41
		+ ",    GROUP_MEMBER       VARCHAR(24)  NOT NULL WITH DEFAULT"  //42
		+ ",    IBM_SERVICE_DATA   VARCHAR(254) FOR BIT DATA NOT NULL WITH DEFAULT"  //43
		+ ",    WHEN_OPTIMIZE      CHAR(1)      NOT NULL WITH DEFAULT"  //44
		+ ",    QBLOCK_TYPE        CHAR(6)      NOT NULL WITH DEFAULT"  //45
		+ ",    BIND_TIME          TIMESTAMP    NOT NULL WITH DEFAULT"  //46
		+ ",    OPTHINT            VARCHAR(128) NOT NULL WITH DEFAULT"  //47
		+ ",    HINT_USED          VARCHAR(128) NOT NULL WITH DEFAULT"  //48
		+ ",    PRIMARY_ACCESSTYPE CHAR(1)      NOT NULL WITH DEFAULT"  //49
		+ ",    PARENT_QBLOCKNO    SMALLINT     NOT NULL WITH DEFAULT"  //50
		+ ",    TABLE_TYPE         CHAR(1)"    //51
		+ ",    TABLE_ENCODE       CHAR(1)      NOT NULL WITH DEFAULT"  //52
		+ ",    TABLE_SCCSID       SMALLINT     NOT NULL WITH DEFAULT"  //53
		+ ",    TABLE_MCCSID       SMALLINT     NOT NULL WITH DEFAULT"  //54
		+ ",    TABLE_DCCSID       SMALLINT     NOT NULL WITH DEFAULT"  //55
		+ ",    ROUTINE_ID         INTEGER      NOT NULL WITH DEFAULT"  //56
		+ ",    CTEREF             SMALLINT     NOT NULL WITH DEFAULT"  //57
		+ ",    STMTTOKEN          VARCHAR(240)"   //58
		+ ",    PARENT_PLANNO      SMALLINT     NOT NULL WITH DEFAULT"  //59
		+ ",    BIND_EXPLAIN_ONLY  CHAR(1)      NOT NULL WITH DEFAULT"  //60
		+ ",    SECTNOI            INTEGER      NOT NULL WITH DEFAULT"  //61
		+ ",    EXPLAIN_TIME       TIMESTAMP    NOT NULL WITH DEFAULT"  //62
		+ ",    MERGC              CHAR(1)      NOT NULL WITH DEFAULT"  //63
		+ ",    MERGN              CHAR(1)      NOT NULL WITH DEFAULT"  //64
		+ "    ) CCSID UNICODE "
	    ,
		  " CREATE TABLE DSN_FUNCTION_TABLE "
		+ " ( QUERYNO            INTEGER      NOT NULL"   //1
		+ ",    QBLOCKNO           INTEGER      NOT NULL"   //2
		+ ",    APPLNAME           VARCHAR(24)  NOT NULL"   //3
		+ ",    PROGNAME           VARCHAR(128) NOT NULL"   //4
		+ ",    COLLID             VARCHAR(128) NOT NULL"   //5
		+ ",    GROUP_MEMBER       VARCHAR(24)  NOT NULL"   //6
		+ ",    EXPLAIN_TIME       TIMESTAMP    NOT NULL"   //7
		+ ",    SCHEMA_NAME        VARCHAR(128) NOT NULL"   //8
		+ ",    FUNCTION_NAME      VARCHAR(128) NOT NULL"   //9
		+ ",    SPEC_FUNC_NAME     VARCHAR(128) NOT NULL"   //10
		+ ",    FUNCTION_TYPE      CHAR(2)      NOT NULL"   //11
		+ ",    VIEW_CREATOR       VARCHAR(128) NOT NULL"   //12
		+ ",    VIEW_NAME          VARCHAR(128) NOT NULL"   //13
		+ ",    PATH               VARCHAR(2048) NOT NULL" //14
		+ ",    FUNCTION_TEXT      VARCHAR(1500) NOT NULL" //15
		+ ",    FUNC_VERSION       VARCHAR(122)  NOT NULL WITH DEFAULT" //16
		+ ",    SECURE             CHAR(1)       NOT NULL WITH DEFAULT" //17
		+ ",    SECTNOI            INTEGER       NOT NULL WITH DEFAULT"//18
		+ ",    VERSION            VARCHAR(122)  NOT NULL WITH DEFAULT"//19
		+ "  ) CCSID UNICODE "
		,
		  " CREATE TABLE DSN_STATEMNT_TABLE "
		+ " ( QUERYNO            INTEGER      NOT NULL"     //1
		+ ",    APPLNAME           VARCHAR(24)  NOT NULL"   //2
		+ ",    PROGNAME           VARCHAR(128) NOT NULL"   //3
		+ ",    COLLID             VARCHAR(128) NOT NULL"   //4
		+ ",    GROUP_MEMBER       VARCHAR(24)  NOT NULL"   //5
		+ ",    EXPLAIN_TIME       TIMESTAMP    NOT NULL"   //6
		+ ",    STMT_TYPE          CHAR(6)      NOT NULL"   //7
		+ ",    COST_CATEGORY      CHAR(1)      NOT NULL"   //8
		+ ",    PROCMS             INTEGER      NOT NULL"   //9
		+ ",    PROCSU             INTEGER      NOT NULL"   //10
		+ ",    REASON             VARCHAR(254) NOT NULL"   //11
		+ ",    STMT_ENCODE        CHAR(1)      NOT NULL"   //12
		+ ",    TOTAL_COST         FLOAT        NOT NULL"   //13
		+ ",    SECTNOI            INTEGER      NOT NULL WITH DEFAULT"  //14
		+ ",    VERSION            VARCHAR(122) NOT NULL WITH DEFAULT"  //15
		+ "    ) "
		+ "    CCSID UNICODE "
		,
		  " CREATE TABLE DSN_STATEMENT_CACHE_TABLE"
		+ " (STMT_ID        INTEGER      NOT NULL"  //1
		+ ",  STMT_TOKEN     VARCHAR(240)         "  //2
		+ ",    COLLID         VARCHAR(128) NOT NULL" //3
		+ ",  PROGRAM_NAME   VARCHAR(128) NOT NULL"  //4
		+ ",  INV_DROPALT    CHAR(1)      NOT NULL"  //5
		+ ",  INV_REVOKE     CHAR(1)      NOT NULL"  //6
		+ ",  INV_LRU        CHAR(1)      NOT NULL"  //7
		+ ",  INV_RUNSTATS   CHAR(1)      NOT NULL"  //8
		+ ",  CACHED_TS      TIMESTAMP    NOT NULL"  //9
		+ ",  USERS          INTEGER      NOT NULL"  //10
		+ ",  COPIES         INTEGER      NOT NULL"  //11
		+ ",  LINES          INTEGER      NOT NULL"  //12
		+ ",  PRIMAUTH       VARCHAR(128) NOT NULL"  //13
		+ ",  CURSQLID       VARCHAR(128) NOT NULL"  //14
		+ ",  BIND_QUALIFIER VARCHAR(128) NOT NULL"  //15
		+ ",  BIND_ISO       CHAR(2)      NOT NULL"  //16
		+ ",  BIND_CDATA     CHAR(1)      NOT NULL"  //17
		+ ",  BIND_DYNRL     CHAR(1)      NOT NULL"  //18
		+ ",  BIND_DEGRE     CHAR(1)      NOT NULL"  //19
		+ ",  BIND_SQLRL     CHAR(1)      NOT NULL"  //20
		+ ",  BIND_CHOLD     CHAR(1)      NOT NULL"  //21
		+ ",  STAT_TS        TIMESTAMP    NOT NULL"  //22
		+ ",  STAT_EXEC      INTEGER      NOT NULL"  //23
		+ ",  STAT_GPAG      INTEGER      NOT NULL"  //24
		+ ",  STAT_SYNR      INTEGER      NOT NULL"  //25
		+ ",  STAT_WRIT      INTEGER      NOT NULL"  //26
		+ ",  STAT_EROW      INTEGER      NOT NULL"  //27
		+ ",  STAT_PROW      INTEGER      NOT NULL"  //28
		+ ",  STAT_SORT      INTEGER      NOT NULL"  //29
		+ ",  STAT_INDX      INTEGER      NOT NULL"  //30
		+ ",  STAT_RSCN      INTEGER      NOT NULL"  //31
		+ ",  STAT_PGRP      INTEGER      NOT NULL"  //32
		+ ",  STAT_ELAP      FLOAT        NOT NULL"  //33
		+ ",  STAT_CPU       FLOAT        NOT NULL"  //34
		+ ",  STAT_SUS_SYNIO FLOAT        NOT NULL"  //35
		+ ",  STAT_SUS_LOCK  FLOAT        NOT NULL"  //36
		+ ",  STAT_SUS_SWIT  FLOAT        NOT NULL"  //37
		+ ",  STAT_SUS_GLCK  FLOAT        NOT NULL"  //38
		+ ",  STAT_SUS_OTHR  FLOAT        NOT NULL"  //39
		+ ",  STAT_SUS_OTHW  FLOAT        NOT NULL"  //40
		+ ",  STAT_RIDLIMT   INTEGER      NOT NULL"  //41
		+ ",  STAT_RIDSTOR   INTEGER      NOT NULL"  //42
		+ ",  EXPLAIN_TS     TIMESTAMP    NOT NULL"  //43
		+ ",  SCHEMA         VARCHAR(128) NOT NULL"  //44
		+ ",  STMT_TEXT      CLOB(2M)     NOT NULL"  //45
		+ ",  STMT_ROWID     ROWID        NOT NULL  GENERATED ALWAYS"  //46
		+ ",  BIND_RO_TYPE   CHAR(1)      NOT NULL WITH DEFAULT"  //47
		+ ",  BIND_RA_TOT    INTEGER      NOT NULL WITH DEFAULT"  //48
		+ ",  GROUP_MEMBER   VARCHAR(24)  NOT NULL WITH DEFAULT"  //49
		+ ",  STAT_EXECB     BIGINT       NOT NULL WITH DEFAULT"  //50
		+ ",  STAT_GPAGB     BIGINT       NOT NULL WITH DEFAULT"  //51
		+ ",  STAT_SYNRB     BIGINT       NOT NULL WITH DEFAULT"  //52
		+ ",  STAT_WRITB     BIGINT       NOT NULL WITH DEFAULT"  //53
		+ ",  STAT_EROWB     BIGINT       NOT NULL WITH DEFAULT"  //54
		+ ",  STAT_PROWB     BIGINT       NOT NULL WITH DEFAULT"  //55
		+ ",  STAT_SORTB     BIGINT       NOT NULL WITH DEFAULT"  //56
		+ ",  STAT_INDXB     BIGINT       NOT NULL WITH DEFAULT"  //57
		+ ",  STAT_RSCNB     BIGINT       NOT NULL WITH DEFAULT"  //58
		+ ",  STAT_PGRPB     BIGINT       NOT NULL WITH DEFAULT"  //59
		+ ",  STAT_RIDLIMTB  BIGINT       NOT NULL WITH DEFAULT"  //60
		+ ",  STAT_RIDSTORB  BIGINT       NOT NULL WITH DEFAULT"  //61
		+ ",  LITERAL_REPL   CHAR(1)      NOT NULL WITH DEFAULT"  //62
		+ ",  STAT_SUS_LATCH FLOAT        NOT NULL WITH DEFAULT"  //63
		+ ",  STAT_SUS_PLATCH FLOAT       NOT NULL WITH DEFAULT"  //64
		+ ",  STAT_SUS_DRAIN FLOAT        NOT NULL WITH DEFAULT"  //65
		+ ",  STAT_SUS_CLAIM FLOAT        NOT NULL WITH DEFAULT"  //66 
		+ ",  STAT_SUS_LOG FLOAT          NOT NULL WITH DEFAULT"  //67
		+ "  ) CCSID UNICODE "
		,
		  " CREATE TABLE DSN_PREDICAT_TABLE "
		+ " ( QUERYNO            INTEGER      NOT NULL" //1
		+ ",    QBLOCKNO           SMALLINT     NOT NULL" //2
		+ ",    APPLNAME           VARCHAR(24)  NOT NULL" //3
		+ ",    PROGNAME           VARCHAR(128) NOT NULL" //4
		+ ",    PREDNO             INTEGER      NOT NULL" //5
		+ ",    TYPE               CHAR(8)      NOT NULL" //6
		+ ",    LEFT_HAND_SIDE     VARCHAR(128) NOT NULL" //7
		+ ",    LEFT_HAND_PNO      INTEGER      NOT NULL" //8
		+ ",    LHS_TABNO          SMALLINT     NOT NULL" //9
		+ ",    LHS_QBNO           SMALLINT     NOT NULL" //10
		+ ",    RIGHT_HAND_SIDE    VARCHAR(128) NOT NULL" //11
		+ ",    RIGHT_HAND_PNO     INTEGER      NOT NULL" //12
		+ ",    RHS_TABNO          SMALLINT     NOT NULL" //13
		+ ",    RHS_QBNO           SMALLINT     NOT NULL" //14
		+ ",    FILTER_FACTOR      FLOAT        NOT NULL" //15
		+ ",    BOOLEAN_TERM       CHAR(1)      NOT NULL" //16
		+ ",    SEARCHARG          CHAR(1)      NOT NULL" //17
		+ ",    JOIN               CHAR(1)      NOT NULL" //18
		+ ",    AFTER_JOIN         CHAR(1)      NOT NULL" //19
		+ ",    ADDED_PRED         CHAR(1)      NOT NULL" //20
		+ ",    REDUNDANT_PRED     CHAR(1)      NOT NULL" //21
		+ ",    DIRECT_ACCESS      CHAR(1)      NOT NULL" //22
		+ ",    KEYFIELD           CHAR(1)      NOT NULL" //23
		+ ",    EXPLAIN_TIME       TIMESTAMP    NOT NULL" //24
		+ ",    CATEGORY           SMALLINT     NOT NULL" //25
		+ ",    CATEGORY_B         SMALLINT     NOT NULL" //26
		+ ",    TEXT               VARCHAR(2000) NOT NULL" //27
		+ ",    PRED_ENCODE        CHAR(1)      NOT NULL WITH DEFAULT" //28
		+ ",    PRED_CCSID         SMALLINT     NOT NULL WITH DEFAULT" //29
		+ ",    PRED_MCCSID        SMALLINT     NOT NULL WITH DEFAULT" //30
		+ ",    MARKER             CHAR(1)      NOT NULL WITH DEFAULT" //31
		+ ",    PARENT_PNO         INTEGER      NOT NULL" //32
		+ ",    NEGATION           CHAR(1)      NOT NULL" //33
		+ ",    LITERALS           VARCHAR(128) NOT NULL" //34
		+ ",    CLAUSE             CHAR(8)      NOT NULL" //35
		+ ",    GROUP_MEMBER       VARCHAR(24)  NOT NULL" //36
		+ ",    ORIGIN             CHAR(1)      NOT NULL WITH DEFAULT" //37
		+ ",    UNCERTAINTY        FLOAT(4)     NOT NULL WITH DEFAULT" //38
		+ ",    SECTNOI            INTEGER      NOT NULL WITH DEFAULT" //39
		+ ",    COLLID             VARCHAR(128) NOT NULL WITH DEFAULT" //40
		+ ",    VERSION            VARCHAR(122) NOT NULL WITH DEFAULT" //41
		+ "  )    VOLATILE CCSID UNICODE "
		,
		  " CREATE TABLE DSN_STRUCT_TABLE  "
		+ " ( QUERYNO            INTEGER      NOT NULL," //1
		+ "    QBLOCKNO           SMALLINT     NOT NULL," //2
		+ "    APPLNAME           VARCHAR(24)  NOT NULL," //3
		+ "    PROGNAME           VARCHAR(128) NOT NULL," //4
		+ "    PARENT             SMALLINT     NOT NULL," //5
		+ "    TIMES              FLOAT        NOT NULL," //6
		+ "    ROWCOUNT           INTEGER      NOT NULL," //7
		+ "    ATOPEN             CHAR(1)      NOT NULL," //8
		+ "    CONTEXT            CHAR(10)     NOT NULL," //9
		+ "    ORDERNO            SMALLINT     NOT NULL," //10
		+ "    DOATOPEN_PARENT    SMALLINT     NOT NULL," //11
		+ "    QBLOCK_TYPE        CHAR(6)      NOT NULL WITH DEFAULT," //12
		+ "    EXPLAIN_TIME       TIMESTAMP    NOT NULL," //13
		+ "    QUERY_STAGE        CHAR(8)      NOT NULL," //14
		+ "    GROUP_MEMBER       VARCHAR(24)  NOT NULL," //15
		+ "    ORIGIN             CHAR(1)      NOT NULL WITH DEFAULT," //16
		+ "    SECTNOI            INTEGER      NOT NULL WITH DEFAULT,"  //17
		+ "    COLLID             VARCHAR(128) NOT NULL WITH DEFAULT,"  //18
		+ "    VERSION            VARCHAR(122) NOT NULL WITH DEFAULT"  //19
		+ "  )   VOLATILE CCSID UNICODE "
		,
		  " CREATE TABLE DSN_PGROUP_TABLE"
		+ " ( QUERYNO            INTEGER      NOT NULL,"  //1
		+ "    QBLOCKNO           SMALLINT     NOT NULL,"  //2
		+ "    PLANNAME           VARCHAR(24)  NOT NULL,"  //3
		+ "    COLLID             VARCHAR(128) NOT NULL,"  //4
		+ "    PROGNAME           VARCHAR(128) NOT NULL,"  //5
		+ "    EXPLAIN_TIME       TIMESTAMP    NOT NULL," //6
		+ "    VERSION            VARCHAR(122) NOT NULL,"  //7
		+ "    GROUPID            SMALLINT     NOT NULL,"  //8
		+ "    FIRSTPLAN          SMALLINT     NOT NULL,"  //9
		+ "    LASTPLAN           SMALLINT     NOT NULL,"  //10
		+ "    CPUCOST            REAL         NOT NULL,"  //11
		+ "    IOCOST             REAL         NOT NULL,"  //12
		+ "    BESTTIME           REAL         NOT NULL,"  //13
		+ "    DEGREE             SMALLINT     NOT NULL,"  //14
		+ "    MODE               CHAR(1)      NOT NULL,"  //15
		+ "    REASON             SMALLINT     NOT NULL,"  //16
		+ "    LOCALCPU           SMALLINT     NOT NULL,"  //17
		+ "    TOTALCPU           SMALLINT     NOT NULL,"  //18
		+ "    FIRSTBASE          SMALLINT,"  //19
		+ "    LARGETS            CHAR(1),"  //20
		+ "    PARTKIND           CHAR(1),"  //21
		+ "    GROUPTYPE          CHAR(3),"  //22
		+ "    ORDER              CHAR(1),"  //23
		+ "    STYLE              CHAR(4),"  //24
		+ "    RANGEKIND          CHAR(1),"  //25
		+ "    NKEYCOLS           SMALLINT,"  //26
		+ "    LOWBOUND           VARCHAR(40) FOR BIT DATA,"  //27
		+ "    HIGHBOUND          VARCHAR(40) FOR BIT DATA,"  //28
		+ "    LOWKEY             VARCHAR(40) FOR BIT DATA,"  //29
		+ "    HIGHKEY            VARCHAR(40) FOR BIT DATA,"  //30
		+ "    FIRSTPAGE          CHAR(4) FOR BIT DATA,"  //31
		+ "    LASTPAGE           CHAR(4) FOR BIT DATA,"  //32
		+ "    GROUP_MEMBER       VARCHAR(24)  NOT NULL," //33
		+ "    HOST_REASON        SMALLINT,"  //34
		+ "    PARA_TYPE          CHAR(4),"   //35
		+ "    PART_INNER         CHAR(1),"   //36
		+ "    GRNU_KEYRNG        CHAR(1),"   //37
		+ "    OPEN_KEYRNG        CHAR(1),"   //38
		+ "    APPLNAME           VARCHAR(24) NOT NULL WITH DEFAULT,"   //51(39)
		+ "    SECTNOI            INTEGER     NOT NULL WITH DEFAULT,"   //52(40)
		+ "    STRAW_MODEL        CHAR(1)     NOT NULL WITH DEFAULT"    //53(41)
		+ "  ) VOLATILE CCSID UNICODE "
		,
		  " CREATE TABLE DSN_PTASK_TABLE   "
		+ "   ( QUERYNO            INTEGER      NOT NULL,    "  //1
		+ "      QBLOCKNO           SMALLINT     NOT NULL,    "  //2
		+ "      PGDNO              SMALLINT     NOT NULL,    "  //3
		+ "      APPLNAME           VARCHAR(24)  NOT NULL,    "  //4
		+ "      PROGNAME           VARCHAR(128) NOT NULL,    "  //5
		+ "      LPTNO              SMALLINT     NOT NULL,    "  //6
		+ "      KEYCOLID           SMALLINT     ,    "         //7
		+ "      DPSI               CHAR(1)      NOT NULL,    "  //8
		+ "      LPTLOKEY           VARCHAR(40) FOR BIT DATA,    "  // 9
		+ "      LPTHIKEY           VARCHAR(40) FOR BIT DATA,    "  //10
		+ "      LPTLOPAG           CHAR(4)       FOR BIT DATA,    "  //11
		+ "      LPTHIPAG           CHAR(4)       FOR BIT DATA,    "  //12
		+ "      LPTLOPG            CHAR(4)       FOR BIT DATA,    "  //13
		+ "      LPTHIPG            CHAR(4)       FOR BIT DATA,    "  //14
		+ "      LPTLOPT            SMALLINT     ,    "         //15
		+ "      LPTHIPT            SMALLINT     ,    "         //16
		+ "      KEYCOLDT           SMALLINT     ,    "         //17
		+ "      KEYCOLPREC         SMALLINT     ,    "         //18
		+ "      KEYCOLSCAL         SMALLINT     ,    "         //19
		+ "      EXPLAIN_TIME       TIMESTAMP    NOT NULL,"     //20
		+ "      GROUP_MEMBER       VARCHAR(24)  NOT NULL,    "  //21
		+ "      SECTNOI            INTEGER      NOT NULL WITH DEFAULT,    "  //22
		+ "      COLLID             VARCHAR(128) NOT NULL WITH DEFAULT,    "  //23
		+ "      VERSION            VARCHAR(122) NOT NULL WITH DEFAULT   ) "       //24
		+ "      CCSID UNICODE "
		,
		  " CREATE TABLE DSN_FILTER_TABLE  "
		+ "  (    QUERYNO                INTEGER      NOT NULL,  "    //1
		+ "   QBLOCKNO               SMALLINT     NOT NULL,  "    //2
		+ "   PLANNO                 SMALLINT     NOT NULL,  "    //3
		+ "   APPLNAME               VARCHAR(24)  NOT NULL,  "    //4
		+ "   PROGNAME               VARCHAR(128) NOT NULL,  "    //5
		+ "   COLLID                 VARCHAR(128) NOT NULL WITH DEFAULT,  " //6
		+ "   ORDERNO                INTEGER      NOT NULL,  "    //7
		+ "   PREDNO                 INTEGER      NOT NULL,  "    //8
		+ "   STAGE                  CHAR(9)      NOT NULL,  "    //9
		+ "   ORDERCLASS             INTEGER      NOT NULL,  "          //10
		+ "   EXPLAIN_TIME        TIMESTAMP       NOT NULL,  " //11     
		+ "   MIXOPSEQNO             SMALLINT     NOT NULL,  "      //12  
		+ "   REEVAL                 CHAR(1)      NOT NULL,  "      //13   
		+ "   GROUP_MEMBER       VARCHAR(24)  NOT NULL,"   //14
		+ "   SECTNOI                INTEGER      NOT NULL WITH DEFAULT,"  //15
		+ "   VERSION                VARCHAR(122) NOT NULL WITH DEFAULT,"//16
		+ "   PUSHDOWN               CHAR(1)      NOT NULL WITH DEFAULT  "  // 17
		+ "  )    CCSID UNICODE "
		,
		  " CREATE TABLE DSN_DETCOST_TABLE  "
		+ "   ( QUERYNO            INTEGER      NOT NULL,    "
		+ "    QBLOCKNO           SMALLINT     NOT NULL,    "
		+ "    APPLNAME           VARCHAR(24)  NOT NULL,    "
		+ "    PROGNAME           VARCHAR(128) NOT NULL,    "
		+ "    PLANNO             SMALLINT     NOT NULL,  "
		+ "    OPENIO             FLOAT(4)     NOT NULL,  "
		+ "    OPENCPU            FLOAT(4)     NOT NULL,  "
		+ "    OPENCOST           FLOAT(4)     NOT NULL,  "
		+ "    DMIO               FLOAT(4)     NOT NULL,  "
		+ "    DMCPU              FLOAT(4)     NOT NULL,  "
		+ "    DMTOT              FLOAT(4)     NOT NULL,  "
		+ "    SUBQIO             FLOAT(4)     NOT NULL,  "
		+ "    SUBQCPU            FLOAT(4)     NOT NULL,  "
		+ "    SUBQCOST           FLOAT(4)     NOT NULL,  "
		+ "    BASEIO             FLOAT(4)     NOT NULL,  "
		+ "    BASECPU            FLOAT(4)     NOT NULL,  "
		+ "    BASETOT            FLOAT(4)     NOT NULL,  "
		+ "    ONECOMPROWS        FLOAT(4)     NOT NULL,  "
		+ "    IMLEAF             FLOAT(4)     NOT NULL,  "
		+ "    IMIO               FLOAT(4)     NOT NULL,  "
		+ "    IMPREFH            CHAR(2)      NOT NULL,  "
		+ "    IMMPRED            INTEGER      NOT NULL,  "
		+ "    IMFF               FLOAT(4)     NOT NULL,  "
		+ "    IMSRPRED           INTEGER      NOT NULL,  "
		+ "    IMFFADJ            FLOAT(4)     NOT NULL,  "
		+ "    IMSCANCST          FLOAT(4)     NOT NULL,  "
		+ "    IMROWCST           FLOAT(4)     NOT NULL,  "
		+ "    IMPAGECST          FLOAT(4)     NOT NULL,  "
		+ "    IMRIDSORT          FLOAT(4)     NOT NULL,  "
		+ "    IMMERGCST          FLOAT(4)     NOT NULL,  "
		+ "    IMCPU              FLOAT(4)     NOT NULL,  "
		+ "    IMTOT              FLOAT(4)     NOT NULL,  "
		+ "    IMSEQNO            SMALLINT     NOT NULL,  "
		+ "    DMPREFH            CHAR(2)      NOT NULL,  "
		+ "    DMCLUDIO           FLOAT(4)     NOT NULL,  "
		+ "    DMNCLUDIO          FLOAT(4)     NOT NULL,  "
		+ "    DMPREDS            INTEGER      NOT NULL,  "
		+ "    DMSROWS            FLOAT(4)     NOT NULL,  "
		+ "    DMSCANCST          FLOAT(4)     NOT NULL,  "
		+ "    DMCOLS             SMALLINT     NOT NULL,  "
		+ "    DMROWS             FLOAT(4)     NOT NULL,  "
		+ "    RDSROWCST          FLOAT(4)     NOT NULL,  "
		+ "    DMPAGECST          FLOAT(4)     NOT NULL,  "
		+ "    DMDATAIO           FLOAT(4)     NOT NULL,  "
		+ "    DMDATACPU          FLOAT(4)     NOT NULL,  "
		+ "    DMDATATOT          FLOAT(4)     NOT NULL,  "
		+ "    RDSROW             FLOAT(4)     NOT NULL,  "
		+ "    SNCOLS             SMALLINT     NOT NULL,  "
		+ "    SNROWS             FLOAT(4)     NOT NULL,  "
		+ "    SNRECSZ            INTEGER      NOT NULL,  "
		+ "    SNPAGES            FLOAT(4)     NOT NULL,  "
		+ "    SNRUNS             FLOAT(4)     NOT NULL,  "
		+ "    SNMERGES           FLOAT(4)     NOT NULL,  "
		+ "    SNIOCOST           FLOAT(4)     NOT NULL,  "
		+ "    SNCPUCOST          FLOAT(4)     NOT NULL,  "
		+ "    SNCOST             FLOAT(4)     NOT NULL,  "
		+ "    SNSCANIO           FLOAT(4)     NOT NULL,  "
		+ "    SNSCANCPU          FLOAT(4)     NOT NULL,  "
		+ "    SNSCANCOST         FLOAT(4)     NOT NULL,  "
		+ "    SCCOLS             SMALLINT     NOT NULL,  "
		+ "    SCROWS             FLOAT(4)     NOT NULL,  "
		+ "    SCRECSZ            INTEGER      NOT NULL,  "
		+ "    SCPAGES            FLOAT(4)     NOT NULL,  "
		+ "    SCRUNS             FLOAT(4)     NOT NULL,  "
		+ "    SCMERGES           FLOAT(4)     NOT NULL,  "
		+ "    SCIOCOST           FLOAT(4)     NOT NULL,  "
		+ "    SCCPUCOST          FLOAT(4)     NOT NULL,  "
		+ "    SCCOST             FLOAT(4)     NOT NULL,  "
		+ "    SCSCANIO           FLOAT(4)     NOT NULL,  "
		+ "    SCSCANCPU          FLOAT(4)     NOT NULL,  "
		+ "    SCSCANCOST         FLOAT(4)     NOT NULL,  "
		+ "    COMPCARD           FLOAT(4)     NOT NULL,  "
		+ "    COMPIOCOST         FLOAT(4)     NOT NULL,  "
		+ "    COMPCPUCOST        FLOAT(4)     NOT NULL,  "
		+ "    COMPCOST           FLOAT(4)     NOT NULL,  "
		+ "    JOINCOLS           SMALLINT     NOT NULL,  "
		+ "    EXPLAIN_TIME       TIMESTAMP    NOT NULL,  "
		+ "    COSTBLK            INTEGER      NOT NULL,  "
		+ "    COSTSTOR           INTEGER      NOT NULL,  "
		+ "    MPBLK              INTEGER      NOT NULL,  "
		+ "    MPSTOR             INTEGER      NOT NULL,  "
		+ "    COMPOSITES         INTEGER      NOT NULL,  "
		+ "    CLIPPED            INTEGER      NOT NULL,  "
		+ "    PARTITION          INTEGER      NOT NULL,  "
		+ "    TABREF             VARCHAR(64)  NOT NULL FOR BIT DATA,  "
		+ "    MAX_COMPOSITES     INTEGER      NOT NULL,  "
		+ "    MAX_STOR           INTEGER      NOT NULL,  "
		+ "    MAX_CPU            INTEGER      NOT NULL,  "
		+ "    MAX_ELAP           INTEGER      NOT NULL,  "
		+ "    TBL_JOINED_THRESH  INTEGER      NOT NULL,  "
		+ "    STOR_USED          INTEGER      NOT NULL,  "
		+ "    CPU_USED           INTEGER      NOT NULL,  "
		+ "    ELAPSED            INTEGER      NOT NULL,  "
		+ "    MIN_CARD_KEEP      FLOAT(4)     NOT NULL,  "
		+ "    MAX_CARD_KEEP      FLOAT(4)     NOT NULL,  "
		+ "    MIN_COST_KEEP      FLOAT(4)     NOT NULL,  "
		+ "    MAX_COST_KEEP      FLOAT(4)     NOT NULL,  "
		+ "    MIN_VALUE_KEEP     FLOAT(4)     NOT NULL,  "
		+ "    MIN_VALUE_CARD_KEEP FLOAT(4)    NOT NULL,  "
		+ "    MIN_VALUE_COST_KEEP FLOAT(4)    NOT NULL,  "
		+ "    MAX_VALUE_KEEP     FLOAT(4)     NOT NULL,  "
		+ "    MAX_VALUE_CARD_KEEP FLOAT(4)    NOT NULL,  "
		+ "    MAX_VALUE_COST_KEEP FLOAT(4)    NOT NULL,  "
		+ "    MIN_CARD_CLIP      FLOAT(4)     NOT NULL,  "
		+ "    MAX_CARD_CLIP      FLOAT(4)     NOT NULL,  "
		+ "    MIN_COST_CLIP      FLOAT(4)     NOT NULL,  "
		+ "    MAX_COST_CLIP      FLOAT(4)     NOT NULL,  "
		+ "    MIN_VALUE_CLIP     FLOAT(4)     NOT NULL,  "
		+ "    MIN_VALUE_CARD_CLIP FLOAT(4)    NOT NULL,  "
		+ "    MIN_VALUE_COST_CLIP FLOAT(4)    NOT NULL,  "
		+ "    MAX_VALUE_CLIP     FLOAT(4)     NOT NULL,  "
		+ "    MAX_VALUE_CARD_CLIP FLOAT(4)    NOT NULL,  "
		+ "    MAX_VALUE_COST_CLIP FLOAT(4)    NOT NULL,  "
		+ "    GROUP_MEMBER       VARCHAR(24)  NOT NULL,  "
		+ "    PSEQIOCOST         FLOAT(4)     NOT NULL,  "
		+ "    PSEQCPUCOST        FLOAT(4)     NOT NULL,  "
		+ "    PSEQCOST           FLOAT(4)     NOT NULL,  "
		+ "    PADJIOCOST         FLOAT(4)     NOT NULL,  "
		+ "    PADJCPUCOST        FLOAT(4)     NOT NULL,  "
		+ "    PADJCOST           FLOAT(4)     NOT NULL,  "
		+ "    UNCERTAINTY        FLOAT(4)     NOT NULL WITH DEFAULT,  "
		+ "    UNCERTAINTY_1T     FLOAT(4)     NOT NULL WITH DEFAULT,"
		+ "    SECTNOI            INTEGER      NOT NULL WITH DEFAULT,"
		+ "    COLLID             VARCHAR(128) NOT NULL WITH DEFAULT,"
		+ "    VERSION            VARCHAR(122) NOT NULL WITH DEFAULT,"
		+ "    IMNP               FLOAT(4) NOT NULL WITH DEFAULT,"
		+ "    DMNP               FLOAT(4) NOT NULL WITH DEFAULT,"
		+ "    IMJC               FLOAT(4) NOT NULL WITH DEFAULT,"
		+ "    IMFC               FLOAT(4) NOT NULL WITH DEFAULT,"
		+ "    IMJBC              FLOAT(4) NOT NULL WITH DEFAULT,"	
		+ "    IMJFC              FLOAT(4) NOT NULL WITH DEFAULT,"
		+ "    CRED               INTEGER  NOT NULL WITH DEFAULT "  	
		+ "  )   CCSID UNICODE "
		,
		  " CREATE TABLE DSN_SORT_TABLE  "
		+ "  (    QUERYNO             INTEGER      NOT NULL,  "
		+ "   QBLOCKNO            SMALLINT     NOT NULL,  "
		+ "   PLANNO              SMALLINT     NOT NULL,  "
		+ "   APPLNAME            VARCHAR(24)  NOT NULL,  "
		+ "   PROGNAME            VARCHAR(128) NOT NULL,  "
		+ "   COLLID              VARCHAR(128) NOT NULL WITH DEFAULT,  "
		+ "   SORTC               CHAR(5)      NOT NULL WITH DEFAULT,  "
		+ "   SORTN               CHAR(5)      NOT NULL WITH DEFAULT,  "
		+ "   SORTNO              SMALLINT     NOT NULL,  "
		+ "   KEYSIZE             SMALLINT     NOT NULL,  "
		+ "   ORDERCLASS          INTEGER      NOT NULL,  "
		+ "   EXPLAIN_TIME        TIMESTAMP    NOT NULL ,"
		+ "   GROUP_MEMBER       VARCHAR(24)  NOT NULL, "
		+ "   SECTNOI             INTEGER      NOT NULL WITH DEFAULT,  "
		+ "   VERSION             VARCHAR(122) NOT NULL WITH DEFAULT  "
		+ "  )    CCSID UNICODE "
		,
		  " CREATE TABLE DSN_SORTKEY_TABLE  "
		+ "  (    QUERYNO             INTEGER      NOT NULL,  "
		+ "   QBLOCKNO            SMALLINT     NOT NULL,  "
		+ "   PLANNO              SMALLINT     NOT NULL,  "
		+ "   APPLNAME            VARCHAR(24)  NOT NULL,  "
		+ "   PROGNAME            VARCHAR(128) NOT NULL,  "
		+ "   COLLID              VARCHAR(128) NOT NULL WITH DEFAULT,  "
		+ "   SORTNO              SMALLINT     NOT NULL,  "
		+ "   ORDERNO             SMALLINT     NOT NULL,  "
		+ "   EXPTYPE             CHAR(3)      NOT NULL,  "
		+ "   TEXT                VARCHAR(128) NOT NULL,  "
		+ "   TABNO               SMALLINT     NOT NULL,  "
		+ "   COLNO               SMALLINT     NOT NULL,  "
		+ "   DATATYPE            CHAR(18)     NOT NULL,  "
		+ "   LENGTH              INTEGER      NOT NULL,  "
		+ "   CCSID               INTEGER      NOT NULL,  "
		+ "   ORDERCLASS          INTEGER      NOT NULL,  "
		+ "   EXPLAIN_TIME        TIMESTAMP    NOT NULL,   "
		+ "   GROUP_MEMBER       VARCHAR(24)  NOT NULL, "
		+ "   SECTNOI             INTEGER      NOT NULL WITH DEFAULT,  "
		+ "   VERSION             VARCHAR(122) NOT NULL WITH DEFAULT  "
		+ "  )    CCSID UNICODE "
		,
		  " CREATE TABLE DSN_PGRANGE_TABLE       "
		+ " ( QUERYNO            INTEGER      NOT NULL,         "  //1
		+ "   QBLOCKNO           SMALLINT     NOT NULL,         "  //2
		+ "   TABNO              SMALLINT     NOT NULL,         "  //3
		+ "   RANGE              SMALLINT     NOT NULL,         "  //4
		+ "   FIRSTPART          SMALLINT     NOT NULL,         "  //5
		+ "   LASTPART           SMALLINT     NOT NULL,         "  //6
		+ "   NUMPARTS           SMALLINT     NOT NULL,         "  //7
		+ "   EXPLAIN_TIME       TIMESTAMP    NOT NULL,         "  //8
		+ "   GROUP_MEMBER       VARCHAR(24)  NOT NULL,         "  //9
		+ "   SECTNOI            INTEGER      NOT NULL WITH DEFAULT,"  //10
		+ "   APPLNAME           VARCHAR(24) NOT NULL WITH DEFAULT,"    //11
		+ "   PROGNAME           VARCHAR(128) NOT NULL WITH DEFAULT,"   //12
		+ "   COLLID             VARCHAR(128) NOT NULL WITH DEFAULT,"   //13
		+ "   VERSION            VARCHAR(122) NOT NULL WITH DEFAULT  " //14
		+ "  )    "
		+ "   CCSID UNICODE "
		,
		  " CREATE TABLE DSN_VIEWREF_TABLE   "
		+ "  (  QUERYNO        INTEGER      NOT NULL WITH DEFAULT, "  //1
		+ "   APPLNAME       VARCHAR(24)  NOT NULL WITH DEFAULT, "   //2
		+ "   PROGNAME       VARCHAR(128) NOT NULL WITH DEFAULT, "   //3
		+ "   VERSION        VARCHAR(122) NOT NULL WITH DEFAULT, "   //4
		+ "   COLLID         VARCHAR(128) NOT NULL WITH DEFAULT, "   //5
		+ "   CREATOR        VARCHAR(128) NOT NULL WITH DEFAULT, "   //6
		+ "   NAME           VARCHAR(128) NOT NULL WITH DEFAULT, "   //7
		+ "   TYPE           CHAR(1)      NOT NULL WITH DEFAULT, "   //8
		+ "   MQTUSE         SMALLINT     NOT NULL WITH DEFAULT, "   //9
		+ "   EXPLAIN_TIME   TIMESTAMP    NOT NULL WITH DEFAULT, "   //10
		+ "   GROUP_MEMBER       VARCHAR(24) NOT NULL, "   //11
		+ "   SECTNOI        INTEGER      NOT NULL WITH DEFAULT "   //12
		+ "  )   CCSID UNICODE "
		,
		  " CREATE TABLE PROFILE_TABLE   "
		+ "  (  QUERYNO        INTEGER      NOT NULL WITH DEFAULT, "  //1
		+ "   APPLNAME       VARCHAR(24)  NOT NULL WITH DEFAULT, "   //2
		+ "   PROGNAME       VARCHAR(128) NOT NULL WITH DEFAULT, "   //3
		+ "   VERSION        VARCHAR(122) NOT NULL WITH DEFAULT, "   //4
		+ "   COLLID         VARCHAR(128) NOT NULL WITH DEFAULT, "   //5
		+ "   SCOPE          CHAR(12)     NOT NULL WITH DEFAULT, "   //6
		+ "   OPTHINT        VARCHAR(128) NOT NULL, "   //7
		+ "   HINT_SUPPLIED  VARCHAR(128) NOT NULL WITH DEFAULT, "   //8
		+ "   IDENTIFIER     CHAR(6)      NOT NULL, "   //9
		+ "   KEYWORD        VARCHAR(128) NOT NULL, "   //10
		+ "   SEQUENCE       INTEGER      NOT NULL WITH DEFAULT, "   //11
		+ "   CATEGORY       CHAR(18)     NOT NULL WITH DEFAULT, "   //12
		+ "   SOURCE         CHAR(18)     NOT NULL WITH DEFAULT, "   //13
		+ "   ATTRIBUTE1     VARCHAR(128) NOT NULL WITH DEFAULT, "   //14
		+ "   ATTRIBUTE2     INTEGER      NOT NULL WITH DEFAULT, "   //15
		+ "   ATTRIBUTE3     REAL         NOT NULL WITH DEFAULT, "   //16
		+ "   REMARKS        VARCHAR(254) NOT NULL WITH DEFAULT, "   //17
		+ "   REASON         INTEGER      NOT NULL WITH DEFAULT, "   //18
		+ "   TIMESTAMP      TIMESTAMP    NOT NULL WITH DEFAULT, "   //19
		+ "   VALID          CHAR(1)      NOT NULL WITH DEFAULT "   //20
		+ "  )   CCSID UNICODE "
		,
		  " CREATE TABLE DSN_QUERY_TABLE"
		+ "(   QUERYNO INTEGER NOT NULL,"   //1
		+ "   TYPE CHAR(8) NOT NULL,"  //2
		+ "   QUERY_STAGE CHAR(8) NOT NULL,"  //3
		+ "   SEQNO INTEGER NOT NULL," //4
		+ "   NODE_DATA CLOB(2M) NOT NULL," //5
		+ "   EXPLAIN_TIME TIMESTAMP NOT NULL," //6
		+ "   QUERY_ROWID ROWID NOT NULL GENERATED ALWAYS, " //7
		+ "  GROUP_MEMBER       VARCHAR(24)  NOT NULL," //8
		+ "   HASHKEY         INTEGER NOT NULL," //9
		+ "   HAS_PRED        CHAR(1)  NOT NULL,"  //10
		+ "   SECTNOI         INTEGER NOT NULL WITH DEFAULT,"//11
		+ "   APPLNAME        VARCHAR(24) NOT NULL WITH DEFAULT," //12
		+ "   PROGNAME        VARCHAR(128) NOT NULL WITH DEFAULT," //13
		+ "   COLLID          VARCHAR(128) NOT NULL WITH DEFAULT," //14
		+ "   VERSION         VARCHAR(122) NOT NULL WITH DEFAULT" //15
		+ "  ) CCSID UNICODE"
		,
		  " CREATE TABLE DSN_USERQUERY_TABLE "
		+ " (  QUERYNO INTEGER NOT NULL PRIMARY KEY," //1
		+ "   SCHEMA VARCHAR(128) NOT NULL DEFAULT ' ',"  //2
		+ "   HINT_SCOPE SMALLINT NOT NULL DEFAULT 0," //3
		+ "   QUERY_TEXT CLOB(2M) NOT NULL," //4
		+ "   QUERY_ROWID ROWID NOT NULL GENERATED ALWAYS," //5
		+ "   QUERYID BIGINT NOT NULL DEFAULT 0,"  //6
		+ "   USERFILTER CHAR(8) NOT NULL DEFAULT ' ',"  //7
		+ "   OTHER_OPTIONS CHAR(128) NOT NULL DEFAULT ' ',"  //8
		+ "   COLLECTION VARCHAR(128) NOT NULL DEFAULT ' ',"  //9
		+ "   PACKAGE VARCHAR(128) NOT NULL DEFAULT ' ',"  //10
		+ "   VERSION VARCHAR(128) NOT NULL DEFAULT ' ',"  //11
		+ "   REOPT CHAR(1) NOT NULL DEFAULT ' ',"  //12
		+ "   STARJOIN CHAR(1) NOT NULL DEFAULT ' ',"  //13
		+ "   MAX_PAR_DEGREE INTEGER NOT NULL DEFAULT -1,"  //14
		+ "   DEF_CURR_DEGREE CHAR(3) NOT NULL DEFAULT ' ',"  //15
		+ "   SJTABLES INTEGER NOT NULL DEFAULT -1,"  //16
		+ "   OTHER_PARMS VARCHAR(128) NOT NULL DEFAULT ' '"  //17
		+ " )  CCSID UNICODE "
		,
		  " CREATE TABLE DSN_VIRTUAL_INDEXES         "
		+ " ( TBCREATOR             VARCHAR(128)  NOT NULL          "
		+ " ,TBNAME                VARCHAR(128)  NOT NULL          "
		+ " ,IXCREATOR             VARCHAR(128)  NOT NULL          "
		+ " ,IXNAME                VARCHAR(128)  NOT NULL          "
		+ " ,ENABLE                CHAR(1)       NOT NULL CHECK(ENABLE IN('Y','N'))          "
		+ " ,MODE                  CHAR(1)       NOT NULL CHECK(MODE IN('C','D'))          "
		+ " ,UNIQUERULE            CHAR(1)       NOT NULL CHECK(UNIQUERULE IN('D','U'))          "
		+ " ,COLCOUNT              SMALLINT      NOT NULL CHECK(COLCOUNT > 0)          "
		+ " ,CLUSTERING            CHAR(1)       NOT NULL CHECK(CLUSTERING IN('Y','N'))          "
		+ " ,NLEAF                 INTEGER       NOT NULL CHECK(NLEAF = -1 OR NLEAF > 0)          "
		+ " ,NLEVELS               SMALLINT      NOT NULL CHECK(NLEVELS = -1 OR NLEVELS > 0)          "
		+ " ,INDEXTYPE             CHAR(1)       NOT NULL WITH DEFAULT CHECK(INDEXTYPE IN('D','2'))          "
		+ " ,PGSIZE                SMALLINT      NOT NULL CHECK(PGSIZE IN(4,8,16,32))          "
		+ " ,FIRSTKEYCARDF         FLOAT        NOT NULL WITH DEFAULT -1 CHECK(FIRSTKEYCARDF = -1 OR FIRSTKEYCARDF > 0)          "
		+ " ,FULLKEYCARDF          FLOAT        NOT NULL WITH DEFAULT -1 CHECK(FULLKEYCARDF = -1 OR FULLKEYCARDF > 0)          "
		+ " ,CLUSTERRATIOF         FLOAT         NOT NULL WITH DEFAULT CHECK(CLUSTERRATIOF >= 0)          "
		+ " ,PADDED                CHAR(1)       NOT NULL WITH DEFAULT CHECK(PADDED IN(' ','Y','N'))          "
		+ " ,COLNO1                SMALLINT CHECK(COLNO1 IS NULL OR COLNO1 > 0)           "
		+ " ,ORDERING1             CHAR(1)  CHECK(ORDERING1 IS NULL OR ORDERING1 IN('A','D'))          "
		+ " ,COLNO2                SMALLINT CHECK(COLNO2 IS NULL OR COLNO2 > 0)          "
		+ " ,ORDERING2             CHAR(1) CHECK(ORDERING2 IS NULL OR ORDERING2 IN('A','D'))          "
		+ " ,COLNO3                SMALLINT CHECK(COLNO3 IS NULL OR COLNO3 > 0)          "
		+ " ,ORDERING3             CHAR(1) CHECK(ORDERING3 IS NULL OR ORDERING3 IN('A','D'))          "
		+ " ,COLNO4                SMALLINT CHECK(COLNO4 IS NULL OR COLNO4 > 0)          "
		+ " ,ORDERING4             CHAR(1) CHECK(ORDERING4 IS NULL OR ORDERING4 IN('A','D'))          "
		+ " ,COLNO5                SMALLINT CHECK(COLNO5 IS NULL OR COLNO5 > 0)          "
		+ " ,ORDERING5             CHAR(1) CHECK(ORDERING5 IS NULL OR ORDERING5 IN('A','D'))          "
		+ " ,COLNO6                SMALLINT CHECK(COLNO6 IS NULL OR COLNO6 > 0)          "
		+ " ,ORDERING6             CHAR(1) CHECK(ORDERING6 IS NULL OR ORDERING6 IN('A','D'))          "
		+ " ,COLNO7                SMALLINT CHECK(COLNO7 IS NULL OR COLNO7 > 0)          "
		+ " ,ORDERING7             CHAR(1) CHECK(ORDERING7 IS NULL OR ORDERING7 IN('A','D'))          "
		+ " ,COLNO8                SMALLINT CHECK(COLNO8 IS NULL OR COLNO8 > 0)          "
		+ " ,ORDERING8             CHAR(1) CHECK(ORDERING8 IS NULL OR ORDERING8 IN('A','D'))          "
		+ " ,COLNO9                SMALLINT CHECK(COLNO9 IS NULL OR COLNO9 > 0)          "
		+ " ,ORDERING9             CHAR(1) CHECK(ORDERING9 IS NULL OR ORDERING9 IN('A','D'))          "
		+ " ,COLNO10               SMALLINT CHECK(COLNO10 IS NULL OR COLNO10 > 0)          "
		+ " ,ORDERING10            CHAR(1) CHECK(ORDERING10 IS NULL OR ORDERING10 IN('A','D'))          "
		+ " ,COLNO11               SMALLINT CHECK(COLNO11 IS NULL OR COLNO11 > 0)          "
		+ " ,ORDERING11            CHAR(1) CHECK(ORDERING11 IS NULL OR ORDERING11 IN('A','D'))          "
		+ " ,COLNO12               SMALLINT CHECK(COLNO12 IS NULL OR COLNO12 > 0)          "
		+ " ,ORDERING12            CHAR(1) CHECK(ORDERING12 IS NULL OR ORDERING12 IN('A','D'))          "
		+ " ,COLNO13               SMALLINT CHECK(COLNO13 IS NULL OR COLNO13 > 0)          "
		+ " ,ORDERING13            CHAR(1) CHECK(ORDERING13 IS NULL OR ORDERING13 IN('A','D'))          "
		+ " ,COLNO14               SMALLINT CHECK(COLNO14 IS NULL OR COLNO14 > 0)          "
		+ " ,ORDERING14            CHAR(1) CHECK(ORDERING14 IS NULL OR ORDERING14 IN('A','D'))          "
		+ " ,COLNO15               SMALLINT CHECK(COLNO15 IS NULL OR COLNO15 > 0)          "
		+ " ,ORDERING15            CHAR(1) CHECK(ORDERING15 IS NULL OR ORDERING15 IN('A','D'))          "
		+ " ,COLNO16               SMALLINT CHECK(COLNO16 IS NULL OR COLNO16 > 0)          "
		+ " ,ORDERING16            CHAR(1) CHECK(ORDERING16 IS NULL OR ORDERING16 IN('A','D'))          "
		+ " ,COLNO17               SMALLINT CHECK(COLNO17 IS NULL OR COLNO17 > 0)          "
		+ " ,ORDERING17            CHAR(1) CHECK(ORDERING17 IS NULL OR ORDERING17 IN('A','D'))          "
		+ " ,COLNO18               SMALLINT CHECK(COLNO18 IS NULL OR COLNO18 > 0)          "
		+ " ,ORDERING18            CHAR(1) CHECK(ORDERING18 IS NULL OR ORDERING18 IN('A','D'))          "
		+ " ,COLNO19               SMALLINT CHECK(COLNO19 IS NULL OR COLNO19 > 0)          "
		+ " ,ORDERING19            CHAR(1) CHECK(ORDERING19 IS NULL OR ORDERING19 IN('A','D'))          "
		+ " ,COLNO20               SMALLINT CHECK(COLNO20 IS NULL OR COLNO20 > 0)          "
		+ " ,ORDERING20            CHAR(1) CHECK(ORDERING20 IS NULL OR ORDERING20 IN('A','D'))          "
		+ " ,COLNO21               SMALLINT CHECK(COLNO21 IS NULL OR COLNO21 > 0)          "
		+ " ,ORDERING21            CHAR(1) CHECK(ORDERING21 IS NULL OR ORDERING21 IN('A','D'))          "
		+ " ,COLNO22               SMALLINT CHECK(COLNO22 IS NULL OR COLNO22 > 0)          "
		+ " ,ORDERING22            CHAR(1) CHECK(ORDERING22 IS NULL OR ORDERING22 IN('A','D'))          "
		+ " ,COLNO23               SMALLINT CHECK(COLNO23 IS NULL OR COLNO23 > 0)          "
		+ " ,ORDERING23            CHAR(1) CHECK(ORDERING23 IS NULL OR ORDERING23 IN('A','D'))          "
		+ " ,COLNO24               SMALLINT CHECK(COLNO24 IS NULL OR COLNO24 > 0)          "
		+ " ,ORDERING24            CHAR(1) CHECK(ORDERING24 IS NULL OR ORDERING24 IN('A','D'))          "
		+ " ,COLNO25               SMALLINT CHECK(COLNO25 IS NULL OR COLNO25 > 0)          "
		+ " ,ORDERING25            CHAR(1) CHECK(ORDERING25 IS NULL OR ORDERING25 IN('A','D'))          "
		+ " ,COLNO26               SMALLINT CHECK(COLNO26 IS NULL OR COLNO26 > 0)          "
		+ " ,ORDERING26            CHAR(1) CHECK(ORDERING26 IS NULL OR ORDERING26 IN('A','D'))          "
		+ " ,COLNO27               SMALLINT CHECK(COLNO27 IS NULL OR COLNO27 > 0)          "
		+ " ,ORDERING27            CHAR(1) CHECK(ORDERING27 IS NULL OR ORDERING27 IN('A','D'))          "
		+ " ,COLNO28               SMALLINT CHECK(COLNO28 IS NULL OR COLNO28 > 0)          "
		+ " ,ORDERING28            CHAR(1) CHECK(ORDERING28 IS NULL OR ORDERING28 IN('A','D'))          "
		+ " ,COLNO29               SMALLINT CHECK(COLNO29 IS NULL OR COLNO29 > 0)          "
		+ " ,ORDERING29            CHAR(1) CHECK(ORDERING29 IS NULL OR ORDERING29 IN('A','D'))          "
		+ " ,COLNO30               SMALLINT CHECK(COLNO30 IS NULL OR COLNO30 > 0)          "
		+ " ,ORDERING30            CHAR(1) CHECK(ORDERING30 IS NULL OR ORDERING30 IN('A','D'))          "
		+ " ,COLNO31               SMALLINT CHECK(COLNO31 IS NULL OR COLNO31 > 0)          "
		+ " ,ORDERING31            CHAR(1) CHECK(ORDERING31 IS NULL OR ORDERING31 IN('A','D'))          "
		+ " ,COLNO32               SMALLINT CHECK(COLNO32 IS NULL OR COLNO32 > 0)          "
		+ " ,ORDERING32            CHAR(1) CHECK(ORDERING32 IS NULL OR ORDERING32 IN('A','D'))          "
		+ " ,COLNO33               SMALLINT CHECK(COLNO33 IS NULL OR COLNO33 > 0)          "
		+ " ,ORDERING33            CHAR(1) CHECK(ORDERING33 IS NULL OR ORDERING33 IN('A','D'))          "
		+ " ,COLNO34               SMALLINT CHECK(COLNO34 IS NULL OR COLNO34 > 0)          "
		+ " ,ORDERING34            CHAR(1) CHECK(ORDERING34 IS NULL OR ORDERING34 IN('A','D'))          "
		+ " ,COLNO35               SMALLINT CHECK(COLNO35 IS NULL OR COLNO35 > 0)          "
		+ " ,ORDERING35            CHAR(1) CHECK(ORDERING35 IS NULL OR ORDERING35 IN('A','D'))          "
		+ " ,COLNO36               SMALLINT CHECK(COLNO36 IS NULL OR COLNO36 > 0)          "
		+ " ,ORDERING36            CHAR(1) CHECK(ORDERING36 IS NULL OR ORDERING36 IN('A','D'))          "
		+ " ,COLNO37               SMALLINT CHECK(COLNO37 IS NULL OR COLNO37 > 0)          "
		+ " ,ORDERING37            CHAR(1) CHECK(ORDERING37 IS NULL OR ORDERING37 IN('A','D'))          "
		+ " ,COLNO38               SMALLINT CHECK(COLNO38 IS NULL OR COLNO38 > 0)          "
		+ " ,ORDERING38            CHAR(1) CHECK(ORDERING38 IS NULL OR ORDERING38 IN('A','D'))          "
		+ " ,COLNO39               SMALLINT CHECK(COLNO39 IS NULL OR COLNO39 > 0)          "
		+ " ,ORDERING39            CHAR(1) CHECK(ORDERING39 IS NULL OR ORDERING39 IN('A','D'))          "
		+ " ,COLNO40               SMALLINT CHECK(COLNO40 IS NULL OR COLNO40 > 0)          "
		+ " ,ORDERING40            CHAR(1) CHECK(ORDERING40 IS NULL OR ORDERING40 IN('A','D'))          "
		+ " ,COLNO41               SMALLINT CHECK(COLNO41 IS NULL OR COLNO41 > 0)          "
		+ " ,ORDERING41            CHAR(1) CHECK(ORDERING41 IS NULL OR ORDERING41 IN('A','D'))          "
		+ " ,COLNO42               SMALLINT CHECK(COLNO42 IS NULL OR COLNO42 > 0)          "
		+ " ,ORDERING42            CHAR(1) CHECK(ORDERING42 IS NULL OR ORDERING42 IN('A','D'))          "
		+ " ,COLNO43               SMALLINT CHECK(COLNO43 IS NULL OR COLNO43 > 0)          "
		+ " ,ORDERING43            CHAR(1) CHECK(ORDERING43 IS NULL OR ORDERING43 IN('A','D'))          "
		+ " ,COLNO44               SMALLINT CHECK(COLNO44 IS NULL OR COLNO44 > 0)          "
		+ " ,ORDERING44            CHAR(1) CHECK(ORDERING44 IS NULL OR ORDERING44 IN('A','D'))          "
		+ " ,COLNO45               SMALLINT CHECK(COLNO45 IS NULL OR COLNO45 > 0)          "
		+ " ,ORDERING45            CHAR(1) CHECK(ORDERING45 IS NULL OR ORDERING45 IN('A','D'))          "
		+ " ,COLNO46               SMALLINT CHECK(COLNO46 IS NULL OR COLNO46 > 0)          "
		+ " ,ORDERING46            CHAR(1) CHECK(ORDERING46 IS NULL OR ORDERING46 IN('A','D'))          "
		+ " ,COLNO47               SMALLINT CHECK(COLNO47 IS NULL OR COLNO47 > 0)          "
		+ " ,ORDERING47            CHAR(1) CHECK(ORDERING47 IS NULL OR ORDERING47 IN('A','D'))          "
		+ " ,COLNO48               SMALLINT CHECK(COLNO48 IS NULL OR COLNO48 > 0)          "
		+ " ,ORDERING48            CHAR(1) CHECK(ORDERING48 IS NULL OR ORDERING48 IN('A','D'))          "
		+ " ,COLNO49               SMALLINT CHECK(COLNO49 IS NULL OR COLNO49 > 0)          "
		+ " ,ORDERING49            CHAR(1) CHECK(ORDERING49 IS NULL OR ORDERING49 IN('A','D'))          "
		+ " ,COLNO50               SMALLINT CHECK(COLNO50 IS NULL OR COLNO50 > 0)          "
		+ " ,ORDERING50            CHAR(1) CHECK(ORDERING50 IS NULL OR ORDERING50 IN('A','D'))          "
		+ " ,COLNO51               SMALLINT CHECK(COLNO51 IS NULL OR COLNO51 > 0)          "
		+ " ,ORDERING51            CHAR(1) CHECK(ORDERING51 IS NULL OR ORDERING51 IN('A','D'))          "
		+ " ,COLNO52               SMALLINT CHECK(COLNO52 IS NULL OR COLNO52 > 0)          "
		+ " ,ORDERING52            CHAR(1) CHECK(ORDERING52 IS NULL OR ORDERING52 IN('A','D'))          "
		+ " ,COLNO53               SMALLINT CHECK(COLNO53 IS NULL OR COLNO53 > 0)          "
		+ " ,ORDERING53            CHAR(1) CHECK(ORDERING53 IS NULL OR ORDERING53 IN('A','D'))          "
		+ " ,COLNO54               SMALLINT CHECK(COLNO54 IS NULL OR COLNO54 > 0)          "
		+ " ,ORDERING54            CHAR(1) CHECK(ORDERING54 IS NULL OR ORDERING54 IN('A','D'))          "
		+ " ,COLNO55               SMALLINT CHECK(COLNO55 IS NULL OR COLNO55 > 0)          "
		+ " ,ORDERING55            CHAR(1) CHECK(ORDERING55 IS NULL OR ORDERING55 IN('A','D'))          "
		+ " ,COLNO56               SMALLINT CHECK(COLNO56 IS NULL OR COLNO56 > 0)          "
		+ " ,ORDERING56            CHAR(1) CHECK(ORDERING56 IS NULL OR ORDERING56 IN('A','D'))          "
		+ " ,COLNO57               SMALLINT CHECK(COLNO57 IS NULL OR COLNO57 > 0)          "
		+ " ,ORDERING57            CHAR(1) CHECK(ORDERING57 IS NULL OR ORDERING57 IN('A','D'))          "
		+ " ,COLNO58               SMALLINT CHECK(COLNO58 IS NULL OR COLNO58 > 0)          "
		+ " ,ORDERING58            CHAR(1) CHECK(ORDERING58 IS NULL OR ORDERING58 IN('A','D'))          "
		+ " ,COLNO59               SMALLINT CHECK(COLNO59 IS NULL OR COLNO59 > 0)          "
		+ " ,ORDERING59            CHAR(1) CHECK(ORDERING59 IS NULL OR ORDERING59 IN('A','D'))          "
		+ " ,COLNO60               SMALLINT CHECK(COLNO60 IS NULL OR COLNO60 > 0)          "
		+ " ,ORDERING60            CHAR(1) CHECK(ORDERING60 IS NULL OR ORDERING60 IN('A','D'))          "
		+ " ,COLNO61               SMALLINT CHECK(COLNO61 IS NULL OR COLNO61 > 0)          "
		+ " ,ORDERING61            CHAR(1) CHECK(ORDERING61 IS NULL OR ORDERING61 IN('A','D'))          "
		+ " ,COLNO62               SMALLINT CHECK(COLNO62 IS NULL OR COLNO62 > 0)          "
		+ " ,ORDERING62            CHAR(1) CHECK(ORDERING62 IS NULL OR ORDERING62 IN('A','D'))          "
		+ " ,COLNO63               SMALLINT CHECK(COLNO63 IS NULL OR COLNO63 > 0)          "
		+ " ,ORDERING63            CHAR(1) CHECK(ORDERING63 IS NULL OR ORDERING63 IN('A','D'))          "
		+ " ,COLNO64               SMALLINT CHECK(COLNO64 IS NULL OR COLNO64 > 0)          "
		+ " ,ORDERING64            CHAR(1) CHECK(ORDERING64 IS NULL OR ORDERING64 IN('A','D'))         "
		+ " ) CCSID UNICODE"
	,
		  " CREATE TABLE DSN_COLDIST_TABLE "
		+ " (  QUERYNO        INTEGER      NOT NULL,"
		+ "   APPLNAME       VARCHAR(128) NOT NULL,"
		+ "   PROGNAME       VARCHAR(128) NOT NULL,"
		+ "   COLLID         VARCHAR(128) NOT NULL,"
		+ "   GROUP_MEMBER   VARCHAR(128) NOT NULL,"
		+ "   SECTNOI        INTEGER      NOT NULL,"
		+ "   VERSION        VARCHAR(122) NOT NULL,"
		+ "   EXPLAIN_TIME   TIMESTAMP    NOT NULL,"
		+ "   SCHEMA         VARCHAR(128) NOT NULL,"
		+ "   TBNAME         VARCHAR(128) NOT NULL,"
		+ "   NAME           VARCHAR(128) NOT NULL,"
		+ "   COLVALUE       VARCHAR(2000) NOT NULL FOR BIT DATA,"
		+ "   TYPE           CHAR(1)      NOT NULL,"
		+ "   CARDF          FLOAT        NOT NULL,"
		+ "   COLGROUPCOLNO  VARCHAR(254) NOT NULL FOR BIT DATA,"
		+ "   NUMCOLUMNS     SMALLINT     NOT NULL,"
		+ "   FREQUENCYF     FLOAT        NOT NULL,"
		+ "   QUANTILENO     SMALLINT     NOT NULL,"
		+ "   LOWVALUE       VARCHAR(2000) NOT NULL FOR BIT DATA,"
		+ "   HIGHVALUE      VARCHAR(2000) NOT NULL FOR BIT DATA"
		+ " )   CCSID UNICODE "
		,
		" CREATE TABLE DSN_KEYTGTDIST_TABLE "
		+ " (  QUERYNO        INTEGER      NOT NULL,"
		+ "   APPLNAME       VARCHAR(128) NOT NULL,"
		+ "   PROGNAME       VARCHAR(128) NOT NULL,"
		+ "   COLLID         VARCHAR(128) NOT NULL,"
		+ "   GROUP_MEMBER   VARCHAR(128) NOT NULL,"
		+ "   SECTNOI        INTEGER      NOT NULL,"
		+ "   VERSION        VARCHAR(122) NOT NULL,"
		+ "   EXPLAIN_TIME   TIMESTAMP    NOT NULL,"
		+ "   IXSCHEMA       VARCHAR(128) NOT NULL,"
		+ "   IXNAME         VARCHAR(128) NOT NULL,"
		+ "   KEYSEQ         VARCHAR(128) NOT NULL,"
		+ "   KEYVALUE       VARCHAR(2000) NOT NULL FOR BIT DATA,"
		+ "   TYPE           CHAR(1)      NOT NULL,"
		+ "   CARDF          FLOAT        NOT NULL,"
		+ "   KEYGROUPKEYNO  VARCHAR(254) NOT NULL FOR BIT DATA,"
		+ "   NUMKEYS        SMALLINT     NOT NULL,"
		+ "   FREQUENCYF     FLOAT        NOT NULL,"
		+ "   QUANTILENO     SMALLINT     NOT NULL,"
		+ "   LOWVALUE       VARCHAR(2000) NOT NULL FOR BIT DATA,"
		+ "   HIGHVALUE      VARCHAR(2000) NOT NULL FOR BIT DATA"
		+ " )  CCSID UNICODE "
	,
		 "CREATE TABLE DSN_QUERYINFO_TABLE "
		 +"                                           "
		 +"( QUERYNO                  INTEGER         NOT NULL WITH DEFAULT,       "
		 +" QBLOCKNO                 SMALLINT        NOT NULL WITH DEFAULT,       "
		 +" QINAME1                  VARCHAR(128)    NOT NULL WITH DEFAULT,       "
		 +" QINAME2                  VARCHAR(128)    NOT NULL WITH DEFAULT,       "
		 +" APPLNAME                 VARCHAR(24)     NOT NULL WITH DEFAULT,       "
		 +" PROGNAME                 VARCHAR(128)    NOT NULL WITH DEFAULT,       "
		 +" VERSION                  VARCHAR(122)    NOT NULL WITH DEFAULT,       "
		 +" COLLID                   VARCHAR(128)    NOT NULL WITH DEFAULT,       "
		 +" GROUP_MEMBER             VARCHAR(24)     NOT NULL WITH DEFAULT,       "
		 +" SECTNOI                  INTEGER         NOT NULL WITH DEFAULT,       "
		 +" SEQNO                    INTEGER         NOT NULL WITH DEFAULT,       "
		 +" EXPLAIN_TIME             TIMESTAMP       NOT NULL WITH DEFAULT,       "
		 +" TYPE                     CHAR(8)         NOT NULL WITH DEFAULT,       "
		 +" REASON_CODE              SMALLINT        NOT NULL WITH DEFAULT,       "
		 +" QI_DATA                  CLOB(2M)        NOT NULL WITH DEFAULT,       "
		 +" SERVICE_INFO             BLOB(2M)        NOT NULL WITH DEFAULT,       "
		 +" QB_INFO_ROWID            ROWID           NOT NULL GENERATED ALWAYS    "
		 +")"
		 +" VOLATILE CCSID UNICODE                "
		
	};	
	/**
	 * Fifteen groups holding nineteen statements: the full index array without its five
	 * auxiliary-table groups, since createTable_zA1_LIGHT creates no auxiliary tables for them to
	 * attach to. PLAN_TABLE_HINT_IX here has no USING STOGROUP, BUFFERPOOL or other storage
	 * clause, so no entry contains either token and replaceDBStg copies each string unchanged. The
	 * remaining groups keep their relative order from the full array; the statement cache group is
	 * second, and the DSN_QUERY_TABLE group holds the same three statements. These indexes need
	 * the tables from createTable_zA1_LIGHT, so they run after that array.
	 */
	private static String[][] createIndex_zA1_LIGHT = {
		{
		  " CREATE INDEX PLAN_TABLE_HINT_IX ON PLAN_TABLE "
		+ " ( QUERYNO, APPLNAME, PROGNAME, VERSION, COLLID, OPTHINT ) "
		
	}
	,
		{
		  " CREATE INDEX DSN_STATEMENT_CACHE_IDX1"
		+" ON DSN_STATEMENT_CACHE_TABLE (STMT_ID ASC) "
		  ,
		  " CREATE INDEX DSN_STATEMENT_CACHE_IDX2"
	    +" ON DSN_STATEMENT_CACHE_TABLE (STMT_TOKEN ASC) "
				  ,
	      " CREATE INDEX DSN_STATEMENT_CACHE_IDX3"
	    +" ON DSN_STATEMENT_CACHE_TABLE"
				    +" ( EXPLAIN_TS DESC ) "
	    }
	 ,
		{
		  " CREATE INDEX DSN_PREDICAT_TABLE_IDX1"
		+" ON DSN_PREDICAT_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}	
	,
		{
		  " CREATE INDEX DSN_STRUCT_TABLE_IDX1"
		+" ON DSN_STRUCT_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}		
	,
		{
		  " CREATE INDEX DSN_PGROUP_TABLE_IDX1"
		+" ON DSN_PGROUP_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}	
	,
		{
		  " CREATE INDEX DSN_PTASK_TABLE_IDX1"
		+" ON DSN_PTASK_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}	
	,
		{
		  " CREATE INDEX DSN_FILTER_TABLE_IDX1"
		+" ON DSN_FILTER_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}		
	,
		{
		  " CREATE INDEX DSN_DETCOST_TABLE_IDX1"
		+" ON DSN_DETCOST_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}	
	,
		{
		  " CREATE INDEX DSN_SORT_TABLE_IDX1"
		+" ON DSN_SORT_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}	
	,
		{
		  " CREATE INDEX DSN_SORTKEY_TABLE_IDX1"
		+" ON DSN_SORTKEY_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}
	,
		{
		  " CREATE INDEX DSN_PGRANGE_TABLE_IDX1"
		+" ON DSN_PGRANGE_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}
	,
		{
		  " CREATE INDEX DSN_VIEWREF_TABLE_IDX1"
		+" ON DSN_VIEWREF_TABLE ( QUERYNO "
		+"  ,EXPLAIN_TIME ) "
		}
	,
		{								
		  " CREATE INDEX DSN_QUERY_TABLE_IDX1"
		+" ON DSN_QUERY_TABLE ( QUERYNO ,EXPLAIN_TIME ) "
		,
		 " CREATE INDEX DSN_QUERY_TABLE_IDX2"
		+" ON DSN_QUERY_TABLE ( QUERYNO "
		+" ,TYPE ,QUERY_STAGE ,EXPLAIN_TIME ,SEQNO ) "
		,
		" CREATE UNIQUE INDEX DSN_QUERY_TABLE_IDX3"
	   +" ON DSN_QUERY_TABLE ( QUERY_ROWID ) "
		}	
	,
		{
		  " CREATE UNIQUE INDEX DSN_USERQUERY_TABLE_IX1 ON DSN_USERQUERY_TABLE (QUERYNO ASC ) "
		}
		,
		{
		" CREATE INDEX DSN_VIRTUAL_INDEXES_IDX1 ON DSN_VIRTUAL_INDEXES ( TBCREATOR ,TBNAME ) "

		}

	};



	/**
	 * Returns the CREATE DATABASE statement as a one-element array, or null when the server is not
	 * accepted. In that statement the database token is replaced by EXPLAIN_dbname and the storage
	 * group token by EXPLAIN_stogroup. It is the first step of any setup that uses the full
	 * arrays, since every tablespace, grant and full table statement names this database. Each
	 * call builds a new array, so calls with different names give independent results. For
	 * instance, one call for database A and another for database B return two separate arrays, and
	 * neither affects the other.
	 */
	public static String[] getCreateDB(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup) {
		// Both parts must hold. dbtype has to equal the text exactly, with matching case and
		// spacing, and dbRel has to be at least 10000. For example, dbRel 10000 or 11000 passes
		// while 9999 does not, and 'db2 udb zseries' fails on case alone. dbtype is the receiver
		// of equals, so passing null throws NullPointerException rather than returning null. Every
		// getter in this class uses this same test, so for any given inputs either all of them
		// return statements or all of them return null.
		if (dbtype.equals("DB2 UDB zSeries") && (dbRel >= 10000)) {
			// Passes a String[] template, so the one-dimensional overload of replaceDBStg handles
			// it. Replacement happens on every call rather than once when the class loads, which
			// is how one class serves databases with different names: the template stays unchanged
			// and only the returned copy carries the caller's names. A null EXPLAIN_dbname or
			// EXPLAIN_stogroup makes String.replace throw NullPointerException at this point, even
			// though the test above has passed.
			return replaceDBStg(createDB_zA1, EXPLAIN_dbname, EXPLAIN_stogroup);
		}
		// Marks an unsupported server or release with null rather than an empty array. A caller
		// that loops over the result without testing for null gets a NullPointerException, so the
		// test belongs at every call site. With dbtype 'DB2 UDB zSeries' and dbRel 9999, for
		// example, this is the value returned.
		return null;
	}
	/**
	 * Returns the indexes for the full table set, or null for an unsupported server. The result is
	 * a two-dimensional array with one inner array per table or auxiliary table, twenty groups in
	 * all. A caller can walk the outer array and run each inner array in turn. Within a group the
	 * order does not matter to the database, because each index names only its own table. Only
	 * PLAN_TABLE_HINT_IX changes, with EXPLAIN_stogroup placed in its USING STOGROUP clause;
	 * EXPLAIN_dbname has nothing to replace in this array.
	 */
	public static String[][] getCreateIndex(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup) {
		// Same test as getCreateTable, so the inputs that yield the full tables also yield their
		// indexes. For example, dbtype 'DB2 UDB zSeries' with dbRel 10000 gives both, and dbRel
		// 9000 gives neither. The test is repeated in each getter rather than shared, so changing
		// the accepted releases means editing all eight getters the same way to keep them in
		// agreement.
		if (dbtype.equals("DB2 UDB zSeries") && (dbRel >= 10000)) {
			// The argument's static type is String[][], so Java picks the two-dimensional
			// replaceDBStg overload at compile time. That overload copies the outer array and
			// sends each group through the one-dimensional version. The result has the same group
			// count and group lengths as the template: twenty groups and twenty-four strings.
			return replaceDBStg(createIndex_zA1, EXPLAIN_dbname, EXPLAIN_stogroup);
		}
		// Null here means no index statements at all, not an empty group list. Code that reads
		// result.length or loops over the groups must test for null first, or it throws
		// NullPointerException.
		return null;
	}
	/**
	 * Returns the fifteen index groups that match createTable_zA1_LIGHT, or null for an
	 * unsupported server. No string in that array contains either token, so the result has the
	 * same text as the template, element by element. The names still go through replaceDBStg, so a
	 * null name or storage group throws NullPointerException here as in the other getters. The
	 * groups for auxiliary tables are absent, matching the light table array, which creates none.
	 */
	public static String[][] getCreateIndexLight(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup) {
		// Accepts exactly the inputs that getCreateTableLight accepts, so the light tables and
		// light indexes come back together. With dbRel below 10000, or any dbtype other than the
		// exact text, both return null.
		if (dbtype.equals("DB2 UDB zSeries") && (dbRel >= 10000)) {
			// Nothing is replaced, but the result is still a newly built String[][] with new inner
			// arrays. A caller may therefore reorder or clear it without touching
			// createIndex_zA1_LIGHT. The strings inside have the same text as the template's.
			return replaceDBStg(createIndex_zA1_LIGHT, EXPLAIN_dbname, EXPLAIN_stogroup);
		}
		// Null for an unsupported server, as in every getter here. When the test passes, this
		// method cannot return an empty array, because the template has fifteen groups and
		// replaceDBStg keeps that length.
		return null;
	}
	/**
	 * Returns the twenty-six table statements of the full set with the database token filled in,
	 * or null. The returned order matters: each AUX TABLE statement follows the base table it
	 * stores, and every statement places its table in a tablespace from getCreateTS, so those
	 * tablespaces must exist first. With database EXPDB, for example, the PLAN_TABLE statement
	 * ends in 'IN EXPDB.EXPTS CCSID UNICODE '. That statement fails unless EXPTS was created in
	 * EXPDB beforehand.
	 */
	public static String[] getCreateTable(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup) {
		// Same test as getCreateTS and getGrantTS. For the same dbtype and dbRel, the tablespaces,
		// their grants and these tables are either all returned or all null, so a caller never
		// gets tables whose tablespaces this class cannot produce.
		if (dbtype.equals("DB2 UDB zSeries") && (dbRel >= 10000)) {
			// The storage group argument is passed along but finds no token in any table
			// statement, so only EXPLAIN_dbname affects the result. It appears once in each of the
			// twenty-six statements, after IN, whether the table is a base table or an auxiliary
			// table.
			return replaceDBStg(createTable_zA1, EXPLAIN_dbname, EXPLAIN_stogroup);
		}
		// Null tells the caller that no table statements exist for this server. With dbRel 9999
		// this is the result even when dbtype matches exactly.
		return null;
	}
	/**
	 * Returns the fifteen CREATE TABLESPACE statements with both tokens filled in, or null. Each
	 * statement names the database, so it needs the CREATE DATABASE statement to have run. The
	 * grants from getGrantTS and the full tables from getCreateTable refer to these tablespaces by
	 * name, so they come after. Seven statements receive EXPLAIN_stogroup after USING STOGROUP.
	 * The other eight, including all five LOB tablespaces, change only in the database name.
	 */
	public static String[] getCreateTS(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup) {
		// Same test as the other getters. A caller that gets a non-null array here can count on
		// getCreateTable and getGrantTS also returning arrays for the same arguments.
		if (dbtype.equals("DB2 UDB zSeries") && (dbRel >= 10000)) {
			// Passes the String[] template. The returned array has fifteen entries in the order of
			// createTS_zA1 and matches getGrantTS entry for entry, so the i-th tablespace pairs
			// with the i-th grant. For example, entry 0 is EXP16KTS in both arrays.
			return replaceDBStg(createTS_zA1, EXPLAIN_dbname, EXPLAIN_stogroup);
		}
		// Null for any server the test rejects. In that case this class produces no tablespace
		// statements, and the full tables that depend on them are null as well.
		return null;
	}
	/**
	 * Returns the twenty-one table statements of createTable_zA1_LIGHT, or null. These statements
	 * name neither a database nor a tablespace, so they depend on no earlier statement from this
	 * class, and the two name arguments leave the text unchanged. With names EXPDB and EXPSG, for
	 * instance, the PLAN_TABLE statement still ends in ') CCSID UNICODE ', exactly as in the
	 * template.
	 */
	public static String[] getCreateTableLight(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup) {
		// Same test as getCreateIndexLight, so the light indexes are offered for exactly the
		// inputs that yield these tables.
		if (dbtype.equals("DB2 UDB zSeries") && (dbRel >= 10000)) {
			// Even with no token present, each call returns a new array, so editing the result
			// cannot leak into later calls. A null name or storage group still throws
			// NullPointerException from String.replace.
			return replaceDBStg(createTable_zA1_LIGHT, EXPLAIN_dbname, EXPLAIN_stogroup);
		}
		// Null when the server test fails; in that case getCreateIndexLight returns null too.
		return null;
	}
	/**
	 * Returns the single grant on the database with its name filled in, or null. The storage group
	 * parameter finds no token in this statement, so any non-null value gives the same result,
	 * while a null one still throws from String.replace. The grant names the database, so it has
	 * to run after the statement from getCreateDB.
	 */
	public static String[] getGrantDB(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup) {
		// Same test as getCreateDB, so the grant is available for exactly the inputs that yield
		// the database statement it refers to.
		if (dbtype.equals("DB2 UDB zSeries") && (dbRel >= 10000)) {
			// Only EXPLAIN_dbname changes the text. With EXPDB the result is 'grant createtab,
			// createts on database EXPDB to public', in a new one-element array.
			return replaceDBStg(grantDB_zA1, EXPLAIN_dbname, EXPLAIN_stogroup);
		}
		// Null for an unsupported server; no grant on the database is produced then.
		return null;
	}
	/**
	 * Returns the fifteen tablespace grants with the database name filled in, or null. Each entry
	 * grants use of one tablespace from getCreateTS, in the same order, so they can only run once
	 * those tablespaces exist. A grant for a tablespace that failed to be created fails in turn,
	 * while the others still succeed. The storage group argument finds no token here.
	 */
	public static String[] getGrantTS(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup) {
		// Same test as getCreateTS, so grants are produced for exactly the inputs that produce the
		// tablespaces they name.
		if (dbtype.equals("DB2 UDB zSeries") && (dbRel >= 10000)) {
			// Uses the String[] overload. Only the database part of each qualified name changes.
			// The tablespace part keeps its case, so the last three come back in lower case, which
			// the server folds to upper case.
			return replaceDBStg(grantTS_zA1, EXPLAIN_dbname, EXPLAIN_stogroup);
		}
		// Null when the server test fails. As with every getter here, callers must test for it
		// before iterating.
		return null;
	}	
	/**
	 * Copies a two-dimensional statement array, replacing both tokens in every string, and returns
	 * the copy; the input is left as it was. The result has the same outer length as in, and each
	 * row keeps its own length, so jagged input stays jagged. It is public and works on any array,
	 * not only the templates here. Any string that happens to contain either token text is
	 * rewritten the same way.
	 */
	public static String[][] replaceDBStg(String[][] in, String db, String stg) {
		// Null in gives null out, so the length read below is never attempted on a null array.
		if(in==null) return null;
		// Only the outer array is created here. Its rows start as null and each is replaced by a
		// row that the one-dimensional overload builds, so no row of the result shares storage
		// with a row of in.
		String[][] out = new String[in.length][];
		// Walks every row in order. An empty outer array skips the loop and returns an empty
		// result of length zero.
		for(int i=0;i<in.length;i++){
			// Delegates each row. A null row makes the inner call return null, so the result keeps
			// a null at that index instead of failing. A null string inside a row does throw
			// NullPointerException, from the inner call.
			out[i]=replaceDBStg(in[i],db,stg);
		}
		// Returns the new outer array; changing it or any of its rows leaves in untouched.
		return out;
	}
	public static String[] replaceDBStg(String[] in, String db, String stg) {
		// Null in gives null out. The two-dimensional overload relies on this to carry null rows
		// into its result.
		if(in==null) return null;
		// A new array of equal length, filled below. Writing into it never alters in, which keeps
		// the private templates unchanged from one call to the next.
		String[] out = new String[in.length];
		// Visits every element. A zero-length array returns an empty array, and a null element
		// throws NullPointerException at the replace call.
		for(int i=0;i<in.length;i++){
			// The database token is replaced first, then the storage group token in that result.
			// The order matters only when a passed value contains token text. A db value
			// containing the storage group token has that text replaced by stg in the second pass,
			// while an stg value containing the database token is left as it is. Each call
			// replaces all occurrences, so 'X @DSNDSDB@ Y @DSNDSDB@' with db EXPDB becomes 'X
			// EXPDB Y EXPDB'. A null db or stg throws NullPointerException.
			out[i]=in[i].replace(dbname, db).replace(stogroup, stg); 
		}
		// Returns the filled-in copy in the same length and order as in, so index i of the result
		// always corresponds to index i of the input.
		return out;
	}
}
