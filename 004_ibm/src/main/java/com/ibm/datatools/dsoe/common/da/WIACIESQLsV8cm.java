/*
 * Keeps two fixed tables of DB2 SQL text, written with named host-variable markers such as
 * :SESSION_ID, and hands one out for an integer statement number. Numbers below V8CM_SQLNO_BASE
 * index sqls directly. Numbers from that base upward are shifted down into sqlsV8cm, so the two
 * arrays share one number space. validate tests whether a number lands on an existing entry, while
 * getSQL does no check of its own. Many of the queries read one session's rows and limit statement
 * IDs to :PARTBEGIN..:PARTEND, so a caller can work through the statements range by range.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Holds no instance state: every member is static, and the accessors have package access.
 * Statements that match rows by their own ID, such as sqls[12] and sqlsV8cm[3], carry no session
 * filter; the rest bind :SESSION_ID. Among the smaller queries, sqls[10] lists statements whose
 * table references point at indexes of type X, and sqls[11] deletes the session's type X indexes.
 * sqls[13] and sqls[14] total statement WEIGHT and FREQUENCY. sqls[23] returns the statement count
 * with the lowest and highest ID, and for a session with no statements SUM, MIN and MAX give NULL
 * while COUNT gives 0. sqls[24] and sqls[25] list every FREQUENCY or WEIGHT in ascending order.
 */
public class WIACIESQLsV8cm
{
	/**
	 * Number of :h markers in the IN list of sqls[12], which sets INDEXES_ID on the
	 * DSN_WIA_TABREF_IDX rows whose ID equals any of :h1 to :h30. The statement text holds exactly
	 * 30 markers, so this value and that list must change together. One execution can match at
	 * most 30 distinct IDs, so updating more rows takes more than one execution.
	 */
	final static public int IN_VAR_COUNT = 30;
	/**
	 * Offset separating the two number spaces: 9000 is sqlsV8cm[0], 9001 is sqlsV8cm[1], and so on
	 * up to 9003 for its last entry. sqls holds 31 entries, numbered 0 to 30, far below the base,
	 * so the ranges cannot collide unless sqls grows to 9000 entries. In sqlsV8cm, entries 0 and 2
	 * are the index query of sqls[2] without the HEX(KEY_COL_NOS) column and with I.TYPE limited
	 * to S, N and X. Entry 1 finds a table's indexes by key order and returns KEY_COL_NOS
	 * unconverted, and entry 3 reads KEY_COL_NOS for a single index ID.
	 */
	final static public int V8CM_SQLNO_BASE = 9000;

