/*
 * Holds seven SQL statements over the DB2OE workload index tables, filled once when the class is
 * loaded. Callers fetch a statement by the index defined in WIAHCSQLNo. Names written with a
 * leading colon, such as :SESSION_ID, :hv0 and :IDX_ID, are host variables that the caller must
 * bind. Every statement is limited to a single session.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * The class to contain sql statements.
 *
 */
public class WIAHCSQLs {
	private static final String className = WIAHCSQLs.class.getName();

	private final static String[] sqls = new String[7];

	static {
		// Lists the size of each existing index (TYPE 'E') in the session, leaving out any index
		// whose VI_UNIQUE_RULE is one of the listed codes. DISTINCT keeps an index ID from
		// repeating.
		sqls[0] = " select     DISTINCT ID,     " +
				  "INDEX_SIZE from       DB2OE.DSN_WIA_INDEXES I  where     " +
				  "I.SESSION_ID = :SESSION_ID     " +
				  "and I.TYPE = 'E'     " +
				  "and I.VI_UNIQUE_RULE NOT IN ('U','P','C','R','G') ";
		
		// Writes both recommended-deletion values, CPU and total, for one index in one session.
		sqls[1] = " update DB2OE.DSN_WIA_INDEXES set     RECOMM_DEL_CPU  = :hv0,     " +
		          "RECOMM_DEL_TOTAL  = :hv1 " +
		          " where     SESSION_ID = :SESSION_ID     " +
		          "and ID  = :IDX_ID ";
		

		// Joins tables, indexes, keys and columns to give one row per key column of each existing
		// index. An index with three key columns therefore appears as three rows that share the
		// same RECOMM_DEL_TOTAL. SEQUENCE and ORDER give each column's place in the key, and every
		// join also matches SESSION_ID.
		sqls[2] = "SELECT  T.CREATOR AS TBCREATOR" +
		          "\t\t\t\t                      ,T.NAME AS TBNAME" +
		          "\t\t\t\t                   ,I.CREATOR" +
		          "                                    ,I.NAME" +
		          "                                       ,I.TABLE_ID" +
		          "\t\t\t\t                  ,I.INDEX_SIZE" +
		          "\t\t\t\t       ,I.RECOMM_DEL_TOTAL " +
		          "                ,C.COL_NAME" +
		          "\t\t\t\t                    ,K.INDEX_ID" +
		          "\t\t\t\t                   ,K.SEQUENCE" +
		          "\t\t\t\t                         ,K.ORDER" +
		          "\t\t\t\t                            FROM  DB2OE.DSN_WIA_TABLES T" +
		          "\t\t\t\t     ,DB2OE.DSN_WIA_INDEXES I" +
		          "\t\t\t\t     ,DB2OE.DSN_WIA_KEYS K" +
		          "\t\t\t\t     ,DB2OE.DSN_WIA_COLUMNS C" +
		          "\t\t\t\tWHERE T.SESSION_ID = :hv0" +
		          "\t\t\t\t  AND I.TYPE = 'E'" +
		          "\t\t\t\t  AND T.ID = I.TABLE_ID" +
		          "\t\t\t\t  AND T.ID = C.TABLE_ID" +
		          "\t\t\t\t  AND I.ID = K.INDEX_ID" +
		          "\t\t\t\t            AND C.ID = K.COLUMN_ID " +
		          "AND I.SESSION_ID = T.SESSION_ID " +
		          "                   AND C.SESSION_ID = T.SESSION_ID " +
		          "                   AND K.SESSION_ID = T.SESSION_ID " +
		          "                    ";

		// Adds up the WEIGHT of every statement whose table reference names an original index,
		// giving one total per index. For example, an index referenced by statements of weight 2
		// and 3 gets 5. References with no original index are left out.
		sqls[3] = " select R.ORIGINAL_INDEX_ID AS ID, " +
		              "sum(S.WEIGHT) AS INDEX_WEIGHT " +
		          "from     DB2OE.DSN_WIA_TAB_REF R, DB2OE.DSN_WIA_STMT S " +
		          " where     R.SESSION_ID = :SESSION_ID     " +
		          "and R.STMT_ID=S.ID " +
		          "    and R.SESSION_ID = S.SESSION_ID     " +
		          "and R.ORIGINAL_INDEX_ID IS NOT NULL " +
              " group by     R.ORIGINAL_INDEX_ID ";
		
		// Has no column list, so the seven values must follow the column order of
		// DSN_WIA_HC_RESULT, starting with SESSION_ID.
		sqls[4] = " insert into DB2OE.DSN_WIA_HC_RESULT values (  " +
                "    :SESSION_ID,      :hv0,      :hv1,      :hv2, " +
                "     :hv3,      :hv4, " +
                "    :hv5 ) ";
		
		// Matches the query at index 2 in every respect except that it returns RECOMM_DEL_CPU in
		// place of RECOMM_DEL_TOTAL.
		sqls[5] = "SELECT  T.CREATOR AS TBCREATOR" +
		                  "\t\t\t\t                      ,T.NAME AS TBNAME" +
		                  "\t\t\t\t                   ,I.CREATOR" +
		          "                                    ,I.NAME" +
		          "                                       ,I.TABLE_ID" +
		          "\t\t\t\t                  ,I.INDEX_SIZE" +
		          "\t\t\t\t       ,I.RECOMM_DEL_CPU " +
		          "              ,C.COL_NAME" +
		          "\t\t\t\t                    ,K.INDEX_ID" +
		          "\t\t\t\t                   ,K.SEQUENCE" +
		          "\t\t\t\t                         ,K.ORDER" +
		          "\t\t\t\t                            FROM  DB2OE.DSN_WIA_TABLES T" +
		          "\t\t\t\t     ,DB2OE.DSN_WIA_INDEXES I" +
		          "\t\t\t\t     ,DB2OE.DSN_WIA_KEYS K" +
		          "\t\t\t\t     ,DB2OE.DSN_WIA_COLUMNS C" +
		          "\t\t\t\tWHERE T.SESSION_ID = :hv0" +
		          "\t\t\t\t  AND I.TYPE = 'E'" +
		          "\t\t\t\t  AND T.ID = I.TABLE_ID" +
		          "\t\t\t\t  AND T.ID = C.TABLE_ID" +
		          "\t\t\t\t  AND I.ID = K.INDEX_ID" +
		          "\t\t\t\t            AND C.ID = K.COLUMN_ID " +
		          "AND I.SESSION_ID = T.SESSION_ID " +
		          "                   AND C.SESSION_ID = T.SESSION_ID " +
		          "                   AND K.SESSION_ID = T.SESSION_ID " +
		          "                    ";
		
		sqls[6] = " SELECT     CLEAN_SPACE,     " +
		          "PERF_IMPACT,     " +
		          "ORG_CPU_COST,     " +
		          "ORG_TOTAL_COST,     " +
		          "ACT_CPU_COST,     " +
		          "ACT_TOTAL_COST " +
		          " FROM DB2OE.DSN_WIA_HC_RESULT where     " +
		          "SESSION_ID = :SESSION_ID ";

	}

	/**
	 * An index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
	 */
	String getSQL(int sqlNo) {
		return sqls[sqlNo];
	}

	/**
	 * Returns the array itself rather than a copy, so a caller that writes into it changes the
	 * statements that every later getSQL call returns.
	 */
	static String[] getSqls() {
		return sqls;
	}
}
