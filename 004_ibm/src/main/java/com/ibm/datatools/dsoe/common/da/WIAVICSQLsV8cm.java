/*
 * Holds the text of the static SQL statements for index statistics work on the DB2OE.DSN_WIA_*
 * tables, each addressed by an integer SQL number. Numbers below 9000 select from the first array
 * by position. Numbers from 9000 upward select from a second array by offset, so 9000 is its first
 * entry. Most selects join session-scoped WIA tables with SYSIBM catalog tables and sort by table,
 * index and key sequence, and an update writes computed values back by index ID. validate reports
 * whether a number falls in an addressable range, and getSQL does no range check of its own.
 */
package com.ibm.datatools.dsoe.common.da;

public class WIAVICSQLsV8cm {
    /**
     * This is the boundary between the two numbering ranges. It must stay above sqls.length;
     * otherwise getSQL would send numbers meant for the first array to the second.
     */
    public static final int V8CM_SQLNO_BASE = 9000;
    
	/**
	 * Array position is the SQL number, so inserting an entry renumbers every later statement. The
	 * selects filter on VI_NLEAF. A value of -1 picks rows still holding the value that the two
	 * reset updates write. A value of at least 0, together with a FSTKEYCARD_DERIVED or
	 * FULKEYCARD_DERIVED flag of 'Y', picks rows whose cardinality was marked derived. Index type
	 * 'E' is queried both with the other types and on its own. Names such as :SESSION_ID are host
	 * variables bound by the caller, and the three-way ordering lets rows be grouped index by
	 * index.
	 */
	private static final String[] sqls = new String[] {
	//SQL #0:
	"  select     I.ID as IID    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE    , I.KEY_COL_NOS as IKEY_COL_NOS    , O.LENGTH as OLENGTH    , O.COLCARDF as OCOLCARDF    , O.COLNO as OCOLNO    , T.ID as TID     , T.VOLATILE as TVOLATILE    , T.CREATOR as TCREATOR     , T.NAME as TNAME     , B.CARDF as BCARDF     , I.INDEX_SIZE as INDEX_SIZE  from     DB2OE.DSN_WIA_TABLES T     join DB2OE.DSN_WIA_INDEXES I     on T.ID = I.TABLE_ID     join DB2OE.DSN_WIA_KEYS K     on I.ID = K.INDEX_ID    join DB2OE.DSN_WIA_COLUMNS C     on T.ID = C.TABLE_ID         and C.ID = K.COLUMN_ID    join SYSIBM.SYSCOLUMNS O     on T.CREATOR = O.TBCREATOR         and T.NAME = O.TBNAME        and C.COL_NAME = O.NAME    join SYSIBM.SYSTABLES B     on T.CREATOR = B.CREATOR         and T.NAME = B.NAME where     T.SESSION_ID = :SESSION_ID    and I.VI_NLEAF = -1     and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O', 'E')  order by     T.ID, I.ID, K.SEQUENCE",
	//SQL #1:
	"select      T.ID as TID      , S.DSSIZE as SDSSIZE      , S.TYPE as STYPE   from      DB2OE.DSN_WIA_TABLES T      , DB2OE.DSN_WIA_INDEXES I      , SYSIBM.SYSTABLESPACE S      , SYSIBM.SYSTABLES B   where      T.SESSION_ID = :SESSION_ID      and T.ID = I.TABLE_ID      and I.VI_NLEAF = -1      and S.NAME = B.TSNAME      and S.DBNAME = B.DBNAME     and T.CREATOR = B.CREATOR     and T.NAME = B.NAME  order by  \tT.ID ",
	//SQL #2:
	" update DB2OE.DSN_WIA_INDEXES set     VI_NLEAF = :VI_NLEAF     , VI_NLEVELS = :VI_NLEVELS     , VI_PGSIZE = :VI_PGSIZE     , VI_FIRSTKEYCARDF = :VI_FIRSTKEYCARDF     , VI_FULLKEYCARDF = :VI_FULLKEYCARDF     , INDEX_SIZE = :INDEX_SIZE     , FSTKEYCARD_DERIVED = :FSTKEYCARD_DERIVED     , FULKEYCARD_DERIVED = :FULKEYCARD_DERIVED  where     ID = :ID ",

	// indexes whose key cardinality statistics were derived
	 "  select     I.ID as IID    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE    , I.KEY_COL_NOS as IKEY_COL_NOS    , O.LENGTH as OLENGTH    , O.COLCARDF as OCOLCARDF    , O.COLNO as OCOLNO    , T.ID as TID     , T.VOLATILE as TVOLATILE    , T.CREATOR as TCREATOR     , T.NAME as TNAME     , B.CARDF as BCARDF     , I.INDEX_SIZE as INDEX_SIZE  from     DB2OE.DSN_WIA_TABLES T     join DB2OE.DSN_WIA_INDEXES I     on T.ID = I.TABLE_ID     join DB2OE.DSN_WIA_KEYS K     on I.ID = K.INDEX_ID    join DB2OE.DSN_WIA_COLUMNS C     on T.ID = C.TABLE_ID         and C.ID = K.COLUMN_ID    join SYSIBM.SYSCOLUMNS O     on T.CREATOR = O.TBCREATOR         and T.NAME = O.TBNAME        and C.COL_NAME = O.NAME    join SYSIBM.SYSTABLES B     on T.CREATOR = B.CREATOR         and T.NAME = B.NAME where     T.SESSION_ID = :SESSION_ID    and I.VI_NLEAF >= 0     and (I.FSTKEYCARD_DERIVED = 'Y'     or I.FULKEYCARD_DERIVED = 'Y')     and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O', 'E')  order by     T.ID, I.ID, K.SEQUENCE",
			// reset VI_NLEAF to -1 for the whole session or for one index
			" update DB2OE.DSN_WIA_INDEXES set     VI_NLEAF = -1   where     SESSION_ID = :SESSION_ID",
			" update DB2OE.DSN_WIA_INDEXES set     VI_NLEAF = -1   where     SESSION_ID = :SESSION_ID    and ID = :ID",
			// ****************************************** Index Collection SQLs ************************************************//
			"  select     I.CREATOR as ICREATOR    , I.NAME as INAME    , I.FULLKEYCARDF as IFULLKEYCARDF    , I.STATSTIME as ISTATSTIME    , K.COLNO as KCOLNO from     SYSIBM.SYSINDEXES I    , SYSIBM.SYSKEYS K where     I.CREATOR = K.IXCREATOR    and I.NAME = K.IXNAME    and I.TBCREATOR = :TBCREATOR    and I.TBNAME = :TBNAME order by     I.CREATOR, I.NAME",

			" select     CARDF as DCARDF    , STATSTIME as DSTATSTIME    , HEX(COLGROUPCOLNO) as DCOLGROUPCOLNO from     SYSIBM.SYSCOLDIST D where     TBOWNER = :TBOWNER     and TBNAME = :TBNAME    and TYPE = 'C'",

			"  select     I.ID as IID    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE    , I.KEY_COL_NOS as IKEY_COL_NOS    , O.LENGTH as OLENGTH    , O.COLCARDF as OCOLCARDF    , O.COLNO as OCOLNO    , T.ID as TID     , T.VOLATILE as TVOLATILE    , T.CREATOR as TCREATOR     , T.NAME as TNAME     , B.CARDF as BCARDF  from     DB2OE.DSN_WIA_TABLES T     join DB2OE.DSN_WIA_INDEXES I     on T.ID = I.TABLE_ID     join DB2OE.DSN_WIA_KEYS K     on I.ID = K.INDEX_ID    join DB2OE.DSN_WIA_COLUMNS C     on T.ID = C.TABLE_ID         and C.ID = K.COLUMN_ID    join SYSIBM.SYSCOLUMNS O     on T.CREATOR = O.TBCREATOR         and T.NAME = O.TBNAME        and C.COL_NAME = O.NAME    join SYSIBM.SYSTABLES B     on T.CREATOR = B.CREATOR         and T.NAME = B.NAME where     T.SESSION_ID = :SESSION_ID    and I.VI_NLEAF = -1     and I.TYPE = 'E'  order by     T.ID, I.ID, K.SEQUENCE",
			"  select     I.ID as IID    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE    , I.KEY_COL_NOS as IKEY_COL_NOS    , O.LENGTH as OLENGTH    , O.COLCARDF as OCOLCARDF    , O.COLNO as OCOLNO    , T.ID as TID     , T.VOLATILE as TVOLATILE    , T.CREATOR as TCREATOR     , T.NAME as TNAME     , B.CARDF as BCARDF  from     DB2OE.DSN_WIA_TABLES T     join DB2OE.DSN_WIA_INDEXES I     on T.ID = I.TABLE_ID     join DB2OE.DSN_WIA_KEYS K     on I.ID = K.INDEX_ID    join DB2OE.DSN_WIA_COLUMNS C     on T.ID = C.TABLE_ID         and C.ID = K.COLUMN_ID    join SYSIBM.SYSCOLUMNS O     on T.CREATOR = O.TBCREATOR         and T.NAME = O.TBNAME        and C.COL_NAME = O.NAME    join SYSIBM.SYSTABLES B     on T.CREATOR = B.CREATOR         and T.NAME = B.NAME where     T.SESSION_ID = :SESSION_ID    and I.VI_NLEAF >= 0     and (I.FSTKEYCARD_DERIVED = 'Y'     or I.FULKEYCARD_DERIVED = 'Y')     and I.TYPE = 'E'  order by     T.ID, I.ID, K.SEQUENCE" };

