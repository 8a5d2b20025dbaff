package com.ibm.datatools.dsoe.common.ui.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * This utility class provides SQL related public APIs.
 */
public class SQLUtil {
    // Register names
    public static final String QUERY_OPT = "QUERY_OPT";
    public static final String PATH = "PATH";
    public static final String ISOLATION = "ISOLATION";
    public static final String DEGREE = "DEGREE";
    public static final String MAINT_TABLE = "MAINT_TABLE";
    public static final String REFRESH_AGE = "REFRESH_AGE";
    
    private static final String className = SQLUtil.class.getName();
    /**
     * Get a list of SQL statements from an input string.
     * The input string is first being set to the SQL parser. Then the SQL parser will try to figure out the SQL statements based on the input string.
     *
     * @param filecontent - the input string which will be used by SQL parser to extract the SQL statements.
     * @param delimiter - specify the statement terminator. If not specified, the default terminator ";" will be used.
     * @param selectOnly - If true, only fetch SQL SELECT statements.
     * @param XQuery - If true, XQUERY statements are fetched as well.
     * @param firstOnly: If true, only get the first SQL statements.
     * @param dbtypeVer: the database type and version. If not specified, the parser's current default is used.
     * @return the sql statement list.
     */
    public static ArrayList<String> getSQLStmts(String filecontent,
                                                String delimiter,
                                                boolean selectOnly,
                                                boolean XQuery,
                                                boolean firstOnly,
                                                DatabaseTypeAndVersion dbtypeVer) {
        if (Tracer.isEnabled()) {
            Tracer.entry( 0, className,
                         "getSQLStmts( String, String, boolean, boolean, boolean, DatabaseTypeAndVersion  )",
                         "\nFetch SQL statements from selected source. input=" + filecontent
                             + "\ndelimiter=" + delimiter
                             + "\nselectOnly=" + (selectOnly ? "true" : "false")
                             + "\nXQuery=" + (XQuery ? "true" : "false")
                             + "\nfirstOnly=" + (firstOnly ? "true" : "false")
                             + "\ndbtypeVer=" + (dbtypeVer != null ? dbtypeVer.getVersionString() : "NULL"));
        }
        
        String firstSQL = "";
        ArrayList<String> sqlStmts = new ArrayList<String> ();

        boolean foundSQL = false;
        
        //get the parser manager factory.
        ParserManagerFactory factory = ParserManagerFactory.getInstance();
        if (dbtypeVer != null) {
            factory.setDefaultDatabaseTypeAndVersion(dbtypeVer);
        }

        ParserManagerFactory pmf = ParserManagerFactory.getInstance();

        ParserManager pm = pmf.getParserManager();
        
        String prefDelim = getDefaultStatementTerminator();

        // A non-empty delimiter wins; null and "" both fall back to the default terminator.
        if (delimiter != null && !delimiter.equals("")) {
            pm.setStatementTerminator(delimiter);
        } else {
            //use the default statement terminator.
            if (prefDelim != null && !prefDelim.equals(""))
            { 
                pm.setStatementTerminator(prefDelim);
            } else {
                pm.setStatementTerminator(";");
            }
        }
        pm.setSource(filecontent);
        
        if (firstOnly == false) {
            if (Tracer.isEnabled()) {
                Tracer.trace( 0, className,
                                 "getSQLStmts( String, String, boolean, boolean, boolean, DatabaseTypeAndVersion  )",
                                 "fetch all SQL statements.");
            }
            
            List<String> sqlList = pm.getStatementList();
            String tmpstr="";
            for (int i = 0; i < sqlList.size(); i ++) {
                tmpstr = sqlList.get(i).toUpperCase();
                
                // The test runs on an upper-cased copy, so keywords match in any case, and the
                // trailing space is part of the prefix. "select * from t" passes as "SELECT * FROM
                // T", while a statement that starts with WITH, or a keyword followed by a line
                // break, counts as non-SELECT.
                if ( (XQuery == false && tmpstr.startsWith("XQUERY ")) ||
                     (selectOnly == true && !tmpstr.startsWith("SELECT ")) ) //skip XQUERY statements unless requested, and non-SELECT statements when selectOnly is set
                {
                    continue;
                }
                // The original text is kept, not the upper-cased copy used for the test.
                sqlStmts.add(sqlList.get(i));
            }
        } else {
            //fetch the first SQL statements only.
            if (Tracer.isEnabled()) {
                Tracer.trace( 0, className,
                                 "getSQLStmts( String, String, boolean, boolean, boolean, DatabaseTypeAndVersion  )",
                                 "fetch first SQL statement.");
            }
            
            List<String> stmtTypes = pm.getStatementTypeList();
            if (stmtTypes.size() > 0) {
                for (int i = 0; i < stmtTypes.size() && foundSQL == false; i ++) {
                    // The type list is read by index against the statement list, so both lists are
                    // taken to run in the same order. This path checks only the SELECT filter; the
                    // XQuery flag plays no part when firstOnly is set.
                    if ((selectOnly == true && stmtTypes.get(i).equals("SELECT")) ||
                        (selectOnly == false)) {
                        foundSQL = true;
                        firstSQL = (String)pm.getStatementList().get(i);
                    }
                }
            }
            
            if (foundSQL == false)
            { //can not find the SQL statement using the default statement delimiter for some reason.
                if (Tracer.isEnabled()) {
                    Tracer.trace( 0, className,
                                     "getSQLStmts( String, String, boolean, boolean, boolean, DatabaseTypeAndVersion  )",
                                     "Could not find SQL using default statement delimiter. Try again using the statement list and fetch the valid SQL after RETURN keyword.");
                }

                List<String> stmtlist = pm.getStatementList();
                
                if (stmtlist.size() > 0) {
                    Iterator<String> il = stmtlist.iterator();
                    String stmt = "";
                    while(il.hasNext() && !foundSQL)
                    {
                        stmt = (String)il.next();
                        // This fallback matches case-sensitively. "RETURN SELECT C1 FROM T" yields
                        // "SELECT C1 FROM T", since the space after RETURN also satisfies the "
                        // SELECT " test.
                        if (stmt.startsWith("RETURN ")) {
                            if ( (selectOnly == true && stmt.contains(" SELECT ")) ||
                                 (selectOnly == false) ) {
                                foundSQL = true;
                                // replaceFirst takes a regular expression, but "RETURN " holds no
                                // special characters, and because the text starts with it, the
                                // leading keyword is what gets removed.
                                firstSQL = stmt.replaceFirst("RETURN ", "");
                            }
                        }
                    }
                }
            }
            
            // When nothing qualifies, the list comes back empty, never null.
            if (firstSQL != null && firstSQL.length() > 0) {
               sqlStmts.add(firstSQL);
            }
        }

        if (Tracer.isEnabled()) {
            Tracer.exit( 0, className,
                             "getSQLStmts( String, String, boolean, boolean, boolean, DatabaseTypeAndVersion  )",
                             "fetch SQL statements from selected source.");
        }
        
        return sqlStmts;
    }

