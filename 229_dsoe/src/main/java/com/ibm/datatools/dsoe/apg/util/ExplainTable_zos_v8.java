/*
 * Supplies fixed SQL text for building a DB2 for z/OS explain environment: one database, its
 * grant, table spaces and their grants, the explain and statistics tables, and indexes on three of
 * those tables. Six static getters each test the same pair of arguments and return one of the
 * private arrays, or null when the product string is not exactly "DB2 UDB zSeries" or the release
 * number is below 8000. Nothing here runs SQL. The caller executes the statements and must follow
 * dependency order (database, database grant, table spaces, table-space grants, tables, indexes),
 * because each later statement names objects an earlier one creates. The arrays are shared static
 * state handed out by reference, not copied.
 */
package com.ibm.datatools.dsoe.apg.util;

/**
 * Every member is static and no constructor is declared, so an instance made through the default
 * constructor carries no state of its own. The arrays are private, and the six getters are the
 * only way they leave the class.
 */
public class ExplainTable_zos_v8 {

	/**
	 * Holds one statement, which creates the database DSNDSDB with its buffer pools, storage group
	 * and EBCDIC encoding. Every grant, table space and table below refers to DSNDSDB by name, so
	 * renaming it means changing all of those strings together. The pieces are joined by + with no
	 * separator added, so each fragment keeps its trailing space. Dropping the space after the
	 * first "BP0" would produce "BP0INDEXBP" and an invalid statement.
	 */
	private static String[] createDB_z81 = {
		//Create DB
		"CREATE DATABASE DSNDSDB " + "BUFFERPOOL BP0 " + "INDEXBP BP0 " + "STOGROUP SYSDEFLT " + "CCSID EBCDIC "
	
	};
	
	/**
	 * Gives every authorization ID (PUBLIC) the right to create tables and table spaces in
	 * DSNDSDB. It names the database, so executing it before the statement in createDB_z81 fails
	 * because DSNDSDB does not exist yet.
	 */
	private static String[] grantDB_z81 = {
		//Grant DB
		"grant createtab, createts on database DSNDSDB to public"
			
	};
	
	/**
	 * Eight table spaces inside DSNDSDB: seven ordinary ones and one LOB table space. They differ
	 * mainly in buffer pool, which fixes the page size each uses. Tables pick a space through the
	 * IN DSNDSDB.<name> clause in createTable_z81. EXPTS holds most tables, FXNTS holds
	 * DSN_FUNCTION_TABLE, PGRTS holds DSN_PGROUP_TABLE, PTKTS holds DSN_PTASK_TABLE, EXP16KTS
	 * holds COLSTATS_TABLE, DSNSUMTS holds DSN_STATEMENT_CACHE_TABLE, and DSNLOBTS holds only its
	 * auxiliary table. Any space a table names must be listed here and created before that table.
	 */
	private static String[] createTS_z81 = {
		
		"CREATE TABLESPACE EXP16KTS " + "IN DSNDSDB " + "BUFFERPOOL BP16K1 " + "CCSID EBCDIC",
		"CREATE TABLESPACE FXNTS " + "IN DSNDSDB " + "BUFFERPOOL BP8K0 " + "SEGSIZE 16 " + "CLOSE NO "+ "CCSID EBCDIC",
		"CREATE TABLESPACE PGRTS " +"IN DSNDSDB " + "BUFFERPOOL BP16K0 " +  "SEGSIZE 16 " + "CLOSE NO "+ "CCSID EBCDIC",
		"CREATE TABLESPACE PTKTS " +"IN DSNDSDB " + "BUFFERPOOL BP8K0 " + "SEGSIZE 16 " + "CLOSE NO " + "CCSID EBCDIC",
		"CREATE TABLESPACE CLSTS " +"IN DSNDSDB " + "BUFFERPOOL BP8K0 " + "SEGSIZE 16 " + "CLOSE NO " + "CCSID EBCDIC",
		"CREATE TABLESPACE EXPTS " + "IN DSNDSDB " + "BUFFERPOOL BP0 " + "SEGSIZE 16 " + "CLOSE NO " + "CCSID EBCDIC",
		"CREATE TABLESPACE DSNSUMTS IN DSNDSDB",
		"CREATE LOB TABLESPACE DSNLOBTS IN DSNDSDB BUFFERPOOL BP16K1 USING STOGROUP SYSDEFLT"
		
	};
	
	/**
	 * Grants every authorization ID use of the listed table spaces, which is the privilege needed
	 * to create tables in them. Each target is qualified as DSNDSDB.<table space>, so these
	 * statements succeed only after createTS_z81 has created the spaces they name.
	 */
	private static String[] grantTS_z81 = {
		//Grant Table Space
		"grant use of tablespace DSNDSDB.EXP16KTS to public",
		"grant use of tablespace DSNDSDB.FXNTS to public",
		"grant use of tablespace DSNDSDB.PGRTS to public",
		"grant use of tablespace DSNDSDB.PTKTS to public",
		"grant use of tablespace DSNDSDB.EXPTS to public",
		"grant use of tablespace DSNDSDB.DSNSUMTS to public",
		"grant use of tablespace DSNDSDB.DSNLOBTS to public"
	};
			
