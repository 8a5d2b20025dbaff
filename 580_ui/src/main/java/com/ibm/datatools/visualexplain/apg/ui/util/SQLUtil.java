/*
 * Prepares query text for explaining: strips SQL line comments or XQuery <!-- --> comments,
 * replaces host variables with ? markers, and picks the first explainable statement out of a
 * script. cleanup does the comment and host-variable work, while cleanupIDS and cleanupOracle only
 * drop whole -- lines, the latter also removing semicolons. getFirstSQL has the parser manager
 * split the script using a terminator taken from the argument, the APG preference store or ';'.
 * For routine definitions and DECLARE statements it hands the text to getFirstSQLFromRoutineBody,
 * which runs cleanup itself before tokenizing. All members are static and keep no state between
 * calls.
 */
package com.ibm.datatools.visualexplain.apg.ui.util;

import com.ibm.datatools.visualexplain.apg.ui.preferences.APGPreferencePage;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.db.parsers.util.StatementTypes;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Utility for parsing SQL statements
 */
public class SQLUtil {
    
	/**
	 * Matched case-insensitively both against parser statement types and against the start of SQL
	 * extracted from routine bodies.
	 */
	private static final String WITH = "WITH";
	/**
	 * Fallback statement terminator, also returned by getDefaultStatementTerminator.
	 */
	private static final String DELIMITER = ";";