    /*
     * get default statement terminator used by this utility
     */
    public static String getDefaultStatementTerminator(){
          return ";";
    }

    /**
     * Execute the given sql statement as a query on the given connection.
     * 
     * @param aCon - a valid database connection.
     * @param sql - the sql statement to be executed.
     * @return The ResultSet returned by executing the sql statement.
     * @throws SQLException  - if the statement cannot be created or executed; the statement is closed before rethrowing.
     */
    public static ResultSet executeSQL( Connection aCon, String sql ) throws SQLException {
        if (Tracer.isEnabled()) {
            Tracer.entry( 0, className,
                          "cleanSQLexecuteSQL( Connection aCon, String sql )",
                          "\nInput sql = "
                              + (sql != null ? sql : "NULL"));
        
        }
        
        ResultSet result = null;

        Statement statement = null;

        try {
            statement = aCon.createStatement();
            // The statement is left open on success because closing a JDBC Statement also closes
            // the ResultSet it produced. The caller owns both and can reach the statement through
            // the result set's getStatement().
            result = statement.executeQuery( sql );
            
        } catch (SQLException ex) {
            // On failure the statement is closed here, because no result set goes back for the
            // caller to reach it through. A null connection throws NullPointerException before any
            // statement exists.
            if (statement != null) {
                statement.close();
            }
            throw ex;
        }

        if (Tracer.isEnabled()) {
            Tracer.exit( 0, className,
                          "cleanSQLexecuteSQL( Connection aCon, String sql )",
                          "");
        
        }
        
        return result;
    }

    /**
     * Replace Control Characters in the SQL statement string. It operates on every character in the SQL text. Characters that are visible
     * and not whitespace are kept; every other character is converted:
     * <ul>
     * <li>a TAB is converted into two spaces when keepTab is false.</li>
     * <li>a CR or LF is converted into one space when keepCRLF is false.</li>
     * <li>all other control and whitespace characters are converted into one space.</li>
     * </ul>
     * 
     * @param sqlstr
     * @param keepTab
     * @param keepCRLF
     * @return the converted string, or an empty string if the input is null or empty
     */
    public static String replaceControlChars( String sqlstr,
                                              boolean keepTab,
                                              boolean keepCRLF )
    {
        if (Tracer.isEnabled()) {
            Tracer.entry( 0, className,
                          "replaceControlCharsFromSQL( String, boolean, boolean )",
                          "\nsqlstr=" + sqlstr
                              + "; keepTab=" + (keepTab ? "true" : "false")
                              + "; keepCRLF=" + (keepCRLF ? "true" : "false"));
        }
        
        // return empty string if the input sql string is empty
        if (sqlstr == null || sqlstr.length() == 0) {
            // Returns before the exit trace, so null and empty input produce only an entry trace.
            return "";
        }

        StringBuffer strbuf = new StringBuffer();
        String str = "";

        int i = 0;
        char ch = ' ';

        char[] strArray = sqlstr.toCharArray();
        for (i = 0; i < strArray.length; i++) {
            ch = strArray[i];
            // for visible non-whitespace character, append it directly.
            if (ch >= ' ' && !Character.isWhitespace(ch) ) {
                strbuf.append(ch);
            }
            // else convert TAB to two SPACE.
            else if (keepTab == false && ch == '\t') {
                // With keepTab false, "a\tb" becomes "a  b", growing from three to four
                // characters; every other branch keeps the length unchanged.
                strbuf.append("  ");
            }
            // else convert CR and LF to one SPACE.
            else if (keepCRLF == false && (ch == '\r' || ch == '\n') ) {
                strbuf.append(" ");
            }
            // For invisible characters and special whitespace except the above conversions, convert it to SPACE.
            else {
                strbuf.append(" "); // don't care if it is whitespace or not.
            }
        }

        str = (strbuf != null && strbuf.length() > 0) ? strbuf.toString() : "";
        
        if (Tracer.isEnabled()) {
            Tracer.exit( 0, className,
                          "replaceControlCharsFromSQL( String, boolean, boolean )",
                          "transformed string = " + str
                              + "SQL text in hex = 0X\"" + String.format("%x", new BigInteger(str.getBytes()))
                              + "\"");
        
        }
        
        return str;
    }
    
