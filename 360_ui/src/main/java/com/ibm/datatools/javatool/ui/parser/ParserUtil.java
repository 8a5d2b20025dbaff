package com.ibm.datatools.javatool.ui.parser;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.pdq.runtime.exception.DataSQLException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class is a utility class to provide parsing help to other classes which
 * need to get schema.table or column names from SQL statements either passed to it
 * as String
 */
public class ParserUtil {

    /**
     * Get Schema.Table from an ALTER statement
     * 
     * Example: ALTER TABLE ITSO.DEPARTMENT ADD COLUMN MGRNO CHAR(6);
     * Example: ALTER TABLE ITSO.EMPLOYEE DROP COLUMN WORKDEPT;
     *
     * @param sqlStr
     *            SQL statement for parsing
     * @return returns the parsed schema and table name (schema.table), if specified
     */
    static public String getSchemaTableFromSqlStmt(String sqlStr) {
        // Scanning stops at the first token that is neither ALTER nor TABLE, whatever its case,
        // and that token is taken as the schema.table name. For "ALTER TABLE ITSO.DEPARTMENT ADD
        // ..." the result is ITSO.DEPARTMENT.
        String dynamicSql = sqlStr;
        //build a lexer to parse the SQL statement
        EscapeLexer lexerParser = new EscapeLexer(dynamicSql);
        String token1 = "";
        String schemaTable = "";

        try {
            while(lexerParser.hasMoreTokensRecognizeDoubleQuotedStrings("\"") == true) {
                token1 = lexerParser.nextToken();
                //skip over alter to get to the schema.table name
                if (!token1.equalsIgnoreCase("alter") && !token1.equalsIgnoreCase("table")){     
                    //get the current location so we can compute the offset later
                    if (token1.equals("\"") || token1.equals("'")) {
                        // When the token is a single or double quote, the name is cut from the
                        // original string between the current position and the next unquoted
                        // position. It is then wrapped in double quotes.
                        int tokenPos = lexerParser.getCurrentPos();        
                        //find the next position not in quotes
                        int notInQuotpos = lexerParser.findNextNotInQuotedString('"', '\'', true, true);
                        //get the token as substring
                        String sw = sqlStr.substring(tokenPos, notInQuotpos);                    
                        schemaTable = sw;
                        //add double quotes so we do not get case sensitive issues.
                        schemaTable = "\"" + schemaTable + "\"";
                    } else {
                        //token1 is not quoted; use it as the schema table name
                        schemaTable = token1;
                    }
                    break;
                }
            }
        } catch (DataSQLException e) {
            // A lexer failure is logged, and whatever was found before it is returned, which may
            // be the empty string.
            DataUIPlugin.writeLog(e);
        }

        // A statement made only of ALTER and TABLE tokens, or an empty one, returns the empty
        // string.
        return schemaTable;
    }
    