	/**
	 * Holds one complete CREATE statement per string, with no terminating semicolon, so each
	 * string is executed on its own. Every table ends with an IN DSNDSDB.<space> clause naming a
	 * space from createTS_z81. Order matters once: DSN_STATEMENT_CACHE_TABLE must come before
	 * DSN_STATEMENT_CACHE_AUX, which names it and its STMT_TEXT column. Fragments concatenate
	 * without separators, so a column definition missing its comma merges into the next one. For
	 * example, "NOT NULL" + " APPLNAME" reads "NOT NULL APPLNAME", which is invalid.
	 */
	private static String[] createTable_z81 = {
			//Create Tables

			"CREATE TABLE PLAN_TABLE (" +
				"                 QUERYNO            INTEGER      NOT NULL," + //1
				" QBLOCKNO           SMALLINT     NOT NULL," + //2
				" APPLNAME           CHAR(8)      NOT NULL," + //3
				" PROGNAME           VARCHAR(128) NOT NULL," + //4
				" PLANNO             SMALLINT     NOT NULL," + //5
				" METHOD             SMALLINT     NOT NULL," + //6
				" CREATOR            VARCHAR(128) NOT NULL," + //7
				" TNAME              VARCHAR(128) NOT NULL," + //8
				" TABNO              SMALLINT     NOT NULL," + //9
				" ACCESSTYPE         CHAR(2)      NOT NULL," + //10
				" MATCHCOLS          SMALLINT     NOT NULL," + //11
				" ACCESSCREATOR      VARCHAR(128) NOT NULL," + //12
				" ACCESSNAME         VARCHAR(128) NOT NULL," + //13
				" INDEXONLY          CHAR(1)      NOT NULL," + //14
				" SORTN_UNIQ         CHAR(1)      NOT NULL," + //15
				" SORTN_JOIN         CHAR(1)      NOT NULL," + //16
				" SORTN_ORDERBY      CHAR(1)      NOT NULL," + //17
				" SORTN_GROUPBY      CHAR(1)      NOT NULL," + //18
				" SORTC_UNIQ         CHAR(1)      NOT NULL," + //19
				" SORTC_JOIN         CHAR(1)      NOT NULL," + //20
				" SORTC_ORDERBY      CHAR(1)      NOT NULL," + //21
				" SORTC_GROUPBY      CHAR(1)      NOT NULL," + //22
				" TSLOCKMODE         CHAR(3)      NOT NULL," + //23
				" TIMESTAMP          CHAR(16)     NOT NULL," + //24
				" REMARKS            VARCHAR(762) NOT NULL," + //25
				" PREFETCH           CHAR(1)      NOT NULL," + //26
				" COLUMN_FN_EVAL     CHAR(1)      NOT NULL," + //27
				" MIXOPSEQ           SMALLINT     NOT NULL," + //28
				" VERSION            VARCHAR(64)  NOT NULL," + //29
				" COLLID             VARCHAR(128) NOT NULL," + //30
				" ACCESS_DEGREE      SMALLINT," + //31
				" ACCESS_PGROUP_ID   SMALLINT," + //32
				" JOIN_DEGREE        SMALLINT," + //33
				" JOIN_PGROUP_ID     SMALLINT," + //34
				" SORTC_PGROUP_ID    SMALLINT," + //35
				" SORTN_PGROUP_ID    SMALLINT," + //36
				" PARALLELISM_MODE   CHAR(1)," + //37
				" MERGE_JOIN_COLS    SMALLINT," + //38
				" CORRELATION_NAME   VARCHAR(128)," + //39
				" PAGE_RANGE         CHAR(1)      NOT NULL WITH DEFAULT," + //40
				" JOIN_TYPE          CHAR(1)      NOT NULL WITH DEFAULT," + //41
				" GROUP_MEMBER       CHAR(8)      NOT NULL WITH DEFAULT," + //42
				" IBM_SERVICE_DATA   VARCHAR(254) FOR BIT DATA NOT NULL WITH DEFAULT," + //43
				" WHEN_OPTIMIZE      CHAR(1)      NOT NULL WITH DEFAULT," + //44
				" QBLOCK_TYPE        CHAR(6)      NOT NULL WITH DEFAULT," + //45
				" BIND_TIME          TIMESTAMP    NOT NULL WITH DEFAULT," + //46
				" OPTHINT            VARCHAR(128) NOT NULL WITH DEFAULT," + //47
				" HINT_USED          VARCHAR(128) NOT NULL WITH DEFAULT," + //48
				" PRIMARY_ACCESSTYPE CHAR(1)      NOT NULL WITH DEFAULT," + //49
				" PARENT_QBLOCKNO    SMALLINT     NOT NULL," + //50
				" TABLE_TYPE         CHAR(1)," + //51
				" TABLE_ENCODE       CHAR(1)      NOT NULL WITH DEFAULT," + //52
				" TABLE_SCCSID       SMALLINT     NOT NULL WITH DEFAULT," + //53
				" TABLE_MCCSID       SMALLINT     NOT NULL WITH DEFAULT," + //54
				" TABLE_DCCSID       SMALLINT     NOT NULL WITH DEFAULT," + //55
				" ROUTINE_ID         INTEGER      NOT NULL WITH DEFAULT," + //56
				" CTEREF             SMALLINT     NOT NULL WITH DEFAULT," + //57
				" STMTTOKEN          VARCHAR(240)" + // 58
				"            )                                         IN DSNDSDB.EXPTS                         CCSID EBCDIC "
	
	,
	
			"CREATE TABLE DSN_STATEMNT_TABLE " +
				"           ( QUERYNO          INTEGER      NOT NULL," + 
				" APPLNAME           CHAR(8)      NOT NULL," + 
				" PROGNAME           VARCHAR(128) NOT NULL," + 
				" COLLID             VARCHAR(128) NOT NULL," + 
				" GROUP_MEMBER       CHAR(8)      NOT NULL," + 
				" EXPLAIN_TIME       TIMESTAMP    NOT NULL," + 
				" STMT_TYPE          CHAR(6)      NOT NULL," + 
				" COST_CATEGORY      CHAR(1)      NOT NULL," + 
				" PROCMS             INTEGER      NOT NULL," + 
				" PROCSU             INTEGER      NOT NULL," + 
				" REASON             VARCHAR(254) NOT NULL," + 
				" STMT_ENCODE        CHAR(1)      NOT NULL" +
				"  )                                         IN DSNDSDB.EXPTS                         CCSID EBCDIC " 
	,
	
				
					
	       "CREATE TABLE DSN_FUNCTION_TABLE " +       
	         " ( QUERYNO            INTEGER      NOT NULL," +        
	         "QBLOCKNO           INTEGER      NOT NULL," +
	         " APPLNAME           CHAR(8)      NOT NULL," +
	         " PROGNAME           VARCHAR(128) NOT NULL," +
	         " COLLID             VARCHAR(128) NOT NULL," +
	         " GROUP_MEMBER       CHAR(8)      NOT NULL," +
	         " EXPLAIN_TIME       TIMESTAMP    NOT NULL," +
	         " SCHEMA_NAME        VARCHAR(128) NOT NULL," +
	         " FUNCTION_NAME      VARCHAR(128) NOT NULL," +
	         " SPEC_FUNC_NAME     VARCHAR(128) NOT NULL," +
	         " FUNCTION_TYPE      CHAR(2)      NOT NULL," +
	         " VIEW_CREATOR       VARCHAR(128) NOT NULL," +
	         " VIEW_NAME          VARCHAR(128) NOT NULL," +
	         " PATH               VARCHAR(2048) NOT NULL," + 
	         " FUNCTION_TEXT      VARCHAR(1500) NOT NULL" +
	         " ) IN DSNDSDB.FXNTS                        CCSID EBCDIC " 

	,
	
				
					
	      "CREATE TABLE DSN_PREDICAT_TABLE " +       
	         " ( QUERYNO            INTEGER      NOT NULL," +
	         "QBLOCKNO           SMALLINT     NOT NULL," + 
	         " APPLNAME           CHAR(8)      NOT NULL," +
	         " PROGNAME           VARCHAR(128) NOT NULL," +
	         " PREDNO             INTEGER      NOT NULL," +
	         " TYPE               CHAR(8)      NOT NULL," +
	         " LEFT_HAND_SIDE     VARCHAR(128) NOT NULL," +
	         " LEFT_HAND_PNO      INTEGER      NOT NULL," +
	         " LHS_TABNO          SMALLINT     NOT NULL," +
	         " LHS_QBNO           SMALLINT     NOT NULL," +
	         " RIGHT_HAND_SIDE    VARCHAR(128) NOT NULL," +
	         " RIGHT_HAND_PNO     INTEGER      NOT NULL," +
	         " RHS_TABNO          SMALLINT     NOT NULL," +
	         " RHS_QBNO           SMALLINT     NOT NULL," +
	         " FILTER_FACTOR      FLOAT        NOT NULL," +
	         " BOOLEAN_TERM       CHAR(1)      NOT NULL," +
	         " SEARCHARG          CHAR(1)      NOT NULL," +
	         " JOIN               CHAR(1)      NOT NULL," +
	         " AFTER_JOIN         CHAR(1)      NOT NULL," +
	         " ADDED_PRED         CHAR(1)      NOT NULL," +
	         " REDUNDANT_PRED     CHAR(1)      NOT NULL," +
	         " DIRECT_ACCESS      CHAR(1)      NOT NULL," +
	         " KEYFIELD           CHAR(1)      NOT NULL," +
	         " EXPLAIN_TIME       TIMESTAMP    NOT NULL," +
	         " CATEGORY           SMALLINT     NOT NULL," +
	         " CATEGORY_B         SMALLINT     NOT NULL," +
	         " TEXT               VARCHAR(2000) NOT NULL," + 
	         " PRED_ENCODE        CHAR(1)      NOT NULL WITH DEFAULT," + 
	         " PRED_CCSID         SMALLINT     NOT NULL WITH DEFAULT," + 
	         " PRED_MCCSID        SMALLINT     NOT NULL WITH DEFAULT," + 
	         " MARKER             CHAR(1)      NOT NULL WITH DEFAULT," + 
	         " PARENT_PNO         INTEGER      NOT NULL," +
	         " NEGATION           CHAR(1)      NOT NULL," +
	         " LITERALS           VARCHAR(128) NOT NULL" +
	         "  )                                          IN DSNDSDB.EXPTS                          CCSID EBCDIC " 
	,
	
	       "CREATE TABLE DSN_STRUCT_TABLE " + 
	         "  ( QUERYNO            INTEGER      NOT NULL," +
	         " QBLOCKNO           SMALLINT     NOT NULL," + 
	         "  APPLNAME           CHAR(8)      NOT NULL," +
	         "  PROGNAME           VARCHAR(128) NOT NULL," +
	         "  PARENT             SMALLINT     NOT NULL," +
	         "  TIMES              FLOAT        NOT NULL," +
	         "  ROWCOUNT           INTEGER      NOT NULL," +
	         "  ATOPEN             CHAR(1)      NOT NULL," +
	         "  CONTEXT            CHAR(10)     NOT NULL," +
	         "  ORDERNO            SMALLINT     NOT NULL," +
	         "  DOATOPEN_PARENT    SMALLINT     NOT NULL," +
	         " QBLOCK_TYPE        CHAR(6)      NOT NULL WITH DEFAULT," + 
	         " EXPLAIN_TIME       TIMESTAMP    NOT NULL" +
	         "  )                                           IN DSNDSDB.EXPTS                           CCSID EBCDIC " 
	,
	
	       "CREATE TABLE DSN_PGROUP_TABLE " +       
	         "  ( QUERYNO            INTEGER      NOT NULL," + 
	         "  QBLOCKNO           SMALLINT     NOT NULL," + 
	         "  PLANNAME           CHAR(8)      NOT NULL," + 
	         "  COLLID             VARCHAR(128) NOT NULL," + 
	         "  PROGNAME           VARCHAR(128) NOT NULL," + 
	         "  EXPLAIN_TIME       TIMESTAMP    NOT NULL," + 
	         "  VERSION            VARCHAR(64)  NOT NULL," + 
	         "  GROUPID            SMALLINT     NOT NULL," + 
	         "  FIRSTPLAN          SMALLINT     NOT NULL," + 
	         "  LASTPLAN           SMALLINT     NOT NULL," + 
	         "  CPUCOST            REAL         NOT NULL," + 
	         "  IOCOST             REAL         NOT NULL," + 
	         "  BESTTIME           REAL         NOT NULL," + 
	         "  DEGREE             SMALLINT     NOT NULL," + 
	         "  MODE               CHAR(1)      NOT NULL," + 
	         "  REASON             SMALLINT     NOT NULL," + 
	         "  LOCALCPU           SMALLINT     NOT NULL," + 
	         "  TOTALCPU           SMALLINT     NOT NULL," + 
	         "  FIRSTBASE          SMALLINT," +  
	         "  LARGETS            CHAR(1)," +   
	         "  PARTKIND           CHAR(1)," +   
	         "  GROUPTYPE          CHAR(3)," +   
	         "  ORDER              CHAR(1)," +   
	         "  STYLE              CHAR(4)," +   
	         "  RANGEKIND          CHAR(1)," +   
	         "  NKEYCOLS           SMALLINT," +  
	         "  LOWBOUND           VARCHAR(40)," +   
	         "  HIGHBOUND          VARCHAR(40)," +
	         "  LOWKEY             VARCHAR(40)," + 
	         "  HIGHKEY            VARCHAR(40)," + 
	         "  FIRSTPAGE          CHAR(4)," +   
	         "  LASTPAGE           CHAR(4)" +    
	         " ) IN DSNDSDB.PGRTS                           CCSID EBCDIC " 
	,
	
	        "CREATE TABLE DSN_PTASK_TABLE " +     
	         " ( QUERYNO            INTEGER      NOT NULL," +
	         " QBLOCKNO           SMALLINT     NOT NULL," + 
	         " PGDNO              SMALLINT     NOT NULL," + 
	         " APPLNAME           CHAR(8)      NOT NULL," + 
	         " PROGNAME           VARCHAR(128) NOT NULL," + 
	         " LPTNO              SMALLINT     NOT NULL," + 
	         " KEYCOLID           SMALLINT," +  
	         " DPSI               CHAR(1)      NOT NULL," + 
	         " LPTLOKEY           VARCHAR(40)," +   
	         " LPTHIKEY           VARCHAR(40)," +   
	         " LPTLOPAG           CHAR(4)," +   
	         " LPTHIPAG           CHAR(4)," +   
	         " LPTLOPG#           CHAR(4)," +   
	         " LPTHIPG#           CHAR(4)," +   
	         " LPTLOPT#           SMALLINT," +  
	         " LPTHIPT#           SMALLINT," +  
	         " KEYCOLDT           SMALLINT," +  
	         " KEYCOLPREC         SMALLINT," +  
	         " KEYCOLSCAL         SMALLINT," +  
	         " EXPLAIN_TIME       TIMESTAMP    NOT NULL" +  
	         ") IN DSNDSDB.PTKTS                         CCSID EBCDIC " 
	,
	
	       "CREATE TABLE DSN_FILTER_TABLE " +      
	         "  (                                             QUERYNO                INTEGER      NOT NULL," + 
	         " QBLOCKNO               SMALLINT     NOT NULL," + 
	         " PLANNO                 SMALLINT     NOT NULL," + 
	         " APPLNAME               CHAR(8)      NOT NULL," + 
	         " PROGNAME               VARCHAR(128) NOT NULL," + 
	         " COLLID                 VARCHAR(128) NOT NULL WITH DEFAULT," + 
	         " ORDERNO                INTEGER      NOT NULL," + 
	         " PREDNO                 INTEGER      NOT NULL," + 
	         " STAGE                  CHAR(9)      NOT NULL," + 
	         " ORDERCLASS             INTEGER      NOT NULL," + 
	         " EXPLAIN_TIME           TIMESTAMP    NOT NULL" +  
	         " )                                             IN DSNDSDB.EXPTS                             CCSID EBCDIC "  
	,
	
	     "CREATE TABLE DSN_DETCOST_TABLE" +
	         "( QUERYNO          INTEGER      NOT NULL," + 
	         " QBLOCKNO           SMALLINT     NOT NULL," + 
	         " APPLNAME           CHAR(8)      NOT NULL," + 
	         " PROGNAME           VARCHAR(128) NOT NULL," + 
	         " PLANNO             SMALLINT     NOT NULL," + 
	         " OPENIO             FLOAT(4)     NOT NULL," + 
	         " OPENCPU            FLOAT(4)     NOT NULL," + 
	         " OPENCOST           FLOAT(4)     NOT NULL," + 
	         " DMIO               FLOAT(4)     NOT NULL," + 
	         " DMCPU              FLOAT(4)     NOT NULL," + 
	         " DMTOT              FLOAT(4)     NOT NULL," + 
	         " SUBQIO             FLOAT(4)     NOT NULL," + 
	         " SUBQCPU            FLOAT(4)     NOT NULL," + 
	         " SUBQCOST           FLOAT(4)     NOT NULL," + 
	         " BASEIO             FLOAT(4)     NOT NULL," + 
	         " BASECPU            FLOAT(4)     NOT NULL," + 
	         " BASETOT            FLOAT(4)     NOT NULL," + 
	         " ONECOMPROWS        FLOAT(4)     NOT NULL," +
	         " IMLEAF             FLOAT(4)     NOT NULL," + 
	         " IMIO               FLOAT(4)     NOT NULL," + 
	         " IMPREFH            CHAR(2)      NOT NULL," +
	         " IMMPRED            INTEGER      NOT NULL," +
	         " IMFF               FLOAT(4)     NOT NULL," +
	         " IMSRPRED           INTEGER      NOT NULL," +
	         " IMFFADJ            FLOAT(4)     NOT NULL," +
	         " IMSCANCST          FLOAT(4)     NOT NULL," +
	         " IMROWCST           FLOAT(4)     NOT NULL," +
	         " IMPAGECST          FLOAT(4)     NOT NULL," +
	         " IMRIDSORT          FLOAT(4)     NOT NULL," +
	         " IMMERGCST          FLOAT(4)     NOT NULL," + 
	         " IMCPU              FLOAT(4)     NOT NULL," + 
	         " IMTOT              FLOAT(4)     NOT NULL," +
	         " IMSEQNO            SMALLINT     NOT NULL," +
	         " DMPREFH            CHAR(2)      NOT NULL," +
	         " DMCLUDIO           FLOAT(4)     NOT NULL," +
	         " DMNCLUDIO          FLOAT(4)     NOT NULL," +
	         " DMPREDS            INTEGER      NOT NULL," +
	         " DMSROWS            FLOAT(4)     NOT NULL," +
	         " DMSCANCST          FLOAT(4)     NOT NULL," +
	         " DMCOLS             SMALLINT     NOT NULL," +
	         " DMROWS             FLOAT(4)     NOT NULL," +
	         " RDSROWCST          FLOAT(4)     NOT NULL," +
	         " DMPAGECST          FLOAT(4)     NOT NULL," +
	         " DMDATAIO           FLOAT(4)     NOT NULL," +
	         " DMDATACPU          FLOAT(4)     NOT NULL," +
	         " DMDATATOT          FLOAT(4)     NOT NULL," +
	         " RDSROW             FLOAT(4)     NOT NULL," +
	         " SNCOLS             SMALLINT     NOT NULL," +
	         " SNROWS             FLOAT(4)     NOT NULL," +
	         " SNRECSZ            INTEGER      NOT NULL," +
	         " SNPAGES            FLOAT(4)     NOT NULL," +
	         " SNRUNS             FLOAT(4)     NOT NULL," +
	         " SNMERGES           FLOAT(4)     NOT NULL," +
	         " SNIOCOST           FLOAT(4)     NOT NULL," +
	         " SNCPUCOST          FLOAT(4)     NOT NULL," +
	         " SNCOST             FLOAT(4)     NOT NULL," +
	         " SNSCANIO           FLOAT(4)     NOT NULL," +
	         " SNSCANCPU          FLOAT(4)     NOT NULL," +
	         " SNSCANCOST         FLOAT(4)     NOT NULL," +
	         " SCCOLS             SMALLINT     NOT NULL," +
	         " SCROWS             FLOAT(4)     NOT NULL," +
	         " SCRECSZ            INTEGER      NOT NULL," +
	         " SCPAGES            FLOAT(4)     NOT NULL," +
	         " SCRUNS             FLOAT(4)     NOT NULL," +
	         " SCMERGES           FLOAT(4)     NOT NULL," +
	         " SCIOCOST           FLOAT(4)     NOT NULL," +
	         " SCCPUCOST          FLOAT(4)     NOT NULL," +
	         " SCCOST             FLOAT(4)     NOT NULL," +
	         " SCSCANIO           FLOAT(4)     NOT NULL," +
	         " SCSCANCPU          FLOAT(4)     NOT NULL," +
	         " SCSCANCOST         FLOAT(4)     NOT NULL," + 
	         " COMPCARD           FLOAT(4)     NOT NULL," +
	         " COMPIOCOST         FLOAT(4)     NOT NULL," +
	         " COMPCPUCOST        FLOAT(4)     NOT NULL," + 
	         " COMPCOST           FLOAT(4)     NOT NULL," + 
	         " JOINCOLS           SMALLINT     NOT NULL," + 
	         " EXPLAIN_TIME       TIMESTAMP    NOT NULL," + 
	         " COSTBLK            INTEGER      NOT NULL," + 
	         " COSTSTOR           INTEGER      NOT NULL," + 
	         " MPBLK              INTEGER      NOT NULL," + 
	         " MPSTOR             INTEGER      NOT NULL," + 
	         " COMPOSITES         INTEGER      NOT NULL," + 
	         " CLIPPED            INTEGER      NOT NULL," + 
	         " PARTITION          INTEGER      NOT NULL," +
	         " TABREF             VARCHAR(64)  NOT NULL " + 
	         " )                                         IN DSNDSDB.EXPTS                         CCSID EBCDIC " 
	,
	
	        "CREATE TABLE DSN_SORT_TABLE " +     
	         "                (                                          QUERYNO             INTEGER      NOT NULL," +
	         " QBLOCKNO            SMALLINT     NOT NULL," + 
	         " PLANNO              SMALLINT     NOT NULL," +
	         " APPLNAME            CHAR(8)      NOT NULL," +
	         " PROGNAME            VARCHAR(128) NOT NULL," +
	         " COLLID              VARCHAR(128) NOT NULL WITH DEFAULT," + 
	         " SORTC               CHAR(5)      NOT NULL WITH DEFAULT," + 
	         " SORTN               CHAR(5)      NOT NULL WITH DEFAULT," + 
	         " SORTNO              SMALLINT     NOT NULL," +
	         " KEYSIZE             SMALLINT     NOT NULL," +
	         " ORDERCLASS          INTEGER      NOT NULL," +
	         " EXPLAIN_TIME        TIMESTAMP    NOT NULL" +
	         " )                                          IN DSNDSDB.EXPTS                          CCSID EBCDIC " 
	,
	
	      "CREATE TABLE DSN_SORTKEY_TABLE " + 
	         "             (                                          QUERYNO             INTEGER      NOT NULL," +
	         " QBLOCKNO            SMALLINT     NOT NULL," +
	         " PLANNO              SMALLINT     NOT NULL," +
	         " APPLNAME            CHAR(8)      NOT NULL," +
	         " PROGNAME            VARCHAR(128) NOT NULL," +
	         " COLLID              VARCHAR(128) NOT NULL WITH DEFAULT," + 
	         " SORTNO              SMALLINT     NOT NULL," +
	         " ORDERNO             SMALLINT     NOT NULL," + 
	         " EXPTYPE             CHAR(3)      NOT NULL," +
	         " TEXT                VARCHAR(128) NOT NULL," +
	         " TABNO               SMALLINT     NOT NULL," +
	         " COLNO               SMALLINT     NOT NULL," +
	         " DATATYPE            CHAR(18)     NOT NULL," +
	         " LENGTH              INTEGER      NOT NULL," +
	         " CCSID               INTEGER      NOT NULL," +
	         " ORDERCLASS          INTEGER      NOT NULL," +
	         " EXPLAIN_TIME        TIMESTAMP    NOT NULL" +
	         " )                                          IN DSNDSDB.EXPTS                          CCSID EBCDIC " 
	,
	
	      "CREATE TABLE DSN_PGRANGE_TABLE" + 
	                "(QUERYNO           INTEGER      NOT NULL," +
	         "QBLOCKNO           SMALLINT     NOT NULL," +
	         "TABNO              SMALLINT     NOT NULL," +
	         "RANGE              SMALLINT     NOT NULL," +
	         "FIRSTPART          SMALLINT     NOT NULL," +
	         "LASTPART           SMALLINT     NOT NULL," +
	         "NUMPARTS           SMALLINT     NOT NULL," +
	         "EXPLAIN_TIME       TIMESTAMP    NOT NULL " +
	         ")                                        IN DSNDSDB.EXPTS                        CCSID EBCDIC " 
	,
	
	   	"CREATE TABLE COST_TABLE " + 
	         "                  ( QUERYNO          INTEGER      NOT NULL," + 
	         " QBLOCKNO           SMALLINT     NOT NULL," + 
	         " APPLNAME           CHAR(8)      NOT NULL," + 
	         " PROGNAME           VARCHAR(128) NOT NULL," + 
	         " PLANNO             SMALLINT     NOT NULL," +
	         " DMPREFH            CHAR(2)      NOT NULL," +
	         " DMPREDS            INTEGER      NOT NULL," +
	         " DMCOLS             SMALLINT     NOT NULL," +
	         " DMSROWS            FLOAT(4)     NOT NULL," +
	         " DMROWS             FLOAT(4)     NOT NULL," +
	         " DMIO               FLOAT(4)     NOT NULL," +
	         " DMCPU              FLOAT(4)     NOT NULL," +
	         " DMSCAN             FLOAT(4)     NOT NULL," +
	         " RDSROW             FLOAT(4)     NOT NULL," +
	         " SUBQCOST           FLOAT(4)     NOT NULL," +
	         " OPENCOST           FLOAT(4)     NOT NULL," +
	         " SNCOLS             SMALLINT     NOT NULL," +
	         " SNROWS             FLOAT(4)     NOT NULL," +
	         " SNRECSZ            INTEGER      NOT NULL," +
	         " SNPAGES            FLOAT(4)     NOT NULL," +
	         " SNRUNS             FLOAT(4)     NOT NULL," +
	         " SNMERGES           FLOAT(4)     NOT NULL," +
	         " SNIOCOST           FLOAT(4)     NOT NULL," +
	         " SNCPUCOST          FLOAT(4)     NOT NULL," +
	         " SNCOST             FLOAT(4)     NOT NULL," +
	         " SNSCANIO           FLOAT(4)     NOT NULL," +
	         " SNSCANCPU          FLOAT(4)     NOT NULL," +
	         " SNSCANCOST         FLOAT(4)     NOT NULL," +
	         " SCCOLS             SMALLINT     NOT NULL," +
	         " SCROWS             FLOAT(4)     NOT NULL," +
	         " SCRECSZ            INTEGER      NOT NULL," +
	         " SCPAGES            FLOAT(4)     NOT NULL," +
	         " SCRUNS             FLOAT(4)     NOT NULL," +
	         " SCMERGES           FLOAT(4)     NOT NULL," +
	         " SCIOCOST           FLOAT(4)     NOT NULL," +
	         " SCCPUCOST          FLOAT(4)     NOT NULL," +
	         " SCCOST             FLOAT(4)     NOT NULL," +
	         " SCSCANIO           FLOAT(4)     NOT NULL," + 
	         " SCSCANCPU          FLOAT(4)     NOT NULL," + 
	         " SCSCANCOST         FLOAT(4)     NOT NULL," + 
	         " COMPCARD           FLOAT(4)     NOT NULL," + 
	         " COMPIOCOST         FLOAT(4)     NOT NULL," + 
	         " COMPCPUCOST        FLOAT(4)     NOT NULL," + 
	         " COMPCOST           FLOAT(4)     NOT NULL," + 
	         " JOINCOLS           SMALLINT     NOT NULL," + 
	         " TIMESTAMP          CHAR(16)     NOT NULL," + 
	         " COSTBLK            INTEGER      NOT NULL," +
	         " COSTSTOR           INTEGER      NOT NULL," +
	         " MPBLK              INTEGER      NOT NULL," +
	         " MPSTOR             INTEGER      NOT NULL," +
	         " COMPOSITES         INTEGER      NOT NULL," +
	         " CLIPPED            INTEGER      NOT NULL," +
	         " PARTITION          INTEGER      NOT NULL " +
	         " )                                         IN DSNDSDB.EXPTS                         CCSID EBCDIC " 
	,
	
	        "CREATE TABLE STORAGE_TABLE " +        
	         "(QUERYNO            INTEGER      NOT NULL WITH DEFAULT," +
	         " APPLNAME           CHAR(8)      NOT NULL WITH DEFAULT," + 
	         " PROGNAME        VARCHAR(128)    NOT NULL WITH DEFAULT," + 
	         " COLLID          VARCHAR(128)    NOT NULL WITH DEFAULT," + 
	         " GROUP_MEMBER       CHAR(8)      NOT NULL WITH DEFAULT," + 
	         " TIMESTAMP          TIMESTAMP    NOT NULL WITH DEFAULT," + 
	         " TYPE               CHAR(4)      NOT NULL WITH DEFAULT," + 
	         " MODULE             CHAR(8)      NOT NULL WITH DEFAULT," + 
	         " LENGTH             INTEGER      NOT NULL WITH DEFAULT," + 
	         " IDENTIFIER         CHAR(8)      NOT NULL WITH DEFAULT," + 
	         " SEQNO              INTEGER      NOT NULL WITH DEFAULT," +   
	         " ACCUM_LENGTH       INTEGER      NOT NULL WITH DEFAULT," + 
	         " NAME               CHAR(16)     NOT NULL WITH DEFAULT," + 
	         " POOL               CHAR(24)     NOT NULL WITH DEFAULT" +   
	         " ) IN DSNDSDB.EXPTS CCSID EBCDIC "   
	,
	
	        "CREATE TABLE RESOURCE_TABLE " + 
	         "( QUERYNO            INTEGER      NOT NULL WITH DEFAULT," + 
	         " APPLNAME           CHAR(8)      NOT NULL WITH DEFAULT," +  
	         " PROGNAME        VARCHAR(128)    NOT NULL WITH DEFAULT," + 
	         " COLLID          VARCHAR(128)    NOT NULL WITH DEFAULT," +  
	         " GROUP_MEMBER       CHAR(8)      NOT NULL WITH DEFAULT," + 
	         " TIMESTAMP          TIMESTAMP    NOT NULL WITH DEFAULT," + 
	         " INTERVAL           CHAR(20)     NOT NULL WITH DEFAULT," + 
	         " SEQNO              INTEGER      NOT NULL WITH DEFAULT," + 
	         " ALLOCATED_STOR     INTEGER      NOT NULL WITH DEFAULT," + 
	         " REQ_STOR           INTEGER      NOT NULL WITH DEFAULT," + 
	         " RETURNED_STOR      INTEGER      NOT NULL WITH DEFAULT," + 
	         " ELAPSED_TIME       DECIMAL(15,6) NOT NULL WITH DEFAULT," + 
	         " CPU_TIME           DECIMAL(15,6) NOT NULL WITH DEFAULT " + 
	         ") IN DSNDSDB.EXPTS CCSID EBCDIC "   
	,

			"CREATE TABLE ESTIMATES_TABLE ( " +       
	         " QUERYNO            INTEGER      NOT NULL," + 
	         " APPLNAME           CHAR(8)      NOT NULL," + 
	         " PROGNAME           VARCHAR(128) NOT NULL," + 
	         " COLLID             VARCHAR(128) NOT NULL," + 
	         " GROUP_MEMBER       CHAR(8)      NOT NULL," + 
	         " EXPLAIN_TIME       TIMESTAMP    NOT NULL," + 
	         " BIND_TIME          TIMESTAMP    NOT NULL," + 
	         " QBLOCKNO           SMALLINT     NOT NULL," + 
	         " QBLOCK_TYPE        CHAR(6)      NOT NULL," + 
	         " COST_CATEGORY      CHAR(1)      NOT NULL," + 
	         " PROCMS             INTEGER      NOT NULL," + 
	         " PROCSU             INTEGER      NOT NULL," + 
	         " IO_COUNT           FLOAT        NOT NULL," + 
	         " INSTR_COUNT        FLOAT        NOT NULL," + 
	         " TOTAL_COST         FLOAT        NOT NULL," + 
	         " TABLE_CARD         FLOAT        NOT NULL," + 
	         " PAGES_SCAN         FLOAT        NOT NULL," + 
	         " SET_COLS           INTEGER      NOT NULL," + 
	         " TABLE_COLS         INTEGER      NOT NULL," + 
	         " HOST_VARS          INTEGER      NOT NULL," + 
	         " INSERT_IO          INTEGER      NOT NULL," + 
	         " TABLE_INDEXES      INTEGER      NOT NULL," + 
	         " UPDATED_INDEXES    INTEGER      NOT NULL," + 
	         " TABLES             SMALLINT     NOT NULL," + 
	         " SORTS              SMALLINT     NOT NULL," + 
	         " DEF_HV             CHAR(1)      NOT NULL," + 
	         " DEF_TCRD           CHAR(1)      NOT NULL," + 
	         " TRIGGERS           CHAR(1)      NOT NULL," + 
	         " UDF                CHAR(1)      NOT NULL," + 
	         " REFCONST           CHAR(1)      NOT NULL," + 
	         " HAVING             CHAR(1)      NOT NULL " + 
	         ") IN DSNDSDB.EXPTS CCSID EBCDIC "
	
	,
	
	 		"CREATE TABLE TABSTATS_TABLE ( " +       
	         " QUERYNO            INTEGER      NOT NULL," + 
	         " APPLNAME           CHAR(8)      NOT NULL," + 
	         " PROGNAME           VARCHAR(128) NOT NULL," + 
	         " COLLID             VARCHAR(128) NOT NULL," + 
	         " GROUP_MEMBER       CHAR(8)      NOT NULL," + 
	         " EXPLAIN_TIME       TIMESTAMP    NOT NULL," + 
	         " TCREATOR           VARCHAR(128) NOT NULL," + 
	         " TNAME              VARCHAR(128) NOT NULL," + 
	         " TNUMBER            SMALLINT     NOT NULL," + 
	         " CARD               INTEGER      NOT NULL," + 
	         " CARDF              FLOAT(4)     NOT NULL," + 
	         " NPAGES             INTEGER      NOT NULL," + 
	         " NPAGESF            FLOAT(4)     NOT NULL," + 
	         " NACTIVE            INTEGER      NOT NULL," + 
	         " NACTIVEF           FLOAT(4)     NOT NULL," + 
	         " PCTROWCOMP         SMALLINT     NOT NULL," + 
	         " TTYPE              CHAR(1)      NOT NULL," + 
	         " EDPROC             CHAR(1)      NOT NULL," + 
	         " MCOL_CARD          CHAR(1)      NOT NULL," + 
	         " MCOL_NUD           CHAR(1)      NOT NULL," + 
	         " INITIAL_IOS        FLOAT(4)     NOT NULL," + 
	         " INITIAL_INSTS      FLOAT(4)     NOT NULL," + 
	         " IOS_PER_INVOC      FLOAT(4)     NOT NULL," + 
	         " INSTS_PER_INVOC    FLOAT(4)     NOT NULL " + 
	         ") IN DSNDSDB.EXPTS CCSID EBCDIC "    
	,
	
	     	"CREATE TABLE COLSTATS_TABLE ( " +       
	         " QUERYNO            INTEGER      NOT NULL," + 
	         " APPLNAME           CHAR(8)      NOT NULL," + 
	         " PROGNAME           VARCHAR(128) NOT NULL," + 
	         " COLLID             VARCHAR(128) NOT NULL," + 
	         " GROUP_MEMBER       CHAR(8)      NOT NULL," + 
	         " EXPLAIN_TIME       TIMESTAMP    NOT NULL," + 
	         " TCREATOR           VARCHAR(128) NOT NULL," + 
	         " TNAME              VARCHAR(128) NOT NULL," + 
	         " TNUMBER            SMALLINT     NOT NULL," + 
	         " CNAME              VARCHAR(128) NOT NULL," + 
	         " CNUMBER            SMALLINT     NOT NULL," + 
	         " CARD               INTEGER      NOT NULL," + 
	         " CARDF              FLOAT(4)     NOT NULL," + 
	         " HIGH2              VARCHAR(2000)                    FOR BIT DATA NOT NULL WITH DEFAULT," + 
	         " LOW2               VARCHAR(2000)                    FOR BIT DATA NOT NULL WITH DEFAULT," + 
	         " SCOL_NUD           CHAR(1)      NOT NULL " + 
	         ") IN DSNDSDB.EXP16KTS "   
	,
	
	 		"CREATE TABLE IDXSTATS_TABLE ( " +       
	         " QUERYNO            INTEGER      NOT NULL," + 
	         " APPLNAME           CHAR(8)      NOT NULL," + 
	         " PROGNAME           VARCHAR(128) NOT NULL," + 
	         " COLLID             VARCHAR(128) NOT NULL," + 
	         " GROUP_MEMBER       CHAR(8)      NOT NULL," + 
	         " EXPLAIN_TIME       TIMESTAMP    NOT NULL," + 
	         " TCREATOR           VARCHAR(128) NOT NULL," + 
	         " TNAME              VARCHAR(128) NOT NULL," + 
	         " TNUMBER            SMALLINT     NOT NULL," + 
	         " ICREATOR           VARCHAR(128) NOT NULL," + 
	         " INAME              VARCHAR(128) NOT NULL," + 
	         " FIRSTKEYCARD       INTEGER      NOT NULL," + 
	         " FIRSTKEYCARDF      FLOAT(4)     NOT NULL," + 
	         " FULLKEYCARD        INTEGER      NOT NULL," + 
	         " FULLKEYCARDF       FLOAT(4)     NOT NULL," + 
	         " NLEAF              INTEGER      NOT NULL," + 
	         " NLEAFF             FLOAT(4)     NOT NULL," + 
	         " LEVELS             INTEGER      NOT NULL," + 
	         " LEVELSF            FLOAT(4)     NOT NULL," + 
	         " CLUSTERRATIO       INTEGER      NOT NULL," + 
	         " CLUSTERRATIOF      FLOAT(4)     NOT NULL," + 
	         " CLUSTERING         CHAR(1)      NOT NULL " + 
	         ") IN DSNDSDB.EXPTS CCSID EBCDIC "   
	,
	
			"CREATE TABLE DSN_VIEWREF_TABLE " +    
	         "   ( QUERYNO        INTEGER      NOT NULL WITH DEFAULT," +
	         " APPLNAME       CHAR(8)      NOT NULL WITH DEFAULT," + 
	         " PROGNAME       VARCHAR(128) NOT NULL WITH DEFAULT," + 
	         " VERSION        VARCHAR(64)  NOT NULL WITH DEFAULT," + 
	         " COLLID         VARCHAR(128) NOT NULL WITH DEFAULT," + 
	         " CREATOR        VARCHAR(128) NOT NULL WITH DEFAULT," + 
	         " NAME           VARCHAR(128) NOT NULL WITH DEFAULT," + 
	         " TYPE           CHAR(1)      NOT NULL WITH DEFAULT," +
	         " MQTUSE         SMALLINT     NOT NULL WITH DEFAULT," + 
	         " EXPLAIN_TIME   TIMESTAMP    NOT NULL WITH DEFAULT " + 
					") IN DSNDSDB.EXPTS CCSID EBCDIC "   
	
	,    
	        "CREATE TABLE DSN_STATEMENT_CACHE_TABLE ( " +       
	        "  STMT_ID        INTEGER      NOT NULL, " + // 1
	        "  STMT_TOKEN     VARCHAR(240)         , " +
	        "  COLLID         VARCHAR(128) NOT NULL, " + 
	        "  PROGRAM_NAME   VARCHAR(128) NOT NULL, " +
	        "  INV_DROPALT    CHAR(1)      NOT NULL, " +
	        "  INV_REVOKE     CHAR(1)      NOT NULL, " +
	        "  INV_LRU        CHAR(1)      NOT NULL, " +
	        "  INV_RUNSTATS   CHAR(1)      NOT NULL, " +
	        "  CACHED_TS      TIMESTAMP    NOT NULL, " +
	        "  USERS          INTEGER      NOT NULL, " +
	        "  COPIES         INTEGER      NOT NULL, " +
	        "  LINES          INTEGER      NOT NULL, " +
	        "  PRIMAUTH       VARCHAR(128) NOT NULL, " +
	        "  CURSQLID       VARCHAR(128) NOT NULL, " +
	        "  BIND_QUALIFIER VARCHAR(128) NOT NULL, " +
	        "  BIND_ISO       CHAR(2)      NOT NULL, " +
	        "  BIND_CDATA     CHAR(1)      NOT NULL, " +
	        "  BIND_DYNRL     CHAR(1)      NOT NULL, " +
	        "  BIND_DEGRE     CHAR(1)      NOT NULL, " +
	        "  BIND_SQLRL     CHAR(1)      NOT NULL, " +
	        "  BIND_CHOLD     CHAR(1)      NOT NULL, " +
	        "  STAT_TS        TIMESTAMP    NOT NULL, " + 
	        "  STAT_EXEC      INTEGER      NOT NULL, " + 
	        "  STAT_GPAG      INTEGER      NOT NULL, " + 
	        "  STAT_SYNR      INTEGER      NOT NULL, " + 
	        "  STAT_WRIT      INTEGER      NOT NULL, " +
	        "  STAT_EROW      INTEGER      NOT NULL, " +
	        "  STAT_PROW      INTEGER      NOT NULL, " +
	        "  STAT_SORT      INTEGER      NOT NULL, " +
	        "  STAT_INDX      INTEGER      NOT NULL, " +
	        "  STAT_RSCN      INTEGER      NOT NULL, " + 
	        "  STAT_PGRP      INTEGER      NOT NULL, " +  
	        "  STAT_ELAP      FLOAT        NOT NULL, " + 
	        "  STAT_CPU       FLOAT        NOT NULL, " + 
	        "  STAT_SUS_SYNIO FLOAT        NOT NULL, " + 
	        "  STAT_SUS_LOCK  FLOAT        NOT NULL, " + 
	        "  STAT_SUS_SWIT  FLOAT        NOT NULL, " + 
	        "  STAT_SUS_GLCK  FLOAT        NOT NULL, " +
	        "  STAT_SUS_OTHR  FLOAT        NOT NULL, " + 
	        "  STAT_SUS_OTHW  FLOAT        NOT NULL, " + 
	        "  STAT_RIDLIMT   INTEGER      NOT NULL, " + 
	        "  STAT_RIDSTOR   INTEGER      NOT NULL, " + 
	        "  EXPLAIN_TS     TIMESTAMP    NOT NULL, " + 
	        "  SCHEMA         VARCHAR(128) NOT NULL, " +
	        "  STMT_TEXT      CLOB(2M)     NOT NULL, " +
	        "  STMT_ROWID     ROWID        NOT NULL " +
	        " GENERATED ALWAYS " +
	        " ) " +
	        " IN DSNDSDB.DSNSUMTS CCSID EBCDIC      " 
	,	
	        "CREATE AUX TABLE DSN_STATEMENT_CACHE_AUX " +
	        " IN DSNDSDB.DSNLOBTS " +
	        " STORES DSN_STATEMENT_CACHE_TABLE " +
	        " COLUMN STMT_TEXT "
	};
	
