package com.ibm.datatools.dsoe.common.util;

/**
 * Written (no part held it): a statement's text as the access plan explorer shows it (its web
 * layout's SQL pod), laid out by SimpleSQLFormatter with one line a clause.
 */
public class FormatSQLUtils
{
	/**
	 * @param oneLine gives the statement on one line, its blanks and line breaks made single
	 *            blanks, instead of one line a clause
	 */
	public static StringBuffer formatQueryTextForAPE(String sql, boolean oneLine)
	{
		if (sql == null)
			return new StringBuffer();
		String text = oneLine ? sql.trim().replaceAll("\\s+", " ")
				: SimpleSQLFormatter.getFormattedSQL(sql).replaceAll(" *\r\n", "\n").trim();
		return new StringBuffer(text);
	}
}