	/**
	 * Clean-up given SQL or XQuery string: strips comments and leading and trailing whitespaces,
	 * optionally escapes double quotes and replaces host variables with parameter markers.
	 */
	public static String cleanup(String string, boolean useslash){
		if (string == null || string.equals("")){
			return "";
		}
		else
		{
			String nextToken ="";
        	StringBuffer ret = new StringBuffer();
			boolean isSql = true;
        	StringBuffer oQuery = new StringBuffer();
        	int i1=0;
    			StringTokenizer token = new StringTokenizer(string);
        			
        	String firstToken="";
        	String nextTokenS="";
   			
        	// Only the first whitespace token decides the mode: a leading xquery keyword, or one
        	// right after a leading <!-- ... --> comment, switches to XQuery handling; anything
        	// else is treated as SQL.
        	if (token.hasMoreTokens()){
        			firstToken = token.nextToken();
        			if (firstToken.equalsIgnoreCase("xquery")) {
					isSql = false;
				}		
				else if (firstToken.startsWith("<!--")){
					// The first --> anywhere in the text is taken as the end of the leading
					// comment, and the XQuery keyword is looked for in the token just after it.
					i1 = string.indexOf("-->");
					if(i1 !=-1){
						token = new StringTokenizer (string.substring(i1 + "-->".length()));
						if (token.hasMoreTokens()) {
							nextTokenS = token.nextToken();
							if (nextTokenS.equalsIgnoreCase("xquery")){
								isSql = false;
							}
						}
					}
				}
        	}
        	
            if (isSql){
                // Lines are split on newline and rejoined with single spaces, so the output is one
                // line; blank lines vanish because StringTokenizer skips empty tokens. Text with
                // no -- at all is kept as is, newlines included.
                if (string.indexOf("--") !=-1){
               		StringTokenizer stk = new StringTokenizer (string, "\n");
               		while(stk.hasMoreTokens()){
               			String currentLine = stk.nextToken().trim();
               			// A whole-line comment is dropped; otherwise the line is cut at the first
               			// -- outside quotes, e.g. "a = '--' -- x" keeps "a = '--' ".
               			if ( !currentLine.startsWith("--")){
                			i1 = indexOfLineComment(currentLine);
                			if (i1 !=-1){
                    			oQuery.append(" "+ currentLine.substring(0,i1));
                			}
                			else{
                    			oQuery.append(" "+ currentLine);
                			}
               			}
               		}
               	}
        		else{
        			oQuery.append(string);
        		}
            }
            else{
        		if (string.indexOf("<!--") != -1){
        			StringTokenizer  stk = new StringTokenizer (string, "\n");        	
            		i1=0;
        			// firstcomment stays true while inside a <!-- comment that spans lines, so the
        			// middle lines are skipped until a line holding --> clears it.
        			boolean firstcomment = false;
               		while(stk.hasMoreTokens()){
               			String current = stk.nextToken().trim();
               			if (current.startsWith("<!--")){
                			firstcomment = true;
                			i1 = current.indexOf("-->");
                			if(i1 !=-1){
                				oQuery.append(" "+current.substring(i1+"-->".length()));
                				firstcomment = false;
                			}	
                		}
                		else{
                			// A comment that opens mid-line keeps the text before it, plus the
                			// text after a --> on the same line if there is one.
                			i1 = current.indexOf("<!--");
                			if(i1 !=-1){
                				firstcomment = true;
                				oQuery.append(" " +current.substring(0,i1));
                				i1 = current.indexOf("-->");
                				if (i1 !=-1){
                    				oQuery.append(" "+ current.substring(i1+"-->".length()));
                    				firstcomment = false;
                				}
                			}
                			else if(current.indexOf("-->") !=-1 ){
                				firstcomment = false;
                				oQuery.append(" "+current.substring(current.indexOf("-->")+"-->".length()));
                			}
                			else if(!firstcomment){
                				oQuery.append(" "+current);
                			}
                		}
               		}
        		}
        		else{
        			oQuery.append(string);
        		}
        	}
    			
        	StringBuffer result= new StringBuffer();
        	String tmpStr = oQuery.toString();
        	String tokenStr = null;
        	// Second pass over the comment-free text, one character at a time. firstSingle and
        	// firstDouble record whether the scan is inside a quoted span (SQL only), so colons
        	// inside literals or delimited identifiers are left alone.
        	StringCharacterIterator iterator = new StringCharacterIterator(tmpStr);
				
        	char character = iterator.first();
        	boolean firstSingle = false;
        	boolean firstDouble = false;
        	while (character != CharacterIterator.DONE ) {
        		switch(character){
        		case '\'':
        			if ( isSql){
        				if(firstSingle){
        					firstSingle = false;
        				}
        				else
        				{
        					firstSingle = true;
        				}
        			}
    				result.append(character);
    				break;   		
        		case '"':
        			if ( isSql){
        				if(firstDouble){
        					firstDouble = false;
        				}
        				else
        				{
        					firstDouble = true;
        				}
        			}
        			// With useslash, every double quote is written with a backslash before it, in
        			// SQL and XQuery alike; the quote tracking above still works on the raw
        			// character.
        			if (useslash){
        				result.append("\\"+"\"");
        			}
        			else{
        				result.append(character);
        			}
        			break;
        		case ':':
        			if(!firstSingle && !firstDouble && isSql){
        				// Replace the host variable with a parameter marker and continue after it
        				tmpStr = tmpStr.substring(iterator.getIndex());
        				token = new StringTokenizer(tmpStr);
        				if(token.hasMoreTokens()){ 
        					tokenStr = token.nextToken();
        					// A lone colon followed by whitespace means the name is the next
        					// token, and both are consumed; otherwise only the token is consumed.
        					// Either way the remainder begins with the whitespace that ended the
        					// consumed text, or is empty.
        					if( (tokenStr.length()==1 ) && (token.hasMoreTokens() ) ){
        						nextToken = token.nextToken();
        						tmpStr =  tmpStr.substring(tmpStr.indexOf(nextToken)+nextToken.length());
        					}
        					else
        					{
        						tmpStr = tmpStr.substring(tokenStr.length());
        					}
        				}
        				// The scan restarts on the remainder; the loop's next() call moves past
        				// its first character, that whitespace, and the space appended after the
        				// marker below takes its place.
        				iterator = new StringCharacterIterator(tmpStr);
        				// Commas and closing parentheses glued to the variable are put back after
        				// the marker, so ":hv)," becomes "?), " and ":hv" becomes "? ". In the
        				// lone-colon case tokenStr is just ":", so the plain "? " is written.
        				if (!tmpStr.startsWith(",") && (tokenStr.endsWith(",") ) ) {
                			result.append("?" + trailingClosers(tokenStr) + " ");
        				}
        				else if (tokenStr.endsWith(")")){
        					result.append("?" + trailingClosers(tokenStr) + " ");
        				}
        				else{
        					result.append("? ");
        				}
        				break;
					} else {
        				result.append(character);
        				break;
        			}
        		default:
        			result.append(character);
        		}
        		character=iterator.next();
        	}
			ret = result;
        	// Trimming removes the leading space that the line joining put before the first line.
        	return ret==null ? "" : ret.toString().trim();
		}
	}
    
