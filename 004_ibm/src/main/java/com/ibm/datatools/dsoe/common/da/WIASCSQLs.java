/*
 * Holds three fixed catalog queries, each filtering on an IN list of 30 host variables. Callers
 * pick a query by its index.
 */
package com.ibm.datatools.dsoe.common.da;

public class WIASCSQLs {
	/**
	 * Matches the number of host variables in each IN list, so one execution can name at most 30
	 * tables, and query 1 can also name at most 30 creators.
	 */
	public static final int IN_VAR_COUNT = 30;

	/**
	 * Order matters: index 0 reads SYSTABLES, index 1 reads SYSCOLUMNS filtered by table and
	 * creator, and index 2 reads SYSCOLDIST with the aliases WIASCIter2 expects.
	 */
	private static final String sqls[] = {
			// 0
			" select     T.CREATOR as TCREATOR    , T.NAME as TNAME    , T.CARDF as TCARDF    , T.STATSTIME as TSTATSTIME from     SYSIBM.SYSTABLES T where     T.NAME in  (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)",
			// 1
			" select      C.TBCREATOR as CTBCREATOR     , C.TBNAME as CTBNAME     , C.NAME as CNAME     , C.COLCARDF as CCOLCARDF     , C.STATSTIME as CSTATSTIME  from      SYSIBM.SYSCOLUMNS C  where      C.TBNAME in   (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10 , :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20 , :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)     AND C.TBCREATOR in  (:hc1, :hc2, :hc3, :hc4, :hc5, :hc6, :hc7, :hc8, :hc9, :hc10 , :hc11, :hc12, :hc13, :hc14, :hc15, :hc16, :hc17, :hc18, :hc19, :hc20 , :hc21, :hc22, :hc23, :hc24, :hc25, :hc26, :hc27, :hc28, :hc29, :hc30) ",
			// 2
			" select     D.TBOWNER as DTBOWNER    , D.TBNAME as DTBNAME    , D.CARDF as DCARDF    , HEX(D.COLGROUPCOLNO) as DCOLGROUPCOLNO    , D.NUMCOLUMNS as DNUMCOLUMNS    , D.STATSTIME as DSTATSTIME from     SYSIBM.SYSCOLDIST D where     D.TBNAME in  (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)", };

	/**
	 * Not bounds-checked: a sqlNo outside 0 to 2 throws ArrayIndexOutOfBoundsException.
	 */
	String getSQL(int sqlNo) {
		return sqls[sqlNo];
	}

	/**
	 * Returns the array itself, so a caller writing into it would change what getSQL returns.
	 */
	static String[] getSqls() {
		return sqls;
	}
}
