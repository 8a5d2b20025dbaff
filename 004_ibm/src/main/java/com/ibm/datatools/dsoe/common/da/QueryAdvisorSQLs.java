/*
 * Holds the text of the foreign-key lookup, which joins relationships to their foreign-key columns
 * and to the parent index key columns by matching COLSEQ. A relationship with an empty index name
 * falls back to an index whose UNIQUERULE is 'P'. The two OR branches let either table be the
 * referencing one.
 */
package com.ibm.datatools.dsoe.common.da;

class QueryAdvisorSQLs
{
	private static final String sql = "SELECT R.CREATOR AS DCREATOR, R.TBNAME AS DTBNAME, F.COLNO AS DCOLNO, "
			+ " R.REFTBCREATOR AS PCREATOR, R.REFTBNAME AS PTBNAME, K.COLNO AS PCOLNO "
			+ "  FROM SYSIBM.SYSRELS R, SYSIBM.SYSFOREIGNKEYS F, SYSIBM.SYSINDEXES I, SYSIBM.SYSKEYS K "
			+ "  WHERE R.CREATOR = F.CREATOR AND R.TBNAME = F.TBNAME "
			+ "  AND R.RELNAME = F.RELNAME AND I.TBCREATOR = R.REFTBCREATOR "
			+ "  AND I.TBNAME = R.REFTBNAME AND I.CREATOR = K.IXCREATOR "
			+ "  AND I.NAME = K.IXNAME AND F.COLSEQ = K.COLSEQ "
			+ "  AND ( (R.IXOWNER = I.CREATOR AND R.IXNAME = I.NAME) "
			+ "   OR (R.IXNAME='' AND I.UNIQUERULE = 'P') ) "
			+ "  AND ( (R.CREATOR = ? AND R.TBNAME = ? AND R.REFTBCREATOR = ? AND R.REFTBNAME = ?) "
			+ "  OR (R.CREATOR = ? AND R.TBNAME = ? AND R.REFTBCREATOR = ? AND R.REFTBNAME = ?) );";

	/**
	 * Both slots hold the same text, so indexes 0 and 1 return the same query.
	 */
	private static final String sqls[] = { sql, sql };

	public static String getSQL(int sqlNo)
	{
		return sqls[sqlNo];
	}

	public static String[] getSqls()
	{
		// Returns the array itself rather than a copy, so a change made by one caller is visible
		// to every user.
		return sqls;
	}
}