    /**
     * Clean-up given SQL string (remove comment lines, leading and trailing whitespaces)
     */
    public static String cleanupIDS(String string){
    	// Unlike cleanup, only lines that begin with -- are removed; trailing comments, quotes and
    	// host variables are left untouched and line breaks are kept. Each line is trimmed and
    	// empty lines are dropped.
    	if (string == null || string.equals("")){
			return ("");
		}
        else{
               	StringBuffer ret = new StringBuffer();
               	if (string.indexOf("--") != -1){
               		StringTokenizer stk = new StringTokenizer (string, "\n");
               		while(stk.hasMoreTokens()){
               			String currentLine = stk.nextToken().trim();
               			if ( !currentLine.startsWith("--")){
               				ret.append(" " + currentLine+"\n");
               			}
               		}
               	}
               	else{
               		ret.append(string);
               	}
               	return ret ==null ? "" : ret.toString().trim();
       	}
    }
		
	/**
	 * 去除掉字符串里的";"及前后空格
	 * 
	 */
    public static String cleanupOracle(String string){
		if (string == null || string.equals("")){
			return ("");
		}
		else {
			StringBuffer ret = new StringBuffer();
			// Line filtering is the same as in cleanupIDS.
			if (string.indexOf("--") != -1) {
				StringTokenizer stk = new StringTokenizer(string, "\n");
				while (stk.hasMoreTokens()) {
					String currentLine = stk.nextToken().trim();
					if (!currentLine.startsWith("--")) {
						ret.append(" " + currentLine + "\n");
					}
				}
			}else {
				ret.append(string);
			}
			if(ret !=null){
				String str = ret.toString().trim();
				String retString= new String();
				// Every semicolon is removed, including any inside quoted literals, not only a
				// trailing terminator; the string is rebuilt one character at a time.
				for(int i=0;i<str.length();i++){
					 if(!(str.charAt(i)==';'))
						 retString+=str.charAt(i);
				}
				return retString ;
			}else{
				return "";
			}
		}
	}
    