	/**
	 * Groups the index statements by the table they index. The first inner array holds the
	 * clustering index on STORAGE_TABLE's TYPE and IDENTIFIER columns. The second holds the two
	 * indexes on DSN_STATEMENT_CACHE_TABLE, on STMT_ID and STMT_TOKEN. The third holds the index
	 * on the auxiliary table DSN_STATEMENT_CACHE_AUX, which names no columns, as DB2 requires for
	 * an auxiliary table. Every target comes from createTable_z81, so these run after it. A caller
	 * walking this array needs an outer loop over groups and an inner loop over statements.
	 */
	private static String[][] createIndex_z81 = {
			{"CREATE INDEX STORAGE_TABLE_IX ON STORAGE_TABLE (TYPE, IDENTIFIER) CLUSTER " },
			{
				"CREATE TYPE 2 INDEX DSN_STATEMENT_CACHE_IDX1 ON DSN_STATEMENT_CACHE_TABLE (STMT_ID ASC) ",
				"CREATE TYPE 2 INDEX DSN_STATEMENT_CACHE_IDX2 ON DSN_STATEMENT_CACHE_TABLE (STMT_TOKEN ASC) "
			},			
			{"CREATE TYPE 2 INDEX DSN_STATEMENT_CACHE_AUXINX  ON DSN_STATEMENT_CACHE_AUX "}
		};
	
	
	
