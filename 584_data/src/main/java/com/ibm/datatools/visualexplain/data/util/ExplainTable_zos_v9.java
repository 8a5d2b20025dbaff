/*
 * Supplies the SQL that builds a set of explain tables inside their own database on a DB2 for z/OS
 * server. The set is one database with its grant, ten tablespaces with their grants, nineteen
 * CREATE TABLE statements (three of them for auxiliary tables), and eighteen groups of CREATE
 * INDEX statements. Every statement is a static template holding two tokens, one for the database
 * name and one for the storage group. Each public getter checks the product string and release
 * number, then passes its template through replaceDBStg, which returns new arrays with the
 * caller's names put in place of the tokens. A caller runs the groups in dependency order:
 * database, database grant, tablespaces, tablespace grants, tables, then indexes.
 */
package com.ibm.datatools.visualexplain.data.util;

/**
 * Every member is static and the class keeps no per-instance data, so callers use the getters
 * without creating an instance. The templates are built once, when the class is first initialized,
 * and the shown code only reads them after that. Each getter call therefore starts from the same
 * untouched templates, whatever names were passed before.
 */
public class ExplainTable_zos_v9
{
	/**
	 * Token for the database name. It is concatenated into the templates below when the class is
	 * initialized, and replaceDBStg searches for the same field again later, so the two agree only
	 * while this value stays unchanged. Java runs static initializers in textual order, so this
	 * field must stay declared above the arrays that use it. Every copy of this text inside a
	 * template is replaced by the caller's name, not just the intended spots.
	 */
	private static String dbname = "@DSNDSDB@";

	/**
	 * Token for the storage group. It appears only in createDB_z91 and in seven of the ten
	 * tablespace statements (DSNDWBTS through DSNLOBT2). The grants, tables and indexes do not
	 * contain it, so for those the storage-group argument leaves the text unchanged.
	 */
	private static String stogroup = "@SYSDEFLT@";

	/**
	 * Single-element array, so the statement goes through the same String[] substitution path as
	 * the other groups. It puts the database's data and indexes in buffer pool BP0 and uses
	 * Unicode encoding. With database EXPDB and storage group SG1 it becomes CREATE DATABASE EXPDB
	 * BUFFERPOOL BP0 INDEXBP BP0 STOGROUP SG1 CCSID UNICODE. The spaces around each token keep the
	 * keywords apart after substitution. It must run before the grant and tablespace statements,
	 * which name this database.
	 */
	private static String[] createDB_z91 = { "CREATE DATABASE " + dbname
			+ " BUFFERPOOL BP0 INDEXBP BP0 STOGROUP " + stogroup
			+ " CCSID UNICODE " };

	/**
	 * Grants CREATETAB and CREATETS on the new database to PUBLIC. It holds only the database
	 * token, so the storage group passed in has no effect on it. It names the database, so it must
	 * run after createDB_z91 and must receive the same database name.
	 */
	private static String[] grantDB_z91 = { "grant createtab, createts on database "
			+ dbname + " to public" };

	/**
	 * Ten tablespace statements, listed in the same order as their grants in grantTS_z91. The
	 * first six carry the storage-group token and PRIQTY 1000. DSNLOBT2 carries the token with no
	 * quantity. DSNUTS20, DSNULS04 and DSNULS05 have no STOGROUP clause and hold only the database
	 * token. DSNLOBT2, DSNULS04 and DSNULS05 are LOB tablespaces for the auxiliary tables created
	 * later. Each name here must match the tablespace an IN clause in createTable_z91 points to:
	 * PLAN_TABLE goes into DSNDWBTS, and most DSN_ tables share DSNEXPTS.
	 */
	private static String[] createTS_z91 = {
			"CREATE TABLESPACE DSNDWBTS IN " + dbname
					+ " CCSID UNICODE USING STOGROUP " + stogroup
					+ " PRIQTY 1000 ",
			"CREATE TABLESPACE DSNFXNTS IN " + dbname
					+ " BUFFERPOOL BP8K1 CCSID UNICODE USING STOGROUP "
					+ stogroup + " PRIQTY 1000 ",
			"CREATE TABLESPACE DSNPGRTS IN " + dbname
					+ " BUFFERPOOL BP16K1 CCSID UNICODE USING STOGROUP "
					+ stogroup + " PRIQTY 1000 ",
			"CREATE TABLESPACE DSNPTKTS IN " + dbname
					+ " BUFFERPOOL BP8K1 CCSID UNICODE USING STOGROUP "
					+ stogroup + " PRIQTY 1000 ",
			"CREATE TABLESPACE DSNEXPTS IN " + dbname
					+ " BUFFERPOOL BP8K1  CCSID UNICODE USING STOGROUP "
					+ stogroup + "  PRIQTY 1000 ",
			"CREATE TABLESPACE DSNQRYTS IN " + dbname
					+ " BUFFERPOOL BP8K1  CCSID UNICODE USING STOGROUP "
					+ stogroup + " PRIQTY 1000 ",
			"CREATE LOB TABLESPACE DSNLOBT2 IN " + dbname
					+ "  BUFFERPOOL BP8K1  USING STOGROUP " + stogroup
					+ " ",
			"CREATE TABLESPACE DSNUTS20 IN " + dbname
					+ " LOCKSIZE PAGE  CCSID UNICODE ",
			"CREATE LOB TABLESPACE DSNULS04 IN " + dbname
					+ " BUFFERPOOL BP0 LOCKSIZE LOB ",
			"CREATE LOB TABLESPACE DSNULS05 IN " + dbname
					+ " BUFFERPOOL BP0 LOCKSIZE LOB " };

	/**
	 * Grants USE of each tablespace to PUBLIC, one entry per statement in createTS_z91, in the
	 * same order and qualified as database.tablespace. The names are lower case here. Unquoted SQL
	 * identifiers fold to upper case, so they resolve to the upper-case names created above. These
	 * grants only succeed after the tablespaces exist. Keep both arrays in step when adding,
	 * renaming or removing a tablespace.
	 */
	private static String[] grantTS_z91 = {
			"grant use of tablespace " + dbname + ".dsndwbts to public",
			"grant use of tablespace " + dbname + ".dsnfxnts to public",
			"grant use of tablespace " + dbname + ".dsnpgrts to public",
			"grant use of tablespace " + dbname + ".dsnptkts to public",
			"grant use of tablespace " + dbname + ".dsnexpts to public",
			"grant use of tablespace " + dbname + ".dsnqryts to public",
			"grant use of tablespace " + dbname + ".dsnlobt2 to public",
			"grant use of tablespace " + dbname + ".dsnuts20 to public",
			"grant use of tablespace " + dbname + ".dsnuls04 to public",
			"grant use of tablespace " + dbname + ".dsnuls05 to public" };

