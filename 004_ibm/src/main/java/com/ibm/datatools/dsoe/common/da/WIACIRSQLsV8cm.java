/*
 * Holds the fixed text of SQL statements run against the DB2OE.DSN_WIA_* tables and hands them out
 * by a single integer number space. Numbers below V8CM_SQLNO_BASE index the first array directly,
 * and numbers from that base upward index the second array after the base is subtracted. validate
 * tells whether a number falls in one of the two filled ranges, and getSQL does the lookup without
 * any bounds check of its own. Named markers such as :SESSION_ID, :ID, :WEIGHT and :h1 to :h30
 * stay in the text for the caller to bind.
 */
package com.ibm.datatools.dsoe.common.da;

public class WIACIRSQLsV8cm {
	
	/**
	 * Matches the thirty markers :h1 to :h30 in the ID in (...) lists of statements 4, 5 and 11,
	 * so one execution of those updates can flag at most thirty index IDs.
	 */
	public static final int IN_VAR_COUNT = 30;

	/**
	 * Start of the second number range; getSQL subtracts it, so 9000 maps to sqlsV8cm[0] and 9004
	 * to sqlsV8cm[4].
	 */
	public final static int V8CM_SQLNO_BASE = 9000;
	
	/**
	 * Numbered 0 to 12 as marked inside each entry. The selects join DSN_WIA_INDEXES to
	 * DSN_WIA_TABLES through TABLE_ID, and the ranked ones go through DSN_WIA_STMT and
	 * DSN_WIA_TAB_REF via WINNER_INDEX_ID. They rank by one of three COSTGAIN forms: per statement
	 * EST_COST_BASE - EST_COST_1 in entry 2, stored WEIGHT in entry 3, or WEIGHT / INDEX_SIZE in
	 * entry 10. Entry 9 fills WEIGHT first as the sum of (EST_COST_BASE - EST_COST_1) * FREQUENCY
	 * over the statements the index won. Entries 6, 7 and 12 set back to '' the 'Y' flags that 4,
	 * 5 and 11 set.
	 */
	private static final String[] sqls = {
		    /*  0 */ " select "
		    + "    count(I.ID) as COUNT "
		    + "    , T.CREATOR as TCREATOR "
		    + "    , T.NAME as TNAME "
		    + " from "
		    + "      DB2OE.DSN_WIA_INDEXES I "
		    + "    , DB2OE.DSN_WIA_TABLES T "
		    + " where "
		    + "    I.SESSION_ID = :SESSION_ID "
		    + "    and I.TABLE_ID = T.ID "
		    + "    and I.TYPE = 'E' "
		    + " group by "
		    + "\t   T.CREATOR, T.NAME ",    
		    /*  1 */ " select "
		    + "    I.ID as IID "
		    + "    , HEX(I.KEY_COL_NOS) as IKEY_COL_NOS "
		    + "    , I.KEY_COL_ORDER as IKEY_COL_ORDER "
		    + "    , I.INDEX_SIZE as IINDEX_SIZE "
		    + "    , T.CREATOR as TCREATOR "
		    + "    , T.NAME as TNAME "
		    + " from "
		    + "      DB2OE.DSN_WIA_INDEXES I "
		    + "    , DB2OE.DSN_WIA_TABLES T "
		    + " where "
		    + "    I.SESSION_ID = :SESSION_ID "
		    + "    and I.TABLE_ID = T.ID "
		    + "    and I.TYPE = 'B' "
		    + "",    
		    /*  2 */ " select "
		    + "    S.EST_COST_BASE - S.EST_COST_1 as COSTGAIN "
		    + "    , I.ID as IID "
		    + "    , HEX(I.KEY_COL_NOS) as IKEY_COL_NOS "
		    + "    , I.KEY_COL_ORDER as IKEY_COL_ORDER "
		    + "    , I.INDEX_SIZE as IINDEX_SIZE "
		    + "    , T.CREATOR as TCREATOR "
		    + "    , T.NAME as TNAME "
		    + "    , I.REP_IDX_ID "
		    + " from "
		    + "      DB2OE.DSN_WIA_STMT S "
		    + "    , DB2OE.DSN_WIA_TAB_REF R "
		    + "    , DB2OE.DSN_WIA_INDEXES I "
		    + "    , DB2OE.DSN_WIA_TABLES T "
		    + " where "
		    + "    S.SESSION_ID = :SESSION_ID "
		    + "    and S.ID = R.STMT_ID "
		    + "    and S.SESSION_ID = R.SESSION_ID "
		    + "    and R.WINNER_INDEX_ID = I.ID "
		    + "    and I.TABLE_ID = T.ID "
		    + "    and I.TYPE in ('N', 'S', 'X', 'C', 'O') "
		    + " order by "
		    + "\t   COSTGAIN DESC, S.ID, R.ID",    
		    /*  3 */ " select "
		    + "    I.WEIGHT as COSTGAIN "
		    + "    , I.ID as IID "
		    + "    , HEX(I.KEY_COL_NOS) as IKEY_COL_NOS "
		    + "    , I.KEY_COL_ORDER as IKEY_COL_ORDER "
		    + "    , I.INDEX_SIZE as IINDEX_SIZE "
		    + "    , T.CREATOR as TCREATOR "
		    + "    , T.NAME as TNAME "
		    + "    , I.REP_IDX_ID "
		    + " from "
		    + "      DB2OE.DSN_WIA_STMT S "
		    + "    , DB2OE.DSN_WIA_TAB_REF R "
		    + "    , DB2OE.DSN_WIA_INDEXES I "
		    + "    , DB2OE.DSN_WIA_TABLES T "
		    + " where "
		    + "    S.SESSION_ID = :SESSION_ID "
		    + "    and S.ID = R.STMT_ID "
		    + "    and S.SESSION_ID = R.SESSION_ID "
		    + "    and R.WINNER_INDEX_ID = I.ID "
		    + "    and I.TABLE_ID = T.ID "
		    + "    and I.TYPE in ('N', 'S', 'X', 'C', 'O') "
		    + " order by "
		    + "\t   COSTGAIN DESC",    
		    /*  4 */ " update DB2OE.DSN_WIA_INDEXES set "
		    + "    RECOMMEND_QUERY  = 'Y' "
		    + " where "
		    + "    ID in  (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, "
		    + ":h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, "
		    + ":h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)",    
		    /*  5 */ " update DB2OE.DSN_WIA_INDEXES set "
		    + "    RECOMMEND_IDX = 'Y' "
		    + " where "
		    + "    ID in  (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, "
		    + ":h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, "
		    + ":h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)",    
		    /*  6 */ " update DB2OE.DSN_WIA_INDEXES set "
		    + "    RECOMMEND_QUERY  = '' "
		    + " where "
		    + "    SESSION_ID = :SESSION_ID "
		    + "    and RECOMMEND_QUERY  = 'Y' ",    
		    /*  7 */ " update DB2OE.DSN_WIA_INDEXES set "
		    + "    RECOMMEND_IDX  = '' "
		    + " where "
		    + "    SESSION_ID = :SESSION_ID "
		    + "    and RECOMMEND_IDX  = 'Y' ",    
		    /*  8 */ " select "
		    + "    STDDEV(S.EST_COST_BASE - S.EST_COST_1) as STDDEV_VALUE "
		    + "   , AVG(S.EST_COST_BASE - S.EST_COST_1) as AVG_VALUE "
		    + "from "
		    + "      DB2OE.DSN_WIA_STMT S "
		    + " where "
		    + "    S.SESSION_ID = :SESSION_ID "
		    + "    and exists "
		    + " ( "
		    + " select "
		    + "    * "
		    + " from "
		    + "      DB2OE.DSN_WIA_TAB_REF R "
		    + "    , DB2OE.DSN_WIA_INDEXES I "
		    + " where "
		    + "    S.ID = R.STMT_ID "
		    + "    and R.WINNER_INDEX_ID = I.ID "
		    + "    and I.TYPE in ('N', 'S', 'X', 'C', 'O') "
		    + " ) ",    
		    /*  9 */ " update \t"
		    + "DB2OE.DSN_WIA_INDEXES I set \t"
		    + "I.WEIGHT = ( "
		    + "    select      \t"
		    + "sum((S.EST_COST_BASE - S.EST_COST_1) * S.FREQUENCY) "
		    + "    from  \t\t"
		    + "DB2OE.DSN_WIA_STMT S, \t\t"
		    + "DB2OE.DSN_WIA_TAB_REF R \t"
		    + "where  \t\t"
		    + "S.ID = R.STMT_ID \t\t"
		    + "and S.SESSION_ID = R.SESSION_ID \t\t"
		    + "and S.SESSION_ID = I.SESSION_ID \t\t"
		    + "and R.WINNER_INDEX_ID = I.ID "
		    + "    )"
		    + " where \t"
		    + "I.SESSION_ID = :SESSION_ID",    
		    /* 10 */ " select "
		    + "    I.WEIGHT / I.INDEX_SIZE as COSTGAIN "
		    + "    , I.ID as IID "
		    + "    , HEX(I.KEY_COL_NOS) as IKEY_COL_NOS "
		    + "    , I.KEY_COL_ORDER as IKEY_COL_ORDER "
		    + "    , I.INDEX_SIZE as IINDEX_SIZE "
		    + "    , T.CREATOR as TCREATOR "
		    + "    , T.NAME as TNAME "
		    + "    , I.REP_IDX_ID "
		    + " from "
		    + "      DB2OE.DSN_WIA_STMT S "
		    + "    , DB2OE.DSN_WIA_TAB_REF R "
		    + "    , DB2OE.DSN_WIA_INDEXES I "
		    + "    , DB2OE.DSN_WIA_TABLES T "
		    + " where "
		    + "    S.SESSION_ID = :SESSION_ID "
		    + "    and S.ID = R.STMT_ID "
		    + "    and S.SESSION_ID = R.SESSION_ID "
		    + "    and R.WINNER_INDEX_ID = I.ID "
		    + "    and I.TABLE_ID = T.ID "
		    + "    and I.TYPE in ('N', 'S', 'X', 'C', 'O') "
		    + " order by "
		    + "\t   COSTGAIN DESC",    
		    /* 11 */ " update DB2OE.DSN_WIA_INDEXES set "
		    + "    RECOM_BENEF_RATIO = 'Y' "
		    + " where "
		    + "    ID in  (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, "
		    + ":h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, "
		    + ":h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)",    
		    /* 12 */ " update DB2OE.DSN_WIA_INDEXES set "
		    + "    RECOM_BENEF_RATIO  = '' "
		    + " where "
		    + "    SESSION_ID = :SESSION_ID "
		    + "    and RECOM_BENEF_RATIO  = 'Y' "
		};
	
