/*
 * Supplies SQL scripts that build a database, seven tablespaces, a set of explain tables and their
 * indexes, and grants to PUBLIC. Six private static arrays hold the statements. Six public static
 * getters hand them out. Each getter tests the same two conditions, an exact database-type label
 * and a release number of at least 9000, and returns either the array or null. No state changes
 * after class load, and the statements depend on one another, so they must run database first,
 * then tablespaces, then tables, then indexes, with each grant after the object it names.
 */
package com.ibm.datatools.dsoe.apg.util;

/**
 * Pure lookup holder: every member is static and nothing is assigned after class load, so callers
 * use the class name and never need an instance. Each script has two parts, a private array whose
 * name ends in _z91 and a public getter that gates it. Each getter carries its own copy of the
 * type-and-release condition instead of calling a shared helper. Supporting another type or
 * release therefore means adding a new array set and editing the condition in all six getters
 * consistently, or the scripts handed out will no longer match one another.
 */
public class ExplainTable_zos_v9
{
	/**
	 * Creates the database that every later statement names as DSNDWBDB. It sets the
	 * database-level defaults: buffer pool BP0 for data and index pages, storage group SYSDEFLT
	 * and an EBCDIC encoding. The tablespaces and tables created later state CCSID UNICODE
	 * themselves, so this EBCDIC default does not decide how the explain data is encoded. It must
	 * run before anything in createTS_z91, because each tablespace is created IN DSNDWBDB and
	 * fails if the database is absent. Running it against a setup that already exists fails, since
	 * the name is taken.
	 */
	private static String[] createDB_z91 =
			{
				"CREATE DATABASE DSNDWBDB BUFFERPOOL BP0 INDEXBP BP0 STOGROUP SYSDEFLT CCSID EBCDIC " };

	/**
	 * Grants CREATETAB and CREATETS on DSNDWBDB to PUBLIC, letting any authorization ID create
	 * tables and tablespaces inside that database. The database name is written in lower case, but
	 * unquoted SQL identifiers are folded to upper case, so it refers to the same DSNDWBDB that
	 * createDB_z91 makes. The grant needs that database to exist, so it belongs after the CREATE
	 * DATABASE statement. It must also run before any ID other than the creator tries to build
	 * objects there.
	 */
	private static String[] grantDB_z91 =
			{ "grant createtab, createts on database dsndwbdb to public" };

	/**
	 * Seven tablespaces, all inside DSNDWBDB on storage group SYSDEFLT. The first six are ordinary
	 * tablespaces with PRIQTY 1000 and CCSID UNICODE. DSNDWBTS names no buffer pool, so it takes
	 * the database default. The others choose BP8K1, or BP16K1 for DSNPGRTS, and that choice sets
	 * the page size their tables get. The last entry is a LOB tablespace for the CLOB data of
	 * DSN_QUERY_TABLE. The tables in createTable_z91 name these tablespaces in their IN clauses,
	 * so renaming one here means renaming it there and in grantTS_z91 as well.
	 */
	private static String[] createTS_z91 = {
		"CREATE TABLESPACE DSNDWBTS IN DSNDWBDB CCSID UNICODE USING STOGROUP SYSDEFLT PRIQTY 1000 " ,
		"CREATE TABLESPACE DSNFXNTS IN DSNDWBDB BUFFERPOOL BP8K1 CCSID UNICODE USING STOGROUP SYSDEFLT PRIQTY 1000 " ,
		"CREATE TABLESPACE DSNPGRTS IN DSNDWBDB BUFFERPOOL BP16K1 CCSID UNICODE USING STOGROUP SYSDEFLT PRIQTY 1000 " ,
		"CREATE TABLESPACE DSNPTKTS IN DSNDWBDB BUFFERPOOL BP8K1 CCSID UNICODE USING STOGROUP SYSDEFLT PRIQTY 1000 " ,
		"CREATE TABLESPACE DSNEXPTS IN DSNDWBDB BUFFERPOOL BP8K1  CCSID UNICODE USING STOGROUP SYSDEFLT  PRIQTY 1000 " ,
		"CREATE TABLESPACE DSNQRYTS IN DSNDWBDB BUFFERPOOL BP8K1  CCSID UNICODE USING STOGROUP SYSDEFLT PRIQTY 1000 " ,
		"CREATE LOB TABLESPACE DSNLOBT2 IN DSNDWBDB  BUFFERPOOL BP8K1  USING STOGROUP SYSDEFLT " };
	
	/**
	 * One GRANT USE per tablespace, in the same order as createTS_z91, so element i here refers to
	 * the tablespace that element i there creates; the seven entries line up one to one. Names are
	 * written as database.tablespace in lower case, which folds to the upper-case names created
	 * above. Each grant fails if its tablespace does not exist yet, so these run after the whole
	 * createTS_z91 batch. Adding a tablespace there without a matching grant here leaves PUBLIC
	 * without the USE privilege on it.
	 */
	private static String[] grantTS_z91 = {
			"grant use of tablespace dsndwbdb.dsndwbts to public",
			"grant use of tablespace dsndwbdb.dsnfxnts to public",
			"grant use of tablespace dsndwbdb.dsnpgrts to public",
			"grant use of tablespace dsndwbdb.dsnptkts to public",
			"grant use of tablespace dsndwbdb.dsnexpts to public",
			"grant use of tablespace dsndwbdb.dsnqryts to public",
			"grant use of tablespace dsndwbdb.dsnlobt2 to public"
	};

