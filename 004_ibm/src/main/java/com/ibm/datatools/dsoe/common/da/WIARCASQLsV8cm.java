/*
 * Holds the SQL text for index-recommendation work against the DB2OE.DSN_WIA_* staging tables and
 * the DB2 catalog, addressed by an integer statement number. Numbers below V8CM_SQLNO_BASE index
 * the first array directly; numbers from the base upward index the second array after the base is
 * subtracted. validate tells whether a number falls in either range, while getSQL does no check of
 * its own. Statements use named host variables such as :SESSION_ID, and two catalog queries carry
 * an IN list of :h1 to :h30 that is built when the class loads.
 */
package com.ibm.datatools.dsoe.common.da;

public class WIARCASQLsV8cm {
	
	/**
	 * Offset that separates the two numbering ranges; for example 9001 maps to sqlsV8cm[1] and 7
	 * maps to sqls[7].
	 */
	public static final int V8CM_SQLNO_BASE = 9000;
	/**
	 * Number of placeholders, :h1 to :h30, in the IN lists of statements 1 and 2.
	 */
	public static final int IN_VAR_COUNT = 30;

	/**
	 * Position in this array is the statement number, so inserting or removing an entry renumbers
	 * every later statement. Statements 3, 4 and 5 wrap the INSERT in SELECT ID FROM FINAL TABLE
	 * so the insert also returns the new row's ID. Statement 8 matches keys by comparing
	 * HEX(KEY_COL_NOS) with a hex string.
	 */
	private static final String[] sqls = {
			/* 0-Select all tables from the staging tables in session. */
			" select"
					+ "     T.ID as TID "
					+ "   , T.CREATOR as TCREATOR "
					+ "   , T.NAME as TNAME "
					+ "   , T.CURRENT_IDX_NO as TCURRENT_IDX_NO "
					+ "   , C.ID as CID "
					+ "   , C.COL_NAME as CCOL_NAME "
					+ "   , C.COL_NO as CCOL_NO "
					+ "   , C.LENGTH as CLENGTH "
					+ "from "
					+ "     DB2OE.DSN_WIA_TABLES T "
					+ "         left outer join DB2OE.DSN_WIA_COLUMNS C "
					+ "         on T.ID = C.TABLE_ID "
					+ " where"
					+ "     T.SESSION_ID = :SESSION_ID "
					+ " order by "
					+ "\t   T.ID",
			/* 1-Select all PK/UK information from the catalog for the given tables. */
			" select"
					+ "     C.CONSTNAME as CCONSTNAME "
					+ "   , C.TBCREATOR as CTBCREATOR "
					+ "   , C.TBNAME as CTBNAME "
					+ "   , C.CREATOR as CCREATOR"
					+ "\t   , C.TYPE as CTYPE "
					+ "   , C.IXOWNER as CIXOWNER "
					+ "   , K.COLNAME as KCOLNAME "
					+ "   , K.COLSEQ as KCOLSEQ "
					+ "   , K.COLNO as KCOLNO "
					+ "   , T.CARDF as TCARDF "
					+ "   , O.LENGTH as OLENGTH "
					+ "   , O.COLTYPE as OCOLTYPE "
					+ "   , O.NULLS as ONULLS "
					+ "from "
					+ "    SYSIBM.SYSTABCONST C, SYSIBM.SYSKEYCOLUSE K, SYSIBM.SYSTABLES T, SYSIBM.SYSCOLUMNS O"
					+ " where "
					+ "    C.CONSTNAME = K.CONSTNAME "
					+ "    and C.CREATOR = K.TBCREATOR "
					+ "    and T.NAME in " + " (" + putInVarOfSize(IN_VAR_COUNT) + ") "
					+ "   and C.IXOWNER = ''"
					+ "    and T.CREATOR = C.TBCREATOR"
					+ "    and T.NAME = C.TBNAME"
					+ "    and T.CREATOR = O.TBCREATOR "
					+ "    and T.NAME = O.TBNAME"
					+ "    and K.COLNAME = O.NAME"
					+ " order by "
					+ "\t   C.TBCREATOR, C.TBNAME, C.CONSTNAME, K.COLSEQ",
			/* 2-Select all foreign key information from the catalog for the given tables. */
			" select"
					+ "     R.RELNAME as RRELNAME "
					+ "   , R.CREATOR as RCREATOR "
					+ "   , R.TBNAME as RTBNAME "
					+ "   , R.REFTBNAME as RREFTBNAME"
					+ "\t   , R.REFTBCREATOR as RREFTBCREATOR "
					+ "   , R.IXOWNER as RIXOWNER "
					+ "   , K.COLNAME as KCOLNAME "
					+ "   , K.COLSEQ as KCOLSEQ "
					+ "   , K.COLNO as KCOLNO "
					+ "   , T.CARDF as TCARDF "
					+ "   , O.LENGTH as OLENGTH "
					+ "   , O.COLTYPE as OCOLTYPE "
					+ "   , O.NULLS as ONULLS "
					+ "from "
					+ "    SYSIBM.SYSRELS R, SYSIBM.SYSFOREIGNKEYS K, SYSIBM.SYSTABLES T, SYSIBM.SYSCOLUMNS O"
					+ " where "
					+ "    R.RELNAME = K.RELNAME "
					+ "    and R.CREATOR = K.CREATOR "
					+ "    and R.TBNAME = K.TBNAME "
					+ "    and T.NAME in " + " (" + putInVarOfSize(IN_VAR_COUNT) + ") "
					+ "   and T.CREATOR = R.CREATOR"
					+ "    and T.NAME = R.TBNAME"
					+ "    and T.CREATOR = O.TBCREATOR "
					+ "    and T.NAME = O.TBNAME"
					+ "    and K.COLNAME = O.NAME"
					+ " order by "
					+ "\t   R.CREATOR, R.TBNAME, R.RELNAME, K.COLSEQ",
			/* 3-Insert table to staging table. */
			" SELECT "
					+ "     ID "
					+ " FROM FINAL TABLE "
					+ " (INSERT INTO DB2OE.DSN_WIA_TABLES(SESSION_ID, CREATOR, NAME, CARD) "
					+ " VALUES (:SESSION_ID, :CREATOR, :NAME, :CARD))",
			/* 4-Insert index to staging table. */
			" SELECT "
					+ "     ID "
					+ " FROM FINAL TABLE "
					+ " (INSERT INTO DB2OE.DSN_WIA_INDEXES(SESSION_ID, TABLE_ID, TYPE, CREATOR, NAME, KEY_COL_NOS, KEY_COL_ORDER, VI_UNIQUE_RULE, KEYCOUNT, TRIMMED, EXISTING_IX_TYPE) "
					+ " VALUES (:SESSION_ID, :TABLE_ID, :TYPE, :CREATOR, :NAME, :KEY_COL_NOS, :KEY_COL_ORDER, :VI_UNIQUE_RULE, :KEYCOUNT, :TRIMMED, :EXISTING_IX_TYPE))",
			/* 5-Insert column to staging table. */
			" SELECT "
					+ "     ID "
					+ " FROM FINAL TABLE "
					+ " (INSERT INTO DB2OE.DSN_WIA_COLUMNS(SESSION_ID, TABLE_ID, COL_NAME, COL_NO, LENGTH, COLTYPE, NULLABLE, IS_VARY_LENGTH) "
					+ " VALUES (:SESSION_ID, :TABLE_ID, :COL_NAME, :COL_NO, :LENGTH, :COLTYPE, :NULLABLE, :IS_VARY_LENGTH))",
			/* 6-Insert key to staging table. */
			" INSERT INTO DB2OE.DSN_WIA_KEYS( SESSION_ID, INDEX_ID, COLUMN_ID, SEQUENCE, ORDER) "
					+ " VALUES (:SESSION_ID, :INDEX_ID, :COLUMN_ID, :SEQUENCE, :ORDER)",
			/* 7-Select all tables from the staging tables with their existing indexes from the catalog. */
			" select"
					+ "     T.ID as TID "
					+ "   , T.CREATOR as TCREATOR "
					+ "   , T.NAME as TNAME "
					+ "   , I.CREATOR as ICREATOR "
					+ "   , I.NAME as INAME "
					+ "   , I.UNIQUERULE as IUNIQUERULE "
					+ "   , K.COLNO as KCOLNO "
					+ "   , K.ORDERING as KORDERING "
					+ "from "
					+ "     DB2OE.DSN_WIA_TABLES T "
					+ "         left outer join SYSIBM.SYSINDEXES I "
					+ "         on T.CREATOR = I.TBCREATOR "
					+ "             and T.NAME = I.TBNAME "
					+ "         left outer join SYSIBM.SYSKEYS K "
					+ "         on K.IXCREATOR = I.CREATOR "
					+ "             and K.IXNAME = I.NAME "
					+ " where"
					+ "     T.SESSION_ID = :SESSION_ID "
					+ " order by "
					+ "\t   T.ID, I.CREATOR, I.NAME, K.COLSEQ ",
			/* 8-Select existing index from the staging tables with key col nos. */
			" select"
					+ "     I.ID as IID "
					+ " from "
					+ "    DB2OE.DSN_WIA_INDEXES I "
					+ " where"
					+ "     I.SESSION_ID = :SESSION_ID "
					+ "    and I.TABLE_ID = :TABLE_ID "
					+ "    and HEX(I.KEY_COL_NOS) = :KEY_COL_NOS "
					+ "    and I.KEY_COL_ORDER = :KEY_COL_ORDER"
					+ "    and I.TYPE in ('B') ",
			/* 9-delete all the recommendation with type B. */
			"  delete " + " from "
					+ "    DB2OE.DSN_WIA_INDEXES" + " where"
					+ "     SESSION_ID = :SESSION_ID" + "    and TYPE = 'B'",
			/* 10-update existing index type . */
			" update DB2OE.DSN_WIA_INDEXES set" + "     EXISTING_IX_TYPE  = :EXISTING_IX_TYPE "
					+ " where" + "     ID = :ID " };