    /**
     * Get Column from a Drop Column statement
     * 
     * Example: ALTER TABLE ITSO.EMPLOYEE DROP COLUMN WORKDEPT;
     * Result: WORKDEPT
     *
     * @param sqlStr
     *            SQL statement for parsing
     * @return returns the parsed column name, if specified
     */
    static public String getColumnFromDropStmt(String sqlStr) {
        String dynamicSql = sqlStr;
        //build a lexer to parse the SQL statement
        EscapeLexer lexerParser = new EscapeLexer(dynamicSql);
        // initialize all the tokens
        String token = "";
        // The schema.table value is worked out only to move the lexer past it and is not returned.
        // The second loop below depends on that first break to start right after the table name.
        String schemaTable = "";
        String columnName = "";
        
        try {
        	
            //loop through all the tokens to get to the column name
            while(lexerParser.hasMoreTokensRecognizeDoubleQuotedStrings("\"") == true) {
                token = lexerParser.nextToken();
                //skip over ALTER and TABLE to get the schema name
                if (!token.equalsIgnoreCase("alter") && !token.equalsIgnoreCase("table")){
                    //get the current location so we can compute the offset later
                    if (token.equals("\"") || token.equals("'")) {
                        int tokenPos = lexerParser.getCurrentPos();        
                        //find the next position not in quotes
                        int notInQuotpos = lexerParser.findNextNotInQuotedString('"', '\'', true, true);      
                        //get the token as a substring
                        String sw = sqlStr.substring(tokenPos, notInQuotpos);                    
                        schemaTable = sw;
                        //add double quotes so we don't get case sensitive issues
                        schemaTable = "\"" + schemaTable + "\"";
                        
                        // Single quotes inside the quoted name are doubled, so a value such as A'B
                        // becomes A''B.
                        schemaTable = schemaTable.replace("'", "''");
                    } else {
                        //token now contains the whole schema.table two tokens 
                        //schema and table. Both may or may not be in double quotes        
                        //set the schema table name
                        schemaTable = token;
                    }
                    break;
                }
            }

            boolean quoated = false;
            // The column is the first token after the table name that is neither DROP nor COLUMN.
            // For "ALTER TABLE ITSO.EMPLOYEE DROP COLUMN WORKDEPT" the result is WORKDEPT.
            while(lexerParser.hasMoreTokensRecognizeDoubleQuotedStrings("\"") == true) {
                token = lexerParser.nextToken();
                quoated = false;
                //skip over DROP and COLUMN to get to column name
                if (!token.equalsIgnoreCase("drop") && !token.equalsIgnoreCase("column")){
                    //get the current location so we can compute the offset later
                    if (token.equals("\"") || token.equals("'")) {
                        int tokenPos = lexerParser.getCurrentPos();
                        //find the next position not in quotes
                        int notInQuotpos = lexerParser.findNextNotInQuotedString('"', '\'', true, true );
                        //get the token as substring
                        String column = "";
                        // A position of 0 or less from findNextNotInQuotedString is taken to mean
                        // the quoted name runs to the end. In that case the last character is
                        // dropped from the substring and is checked as the closing quote instead.
                        if (notInQuotpos > 0){
                        	column = sqlStr.substring(tokenPos, notInQuotpos);
                        	//find position of quotes
                        	if( sqlStr.charAt(tokenPos-1) == '"' && sqlStr.charAt(notInQuotpos) == '"')
                        		quoated = true;
                        	else
                        		quoated = false;
                        }
                        else{
                        	column = sqlStr.substring(tokenPos, dynamicSql.length()-1);
                        	//find position of quotes
                        	if( sqlStr.charAt(tokenPos-1) == '"' && sqlStr.charAt(dynamicSql.length()-1) == '"')
                        		quoated = true;
                        	else
                        		quoated = false;
                        }
                        
                        columnName = column;
                    } else {
                        columnName = token;
                    }

                    if (quoated == true) columnName = "\"" + columnName + "\"";
                        
                    return columnName;
                }                   
            }
        } catch (DataSQLException e) {
            DataUIPlugin.writeLog(e);
        }

        // Reached only when no column token follows the table name, or when the lexer fails. The
        // result is then the empty string.
        return columnName;
    }
    