	/**
	 * Nineteen statements, each one string joined from space-padded fragments. The padding is what
	 * separates keywords and clauses once the pieces are joined, and in most tables each column
	 * fragment begins with its own comma. Base tables come before the auxiliary tables that store
	 * their LOB columns. DSN_QUERY_AUX follows DSN_QUERY_TABLE, and DSN_QUERYINFO_AUX and
	 * DSN_QUERYINFO_AUX2 follow DSN_QUERYINFO_TABLE, one for each of its two LOB columns.
	 * DSN_VIRTUAL_INDEXES is the only statement without an IN clause, and so without a database
	 * token.
	 */
	private static String[] createTable_z91 = {
			"CREATE TABLE PLAN_TABLE                                                       "
					+ "( QUERYNO               INTEGER       NOT NULL                         "
					+ ",QBLOCKNO              SMALLINT      NOT NULL                         "
					+ ",APPLNAME              VARCHAR(24)   NOT NULL                         "
					+ ",PROGNAME              VARCHAR(128)  NOT NULL                         "
					+ ",PLANNO                SMALLINT      NOT NULL                         "
					+ ",METHOD                SMALLINT      NOT NULL                         "
					+ ",CREATOR               VARCHAR(128)  NOT NULL                         "
					+ ",TNAME                 VARCHAR(128)  NOT NULL                         "
					+ ",TABNO                 SMALLINT      NOT NULL                         "
					+ ",ACCESSTYPE            CHAR(2)       NOT NULL                         "
					+ ",MATCHCOLS             SMALLINT      NOT NULL                         "
					+ ",ACCESSCREATOR         VARCHAR(128)  NOT NULL                         "
					+ ",ACCESSNAME            VARCHAR(128)  NOT NULL                         "
					+ ",INDEXONLY             CHAR(1)       NOT NULL                         "
					+ ",SORTN_UNIQ            CHAR(1)       NOT NULL                         "
					+ ",SORTN_JOIN            CHAR(1)       NOT NULL                         "
					+ ",SORTN_ORDERBY         CHAR(1)       NOT NULL                         "
					+ ",SORTN_GROUPBY         CHAR(1)       NOT NULL                         "
					+ ",SORTC_UNIQ            CHAR(1)       NOT NULL                         "
					+ ",SORTC_JOIN            CHAR(1)       NOT NULL                         "
					+ ",SORTC_ORDERBY         CHAR(1)       NOT NULL                         "
					+ ",SORTC_GROUPBY         CHAR(1)       NOT NULL                         "
					+ ",TSLOCKMODE            CHAR(3)       NOT NULL                         "
					+ ",TIMESTAMP             CHAR(16)      NOT NULL                         "
					+ ",REMARKS               VARCHAR(762)  NOT NULL                         "
					+ ",PREFETCH              CHAR(1)       NOT NULL                         "
					+ ",COLUMN_FN_EVAL        CHAR(1)       NOT NULL                         "
					+ ",MIXOPSEQ              SMALLINT      NOT NULL                         "
					+ ",VERSION               VARCHAR(122)  NOT NULL                         "
					+ ",COLLID                VARCHAR(128)  NOT NULL                         "
					+ ",ACCESS_DEGREE         SMALLINT                                       "
					+ ",ACCESS_PGROUP_ID      SMALLINT                                       "
					+ ",JOIN_DEGREE           SMALLINT                                       "
					+ ",JOIN_PGROUP_ID        SMALLINT                                       "
					+ ",SORTC_PGROUP_ID       SMALLINT                                       "
					+ ",SORTN_PGROUP_ID       SMALLINT                                       "
					+ ",PARALLELISM_MODE      CHAR(1)                                        "
					+ ",MERGE_JOIN_COLS       SMALLINT                                       "
					+ ",CORRELATION_NAME      VARCHAR(128)                                   "
					+ ",PAGE_RANGE            CHAR(1)       NOT NULL WITH DEFAULT            "
					+ ",JOIN_TYPE             CHAR(1)       NOT NULL WITH DEFAULT            "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL WITH DEFAULT            "
					+ ",IBM_SERVICE_DATA      VARCHAR(254)  FOR BIT DATA NOT NULL WITH DEFAULT         "
					+ ",WHEN_OPTIMIZE         CHAR(1)       NOT NULL WITH DEFAULT            "
					+ ",QBLOCK_TYPE           CHAR(6)       NOT NULL WITH DEFAULT            "
					+ ",BIND_TIME             TIMESTAMP     NOT NULL WITH DEFAULT            "
					+ ",OPTHINT               VARCHAR(128)  NOT NULL WITH DEFAULT            "
					+ ",HINT_USED             VARCHAR(128)  NOT NULL WITH DEFAULT            "
					+ ",PRIMARY_ACCESSTYPE    CHAR(1)       NOT NULL WITH DEFAULT            "
					+ ",PARENT_QBLOCKNO       SMALLINT      NOT NULL                         "
					+ ",TABLE_TYPE            CHAR(1)                                        "
					+ ",TABLE_ENCODE          CHAR(1)       NOT NULL WITH DEFAULT            "
					+ ",TABLE_SCCSID          SMALLINT      NOT NULL WITH DEFAULT            "
					+ ",TABLE_MCCSID          SMALLINT      NOT NULL WITH DEFAULT            "
					+ ",TABLE_DCCSID          SMALLINT      NOT NULL WITH DEFAULT            "
					+ ",ROUTINE_ID            INTEGER       NOT NULL WITH DEFAULT            "
					+ ",CTEREF                SMALLINT      NOT NULL WITH DEFAULT            "
					+ ",STMTTOKEN             VARCHAR(240)                                   "
					+ ",PARENT_PLANNO         SMALLINT      NOT NULL                        ) IN "
					+ dbname + ".DSNDWBTS VOLATILE CCSID UNICODE                ",

			"CREATE TABLE DSN_STATEMNT_TABLE                                               "
					+ "( QUERYNO               INTEGER       NOT NULL                         "
					+ ",APPLNAME              VARCHAR(24)   NOT NULL                         "
					+ ",PROGNAME              VARCHAR(128)  NOT NULL                         "
					+ ",COLLID                VARCHAR(128)  NOT NULL                         "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                         "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL                         "
					+ ",STMT_TYPE             CHAR(6)       NOT NULL                         "
					+ ",COST_CATEGORY         CHAR(1)       NOT NULL                         "
					+ ",PROCMS                INTEGER       NOT NULL                         "
					+ ",PROCSU                INTEGER       NOT NULL                         "
					+ ",REASON                VARCHAR(254)  NOT NULL                         "
					+ ",STMT_ENCODE           CHAR(1)       NOT NULL                         "
					+ ",TOTAL_COST            DOUBLE        NOT NULL                        )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNEXPTS   VOLATILE   CCSID UNICODE              ",

			"CREATE TABLE DSN_FUNCTION_TABLE                                               "
					+ "( QUERYNO               INTEGER       NOT NULL                         "
					+ ",QBLOCKNO              INTEGER       NOT NULL                         "
					+ ",APPLNAME              VARCHAR(24)   NOT NULL                         "
					+ ",PROGNAME              VARCHAR(128)  NOT NULL                         "
					+ ",COLLID                VARCHAR(128)  NOT NULL                         "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                         "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL                         "
					+ ",SCHEMA_NAME           VARCHAR(128)  NOT NULL                         "
					+ ",FUNCTION_NAME         VARCHAR(128)  NOT NULL                         "
					+ ",SPEC_FUNC_NAME        VARCHAR(128)  NOT NULL                         "
					+ ",FUNCTION_TYPE         CHAR(2)       NOT NULL                         "
					+ ",VIEW_CREATOR          VARCHAR(128)  NOT NULL                         "
					+ ",VIEW_NAME             VARCHAR(128)  NOT NULL                         "
					+ ",PATH                  VARCHAR(2048) NOT NULL                         "
					+ ",FUNCTION_TEXT         VARCHAR(1500) NOT NULL                        )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNFXNTS  VOLATILE  CCSID UNICODE                ",

			"CREATE TABLE DSN_PREDICAT_TABLE                                               "
					+ "( QUERYNO               INTEGER       NOT NULL                         "
					+ ",QBLOCKNO              SMALLINT      NOT NULL                         "
					+ ",APPLNAME              VARCHAR(24)   NOT NULL                         "
					+ ",PROGNAME              VARCHAR(128)  NOT NULL                         "
					+ ",PREDNO                INTEGER       NOT NULL                         "
					+ ",TYPE                  CHAR(8)       NOT NULL                         "
					+ ",LEFT_HAND_SIDE        VARCHAR(128)  NOT NULL                         "
					+ ",LEFT_HAND_PNO         INTEGER       NOT NULL                         "
					+ ",LHS_TABNO             SMALLINT      NOT NULL                         "
					+ ",LHS_QBNO              SMALLINT      NOT NULL                         "
					+ ",RIGHT_HAND_SIDE       VARCHAR(128)  NOT NULL                         "
					+ ",RIGHT_HAND_PNO        INTEGER       NOT NULL                         "
					+ ",RHS_TABNO             SMALLINT      NOT NULL                         "
					+ ",RHS_QBNO              SMALLINT      NOT NULL                         "
					+ ",FILTER_FACTOR         FLOAT         NOT NULL                         "
					+ ",BOOLEAN_TERM          CHAR(1)       NOT NULL                         "
					+ ",SEARCHARG             CHAR(1)       NOT NULL                         "
					+ ",JOIN                  CHAR(1)       NOT NULL                         "
					+ ",AFTER_JOIN            CHAR(1)       NOT NULL                         "
					+ ",ADDED_PRED            CHAR(1)       NOT NULL                         "
					+ ",REDUNDANT_PRED        CHAR(1)       NOT NULL                         "
					+ ",DIRECT_ACCESS         CHAR(1)       NOT NULL                         "
					+ ",KEYFIELD              CHAR(1)       NOT NULL                         "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL                         "
					+ ",CATEGORY              SMALLINT      NOT NULL                         "
					+ ",CATEGORY_B            SMALLINT      NOT NULL                         "
					+ ",TEXT                  VARCHAR(2000) NOT NULL                         "
					+ ",PRED_ENCODE           CHAR(1)       NOT NULL WITH DEFAULT            "
					+ ",PRED_CCSID            SMALLINT      NOT NULL WITH DEFAULT            "
					+ ",PRED_MCCSID           SMALLINT      NOT NULL WITH DEFAULT            "
					+ ",MARKER                CHAR(1)       NOT NULL WITH DEFAULT            "
					+ ",PARENT_PNO            INTEGER       NOT NULL                         "
					+ ",NEGATION              CHAR(1)       NOT NULL                         "
					+ ",LITERALS              VARCHAR(128)  NOT NULL                         "
					+ ",CLAUSE                CHAR(8)       NOT NULL                         "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNEXPTS  VOLATILE   CCSID UNICODE               ",

			"CREATE TABLE DSN_STRUCT_TABLE                                                 "
					+ "( QUERYNO               INTEGER       NOT NULL                         "
					+ ",QBLOCKNO              SMALLINT      NOT NULL                         "
					+ ",APPLNAME              VARCHAR(24)   NOT NULL                         "
					+ ",PROGNAME              VARCHAR(128)  NOT NULL                         "
					+ ",PARENT                SMALLINT      NOT NULL                         "
					+ ",TIMES                 FLOAT         NOT NULL                         "
					+ ",ROWCOUNT              INTEGER       NOT NULL                         "
					+ ",ATOPEN                CHAR(1)       NOT NULL                         "
					+ ",CONTEXT               CHAR(10)      NOT NULL                         "
					+ ",ORDERNO               SMALLINT      NOT NULL                         "
					+ ",DOATOPEN_PARENT       SMALLINT      NOT NULL                         "
					+ ",QBLOCK_TYPE           CHAR(6)       NOT NULL WITH DEFAULT            "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL                         "
					+ ",QUERY_STAGE           CHAR(8)       NOT NULL                         "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNEXPTS  VOLATILE  CCSID UNICODE                ",

			"CREATE TABLE DSN_PGROUP_TABLE                                                 "
					+ "( QUERYNO               INTEGER       NOT NULL                         "
					+ ",QBLOCKNO              SMALLINT      NOT NULL                         "
					+ ",PLANNAME              VARCHAR(24)   NOT NULL                         "
					+ ",COLLID                VARCHAR(128)  NOT NULL                         "
					+ ",PROGNAME              VARCHAR(128)  NOT NULL                         "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL                         "
					+ ",VERSION               VARCHAR(122)  NOT NULL                         "
					+ ",GROUPID               SMALLINT      NOT NULL                         "
					+ ",FIRSTPLAN             SMALLINT      NOT NULL                         "
					+ ",LASTPLAN              SMALLINT      NOT NULL                         "
					+ ",CPUCOST               REAL          NOT NULL                         "
					+ ",IOCOST                REAL          NOT NULL                         "
					+ ",BESTTIME              REAL          NOT NULL                         "
					+ ",DEGREE                SMALLINT      NOT NULL                         "
					+ ",MODE                  CHAR(1)       NOT NULL                         "
					+ ",REASON                SMALLINT      NOT NULL                         "
					+ ",LOCALCPU              SMALLINT      NOT NULL                         "
					+ ",TOTALCPU              SMALLINT      NOT NULL                         "
					+ ",FIRSTBASE             SMALLINT                                       "
					+ ",LARGETS               CHAR(1)                                        "
					+ ",PARTKIND              CHAR(1)                                        "
					+ ",GROUPTYPE             CHAR(3)                                        "
					+ ",ORDER                 CHAR(1)                                        "
					+ ",STYLE                 CHAR(4)                                        "
					+ ",RANGEKIND             CHAR(1)                                        "
					+ ",NKEYCOLS              SMALLINT                                       "
					+ ",LOWBOUND              VARCHAR(40)                                    "
					+ ",HIGHBOUND             VARCHAR(40)                                    "
					+ ",LOWKEY                VARCHAR(40)                                    "
					+ ",HIGHKEY               VARCHAR(40)                                    "
					+ ",FIRSTPAGE             CHAR(4)                                        "
					+ ",LASTPAGE              CHAR(4)                                        "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                         "
					+ ",HOST_REASON           SMALLINT                                       "
					+ ",PARA_TYPE             CHAR(4)                                        "
					+ ",PART_INNER            CHAR(1)                                        "
					+ ",GRNU_KEYRNG           CHAR(1)                                        "
					+ ",OPEN_KEYRNG           CHAR(1)                                       )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNPGRTS  VOLATILE CCSID UNICODE                 ",

			"CREATE TABLE DSN_PTASK_TABLE                                                  "
					+ "( QUERYNO               INTEGER       NOT NULL                         "
					+ ",QBLOCKNO              SMALLINT      NOT NULL                         "
					+ ",PGDNO                 SMALLINT      NOT NULL                         "
					+ ",APPLNAME              VARCHAR(24)   NOT NULL                         "
					+ ",PROGNAME              VARCHAR(128)  NOT NULL                         "
					+ ",LPTNO                 SMALLINT      NOT NULL                         "
					+ ",KEYCOLID              SMALLINT                                       "
					+ ",DPSI                  CHAR(1)       NOT NULL                         "
					+ ",LPTLOKEY              VARCHAR(40)                                    "
					+ ",LPTHIKEY              VARCHAR(40)                                    "
					+ ",LPTLOPAG              CHAR(4)                                        "
					+ ",LPTHIPAG              CHAR(4)                                        "
					+ ",LPTLOPG              CHAR(4)                                        "
					+ ",LPTHIPG              CHAR(4)                                        "
					+ ",LPTLOPT              SMALLINT                                       "
					+ ",LPTHIPT              SMALLINT                                       "
					+ ",KEYCOLDT              SMALLINT                                       "
					+ ",KEYCOLPREC            SMALLINT                                       "
					+ ",KEYCOLSCAL            SMALLINT                                       "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL                         "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNPTKTS    VOLATILE  CCSID UNICODE              ",

			"CREATE TABLE DSN_FILTER_TABLE                                           "
					+ "(                                                                             "
					+ "QUERYNO               INTEGER       NOT NULL                         "
					+ ",QBLOCKNO              SMALLINT      NOT NULL                         "
					+ ",PLANNO                SMALLINT      NOT NULL                         "
					+ ",APPLNAME              VARCHAR(24)   NOT NULL                         "
					+ ",PROGNAME              VARCHAR(128)  NOT NULL                         "
					+ ",COLLID                VARCHAR(128)  NOT NULL WITH DEFAULT            "
					+ ",ORDERNO               INTEGER       NOT NULL                         "
					+ ",PREDNO                INTEGER       NOT NULL                         "
					+ ",STAGE                 CHAR(9)       NOT NULL                         "
					+ ",ORDERCLASS            INTEGER       NOT NULL                         "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL                         "
					+ ",MIXOPSEQNO            SMALLINT      NOT NULL                         "
					+ ",REEVAL                CHAR(1)       NOT NULL                         "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNEXPTS  VOLATILE  CCSID UNICODE                ",

			"CREATE TABLE DSN_DETCOST_TABLE                                                "
					+ "( QUERYNO               INTEGER       NOT NULL                         "
					+ ",QBLOCKNO              SMALLINT      NOT NULL                         "
					+ ",APPLNAME              VARCHAR(24)   NOT NULL                         "
					+ ",PROGNAME              VARCHAR(128)  NOT NULL                         "
					+ ",PLANNO                SMALLINT      NOT NULL                         "
					+ ",OPENIO                FLOAT(4)      NOT NULL                         "
					+ ",OPENCPU               FLOAT(4)      NOT NULL                         "
					+ ",OPENCOST              FLOAT(4)      NOT NULL                         "
					+ ",DMIO                  FLOAT(4)      NOT NULL                         "
					+ ",DMCPU                 FLOAT(4)      NOT NULL                         "
					+ ",DMTOT                 FLOAT(4)      NOT NULL                         "
					+ ",SUBQIO                FLOAT(4)      NOT NULL                         "
					+ ",SUBQCPU               FLOAT(4)      NOT NULL                         "
					+ ",SUBQCOST              FLOAT(4)      NOT NULL                         "
					+ ",BASEIO                FLOAT(4)      NOT NULL                         "
					+ ",BASECPU               FLOAT(4)      NOT NULL                         "
					+ ",BASETOT               FLOAT(4)      NOT NULL                         "
					+ ",ONECOMPROWS           FLOAT(4)      NOT NULL                         "
					+ ",IMLEAF                FLOAT(4)      NOT NULL                         "
					+ ",IMIO                  FLOAT(4)      NOT NULL                         "
					+ ",IMPREFH               CHAR(2)       NOT NULL                         "
					+ ",IMMPRED               INTEGER       NOT NULL                         "
					+ ",IMFF                  FLOAT(4)      NOT NULL                         "
					+ ",IMSRPRED              INTEGER       NOT NULL                         "
					+ ",IMFFADJ               FLOAT(4)      NOT NULL                         "
					+ ",IMSCANCST             FLOAT(4)      NOT NULL                         "
					+ ",IMROWCST              FLOAT(4)      NOT NULL                         "
					+ ",IMPAGECST             FLOAT(4)      NOT NULL                         "
					+ ",IMRIDSORT             FLOAT(4)      NOT NULL                         "
					+ ",IMMERGCST             FLOAT(4)      NOT NULL                         "
					+ ",IMCPU                 FLOAT(4)      NOT NULL                         "
					+ ",IMTOT                 FLOAT(4)      NOT NULL                         "
					+ ",IMSEQNO               SMALLINT      NOT NULL                         "
					+ ",DMPREFH               CHAR(2)       NOT NULL                         "
					+ ",DMCLUDIO              FLOAT(4)      NOT NULL                         "
					+ ",DMNCLUDIO             FLOAT(4)      NOT NULL                         "
					+ ",DMPREDS               INTEGER       NOT NULL                         "
					+ ",DMSROWS               FLOAT(4)      NOT NULL                         "
					+ ",DMSCANCST             FLOAT(4)      NOT NULL                         "
					+ ",DMCOLS                SMALLINT      NOT NULL                         "
					+ ",DMROWS                FLOAT(4)      NOT NULL                         "
					+ ",RDSROWCST             FLOAT(4)      NOT NULL                         "
					+ ",DMPAGECST             FLOAT(4)      NOT NULL                         "
					+ ",DMDATAIO              FLOAT(4)      NOT NULL                         "
					+ ",DMDATACPU             FLOAT(4)      NOT NULL                         "
					+ ",DMDATATOT             FLOAT(4)      NOT NULL                         "
					+ ",RDSROW                FLOAT(4)      NOT NULL                         "
					+ ",SNCOLS                SMALLINT      NOT NULL                         "
					+ ",SNROWS                FLOAT(4)      NOT NULL                         "
					+ ",SNRECSZ               INTEGER       NOT NULL                         "
					+ ",SNPAGES               FLOAT(4)      NOT NULL                         "
					+ ",SNRUNS                FLOAT(4)      NOT NULL                         "
					+ ",SNMERGES              FLOAT(4)      NOT NULL                         "
					+ ",SNIOCOST              FLOAT(4)      NOT NULL                         "
					+ ",SNCPUCOST             FLOAT(4)      NOT NULL                         "
					+ ",SNCOST                FLOAT(4)      NOT NULL                         "
					+ ",SNSCANIO              FLOAT(4)      NOT NULL                         "
					+ ",SNSCANCPU             FLOAT(4)      NOT NULL                         "
					+ ",SNSCANCOST            FLOAT(4)      NOT NULL                         "
					+ ",SCCOLS                SMALLINT      NOT NULL                         "
					+ ",SCROWS                FLOAT(4)      NOT NULL                         "
					+ ",SCRECSZ               INTEGER       NOT NULL                         "
					+ ",SCPAGES               FLOAT(4)      NOT NULL                         "
					+ ",SCRUNS                FLOAT(4)      NOT NULL                         "
					+ ",SCMERGES              FLOAT(4)      NOT NULL                         "
					+ ",SCIOCOST              FLOAT(4)      NOT NULL                         "
					+ ",SCCPUCOST             FLOAT(4)      NOT NULL                         "
					+ ",SCCOST                FLOAT(4)      NOT NULL                         "
					+ ",SCSCANIO              FLOAT(4)      NOT NULL                         "
					+ ",SCSCANCPU             FLOAT(4)      NOT NULL                         "
					+ ",SCSCANCOST            FLOAT(4)      NOT NULL                         "
					+ ",COMPCARD              FLOAT(4)      NOT NULL                         "
					+ ",COMPIOCOST            FLOAT(4)      NOT NULL                         "
					+ ",COMPCPUCOST           FLOAT(4)      NOT NULL                         "
					+ ",COMPCOST              FLOAT(4)      NOT NULL                         "
					+ ",JOINCOLS              SMALLINT      NOT NULL                         "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL                         "
					+ ",COSTBLK               INTEGER       NOT NULL                         "
					+ ",COSTSTOR              INTEGER       NOT NULL                         "
					+ ",MPBLK                 INTEGER       NOT NULL                         "
					+ ",MPSTOR                INTEGER       NOT NULL                         "
					+ ",COMPOSITES            INTEGER       NOT NULL                         "
					+ ",CLIPPED               INTEGER       NOT NULL                         "
					+ ",PARTITION             INTEGER       NOT NULL                         "
					+ ",TABREF                VARCHAR(64)   NOT NULL                         "
					+ ",MAX_COMPOSITES        INTEGER       NOT NULL                         "
					+ ",MAX_STOR              INTEGER       NOT NULL                         "
					+ ",MAX_CPU               INTEGER       NOT NULL                         "
					+ ",MAX_ELAP              INTEGER       NOT NULL                         "
					+ ",TBL_JOINED_THRESH     INTEGER       NOT NULL                         "
					+ ",STOR_USED             INTEGER       NOT NULL                         "
					+ ",CPU_USED              INTEGER       NOT NULL                         "
					+ ",ELAPSED               INTEGER       NOT NULL                         "
					+ ",MIN_CARD_KEEP         FLOAT(4)      NOT NULL                         "
					+ ",MAX_CARD_KEEP         FLOAT(4)      NOT NULL                         "
					+ ",MIN_COST_KEEP         FLOAT(4)      NOT NULL                         "
					+ ",MAX_COST_KEEP         FLOAT(4)      NOT NULL                         "
					+ ",MIN_VALUE_KEEP        FLOAT(4)      NOT NULL                         "
					+ ",MIN_VALUE_CARD_KEEP   FLOAT(4)      NOT NULL                         "
					+ ",MIN_VALUE_COST_KEEP   FLOAT(4)      NOT NULL                         "
					+ ",MAX_VALUE_KEEP        FLOAT(4)      NOT NULL                         "
					+ ",MAX_VALUE_CARD_KEEP   FLOAT(4)      NOT NULL                         "
					+ ",MAX_VALUE_COST_KEEP   FLOAT(4)      NOT NULL                         "
					+ ",MIN_CARD_CLIP         FLOAT(4)      NOT NULL                         "
					+ ",MAX_CARD_CLIP         FLOAT(4)      NOT NULL                         "
					+ ",MIN_COST_CLIP         FLOAT(4)      NOT NULL                         "
					+ ",MAX_COST_CLIP         FLOAT(4)      NOT NULL                         "
					+ ",MIN_VALUE_CLIP        FLOAT(4)      NOT NULL                         "
					+ ",MIN_VALUE_CARD_CLIP   FLOAT(4)      NOT NULL                         "
					+ ",MIN_VALUE_COST_CLIP   FLOAT(4)      NOT NULL                         "
					+ ",MAX_VALUE_CLIP        FLOAT(4)      NOT NULL                         "
					+ ",MAX_VALUE_CARD_CLIP   FLOAT(4)      NOT NULL                         "
					+ ",MAX_VALUE_COST_CLIP   FLOAT(4)      NOT NULL                         "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                         "
					+ ",PSEQIOCOST            FLOAT(4)      NOT NULL                         "
					+ ",PSEQCPUCOST           FLOAT(4)      NOT NULL                         "
					+ ",PSEQCOST              FLOAT(4)      NOT NULL                         "
					+ ",PADJIOCOST            FLOAT(4)      NOT NULL                         "
					+ ",PADJCPUCOST           FLOAT(4)      NOT NULL                         "
					+ ",PADJCOST              FLOAT(4)      NOT NULL                        )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNEXPTS   VOLATILE    CCSID UNICODE             ",

			"CREATE TABLE DSN_SORT_TABLE                                                   "
					+ "( QUERYNO               INTEGER       NOT NULL                         "
					+ ",QBLOCKNO              SMALLINT      NOT NULL                         "
					+ ",PLANNO                SMALLINT      NOT NULL                         "
					+ ",APPLNAME              VARCHAR(24)   NOT NULL                         "
					+ ",PROGNAME              VARCHAR(128)  NOT NULL                         "
					+ ",COLLID                VARCHAR(128)  NOT NULL WITH DEFAULT            "
					+ ",SORTC                 CHAR(5)       NOT NULL WITH DEFAULT            "
					+ ",SORTN                 CHAR(5)       NOT NULL WITH DEFAULT            "
					+ ",SORTNO                SMALLINT      NOT NULL                         "
					+ ",KEYSIZE               SMALLINT      NOT NULL                         "
					+ ",ORDERCLASS            INTEGER       NOT NULL                         "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL                         "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNEXPTS    VOLATILE     CCSID UNICODE           ",

			"CREATE TABLE DSN_SORTKEY_TABLE                                                "
					+ "( QUERYNO               INTEGER       NOT NULL                         "
					+ ",QBLOCKNO              SMALLINT      NOT NULL                         "
					+ ",PLANNO                SMALLINT      NOT NULL                         "
					+ ",APPLNAME              VARCHAR(24)   NOT NULL                         "
					+ ",PROGNAME              VARCHAR(128)  NOT NULL                         "
					+ ",COLLID                VARCHAR(128)  NOT NULL WITH DEFAULT            "
					+ ",SORTNO                SMALLINT      NOT NULL                         "
					+ ",ORDERNO               SMALLINT      NOT NULL                         "
					+ ",EXPTYPE               CHAR(3)       NOT NULL                         "
					+ ",TEXT                  VARCHAR(128)  NOT NULL                         "
					+ ",TABNO                 SMALLINT      NOT NULL                         "
					+ ",COLNO                 SMALLINT      NOT NULL                         "
					+ ",DATATYPE              CHAR(18)      NOT NULL                         "
					+ ",LENGTH                INTEGER       NOT NULL                         "
					+ ",CCSID                 INTEGER       NOT NULL                         "
					+ ",ORDERCLASS            INTEGER       NOT NULL                         "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL                         "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNEXPTS  VOLATILE  CCSID UNICODE                ",

			"CREATE TABLE DSN_PGRANGE_TABLE                                                "
					+ "( QUERYNO               INTEGER       NOT NULL                         "
					+ ",QBLOCKNO              SMALLINT      NOT NULL                         "
					+ ",TABNO                 SMALLINT      NOT NULL                         "
					+ ",RANGE                 SMALLINT      NOT NULL                         "
					+ ",FIRSTPART             SMALLINT      NOT NULL                         "
					+ ",LASTPART              SMALLINT      NOT NULL                         "
					+ ",NUMPARTS              SMALLINT      NOT NULL                         "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL                         "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNEXPTS   VOLATILE  CCSID UNICODE               ",

			"CREATE TABLE DSN_VIEWREF_TABLE                                                "
					+ "( QUERYNO               INTEGER       NOT NULL WITH DEFAULT            "
					+ ",APPLNAME              VARCHAR(24)   NOT NULL WITH DEFAULT            "
					+ ",PROGNAME              VARCHAR(128)  NOT NULL WITH DEFAULT            "
					+ ",VERSION               VARCHAR(122)  NOT NULL WITH DEFAULT            "
					+ ",COLLID                VARCHAR(128)  NOT NULL WITH DEFAULT            "
					+ ",CREATOR               VARCHAR(128)  NOT NULL WITH DEFAULT            "
					+ ",NAME                  VARCHAR(128)  NOT NULL WITH DEFAULT            "
					+ ",TYPE                  CHAR(1)       NOT NULL WITH DEFAULT            "
					+ ",MQTUSE                SMALLINT      NOT NULL WITH DEFAULT            "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL WITH DEFAULT            "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                        )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNEXPTS   VOLATILE    CCSID UNICODE             ",

			"CREATE TABLE DSN_QUERY_TABLE                                                  "
					+ "( QUERYNO               INTEGER       NOT NULL                         "
					+ ",TYPE                  CHAR(8)       NOT NULL                         "
					+ ",QUERY_STAGE           CHAR(8)       NOT NULL                         "
					+ ",SEQNO                 INTEGER       NOT NULL                         "
					+ ",NODE_DATA             CLOB(2M)      NOT NULL                         "
					+ ",EXPLAIN_TIME          TIMESTAMP     NOT NULL                         "
					+ ",QUERY_ROWID           ROWID         NOT NULL                                                                GENERATED BY DEFAULT           "
					+ ",GROUP_MEMBER          VARCHAR(24)   NOT NULL                         "
					+ ",HASHKEY               INTEGER       NOT NULL                         "
					+ ",HAS_PRED              CHAR(1)       NOT NULL                        )"
					+ "                                                                     IN "
					+ dbname
					+ ".DSNQRYTS   VOLATILE   CCSID UNICODE              ",

			"CREATE AUX TABLE DSN_QUERY_AUX IN "
					+ dbname
					+ ".DSNLOBT2  STORES DSN_QUERY_TABLE  COLUMN NODE_DATA ",

			"CREATE TABLE DSN_VIRTUAL_INDEXES (                                        "
					+ "TBCREATOR VARCHAR(128) NOT NULL,                                      "
					+ "TBNAME VARCHAR(128) NOT NULL,                                         "
					+ "IXCREATOR VARCHAR(128) NOT NULL,                                      "
					+ "IXNAME VARCHAR(128) NOT NULL,                                         "
					+ "ENABLE CHAR(1) NOT NULL,                                              "
					+ "MODE CHAR(1) NOT NULL,                                                "
					+ "UNIQUERULE CHAR(1) NOT NULL,                                          "
					+ "COLCOUNT SMALLINT NOT NULL,                                           "
					+ "CLUSTERING CHAR(1) NOT NULL,                                          "
					+ "NLEAF INTEGER NOT NULL,                                               "
					+ "NLEVELS SMALLINT NOT NULL,                                            "
					+ "INDEXTYPE CHAR(1) NOT NULL WITH DEFAULT,                              "
					+ "PGSIZE SMALLINT NOT NULL,                                             "
					+ "FIRSTKEYCARDF DOUBLE NOT NULL WITH DEFAULT -1,                        "
					+ "FULLKEYCARDF DOUBLE NOT NULL WITH DEFAULT -1,                         "
					+ "CLUSTERRATIOF DOUBLE NOT NULL WITH DEFAULT,                           "
					+ "PADDED CHAR(1) NOT NULL WITH DEFAULT,                                 "
					+ "COLNO1 SMALLINT WITH DEFAULT NULL,                                    "
					+ "ORDERING1 CHAR(1) WITH DEFAULT NULL,                                  "
					+ "COLNO2 SMALLINT WITH DEFAULT NULL,                                    "
					+ "ORDERING2 CHAR(1) WITH DEFAULT NULL,                                  "
					+ "COLNO3 SMALLINT WITH DEFAULT NULL,                                    "
					+ "ORDERING3 CHAR(1) WITH DEFAULT NULL,                                  "
					+ "COLNO4 SMALLINT WITH DEFAULT NULL,                                    "
					+ "ORDERING4 CHAR(1) WITH DEFAULT NULL,                                  "
					+ "COLNO5 SMALLINT WITH DEFAULT NULL,                                    "
					+ "ORDERING5 CHAR(1) WITH DEFAULT NULL,                                  "
					+ "COLNO6 SMALLINT WITH DEFAULT NULL,                                    "
					+ "ORDERING6 CHAR(1) WITH DEFAULT NULL,                                  "
					+ "COLNO7 SMALLINT WITH DEFAULT NULL,                                    "
					+ "ORDERING7 CHAR(1) WITH DEFAULT NULL,                                  "
					+ "COLNO8 SMALLINT WITH DEFAULT NULL,                                    "
					+ "ORDERING8 CHAR(1) WITH DEFAULT NULL,                                  "
					+ "COLNO9 SMALLINT WITH DEFAULT NULL,                                    "
					+ "ORDERING9 CHAR(1) WITH DEFAULT NULL,                                  "
					+ "COLNO10 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING10 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO11 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING11 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO12 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING12 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO13 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING13 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO14 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING14 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO15 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING15 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO16 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING16 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO17 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING17 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO18 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING18 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO19 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING19 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO20 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING20 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO21 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING21 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO22 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING22 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO23 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING23 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO24 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING24 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO25 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING25 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO26 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING26 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO27 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING27 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO28 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING28 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO29 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING29 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO30 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING30 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO31 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING31 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO32 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING32 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO33 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING33 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO34 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING34 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO35 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING35 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO36 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING36 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO37 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING37 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO38 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING38 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO39 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING39 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO40 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING40 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO41 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING41 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO42 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING42 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO43 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING43 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO44 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING44 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO45 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING45 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO46 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING46 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO47 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING47 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO48 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING48 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO49 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING49 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO50 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING50 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO51 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING51 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO52 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING52 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO53 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING53 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO54 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING54 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO55 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING55 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO56 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING56 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO57 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING57 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO58 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING58 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO59 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING59 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO60 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING60 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO61 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING61 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO62 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING62 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO63 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING63 CHAR(1) WITH DEFAULT NULL,                                 "
					+ "COLNO64 SMALLINT WITH DEFAULT NULL,                                   "
					+ "ORDERING64 CHAR(1) WITH DEFAULT NULL )                              "
					+ "AUDIT NONE DATA CAPTURE NONE CCSID UNICODE                          ",

			"CREATE TABLE DSN_QUERYINFO_TABLE(                                            "
					+ "QUERYNO                  INTEGER         NOT NULL WITH DEFAULT,        "
					+ "QBLOCKNO                 SMALLINT        NOT NULL WITH DEFAULT,        "
					+ "QINAME1                  VARCHAR(128)    NOT NULL WITH DEFAULT,        "
					+ "QINAME2                  VARCHAR(128)    NOT NULL WITH DEFAULT,        "
					+ "APPLNAME                 VARCHAR(24)     NOT NULL WITH DEFAULT,        "
					+ "PROGNAME                 VARCHAR(128)    NOT NULL WITH DEFAULT,        "
					+ "VERSION                  VARCHAR(122)    NOT NULL WITH DEFAULT,        "
					+ "COLLID                   VARCHAR(128)    NOT NULL WITH DEFAULT,        "
					+ "GROUP_MEMBER             VARCHAR(24)     NOT NULL WITH DEFAULT,        "
					+ "SECTNOI                  INTEGER         NOT NULL WITH DEFAULT,        "
					+ "SEQNO                    INTEGER         NOT NULL WITH DEFAULT,        "
					+ "EXPLAIN_TIME             TIMESTAMP       NOT NULL WITH DEFAULT,        "
					+ "TYPE                     CHAR(8)         NOT NULL WITH DEFAULT,        "
					+ "REASON_CODE              SMALLINT        NOT NULL WITH DEFAULT,        "
					+ "QI_DATA                  CLOB(2M)        NOT NULL WITH DEFAULT,        "
					+ "SERVICE_INFO             BLOB(2M)        NOT NULL WITH DEFAULT,        "
					+ "QB_INFO_ROWID            ROWID           NOT NULL GENERATED ALWAYS    ) IN "
					+ dbname
					+ ".DSNUTS20 VOLATILE CCSID UNICODE                ",
			"CREATE AUX TABLE DSN_QUERYINFO_AUX IN " + dbname
					+ ".DSNULS04 STORES DSN_QUERYINFO_TABLE COLUMN QI_DATA ",
			"CREATE AUX TABLE DSN_QUERYINFO_AUX2 IN " + dbname
					+ ".DSNULS05 STORES DSN_QUERYINFO_TABLE COLUMN SERVICE_INFO " };