    /**
     * Return the first valid SQL statement found in string.
     */
    public static String getFirstSQL(String iQuery, String stmtTerm, boolean selectOnly)
    {
    	// Stays "" and is returned as such when the script is empty or no statement qualifies.
    	String firstSQL = "";
    	String sqlUpperCase;
    	boolean foundSQL = false;
    	
		// Prepare the parser manager
    	ParserManagerFactory parserManagerFactory = ParserManagerFactory.getInstance();
    	ParserManager parserManager = parserManagerFactory.getParserManager();

    	// Terminator precedence is the stmtTerm argument, then the APG preference, then ';'. It is
    	// set before the source so the script is split on it.
    	String apgPrefDelim = APGPreferencePage.PREFERENCE_STORE.getString("sqlStmtDelimiterPreference");

    	if (stmtTerm != null && !stmtTerm.equals("")){
    		// Use the given delimiter
    		parserManager.setStatementTerminator(stmtTerm);
    	} else if (apgPrefDelim != null && !apgPrefDelim.equals("")) {
    		// No delimiter given, use the one set by the preferences
    		parserManager.setStatementTerminator(apgPrefDelim);
    	}
    	else {
    		// Neither given nor set by the preferences, use default
    		parserManager.setStatementTerminator(DELIMITER);
    	}

		// Initialize parser manager with SQL string and parse statements  
    	parserManager.setSource(iQuery);
    	
    	// The type list and getStatementList are read by the same index, so entry i of one
    	// describes entry i of the other.
    	List<String> stmtTypes = parserManager.getStatementTypeList(); 
    	StatementTypes statementTypes = StatementTypes.getInstance();

    	if (stmtTypes.size() > 0){
	    	// Besides the end of the list, foundSQL is the only way out, so the first accepted
	    	// statement wins.
	    	for (int i = 0; i < stmtTypes.size() && !foundSQL; i++) {
	    		// With selectOnly, only a top-level SELECT qualifies; routine bodies are examined
	    		// only when selectOnly is false.
	    		if (selectOnly && stmtTypes.get(i).equalsIgnoreCase(statementTypes.SELECT)){
					firstSQL = (String) parserManager.getStatementList().get(i);
	    			foundSQL = true;
	    		}
	    		else if (!selectOnly &&
	    				(stmtTypes.get(i).equalsIgnoreCase(statementTypes.DELETE) ||
			    		stmtTypes.get(i).equalsIgnoreCase(statementTypes.UPDATE) ||
			    		stmtTypes.get(i).equalsIgnoreCase(statementTypes.INSERT) ||
			    		stmtTypes.get(i).equalsIgnoreCase(statementTypes.SELECT) ||
			    		stmtTypes.get(i).equalsIgnoreCase(statementTypes.CALL) ||
			    		stmtTypes.get(i).equalsIgnoreCase(statementTypes.TRUNCATE) ||
			    		stmtTypes.get(i).equalsIgnoreCase(WITH) ||
			    		stmtTypes.get(i).equalsIgnoreCase(statementTypes.VALUES) ||
			    		stmtTypes.get(i).equalsIgnoreCase(statementTypes.XQUERY) ||
			    		stmtTypes.get(i).equalsIgnoreCase("REFRESH") ||
			    		stmtTypes.get(i).equalsIgnoreCase("SET") && ((String) parserManager.getStatementList().get(i)).toUpperCase().contains(" INTEGRITY ") ||
			    		stmtTypes.get(i).equalsIgnoreCase(statementTypes.MERGE) ))
	    		{
					// Reached for DML, CALL, TRUNCATE, WITH, VALUES, XQUERY, REFRESH and MERGE
					// statements, and for SET only when its text contains " INTEGRITY " with
					// spaces around it, since && binds tighter than ||.
					foundSQL = true;
					firstSQL = (String) parserManager.getStatementList().get(i);
	    		}
				else if(!selectOnly && (
			    		stmtTypes.get(i).equals(statementTypes.CREATE_PROCEDURE) ||
			    		stmtTypes.get(i).equals(statementTypes.CREATE_FUNCTION) ||
			    		stmtTypes.get(i).equals(statementTypes.RETURN) ||
			    		stmtTypes.get(i).equalsIgnoreCase("DECLARE") &&	
			    		((String) parserManager.getStatementList().get(i)).toUpperCase().contains(" SELECT ")
			    		))
	    		{
					// Procedure, function and RETURN statements, and DECLAREs containing " SELECT
					// ", are reduced to their first SQL statement. That text must then start with
					// one of the accepted keywords; an empty or unaccepted result moves the search
					// on to the next statement.
					firstSQL = getFirstSQLFromRoutineBody((String) parserManager.getStatementList().get(i));
					sqlUpperCase = firstSQL.toUpperCase();
					
					if (firstSQL.equals("")){
						continue;
					}
					else if( selectOnly && sqlUpperCase.startsWith(statementTypes.SELECT)){
						foundSQL = true;
					}
					else if(!selectOnly && (firstSQL.toUpperCase().startsWith(statementTypes.DELETE) || 
							sqlUpperCase.startsWith(statementTypes.UPDATE)||
							sqlUpperCase.startsWith(statementTypes.INSERT)||
							sqlUpperCase.startsWith(statementTypes.SELECT) ||
							sqlUpperCase.startsWith(statementTypes.CALL) ||
							sqlUpperCase.startsWith(statementTypes.XQUERY) ||
							sqlUpperCase.startsWith(statementTypes.MERGE) ))
			    	{
						foundSQL = true;
			    	}				
					else if (!selectOnly &&
							(sqlUpperCase.startsWith(statementTypes.TRUNCATE) ||
							sqlUpperCase.startsWith(WITH) ||
							sqlUpperCase.startsWith("REFRESH") ||
							sqlUpperCase.startsWith("SET") && sqlUpperCase.contains(" INTEGRITY ")))
					{
						foundSQL = true;
					}
					else if (!selectOnly &&
							sqlUpperCase.startsWith(statementTypes.VALUES))
					{
						foundSQL = true;
					}
					else {
						// Clearing firstSQL keeps a rejected routine body from being returned if
						// no later statement qualifies.
						firstSQL = "";
						continue;
					}
				}
    		}
    	} 
		return firstSQL;
    }