    /**
     * Get Column from a Rename Column statement
     * 
     * Example: ALTER TABLE ITSO.EMPLOYEE RENAME COLUMN FIRSTNME TO FIRSTNAMES;
     * Result: FIRSTNME
     *
     * @param sqlStr
     *            SQL statement for parsing
     * @return returns the parsed column name, if specified
     */
    static public String getColumnFromRenameStmt(String sqlStr) {
        String dynamicSql = sqlStr;
        //build a lexer to parse the SQL statement
        EscapeLexer lexerParser = new EscapeLexer(dynamicSql);
        // initialize all the tokens
        String token = "";
        String schemaTable = "";
        String columnName = "";
        try {
            //loop through all the tokens to get to the column name
            while(lexerParser.hasMoreTokensRecognizeDoubleQuotedStrings("\"") == true) {
                token = lexerParser.nextToken();
                //skip over ALTER and TABLE to get the schema name
                if (!token.equalsIgnoreCase("alter") && !token.equalsIgnoreCase("table")){
                    //get the current location so we can compute the offset later
                    if (token.equals("\"") || token.equals("'")) {
                        int tokenPos = lexerParser.getCurrentPos();        
                        //find the next position not in quotes
                        int notInQuotpos = lexerParser.findNextNotInQuotedString('"', '\'', true, true);      
                        //get the token as a substring
                        String sw = sqlStr.substring(tokenPos, notInQuotpos);                    
                        schemaTable = sw;
                        //add double quotes so we don't get case sensitive issues
                        schemaTable = "\"" + schemaTable + "\"";
                        
                        schemaTable = schemaTable.replace("'", "''");
                    } else {
                        //token now contains the whole schema.table two tokens 
                        //schema and table. Both may or may not be in double quotes        
                        //set the schema table name
                        schemaTable = token;
                    }
                    break;
                }
            }

            boolean quoated = false;
            while(lexerParser.hasMoreTokensRecognizeDoubleQuotedStrings("\"") == true) {
                token = lexerParser.nextToken();
                quoated = false;
                //skip over RENAME and COLUMN to get to column name
                if (!token.equalsIgnoreCase("rename") && !token.equalsIgnoreCase("column")){
                    //get the current location so we can compute the offset later
                    if (token.equals("\"") || token.equals("'")) {
                        int tokenPos = lexerParser.getCurrentPos();
                        //find the next position not in quotes
                        int notInQuotpos = lexerParser.findNextNotInQuotedString('"', '\'', true, true );
                        //get the token as substring
                        int endQuotPos = notInQuotpos > 0 ? sqlStr.substring(tokenPos, notInQuotpos).indexOf("\"") : -1;
                        String column = "";
                        if (notInQuotpos > 0){
                        	if (sqlStr.substring(tokenPos, notInQuotpos).contains("\"")) {
                        		// notInQuotpos is an absolute position, while endQuotPos is
                        		// relative to tokenPos, so the two are compared on different
                        		// bases. When neither branch holds, column stays empty.
                        		if (notInQuotpos == endQuotPos) {
	                        		column = sqlStr.substring(tokenPos, notInQuotpos);
		                        	//find position of quotes
		                        	if( sqlStr.charAt(tokenPos-1) == '"' && sqlStr.charAt(notInQuotpos) == '"')
		                        		quoated = true;
		                        	else
		                        		quoated = false;
                        		} else if (notInQuotpos > endQuotPos) {
	                        		// The name ends at the first inner double quote. If the lexer
	                        		// returns `FIRSTNME" TO "X`, the name is FIRSTNME.
	                        		column = sqlStr.substring(tokenPos, tokenPos + endQuotPos);
		                        	//find position of quotes
		                        	if( sqlStr.charAt(tokenPos-1) == '"' && sqlStr.charAt(tokenPos + endQuotPos) == '"')
		                        		quoated = true;
		                        	else
		                        		quoated = false;
		                        }                        		
                        	} else {
                        		column = sqlStr.substring(tokenPos, notInQuotpos);
	                        	//find position of quotes
	                        	if( sqlStr.charAt(tokenPos-1) == '"' && sqlStr.charAt(notInQuotpos) == '"')
	                        		quoated = true;
	                        	else
	                        		quoated = false;
	
	                        }
                        	
                        }
                        else{
                        	// When there is no unquoted position after the token, the rest of the
                        	// statement, minus its last character, is searched for the closing
                        	// double quote.
                        	String str = sqlStr.substring(tokenPos, dynamicSql.length()-1);
                        	column = sqlStr.substring(tokenPos, tokenPos + str.indexOf("\""));
                        	//find position of quotes
                        	if( sqlStr.charAt(tokenPos-1) == '"' && sqlStr.charAt(tokenPos + str.indexOf("\"")) == '"')
                        		quoated = true;
                        	else
                        		quoated = false;
                        }
                        
                        columnName = column;
                    } else {
                        columnName = token;
                    }

                    if (quoated == true) columnName = "\"" + columnName + "\"";
                        
                    return columnName;
                }                   
            }
        } catch (DataSQLException e) {
            DataUIPlugin.writeLog(e);
        }

        // Reached only when nothing follows RENAME and COLUMN, or when the lexer fails. The result
        // is then the empty string.
        return columnName;
    }    
    
