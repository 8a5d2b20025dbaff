package com.ibm.datatools.dsoe.explain.luw.impl;

import java.security.InvalidParameterException;

/**
 * Fixed SQL text for reading explain tables and SYSCAT catalog views. getSQL hands each query out
 * by its position. The class holds no state, and the array is never changed after class loading.
 */
public class ExplainerSQLs {
	/**
	 * className is never read in this class, hence the suppression.
	 */
	@SuppressWarnings("unused")
	private static final String className = ExplainerSQLs.class.getName(); //$NON-NLS-1$

	/**
	 * The array index is the query number passed to getSQL, so entries must keep their positions.
	 * Inserting or removing one renumbers every later query, and the bound in getSQL has to track
	 * the last index, now 22. Slots 10 and 11 are empty strings that keep the later numbers
	 * stable.
	 */
	private static final String[] sqlsV9 = {
		" SELECT " + //$NON-NLS-1$
		"     DELETABLE " + //$NON-NLS-1$
		"    , EXPLAIN_LEVEL " + //$NON-NLS-1$
		"    , STATEMENT_TEXT " + //$NON-NLS-1$
		"    , QUERY_DEGREE " + //$NON-NLS-1$
		"    , QUERYNO " + //$NON-NLS-1$
		"    , QUERYTAG " + //$NON-NLS-1$
		"    , SECTNO " + //$NON-NLS-1$
		"    , STMTNO " + //$NON-NLS-1$
		"     , STATEMENT_TYPE " + //$NON-NLS-1$
		"     , TOTAL_COST " + //$NON-NLS-1$
		"     , UPDATABLE " + //$NON-NLS-1$
		"     , EXPLAIN_TIME " + //$NON-NLS-1$
		" FROM " + //$NON-NLS-1$
		"    EXPLAIN_STATEMENT"+ //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"    EXPLAIN_REQUESTER = ? " + //$NON-NLS-1$
		"    AND EXPLAIN_TIME = ? " + //$NON-NLS-1$
		"    AND SOURCE_NAME = ? " + //$NON-NLS-1$
		"    AND SOURCE_SCHEMA = ? " + //$NON-NLS-1$
		"    AND SOURCE_VERSION = ? " + //$NON-NLS-1$
		"    AND QUERYNO = ? " + //$NON-NLS-1$
		"    AND QUERYTAG = ?" , //$NON-NLS-1$
		
		" SELECT " + //$NON-NLS-1$
		"     BLOCK " + //$NON-NLS-1$
		"    , EXPLAIN_REQUESTER " + //$NON-NLS-1$
		"    , EXPLAIN_TIME " + //$NON-NLS-1$
		"    , ISOLATION " + //$NON-NLS-1$
		"    , PARALLELISM " + //$NON-NLS-1$
		"    , SOURCE_NAME " + //$NON-NLS-1$
		"    , SOURCE_SCHEMA " + //$NON-NLS-1$
		"    , SOURCE_VERSION " + //$NON-NLS-1$
		"     , SQL_TYPE " + //$NON-NLS-1$
		" FROM " + //$NON-NLS-1$
		"    EXPLAIN_INSTANCE" + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"    EXPLAIN_REQUESTER = ? " + //$NON-NLS-1$
		"    AND EXPLAIN_TIME = ? " + //$NON-NLS-1$
		"    AND SOURCE_NAME = ? " + //$NON-NLS-1$
		"    AND SOURCE_SCHEMA = ? " + //$NON-NLS-1$
		"    AND SOURCE_VERSION = ?", //$NON-NLS-1$
				
		" SELECT " + //$NON-NLS-1$
		"     EXPLAIN_REQUESTER " + //$NON-NLS-1$
		"    , EXPLAIN_TIME " + //$NON-NLS-1$
		"    , SOURCE_NAME " + //$NON-NLS-1$
		"    , SOURCE_SCHEMA " + //$NON-NLS-1$
		"    , SOURCE_VERSION " + //$NON-NLS-1$
		"     , COLUMN_COUNT " + //$NON-NLS-1$
		"     , CREATE_TIME " + //$NON-NLS-1$
		"     , EXTENTSIZE " + //$NON-NLS-1$
		"     , DISTINCT " + //$NON-NLS-1$
		"     , OBJECT_NAME " + //$NON-NLS-1$
		"     , OVERHEAD " + //$NON-NLS-1$
		"     , PAGES " + //$NON-NLS-1$
		"     , NUM_DATA_PARTS " + //$NON-NLS-1$
		"     , PREFETCHSIZE " + //$NON-NLS-1$
		"     , ROW_COUNT " + //$NON-NLS-1$
		"     , OBJECT_SCHEMA " + //$NON-NLS-1$
		"     , STATISTICS_TIME " + //$NON-NLS-1$
		"     , STATS_SRC " + //$NON-NLS-1$
		"     , TRANSFER_RATE " + //$NON-NLS-1$
		"     , OBJECT_TYPE " + //$NON-NLS-1$
		"     , WIDTH " + //$NON-NLS-1$
		" FROM " + //$NON-NLS-1$
		"    EXPLAIN_OBJECT" + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"    EXPLAIN_REQUESTER = ? " + //$NON-NLS-1$
		"    AND EXPLAIN_TIME = ? " + //$NON-NLS-1$
		"    AND SOURCE_NAME = ? " + //$NON-NLS-1$
		"    AND SOURCE_SCHEMA = ? " + //$NON-NLS-1$
		"    AND SOURCE_VERSION = ? " + //$NON-NLS-1$
		"    AND EXPLAIN_LEVEL = ? " + //$NON-NLS-1$
		"    AND STMTNO = ? " + //$NON-NLS-1$
		"    AND SECTNO = ?", //$NON-NLS-1$
		
		" SELECT " + //$NON-NLS-1$
		"     EXPLAIN_REQUESTER " + //$NON-NLS-1$
		"    , EXPLAIN_TIME " + //$NON-NLS-1$
		"    , SOURCE_NAME " + //$NON-NLS-1$
		"    , SOURCE_SCHEMA " + //$NON-NLS-1$
		"    , SOURCE_VERSION " + //$NON-NLS-1$
		"     , BUFFERS " + //$NON-NLS-1$
		"     , CPU_COST " + //$NON-NLS-1$
		"     , COMM_COST " + //$NON-NLS-1$
		"     , FIRST_ROW_COST " + //$NON-NLS-1$
		"     , OPERATOR_ID " + //$NON-NLS-1$
		"     , IO_COST " + //$NON-NLS-1$
		"     , REMOTE_COMM_COST " + //$NON-NLS-1$
		"     , REMOTE_TOTAL_COST " + //$NON-NLS-1$
		"     , TOTAL_COST " + //$NON-NLS-1$
		"     , OPERATOR_TYPE " + //$NON-NLS-1$
		" FROM " + //$NON-NLS-1$
		"    EXPLAIN_OPERATOR" + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"    EXPLAIN_REQUESTER = ? " + //$NON-NLS-1$
		"    AND EXPLAIN_TIME = ? " + //$NON-NLS-1$
		"    AND SOURCE_NAME = ? " + //$NON-NLS-1$
		"    AND SOURCE_SCHEMA = ? " + //$NON-NLS-1$
		"    AND SOURCE_VERSION = ? " + //$NON-NLS-1$
		"    AND EXPLAIN_LEVEL = ? " + //$NON-NLS-1$
		"    AND STMTNO = ? " + //$NON-NLS-1$
		"    AND SECTNO = ?" + //$NON-NLS-1$
		" ORDER BY OPERATOR_ID", //$NON-NLS-1$
		
		"SELECT " + //$NON-NLS-1$
		"    OPERATOR_ID" + //$NON-NLS-1$
		"    , PREDICATE_ID" + //$NON-NLS-1$
		"    , HOW_APPLIED" + //$NON-NLS-1$
		"    , WHEN_EVALUATED" + //$NON-NLS-1$
		"    , RELOP_TYPE" + //$NON-NLS-1$
		"    , SUBQUERY" + //$NON-NLS-1$
		"    , FILTER_FACTOR" + //$NON-NLS-1$
		"    , PREDICATE_TEXT" + //$NON-NLS-1$
		"    , RANGE_NUM" + //$NON-NLS-1$
		"    , INDEX_COLSEQ" + //$NON-NLS-1$
		" FROM EXPLAIN_PREDICATE" + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"     EXPLAIN_REQUESTER = ? " + //$NON-NLS-1$
		"    AND EXPLAIN_TIME = ? " + //$NON-NLS-1$
		"    AND SOURCE_NAME = ? " + //$NON-NLS-1$
		"    AND SOURCE_SCHEMA = ? " + //$NON-NLS-1$
		"    AND SOURCE_VERSION = ? " + //$NON-NLS-1$
		"    AND EXPLAIN_LEVEL = ? " + //$NON-NLS-1$
		"    AND STMTNO = ? " + //$NON-NLS-1$
		"    AND SECTNO = ?" + //$NON-NLS-1$
		" ORDER BY OPERATOR_ID, PREDICATE_ID", //$NON-NLS-1$
		
		" SELECT " + //$NON-NLS-1$
		"     STREAM_ID " + //$NON-NLS-1$
		"    , SOURCE_TYPE " + //$NON-NLS-1$
		"    , SOURCE_ID " + //$NON-NLS-1$
		"    , TARGET_TYPE " + //$NON-NLS-1$
		"     , TARGET_ID " + //$NON-NLS-1$
		"     , OBJECT_SCHEMA " + //$NON-NLS-1$
		"     , OBJECT_NAME " + //$NON-NLS-1$
		"    , STREAM_COUNT " + //$NON-NLS-1$
		"    , COLUMN_COUNT " + //$NON-NLS-1$
		"    , PREDICATE_ID " + //$NON-NLS-1$
		"    , COLUMN_NAMES " + //$NON-NLS-1$
		"    , SINGLE_NODE " + //$NON-NLS-1$
		"    , TABSCHEMA " + //$NON-NLS-1$
		"    , TABNAME" + //$NON-NLS-1$
		" FROM " + //$NON-NLS-1$
		"    EXPLAIN_STREAM LEFT OUTER JOIN SYSCAT.INDEXES" + //$NON-NLS-1$
		"     ON OBJECT_SCHEMA=INDSCHEMA AND OBJECT_NAME=INDNAME" + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"    EXPLAIN_REQUESTER = ? " + //$NON-NLS-1$
		"    AND EXPLAIN_TIME = ? " + //$NON-NLS-1$
		"    AND SOURCE_NAME = ? " + //$NON-NLS-1$
		"    AND SOURCE_SCHEMA = ? " + //$NON-NLS-1$
		"    AND SOURCE_VERSION = ? " + //$NON-NLS-1$
		"    AND EXPLAIN_LEVEL = ? " + //$NON-NLS-1$
		"    AND STMTNO = ? " + //$NON-NLS-1$
		"    AND SECTNO = ?" + //$NON-NLS-1$
		" ORDER BY STREAM_ID", //$NON-NLS-1$
		
		"SELECT " + //$NON-NLS-1$
		"    OPERATOR_ID" + //$NON-NLS-1$
		"    , ARGUMENT_TYPE" + //$NON-NLS-1$
		"    , ARGUMENT_VALUE" + //$NON-NLS-1$
		"    , LONG_ARGUMENT_VALUE" + //$NON-NLS-1$
		" FROM EXPLAIN_ARGUMENT" + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"     EXPLAIN_REQUESTER = ? " + //$NON-NLS-1$
		"    AND EXPLAIN_TIME = ? " + //$NON-NLS-1$
		"    AND SOURCE_NAME = ? " + //$NON-NLS-1$
		"    AND SOURCE_SCHEMA = ? " + //$NON-NLS-1$
		"    AND SOURCE_VERSION = ? " + //$NON-NLS-1$
		"    AND EXPLAIN_LEVEL = ? " + //$NON-NLS-1$
		"    AND STMTNO = ? " + //$NON-NLS-1$
		"    AND SECTNO = ?" + //$NON-NLS-1$
		" ORDER BY OPERATOR_ID", //$NON-NLS-1$
		
		"SELECT " + //$NON-NLS-1$
		"    TABSCHEMA" + //$NON-NLS-1$
		"    , TABNAME" + //$NON-NLS-1$
		"    , OWNER" + //$NON-NLS-1$
		"    , TYPE" + //$NON-NLS-1$
		"    , STATUS" + //$NON-NLS-1$
		"    , BASE_TABSCHEMA" + //$NON-NLS-1$
		"    , BASE_TABNAME" + //$NON-NLS-1$
		"    , CREATE_TIME" + //$NON-NLS-1$
		"    , STATS_TIME" + //$NON-NLS-1$
		"    , COLCOUNT" + //$NON-NLS-1$
		"    , TABLEID" + //$NON-NLS-1$
		"    , TBSPACEID" + //$NON-NLS-1$
		"    , CARD" + //$NON-NLS-1$
		"    , NPAGES" + //$NON-NLS-1$
		"    , OVERFLOW" + //$NON-NLS-1$
		"    , TBSPACE" + //$NON-NLS-1$
		"    , PARENTS" + //$NON-NLS-1$
		"    , CHILDREN" + //$NON-NLS-1$
		"    , KEYCOLUMNS" + //$NON-NLS-1$
		"    , VOLATILE" + //$NON-NLS-1$
		"    , PROPERTY" + //$NON-NLS-1$
		"    , AVGROWSIZE" + //$NON-NLS-1$
		"    , CODEPAGE" + //$NON-NLS-1$
		"    , ENCODING_SCHEME" + //$NON-NLS-1$
		"    , PCTROWSCOMPRESSED" + //$NON-NLS-1$
		"    , PCTPAGESSAVED" + //$NON-NLS-1$
		" FROM SYSCAT.TABLES" + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"     TABSCHEMA = ? " + //$NON-NLS-1$
		"    AND TABNAME = ?", //$NON-NLS-1$

		" SELECT "+//$NON-NLS-1$
				"     DELETABLE "+//$NON-NLS-1$
				"    , EXPLAIN_LEVEL "+//$NON-NLS-1$
				"    , STATEMENT_TEXT "+//$NON-NLS-1$
				"    , QUERY_DEGREE "+//$NON-NLS-1$
				"    , QUERYNO "+//$NON-NLS-1$
				"    , QUERYTAG "+//$NON-NLS-1$
				"    , SECTNO "+//$NON-NLS-1$
				"    , STMTNO "+//$NON-NLS-1$
				"     , STATEMENT_TYPE "+//$NON-NLS-1$
				"     , TOTAL_COST "+//$NON-NLS-1$
				"     , UPDATABLE "+//$NON-NLS-1$
				"     , EXPLAIN_TIME "+//$NON-NLS-1$
				" FROM "+//$NON-NLS-1$
				"    EXPLAIN_STATEMENT"+//$NON-NLS-1$
				" WHERE "+//$NON-NLS-1$
				"    EXPLAIN_REQUESTER = ? "+//$NON-NLS-1$
				"    AND EXPLAIN_TIME = (SELECT MAX(EXPLAIN_TIME) FROM EXPLAIN_STATEMENT WHERE SOURCE_NAME = ? AND SOURCE_SCHEMA = ?) "+//$NON-NLS-1$
				"     AND SOURCE_NAME = ? "+//$NON-NLS-1$
				"    AND SOURCE_SCHEMA = ? "+//$NON-NLS-1$
				"    AND SOURCE_VERSION = ? "+//$NON-NLS-1$
				"    AND STMTNO = ? "+//$NON-NLS-1$
				"    AND SECTNO = ?",//$NON-NLS-1$
		
		
		"SELECT " + //$NON-NLS-1$
		"    TABSCHEMA" + //$NON-NLS-1$
		"    , TABNAME" + //$NON-NLS-1$
		"    , COLNAME" + //$NON-NLS-1$
		"    , COLNO" + //$NON-NLS-1$
		"    , TYPESCHEMA" + //$NON-NLS-1$
		"    , TYPENAME" + //$NON-NLS-1$
		"    , LENGTH" + //$NON-NLS-1$
		"    , SCALE" + //$NON-NLS-1$
		"    , DEFAULT" + //$NON-NLS-1$
		"    , NULLS" + //$NON-NLS-1$
		"    , CODEPAGE" + //$NON-NLS-1$
		"    , COLCARD" + //$NON-NLS-1$
		"    , HIGH2KEY" + //$NON-NLS-1$
		"    , HEX(HIGH2KEY) AS HIGH2KEY_HEX" + //$NON-NLS-1$
		"    , LOW2KEY" + //$NON-NLS-1$
		"    , HEX(LOW2KEY) AS LOW2KEY_HEX" + //$NON-NLS-1$
		"    , TEXT" + //$NON-NLS-1$
		" FROM SYSCAT.COLUMNS" + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"     TABSCHEMA = ? " + //$NON-NLS-1$
		"    AND TABNAME = ?", //$NON-NLS-1$
		
		//unused slots
		"", //$NON-NLS-1$
		
		"", //$NON-NLS-1$
		
		" select " + //$NON-NLS-1$
		"      t.TBSPACE" + //$NON-NLS-1$
		"    , t.OWNER" + //$NON-NLS-1$
		"    , t.CREATE_TIME" + //$NON-NLS-1$
		"    , t.TBSPACETYPE" + //$NON-NLS-1$
		"    , t.EXTENTSIZE" + //$NON-NLS-1$
		"    , t.PREFETCHSIZE" + //$NON-NLS-1$
		"    , t.OVERHEAD" + //$NON-NLS-1$
		"    , t.PAGESIZE AS TP_PAGESIZE" + //$NON-NLS-1$
		"    , t.REMARKS" + //$NON-NLS-1$
		"    , t.DBPGNAME" + //$NON-NLS-1$
		"    , t.TBSPACEID"+ //$NON-NLS-1$
		"    , b.BPNAME" + //$NON-NLS-1$
		"    , b.BLOCKSIZE" + //$NON-NLS-1$
		"    , b.PAGESIZE AS BP_PAGESIZE" +  //$NON-NLS-1$
		" FROM SYSCAT.TABLESPACES t, SYSCAT.BUFFERPOOLS b" + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"     t.BUFFERPOOLID = b.BUFFERPOOLID " + //$NON-NLS-1$
		"    AND t.TBSPACEID = ?",		//$NON-NLS-1$
		
		" select " + //$NON-NLS-1$
		"      DATAPARTITIONNAME" +  //$NON-NLS-1$
		"    , DATAPARTITIONID" +	//$NON-NLS-1$
		"    , TBSPACEID" +  //$NON-NLS-1$
		"    , ACCESS_MODE" +  //$NON-NLS-1$
		"    , SEQNO" + //$NON-NLS-1$
		"    , STATUS" + //$NON-NLS-1$
		"    , LOWINCLUSIVE" + //$NON-NLS-1$
		"    , LOWVALUE" + //$NON-NLS-1$
		"    , HIGHINCLUSIVE" + //$NON-NLS-1$
		"    , HIGHVALUE" + //$NON-NLS-1$
		" FROM SYSCAT.DATAPARTITIONS" + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"     TABSCHEMA = ? " + //$NON-NLS-1$
		"    AND TABNAME = ?", //$NON-NLS-1$
		
		" select " + //$NON-NLS-1$ 
		"      DATAPARTITIONKEYSEQ" + //$NON-NLS-1$ 
		"    , DATAPARTITIONEXPRESSION" + //$NON-NLS-1$ 
		"    , NULLSFIRST" + //$NON-NLS-1$ 
		" FROM SYSCAT.DATAPARTITIONEXPRESSION" + //$NON-NLS-1$ 
		" WHERE " + //$NON-NLS-1$ 
		"     TABSCHEMA = ? " + //$NON-NLS-1$
		"    AND TABNAME = ?", //$NON-NLS-1$
		
		" select " + //$NON-NLS-1$ 
		"      CONSTNAME" + //$NON-NLS-1$ 
		"    , OWNER" + //$NON-NLS-1$ 
		"    , TYPE" + //$NON-NLS-1$ 
		"    , ENFORCED" + //$NON-NLS-1$ 
		"    , CHECKEXISTINGDATA" + //$NON-NLS-1$ 
		"    , ENABLEQUERYOPT" + //$NON-NLS-1$ 
		"    , REMARKS" + //$NON-NLS-1$ 
		" FROM SYSCAT.TABCONST" + //$NON-NLS-1$ 
		" WHERE " + //$NON-NLS-1$ 
		"     TABSCHEMA = ? " + //$NON-NLS-1$
		"    AND TABNAME = ? " + //$NON-NLS-1$
		"    AND TYPE IN('P','F')", //$NON-NLS-1$
		
		" select " + //$NON-NLS-1$ 
		"      COLNAME" + //$NON-NLS-1$ 
		"    , COLSEQ" + //$NON-NLS-1$
		" FROM SYSCAT.KEYCOLUSE" + //$NON-NLS-1$ 
		" WHERE " + //$NON-NLS-1$ 
		"     TABSCHEMA = ? " + //$NON-NLS-1$
		"    AND TABNAME = ? " + //$NON-NLS-1$
		"    AND CONSTNAME = ?", //$NON-NLS-1$
		
		" select " + //$NON-NLS-1$ 
		"      REFKEYNAME" + //$NON-NLS-1$ 
		"    , REFTABSCHEMA" + //$NON-NLS-1$ 
		"    , REFTABNAME" + //$NON-NLS-1$ 
		"    , COLCOUNT" + //$NON-NLS-1$ 
		"    , DELETERULE" + //$NON-NLS-1$ 
		"    , UPDATERULE" + //$NON-NLS-1$ 
		" FROM SYSCAT.REFERENCES" + //$NON-NLS-1$ 
		" WHERE " + //$NON-NLS-1$ 
		"     TABSCHEMA = ? " + //$NON-NLS-1$ 
		"    AND TABNAME = ? " + //$NON-NLS-1$ 
		"    AND CONSTNAME = ?", //$NON-NLS-1$
		
		" WITH CTE_VIEW(TABSCHEMA,TABNAME,COLNAME,COLSEQ) AS " + //$NON-NLS-1$
		"     (SELECT " + //$NON-NLS-1$
		"     K.TABSCHEMA" + //$NON-NLS-1$
		"    , K.TABNAME" + //$NON-NLS-1$
		"    , K.COLNAME" + //$NON-NLS-1$
		"    , K.COLSEQ" + //$NON-NLS-1$
		" FROM SYSCAT.KEYCOLUSE K,SYSCAT.REFERENCES R " + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"     K.CONSTNAME = R.REFKEYNAME " + //$NON-NLS-1$
		"    AND K.TABNAME = R.REFTABNAME " + //$NON-NLS-1$
		"    AND K.TABSCHEMA = R.REFTABSCHEMA " + //$NON-NLS-1$
		"    AND R.TABSCHEMA = ? " + //$NON-NLS-1$
		"     AND R.TABNAME = ? " + //$NON-NLS-1$
		"     AND R.CONSTNAME= ?)" + //$NON-NLS-1$
		"\n     SELECT " + //$NON-NLS-1$
		"     K1.CONSTNAME AS FK_CONSTNAME" + //$NON-NLS-1$
		"    , K1.TABSCHEMA AS FK_TABSCHEMA" + //$NON-NLS-1$
		"    , K1.TABNAME AS FK_TABNAME" + //$NON-NLS-1$
		"    , K1.COLNAME AS FK_COLNAME" + //$NON-NLS-1$
		"    , K1.COLSEQ AS FK_COLSEQ" + //$NON-NLS-1$
		"    , K2.TABSCHEMA AS PK_TABSCHEMA" + //$NON-NLS-1$
		"    , K2.TABNAME AS PK_TABNAME" + //$NON-NLS-1$
		"    , K2.COLNAME AS PK_COLNAME" + //$NON-NLS-1$
		"    , K2.COLSEQ AS PK_COLSEQ" + //$NON-NLS-1$
		" FROM SYSCAT.KEYCOLUSE K1,CTE_VIEW K2 " + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"     K1.COLSEQ = K2.COLSEQ " + //$NON-NLS-1$
		"    AND K1.TABSCHEMA = ? " + //$NON-NLS-1$
		"    AND K1.TABNAME = ? " + //$NON-NLS-1$
		"    AND K1.CONSTNAME = ?", //$NON-NLS-1$
		
		
		"        SELECT " + //$NON-NLS-1$
		"     c.COLGROUPID " + //$NON-NLS-1$
		"    , c.COLNAME " + //$NON-NLS-1$
		"    , g.COLGROUPCARD " + //$NON-NLS-1$
		" FROM SYSCAT.COLGROUPCOLS c,SYSCAT.COLGROUPS g" + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"     c.COLGROUPID = g.COLGROUPID " + //$NON-NLS-1$
		"    AND c.TABSCHEMA = ? " + //$NON-NLS-1$
		"    AND c.TABNAME = ?" + //$NON-NLS-1$
		" ORDER BY " + //$NON-NLS-1$
		"    c.TABSCHEMA,c.TABNAME,c.COLGROUPID", //$NON-NLS-1$
		
		" select " + //$NON-NLS-1$ 
		"     I.INDSCHEMA " + //$NON-NLS-1$
		"     , I.INDNAME " + //$NON-NLS-1$
		"     , I.OWNER " + //$NON-NLS-1$
		"     , I.UNIQUERULE " + //$NON-NLS-1$
		"     , I.COLCOUNT " + //$NON-NLS-1$
		"     , I.UNIQUE_COLCOUNT " + //$NON-NLS-1$
		"     , I.INDEXTYPE " + //$NON-NLS-1$
		"     , I.PCTFREE " + //$NON-NLS-1$
		"     , I.NLEAF " + //$NON-NLS-1$
		"     , I.NLEVELS " + //$NON-NLS-1$
		"     , I.FIRSTKEYCARD " + //$NON-NLS-1$
		"     , I.FIRST2KEYCARD " + //$NON-NLS-1$
		"     , I.FIRST3KEYCARD " + //$NON-NLS-1$
		"     , I.FIRST4KEYCARD " + //$NON-NLS-1$
		"     , I.FULLKEYCARD " + //$NON-NLS-1$
		"     , I.CLUSTERRATIO " + //$NON-NLS-1$
		"     , I.CLUSTERFACTOR " + //$NON-NLS-1$
		"     , I.CREATE_TIME " + //$NON-NLS-1$
		"     , I.STATS_TIME " + //$NON-NLS-1$
		"     , I.PAGE_FETCH_PAIRS " + //$NON-NLS-1$
		"     , I.TBSPACEID " + //$NON-NLS-1$
		"     , C.COLNAME " +//$NON-NLS-1$
		"     , C.COLSEQ " +//$NON-NLS-1$
		"     , C.COLORDER " +//$NON-NLS-1$
		" from " +//$NON-NLS-1$
		"    SYSCAT.INDEXES I,SYSCAT.INDEXCOLUSE C" + //$NON-NLS-1$
		" where " + //$NON-NLS-1$
		"    I.TABSCHEMA = ? " + //$NON-NLS-1$
		"     and I.TABNAME = ? " + //$NON-NLS-1$
		"     and I.INDSCHEMA = C.INDSCHEMA " +//$NON-NLS-1$
		"     and I.INDNAME = C.INDNAME " +//$NON-NLS-1$
		" order by I.INDNAME,C.COLSEQ", //$NON-NLS-1$
		
		" SELECT " + //$NON-NLS-1$ 
		"      TABSCHEMA " + //$NON-NLS-1$
		"     , TABNAME " + //$NON-NLS-1$
		"    , COLNAME " + //$NON-NLS-1$
		"    , SEQNO " + //$NON-NLS-1$
		"    , COLVALUE " + //$NON-NLS-1$
		"    , HEX(COLVALUE) AS COLVALUE_HEX" + //$NON-NLS-1$
		"    , TYPE " + //$NON-NLS-1$
		"    , VALCOUNT " + //$NON-NLS-1$
		"    , DISTCOUNT " + //$NON-NLS-1$
		" FROM SYSCAT.COLDIST " + //$NON-NLS-1$
		" WHERE " + //$NON-NLS-1$
		"     TABSCHEMA = ? " + //$NON-NLS-1$
		"    AND TABNAME = ? " + //$NON-NLS-1$
		"    AND COLNAME IN(?, ?, ?, ?, ?, ?, ?, ?, ?, ?) " + //$NON-NLS-1$
		"    AND TYPE in ('F', 'Q') " + //$NON-NLS-1$
		"    AND COLVALUE IS NOT NULL " + //$NON-NLS-1$
		"    AND VALCOUNT IS NOT NULL" +//$NON-NLS-1$
		" ORDER BY" +//$NON-NLS-1$
		"     COLNAME, TYPE,SEQNO", //$NON-NLS-1$

		" SELECT " + //$NON-NLS-1$ 
		"    INDPARTITIONTBSPACEID" + //$NON-NLS-1$
		"   , DATAPARTITIONID" + //$NON-NLS-1$
		"   , INDCARD" + //$NON-NLS-1$
		"   , NLEAF" + //$NON-NLS-1$
		"   , NUM_EMPTY_LEAFS" + //$NON-NLS-1$
		"   , NUMRIDS" + //$NON-NLS-1$
		"   , NUMRIDS_DELETED" + //$NON-NLS-1$
		"   , FULLKEYCARD" + //$NON-NLS-1$
		"   , NLEVELS" + //$NON-NLS-1$
		"   , CLUSTERRATIO" + //$NON-NLS-1$
		"   , CLUSTERFACTOR" + //$NON-NLS-1$
		"   , FIRSTKEYCARD" + //$NON-NLS-1$
		"   , FIRST2KEYCARD" + //$NON-NLS-1$
		"   , FIRST3KEYCARD" + //$NON-NLS-1$
		"   , FIRST4KEYCARD" + //$NON-NLS-1$
		"   , AVGLEAFKEYSIZE" + //$NON-NLS-1$
		"   , AVGNLEAFKEYSIZE" + //$NON-NLS-1$
		"   , PCTFREE" + //$NON-NLS-1$
		"   , SEQUENTIAL_PAGES" + //$NON-NLS-1$
		"   , DENSITY" + //$NON-NLS-1$
		"   , STATS_TIME" + //$NON-NLS-1$
		" FROM SYSCAT.INDEXPARTITIONS" + //$NON-NLS-1$
		" WHERE" + //$NON-NLS-1$
		"   INDSCHEMA = ? " + //$NON-NLS-1$
		" AND INDNAME = ?" //$NON-NLS-1$
	};

	/**
	 * Returns the query at position sqlNo; the caller binds its markers and runs it. Positions 10
	 * and 11 return an empty string.
	 */
	public static String getSQL(int sqlNo) {
		// Values up to 22, the last index, pass this check. A negative sqlNo is not checked here
		// and fails at the array access with ArrayIndexOutOfBoundsException.
		if(sqlNo > 22) {
			throw new InvalidParameterException("sqlNo should be letter than 21"); //$NON-NLS-1$
		}
		String[] retValue = sqlsV9;
		return retValue[sqlNo];
		
	}	

}