	/**
	 * Position in the array is the statement number, so each block comment must match its index,
	 * and inserting an entry renumbers all later ones. The column queries come in pairs: (0,1),
	 * (7,8), (15,16) and (17,18). In each pair, the first sums weights through WEIGHT_STAGE1 and
	 * keeps only column references of type P or 1; the second adds WEIGHT_STAGE2 and keeps every
	 * reference. Queries 0, 1, 15 and 16 compare S.WEIGHT with :WEIGHT, and 7, 8, 17 and 18
	 * compare S.FREQUENCY. Only 0, 1, 7 and 8 also require access type F, or S with a winning
	 * index of type E. All keep tables of PRIORITY 0 and sort by statement, table reference and
	 * weight descending.
	 */
	private final static String sqls[] = 
	{

			/*
			 * SELECT_COPPT_COLS_FOR_RULES_S1 = 0;
			 */
			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     left outer join DB2OE.DSN_WIA_PREDICATE P         on P.ID = R.PREDICATE_ID     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID     left outer join DB2OE.DSN_WIA_INDEXES I         on T.WINNER_INDEX_ID = I.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.WEIGHT >= :WEIGHT     and (T.ACCESS_TYPE = 'F'         or (T.ACCESS_TYPE = 'S'             and T.WINNER_INDEX_ID > 0             and I.TYPE = 'E' ))     and B.PRIORITY = 0     and R.TYPE in ('P', '1')     and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, WEIGHT desc",

			/*
			 * SELECT_COPPT_COLS_FOR_RULES_S2 = 1;
			 */
			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 + C.WEIGHT_STAGE2 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID     left outer join DB2OE.DSN_WIA_INDEXES I         on T.WINNER_INDEX_ID = I.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.WEIGHT >= :WEIGHT     and (T.ACCESS_TYPE = 'F'         or (T.ACCESS_TYPE = 'S'             and T.WINNER_INDEX_ID > 0             and I.TYPE = 'E' ))     and B.PRIORITY = 0     and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, WEIGHT desc",

			/*
			 * SELECT_INDEXES_FOR_RULES_S1_LF1_1 = 2;
			 */

			" select distinct     S.ID as SID     , T.ID as TID     , I.ID as IID     , I.TABLE_ID as ITABLE_ID     , I.CREATOR as ICREATOR     , I.NAME as INAME     , HEX(I.KEY_COL_NOS) as IKEY_COL_NOS     , I.KEY_COL_ORDER as IKEY_COL_ORDER     , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH     , I.TYPE as ITYPE    , K.COLUMN_ID as KCOLUMN_ID     , K.SEQUENCE as KSEQUENCE     , K.ORDER as KORDER     , B.CREATOR as BCREATOR     , B.NAME as BNAME     , B.COLCOUNT as BCOLCOUNT  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_TAB_REF T     , DB2OE.DSN_WIA_TABREF_IDX R     , DB2OE.DSN_WIA_INDEXES I     , DB2OE.DSN_WIA_KEYS K     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TABLES B  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and T.ID = R.TAB_REF_ID     and R.INDEXES_ID = I.ID     and K.INDEX_ID = I.ID     and K.COLUMN_ID = C.ID     and I.TYPE in ('S', 'N', 'X', 'E')    and B.ID = I.TABLE_ID     and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, I.ID, C.COL_NO",

			/*
			 * SELECT_INDEXES_FOR_RULES_S1_LF2_1 = 3;
			 */

			" SELECT      ID  FROM FINAL TABLE  (INSERT INTO DB2OE.DSN_WIA_INDEXES     (SESSION_ID, TABLE_ID, TYPE, CREATOR, NAME         , KEY_COL_NOS, KEY_COL_ORDER, VI_UNIQUE_RULE, KEYCOUNT, TRIMMED)      VALUES      (:SESSION_ID, :TABLE_ID          , :TYPE, :CREATOR, :NAME, :KEY_COL_NOS, :KEY_COL_ORDER          , :VI_UNIQUE_RULE, :KEYCOUNT , :TRIMMED))",

			/*
			 * SELECT_INDEXES_FOR_RULES_S1_LF3_1 = 4;
			 */

			" select     ID  from FINAL TABLE  ( INSERT INTO DB2OE.DSN_WIA_TABREF_IDX    (SESSION_ID, TAB_REF_ID, INDEXES_ID,GBOBDIST_ID, NO_LOCAL_EQUAL        , NO_JOIN, LOC_RANGE, LOC_IN, NO_SCREENING, NO_SORT_AVOID, TYPE        , CONSTRAINT_NAME, REPLACE_BY_IDX_ID)     (select SESSION_ID, TAB_REF_ID         , INDEXES_ID, GBOBDIST_ID, NO_LOCAL_EQUAL, NO_JOIN         , LOC_RANGE, LOC_IN, NO_SCREENING, NO_SORT_AVOID         , TYPE, CONSTRAINT_NAME, REPLACE_BY_IDX_ID    from         DB2OE.DSN_WIA_TABREF_IDX R    where         R.SESSION_ID = :SESSION_ID        and R.INDEXES_ID = :INDEXES_ID        and R.TAB_REF_ID = :TAB_REF_ID    ) )",

			/*
			 * SELECT_INDEXES_FOR_RULES_S1_LF4_1 = 5;
			 */

			" INSERT INTO DB2OE.DSN_WIA_KEYS    ( SESSION_ID, INDEX_ID, COLUMN_ID, SEQUENCE, ORDER)  VALUES     (:SESSION_ID, :INDEX_ID, :COLUMN_ID, :SEQUENCE, :ORDER)",

			/*
			 * SELECT_INDEXES_FOR_RULES_S1_LF5_1 = 6;
			 */

			" select     I.ID as IID  from     DB2OE.DSN_WIA_INDEXES I  where     I.SESSION_ID = :SESSION_ID     and I.TABLE_ID = :TABLE_ID     and HEX(I.KEY_COL_NOS) = :KEY_COL_NOS     and I.KEY_COL_ORDER = :KEY_COL_ORDER     and I.TYPE in ('E', 'B', 'S', 'N', 'X') ",

			/*
			 * SELECT_COPPT_COLS_FOR_RULES_S1_1 = 7;
			 */
			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     left outer join DB2OE.DSN_WIA_PREDICATE P         on P.ID = R.PREDICATE_ID     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID     left outer join DB2OE.DSN_WIA_INDEXES I         on T.WINNER_INDEX_ID = I.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.FREQUENCY >= :WEIGHT     and (T.ACCESS_TYPE = 'F'         or (T.ACCESS_TYPE = 'S'             and T.WINNER_INDEX_ID > 0             and I.TYPE = 'E' ))     and B.PRIORITY = 0     and R.TYPE in ('P', '1')      and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, WEIGHT desc",

			/*
			 * SELECT_COPPT_COLS_FOR_RULES_S2_1 = 8;
			 */
			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 + C.WEIGHT_STAGE2 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID     left outer join DB2OE.DSN_WIA_INDEXES I         on T.WINNER_INDEX_ID = I.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.FREQUENCY >= :WEIGHT     and (T.ACCESS_TYPE = 'F'         or (T.ACCESS_TYPE = 'S'             and T.WINNER_INDEX_ID > 0             and I.TYPE = 'E' ))     and B.PRIORITY = 0     and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, WEIGHT desc",

			/*
			 * SELECT_INDEXES_FOR_RULES_S1_LF1_1 = 9;
			 */

			" select distinct     S.ID as SID     , T.ID as TID     , I.ID as IID     , I.TABLE_ID as ITABLE_ID     , I.CREATOR as ICREATOR     , I.NAME as INAME     , HEX(I.KEY_COL_NOS) as IKEY_COL_NOS     , I.KEY_COL_ORDER as IKEY_COL_ORDER     , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE     , I.TYPE as ITYPE    , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH     , K.COLUMN_ID as KCOLUMN_ID     , K.SEQUENCE as KSEQUENCE     , K.ORDER as KORDER     , B.CREATOR as BCREATOR     , B.NAME as BNAME     , B.COLCOUNT as BCOLCOUNT  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_TAB_REF T     , DB2OE.DSN_WIA_TABREF_IDX R     , DB2OE.DSN_WIA_INDEXES I     , DB2OE.DSN_WIA_KEYS K     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TABLES B  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and T.ID = R.TAB_REF_ID     and R.INDEXES_ID = I.ID     and K.INDEX_ID = I.ID     and K.COLUMN_ID = C.ID     and I.TYPE in ('S', 'N', 'X', 'E')    and B.ID = I.TABLE_ID     and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, I.ID, C.COL_NO",

			/*
			 * SELECT_INDEXES_FOR_RULES_S1_LF2_1 = 10;
			 */

			" select distinct    S.ID as SID  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_TAB_REF T     , DB2OE.DSN_WIA_TABREF_IDX R     , DB2OE.DSN_WIA_INDEXES I  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.INDEXES_ID = I.ID     and I.TYPE = 'X'",

			/*
			 * SELECT_INDEXES_FOR_RULES_S1_LF3_1 = 11;
			 */

			"  delete  from     DB2OE.DSN_WIA_INDEXES where     SESSION_ID = :SESSION_ID    and TYPE = 'X'",

			/*
			 * SELECT_INDEXES_FOR_RULES_S1_LF4_1 = 12;
			 */

			" update DB2OE.DSN_WIA_TABREF_IDX set     INDEXES_ID = :INDEXES_ID  where     ID in  (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)",

			/*
			 * SELECT_SUM_WEIGHT_1 = 13;
			 */

			" select    sum(S.WEIGHT) as SWEIGHT  from       DB2OE.DSN_WIA_STMT S  where     S.SESSION_ID = :SESSION_ID ",

			/*
			 * -- SELECT_SUM_WEIGHT_2 = 14;
			 */

			" select    sum(S.FREQUENCY) as SFREQUENCY  from       DB2OE.DSN_WIA_STMT S  where     S.SESSION_ID = :SESSION_ID ",

			/*
			 * SELECT_COPPT_COLS_FOR_RULES_LOW_WEIGHT_S1_1 = 15;
			 */

			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     left outer join DB2OE.DSN_WIA_PREDICATE P         on P.ID = R.PREDICATE_ID     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.WEIGHT >= :WEIGHT     and B.PRIORITY = 0     and R.TYPE in ('P', '1')      and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, WEIGHT desc",

			/*
			 * SELECT_COPPT_COLS_FOR_RULES_LOW_WEIGHT_S1_2 = 16;
			 */

			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 + C.WEIGHT_STAGE2 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.WEIGHT >= :WEIGHT     and B.PRIORITY = 0     and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, WEIGHT desc",

			/*
			 * SELECT_COPPT_COLS_FOR_RULES_LOW_FREQUENCY_S1_1 = 17;
			 */

			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     left outer join DB2OE.DSN_WIA_PREDICATE P         on P.ID = R.PREDICATE_ID     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.FREQUENCY >= :WEIGHT     and B.PRIORITY = 0     and R.TYPE in ('P', '1')      and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, WEIGHT desc",

			/*
			 * SELECT_COPPT_COLS_FOR_RULES_LOW_FREQUENCY_S1_2 = 18;
			 */

			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 + C.WEIGHT_STAGE2 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.FREQUENCY >= :WEIGHT     and B.PRIORITY = 0     and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, WEIGHT desc",

			/*
			 * ----------------------------------------------- start of
			 * TOP_PERCENT strategy ----------------------------------------
			 */
			/*
			 * SELECT_COPPT_COLS_FOR_RULES_SPLIT_S1_1 = 19;
			 */
			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     left outer join DB2OE.DSN_WIA_PREDICATE P         on P.ID = R.PREDICATE_ID     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID     left outer join DB2OE.DSN_WIA_INDEXES I         on T.WINNER_INDEX_ID = I.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.WEIGHT < :MEDIUM_WEIGHT     and (T.ACCESS_TYPE = 'F'         or (T.ACCESS_TYPE = 'S'             and T.WINNER_INDEX_ID > 0             and I.TYPE = 'E' ))     and B.PRIORITY = 0     and R.TYPE in ('P', '1')      and S.ID between :PARTBEGIN and :PARTEND  union  select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     left outer join DB2OE.DSN_WIA_PREDICATE P         on P.ID = R.PREDICATE_ID     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.WEIGHT >= :MEDIUM_WEIGHT     and B.PRIORITY = 0     and R.TYPE in ('P', '1')      and S.ID between :PARTBEGIN and :PARTEND  order by \t  SID, TID, WEIGHT desc",

			/*
			 * SELECT_COPPT_COLS_FOR_RULES_SPLIT_S2_1 = 20;
			 */
			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 + C.WEIGHT_STAGE2 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID     left outer join DB2OE.DSN_WIA_INDEXES I         on T.WINNER_INDEX_ID = I.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.WEIGHT < :HIGH_WEIGHT     and (T.ACCESS_TYPE = 'F'         or (T.ACCESS_TYPE = 'S'             and T.WINNER_INDEX_ID > 0             and I.TYPE = 'E' ))     and B.PRIORITY = 0     and S.ID between :PARTBEGIN and :PARTEND  union  select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 + C.WEIGHT_STAGE2 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.WEIGHT >= :HIGH_WEIGHT     and B.PRIORITY = 0     and S.ID between :PARTBEGIN and :PARTEND  order by \t  SID, TID, WEIGHT desc",

			/*
			 * SELECT_COPPT_COLS_FOR_RULES_SPLIT_LOW_FREQUENCY_S1_1 = 21;
			 */
			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     left outer join DB2OE.DSN_WIA_PREDICATE P         on P.ID = R.PREDICATE_ID     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID     left outer join DB2OE.DSN_WIA_INDEXES I         on T.WINNER_INDEX_ID = I.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.FREQUENCY < :MEDIUM_WEIGHT     and (T.ACCESS_TYPE = 'F'         or (T.ACCESS_TYPE = 'S'             and T.WINNER_INDEX_ID > 0             and I.TYPE = 'E' ))     and B.PRIORITY = 0     and R.TYPE in ('P', '1')      and S.ID between :PARTBEGIN and :PARTEND  union  select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     left outer join DB2OE.DSN_WIA_PREDICATE P         on P.ID = R.PREDICATE_ID     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.FREQUENCY >= :MEDIUM_WEIGHT     and B.PRIORITY = 0     and R.TYPE in ('P', '1')      and S.ID between :PARTBEGIN and :PARTEND  order by \t  SID, TID, WEIGHT desc",

			/*
			 * SELECT_COPPT_COLS_FOR_RULES_SPLIT_LOW_WEIGHT_S1_1 = 22;
			 */
			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 + C.WEIGHT_STAGE2 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID     left outer join DB2OE.DSN_WIA_INDEXES I         on T.WINNER_INDEX_ID = I.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.FREQUENCY < :HIGH_WEIGHT     and (T.ACCESS_TYPE = 'F'         or (T.ACCESS_TYPE = 'S'             and T.WINNER_INDEX_ID > 0             and I.TYPE = 'E' ))     and B.PRIORITY = 0     and S.ID between :PARTBEGIN and :PARTEND  union  select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 + C.WEIGHT_STAGE2 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and S.FREQUENCY >= :HIGH_WEIGHT     and B.PRIORITY = 0     and S.ID between :PARTBEGIN and :PARTEND  order by \t  SID, TID, WEIGHT desc",
			/*
			 * SELECT_COUNT_OF_STMT_1 = 23;
			 */
			" select count(*) as SCOUNT     , min(ID) as SMINID     , max(ID) as SMAXID  from       DB2OE.DSN_WIA_STMT S  where     S.SESSION_ID = :SESSION_ID ",

			// SELECT_ALL_FREQ_STMT = 24;
			" select    S.FREQUENCY as SFREQUENCY  from       DB2OE.DSN_WIA_STMT S  where     S.SESSION_ID = :SESSION_ID  order by     SFREQUENCY ",

			// SELECT_ALL_WEIGHT_STMT = 25;
			" select    S.WEIGHT as SWEIGHT  from       DB2OE.DSN_WIA_STMT S  where     S.SESSION_ID = :SESSION_ID  order by     SWEIGHT ",
			/*
			 * SELECT_COPPT_COLS_FOR_RULES_CCS_UTILITY_1 = 26;
			 */
			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     left outer join DB2OE.DSN_WIA_PREDICATE P         on P.ID = R.PREDICATE_ID     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and B.PRIORITY in (3, 5)     and R.TYPE in ('P', '1')     and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, WEIGHT desc",

			/*
			 * SELECT_CCS_COLS_FOR_CCS_UTILITY_1 = 27;
			 */
			" select distinct     S.ID as SID     , T.ID as TID     , C.ID as CID     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , (C.WEIGHT_EQUAL + C.WEIGHT_RANGE + C.WEIGHT_IN             + C.WEIGHT_JOIN + C.WEIGHT_STAGE1 + C.WEIGHT_STAGE2 )       as WEIGHT     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_COL_REF R     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TAB_REF T     join DB2OE.DSN_WIA_TABLES B         on T.TABLE_ID = B.ID  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and R.TAB_REF_ID = T.ID     and R.COLUMN_ID = C.ID     and B.PRIORITY = 5     and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, WEIGHT desc",

			/*
			 * SELECT_COPPT_COLS_FOR_FKCI_1 = 28;
			 */

			"\t\tSELECT DISTINCT "
					+ "  \t\t       P.STMT_ID "
					+ " \t\t     , T.ID AS TABLEREF_ID "
					+ " \t\t     , P.TYPE "
					+ " \t\t     , (C.WEIGHT_EQUAL+ C.WEIGHT_RANGE+ C.WEIGHT_IN +C.WEIGHT_JOIN+ C.WEIGHT_STAGE1) AS WEIGHT "
					+ " \t\t     , P.FILTER_FACTOR "
					+ " \t\t     , T.TABLE_ID "
					+ " \t\t     , T.WINNER_INDEX_ID "
					+ " \t\t     , B.NAME AS BNAME "
					+ " \t\t     , B.CREATOR AS BCREATOR "
					+ " \t\t     , B.COLCOUNT AS BCOLCOUNT "
					+ " \t\t     , C.ID as COLUMN_ID "
					+ " \t\t     , C.COL_NAME "
					+ " \t\t     , C.COL_NO "
					+ " \t\t     , C.LENGTH "
					+ " \t\t     , C.NULLABLE "
					+ " \t\t     , C.IS_VARY_LENGTH"
					+ "\t\t  \t\tFROM "
					+ "  \t\t     DB2OE.DSN_WIA_PREDICATE AS P "
					+ " \t\t     ,\tDB2OE.DSN_WIA_TAB_REF AS T "
					+ " \t\t     ,\tDB2OE.DSN_WIA_COL_REF AS R "
					+ " \t\t     ,\tDB2OE.DSN_WIA_COLUMNS AS C "
					+ " \t\t     ,\tDB2OE.DSN_WIA_TABLES AS B "
					+ "\t\t     ,  DB2OE.DSN_WIA_STMT S "
					+ "\t\tWHERE   "
					+ "\t\t     P.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND T.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND R.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND C.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND B.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND S.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = T.SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = R.SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = C.SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = B.SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = S.SESSION_ID "
					+ "\t\t     AND P.STMT_ID = S.ID "
					+ "\t\t     AND P.STMT_ID = T.STMT_ID "
					+ "\t\t     AND S.ID = T.STMT_ID "
					+ "\t\t     AND P.ID = R.PREDICATE_ID\t\t "
					+ " \t\t     AND R.COLUMN_ID = C.ID\t\t "
					+ " \t\t     AND T.TABLE_ID = B.ID\t "
					+ " \t\t     AND P.STMT_ID BETWEEN :PARTBEGIN AND :PARTEND "
					+ " \t\tORDER BY   "
					+ "\t\t     STMT_ID ASC,   "
					+ "\t\t     COLUMN_ID ASC,   "
					+ "\t\t     TYPE ASC,   "
					+ "\t\t     WEIGHT DESC,   "
					+ "\t\t     FILTER_FACTOR ASC, "
					+ "\t\t     COL_NO  ",

			/*
			 * SELECT_COPPT_COLS_FOR_FKCI_UTILITY_1 = 29;
			 */

			"\t\tSELECT DISTINCT "
					+ "  \t\t       P.STMT_ID "
					+ " \t\t     , T.ID AS TABLEREF_ID "
					+ " \t\t     , P.TYPE "
					+ " \t\t     , (C.WEIGHT_EQUAL+ C.WEIGHT_RANGE+ C.WEIGHT_IN +C.WEIGHT_JOIN+ C.WEIGHT_STAGE1) AS WEIGHT "
					+ " \t\t     , P.FILTER_FACTOR "
					+ " \t\t     , T.TABLE_ID "
					+ " \t\t     , T.WINNER_INDEX_ID "
					+ " \t\t     , B.NAME AS BNAME "
					+ " \t\t     , B.CREATOR AS BCREATOR "
					+ " \t\t     , B.COLCOUNT AS BCOLCOUNT "
					+ " \t\t     , C.ID as COLUMN_ID "
					+ " \t\t     , C.COL_NAME "
					+ " \t\t     , C.COL_NO "
					+ " \t\t     , C.LENGTH "
					+ " \t\t     , C.NULLABLE "
					+ " \t\t     , C.IS_VARY_LENGTH"
					+ "\t\t  \t\tFROM "
					+ "  \t\t     DB2OE.DSN_WIA_PREDICATE AS P "
					+ " \t\t     ,\tDB2OE.DSN_WIA_TAB_REF AS T "
					+ " \t\t     ,\tDB2OE.DSN_WIA_COL_REF AS R "
					+ " \t\t     ,\tDB2OE.DSN_WIA_COLUMNS AS C "
					+ " \t\t     ,\tDB2OE.DSN_WIA_TABLES AS B "
					+ "\t\t     ,  DB2OE.DSN_WIA_STMT S "
					+ "\t\tWHERE   "
					+ "\t\t     P.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND T.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND R.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND C.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND B.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND S.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = T.SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = R.SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = C.SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = B.SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = S.SESSION_ID "
					+ "\t\t     AND P.STMT_ID = S.ID "
					+ "\t\t     AND P.STMT_ID = T.STMT_ID "
					+ "\t\t     AND S.ID = T.STMT_ID "
					+ "\t\t     AND P.ID = R.PREDICATE_ID\t\t "
					+ " \t\t     AND R.COLUMN_ID = C.ID\t\t "
					+ " \t\t     AND T.TABLE_ID = B.ID\t "
					+ " \t\t     AND (S.WEIGHT >= :WEIGHT OR B.PRIORITY = 5) "
					+ " \t\t     AND P.STMT_ID BETWEEN :PARTBEGIN AND :PARTEND "
					+ " \t\tORDER BY   "
					+ "\t\t     STMT_ID ASC,   "
					+ "\t\t     COLUMN_ID ASC,   "
					+ "\t\t     TYPE ASC,   "
					+ "\t\t     WEIGHT DESC,   "
					+ "\t\t     FILTER_FACTOR ASC, "
					+ "\t\t     COL_NO  ",

			/*
			 * SELECT_COPPT_COLS_FOR_FKCI_UTILITY_2 = 30;
			 */

			"\t\tSELECT DISTINCT "
					+ "  \t\t       P.STMT_ID "
					+ " \t\t     , T.ID AS TABLEREF_ID "
					+ " \t\t     , P.TYPE "
					+ " \t\t     , (C.WEIGHT_EQUAL+ C.WEIGHT_RANGE+ C.WEIGHT_IN +C.WEIGHT_JOIN+ C.WEIGHT_STAGE1) AS WEIGHT "
					+ " \t\t     , P.FILTER_FACTOR "
					+ " \t\t     , T.TABLE_ID "
					+ " \t\t     , T.WINNER_INDEX_ID "
					+ " \t\t     , B.NAME AS BNAME "
					+ " \t\t     , B.CREATOR AS BCREATOR "
					+ " \t\t     , B.COLCOUNT AS BCOLCOUNT "
					+ " \t\t     , C.ID as COLUMN_ID "
					+ " \t\t     , C.COL_NAME "
					+ " \t\t     , C.COL_NO "
					+ " \t\t     , C.LENGTH "
					+ " \t\t     , C.NULLABLE "
					+ " \t\t     , C.IS_VARY_LENGTH"
					+ "\t\t  \t\tFROM "
					+ "  \t\t     DB2OE.DSN_WIA_PREDICATE AS P "
					+ " \t\t     ,\tDB2OE.DSN_WIA_TAB_REF AS T "
					+ " \t\t     ,\tDB2OE.DSN_WIA_COL_REF AS R "
					+ " \t\t     ,\tDB2OE.DSN_WIA_COLUMNS AS C "
					+ " \t\t     ,\tDB2OE.DSN_WIA_TABLES AS B "
					+ "\t\t     ,  DB2OE.DSN_WIA_STMT S "
					+ "\t\tWHERE   "
					+ "\t\t     P.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND T.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND R.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND C.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND B.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND S.SESSION_ID = :SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = T.SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = R.SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = C.SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = B.SESSION_ID "
					+ "\t\t     AND P.SESSION_ID = S.SESSION_ID "
					+ "\t\t     AND P.STMT_ID = S.ID "
					+ "\t\t     AND P.STMT_ID = T.STMT_ID "
					+ "\t\t     AND S.ID = T.STMT_ID "
					+ "\t\t     AND P.ID = R.PREDICATE_ID\t\t "
					+ " \t\t     AND R.COLUMN_ID = C.ID\t\t "
					+ " \t\t     AND T.TABLE_ID = B.ID\t "
					+ " \t\t     AND B.PRIORITY = 5 "
					+ "\t\t     AND P.STMT_ID BETWEEN :PARTBEGIN AND :PARTEND "
					+ " \t\tORDER BY   "
					+ "\t\t     STMT_ID ASC,   "
					+ "\t\t     COLUMN_ID ASC,   "
					+ "\t\t     TYPE ASC,   "
					+ "\t\t     WEIGHT DESC,   "
					+ "\t\t     FILTER_FACTOR ASC, "
					+ "\t\t     COL_NO  "

	};