    /**
     * @return returns true if statement contains SELECT (case-insensitive)
     */    
    static public boolean isSelectStmt(String sqlStmt){
        
         // This is a substring match that ignores case and word boundaries. Any statement with
         // "select" anywhere, including inside a name or a string literal, returns true.
         if (sqlStmt == null) return false;
        
        //compile the REGEX
        String REGEX = "SELECT";
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(REGEX, Pattern.CASE_INSENSITIVE);
        
        //perform the lookup
        Matcher matcher = pattern.matcher(sqlStmt);
         
        if (matcher.find()) return true; 
        
        return false;
    }    
    
    /**
     * @return returns true if statement contains ALTER (case-insensitive)
     */    
    static public boolean isAlterStmt(String sqlStmt){
         
        if (sqlStmt == null) return false;
        
        //compile the REGEX
        String REGEX = "ALTER";
        Pattern pattern = Pattern.compile(REGEX, Pattern.CASE_INSENSITIVE);
        
        //perform the lookup
        Matcher matcher = pattern.matcher(sqlStmt);
         
        // Any occurrence counts, so an ALTER found anywhere, such as inside a longer name, also
        // returns true.
        if (matcher.find()) return true; 
        
        return false;
    }
    
    /**
     * @return returns true if statement contains DROP (case-insensitive)
     */    
    static public boolean isDropStmt(String sqlStmt){
         
        if (sqlStmt == null) return false;
        
        //compile the REGEX
        String REGEX = "DROP";
        Pattern pattern = Pattern.compile(REGEX, Pattern.CASE_INSENSITIVE);
        
        //perform the lookup
        Matcher matcher = pattern.matcher(sqlStmt);
         
        // This matches DROP anywhere in the text. An ALTER ... DROP COLUMN statement returns true
        // both here and in isAlterStmt.
        if (matcher.find()) return true; 
        
        return false;
    } 
    
    /**
     * @return returns true if statement contains ADD (case-insensitive)
     */    
    static public boolean isAddStmt(String sqlStmt){
         
        if (sqlStmt == null) return false;
        
        //compile the REGEX
        String REGEX = "ADD";
        Pattern pattern = Pattern.compile(REGEX, Pattern.CASE_INSENSITIVE);
        
        //perform the lookup
        Matcher matcher = pattern.matcher(sqlStmt);
         
        // This matches ADD anywhere, including within words such as ADDRESS, so a SELECT on an
        // ADDRESS column also returns true.
        if (matcher.find()) return true; 
        
        return false;
    }   
    
    /**
     * @return returns true if statement contains RENAME (case-insensitive)
     */    
    static public boolean isRenameStmt(String sqlStmt){
         
        if (sqlStmt == null) return false;
        
        //compile the REGEX
        String REGEX = "RENAME";
        Pattern pattern = Pattern.compile(REGEX, Pattern.CASE_INSENSITIVE);
        
        //perform the lookup
        Matcher matcher = pattern.matcher(sqlStmt);
         
        if (matcher.find()) return true; 
        
        return false;
    }    
    
    /**
     * Format string to remove quotes and normalize case
     * 
     * @param strObject
     *            the name to format
     * @return the name without its quotes if quoted, otherwise upper-cased;
     *         null if the name is null or empty
     */
    static public String formatEntry(String strObject) {
        String entry = null;
        if (strObject != null && !strObject.equals("")) {
            if (strObject.startsWith("\"") && strObject.endsWith("\"")) {
                // Every double quote is removed, not only the outer pair, and the case inside is
                // kept. For example, "My""Tab" becomes MyTab.
                entry = strObject.replace("\"", "");
            } else if (strObject.startsWith("'") && strObject.endsWith("'")) {
                entry = strObject.replace("'", "");
            } else {
                // An unquoted name is upper-cased, so myTab and MYTAB give the same entry.
                entry = strObject.toUpperCase();
            }
        }
        // Null and empty input both return null rather than an empty string.
        return entry;
    }    
}