	// Following SQLs are for the use of WIA V8CM, the SQL no starts from 9000
	// SQL sqlNo = 9000 + SQL index for sqlsV8cm[], zero-based
	private static final String[] sqlsV8cm = new String[] {
			// SQL #9000
			" select     I.ID as IID    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE    , I.KEY_COL_NOS as IKEY_COL_NOS    , T.ID as TID     , T.VOLATILE as TVOLATILE    , T.CREATOR as TCREATOR     , T.NAME as TNAME     , C.NAME as CNAME     , I.INDEX_SIZE as INDEX_SIZE  from     DB2OE.DSN_WIA_TABLES T     join DB2OE.DSN_WIA_INDEXES I     on T.ID = I.TABLE_ID     join DB2OE.DSN_WIA_KEYS K     on I.ID = K.INDEX_ID    join DB2OE.DSN_WIA_COLUMNS C     on T.ID = C.TABLE_ID         and C.ID = K.COLUMN_ID where     T.SESSION_ID = :SESSION_ID    and I.VI_NLEAF = -1     and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O')  order by     T.ID, I.ID, K.SEQUENCE",
			// SQL #9001
			"  select     O.LENGTH as OLENGTH    , O.COLCARDF as OCOLCARDF    , O.COLNO as OCOLNO    , B.CARDF as BCARDF  from     SYSIBM.SYSCOLUMNS O     join SYSIBM.SYSTABLES B     on B.CREATOR = O.TBCREATOR        and B.NAME = O.TBNAME where     O.TBCREATOR = :TBCREATOR     and O.TBNAME = :TBNAME    and O.NAME = :COLNAME",
			// SQL #9002
			" select     T.ID as TID     , T.CREATOR as TCREATOR     , T.NAME as TNAME  from     DB2OE.DSN_WIA_TABLES T     , DB2OE.DSN_WIA_INDEXES I  where     T.SESSION_ID = :SESSION_ID     and T.ID = I.TABLE_ID     and I.VI_NLEAF = -1  order by \t   T.ID",
			// SQL #9003
			" select     P.FREEPAGE as PFREEPAGE     , P.PCTFREE as PPCTFREE     , S.DSSIZE as SDSSIZE     , S.TYPE as STYPE  from     SYSIBM.SYSINDEXES X     , SYSIBM.SYSINDEXPART P     , SYSIBM.SYSTABLESPACE S     , SYSIBM.SYSTABLES B  where     X.TBCREATOR = :TBCREATOR     and X.TBNAME = :TBNAME     and X.CREATOR = P.IXCREATOR     and X.NAME = P.IXNAME     and P.PARTITION = 0     and S.NAME = B.TSNAME     and S.DBNAME = B.DBNAME     and B.CREATOR = :TBCREATOR     and B.NAME = :TBNAME ",

			// SQL #9004, 9005, 9006
			"  select     I.ID as IID    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE    , I.KEY_COL_NOS as IKEY_COL_NOS    , T.ID as TID     , T.VOLATILE as TVOLATILE    , T.CREATOR as TCREATOR     , T.NAME as TNAME     , C.NAME as CNAME     , I.INDEX_SIZE as INDEX_SIZE  from     DB2OE.DSN_WIA_TABLES T     join DB2OE.DSN_WIA_INDEXES I     on T.ID = I.TABLE_ID     join DB2OE.DSN_WIA_KEYS K     on I.ID = K.INDEX_ID    join DB2OE.DSN_WIA_COLUMNS C     on T.ID = C.TABLE_ID         and C.ID = K.COLUMN_ID where     T.SESSION_ID = :SESSION_ID    and I.VI_NLEAF >= 0     and (I.FSTKEYCARD_DERIVED = 'Y'     or I.FULKEYCARD_DERIVED = 'Y')     and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O')  order by     T.ID, I.ID, K.SEQUENCE",
			
			" select     I.ID as IID    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE    , I.KEY_COL_NOS as IKEY_COL_NOS    , T.ID as TID     , T.VOLATILE as TVOLATILE    , T.CREATOR as TCREATOR     , T.NAME as TNAME     , C.NAME as CNAME     , I.INDEX_SIZE as INDEX_SIZE  from     DB2OE.DSN_WIA_TABLES T     join DB2OE.DSN_WIA_INDEXES I     on T.ID = I.TABLE_ID     join DB2OE.DSN_WIA_KEYS K     on I.ID = K.INDEX_ID    join DB2OE.DSN_WIA_COLUMNS C     on T.ID = C.TABLE_ID         and C.ID = K.COLUMN_ID where     T.SESSION_ID = :SESSION_ID    and I.VI_NLEAF = -1     and I.TYPE = 'E'  order by     T.ID, I.ID, K.SEQUENCE",

			"  select     I.ID as IID    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE    , I.KEY_COL_NOS as IKEY_COL_NOS    , T.ID as TID     , T.VOLATILE as TVOLATILE    , T.CREATOR as TCREATOR     , T.NAME as TNAME     , C.NAME as CNAME     , I.INDEX_SIZE as INDEX_SIZE  from     DB2OE.DSN_WIA_TABLES T     join DB2OE.DSN_WIA_INDEXES I     on T.ID = I.TABLE_ID     join DB2OE.DSN_WIA_KEYS K     on I.ID = K.INDEX_ID    join DB2OE.DSN_WIA_COLUMNS C     on T.ID = C.TABLE_ID         and C.ID = K.COLUMN_ID where     T.SESSION_ID = :SESSION_ID    and I.VI_NLEAF >= 0     and (I.FSTKEYCARD_DERIVED = 'Y'     or I.FULKEYCARD_DERIVED = 'Y')     and I.TYPE = 'E'  order by     T.ID, I.ID, K.SEQUENCE"
	};