	/**
	 * Index statements grouped by table, in table order. Rows 0 to 15 match createTable_z91
	 * entries 0 to 15. DSN_QUERYINFO_TABLE (entry 16) has no row, so the last two rows index the
	 * auxiliary tables at entries 17 and 18. A row index therefore equals a table index only up to
	 * 15. Rows differ in length: four statements for PLAN_TABLE, three for DSN_QUERY_TABLE, two
	 * for DSN_VIRTUAL_INDEXES, one elsewhere. No statement holds a token. Each index on an
	 * auxiliary table lists no columns, as DB2 requires for auxiliary-table indexes.
	 */
	private static String[][] createIndex_z91 = {
			{
					"CREATE UNIQUE INDEX PLAN_TABLE_IDX2                                           "
							+ "ON PLAN_TABLE                                                         ( QUERYNO                                                              "
							+ ",QBLOCKNO                                                             "
							+ ",PLANNO                                                               "
							+ ",MIXOPSEQ                                                             "
							+ ",BIND_TIME                                                           )                                                            ",
					"CREATE INDEX PLAN_TABLE_IDX1                                                  ON PLAN_TABLE                                                         ( QUERYNO                                                              "
							+ ",BIND_TIME                                                           )                                                            ",
					"CREATE INDEX PLAN_TABLE_IDX3                                                  ON PLAN_TABLE                                                         ( TABLE_TYPE                                                           "
							+ ",QUERYNO                                                              ,TNAME                                                                ,CREATOR                                                             )                                                            ",
					"CREATE INDEX PLAN_TABLE_IDX4 ON PLAN_TABLE         ( ACCESSTYPE                                                           "
							+ ",QUERYNO                                                              ,ACCESSNAME                                                           ,ACCESSCREATOR                                                       )                                                            " },
			{
					"CREATE INDEX DSN_STATEMNT_TABLE_IDX1  ON DSN_STATEMNT_TABLE                   ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            " },
			{
					"CREATE INDEX DSN_FUNCTION_TABLE_IDX1   ON DSN_FUNCTION_TABLE                  ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            " },
			{
					"CREATE INDEX DSN_PREDICAT_TABLE_IDX1 ON DSN_PREDICAT_TABLE                    ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            " },
			{
					"CREATE INDEX DSN_STRUCT_TABLE_IDX1  ON DSN_STRUCT_TABLE                       ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            " },
			{
					"CREATE INDEX DSN_PGROUP_TABLE_IDX1   ON DSN_PGROUP_TABLE                      ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            " },
			{
					"CREATE INDEX DSN_PTASK_TABLE_IDX1  ON DSN_PTASK_TABLE                         ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            " },
			{
					"CREATE INDEX DSN_FILTER_TABLE_IDX1  ON DSN_FILTER_TABLE                       ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            " },
			{
					"CREATE INDEX DSN_DETCOST_TABLE_IDX1  ON DSN_DETCOST_TABLE                     ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            " },
			{
					"CREATE INDEX DSN_SORT_TABLE_IDX1  ON DSN_SORT_TABLE                           ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            " },
			{
					"CREATE INDEX DSN_SORTKEY_TABLE_IDX1   ON DSN_SORTKEY_TABLE                    ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            " },
			{
					"CREATE INDEX DSN_PGRANGE_TABLE_IDX1   ON DSN_PGRANGE_TABLE                    ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            " },
			{
					"CREATE INDEX DSN_VIEWREF_TABLE_IDX1   ON DSN_VIEWREF_TABLE                    ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            " },
			{
					"CREATE INDEX DSN_QUERY_TABLE_IDX1   ON DSN_QUERY_TABLE                        ( QUERYNO                                                              "
							+ ",EXPLAIN_TIME                                                        )                                                            ",
					"CREATE INDEX DSN_QUERY_TABLE_IDX2  ON DSN_QUERY_TABLE                         ( QUERYNO                                                              "
							+ ",TYPE                                                                 "
							+ ",QUERY_STAGE                                                          "
							+ ",EXPLAIN_TIME                                                         "
							+ ",SEQNO                                                               )                                                            ",
					"CREATE UNIQUE INDEX DSN_QUERY_TABLE_IDX3  ON DSN_QUERY_TABLE                  ( QUERY_ROWID                                                         )                                                            " },
			{ "CREATE INDEX DSN_QUERY_AUXINX  ON DSN_QUERY_AUX                      " },
			{
					" CREATE INDEX DSN_VIRTUAL_INDEXES_IDX1                                 "
							+ "ON DSN_VIRTUAL_INDEXES                                               "
							+ "(ENABLE   ASC,                                                        "
							+ "MODE    ASC,                                                         "
							+ "TBCREATOR   ASC,                                                     "
							+ "TBNAME    ASC,                                                       "
							+ "IXCREATOR   ASC,                                                     "
							+ "IXNAME    ASC)                                                       "
							+ "NOT CLUSTER                                                          "
							+ "NOT PADDED                                                           "
							+ "BUFFERPOOL BP0                                                       "
							+ "PIECESIZE 2097152 K                                               ",
					" CREATE INDEX DSN_VIRTUAL_INDEXES_IDX2                                 "
							+ "ON DSN_VIRTUAL_INDEXES                                               "
							+ "(TBCREATOR    ASC,                                                    "
							+ "TBNAME           ASC)                                               "
							+ "NOT CLUSTER                                                          "
							+ "NOT PADDED                                                           "
							+ "BUFFERPOOL BP0                                                       "
							+ "PIECESIZE 2097152 K                                                " },
			{ "CREATE INDEX DSN_QUERYINFO_AUXINX ON DSN_QUERYINFO_AUX             " },
			{ "CREATE INDEX DSN_QUERYINFO_AUXINX2 ON DSN_QUERYINFO_AUX2           " } };