	// SELECT_INDEXES_PREDICATES_FOR_RULES_1 = 0;
	private final static String sqlsV8cm[] = 
	{
			" select distinct     S.ID as SID     , T.ID as TID     , I.ID as IID     , I.TABLE_ID as ITABLE_ID     , I.CREATOR as ICREATOR     , I.NAME as INAME     , I.KEY_COL_ORDER as IKEY_COL_ORDER     , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH     , K.COLUMN_ID as KCOLUMN_ID     , K.SEQUENCE as KSEQUENCE     , K.ORDER as KORDER     , B.CREATOR as BCREATOR     , B.NAME as BNAME     , B.COLCOUNT as BCOLCOUNT  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_TAB_REF T     , DB2OE.DSN_WIA_TABREF_IDX R     , DB2OE.DSN_WIA_INDEXES I     , DB2OE.DSN_WIA_KEYS K     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TABLES B  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and T.ID = R.TAB_REF_ID     and R.INDEXES_ID = I.ID     and K.INDEX_ID = I.ID     and K.COLUMN_ID = C.ID     and I.TYPE in ('S', 'N', 'X')    and B.ID = I.TABLE_ID     and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, I.ID, C.COL_NO", 
			/*
			 * SELECT_INDEXES_PREDICATES_FOR_CREATE_IDX_1 = 1;
			 */
			" select     I.ID as IID     , I.KEY_COL_NOS as IKEY_COL_NOS from     DB2OE.DSN_WIA_INDEXES I  where     I.SESSION_ID = :SESSION_ID     and I.TABLE_ID = :TABLE_ID     and I.KEY_COL_ORDER = :KEY_COL_ORDER     and I.TYPE in ('E', 'B', 'S', 'N', 'X') ", 

			/*
			 * SELECT_INDEXES_PREDICATES_FOR_RULES_2 = 2;
			 */

			" select distinct     S.ID as SID     , T.ID as TID     , I.ID as IID     , I.TABLE_ID as ITABLE_ID     , I.CREATOR as ICREATOR     , I.NAME as INAME     , I.KEY_COL_ORDER as IKEY_COL_ORDER     , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE     , C.COL_NO as CCOL_NO     , C.LENGTH as CLENGTH     , C.NULLABLE as CNULLABLE     , C.IS_VARY_LENGTH as CIS_VARY_LENGTH     , K.COLUMN_ID as KCOLUMN_ID     , K.SEQUENCE as KSEQUENCE     , K.ORDER as KORDER     , B.CREATOR as BCREATOR     , B.NAME as BNAME     , B.COLCOUNT as BCOLCOUNT  from       DB2OE.DSN_WIA_STMT S     , DB2OE.DSN_WIA_TAB_REF T     , DB2OE.DSN_WIA_TABREF_IDX R     , DB2OE.DSN_WIA_INDEXES I     , DB2OE.DSN_WIA_KEYS K     , DB2OE.DSN_WIA_COLUMNS C     , DB2OE.DSN_WIA_TABLES B  where     S.SESSION_ID = :SESSION_ID     and T.STMT_ID = S.ID     and T.ID = R.TAB_REF_ID     and R.INDEXES_ID = I.ID     and K.INDEX_ID = I.ID     and K.COLUMN_ID = C.ID     and I.TYPE in ('S', 'N', 'X')    and B.ID = I.TABLE_ID     and S.ID between :PARTBEGIN and :PARTEND  order by \t  S.ID, T.ID, I.ID, C.COL_NO", 

			/*
			 * SELECT_INDEXES_PREDICATES_FOR_CREATE_IDX_1 = 3;
			 */

			" select     I.KEY_COL_NOS as IKEY_COL_NOS  from       DB2OE.DSN_WIA_INDEXES I  where     I.ID = :ID "

	};