	/**
	 * Reached as numbers 9000 to 9002. Statement 9001 uses an inner join, so a table without
	 * indexes gives no rows, unlike the left joins of statement 7. Statement 9002 returns
	 * KEY_COL_NOS as raw bytes and has no key-column predicate, so matching on key columns is left
	 * to the caller.
	 */
	private static final String[] sqlsV8cm = { 
			/* 0-Select table from the staging tables in session. */
			" select"
					+ "     T.ID as TID "
					+ "   , T.CREATOR as TCREATOR "
					+ "   , T.NAME as TNAME "
					+ "from "
					+ "     DB2OE.DSN_WIA_TABLES T "
					+ " where"
					+ "     T.SESSION_ID = :SESSION_ID "
					+ " order by "
					+ "\t   T.ID",
			/* 1-Select existing indexes from the catalog. */
			" select"
					+ "     I.CREATOR as ICREATOR "
					+ "   , I.NAME as INAME "
					+ "   , I.UNIQUERULE as IUNIQUERULE "
					+ "   , K.COLNO as KCOLNO "
					+ "   , K.ORDERING as KORDERING "
					+ "from "
					+ "     SYSIBM.SYSINDEXES I " 
					+ "         join SYSIBM.SYSKEYS K "
					+ "         on K.IXCREATOR = I.CREATOR "
					+ "             and K.IXNAME = I.NAME "
					+ " where"
					+ "      I.TBCREATOR = :TBCREATOR "
					+ "         and I.TBNAME = :TBNAME "
					+ " order by "
					+ "\t    I.CREATOR, I.NAME, K.COLSEQ ",
			/* 2-Select existing index from the staging tables with key col nos. */
			" select"
					+ "     I.ID as IID "
					+  "    , I.KEY_COL_NOS as IKEY_COL_NOS"
					+ " from "
					+ "    DB2OE.DSN_WIA_INDEXES I "
					+ " where"
					+ "     I.SESSION_ID = :SESSION_ID "
					+ "    and I.TABLE_ID = :TABLE_ID "
					+ "    and I.KEY_COL_ORDER = :KEY_COL_ORDER"
					+ "    and I.TYPE in ('B') "
			};