	/**
	 * Fifteen statements, one per table, each ending with IN DSNDWBDB.tablespace and CCSID
	 * UNICODE, so the named tablespace from createTS_z91 must exist first. PLAN_TABLE goes to
	 * DSNDWBTS, DSN_FUNCTION_TABLE to DSNFXNTS, DSN_PGROUP_TABLE to DSNPGRTS, DSN_PTASK_TABLE to
	 * DSNPTKTS and DSN_QUERY_TABLE to DSNQRYTS, while nine others share DSNEXPTS. DSN_QUERY_TABLE
	 * stores NODE_DATA as a CLOB beside a ROWID column. The last entry, DSN_QUERY_AUX, keeps that
	 * LOB data in DSNLOBT2 and must follow DSN_QUERY_TABLE. VOLATILE tells the optimizer to favour
	 * index access because these tables' row counts can swing widely.
	 */
	private static String[] createTable_z91 = { "CREATE TABLE PLAN_TABLE                                                       ( QUERYNO               INTEGER       NOT NULL                         ,QBLOCKNO              SMALLINT      NOT NULL                         ,APPLNAME              VARCHAR(24)   NOT NULL                         ,PROGNAME              VARCHAR(128)  NOT NULL                         ,PLANNO                SMALLINT      NOT NULL                         ,METHOD                SMALLINT      NOT NULL                         ,CREATOR               VARCHAR(128)  NOT NULL                         ,TNAME                 VARCHAR(128)  NOT NULL                         ,TABNO                 SMALLINT      NOT NULL                         ,ACCESSTYPE            CHAR(2)       NOT NULL                         ,MATCHCOLS             SMALLINT      NOT NULL                         ,ACCESSCREATOR         VARCHAR(128)  NOT NULL                         ,ACCESSNAME            VARCHAR(128)  NOT NULL                         ,INDEXONLY             CHAR(1)       NOT NULL                         ,SORTN_UNIQ            CHAR(1)       NOT NULL                         ,SORTN_JOIN            CHAR(1)       NOT NULL                         ,SORTN_ORDERBY         CHAR(1)       NOT NULL                         ,SORTN_GROUPBY         CHAR(1)       NOT NULL                         ,SORTC_UNIQ            CHAR(1)       NOT NULL                         ,SORTC_JOIN            CHAR(1)       NOT NULL                         ,SORTC_ORDERBY         CHAR(1)       NOT NULL                         ,SORTC_GROUPBY         CHAR(1)       NOT NULL                         ,TSLOCKMODE            CHAR(3)       NOT NULL                         ,TIMESTAMP             CHAR(16)      NOT NULL                         ,REMARKS               VARCHAR(762)  NOT NULL                         ,PREFETCH              CHAR(1)       NOT NULL                         ,COLUMN_FN_EVAL        CHAR(1)       NOT NULL                         ,MIXOPSEQ              SMALLINT      NOT NULL                         ,VERSION               VARCHAR(122)  NOT NULL                         ,COLLID                VARCHAR(128)  NOT NULL                         ,ACCESS_DEGREE         SMALLINT                                       ,ACCESS_PGROUP_ID      SMALLINT                                       ,JOIN_DEGREE           SMALLINT                                       ,JOIN_PGROUP_ID        SMALLINT                                       ,SORTC_PGROUP_ID       SMALLINT                                       ,SORTN_PGROUP_ID       SMALLINT                                       ,PARALLELISM_MODE      CHAR(1)                                        ,MERGE_JOIN_COLS       SMALLINT                                       ,CORRELATION_NAME      VARCHAR(128)                                   ,PAGE_RANGE            CHAR(1)       NOT NULL WITH DEFAULT            ,JOIN_TYPE             CHAR(1)       NOT NULL WITH DEFAULT            ,GROUP_MEMBER          VARCHAR(24)   NOT NULL WITH DEFAULT            ,IBM_SERVICE_DATA      VARCHAR(254)  FOR BIT DATA NOT NULL WITH DEFAULT         ,WHEN_OPTIMIZE         CHAR(1)       NOT NULL WITH DEFAULT            ,QBLOCK_TYPE           CHAR(6)       NOT NULL WITH DEFAULT            ,BIND_TIME             TIMESTAMP     NOT NULL WITH DEFAULT            ,OPTHINT               VARCHAR(128)  NOT NULL WITH DEFAULT            ,HINT_USED             VARCHAR(128)  NOT NULL WITH DEFAULT            ,PRIMARY_ACCESSTYPE    CHAR(1)       NOT NULL WITH DEFAULT            ,PARENT_QBLOCKNO       SMALLINT      NOT NULL                         ,TABLE_TYPE            CHAR(1)                                        ,TABLE_ENCODE          CHAR(1)       NOT NULL WITH DEFAULT            ,TABLE_SCCSID          SMALLINT      NOT NULL WITH DEFAULT            ,TABLE_MCCSID          SMALLINT      NOT NULL WITH DEFAULT            ,TABLE_DCCSID          SMALLINT      NOT NULL WITH DEFAULT            ,ROUTINE_ID            INTEGER       NOT NULL WITH DEFAULT            ,CTEREF                SMALLINT      NOT NULL WITH DEFAULT            ,STMTTOKEN             VARCHAR(240)                                   ,PARENT_PLANNO         SMALLINT      NOT NULL                        ) IN DSNDWBDB.DSNDWBTS VOLATILE CCSID UNICODE                ",
			"CREATE TABLE DSN_STATEMNT_TABLE                                               ( QUERYNO               INTEGER       NOT NULL                         ,APPLNAME              VARCHAR(24)   NOT NULL                         ,PROGNAME              VARCHAR(128)  NOT NULL                         ,COLLID                VARCHAR(128)  NOT NULL                         ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                         ,EXPLAIN_TIME          TIMESTAMP     NOT NULL                         ,STMT_TYPE             CHAR(6)       NOT NULL                         ,COST_CATEGORY         CHAR(1)       NOT NULL                         ,PROCMS                INTEGER       NOT NULL                         ,PROCSU                INTEGER       NOT NULL                         ,REASON                VARCHAR(254)  NOT NULL                         ,STMT_ENCODE           CHAR(1)       NOT NULL                         ,TOTAL_COST            DOUBLE        NOT NULL                        )                                                                     IN DSNDWBDB.DSNEXPTS   VOLATILE   CCSID UNICODE              ",
			"CREATE TABLE DSN_FUNCTION_TABLE                                               ( QUERYNO               INTEGER       NOT NULL                         ,QBLOCKNO              INTEGER       NOT NULL                         ,APPLNAME              VARCHAR(24)   NOT NULL                         ,PROGNAME              VARCHAR(128)  NOT NULL                         ,COLLID                VARCHAR(128)  NOT NULL                         ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                         ,EXPLAIN_TIME          TIMESTAMP     NOT NULL                         ,SCHEMA_NAME           VARCHAR(128)  NOT NULL                         ,FUNCTION_NAME         VARCHAR(128)  NOT NULL                         ,SPEC_FUNC_NAME        VARCHAR(128)  NOT NULL                         ,FUNCTION_TYPE         CHAR(2)       NOT NULL                         ,VIEW_CREATOR          VARCHAR(128)  NOT NULL                         ,VIEW_NAME             VARCHAR(128)  NOT NULL                         ,PATH                  VARCHAR(2048) NOT NULL                         ,FUNCTION_TEXT         VARCHAR(1500) NOT NULL                        )                                                                     IN DSNDWBDB.DSNFXNTS  VOLATILE  CCSID UNICODE                ",
			"CREATE TABLE DSN_PREDICAT_TABLE                                               ( QUERYNO               INTEGER       NOT NULL                         ,QBLOCKNO              SMALLINT      NOT NULL                         ,APPLNAME              VARCHAR(24)   NOT NULL                         ,PROGNAME              VARCHAR(128)  NOT NULL                         ,PREDNO                INTEGER       NOT NULL                         ,TYPE                  CHAR(8)       NOT NULL                         ,LEFT_HAND_SIDE        VARCHAR(128)  NOT NULL                         ,LEFT_HAND_PNO         INTEGER       NOT NULL                         ,LHS_TABNO             SMALLINT      NOT NULL                         ,LHS_QBNO              SMALLINT      NOT NULL                         ,RIGHT_HAND_SIDE       VARCHAR(128)  NOT NULL                         ,RIGHT_HAND_PNO        INTEGER       NOT NULL                         ,RHS_TABNO             SMALLINT      NOT NULL                         ,RHS_QBNO              SMALLINT      NOT NULL                         ,FILTER_FACTOR         FLOAT         NOT NULL                         ,BOOLEAN_TERM          CHAR(1)       NOT NULL                         ,SEARCHARG             CHAR(1)       NOT NULL                         ,JOIN                  CHAR(1)       NOT NULL                         ,AFTER_JOIN            CHAR(1)       NOT NULL                         ,ADDED_PRED            CHAR(1)       NOT NULL                         ,REDUNDANT_PRED        CHAR(1)       NOT NULL                         ,DIRECT_ACCESS         CHAR(1)       NOT NULL                         ,KEYFIELD              CHAR(1)       NOT NULL                         ,EXPLAIN_TIME          TIMESTAMP     NOT NULL                         ,CATEGORY              SMALLINT      NOT NULL                         ,CATEGORY_B            SMALLINT      NOT NULL                         ,TEXT                  VARCHAR(2000) NOT NULL                         ,PRED_ENCODE           CHAR(1)       NOT NULL WITH DEFAULT            ,PRED_CCSID            SMALLINT      NOT NULL WITH DEFAULT            ,PRED_MCCSID           SMALLINT      NOT NULL WITH DEFAULT            ,MARKER                CHAR(1)       NOT NULL WITH DEFAULT            ,PARENT_PNO            INTEGER       NOT NULL                         ,NEGATION              CHAR(1)       NOT NULL                         ,LITERALS              VARCHAR(128)  NOT NULL                         ,CLAUSE                CHAR(8)       NOT NULL                         ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )                                                                     IN DSNDWBDB.DSNEXPTS  VOLATILE   CCSID UNICODE               ",
			"CREATE TABLE DSN_STRUCT_TABLE                                                 ( QUERYNO               INTEGER       NOT NULL                         ,QBLOCKNO              SMALLINT      NOT NULL                         ,APPLNAME              VARCHAR(24)   NOT NULL                         ,PROGNAME              VARCHAR(128)  NOT NULL                         ,PARENT                SMALLINT      NOT NULL                         ,TIMES                 FLOAT         NOT NULL                         ,ROWCOUNT              INTEGER       NOT NULL                         ,ATOPEN                CHAR(1)       NOT NULL                         ,CONTEXT               CHAR(10)      NOT NULL                         ,ORDERNO               SMALLINT      NOT NULL                         ,DOATOPEN_PARENT       SMALLINT      NOT NULL                         ,QBLOCK_TYPE           CHAR(6)       NOT NULL WITH DEFAULT            ,EXPLAIN_TIME          TIMESTAMP     NOT NULL                         ,QUERY_STAGE           CHAR(8)       NOT NULL                         ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )                                                                     IN DSNDWBDB.DSNEXPTS  VOLATILE  CCSID UNICODE                ",
			"CREATE TABLE DSN_PGROUP_TABLE                                                 ( QUERYNO               INTEGER       NOT NULL                         ,QBLOCKNO              SMALLINT      NOT NULL                         ,PLANNAME              CHAR(8)       NOT NULL                         ,COLLID                VARCHAR(128)  NOT NULL                         ,PROGNAME              VARCHAR(128)  NOT NULL                         ,EXPLAIN_TIME          TIMESTAMP     NOT NULL                         ,VERSION               VARCHAR(122)  NOT NULL                         ,GROUPID               SMALLINT      NOT NULL                         ,FIRSTPLAN             SMALLINT      NOT NULL                         ,LASTPLAN              SMALLINT      NOT NULL                         ,CPUCOST               REAL          NOT NULL                         ,IOCOST                REAL          NOT NULL                         ,BESTTIME              REAL          NOT NULL                         ,DEGREE                SMALLINT      NOT NULL                         ,MODE                  CHAR(1)       NOT NULL                         ,REASON                SMALLINT      NOT NULL                         ,LOCALCPU              SMALLINT      NOT NULL                         ,TOTALCPU              SMALLINT      NOT NULL                         ,FIRSTBASE             SMALLINT                                       ,LARGETS               CHAR(1)                                        ,PARTKIND              CHAR(1)                                        ,GROUPTYPE             CHAR(3)                                        ,ORDER                 CHAR(1)                                        ,STYLE                 CHAR(4)                                        ,RANGEKIND             CHAR(1)                                        ,NKEYCOLS              SMALLINT                                       ,LOWBOUND              VARCHAR(40)                                    ,HIGHBOUND             VARCHAR(40)                                    ,LOWKEY                VARCHAR(40)                                    ,HIGHKEY               VARCHAR(40)                                    ,FIRSTPAGE             CHAR(4)                                        ,LASTPAGE              CHAR(4)                                        ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                         ,HOST_REASON           SMALLINT                                       ,PARA_TYPE             CHAR(4)                                        ,PART_INNER            CHAR(1)                                        ,GRNU_KEYRNG           CHAR(1)                                        ,OPEN_KEYRNG           CHAR(1)                                       )                                                                     IN DSNDWBDB.DSNPGRTS  VOLATILE CCSID UNICODE                 ",
			"CREATE TABLE DSN_PTASK_TABLE                                                  ( QUERYNO               INTEGER       NOT NULL                         ,QBLOCKNO              SMALLINT      NOT NULL                         ,PGDNO                 SMALLINT      NOT NULL                         ,APPLNAME              VARCHAR(24)   NOT NULL                         ,PROGNAME              VARCHAR(128)  NOT NULL                         ,LPTNO                 SMALLINT      NOT NULL                         ,KEYCOLID              SMALLINT                                       ,DPSI                  CHAR(1)       NOT NULL                         ,LPTLOKEY              VARCHAR(40)                                    ,LPTHIKEY              VARCHAR(40)                                    ,LPTLOPAG              CHAR(4)                                        ,LPTHIPAG              CHAR(4)                                        ,LPTLOPG#              CHAR(4)                                        ,LPTHIPG#              CHAR(4)                                        ,LPTLOPT#              SMALLINT                                       ,LPTHIPT#              SMALLINT                                       ,KEYCOLDT              SMALLINT                                       ,KEYCOLPREC            SMALLINT                                       ,KEYCOLSCAL            SMALLINT                                       ,EXPLAIN_TIME          TIMESTAMP     NOT NULL                         ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )                                                                     IN DSNDWBDB.DSNPTKTS    VOLATILE  CCSID UNICODE              ",
			"CREATE TABLE DSN_FILTER_TABLE                                           (                                                                             QUERYNO               INTEGER       NOT NULL                         ,QBLOCKNO              SMALLINT      NOT NULL                         ,PLANNO                SMALLINT      NOT NULL                         ,APPLNAME              VARCHAR(24)   NOT NULL                         ,PROGNAME              VARCHAR(128)  NOT NULL                         ,COLLID                VARCHAR(128)  NOT NULL WITH DEFAULT            ,ORDERNO               INTEGER       NOT NULL                         ,PREDNO                INTEGER       NOT NULL                         ,STAGE                 CHAR(9)       NOT NULL                         ,ORDERCLASS            INTEGER       NOT NULL                         ,EXPLAIN_TIME          TIMESTAMP     NOT NULL                         ,MIXOPSEQNO            SMALLINT      NOT NULL                         ,REEVAL                CHAR(1)       NOT NULL                         ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )                                                                     IN DSNDWBDB.DSNEXPTS  VOLATILE  CCSID UNICODE                ",
			"CREATE TABLE DSN_DETCOST_TABLE                                                ( QUERYNO               INTEGER       NOT NULL                         ,QBLOCKNO              SMALLINT      NOT NULL                         ,APPLNAME              VARCHAR(24)   NOT NULL                         ,PROGNAME              VARCHAR(128)  NOT NULL                         ,PLANNO                SMALLINT      NOT NULL                         ,OPENIO                FLOAT(4)      NOT NULL                         ,OPENCPU               FLOAT(4)      NOT NULL                         ,OPENCOST              FLOAT(4)      NOT NULL                         ,DMIO                  FLOAT(4)      NOT NULL                         ,DMCPU                 FLOAT(4)      NOT NULL                         ,DMTOT                 FLOAT(4)      NOT NULL                         ,SUBQIO                FLOAT(4)      NOT NULL                         ,SUBQCPU               FLOAT(4)      NOT NULL                         ,SUBQCOST              FLOAT(4)      NOT NULL                         ,BASEIO                FLOAT(4)      NOT NULL                         ,BASECPU               FLOAT(4)      NOT NULL                         ,BASETOT               FLOAT(4)      NOT NULL                         ,ONECOMPROWS           FLOAT(4)      NOT NULL                         ,IMLEAF                FLOAT(4)      NOT NULL                         ,IMIO                  FLOAT(4)      NOT NULL                         ,IMPREFH               CHAR(2)       NOT NULL                         ,IMMPRED               INTEGER       NOT NULL                         ,IMFF                  FLOAT(4)      NOT NULL                         ,IMSRPRED              INTEGER       NOT NULL                         ,IMFFADJ               FLOAT(4)      NOT NULL                         ,IMSCANCST             FLOAT(4)      NOT NULL                         ,IMROWCST              FLOAT(4)      NOT NULL                         ,IMPAGECST             FLOAT(4)      NOT NULL                         ,IMRIDSORT             FLOAT(4)      NOT NULL                         ,IMMERGCST             FLOAT(4)      NOT NULL                         ,IMCPU                 FLOAT(4)      NOT NULL                         ,IMTOT                 FLOAT(4)      NOT NULL                         ,IMSEQNO               SMALLINT      NOT NULL                         ,DMPREFH               CHAR(2)       NOT NULL                         ,DMCLUDIO              FLOAT(4)      NOT NULL                         ,DMNCLUDIO             FLOAT(4)      NOT NULL                         ,DMPREDS               INTEGER       NOT NULL                         ,DMSROWS               FLOAT(4)      NOT NULL                         ,DMSCANCST             FLOAT(4)      NOT NULL                         ,DMCOLS                SMALLINT      NOT NULL                         ,DMROWS                FLOAT(4)      NOT NULL                         ,RDSROWCST             FLOAT(4)      NOT NULL                         ,DMPAGECST             FLOAT(4)      NOT NULL                         ,DMDATAIO              FLOAT(4)      NOT NULL                         ,DMDATACPU             FLOAT(4)      NOT NULL                         ,DMDATATOT             FLOAT(4)      NOT NULL                         ,RDSROW                FLOAT(4)      NOT NULL                         ,SNCOLS                SMALLINT      NOT NULL                         ,SNROWS                FLOAT(4)      NOT NULL                         ,SNRECSZ               INTEGER       NOT NULL                         ,SNPAGES               FLOAT(4)      NOT NULL                         ,SNRUNS                FLOAT(4)      NOT NULL                         ,SNMERGES              FLOAT(4)      NOT NULL                         ,SNIOCOST              FLOAT(4)      NOT NULL                         ,SNCPUCOST             FLOAT(4)      NOT NULL                         ,SNCOST                FLOAT(4)      NOT NULL                         ,SNSCANIO              FLOAT(4)      NOT NULL                         ,SNSCANCPU             FLOAT(4)      NOT NULL                         ,SNSCANCOST            FLOAT(4)      NOT NULL                         ,SCCOLS                SMALLINT      NOT NULL                         ,SCROWS                FLOAT(4)      NOT NULL                         ,SCRECSZ               INTEGER       NOT NULL                         ,SCPAGES               FLOAT(4)      NOT NULL                         ,SCRUNS                FLOAT(4)      NOT NULL                         ,SCMERGES              FLOAT(4)      NOT NULL                         ,SCIOCOST              FLOAT(4)      NOT NULL                         ,SCCPUCOST             FLOAT(4)      NOT NULL                         ,SCCOST                FLOAT(4)      NOT NULL                         ,SCSCANIO              FLOAT(4)      NOT NULL                         ,SCSCANCPU             FLOAT(4)      NOT NULL                         ,SCSCANCOST            FLOAT(4)      NOT NULL                         ,COMPCARD              FLOAT(4)      NOT NULL                         ,COMPIOCOST            FLOAT(4)      NOT NULL                         ,COMPCPUCOST           FLOAT(4)      NOT NULL                         ,COMPCOST              FLOAT(4)      NOT NULL                         ,JOINCOLS              SMALLINT      NOT NULL                         ,EXPLAIN_TIME          TIMESTAMP     NOT NULL                         ,COSTBLK               INTEGER       NOT NULL                         ,COSTSTOR              INTEGER       NOT NULL                         ,MPBLK                 INTEGER       NOT NULL                         ,MPSTOR                INTEGER       NOT NULL                         ,COMPOSITES            INTEGER       NOT NULL                         ,CLIPPED               INTEGER       NOT NULL                         ,PARTITION             INTEGER       NOT NULL                         ,TABREF                VARCHAR(64)   NOT NULL                         ,MAX_COMPOSITES        INTEGER       NOT NULL                         ,MAX_STOR              INTEGER       NOT NULL                         ,MAX_CPU               INTEGER       NOT NULL                         ,MAX_ELAP              INTEGER       NOT NULL                         ,TBL_JOINED_THRESH     INTEGER       NOT NULL                         ,STOR_USED             INTEGER       NOT NULL                         ,CPU_USED              INTEGER       NOT NULL                         ,ELAPSED               INTEGER       NOT NULL                         ,MIN_CARD_KEEP         FLOAT(4)      NOT NULL                         ,MAX_CARD_KEEP         FLOAT(4)      NOT NULL                         ,MIN_COST_KEEP         FLOAT(4)      NOT NULL                         ,MAX_COST_KEEP         FLOAT(4)      NOT NULL                         ,MIN_VALUE_KEEP        FLOAT(4)      NOT NULL                         ,MIN_VALUE_CARD_KEEP   FLOAT(4)      NOT NULL                         ,MIN_VALUE_COST_KEEP   FLOAT(4)      NOT NULL                         ,MAX_VALUE_KEEP        FLOAT(4)      NOT NULL                         ,MAX_VALUE_CARD_KEEP   FLOAT(4)      NOT NULL                         ,MAX_VALUE_COST_KEEP   FLOAT(4)      NOT NULL                         ,MIN_CARD_CLIP         FLOAT(4)      NOT NULL                         ,MAX_CARD_CLIP         FLOAT(4)      NOT NULL                         ,MIN_COST_CLIP         FLOAT(4)      NOT NULL                         ,MAX_COST_CLIP         FLOAT(4)      NOT NULL                         ,MIN_VALUE_CLIP        FLOAT(4)      NOT NULL                         ,MIN_VALUE_CARD_CLIP   FLOAT(4)      NOT NULL                         ,MIN_VALUE_COST_CLIP   FLOAT(4)      NOT NULL                         ,MAX_VALUE_CLIP        FLOAT(4)      NOT NULL                         ,MAX_VALUE_CARD_CLIP   FLOAT(4)      NOT NULL                         ,MAX_VALUE_COST_CLIP   FLOAT(4)      NOT NULL                         ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                         ,PSEQIOCOST            FLOAT(4)      NOT NULL                         ,PSEQCPUCOST           FLOAT(4)      NOT NULL                         ,PSEQCOST              FLOAT(4)      NOT NULL                         ,PADJIOCOST            FLOAT(4)      NOT NULL                         ,PADJCPUCOST           FLOAT(4)      NOT NULL                         ,PADJCOST              FLOAT(4)      NOT NULL                        )                                                                     IN DSNDWBDB.DSNEXPTS   VOLATILE    CCSID UNICODE             ",
			"CREATE TABLE DSN_SORT_TABLE                                                   ( QUERYNO               INTEGER       NOT NULL                         ,QBLOCKNO              SMALLINT      NOT NULL                         ,PLANNO                SMALLINT      NOT NULL                         ,APPLNAME              VARCHAR(24)   NOT NULL                         ,PROGNAME              VARCHAR(128)  NOT NULL                         ,COLLID                VARCHAR(128)  NOT NULL WITH DEFAULT            ,SORTC                 CHAR(5)       NOT NULL WITH DEFAULT            ,SORTN                 CHAR(5)       NOT NULL WITH DEFAULT            ,SORTNO                SMALLINT      NOT NULL                         ,KEYSIZE               SMALLINT      NOT NULL                         ,ORDERCLASS            INTEGER       NOT NULL                         ,EXPLAIN_TIME          TIMESTAMP     NOT NULL                         ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )                                                                     IN DSNDWBDB.DSNEXPTS    VOLATILE     CCSID UNICODE           ",
			"CREATE TABLE DSN_SORTKEY_TABLE                                                ( QUERYNO               INTEGER       NOT NULL                         ,QBLOCKNO              SMALLINT      NOT NULL                         ,PLANNO                SMALLINT      NOT NULL                         ,APPLNAME              VARCHAR(24)   NOT NULL                         ,PROGNAME              VARCHAR(128)  NOT NULL                         ,COLLID                VARCHAR(128)  NOT NULL WITH DEFAULT            ,SORTNO                SMALLINT      NOT NULL                         ,ORDERNO               SMALLINT      NOT NULL                         ,EXPTYPE               CHAR(3)       NOT NULL                         ,TEXT                  VARCHAR(128)  NOT NULL                         ,TABNO                 SMALLINT      NOT NULL                         ,COLNO                 SMALLINT      NOT NULL                         ,DATATYPE              CHAR(18)      NOT NULL                         ,LENGTH                INTEGER       NOT NULL                         ,CCSID                 INTEGER       NOT NULL                         ,ORDERCLASS            INTEGER       NOT NULL                         ,EXPLAIN_TIME          TIMESTAMP     NOT NULL                         ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )                                                                     IN DSNDWBDB.DSNEXPTS  VOLATILE  CCSID UNICODE                ",
			"CREATE TABLE DSN_PGRANGE_TABLE                                                ( QUERYNO               INTEGER       NOT NULL                         ,QBLOCKNO              SMALLINT      NOT NULL                         ,TABNO                 SMALLINT      NOT NULL                         ,RANGE                 SMALLINT      NOT NULL                         ,FIRSTPART             SMALLINT      NOT NULL                         ,LASTPART              SMALLINT      NOT NULL                         ,NUMPARTS              SMALLINT      NOT NULL                         ,EXPLAIN_TIME          TIMESTAMP     NOT NULL                         ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )                                                                     IN DSNDWBDB.DSNEXPTS   VOLATILE  CCSID UNICODE               ",
			"CREATE TABLE DSN_VIEWREF_TABLE                                                ( QUERYNO               INTEGER       NOT NULL WITH DEFAULT            ,APPLNAME              VARCHAR(24)   NOT NULL WITH DEFAULT            ,PROGNAME              VARCHAR(128)  NOT NULL WITH DEFAULT            ,VERSION               VARCHAR(122)  NOT NULL WITH DEFAULT            ,COLLID                VARCHAR(128)  NOT NULL WITH DEFAULT            ,CREATOR               VARCHAR(128)  NOT NULL WITH DEFAULT            ,NAME                  VARCHAR(128)  NOT NULL WITH DEFAULT            ,TYPE                  CHAR(1)       NOT NULL WITH DEFAULT            ,MQTUSE                SMALLINT      NOT NULL WITH DEFAULT            ,EXPLAIN_TIME          TIMESTAMP     NOT NULL WITH DEFAULT            ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )                                                                     IN DSNDWBDB.DSNEXPTS   VOLATILE    CCSID UNICODE             ",
			"CREATE TABLE DSN_QUERY_TABLE                                                  ( QUERYNO               INTEGER       NOT NULL                         ,TYPE                  CHAR(8)       NOT NULL                         ,QUERY_STAGE           CHAR(8)       NOT NULL                         ,SEQNO                 INTEGER       NOT NULL                         ,NODE_DATA             CLOB(2M)      NOT NULL                         ,EXPLAIN_TIME          TIMESTAMP     NOT NULL                         ,QUERY_ROWID           ROWID         NOT NULL                                                                GENERATED BY DEFAULT           ,GROUP_MEMBER          VARCHAR(24)   NOT NULL                         ,HASHKEY               INTEGER       NOT NULL                         ,HAS_PRED              CHAR(1)       NOT NULL                        )                                                                     IN DSNDWBDB.DSNQRYTS   VOLATILE   CCSID UNICODE              ",
			"CREATE AUX TABLE DSN_QUERY_AUX IN DSNDWBDB.DSNLOBT2  STORES DSN_QUERY_TABLE  COLUMN NODE_DATA " };