    /**
     * This method returns the first SQL string found in the arbitrary set of
     * options for the CREATE FUNCTION/PROCEDURE statement.
     */
    public static String getFirstSQLFromRoutineBody(String rtnBody) {

		String firstKeyword = null;
		String nextKeyword = null;
		String tokenValue = null;
		StringBuffer parsedSql = new StringBuffer();

		// cleanup runs first, so comments are gone and host variables are already ? markers before
		// tokenizing. The result is rebuilt from whitespace tokens joined by single spaces, with a
		// trailing space.
		String sql = SQLUtil.cleanup(rtnBody, false);

		StringTokenizer tokens = new StringTokenizer(sql);
		if (tokens.hasMoreTokens()) {
			firstKeyword = tokens.nextToken();

			boolean foundsql = false;
			if (firstKeyword.equalsIgnoreCase("CREATE") && tokens.hasMoreTokens()) {
				nextKeyword = tokens.nextToken();
				// For a procedure, the first statement keyword after the header starts the SQL; a
				// BEGIN is skipped so that the statement inside the body starts it instead.
				if (nextKeyword.equalsIgnoreCase("PROCEDURE")) {
					while (tokens.hasMoreTokens()) {
						nextKeyword = tokens.nextToken();
						if (nextKeyword.equalsIgnoreCase("BEGIN") ||
								nextKeyword.equalsIgnoreCase("SELECT") ||
								nextKeyword.equalsIgnoreCase("INSERT") ||
								nextKeyword.equalsIgnoreCase("UPDATE") ||
								nextKeyword.equalsIgnoreCase("MERGE") ||
								nextKeyword.equalsIgnoreCase("CALL") ||
								nextKeyword.equalsIgnoreCase("TRUNCATE") || 
								nextKeyword.equalsIgnoreCase("VALUES") || 
								nextKeyword.equalsIgnoreCase("WITH") ||
								nextKeyword.equalsIgnoreCase("DELETE") || 
								nextKeyword.equalsIgnoreCase("REFRESH") || 
								nextKeyword.equalsIgnoreCase("SET")) {
							
							foundsql = true;
							
							// Skip the BEGIN keyword
							if (nextKeyword.equalsIgnoreCase("BEGIN") && tokens.hasMoreTokens()) 
								nextKeyword = tokens.nextToken();
							break;
						}
					}
					// Without any such keyword the whole cleaned text becomes the result, and the
					// empty nextKeyword makes the CREATE branch below append only a space.
					if (!foundsql) {
						// No SQL keyword found: take the whole statement
						parsedSql.append(sql);
						nextKeyword = "";
					}
				} else if (nextKeyword.equalsIgnoreCase("FUNCTION")) {
					// Find the RETURN or BEGIN keyword of the function body
					while (tokens.hasMoreTokens()) {
						// For a function the scan stops at RETURN or BEGIN; if neither appears,
						// nextKeyword ends up as the last token.
						if ((nextKeyword = tokens.nextToken()).equalsIgnoreCase("RETURN") || nextKeyword.equalsIgnoreCase("BEGIN"))
							break;
					}
					
					// If we find a begin we need to skip to the next token to skip the atomic or get the select clause
					if (nextKeyword != null && nextKeyword.equalsIgnoreCase("BEGIN") && tokens.hasMoreTokens()) {
						nextKeyword = tokens.nextToken();
				
						// We need to check if this token is atomic or the first part of our sql statement
						if (nextKeyword.equalsIgnoreCase("ATOMIC") && tokens.hasMoreTokens())
							nextKeyword = tokens.nextToken();
					}
				}
			} else {
				// Not a routine definition: start from the first keyword
				nextKeyword = firstKeyword;
			}

			// nextKeyword is now the first keyword of the SQL; check for a DECLARE before it.

			StringBuffer declareClause = new StringBuffer();
			// Example: "DECLARE c1 CURSOR WITH RETURN FOR SELECT a FROM t" collects "DECLARE c1
			// CURSOR WITH RETURN " in declareClause and stops at FOR. It then sees SELECT, and the
			// result becomes "SELECT a FROM t ".
			if (nextKeyword.equalsIgnoreCase("DECLARE") && tokens.hasMoreTokens()) {
				nextKeyword = tokens.nextToken();
				declareClause.append("DECLARE " + nextKeyword + " ");
				if (tokens.hasMoreTokens()) {
					nextKeyword = tokens.nextToken();
					declareClause.append(nextKeyword + " ");
					if (nextKeyword.equalsIgnoreCase("CURSOR")) {
						// need to chug through the tokens until we find FOR (if we can find it).

						while (tokens.hasMoreTokens()) {
							if ((nextKeyword = tokens.nextToken()).equalsIgnoreCase("FOR"))
								break;
							// Not the FOR keyword: keep building up the declare clause.
							else {
								declareClause.append(nextKeyword + " ");
							}
						}
						// If a FOR was found, the following tokens form the sql.
						// Otherwise return the text we have up to now.
						if (tokens.hasMoreTokens()) {
							nextKeyword = tokens.nextToken();
							declareClause.append(nextKeyword);
							// If the token after FOR is not SELECT, the whole DECLARE clause is
							// kept as the start of the result.
							if (nextKeyword.equalsIgnoreCase("SELECT"))
								parsedSql.append(nextKeyword + " ");
							else
								parsedSql.append(declareClause.toString());
						} else // no FOR so take everything we have up to now
							parsedSql.append(declareClause.toString());
					}
					// nextKeyword was not CURSOR: just take all we have up to now.
					else
						parsedSql.append(declareClause.toString());
				}
			} // end declare parsing.
			else {
				// Without DECLARE, a statement that does not begin with CREATE keeps its first
				// token. For CREATE the found keyword is kept, except RETURN, which is dropped so
				// the function body starts at its query.
				if (firstKeyword.equals(nextKeyword)) {
					parsedSql.append(firstKeyword + " ");
				} else if (firstKeyword.equalsIgnoreCase("CREATE") && !nextKeyword.equalsIgnoreCase("RETURN"))
					parsedSql.append(nextKeyword + " ");
			}
			// Append the remaining tokens. A leading "WITH RETURN [FOR]" is dropped,
			// and for statements starting with SET only INTEGRITY tokens are kept.
			while (tokens.hasMoreTokens()) {
				// Once the result starts with "SET ", every later token except the exact word
				// INTEGRITY is dropped, so "SET INTEGRITY FOR t IMMEDIATE CHECKED" becomes "SET
				// INTEGRITY ".
				tokenValue = tokens.nextToken();
				if (parsedSql != null) {
					// A result that so far is just "WITH " followed by RETURN comes from a
					// cursor's WITH RETURN clause, not a common table expression. The buffer is
					// emptied and RETURN and an optional FOR are skipped, so "WITH RETURN FOR
					// SELECT a" yields "SELECT a ".
					if (parsedSql.toString().equalsIgnoreCase("WITH ") && tokenValue.equalsIgnoreCase("RETURN")) {
						// Clean out the buffer and skip RETURN and an optional FOR
						parsedSql.delete(0, parsedSql.length());
						if (tokens.hasMoreTokens()) {
							tokenValue = tokens.nextToken();
							if (tokenValue.equalsIgnoreCase("FOR") && tokens.hasMoreTokens())
								tokenValue = tokens.nextToken();
						}
					} else if (parsedSql.toString().startsWith("SET ") && !tokenValue.equals("INTEGRITY")) {
						// Starts with SET, but the token is not INTEGRITY: skip it.
						continue;
					}
				}
				parsedSql.append(tokenValue + " ");
			}
		}

		if (parsedSql.length() > 0) {
			return parsedSql.toString();
		} else {
			return "";
		}
	}
	
