/*
 * Holds the fixed SQL text for one session's rows in the DB2OE.DSN_WIA_* tables as an array that
 * callers address by position, so the order of the entries is the contract. The selects read
 * existing indexes and rank winning candidate indexes by cost gain, by stored weight or by weight
 * per size. The updates compute those weights, flag chosen index ids in batches of IN_VAR_COUNT,
 * and clear the flags again for a session. Entries 3 and 10 read WEIGHT, so entry 9 must run first
 * for them to see current values.
 */
package com.ibm.datatools.dsoe.common.da;

public class WIACIRSQLs {

	/**
	 * Equals the count of placeholders :h1 to :h30 in entries 4, 5 and 11, so each run of one of
	 * them flags at most 30 ids; more ids need further runs.
	 */
	public static final int IN_VAR_COUNT = 30;

	/**
	 * Entries by index: 0 counts type E indexes per table, 1 lists type B indexes, and 2 lists the
	 * winner index per table reference with COSTGAIN = EST_COST_BASE - EST_COST_1. Entry 3 ranks
	 * the same rows by WEIGHT, and 4 and 5 set RECOMMEND_QUERY and RECOMMEND_IDX, while 6 and 7
	 * clear them. Entry 8 takes STDDEV and AVG of the gain, and 9 sets WEIGHT = sum(gain *
	 * FREQUENCY): refs with gains 60 and 20 and frequencies 3 and 1 give 200. Entry 10 ranks by
	 * WEIGHT / INDEX_SIZE, 11 sets RECOM_BENEF_RATIO and 12 clears it.
	 */
	private static final String[] sqls = {
	" select "+
	"    count(I.ID) as COUNT "+
	"    , T.CREATOR as TCREATOR "+
	"    , T.NAME as TNAME "+
	" from "+
	"      DB2OE.DSN_WIA_INDEXES I "+
	"    , DB2OE.DSN_WIA_TABLES T "+
	" where "+
	"    I.SESSION_ID = :SESSION_ID "+
	"    and I.TABLE_ID = T.ID "+
	"    and I.TYPE = 'E' "+
	" group by "+
	"\t   T.CREATOR, T.NAME ",

	" select "+
	"    I.ID as IID "+
	"    , HEX(I.KEY_COL_NOS) as IKEY_COL_NOS "+
	"    , I.KEY_COL_ORDER as IKEY_COL_ORDER "+
	"    , I.INDEX_SIZE as IINDEX_SIZE "+
	"    , T.CREATOR as TCREATOR "+
	"    , T.NAME as TNAME "+
	" from "+
	"      DB2OE.DSN_WIA_INDEXES I "+
	"    , DB2OE.DSN_WIA_TABLES T "+
	" where "+
	"    I.SESSION_ID = :SESSION_ID "+
	"    and I.TABLE_ID = T.ID "+
	"    and I.TYPE = 'B' ",

	" select "+
	"    S.EST_COST_BASE - S.EST_COST_1 as COSTGAIN "+
	"    , I.ID as IID "+
	"    , HEX(I.KEY_COL_NOS) as IKEY_COL_NOS "+
	"    , I.KEY_COL_ORDER as IKEY_COL_ORDER "+
	"    , I.INDEX_SIZE as IINDEX_SIZE "+
	"    , T.CREATOR as TCREATOR "+
	"    , T.NAME as TNAME "+
	"    , I.REP_IDX_ID "+
	" from "+
	"      DB2OE.DSN_WIA_STMT S "+
	"    , DB2OE.DSN_WIA_TAB_REF R "+
	"    , DB2OE.DSN_WIA_INDEXES I "+
	"    , DB2OE.DSN_WIA_TABLES T "+
	" where "+
	"    S.SESSION_ID = :SESSION_ID "+
	"    and S.ID = R.STMT_ID "+
	"    and S.SESSION_ID = R.SESSION_ID "+
	"    and R.WINNER_INDEX_ID = I.ID "+
	"    and I.TABLE_ID = T.ID "+
	"    and I.TYPE in ('N', 'S', 'X', 'C', 'O') "+
	" order by "+
	"\t   COSTGAIN DESC, S.ID, R.ID",
	
	" select "+
	"    I.WEIGHT as COSTGAIN "+
	"    , I.ID as IID "+
	"    , HEX(I.KEY_COL_NOS) as IKEY_COL_NOS "+
	"    , I.KEY_COL_ORDER as IKEY_COL_ORDER "+
	"    , I.INDEX_SIZE as IINDEX_SIZE "+
	"    , T.CREATOR as TCREATOR "+
	"    , T.NAME as TNAME "+
	"    , I.REP_IDX_ID "+
	" from "+
	"      DB2OE.DSN_WIA_STMT S "+
	"    , DB2OE.DSN_WIA_TAB_REF R "+
	"    , DB2OE.DSN_WIA_INDEXES I "+
	"    , DB2OE.DSN_WIA_TABLES T "+
	" where "+
	"    S.SESSION_ID = :SESSION_ID "+
	"    and S.ID = R.STMT_ID "+
	"    and S.SESSION_ID = R.SESSION_ID "+
	"    and R.WINNER_INDEX_ID = I.ID "+
	"    and I.TABLE_ID = T.ID "+
	"    and I.TYPE in ('N', 'S', 'X', 'C', 'O') "+
	" order by "+
	"\t   COSTGAIN DESC",

	" update DB2OE.DSN_WIA_INDEXES set "+
	"    RECOMMEND_QUERY  = 'Y' "+
	" where "+
	"    ID in  (:h1, :h2, :h3, :h4, "+
	":h5, :h6, :h7, :h8, "+
	":h9, :h10, :h11, :h12, "+
	":h13, :h14, :h15, :h16, "+
	":h17, :h18, :h19, :h20, "+
	":h21, :h22, :h23, :h24, "+
	":h25, :h26, :h27, :h28, "+
	":h29, :h30)",

	" update DB2OE.DSN_WIA_INDEXES set "+
	"    RECOMMEND_IDX = 'Y' "+
	" where "+
	"    ID in  (:h1, :h2, :h3, :h4, "+
	":h5, :h6, :h7, :h8, "+
	":h9, :h10, :h11, :h12, "+
	":h13, :h14, :h15, :h16, "+
	":h17, :h18, :h19, :h20, "+
	":h21, :h22, :h23, :h24, "+
	":h25, :h26, :h27, :h28, "+
	":h29, :h30)",

	" update DB2OE.DSN_WIA_INDEXES set "+
	"    RECOMMEND_QUERY  = '' "+
	" where "+
	"    SESSION_ID = :SESSION_ID "+
	"    and RECOMMEND_QUERY  = 'Y' ",

	" update DB2OE.DSN_WIA_INDEXES set "+
	"    RECOMMEND_IDX  = '' "+
	" where "+
	"    SESSION_ID = :SESSION_ID "+
	"    and RECOMMEND_IDX  = 'Y' ",

	" select "+
	"    STDDEV(S.EST_COST_BASE - S.EST_COST_1) as STDDEV_VALUE"+
	"    , AVG(S.EST_COST_BASE - S.EST_COST_1) as AVG_VALUE"+
	" from "+
	"      DB2OE.DSN_WIA_STMT S "+
	" where "+
	"    S.SESSION_ID = :SESSION_ID "+
	"    and exists "+
	" ( "+
	" select "+
	"    * "+
	" from "+
	"      DB2OE.DSN_WIA_TAB_REF R "+
	"    , DB2OE.DSN_WIA_INDEXES I "+
	" where "+
	"    S.ID = R.STMT_ID "+
	"    and R.WINNER_INDEX_ID = I.ID "+
	"    and I.TYPE in ('N', 'S', 'X', 'C', 'O') "+
	" ) ",

	" update \tDB2OE.DSN_WIA_INDEXES I set"+
	" \tI.WEIGHT = ( "+
	"    select "+
	"     \tsum((S.EST_COST_BASE - S.EST_COST_1) * S.FREQUENCY)"+
	"     from "+
	" \t\tDB2OE.DSN_WIA_STMT S,"+
	" \t\tDB2OE.DSN_WIA_TAB_REF R"+
	" \twhere "+
	" \t\tS.ID = R.STMT_ID"+
	" \t\tand S.SESSION_ID = R.SESSION_ID"+
	" \t\tand S.SESSION_ID = I.SESSION_ID"+
	" \t\tand R.WINNER_INDEX_ID = I.ID"+
	"     ) where"+
	" \tI.SESSION_ID = :SESSION_ID",

	" select "+
	"    I.WEIGHT / I.INDEX_SIZE as COSTGAIN "+
	"    , I.ID as IID "+
	"    , HEX(I.KEY_COL_NOS) as IKEY_COL_NOS "+
	"    , I.KEY_COL_ORDER as IKEY_COL_ORDER "+
	"    , I.INDEX_SIZE as IINDEX_SIZE "+
	"    , T.CREATOR as TCREATOR "+
	"    , T.NAME as TNAME "+
	"    , I.REP_IDX_ID "+
	" from "+
	"      DB2OE.DSN_WIA_STMT S "+
	"    , DB2OE.DSN_WIA_TAB_REF R "+
	"    , DB2OE.DSN_WIA_INDEXES I "+
	"    , DB2OE.DSN_WIA_TABLES T "+
	" where "+
	"    S.SESSION_ID = :SESSION_ID "+
	"    and S.ID = R.STMT_ID "+
	"    and S.SESSION_ID = R.SESSION_ID "+
	"    and R.WINNER_INDEX_ID = I.ID "+
	"    and I.TABLE_ID = T.ID "+
	"    and I.TYPE in ('N', 'S', 'X', 'C', 'O') "+
	" order by "+
	"\t   COSTGAIN DESC",

	" update DB2OE.DSN_WIA_INDEXES set "+
	"    RECOM_BENEF_RATIO = 'Y' "+
	" where "+
	"    ID in  (:h1, :h2, :h3, :h4, "+
	":h5, :h6, :h7, :h8, "+
	":h9, :h10, :h11, :h12, "+
	":h13, :h14, :h15, :h16, "+
	":h17, :h18, :h19, :h20, "+
	":h21, :h22, :h23, :h24, "+
	":h25, :h26, :h27, :h28, "+
	":h29, :h30)",
	" update DB2OE.DSN_WIA_INDEXES set "+
	"    RECOM_BENEF_RATIO  = '' "+
	" where "+
	"    SESSION_ID = :SESSION_ID "+
	"    and RECOM_BENEF_RATIO  = 'Y' ",
	};
		/**
		 * Indexes the shared array directly; a number outside 0 to 12 throws
		 * ArrayIndexOutOfBoundsException.
		 */
		String getSQL(int sqlNo) { 
		return sqls[sqlNo];
	}
	/**
	 * Returns the array itself, so writing into it changes the SQL every caller later gets.
	 */
	static String[] getSqls() { 
		return sqls;
	}
}