    /**
     * Get the current special registers of the connected database.
     * On z/OS the refresh age, maintained table types and degree are read; on LUW also
     * the isolation, path and query optimization.
     * 
     * @param con - a valid database connection.
     * @return the register values keyed by the register name constants; empty if the connection is null or closed.
     */  
    public static Properties getCurrentRegisters(Connection con) {
    	Properties outProps = new Properties();
    	try {
    		if (con == null || con.isClosed()){
    			return outProps;
    		}
    		boolean isZOS = false;
    		boolean isLUW=false;
    		
    		// DB2 for z/OS reports product versions starting with "DSN", and DB2 for Linux, UNIX
    		// and Windows with "SQL". A server matching neither yields empty properties.
    		isZOS = con.getMetaData().getDatabaseProductVersion().startsWith("DSN");
    		isLUW=con.getMetaData().getDatabaseProductVersion().startsWith("SQL");
    		
    		String sql = "";
    		Statement stmt = null;
    		if (isZOS) {
    			sql = "SELECT CURRENT REFRESH AGE, CURRENT MAINTAINED TABLE TYPES, CURRENT DEGREE FROM SYSIBM.SYSDUMMY1";
    			// Each query has its own try block, so a failure is only traced, and the
    			// properties read so far are still returned.
    			try {
    				stmt = con.createStatement();
    				ResultSet rs = stmt.executeQuery(sql);
    				if (rs.next()) {
    					String refreshAge = rs.getString(1);
    					String maintTT = rs.getString(2);
    					String degree = rs.getString(3);
    					// Null register values are left out, so a missing key means either null or
    					// not read on this platform.
    					if (refreshAge != null) outProps.put(REFRESH_AGE, refreshAge);
    					if (maintTT != null) outProps.put(MAINT_TABLE, maintTT);
    					if (degree != null) outProps.put(DEGREE, degree);
    				}
    			} catch (Exception ex) {
    				if (Tracer.isEnabled()) Tracer.exception(21, className, "getCurrentRegisters", ex);
    			}
    			finally {
    				// Closing the statement also closes its result set. A failure while closing is
    				// ignored so it cannot stop the values from being returned.
    				try { if (stmt!=null) stmt.close();} catch (SQLException e) {}
    			}
    		}
    		if (isLUW){
    			
    			sql = "SELECT CURRENT ISOLATION, CURRENT PATH, CURRENT MAINTAINED TABLE TYPES, CURRENT REFRESH AGE, CURRENT QUERY OPTIMIZATION, " +
    			"CURRENT DEGREE FROM SYSIBM.SYSDUMMY1";
    			
    			// Reset so the finally block below never closes the statement from the z/OS branch
    			// a second time.
    			stmt = null;
    			try {

    				stmt = con.createStatement();
    				ResultSet rs = stmt.executeQuery(sql);
    				if (rs.next()) {
    					String isolation = rs.getString(1);
    					String path = rs.getString(2);
    					String maintTT = rs.getString(3);
    					String refreshAge = rs.getString(4);
    					String queryOpt = rs.getString(5);
    					String degree = rs.getString(6);
    					if (isolation != null) outProps.put(ISOLATION, isolation);
    					if (path != null) outProps.put(PATH, path);
    					if (maintTT != null) outProps.put(MAINT_TABLE, maintTT);
    					if (refreshAge != null) outProps.put(REFRESH_AGE, refreshAge);
    					if (queryOpt != null) outProps.put(QUERY_OPT, queryOpt);
    					if (degree != null) outProps.put(DEGREE, degree);
    				}			
    			}
    			catch (Exception ex) {
    				if (Tracer.isEnabled()) Tracer.exception(21, className, "getCurrentRegisters", ex);
    			}
    			finally {
    				try { if (stmt!=null) stmt.close();} catch (SQLException e) {}
    			}
    		}
    	}
    	catch (SQLException e) {
			if (Tracer.isEnabled())
				Tracer.exception(21, className,
						"getCurrentRegisters", e);
		}
        return outProps;
    }
    
}