	/**
	 * Reached as numbers 9000 to 9004. Entries 0 to 3 mirror sqls entries 1, 2, 3 and 10, but
	 * return KEY_COL_NOS as stored instead of through HEX and leave out REP_IDX_ID. Entry 4 is one
	 * string holding two statements split by a semicolon. The first is an update of one index's
	 * WEIGHT bound by :WEIGHT, :SESSION_ID and :ID. The second is a select giving the per-index
	 * sum as WEIGHT, keyed by RWINNER_INDEX_ID. Together they carry the same weight sum as sqls
	 * entry 9, but split into a select and a per-row update.
	 */
	private static final String[] sqlsV8cm = {
		  // 0 
			  " select "
			+ "    I.ID as IID "
			+ "    , I.KEY_COL_NOS as IKEY_COL_NOS "
			+ "    , I.KEY_COL_ORDER as IKEY_COL_ORDER "
			+ "    , I.INDEX_SIZE as IINDEX_SIZE "
			+ "    , T.CREATOR as TCREATOR "
			+ "    , T.NAME as TNAME "
			+ " from "
			+ "      DB2OE.DSN_WIA_INDEXES I "
			+ "    , DB2OE.DSN_WIA_TABLES T "
			+ " where "
			+ "    I.SESSION_ID = :SESSION_ID "
			+ "    and I.TABLE_ID = T.ID "
			+ "    and I.TYPE = 'B' ", 
		  //  1 
			  " select "
			+ "    S.EST_COST_BASE - S.EST_COST_1 as COSTGAIN "
			+ "    , I.ID as IID "
			+ "    , I.KEY_COL_NOS as IKEY_COL_NOS "
			+ "    , I.KEY_COL_ORDER as IKEY_COL_ORDER "
			+ "    , I.INDEX_SIZE as IINDEX_SIZE "
			+ "    , T.CREATOR as TCREATOR "
			+ "    , T.NAME as TNAME "
			+ " from "
			+ "      DB2OE.DSN_WIA_STMT S "
			+ "    , DB2OE.DSN_WIA_TAB_REF R "
			+ "    , DB2OE.DSN_WIA_INDEXES I "
			+ "    , DB2OE.DSN_WIA_TABLES T "
			+ " where "
			+ "    S.SESSION_ID = :SESSION_ID "
			+ "    and S.ID = R.STMT_ID "
			+ "    and S.SESSION_ID = R.SESSION_ID "
			+ "    and R.WINNER_INDEX_ID = I.ID "
			+ "    and I.TABLE_ID = T.ID "
			+ "    and I.TYPE in ('N', 'S', 'X', 'C', 'O') "
			+ " order by "
			+ "\t   COSTGAIN DESC, S.ID, R.ID",
		   // 2 
			  " select "
			+ "    I.WEIGHT as COSTGAIN "
			+ "    , I.ID as IID "
			+ "    , I.KEY_COL_NOS as IKEY_COL_NOS "
			+ "    , I.KEY_COL_ORDER as IKEY_COL_ORDER "
			+ "    , I.INDEX_SIZE as IINDEX_SIZE "
			+ "    , T.CREATOR as TCREATOR "
			+ "    , T.NAME as TNAME "
			+ " from "
			+ "      DB2OE.DSN_WIA_STMT S "
			+ "    , DB2OE.DSN_WIA_TAB_REF R "
			+ "    , DB2OE.DSN_WIA_INDEXES I "
			+ "    , DB2OE.DSN_WIA_TABLES T "
			+ " where "
			+ "    S.SESSION_ID = :SESSION_ID "
			+ "    and S.ID = R.STMT_ID "
			+ "    and S.SESSION_ID = R.SESSION_ID "
			+ "    and R.WINNER_INDEX_ID = I.ID "
			+ "    and I.TABLE_ID = T.ID "
			+ "    and I.TYPE in ('N', 'S', 'X', 'C', 'O') "
			+ " order by "
			+ "\t   COSTGAIN DESC",
			// 3
			  " select "
			+ "    I.WEIGHT / I.INDEX_SIZE as COSTGAIN "
			+ "    , I.ID as IID "
			+ "    , I.KEY_COL_NOS as IKEY_COL_NOS "
			+ "    , I.KEY_COL_ORDER as IKEY_COL_ORDER "
			+ "    , I.INDEX_SIZE as IINDEX_SIZE "
			+ "    , T.CREATOR as TCREATOR "
			+ "    , T.NAME as TNAME "
			+ " from "
			+ "      DB2OE.DSN_WIA_STMT S "
			+ "    , DB2OE.DSN_WIA_TAB_REF R "
			+ "    , DB2OE.DSN_WIA_INDEXES I "
			+ "    , DB2OE.DSN_WIA_TABLES T "
			+ " where "
			+ "    S.SESSION_ID = :SESSION_ID "
			+ "    and S.ID = R.STMT_ID "
			+ "    and S.SESSION_ID = R.SESSION_ID "
			+ "    and R.WINNER_INDEX_ID = I.ID "
			+ "    and I.TABLE_ID = T.ID "
			+ "    and I.TYPE in ('N', 'S', 'X', 'C', 'O') "
			+ " order by "
			+ "\t   COSTGAIN DESC",
			// 4
			  " update "
			+ "\tDB2OE.DSN_WIA_INDEXES  set "
			+ "\tWEIGHT = :WEIGHT "
			+ " where "
			+ "\tSESSION_ID = :SESSION_ID "
			+ "\tand ID = :ID; "
			+ " select "
			+ " \tsum((S.EST_COST_BASE - S.EST_COST_1) * S.FREQUENCY) as WEIGHT "
			+ "   , R.WINNER_INDEX_ID as RWINNER_INDEX_ID "
			+ " from "
			+ " \tDB2OE.DSN_WIA_STMT S, "
			+ "\tDB2OE.DSN_WIA_TAB_REF R "
			+ "where "
			+ " \tS.ID = R.STMT_ID "
			+ "\tand S.SESSION_ID = R.SESSION_ID "
			+ "\tand S.SESSION_ID = :SESSION_ID "
		    + "\tand R.WINNER_INDEX_ID is not NULL "
			+ "group by "
			+ " \tR.WINNER_INDEX_ID"
	};
	
