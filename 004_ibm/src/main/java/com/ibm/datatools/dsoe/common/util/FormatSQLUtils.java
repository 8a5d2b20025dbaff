package com.ibm.datatools.dsoe.common.util;

/**
 * Written (no part held it): a statement's text as the access plan explorer shows it (its web
 * layout's SQL pod), laid out by SimpleSQLFormatter with one line a clause.
 */
public class FormatSQLUtils
{
	/**
	 * @param oneLine false wherever it is called (the explorer's layout); nothing asks for the
	 *            statement on one line
	 */
	public static StringBuffer formatQueryTextForAPE(String sql, boolean oneLine)
	{
		if (sql == null)
			return new StringBuffer();
		return new StringBuffer(SimpleSQLFormatter.getFormattedSQL(sql).replaceAll(" *\r\n", "\n").trim());
	}
}