	/**
	 * The outer array holds fifteen groups in the same order as createTable_z91, so group i
	 * indexes only table i. Inner lengths vary: four for PLAN_TABLE, three for DSN_QUERY_TABLE and
	 * one elsewhere, twenty statements in all, so callers must walk both levels after the tables
	 * exist. PLAN_TABLE_IDX2 is unique over QUERYNO, QBLOCKNO, PLANNO, MIXOPSEQ and BIND_TIME, so
	 * a second row with query 5, block 1, plan 1, seq 0 and the same bind time is rejected.
	 * DSN_QUERY_TABLE_IDX3 is the unique index that a ROWID GENERATED BY DEFAULT column needs, and
	 * the auxiliary-table index takes no column list.
	 */
	private static String[][] createIndex_z91 = {
					{
						"CREATE UNIQUE INDEX PLAN_TABLE_IDX2                                           ON PLAN_TABLE                                                         ( QUERYNO                                                              ,QBLOCKNO                                                             ,PLANNO                                                               ,MIXOPSEQ                                                             ,BIND_TIME                                                           )                                                            "
						,"CREATE INDEX PLAN_TABLE_IDX1                                                  ON PLAN_TABLE                                                         ( QUERYNO                                                              ,BIND_TIME                                                           )                                                            "
						,"CREATE INDEX PLAN_TABLE_IDX3                                                  ON PLAN_TABLE                                                         ( TABLE_TYPE                                                           ,QUERYNO                                                              ,TNAME                                                                ,CREATOR                                                             )                                                            "
						,"CREATE INDEX PLAN_TABLE_IDX4 ON PLAN_TABLE         ( ACCESSTYPE                                                           ,QUERYNO                                                              ,ACCESSNAME                                                           ,ACCESSCREATOR                                                       )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_STATEMNT_TABLE_IDX1  ON DSN_STATEMNT_TABLE                   ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_FUNCTION_TABLE_IDX1   ON DSN_FUNCTION_TABLE                  ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_PREDICAT_TABLE_IDX1 ON DSN_PREDICAT_TABLE                    ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_STRUCT_TABLE_IDX1  ON DSN_STRUCT_TABLE                       ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_PGROUP_TABLE_IDX1   ON DSN_PGROUP_TABLE                      ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_PTASK_TABLE_IDX1  ON DSN_PTASK_TABLE                         ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_FILTER_TABLE_IDX1  ON DSN_FILTER_TABLE                       ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_DETCOST_TABLE_IDX1  ON DSN_DETCOST_TABLE                     ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_SORT_TABLE_IDX1  ON DSN_SORT_TABLE                           ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_SORTKEY_TABLE_IDX1   ON DSN_SORTKEY_TABLE                    ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_PGRANGE_TABLE_IDX1   ON DSN_PGRANGE_TABLE                    ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_VIEWREF_TABLE_IDX1   ON DSN_VIEWREF_TABLE                    ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_QUERY_TABLE_IDX1   ON DSN_QUERY_TABLE                        ( QUERYNO                                                              ,EXPLAIN_TIME                                                        )                                                            ",
						"CREATE INDEX DSN_QUERY_TABLE_IDX2  ON DSN_QUERY_TABLE                         ( QUERYNO                                                              ,TYPE                                                                 ,QUERY_STAGE                                                          ,EXPLAIN_TIME                                                         ,SEQNO                                                               )                                                            ",
						"CREATE UNIQUE INDEX DSN_QUERY_TABLE_IDX3  ON DSN_QUERY_TABLE                  ( QUERY_ROWID                                                         )                                                            "
					}
					,
					{
						"CREATE INDEX DSN_QUERY_AUXINX  ON DSN_QUERY_AUX                      "
					}
			};

