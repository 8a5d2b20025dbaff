package com.ibm.datatools.dsoe.ape.web.util;

/**
 * Written (no part held it): a statement's text as HTML for the explorer's SQL pod, its special
 * characters escaped and its line breaks and indentation kept.
 */
public class SQLToHTML
{
	public static String convert(String sql)
	{
		return convert(sql, true);
	}

	/**
	 * @param indent keeps the blanks that start a line (the formatted statement's indentation);
	 *            without it they are plain blanks (a statement to run, as the advisors give it)
	 */
	public static String convert(String sql, boolean indent)
	{
		if (sql == null)
			return "";
		StringBuffer html = new StringBuffer();
		boolean lineStart = true;
		for (int i = 0; i < sql.length(); i++)
		{
			char c = sql.charAt(i);
			switch (c)
			{
			case '&':
				html.append("&amp;");
				break;
			case '<':
				html.append("&lt;");
				break;
			case '>':
				html.append("&gt;");
				break;
			case '"':
				html.append("&quot;");
				break;
			case '\r':
				if (i + 1 < sql.length() && sql.charAt(i + 1) == '\n')
					continue;
				html.append("<br/>");
				lineStart = true;
				continue;
			case '\n':
				html.append("<br/>");
				lineStart = true;
				continue;
			case ' ':
				// leading blanks indent the line; others stay plain so the line can wrap
				html.append(lineStart && indent ? "&nbsp;" : " ");
				continue;
			case '\t':
				html.append("&nbsp;&nbsp;&nbsp;&nbsp;");
				continue;
			default:
				html.append(c);
			}
			lineStart = false;
		}
		return html.toString();
	}
}
