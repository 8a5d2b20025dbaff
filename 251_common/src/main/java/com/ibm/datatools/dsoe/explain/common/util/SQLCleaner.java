package com.ibm.datatools.dsoe.explain.common.util;

/**
 * Makes a statement explainable on LUW: drops the DECLARE ... CURSOR FOR prefix, comments, and
 * turns host variables (outside literals and quoted names, and the INTO list of a FETCH or SELECT
 * INTO) into parameter markers. The same cleaning the workload explain procedure (314_luw
 * ExplainSPImpl) does, for the explainer and its predicate texts.
 */
public class SQLCleaner {

	public static String cleanForLUWExplain(String sql)
	{
		boolean comment = false;
		boolean strLit = false;
		boolean quotations = false;

		boolean hostvar = false;// host variable found
		boolean hostvar2 = false;// check host variabe
		StringBuffer buffer = new StringBuffer();

		// remove DECLARE CUR FOR string in the declare statement
		sql = sql.trim();
		String sqlUpperCase = sql.toUpperCase();
		if (sqlUpperCase.startsWith("DECLARE"))
		{
			int i = sqlUpperCase.indexOf("FOR");
			if (i != -1)
			{
				char charBeforeFor = sqlUpperCase.charAt(i - 1);
				char charAfterFor = sqlUpperCase.charAt(i + 3);
				if (Character.isWhitespace(charBeforeFor) && Character.isWhitespace(charAfterFor))
				{ // found declare statement with both leading and tailing spaces for FOR
					// truncates declare statements <declare_stmt> ::= DECLARE cursor
					// CURSOR { { WITH | WITHOUT } HOLD }
					sql = sql.substring(i + 3).trim();
					sqlUpperCase = sql.toUpperCase();
				}
				else
				{
					int j = sqlUpperCase.indexOf("FOR", i + 3);
					if (j != -1)
					{
						charBeforeFor = sqlUpperCase.charAt(j - 1);
						charAfterFor = sqlUpperCase.charAt(j + 3);
						if (Character.isWhitespace(charBeforeFor)
								&& Character.isWhitespace(charAfterFor))
						{ // found declare statement with both leading and tailing spaces for FOR
							// truncates declare statements <declare_stmt> ::= DECLARE
							// cursor CURSOR { { WITH | WITHOUT } HOLD }
							sql = sql.substring(j + 3).trim();
							sqlUpperCase = sql.toUpperCase();
						}
					}
				}
			}
		}
		int length = sql.length();

		for (int i = 0; i < length - 1; i++)
		{
			char ch = sql.charAt(i);
			char ch2 = sql.charAt(i + 1);

			if (ch == '\'' && comment == false)
				strLit = !strLit;

			// handle double quote within double quotes
			if (ch == '"' && comment == false)
				quotations = !quotations;

			if (ch == '-' && ch2 == '-' && !strLit && !quotations)
				comment = true;
			if (ch == '\n')
				comment = false;

			// handle the host variables within INTO clause of FETCH or SELECT statement.
			if ((sqlUpperCase.substring(i).startsWith("INTO")) && !strLit && !comment)
			{
				int oldi = i;
				i = i + 4; // locat at the pos after INTO
				while (Character.isWhitespace(sql.charAt(i)))
					i++; // skip the spaces
				if (sql.charAt(i) == ':')
				{// not a FETCH INTO :var format,
					// select stmt INTO var FROM ... clause, we need to remove host variables
					// variable. search for FROM
					int fromPos = sql.toUpperCase().indexOf("FROM", i + 1);
					if (fromPos != -1)
					{
						i = fromPos;
						while (!Character.isWhitespace(sql.charAt(i - 1))
								|| !Character.isWhitespace(sql.charAt(i + 4)))
						{
							// while the FROM we are find is not a blank space leading the FROM
							// search until find a blank one
							i = sql.toUpperCase().indexOf("FROM", i + 1);
						}
						i = i - 1; // fallback one char to give a new start on next Loop:for(int
									// i....
						continue;
					}
					else
					{
						// if do not find a FROM, select stmt INTO var where ..., all trailing clauses
						// to be removed
						int tmpLength = sql.substring(i).length();
						i = i + tmpLength - 1; // leave the last char padded on out StringBuffer
						ch = 0x0; // char 0x0 indicates that we are at the end of Loop.
					}
				}
				else
				{
					i = oldi; // go back to the old position
				}
			}

			if (ch == ':' && !comment && !strLit && !quotations)
			{

				if (!hostvar && !hostvar2)
				{
					while (Character.isWhitespace(sql.charAt(i + 1)))
						i++; // skip the white spaces

					// first host variable found
					hostvar = true;
					buffer.append('?'); // append a '?'

					continue;
				}

			}
			if ((Character.isWhitespace(ch) || ch == ':') && !comment && !strLit && !quotations)
			{
				if (hostvar && !hostvar2)
				{
					hostvar = false;
					while (Character.isWhitespace(sql.charAt(i)))
						i++;// skip the white spaces
					// not a char but another ':', then we well skip all char of array variable
					if (sql.charAt(i) == ':')
					{
						while (Character.isWhitespace(sql.charAt(i + 1)))
							i++;

						// second host variable, array variable
						hostvar2 = true;
					}
					else
						i = i - 2;// check char again

					continue;
				}

			}

			// If we have found an indicator variable, make sure to remove the end of it
			// In theory, we should only find this character at the end of the indicator
			// variable
			if (Character.isWhitespace(ch) && hostvar2)
				hostvar2 = false;

			if (!comment && !hostvar && !hostvar2)
			{
				buffer.append(ch);

				if (i == length - 2)
				{ // keep the last char, the loop stops before it
					buffer.append(ch2);
				}
			}
			else if ((hostvar || hostvar2) && (ch == '(' || ch == ')'))
			{
				buffer.append(ch);

			}

			if ((hostvar || hostvar2) && !comment && !strLit && !quotations)
			{
				if (ch == ',')
				{ // host var list end
					hostvar = false;
					hostvar2 = false;
					buffer.append(ch);
				}

				if (ch2 == ')' && i == length - 2)
				{ // last char
					buffer.append(ch2);
					i++;
				}
			}

		}

		return buffer.toString().trim();

	}
}