	/**
	 * Returns the single CREATE DATABASE statement for the named product and release. The result
	 * is the private static field itself, so writing into the returned array changes what every
	 * later call returns.
	 */
	public static String[] getCreateDB (String dbtype, int dbRel) {
		// equals is an exact, case-sensitive comparison, and it runs on dbtype, so a null dbtype
		// throws NullPointerException here rather than returning null. Examples: ("DB2 UDB
		// zSeries", 8000) passes, ("DB2 UDB zSeries", 7999) fails on the release, and ("db2 udb
		// zseries", 9100) fails on case alone.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000) {
			// This is the statement the caller must run first, since every other array in the
			// class names DSNDSDB.
			return createDB_z81;
		} else {
			// Any failing product string or release gets null, not an empty array. A caller must
			// therefore test for null before reading length or iterating over the result.
			return null;
		}
	}
	
	
	
	/**
	 * Returns the grouped index statements as a two-level array: three groups, each holding one or
	 * two statements. Only the outer reference is returned, so the inner arrays are the same
	 * shared instances as well.
	 */
	public static String[][] getCreateIndex (String dbtype, int dbRel) {
		// Uses the same test as the other five getters, so for a given pair all six return arrays
		// or all six return null. That keeps the index statements from ever being handed out
		// without the tables they refer to. Changing one condition alone would break this
		// agreement.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000) {
			// These indexes name STORAGE_TABLE, DSN_STATEMENT_CACHE_TABLE and
			// DSN_STATEMENT_CACHE_AUX, so they are executed only after the statements from
			// getCreateTable have created those tables.
			return createIndex_z81;
		} else {
			// Null means no index statements for this product or release. For example, the exact
			// product string with a release value of 7000 still lands here, because the release
			// check fails.
			return null;
		}
	}
	
	
	/**
	 * Returns the table-creation statements. The DSN_STATEMENT_CACHE_AUX entry at the end relies
	 * on DSN_STATEMENT_CACHE_TABLE from an earlier entry and on the LOB space DSNLOBTS, so the
	 * entries must run in array order.
	 */
	public static String[] getCreateTable (String dbtype, int dbRel) {
		// The release comparison is >=, so 8000 itself passes, as does any higher value such as
		// 9000. Only values of 7999 or below fall through to null for the matching product string.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000) {
			// Each statement here needs its table space, created by a statement from getCreateTS,
			// to exist already. Otherwise the IN DSNDSDB.<space> clause refers to nothing.
			return createTable_z81;
		} else {
			// Null, not an empty array. A caller that iterates over the result without checking
			// for null fails with NullPointerException on any other product string or a lower
			// release.
			return null;
		}
	}
	
	/**
	 * Returns the eight table-space statements: seven ordinary ones plus one LOB table space. All
	 * of them place their space IN DSNDSDB, so the database from getCreateDB must exist before any
	 * of them runs.
	 */
	public static String[] getCreateTS (String dbtype, int dbRel) {
		// Because of &&, the release test is evaluated only when the product string matches
		// exactly. With any other product string, dbRel is never examined and the method goes
		// straight to null.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000) {
			// These run before the statements from getCreateTable, whose IN clauses name these
			// spaces, and before those from getGrantTS, which grant use of them.
			return createTS_z81;
		} else {
			// Reached for any other product string or a release below 8000, matching the null
			// cases of the other five getters.
			return null;
		}
	}
	
	/**
	 * Returns the single database grant, which names DSNDSDB and so depends on the database from
	 * getCreateDB already existing.
	 */
	public static String[] getGrantDB (String dbtype, int dbRel) {
		// This is the same test as in getCreateDB, so a caller that received the CREATE DATABASE
		// statement for a pair also receives this grant for it, and vice versa.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000) {
			// The grant is the second step in the sequence. It must follow the database statement
			// and precede the table-space statements only where an ID relies on PUBLIC authority
			// to create them.
			return grantDB_z81;
		} else {
			// Null again means the pair failed the shared test; nothing distinguishes a wrong
			// product string from a low release.
			return null;
		}
	}
	
	/**
	 * Returns the table-space grants. Each one names a space as DSNDSDB.<space>, so the statements
	 * from getCreateTS must have run before these.
	 */
	public static String[] getGrantTS (String dbtype, int dbRel) {
		// The condition is identical to the other getters. With ("DB2 UDB zSeries", 8000) this
		// returns the grant array; with 7999 it returns null, as all the others do.
		if (dbtype.equals("DB2 UDB zSeries") && dbRel >= 8000) {
			// Each string grants use of one table space to PUBLIC, so every authorization ID may
			// then create tables in the spaces listed.
			return grantTS_z81;
		} else {
			// Any caller must handle this null as it does for the other getters, since no empty
			// array is ever returned.
			return null;
		}
	}

}