    /**
     * Method used to retrieve the default delimiter
     * @return String The default delimiter
     */
    public static String getDefaultStatementTerminator() {
    	// Same value that getFirstSQL falls back to when neither the argument nor the preference
    	// supplies a terminator.
    	return DELIMITER;
    }

    /**
     * Returns the index of the first -- outside single- or double-quoted text, or -1 if there is
     * none. A quote of one kind inside the other kind does not toggle, and a doubled '' toggles
     * twice, leaving the state unchanged; in "x = '--' -- c" the result is 9, not 5.
     */
    private static int indexOfLineComment(String line) {
    	boolean inSingle = false;
    	boolean inDouble = false;
    	for (int i = 0; i < line.length(); i++) {
    		char c = line.charAt(i);
    		if (c == '\'' && !inDouble) {
    			inSingle = !inSingle;
    		} else if (c == '"' && !inSingle) {
    			inDouble = !inDouble;
    		} else if (!inSingle && !inDouble && line.startsWith("--", i)) {
    			return i;
    		}
    	}
    	return -1;
    }

    /**
     * Returns the run of commas and closing parentheses at the end of the token, never including
     * its first character: ":hv)," gives ")," and ":hv" gives "".
     */
    private static String trailingClosers(String tokenStr) {
    	int i = tokenStr.length();
    	while (i > 1 && (tokenStr.charAt(i - 1) == ',' || tokenStr.charAt(i - 1) == ')')) {
    		i--;
    	}
    	return tokenStr.substring(i);
    }
    
}