	/**
	 * Returns the statement text for a number; for example getSQL(5) gives sqls[5] and
	 * getSQL(9002) gives sqlsV8cm[2].
	 */
	static String getSQL(int sqlNo) {
		// Any number under 9000 is sent to the first array, so 13 through 8999 raise
		// ArrayIndexOutOfBoundsException here; validate is what screens such numbers out.
		if (sqlNo < V8CM_SQLNO_BASE) {
			return sqls[sqlNo];
		} else {
			// With five entries, 9005 or more also raises ArrayIndexOutOfBoundsException, since
			// 9005 - 9000 = 5 is past the last index.
			return sqlsV8cm[sqlNo - V8CM_SQLNO_BASE];
		}
	}
	
	/**
	 * Gives out only the first array, and it is the same array object rather than a copy, so a
	 * caller that writes into it changes what getSQL returns afterwards.
	 */
	static String[] getSqls() {
		return sqls;
	}
	
	/**
	 * Decides whether a number names a filled slot, using the current lengths of both arrays so
	 * that added entries widen the accepted ranges.
	 */
	static boolean validate(int sqlNo) {
		// Refuses a number only when it is past the end of sqls and also outside 9000 to 9000 +
		// sqlsV8cm.length - 1. With 13 and 5 entries, 13 through 8999 and anything above 9004 give
		// false. For example, 12 passes the first test and is accepted, while 13 fails the first
		// test and, being under 9000, is refused.
		if (sqlNo >= sqls.length && (sqlNo < V8CM_SQLNO_BASE || sqlNo > V8CM_SQLNO_BASE + (sqlsV8cm.length - 1)) )
			return false;
		else {
			return true;
		}
	}
}