	/**
	 * Returns the database statement with the caller's database name and storage group
	 * substituted, or null when the server check fails. The returned array is new on each call.
	 * Run its statement first; every other group here depends on the database it creates, directly
	 * or through the tablespaces. A null name argument makes the substitution throw
	 * NullPointerException.
	 */
	public static String[] getCreateDB(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup)
	{
		// The product string must match exactly, including case and spacing, and dbtype must not
		// be null because equals is called on it. The release test is inclusive: 9000 or any
		// larger value passes, while 8999 returns null.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 9000)
			return replaceDBStg(createDB_z91, EXPLAIN_dbname, EXPLAIN_stogroup);
		// A null result, not an empty array, signals that the server is not supported, so callers
		// must test for null before iterating.
		return null;
	}

	/**
	 * Returns a new two-level copy of the index groups. No index statement contains a token, so
	 * the text comes back unchanged whatever names are given. The names still pass through
	 * String.replace, so a null one still throws NullPointerException. Run these after
	 * getCreateTable's statements, because each index names a table or auxiliary table created
	 * there.
	 */
	public static String[][] getCreateIndex(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup)
	{
		// Both conditions use the same short-circuit test as the other getters, so a non-matching
		// product string returns null without the release number being looked at.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 9000)
			return replaceDBStg(createIndex_z91, EXPLAIN_dbname,
					EXPLAIN_stogroup);
		// Callers receive null here instead of a two-level array; a loop over rows must handle
		// that before reading the length.
		return null;
	}