	/**
	 * Picks the array by range and subtracts the base for the second one, for example 9002 gives
	 * sqlsV8cm[2]. A number past either array's end, such as 11 or 9003, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static String getSQL(int sqlNo) {
		if (sqlNo < WIARCASQLsV8cm.V8CM_SQLNO_BASE) {
			return sqls[sqlNo];
		} else {
			return sqlsV8cm[sqlNo - WIARCASQLsV8cm.V8CM_SQLNO_BASE];
		}
	}

	/**
	 * Returns the array itself, so writing into the result changes the statements that every later
	 * getSQL call sees.
	 */
	static String[] getSqls() {
		return sqls;
	}

	/**
	 * Returns false only when the number is past the first array and also outside 9000 to 9002.
	 * For example, 11 fails both tests and gives false, 10 passes the first test, and 9002 lies
	 * inside the second range.
	 */
	static boolean validate(int sqlNo) {
		// The upper bound is base plus length minus one, which is 9002 for the three statements in
		// the second array.
		if (sqlNo >= sqls.length
				&& (sqlNo < WIARCASQLsV8cm.V8CM_SQLNO_BASE || sqlNo > (WIARCASQLsV8cm.V8CM_SQLNO_BASE + sqlsV8cm.length - 1))) {
			return false;
		}

		return true;
	}
	
	
	/* Builds the host variable list ":h1, :h2, ..., :hN" for an IN predicate. */
	private static String putInVarOfSize(int size){
		// For size 3 the result is ":h1, :h2, :h3"; a size below 2 still yields ":h1" because the
		// loop body never runs.
		String result = ":h1";
		for (int i=2; i<=size; i++){
			result+=", :h"+i;
		}
		return result;
	}
}
