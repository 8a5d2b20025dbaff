package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CLASS NAME: QueryFilter 
 * This class provides a general capability to define filter expressions
 * based on the following syntax:
 *
 * FilterOperator FilterValue
 * |_operator_|   |____value____|
 * |            |
 * | _| | _______|
 * | |  |/
 * NOT? FilterOperatorType 
 * |_______ operator string _______|
 */
public class QueryFilter
{
	private QueryFilterOperator operator;
	private String value;
	private Pattern internalPattern;
	
	/**
	 * Constructor
	 * @param anOperator the operator, possibly multiple words (i.e., NOT LIKE)
	 * @param aPattern the pattern
	 * 
	 * @see QueryFilterOperator
	 */
	public QueryFilter(String anOperator, String aPattern)
	{
		super();
		operator = new QueryFilterOperator(anOperator);
		value = aPattern;
		internalPattern = null;
	}
	
	/**
	 * Getter method
	 * @return the operator
	 */
	public QueryFilterOperator getOperator()
	{
		return operator;
	}
	
	/**
	 * Getter method
	 * @return the pattern value
	 */
	public String getValue()
	{
		return value;
	}
	
	/**
	 * Returns the value w/o quotes
	 * @return the value w/o quotes
	 */
	public String getValueNoQuotes()
	{
		// Yields null, not an empty string, when the trimmed value is null or shorter than two
		// characters.
		return removeQuotes(getValue());
	}
	
	public String toSQL()
	{
		StringBuffer result = new StringBuffer(operator.toSQL());
		result.append(" ");
		if (operator.isIn())
		{
			// A null value is read as an empty list, so IN with no tokens yields "IN ()".
			// Parentheses and commas are delimiters, so "('A', 'B')" gives the tokens 'A' and 'B'.
			StringTokenizer tokenizer = new StringTokenizer(value == null ? "" : value, "(),", false);
			result.append("(");
			boolean first = true;
			while (tokenizer.hasMoreTokens())
			{
				String token = tokenizer.nextToken().trim();
				// Blank entries such as the one between ",," are dropped rather than emitted as
				// empty literals.
				if (token.length() > 0)
				{
					if (!first)
					{
						result.append(", ");
					}
					result.append(toSQLLiteral(token));
					first = false;
				}
			}
			result.append(")");
		}
		else
		{
			result.append(toSQLLiteral(value));
		}
		return result.toString();
	}
	
	/**
	 * Builds a SQL string literal from a possibly quoted value
	 * @param input
	 * @return the value without surrounding quotes, as a SQL string literal
	 */
	private String toSQLLiteral(String input)
	{
		String unquoted = removeQuotes(input);
		if (unquoted == null)
		{
			// removeQuotes returns null for values shorter than two characters, so a single
			// character is used as is and null becomes the empty literal ''.
			unquoted = (input == null) ? "" : input.trim();
		}
		// Embedded single quotes are doubled so the text stays inside one SQL literal, e.g.
		// O'Brien becomes 'O''Brien'.
		return "'" + unquoted.replace("'", "''") + "'";
	}
	

	
	/**
	 * Evaluates if the objectName value matches the operator and operator value in the filter
	 * @param objectName
	 * @return true if matched as described by the filter, false if not
	 */
	public boolean keepObject(String objectName)
	{
		boolean result = false;
		// The pattern is compiled on first use and then reused, so the operator and value must not
		// change afterwards. A null value throws here.
		initializePattern();
		
		//so now, apply the expression to the object
		Matcher match = internalPattern.matcher(objectName);
		result = match.matches();
		
		// NOT and <> invert the match, so NOT LIKE keeps every name the LIKE pattern rejects.
		if (operator.hasNotModifier() != operator.isDifferent())
		{
			result = !result;
		}
	
		return result;	
	}	
	