	/**
	 * Returns the table statements with the database name filled into every IN clause. With
	 * database EXPDB, PLAN_TABLE ends with IN EXPDB.DSNDWBTS. The storage-group argument has no
	 * effect because no table statement holds that token. Run the statements in array order, after
	 * the tablespaces and their grants and before the indexes, so each auxiliary table finds its
	 * base table and its LOB tablespace already present.
	 */
	public static String[] getCreateTable(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup)
	{
		// The database name used here must be the one given to getCreateTS. Otherwise the IN
		// clauses name a database that holds none of the tablespaces.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 9000)
			return replaceDBStg(createTable_z91, EXPLAIN_dbname,
					EXPLAIN_stogroup);
		// An unsupported server yields null; no partial table list is returned.
		return null;
	}

	/**
	 * Returns the ten tablespace statements. Seven receive both the database name and the storage
	 * group, and the last three receive only the database name. They need the database from
	 * getCreateDB to exist already. They must come before getGrantTS and getCreateTable, which
	 * both refer to these tablespaces by their database-qualified names.
	 */
	public static String[] getCreateTS(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup)
	{
		// The same exact product string and release test as getCreateDB, so the two getters return
		// null together or not at all for a given server.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 9000)
			return replaceDBStg(createTS_z91, EXPLAIN_dbname, EXPLAIN_stogroup);
		// A null here means no tablespace statements at all for this server.
		return null;
	}