	/**
	 * Numbers 0 to 9 index the first array directly; from 9000 the base is subtracted, so 9003
	 * reads sqlsV8cm[3], the catalog query for FREEPAGE, PCTFREE and tablespace data limited to
	 * PARTITION = 0. The second-array statements split the first array's large join. 9000 fetches
	 * only WIA index and key column names and leaves out type 'E', which 9005 and 9006 cover. 9001
	 * fetches a column's LENGTH and COLCARDF plus the table's CARDF, one column at a time.
	 */
	static String getSQL(int sqlNo) {
		// A number between the arrays, such as 50, or a negative number takes this branch and
		// throws ArrayIndexOutOfBoundsException.
		if (sqlNo < V8CM_SQLNO_BASE)
			return sqls[sqlNo];
		else
			return sqlsV8cm[sqlNo - V8CM_SQLNO_BASE];
	}

	/**
	 * Returns the array itself rather than a copy, so an element assigned through the result
	 * changes what getSQL returns for that number for every caller. sqlsV8cm has no such accessor.
	 */
	static String[] getSqls() {
		return sqls;
	}
   
   /**
    * Returns true for any number below sqls.length or from 9000 through 9000 + sqlsV8cm.length -
    * 1, which is 9006 with seven entries. For example, 9 gives true, 10 gives false, 9006 gives
    * true and 9007 gives false.
    */
   static boolean validate(int sqlNo)
   {
      // Both bounds come from the array lengths, so adding a statement to either array widens the
      // accepted range with no change here.
      if((sqlNo >= sqls.length) && !(( sqlNo >= V8CM_SQLNO_BASE) && (sqlNo <= (V8CM_SQLNO_BASE + sqlsV8cm.length - 1))))
         return false;
      else
         return true;
   }	
}