	/**
	 * If needed, creates the internal pattern based on the filter definition
	 */
	private void initializePattern()
	{
		if (internalPattern == null)
		{
			//this Pattern will be used for all the matching parts, while extra
			//processing is necessary for the IN part
			
			String patternStr = value.replaceAll("\\^", "\\\\^").replaceAll("\\$", "\\\\$0");
			if (operator.isEqual() || operator.isDifferent())
			{
				//for those cases, the users might be expecting that 'A_B' is looking
				//for a value exactly equals to that, and not '.' used a any character
				patternStr = "(?:" + Pattern.quote(unquote(value)) + ")";
			}
			else if (operator.isLike())
			{
				// Starts again from the raw value and escapes every regex metacharacter, so "." or
				// "$" are taken literally. Maps % to .* and _ to any single character, e.g. 'A%_'
				// becomes A.*. after unquoting.
				patternStr = value.replaceAll("[\\\\.\\[\\]{}()*+?^$|]", "\\\\$0").replaceAll("%", ".*").replaceAll("_", ".");
				patternStr = "(?:" + unquote(patternStr) + ")";
			}
			else if (operator.isIn())
			{
				//remove the first '(' and the last ')'
				//tokenize the rest of the string based on the token ','
				//surround each of these tokens by (?:TOKEN)
				//replace the original value by the string built in the previous step
				
				StringTokenizer tokenizer = new StringTokenizer(value, "(),", false);
				StringBuffer patternStrBuf = new StringBuffer();
				
				if (tokenizer.hasMoreTokens())
				{					
					StringBuffer valuesStrBuf = new StringBuffer();
					while (tokenizer.hasMoreTokens())
					{
						String token = tokenizer.nextToken().trim();
						if (token.length()>0)
						{
							if (valuesStrBuf.length()>0)
							{
								valuesStrBuf.append("|");
							}
							valuesStrBuf.append("(?:");
							valuesStrBuf.append(Pattern.quote(unquote(token)));
							valuesStrBuf.append(")");
						}
						
					}
					
					patternStrBuf.append("(?:");
					patternStrBuf.append(valuesStrBuf);
					patternStrBuf.append(")");
					
				}
				
				// With no tokens the pattern is empty and only matches an empty name. An operator
				// type not handled here keeps the escaped value as the raw regex.
				patternStr = patternStrBuf.toString();
			}
			
			internalPattern = Pattern.compile(patternStr);
		}
	}
	
	/**
	 * Like removeQuotes, but keeps a single character as is
	 */
	private String unquote(String input)
	{
		String result = removeQuotes(input);
		return (result == null) ? input.trim() : result;
	}
	
	/**
	 * Removes the quotes of the string, and returns it
	 * @param input
	 * @return the trimmed input without surrounding quotes, or null if it is null or shorter than two characters
	 */
	private String removeQuotes(String input)
	{
		String result = null;
		
		if (input != null)
		{
			input = input.trim();
		}
		
		// A single character is treated like null, which callers must handle.
		if (input != null && input.length() >= 2)
		{
			char first = input.charAt(0);
			char last = input.charAt(input.length()-1);
			// The opening and closing quotes may differ in kind, so 'abc" is also stripped.
			if ((first == '\'' || first == '"') &&			
				(last == '\'' || last == '"'))
			{
				result = input.substring(1,input.length()-1);
			}
			else
			{
				result = input;
			}
		}
		
		return result;
	}
	
	/**
	 * Parses an operator such as "=", "LIKE" or "NOT IN". The type is upper-cased, but it is not
	 * checked against the known operators.
	 */
	public static class QueryFilterOperator
	{
		private static final String EQUAL = "=";
		private static final String DIFFERENT = "<>";
		private static final String LIKE = "LIKE";
		private static final String IN = "IN";
		
		private String type;
		private boolean notModifier;

		private QueryFilterOperator()
		{
			this.type = "";
			notModifier = false;
		}
		
		private QueryFilterOperator(String operatorStr)
		{
			this();
			
			// Upper-casing makes "not like" equal to "NOT LIKE". Leading whitespace produces an
			// empty first token, so " LIKE" gives two tokens and is rejected.
			String[] tokens = operatorStr.toUpperCase().split("\\s+");
			boolean badOperator = false;
			if (tokens.length == 1)
			{
				type = tokens[0];				
			}
			else if (tokens.length == 2)
			{
				notModifier = "NOT".equals(tokens[0]);
				type = tokens[1];
				// Two words are accepted only when the first one is NOT.
				badOperator = !notModifier;
			}
			else
			{
				badOperator = true;
			}
			
			if (badOperator)
			{
				throw new IllegalStateException("Illegal query filter operator: " + operatorStr);
			}				
		}
		
		public boolean isEqual()
		{
			return EQUAL.equals(type);
		} 
		
		public boolean isDifferent()
		{
			return DIFFERENT.equals(type);
		}
		
		public boolean isLike()
		{
			return LIKE.equals(type);
		}
		
		public boolean isIn()
		{
			return IN.equals(type);
		}

		public String getType()
		{
			return type;
		}	
		
		public boolean hasNotModifier()
		{
			return notModifier;
		}

		public String toSQL()
		{
			StringBuffer result = new StringBuffer();
			if (hasNotModifier())
			{
				result.append("NOT ");			
			}
			
			// The type is written exactly as it was parsed, so an unknown operator is passed into
			// the SQL text unchanged.
			result.append(type);
			
			return result.toString();
		}
	}
	
	public static void main(String[] args)
	{
		QueryFilter qf = new QueryFilter("IN", "('Sheet1$', 'Sheet2$')");
		System.out.println("Keep Sheet1$->" + qf.keepObject("Sheet1$"));
	}

}
