package com.ibm.datatools.appmgmt.explain;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.visualexplain.data.ExplainDataAccess;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.ExplainSQLInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.xml.sax.SAXException;

/**
 *
 * The class used to select and explain SQLs.
 */


public class SQLSelector {
	
	private Connection repositoryConnection=null;
	private ConnectionInfo connectionInfo=null;
	private String projectName=null;
	private int numberOfSQLsExplained;
	
	/**
	 * Uses the given connection when one is passed; when conn is null, opens the default
	 * repository connection and wraps connection or setup failures in MetadataException, so
	 * callers only have to handle one exception type.
	 */
	public SQLSelector(String currentProjectName, Connection conn, ConnectionInfo connInfo)
			throws MetadataException{
		
		if (conn == null)
		{
			try 
			{
				this.repositoryConnection = Utility.getDefaultConnection("IBMPDQ");//$NON-NLS-1$
			} catch(ConnectionException connectionException)
			{
				throw new MetadataException(ResourceLoader.CANNOT_CONNECT_RESPOSITORY,connectionException);
			} catch(RepositorySetupException setupException)
			{
				throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY,setupException);	    	
			}
		}
		else
		{
			this.repositoryConnection = conn;
		}

		this.connectionInfo = connInfo;
		this.projectName = currentProjectName;

	}
	
	
	/**
	 *  Select the given SQL under the specified project from the repository database.
	 *
	 * @param sqlInfo
	 * @param msqInfos [out] result
	 * @throws SQLException
	 */
	public void selectSQL(String schema, SQLInfo sqlInfo, List<ExplainSQLInfo> msqInfos)
		throws SQLException{ 
		
		// The schema is concatenated into the SQL text, while project name and key are bound. Only
		// statements with no TOTALCOST yet and QUERYTEXTTYPE 'S' are picked, so statements already
		// explained are not selected again.
		String stmt = new StringBuilder("select STMT.STMT_KEY, STMT.QUERYTEXT QUERYTEXT, STMT.DEFAULTSCHEMA").append( //$NON-NLS-1$
				" from ").append(schema).append(".STMT STMT, ").append(schema).append(".METADATASOURCE_STMT MSRC_STMT, ").append( //$NON-NLS-1$ //$NON-NLS-2$
				schema).append(".PROJECT PROJECT").append( //$NON-NLS-1$
				" where STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.PROJECT_KEY = PROJECT.PROJECT_KEY").append( //$NON-NLS-1$
				" and PROJECT.NAME = ? and STMT.STMT_KEY = ? and STMT.TOTALCOST is null and STMT.QUERYTEXTTYPE = ").append( //$NON-NLS-1$
				"'").append('S').append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$

		PreparedStatement pStmt = this.repositoryConnection.prepareCall(stmt);
		pStmt.setString(1, this.projectName);
		pStmt.setInt(2, sqlInfo.getKey());
		ResultSet rs = null;
		// A statement can be joined to several metadata sources in the project, so the same
		// STMT_KEY can come back on more than one row; the map keeps only the first row for each
		// key.
		Map<Integer, ExplainSQLInfo> map = new HashMap<Integer, ExplainSQLInfo>();
		try  
		{

			rs = pStmt.executeQuery();
			while (rs.next()) {				
				int stmtKey = rs.getInt(1);
				String theSQL = cleanup(rs.getString(2));
				if (!map.containsKey(stmtKey)) {
					ExplainSQLInfo msqInfo = new ExplainSQLInfo(stmtKey, theSQL, rs.getString(3));
					map.put(stmtKey, msqInfo);
				}
			}
			
			// add to the output
			msqInfos.addAll(map.values());
			
			
		} finally
		{
			// Both close calls run even when the query throws; rs is still null if executeQuery
			// failed.
			if (rs != null)
				rs.close();		
			pStmt.close();
		}

	}
	
		
	/**
	 * Select SQLs under the specified project from the repository database.
	 *
	 * @param maxNumberOfSQL
	 * @param msqInfos [out] result
	 * @return true if there are more SQLs to select, false otherwise
	 * @throws SQLException
	 */
	public boolean selectSQL(String schema, int maxNumberOfSQL, List<ExplainSQLInfo> msqInfos) throws SQLException {
		
		String stmt = new StringBuilder("select STMT.STMT_KEY, STMT.QUERYTEXT QUERYTEXT, STMT.DEFAULTSCHEMA").append( //$NON-NLS-1$
				" from ").append(schema).append(".STMT STMT, ").append(schema).append(".METADATASOURCE_STMT MSRC_STMT, ").append( //$NON-NLS-1$ //$NON-NLS-2$
				schema).append(".PROJECT PROJECT").append( //$NON-NLS-1$
				" where STMT.STMT_KEY = MSRC_STMT.STMT_KEY and MSRC_STMT.PROJECT_KEY = PROJECT.PROJECT_KEY").append( //$NON-NLS-1$
				" and PROJECT.NAME = ? and STMT.TOTALCOST is null and STMT.QUERYTEXTTYPE = '").append( //$NON-NLS-1$
				'S').append("'").toString(); //$NON-NLS-1$

		PreparedStatement pStmt = this.repositoryConnection.prepareCall(stmt);
		pStmt.setString(1, this.projectName);		
		ResultSet rs = null;
		try 
		{
			rs = pStmt.executeQuery();		
			int nSQLs=0;
			Map<Integer, ExplainSQLInfo> map = new HashMap<Integer, ExplainSQLInfo>();
			// nSQLs counts rows, not distinct keys, so duplicate keys can leave fewer than
			// maxNumberOfSQL entries. With a max of 0 nothing is read.
			while( nSQLs < maxNumberOfSQL && rs.next()){
				++nSQLs;
				
				int stmtKey = rs.getInt(1);				
				String theSQL = cleanup(rs.getString(2));
				if (!map.containsKey(stmtKey)) {
					ExplainSQLInfo msqInfo = new ExplainSQLInfo(stmtKey, theSQL, rs.getString(3));
					map.put(stmtKey, msqInfo);
				}
			}			
			
			// add to the output
			msqInfos.addAll(map.values());
			
			// see if we have more statements
			if( rs.next() )
			{
				return true;
			}

		} finally
		{
			if (rs != null)
				rs.close();		
			pStmt.close();
		}
		return false;

	}
	

	/**
	 * Using explain data access to get the explain result.
	 *
	 * @param msq
	 * @return String xml    explain result
	 * @throws SQLException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 * @throws UnsupportedEncodingException
	 * @throws IOException
	 * @throws ExplainException
	 */
	public String explain(ExplainSQLInfo msq)
		throws SQLException,  SAXException, ParserConfigurationException,
			   UnsupportedEncodingException, IOException , ExplainException
	{
		// The statement's default schema is passed for both z/OS and LUW so unqualified names
		// resolve as they did when the statement was captured; with a null schema the server
		// default applies.
		Properties props = new Properties();
		String schemaName = msq.getDefaultSchema();
		if (schemaName != null) {
			props.put("zosCurrentSchemaPreference", schemaName); //$NON-NLS-1$
			props.put("luwCurrentSchemaPreference", schemaName); //$NON-NLS-1$
		}

	    String xml = null;
	    int iValidResult = 0;
	    String errorMsg = null;

		ExplainDataAccess eda = new ExplainDataAccess(this.connectionInfo, msq.getSql(), false, false, null, props, null, false);

		xml = eda.callSP();		
		    
		// for z/OS, if no XML data was returned, callClientAPI()
		if ("".equals(eda.getXmldata()) && this.isDB2Z(connectionInfo)) { //$NON-NLS-1$
			xml = eda.callClientAPI();
		}

		iValidResult = eda.getApiRC();	    
		errorMsg = eda.getMessage();
	    
		// A zero API return code is taken as success. On any other code the cost is set to 0.0 and
		// the exception is thrown, so update() still writes a non-null cost and the statement
		// drops out of later "TOTALCOST is null" selections.
		if (iValidResult == 0) 
		{
			ExplainXMLParser parser = new ExplainXMLParser();
			
			// The XML is re-encoded as UTF-8 so the parser reads the same characters that callSP
			// returned.
			parser.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))); //$NON-NLS-1$
			msq.setTotalCost(parser.getTotalCost());
			msq.setCardinality(parser.getCardinality());		
			msq.setJoinCount(Long.valueOf(parser.getJoinCount()));
			msq.setTbScanCount(Long.valueOf(parser.getTbScanCount()));
			msq.setIxScanCount(Long.valueOf(parser.getIxScanCount()));
			return xml;
		} 
		else 
		{
			msq.setTotalCost(0.0);
			throw new ExplainException(errorMsg,null);
		}
		
	}
	
	
	/**
	 * Select SQL statements and run explain analysis on it.
	 *
	 * @param maxNumberOfSQL
	 * @param msqInfos
	 * @return true if there are more SQLs to explain, false otherwise
	 * @throws SQLException
	 * @throws UnsupportedEncodingException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 * @throws IOException
	 * @throws ExplainException
	 */
	public boolean runExplain(
		String schema, int maxNumberOfSQL, Vector<String> messages, List<ExplainSQLInfo> msqInfos)
			throws SQLException, UnsupportedEncodingException, 
				   SAXException, ParserConfigurationException, IOException, 
				   ExplainException
	{
		// Picks at most maxNumberOfSQL statements, explains each one, and persists the results. A
		// failure on one statement is recorded in messages and does not stop the rest of the
		// batch.
		List<ExplainSQLInfo> msqList = new ArrayList<ExplainSQLInfo>(maxNumberOfSQL);
		boolean hasMore =  selectSQL(schema, maxNumberOfSQL, msqList);
		// messages is cleared only after selection, so a SQLException from selectSQL leaves
		// earlier messages in place.
		messages.clear();
		
		for (ExplainSQLInfo msq : msqList) 
		{
			if (msq.getSql() != null) 
			{
				try {
					explain(msq);					
				}
				catch(Exception ex) 
				{
					if (msq.getTotalCost() == null)
					{
						msq.setTotalCost(0.0);
					}
					messages.add(ex.getLocalizedMessage());
				}
			}
		}
		
		// update statement table with explain data
		// note that even when failure occurs,
		// total cost will be set to zero in which case
		// we still need to update
		update(schema, msqList);
		// This counts every selected statement, including ones whose explain failed.
		this.numberOfSQLsExplained = msqList.size();
		if( msqInfos != null )
		{
			msqInfos.addAll(msqList);
		}
		return hasMore;
	}	
	
	public int getNumberOfSQLsExplained() 
	{
		return this.numberOfSQLsExplained;
	}

	/**
	 * Writes to STMT_T while the selection reads STMT. Statements with null SQL are skipped and
	 * keep a null cost, so they can be selected again.
	 */
	private void update(String schema, List<ExplainSQLInfo> msqList) throws SQLException
	{
		PreparedStatement updStmt = this.repositoryConnection.prepareStatement(new StringBuilder("update ").append( //$NON-NLS-1$
				schema).append(".STMT_T set TOTALCOST = ?, CARDINALITY = ?, JOINCOUNT = ?, TBSCANCOUNT = ?, IXSCANCOUNT = ?").append( //$NON-NLS-1$
				" where STMT_KEY = ?").toString()); //$NON-NLS-1$
		try
		{
			for (Iterator<ExplainSQLInfo> iterator = msqList.iterator(); iterator.hasNext();) 
			{
				ExplainSQLInfo msq = iterator.next();
				if (msq.getSql() != null) 
				{				
					// set total cost
					if( msq.getTotalCost() != null )
					{
						updStmt.setDouble(1, msq.getTotalCost());
					}
					else
					{
						updStmt.setNull(1, Types.DOUBLE);
					}
					
					// set cardinality
					if( msq.getCardinality() != null )
					{
						updStmt.setLong(2, msq.getCardinality());
					}
					else
					{
						updStmt.setNull(2, Types.BIGINT);
					}
					
					// set join count
					if( msq.getJoinCount() != null )
					{
						// The counts are narrowed to int before being bound as long, so values
						// above Integer.MAX_VALUE would wrap.
						updStmt.setLong(3, msq.getJoinCount().intValue());
					}
					else
					{
						updStmt.setNull(3, Types.BIGINT);
					}
					
					// set table scan count
					if( msq.getTbScanCount() != null )
					{
						updStmt.setLong(4, msq.getTbScanCount().intValue());
					}
					else
					{
						updStmt.setNull(4, Types.BIGINT);
					}
					
					// set index scan count
					if( msq.getIxScanCount() != null )
					{
						updStmt.setLong(5, msq.getIxScanCount().intValue());
					}
					else
					{
						updStmt.setNull(5, Types.BIGINT);
					}
					
					// set statement key
					updStmt.setInt(6, msq.getKey());
					updStmt.executeUpdate();					
				}
			}
		} 
		finally
		{
			if (updStmt != null)
				updStmt.close();
			
			// The commit runs in finally, so rows updated before a failure are committed anyway.
			this.repositoryConnection.commit();
		}
		
	}

	private boolean isDB2Z(ConnectionInfo connectionInfo) {
		boolean ret = false;
		ret = com.ibm.datatools.visualexplain.common.viewer.util.Utility.isDBZOSV8AndAbove(connectionInfo);
		return ret;
	}
	
	/**
	 * Select SQL statements and run explain analysis on it.
	 *
	 * @param sqlInfo
	 * @param message
	 * @throws SQLException
	 * @throws UnsupportedEncodingException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 * @throws IOException
	 * @throws ExplainException
	 */
	public void runExplain(
		String schema, SQLInfo sqlInfo, Vector<String> message)
			throws SQLException, UnsupportedEncodingException, 
				   SAXException, ParserConfigurationException, IOException, 
				   ExplainException
	{
		// selectSQL filters on a single key, so the list holds at most one entry; sqlInfo gets
		// explain values only when explain succeeds.
		List<ExplainSQLInfo> msqList = new ArrayList<ExplainSQLInfo>(1);
		selectSQL(schema, sqlInfo, msqList);
		for (ExplainSQLInfo msq : msqList) 
		{
			if (msq.getSql() != null) 
			{
				try {
					explain(msq);
					sqlInfo.setCardinality(msq.getCardinality());
					sqlInfo.setIxScanCount(msq.getIxScanCount() == null ? null : msq.getIxScanCount().intValue());
					sqlInfo.setTbScanCount(msq.getTbScanCount() == null ? null : msq.getTbScanCount().intValue());
					sqlInfo.setCost(msq.getTotalCost());
					sqlInfo.setJoinCount(msq.getJoinCount() == null ? null : msq.getJoinCount().intValue());					
				}
				catch(Exception ex) 
				{
					message.add(ex.getLocalizedMessage());
				}
			}
		}
		
		// update statement table with explain data
		// note that even when failure occurs,
		// total cost will be set to zero in which case
		// we still need to update
		update(schema, msqList);
	}
	
    /**
     * Strips comments and replaces host variables with parameter markers. For example "select a
     * from t where b = :hv" becomes "select a from t where b = ?". Null or empty input returns "".
     */
    private static String cleanup(String in) {
        // Double quotes are currently not escaped.
        boolean escapeDoubleQuotes = false;
        if (in==null || in.equals("")) { //$NON-NLS-1$
          return ""; //$NON-NLS-1$
        }
        StringBuffer collapsed = new StringBuffer();
        StringBuffer out = new StringBuffer();
        boolean isSql = true;

        // Distinguish between XQuery and SQL statements
        // This can be done by checking the first word of the SQL
        // or by looking for the XQuery keyword in a comment near
        // the start of the SQL.
        StringTokenizer token = new StringTokenizer(in);
        String tokenString = ""; //$NON-NLS-1$
        int index = 0;
        if (token.hasMoreTokens())
        {
            tokenString = token.nextToken();
            if (tokenString.equalsIgnoreCase("xquery")) //$NON-NLS-1$
            {
                isSql = false;
            }
            else if (tokenString.startsWith("<!--")) //$NON-NLS-1$
            {
                // In this case, the SQLString starts with a comment
                // check the first word after the comment
	            index = in.indexOf("-->"); //$NON-NLS-1$
	            if (index !=-1) {
	                token = new StringTokenizer(in.substring(index+"-->".length())); //$NON-NLS-1$
	                if (token.hasMoreTokens())
	                {
	                    tokenString = token.nextToken();
	                    if (tokenString.equalsIgnoreCase("xquery")) //$NON-NLS-1$
	                    {
	                        isSql = false;
	                    }
	                }
	         }
            }
        }

        if (isSql) { // Processing SQL, remove all comments

            // Search for -- SQL comments
            if (in.indexOf("--") != -1) //$NON-NLS-1$
      {
                // Splitting on newlines joins the lines back with single spaces, so a line comment
                // only removes the rest of its own line. A "--" inside a string literal is also
                // treated as a comment.
                StringTokenizer st = new StringTokenizer(in, "\n"); //$NON-NLS-1$
                while (st.hasMoreTokens()) {
          String test = st.nextToken().trim();
          // Remove lines starting with comments
          if (test.startsWith("--")){ //$NON-NLS-1$
              continue;
          } else {
              index = test.indexOf("--"); //$NON-NLS-1$
              if (index != -1) { // line contains a comment
                collapsed.append(" " +test.substring(0, index)); //$NON-NLS-1$
              } else { // No comment in this line
                collapsed.append(" " + test); //$NON-NLS-1$
              }
          }
                }
      } else {
          collapsed.append(in);
      }
        } else { // Processing XQuery, remove all XQuery specific comments 
            // i.e., those enclosed in <!-- ... --> blocks

            // Start by searching for <!-- XQuery comments -->
            if (in.indexOf("<!--") != -1) //$NON-NLS-1$
      {

          index = 0;
          // Tracks a <!-- block that spans several lines, so lines inside it are dropped until a
          // line containing --> is reached.
          boolean lookingForEndComment = false;


          StringTokenizer st = new StringTokenizer(in, "\n"); //$NON-NLS-1$
          while (st.hasMoreTokens()) {
                 String test = st.nextToken().trim();

                 if (test.startsWith("<!--")) //$NON-NLS-1$
           {
                      lookingForEndComment = true;
                      index = test.indexOf("-->"); //$NON-NLS-1$
                      if (index != -1) { // line contains a comment
                        collapsed.append(" " + test.substring(index + "-->".length())); //$NON-NLS-1$ //$NON-NLS-2$
                        lookingForEndComment = false;
                      }
                 }
                 else // Not at the start of a comment
                 {
                     index = test.indexOf("<!--"); //$NON-NLS-1$
                     if (index != -1)
                     {
                         lookingForEndComment = true;
                         collapsed.append(" " + test.substring(0, index)); //$NON-NLS-1$
                         index = test.indexOf("-->"); //$NON-NLS-1$
                         if (index != -1)
                         {
                       collapsed.append(" " + test.substring(index + "-->".length()));//$NON-NLS-1$ //$NON-NLS-2$
                       lookingForEndComment = false;
                     }
                 }
                     else
                     {
                   if (test.indexOf("-->") != -1) //$NON-NLS-1$
                   {
                       lookingForEndComment = false;
                       collapsed.append(" " + test.substring(test.indexOf("-->") + "-->".length())); //$NON-NLS-1$ //$NON-NLS-2$
                   }
                   else if (!lookingForEndComment)
                   {
                        collapsed.append(" " + test); //$NON-NLS-1$
                   }
                     }
                 }
          }
      } else {
          collapsed.append(in);
      }
      }

        StringBuffer SQL = new StringBuffer();
        String s = collapsed.toString();
        String tempTokenString = null;

        // Tracks whether a quoted string is currently open
        boolean firstSingle = false;
        boolean firstDouble = false;

        // Quote tracking only flips state on each quote character, so an escaped '' pair toggles
        // twice and ends up outside the string again.
        for (StringCharacterIterator chars = new StringCharacterIterator(s); chars.current() != CharacterIterator.DONE; chars.next()) {
            switch (chars.current()) {
            case '\'':
                if (isSql)
                {
                  if (firstSingle)
                        firstSingle = false;
                    else
                        firstSingle = true;
                }
                SQL.append(chars.current());
                break;
            case '\"':
                if (isSql)
                {
                	if (firstDouble)
                    {
                       firstDouble = false;
                    }
                    else
                    {
                        firstDouble = true;
                    }
                }
                if (escapeDoubleQuotes) {
                    SQL.append("\\\""); //$NON-NLS-1$
                } else {
                    SQL.append(chars.current());
                }
                break;
            case ':':
                // If this : is part of a single or doubly quoted string, or if
                // the statement is not a SQL statement, then keep the colon.
                // otherwise, substitute a "?".
                if ((firstSingle) || (firstDouble) || !isSql)
                    SQL.append(chars.current());
                else
                {
                    // Restarts scanning on the rest of the text minus the host-variable token. For
                    // ":hv, c" the token is ":hv" so "?," is written; for ":hv)" the output is
                    // "?) ". The loop's next() then skips the first character of the remaining
                    // text, which after the token is whitespace or the comma already written.
                    s = s.substring(chars.getIndex());
                    // Tokenize the string
                    token = new StringTokenizer(s, " \t\n\r\f,"); //$NON-NLS-1$

                    while (token.hasMoreTokens())
                    {
                        // Skip the host variable token
                        tempTokenString = token.nextToken();
                        s = s.substring(tempTokenString.length());
                        break;
                    }
                    chars = new StringCharacterIterator(s);
                    if (s.startsWith(",")) //$NON-NLS-1$
                        SQL.append(tempTokenString.endsWith(")") ? "?)," : "?,"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    else if (!(tempTokenString.endsWith(","))) //$NON-NLS-1$
                        if (tempTokenString.endsWith(")"))
                            SQL.append("?) ");
                        else
                            SQL.append("? ");
                    else
                        SQL.append("?, ");
                }
                break;

            default:
                SQL.append(chars.current());
            }
        }

        out = SQL;

        if (out != null) {
            return out.toString().trim();
        }

        return ""; //$NON-NLS-1$
    }
    
}