	/**
	 * Returns the one-statement script that creates DSNDWBDB, the first step of the setup, since
	 * tablespaces, grants and tables all name that database. The result is the createDB_z91 array
	 * itself, not a copy, so writing into the returned array changes what every later call sees.
	 * An unsupported type or release gives null rather than an empty array. Callers must therefore
	 * check before iterating.
	 */
	public static String[] getCreateDB(String dbtype, int dbRel)
	{
		// Both tests must pass. The string comparison is exact and case sensitive, so the same
		// label in other capitals, or with a trailing space, fails and leads to null. The release
		// test is inclusive: 9000 passes and 8999 does not. Any larger value, such as 10000, also
		// passes and gets the very same statements. A null dbtype is not handled; equals is called
		// on it, so a NullPointerException is thrown before dbRel is examined.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 9000)
			return createDB_z91;
		else
			return null;
	}

	/**
	 * Returns the per-table index groups; it is the only getter with a two-dimensional result.
	 * Under the same arguments its outer length matches getCreateTable's result, so a caller can
	 * pair group i with table i, run that table's CREATE and then the statements of its group.
	 * Every getter tests the identical condition, so for one pair of arguments all six return
	 * arrays or all six return null.
	 */
	public static String[][] getCreateIndex(String dbtype, int dbRel)
	{
		// Worked case: the matching label with dbRel 9500 returns the fifteen groups, while the
		// same label with dbRel 0 or a negative number returns null. The condition is copied into
		// each getter, not shared. Changing the minimum release here alone would let index scripts
		// come back while getCreateTable still returned null, and the indexes would then have no
		// tables to attach to.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 9000)
			return createIndex_z91;
		else
			return null;
	}