	/**
	 * Returns the SQL text for a statement number by choosing the array from the number's range.
	 * It performs no bounds check, so a number that names no entry raises
	 * ArrayIndexOutOfBoundsException rather than returning null. For numbers from zero up,
	 * validate gives the same range test in boolean form. Both arrays are built once when the
	 * class initializes, so repeated calls with one number return the same String instance.
	 */
	static String getSQL(final int sqlNo)
	{

		// The branch compares with the base only, so every number below 9000 goes to sqls even
		// where sqls has no entry. Example: getSQL(19) lands here and returns a UNION query. Its
		// first half takes statements with S.WEIGHT below :MEDIUM_WEIGHT under the access-type
		// test, and its second half takes those at or above it without that test. Query 20 splits
		// the same way at :HIGH_WEIGHT with stage-2 weights, and 21 and 22 apply these splits to
		// S.FREQUENCY. UNION drops rows both halves share, and the result is sorted by SID, TID
		// and weight descending.
		if (sqlNo < V8CM_SQLNO_BASE)
		{
			// Direct index for the low range. For example, getSQL(3) returns an INSERT into
			// DSN_WIA_INDEXES wrapped in SELECT ID FROM FINAL TABLE, so running it yields the ID
			// of the inserted row. getSQL(4) likewise yields the IDs of DSN_WIA_TABREF_IDX rows
			// copied from existing rows with the given session, index and table reference.
			// Statements 28 to 30 join predicates to columns and tables and sort by statement,
			// column, predicate type, weight descending, filter factor and column number. 29 keeps
			// statements with S.WEIGHT >= :WEIGHT or tables with PRIORITY 5, and 30 keeps PRIORITY
			// 5 tables only.
			return sqls[sqlNo];
		}
		else
		{
			// Subtracting the base turns the high range into array positions. For example, 9001 -
			// 9000 = 1 selects the query that finds a table's indexes by :TABLE_ID and
			// :KEY_COL_ORDER and returns their KEY_COL_NOS as stored. sqls[6], by contrast,
			// compares HEX(KEY_COL_NOS) with :KEY_COL_NOS inside the database. Likewise 9003 -
			// 9000 = 3 reads KEY_COL_NOS for one index :ID. A number above 9003 gives a position
			// past the end of sqlsV8cm and throws.
			return sqlsV8cm[sqlNo - V8CM_SQLNO_BASE];
		}

	}

