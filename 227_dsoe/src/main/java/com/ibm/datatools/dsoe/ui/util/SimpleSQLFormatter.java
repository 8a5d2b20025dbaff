/*
 * Reflows a SQL string for display by splitting it on spaces, starting a new line before each
 * listed keyword and after each token ending in a comma. A small main method prints one example.
 */
package com.ibm.datatools.dsoe.ui.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This class format simple sql query and returns new string.
 */
public class SimpleSQLFormatter
{
	// SQL keyword.
	public static final String[] SQL_KEYWORDS = { "SELECT", "INSERT", "UPDATE", "DELETE",
			"DECLARE", "FROM", "WHERE", "ORDER", "MERGE", "CALL", "INTERSECT", "UNION", "EXCEPT",
			"GROUP", "HAVING", "VALUE", "VALUES", "SET", "CASE", "IF", "ELSE", "AND", "OR",
			"QUERYNO", "--"};

	/**
	 * format SQL query.
	 * 
	 * @param sql2Format
	 *            : SQL query
	 * @return formatted SQL query
	 */
	public static String getFormattedSQL(String sql2Format)
	{

		Set<String> keywords = new HashSet<String>(Arrays.asList(SQL_KEYWORDS));

		StringBuilder transformedQuery = new StringBuilder();

		// Only the space character separates tokens, so a keyword joined to a tab or line break,
		// such as "FROM\nEMP", is not matched.
		StringTokenizer tokens = new StringTokenizer(sql2Format, " ", false);

		if (tokens.hasMoreTokens())
		{
			// The first token never gets a leading break, even when it is a keyword. Empty input
			// returns "".
			transformedQuery.append(tokens.nextToken() + " ");
		}
		String tokenValue = null;
		while (tokens.hasMoreTokens())
		{
			tokenValue = tokens.nextToken();

			// Matching ignores case. For "SELECT * FROM EMP" the result is "SELECT  *  \n FROM
			// EMP ".
			if (keywords.contains(tokenValue.toUpperCase()))
				transformedQuery.append(" \n " + tokenValue + " ");
			else if (tokenValue.endsWith(","))
				transformedQuery.append(tokenValue + " \n     ");
			else
				transformedQuery.append(" " + tokenValue + " ");
		}
		return transformedQuery.toString();
	}

	public static void main(String[] args)
	{
		String sql = "SELECT * FROM EMP";
		System.out.println(getFormattedSQL(sql));

	}
}