	/**
	 * Returns the single database grant with the database name filled in. The storage group passed
	 * in has no effect because this template lacks that token. Pass the same database name as to
	 * getCreateDB, because the grant names that database and needs it to exist.
	 */
	public static String[] getGrantDB(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup)
	{
		// When both conditions hold, the template is copied and rewritten; the static array itself
		// stays as it was.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 9000)
			return replaceDBStg(grantDB_z91, EXPLAIN_dbname, EXPLAIN_stogroup);
		// A null result here lets callers skip the grant step for servers that fail the check.
		return null;
	}

	/**
	 * Returns ten grants, each qualified as name.tablespace, in the same order as getCreateTS
	 * returns its statements. The database name must match the one given to getCreateTS, or the
	 * grants point at tablespaces that were never created there.
	 */
	public static String[] getGrantTS(String dbtype, int dbRel,
			String EXPLAIN_dbname, String EXPLAIN_stogroup)
	{
		// Only the database token occurs in these grants, so with database EXPDB the first becomes
		// grant use of tablespace EXPDB.dsndwbts to public.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 9000)
			return replaceDBStg(grantTS_z91, EXPLAIN_dbname, EXPLAIN_stogroup);
		// Null again signals an unsupported server rather than an empty grant list.
		return null;
	}

	/**
	 * Rewrites every row through the one-dimensional overload and returns a new outer array,
	 * leaving the input untouched. The result keeps each input row's own length, because every
	 * preallocated row is replaced by the array the inner call returns. For createIndex_z91 the
	 * first row still holds four statements and the second holds one. A null row inside the input
	 * comes back as a null row.
	 */
	public static String[][] replaceDBStg(String[][] in, String db, String stg)
	{
		// A null input is returned as null rather than throwing, the same as in the
		// one-dimensional overload.
		if (in == null)
			return null;
		// The column count taken from the first row only sizes rows that the loop below
		// overwrites, so it does not limit the length of any output row.
		String[][] out = new String[in.length][in[0].length];
		// Rows are visited in order, so output row i always comes from input row i and the
		// grouping by table is kept.
		for (int i = 0; i < in.length; i++)
			out[i] = replaceDBStg(in[i], db, stg);
		// Both levels of the returned array are new, so a caller may change them without affecting
		// the static templates.
		return out;
	}

	// Substitutes the database and storage group placeholders in each statement.
	public static String[] replaceDBStg(String[] in, String db, String stg)
	{
		// A null array is returned as null, but a null element inside the array throws
		// NullPointerException at the replace call below.
		if (in == null)
			return null;
		// The result is a new array of the same length, so the static templates are never changed
		// and the getters can be called again with other names. An empty input gives an empty
		// output.
		String[] out = new String[in.length];
		// String.replace swaps every literal occurrence with no regular-expression meaning, so
		// characters such as $ or . in the names are inserted as written. The database token is
		// replaced first; if the database name itself contains the storage-group token text, the
		// second call replaces that too. With db EXPDB and stg SG1, IN @DSNDSDB@.DSNEXPTS becomes
		// IN EXPDB.DSNEXPTS. Names go in unquoted, so they must be valid ordinary SQL identifiers.
		// A null db or stg throws NullPointerException even where the token is absent.
		for (int i = 0; i < in.length; i++)
			out[i] = in[i].replace(dbname, db).replace(stogroup, stg);
		// Element i of the result is always the rewritten element i of the input, so the statement
		// order, which carries the creation dependencies, is kept.
		return out;
	}
}