	/**
	 * Returns the sqls array itself, not a copy, so its length is the count of numbers in the low
	 * range, 0 to sqls.length - 1. The sqlsV8cm entries, reached through 9000 and up, are not part
	 * of the result and can be read only one at a time through getSQL.
	 */
	static String[] getSqls()
	{
		// The caller receives the same array reference that getSQL reads, so entry i of the result
		// is exactly the text getSQL(i) returns for every i in the low range.
		return sqls;
	}

	/**
	 * Reports whether getSQL can serve a number, using the lengths of both arrays rather than
	 * fixed counts, so adding an entry to either array widens the accepted range with no edit
	 * here. For numbers from zero up the answer matches getSQL exactly: true means text comes
	 * back, and false means getSQL would throw.
	 */
	static boolean validate(int sqlNo)
	{
		// A number is refused only when both tests fail: it is at or past the end of sqls, and it
		// lies outside 9000 to 9000 + sqlsV8cm.length - 1, which is 9000 to 9003 with four
		// entries. Traces: 30 fails the first test and is accepted, and 31 passes it and is below
		// 9000, so it is refused. 9003 is neither below 9000 nor above 9003, so it is accepted,
		// and 9004 is above 9003 and refused.
		if (sqlNo >= sqls.length && (sqlNo < V8CM_SQLNO_BASE || sqlNo > (V8CM_SQLNO_BASE + (sqlsV8cm.length - 1))))
		{
			// Reached for numbers in the gap between the two arrays, 31 to 8999, and for numbers
			// above the last sqlsV8cm entry, such as 9004.
			return false;
		}
		else
		{
			// Reached for numbers below sqls.length and for 9000 to 9003; each of these from zero
			// up maps to an existing string in getSQL.
			return true;
		}
	}
}
