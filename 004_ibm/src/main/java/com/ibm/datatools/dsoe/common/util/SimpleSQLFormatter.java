package com.ibm.datatools.dsoe.common.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This is used to have keywords in the SQL written on new Line and ident SQL_keywords_indent
 * Simple utility class for formatting SQL queries.  Note that before formatting,
 * all whitespace (space tabs, newlines) are converted into a space, so input
 * with comments will be undesirably affected.
 *
 */
public class SimpleSQLFormatter {


    /**
     * SQL keywords that get put on a new line
     */
    public static final String[] SQL_KEYWORDS = new String[]
         {"SELECT", "INSERT", "UPDATE", "DELETE","DECLARE", "FROM", "WHERE", "ORDER", "MERGE", "CALL", "INTERSECT", "UNION",
	     "EXCEPT", "GROUP", "HAVING", "VALUE", "VALUES", "SET", "CASE", "IF", "ELSE", "AND", "OR", "QUERYNO", "WHEN", "END", "INTO", "--"};

    /**
     * indent SQL keywords
     */
    public static final String[] SQL_KEYWORDS_INDENT = new String[] {"CASE", "WHEN", "END", "AND", "OR"};


    /**
     * Format the raw sql into the formatted SQL
     */
    public static String getFormattedSQL(String sql2Format)
    {
    	  // Tokens are upper-cased before lookup, so keywords match in any case.
    	  Set<String> keywords = new HashSet<String>(Arrays.asList(SimpleSQLFormatter.SQL_KEYWORDS));
    	  Set<String> keywords_indent = new HashSet<String>(Arrays.asList(SimpleSQLFormatter.SQL_KEYWORDS_INDENT));
    	  
    	  StringBuilder transformedQuery = new StringBuilder();
    	  StringTokenizer tokens = new StringTokenizer(sql2Format," \t\n\r\f",false);        
    	  // The first token never starts a new line; blank input yields "".
    	  if (tokens.hasMoreTokens()) 
    	      transformedQuery.append(tokens.nextToken()+" ");
    	    
    	  String tokenValue = null;
    	  while (tokens.hasMoreTokens()) 
    	  {
    	      tokenValue = tokens.nextToken();      
    	      // Keywords start a line after CRLF; CASE, WHEN, END, AND and OR get four spaces of
    	      // indent.
    	      if (keywords.contains(tokenValue.toUpperCase())) 
    	          transformedQuery.append("\r\n" + (keywords_indent.contains(tokenValue.toUpperCase()) ? "    " : "") + tokenValue + " ");
    	      else if (tokenValue.endsWith(",")) 
    	          transformedQuery.append(tokenValue + "\r\n    ");
    	      else if (tokenValue.startsWith("(")) 
    	          transformedQuery.append((tokenValue.length() > 1 && keywords.contains(tokenValue.toUpperCase().substring(1)) ? "(\r\n" + tokenValue.substring(1) : tokenValue) + " ");
    	      else
    	          transformedQuery.append(tokenValue + " ");
    	 }
         return transformedQuery.toString();
    }

    /**
     * Prints "SELECT * " then "FROM EMP "; each token keeps a trailing space.
     */
    public static void main(String[] args)
    {
       String sql = "SELECT * FROM EMP";
       System.out.println(SimpleSQLFormatter.getFormattedSQL(sql));
    }
    
}