	/**
	 * Returns the fifteen CREATE TABLE statements, ending with the auxiliary table. They must run
	 * after getCreateTS's statements. Their order matters at least for the last entry, since
	 * DSN_QUERY_AUX names DSN_QUERY_TABLE as the table whose LOB column it stores. The statements
	 * carry no existence check. Running them again against an existing setup fails at the first
	 * table that is already there.
	 */
	public static String[] getCreateTable(String dbtype, int dbRel)
	{
		// The && short-circuits, so when the label does not match, dbRel is never compared. For a
		// non-matching type, any release, even one far above 9000, still yields null. Only the
		// exact label combined with a release of 9000 or more reaches the return of
		// createTable_z91.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 9000)
			return createTable_z91;
		else
			return null;
	}

	/**
	 * Returns the seven tablespace statements, the second step of the setup. They need DSNDWBDB
	 * from getCreateDB, and they must exist before any table from getCreateTable, since each table
	 * names one of them in its IN clause. The LOB tablespace DSNLOBT2 is created in the same
	 * batch, so it is in place before the auxiliary table that uses it.
	 */
	public static String[] getCreateTS(String dbtype, int dbRel)
	{
		// A null result means there is no tablespace layout for these arguments. Because the
		// condition matches the other getters character for character, null here also signals that
		// the database, table, index and grant getters return null too. A caller can therefore
		// skip the whole setup after this one check.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 9000)
			return createTS_z91;
		else
			return null;
	}

	/**
	 * Returns the single database-level GRANT. It only works after getCreateDB's statement has
	 * run, because the grant names DSNDWBDB; run earlier, it fails because the database does not
	 * exist. It is independent of the tablespace and table scripts, so it can run any time after
	 * the database exists.
	 */
	public static String[] getGrantDB(String dbtype, int dbRel)
	{
		// Example of the gate: the matching label with dbRel 9001 returns grantDB_z91, whose
		// length is one, so a caller looping over the result executes exactly one statement. With
		// dbRel 8000 the result is null. An enhanced for loop over it without a null check would
		// then throw NullPointerException.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 9000)
			return grantDB_z91;
		else
			return null;
	}

	/**
	 * Returns the seven tablespace grants, ordered like getCreateTS's result so that element i of
	 * each refers to the same tablespace. They can run once all seven tablespaces exist. These
	 * grants name only tablespaces, so whether they run before or after the tables are created
	 * does not affect them.
	 */
	public static String[] getGrantTS(String dbtype, int dbRel)
	{
		// The condition is evaluated afresh on every call and nothing is cached. Repeated calls
		// with the same matching arguments return the very same array object, and all of its seven
		// elements are fixed at class load.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 9000)
			return grantTS_z91;
		else
			return null;
	}

}
