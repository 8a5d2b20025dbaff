/*
 * Builds, for each stored-procedure version, a map from "schema.table" to a text list of that
 * table's problem columns and their type labels, read from the DB2 for z/OS catalog. createCaches
 * clears the shared unsupportedColumnsCache, finds the installed procedure version and fills that
 * version's map, while getCache fills a map lazily for whichever version is asked for. Both open a
 * read-uncommitted connection, register an empty map under the version number and then call
 * initSPVersionSpecificCache, which fetches that map rather than creating it. The helper picks a
 * query template, fills its placeholders from the connection profile's filters and from version
 * checks, and groups the sorted rows by table.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.MultiErrorStatus;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.UnsupportedColumnsProvider;
import com.ibm.datatools.common.util.DB2Version;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Provider for 'unsupported columns' analysis on DB2 for z/OS. The analysis
 * is augmented by masked columns from the SYSCONTROLS catalog table if that
 * table exists.
 */
public class DB2UnsupportedColumnsProvider extends UnsupportedColumnsProvider
{
	// query for columns of unsupported types, including distinct types based on them
	public static final String UNSUPPORTEDCOLUMNS_QUERY_DB2BLU = 
		"" + "(SELECT RTRIM(C.TBCREATOR), RTRIM(C.TBNAME), RTRIM(C.NAME),RTRIM(C.COLTYPE) " +
		"\tFROM SYSIBM.SYSCOLUMNS AS C " +
		"\tleft outer join  SYSIBM.SYSDATATYPES D " +
		"\ton C.TYPESCHEMA = D.SCHEMA and C.TYPENAME = D.NAME  " +
		"WHERE {0} {1} {2} {3} {4} {5} ( C.HIDDEN = ''N'' AND C.COLTYPE IN (''TIMESTZ'', ''BLOB'', ''CLOB'', ''DISTINCT'',''DBCLOB'', ''XML'', ''ROWID'', ''DECFLOAT'' )  AND (D.SOURCETYPE IS NULL OR D.SOURCETYPE IN (''TIMESTZ'', ''BLOB'', ''CLOB'', ''DISTINCT'',''DBCLOB'', ''XML'', ''ROWID'', ''DECFLOAT''  ))))  " +
		"{6} ORDER BY 1, 2, 3 ";
	
	// first UNION: columns whose type is not among the supported ones
	public static final String UNSUPPORTEDCOLUMNS_QUERY_MIXED = 
		"(SELECT RTRIM(TBCREATOR), RTRIM(TBNAME), RTRIM(NAME), RTRIM(COLTYPE)   " +
		"FROM SYSIBM.SYSCOLUMNS AS C   " +
		"WHERE {0} {1} {2} {3} {4} {5} (     " +
			"HIDDEN = ''N''     " +
			"AND COLTYPE NOT IN (''INTEGER'', ''SMALLINT'', ''BIGINT'', ''FLOAT'', ''CHAR'',     " +
			"''VARCHAR'', ''DECIMAL'', ''GRAPHIC'', ''VARG'', ''DATE'', ''TIME'', ''TIMESTMP''))) " +
		
			// second UNION: character columns FOR BIT DATA or MIXED
			"UNION ALL (SELECT RTRIM(T.CREATOR), RTRIM(T.NAME), RTRIM(C.NAME), RTRIM(C.COLTYPE) ||     " +
			"CASE C.FOREIGNKEY       " +
				"WHEN ''B'' THEN '' FOR BIT DATA''       " +
					"WHEN ''M'' THEN '' MIXED''       " +
					"WHEN '' '' THEN '' MIXED''       " +
					"ELSE '' '' || RTRIM(C.FOREIGNKEY)     " +
					"END   " +
			"FROM SYSIBM.SYSCOLUMNS AS C INNER JOIN SYSIBM.SYSTABLES AS T     " + 
			"ON C.TBCREATOR = T.CREATOR AND C.TBNAME = T.NAME   " +
			"WHERE  {0} {1} {2} {3} {4} {5} (     " +
				"C.HIDDEN = ''N''\t    " +
				"AND C.COLTYPE IN (''CHAR'', ''VARCHAR'')     " +
				"AND (" +
				"(C.FOREIGNKEY = ''B'' {8}) " +
				"OR (C.FOREIGNKEY = ''M'' AND T.ENCODING_SCHEME <> ''U'' {7})    " +  
				"OR (C.FOREIGNKEY = '' '' AND T.ENCODING_SCHEME <> ''U'' {7})))) " +
			
			// third UNION: graphic columns in non-Unicode tables
			"UNION ALL (SELECT RTRIM(T.CREATOR), RTRIM(T.NAME), RTRIM(C.NAME), RTRIM(C.COLTYPE) ||     " +
			"CASE T.ENCODING_SCHEME       " +
				"WHEN ''E'' THEN '' EBCDIC''       " +
				"WHEN ''A'' THEN '' ASCII''       " +
				"ELSE '' '' || RTRIM(T.ENCODING_SCHEME)     " +  
			"END   " +
			"FROM SYSIBM.SYSCOLUMNS AS C INNER JOIN SYSIBM.SYSTABLES AS T     " +
			"ON C.TBCREATOR = T.CREATOR AND C.TBNAME = T.NAME   " +
			"WHERE {0} {1} {2} {3} {4} {5} (     " +
				"C.HIDDEN = ''N''     " +
				"AND C.COLTYPE IN (''GRAPHIC'', ''VARG'')     " +
				"{7}     " +
				"AND T.ENCODING_SCHEME <> ''U'')) " +

			// fourth UNION: timestamp columns with a non-default precision
			"UNION ALL (SELECT RTRIM(TBCREATOR), RTRIM(TBNAME), RTRIM(NAME),     " +
			"''TIMESTAMP('' || cast(scale as VARCHAR(2)) || '')''   " +
			"FROM SYSIBM.SYSCOLUMNS AS C   " +
			"WHERE {0} {1} {2} {3} {4} {5} (     " +
			"HIDDEN = ''N''      " +
			"AND COLTYPE = ''TIMESTMP'' AND SCALE <> 6 AND (LENGTH <> 10 " +
			"OR SCALE <> 0 ) ) )   {6} " +
			"ORDER BY 1, 2, 3 ";
	
	// Same as the mixed query, except that character columns with a blank
	// FOREIGNKEY are not reported.
	public static final String UNSUPPORTEDCOLUMNS_QUERY_SBCS = 
		"(SELECT RTRIM(TBCREATOR), RTRIM(TBNAME), RTRIM(NAME), RTRIM(COLTYPE)   " +
		"FROM SYSIBM.SYSCOLUMNS AS C   " +
		"WHERE {0} {1} {2} {3} {4} {5} (     " +
			"HIDDEN = ''N''      " +
			"AND COLTYPE NOT IN (''INTEGER'', ''SMALLINT'', ''BIGINT'', ''FLOAT'', ''CHAR'',     " +
			"''VARCHAR'', ''DECIMAL'', ''GRAPHIC'', ''VARG'', ''DATE'', ''TIME'', ''TIMESTMP''))) " +

			// second UNION: character columns FOR BIT DATA or MIXED
			"UNION ALL (SELECT RTRIM(T.CREATOR), RTRIM(T.NAME), RTRIM(C.NAME), RTRIM(C.COLTYPE) ||     " +
			"CASE C.FOREIGNKEY       " +
				"WHEN ''B'' THEN '' FOR BIT DATA''       " +
				"WHEN ''M'' THEN '' MIXED''       " +
				"WHEN '' '' THEN '' MIXED''       " +
				"ELSE '' '' || RTRIM(C.FOREIGNKEY)     " +
			"END   " +
			"FROM SYSIBM.SYSCOLUMNS AS C INNER JOIN SYSIBM.SYSTABLES AS T\t    " +
			"ON C.TBCREATOR = T.CREATOR AND C.TBNAME = T.NAME   " +
			"WHERE {0} {1} {2} {3} {4} {5} (     " +
				"C.HIDDEN = ''N''     " +
				"AND C.COLTYPE IN (''CHAR'', ''VARCHAR'')     " +
				"AND ((C.FOREIGNKEY = ''B'' {8}) OR (C.FOREIGNKEY = ''M'' AND T.ENCODING_SCHEME <> ''U'' {7})))) " +
			
			// third UNION: graphic columns in non-Unicode tables
			"UNION ALL (SELECT RTRIM(T.CREATOR), RTRIM(T.NAME), RTRIM(C.NAME), RTRIM(C.COLTYPE) ||     " +
			"CASE T.ENCODING_SCHEME       " +
				"WHEN ''E'' THEN '' EBCDIC''       " +
				"WHEN ''A'' THEN '' ASCII''       " +
				"ELSE '' '' || RTRIM(T.ENCODING_SCHEME)     " +
			"END   " +
			"FROM SYSIBM.SYSCOLUMNS AS C INNER JOIN SYSIBM.SYSTABLES AS T     " +
			"ON C.TBCREATOR = T.CREATOR AND C.TBNAME = T.NAME   " +
			"WHERE {0} {1} {2} {3} {4} {5} (     " +
				"C.HIDDEN = ''N''     " +
				"AND C.COLTYPE IN (''GRAPHIC'', ''VARG'')     " +
				"{7}     " +
				"AND T.ENCODING_SCHEME <> ''U'')) " +
			
			// fourth UNION: timestamp columns with a non-default precision
			"UNION ALL (SELECT RTRIM(TBCREATOR), RTRIM(TBNAME), RTRIM(NAME),     " +
			"''TIMESTAMP('' || cast(scale as VARCHAR(2)) || '')''   " +
			"FROM SYSIBM.SYSCOLUMNS AS C   " +
			"WHERE {0} {1} {2} {3} {4} {5} (     " +
				"HIDDEN = ''N''      " +
				"AND COLTYPE = ''TIMESTMP'' AND SCALE <> 6 AND (LENGTH <> 10 " +
				"OR SCALE <> 0 ) ) )  {6} " +
			"ORDER BY 1, 2, 3 ";

	
	/**
	 * Substituted for placeholder {6}, just before ORDER BY, so column-mask rows are merged and
	 * sorted with the other rows under the type label COLUMN MASK. Its quotes are single because
	 * MessageFormat inserts arguments as they are and only un-doubles quotes in the pattern
	 * itself.
	 */
	public static final String MASKED_COLUMNS_QUERY = " UNION ALL (SELECT RTRIM(TBSCHEMA), RTRIM(TBNAME), RTRIM(COLNAME), 'COLUMN MASK' " +
			"FROM SYSIBM.SYSCONTROLS WHERE CONTROL_TYPE = 'M' ) ";
	
	
	
	/**
	 * The cache methods read the connection profile through dbCache, so it must be set before they
	 * run.
	 */
	public DB2UnsupportedColumnsProvider(DatabaseCache dbCache)
	{
		super(dbCache);
	}
	
	/**
	 * Sets nothing here; dbCache must be set by other means before createCaches or getCache, since
	 * both call dbCache.getIConnectionProfile().
	 */
	public DB2UnsupportedColumnsProvider()
	{
		
	}
	
	/**
	 * Returns OK after a fill, CANCEL when the server is not DB2 for z/OS 9 or later, and an error
	 * status if a SQLException or CoreException is thrown. After the clear, only the detected
	 * version's map remains until getCache adds others.
	 */
	@Override
    public IStatus createCaches()
    {
	    Connection conn1 = null;
	    try
	    {
	    	unsupportedColumnsCache.clear();
	    	IConnectionProfile cp = dbCache.getIConnectionProfile();
	    	DatabaseLookupService.MultiLookupService multiLookup = DatabaseLookupService.multiLookup(cp);
			ConnectionManager cm = (ConnectionManager) multiLookup.lookup(ConnectionManager.class);
	    	conn1 = cm.createSQLConnection(cp, false);
	    	// Uncommitted read lets the catalog scan proceed without waiting on other
	    	// transactions' locks, at the cost of possibly seeing uncommitted catalog changes.
	    	conn1.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
	    	// Stays the maximum version when the procedures are not installed, so that version's
	    	// map is built in that case.
	    	StoredProcVersion supportedVer = StoredProcVersion.getMaxVer();
			// Check version of the stored procs for the current database.
    	    StoredProcUtilities spUtilities = (StoredProcUtilities) multiLookup.lookup(StoredProcUtilities.class);
         	try 
         	{ 
         		// check the version of the server procedures
        	    supportedVer = StoredProcVersion.getByVerNo(spUtilities.checkVersion(conn1));
        	} 
         	catch (StoredProcUtilities.StoredProcsNotInstalledException e1)
        	{
             	// Do nothing.  This exception is thrown if the procedures aren't installed.
        	}
         	// Must be registered first: initSPVersionSpecificCache gets this map by version number
         	// and puts every table entry into it.
         	HashMap<String, String> cache = new HashMap<String, String>();
         	this.unsupportedColumnsCache.put(supportedVer.VER_NO, cache);
         	return initSPVersionSpecificCache(conn1, supportedVer);
	    }
	    catch (SQLException e)
        {
	    	e.getLocalizedMessage();
	    	return ErrorHandler.createStatus(Messages.DB2UnsupportedColumnsProvider_CreatingCacheFailed, e);
        }
	    catch (CoreException e)
	    {
	    	// Wraps the CoreException's own status as the single child of a MultiStatus carrying
	    	// the cache-failure message.
	    	return
	    		new MultiErrorStatus(
	    			new MultiStatus(
	    				"com.ibm.datatools.aqt.dbsupport", //$NON-NLS-1$ 
	    				0, 
	    				new IStatus[] { e.getStatus() }, 
	    				Messages.DB2UnsupportedColumnsProvider_CreatingCacheFailed, 
	    				null));
	    }
	    finally
        {
        	// conn1 is still null if the lookup or connection creation failed, so there is nothing
        	// to close then.
        	if (conn1 != null)
        	{
        		try 
        		{ 
        			conn1.close(); 
        		} 
        		catch (SQLException e1) 
        		{
        			// Do nothing. Can't fix it anyway.
        		}
        	}
        }
	}

	@Override
	public boolean supportsDatabaseCache(Connection conn)
	{
		DB2Version dbVersion = new DB2Version(conn);
		// Accepts either the DB390 flag or a product name containing "z/OS", and in both cases
		// requires version 9 or higher.
		if ((dbVersion.isDB390() || dbVersion.getProduct().contains("z/OS")) && dbVersion.isAtLeast(9))
		{
			return true;
		}

		return false;
	}
	
	private IStatus initSPVersionSpecificCache(Connection conn, StoredProcVersion supportedVer) throws SQLException
    {
		IConnectionProfile cp = dbCache.getIConnectionProfile();
		DatabaseLookupService.MultiLookupService multiLookup = DatabaseLookupService.multiLookup(cp);
		ConnectionManager cm = (ConnectionManager) multiLookup.lookup(ConnectionManager.class);
		String tableSchema = null;
		
		// Obtained from the map the caller registered; the method adds entries to it and never
		// replaces it.
		HashMap<String, String> specificCache = this.unsupportedColumnsCache.get(supportedVer.VER_NO);
		
		// Returning here leaves the registered map empty, and no statement is created.
		if (!supportsDatabaseCache(conn))
		{
			return Status.CANCEL_STATUS;
		}
		
		// Get the cursor on columns
		Statement stmt2 = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, 
											   ResultSet.CONCUR_READ_ONLY,
											   ResultSet.CLOSE_CURSORS_AT_COMMIT);
		// Set fetch direction and fetch size
		stmt2.setFetchDirection(ResultSet.FETCH_FORWARD);
		// Asks the driver to fetch 1000 rows per round trip on this forward-only, read-only
		// cursor.
		int fetchSize = 1000;
		stmt2.setFetchSize(fetchSize);
		
		// Empty strings make placeholders {0} to {5} render as nothing, so with no filters "WHERE
		// {0} {1} {2} {3} {4} {5} (" reduces to "WHERE (".
		String schemaKey = "";
		String schemaFilter = "";
		String schemaConst = "";
		
		String tableKey = "";
		String tableFilter = "";
		String tableConst = "";
		
		// Get the filter settings
		Properties cpconfig = cp.getProperties("org.eclipse.datatools.connectivity.sqm.filterSettings"); //$NON-NLS-1$
		
		// get schema filter
		if (cpconfig != null) 
		{
			// A value starting with "[Props]" is not used as predicate text and is reset to empty
			// below.
			schemaFilter = cpconfig.getProperty("DatatoolsSchemaFilterPredicate", ""); //$NON-NLS-1$ //$NON-NLS-2$
	        // If the filter is set, use it.
	        if (schemaFilter.length() > 0 && !schemaFilter.startsWith("[Props]"))         //$NON-NLS-1$
	        {
	        	// With a schema filter, {0} {1} {2} renders as "C.TBCREATOR <filter text> AND", so
	        	// the filter text must complete a predicate on that column. Every branch aliases
	        	// SYSCOLUMNS as C, so the same key works in each UNION part.
	        	schemaKey = "C.TBCREATOR";    //$NON-NLS-1$
	        	schemaConst = "AND";
	        }
	        else
	        {
	        	schemaFilter = "";
	        }
	        
			// Now the table filter
			tableFilter = cpconfig.getProperty("DatatoolsTableFilterPredicate", "");	//$NON-NLS-1$ //$NON-NLS-2$
	        // If the filter is set, use it.
	        if (tableFilter.length() > 0 && !tableFilter.startsWith("[Props]"))         //$NON-NLS-1$
	        {
	        	// Same pattern as the schema filter, rendering "C.TBNAME <filter text> AND"
	        	// through {3} {4} {5}.
	        	tableKey = "C.TBNAME";    //$NON-NLS-1$
	        	tableConst = "AND";
	        }
	        else
	        {
	        	tableFilter = "";
	        }
		}
	
		
		String queryResults = "";
		// The SYSCONTROLS existence check is made with the maximum version, independent of the
		// version detected for the procedures.
		boolean maskedColumnsExist = (cm.checkIfTableReallyExists( "SYSIBM" , "SYSCONTROLS", conn, StoredProcVersion.getMaxVer()) != null);  //$NON-NLS-1$ //$NON-NLS-2$
		queryResults = ((maskedColumnsExist) ? MASKED_COLUMNS_QUERY : "");
		String mQueryStmt ="";
		if (supportedVer.isNetezza ())
		{
			// Decides whether character columns with a blank FOREIGNKEY are reported; only the
			// mixed template has that branch.
			boolean isMixed = ZPARMUtility.isMixed (conn, cp.getName());
			// NZ defaults
			String varTypeCollationAvailable = " ";
			String eebcdicEncodingExists = " ";
			// Specify mixed/SBCS query
			String queryStmt = ((isMixed) ? UNSUPPORTEDCOLUMNS_QUERY_MIXED : UNSUPPORTEDCOLUMNS_QUERY_SBCS);
			// Check local version to see if we need the "AND 1 = 2" VarTypeCollationAvailable check.
			if (supportedVer.VER_NO >= StoredProcVersion.V3.VER_NO)
			{
				// For V3 and later, "AND 1=2" makes the MIXED branches of the second UNION and the
				// whole third UNION (graphic columns in non-Unicode tables) select nothing.
				varTypeCollationAvailable = " AND 1=2 ";
			}
			// Check the version to see if we need to exclude EBCDIC tables.
			if (supportedVer.supportsForBitDataColumnsInEBCDICTables())
			{
				// Placed in {8}, this restricts FOR BIT DATA character columns to tables whose
				// encoding scheme is not EBCDIC.
				eebcdicEncodingExists = " AND T.ENCODING_SCHEME != 'E'";
			}
			
			// Arguments fill {0} to {8} in order; MessageFormat turns each doubled quote in the
			// template into the single quote the SQL needs.
			mQueryStmt = MessageFormat.format(queryStmt, schemaKey, schemaFilter, schemaConst, tableKey,tableFilter, tableConst, queryResults, varTypeCollationAvailable, eebcdicEncodingExists);
		}
		else
		{
			// The BLU template uses only {0} to {6}, so the two version-dependent fragments do not
			// apply.
			mQueryStmt = MessageFormat.format(UNSUPPORTEDCOLUMNS_QUERY_DB2BLU, schemaKey, schemaFilter, schemaConst, tableKey, tableFilter, tableConst, queryResults);
		}
		
		// ORDER BY 1, 2, 3 returns all rows of a table together, which the grouping loop below
		// depends on; otherwise a later group for the same table would overwrite an earlier one.
		ResultSet rs1 = stmt2.executeQuery(mQueryStmt);
		
		String schemaName;	// Schema name
		String tbName;
		String fcName;
		String colType;
		
		boolean firstTime = true;
		StringBuilder sb = new StringBuilder();
		
		String ss, vs;
		
		// Loop through the result set and put into the cache
		while (rs1.next()) 
		{
			// Get values from the result set
			schemaName = rs1.getString(1);	// schema name
			tbName = rs1.getString(2);			// table name
			fcName = rs1.getString(3);			// column name
			colType = rs1.getString(4);		// column type
			
			ss = schemaName + "." + tbName; //$NON-NLS-1$
			
			// A new "schema.table" key flushes the previous group. Example: rows (S,T,A,BLOB),
			// (S,T,B,XML), (S,U,C,CLOB) store "S.T" as "A (BLOB), B (XML)" and then "S.U" as "C
			// (CLOB)".
			if (!ss.equals(tableSchema)) 
			{
				// On the first row there is no previous group to flush, and tableSchema is still
				// null.
				if (!firstTime) 
				{	
					vs = sb.toString();
					specificCache.put(tableSchema, vs.substring(0, vs.length() - 2));    // trim off last 2 char (", ")
				}
				firstTime = false;
				tableSchema = ss;
				sb = new StringBuilder();
			}
			// Every entry ends with ", ", so a group is never empty when flushed and the
			// two-character trim is always in range.
			sb.append(fcName).append(" (").append(colType).append("), "); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Flushes the last group, which the loop never reaches; with no rows nothing is stored and
		// the map stays empty.
		if (!firstTime) 
		{	
			vs = sb.toString();
			specificCache.put(tableSchema, vs.substring(0, vs.length() - 2));    // trim off last 2 char (", ")
		}

		// Closing the statement also closes rs1 under JDBC rules.
		stmt2.close();
		return Status.OK_STATUS;
    }
	

    /**
     * A map already stored for the version is returned as is, even if empty, without querying.
     * Otherwise a new map is registered and filled; on failure the error is logged and the map,
     * possibly empty or partial, is still returned.
     */
    @Override
    public HashMap<String, String> getCache(StoredProcVersion version)
    {
    	HashMap<String, String> cache = unsupportedColumnsCache.get(version.VER_NO);
    	if (cache != null)
    	{
    		return cache;
    	}
    	cache = new HashMap<String, String>();
    	// Registered before the query, so a failed or cancelled fill leaves this map in place and
    	// later calls return it without retrying.
    	this.unsupportedColumnsCache.put(version.VER_NO, cache);
    	
        Connection conn = null;
        try
        {
    		IConnectionProfile cp = dbCache.getIConnectionProfile();
        	DatabaseLookupService.MultiLookupService multiLookup = DatabaseLookupService.multiLookup(cp);
        	ConnectionManager cm = (ConnectionManager) multiLookup.lookup(ConnectionManager.class);
        	conn = cm.createSQLConnection(cp, false);
        	conn.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
        	
        	// Its status is not checked; a CANCEL result for an unsupported server just leaves the
        	// map empty.
        	initSPVersionSpecificCache(conn, version);
        } 
        catch (SQLException e)
        {
        	e.getLocalizedMessage();
        	ErrorHandler.logWithStatusManager(Messages.DB2UnsupportedColumnsProvider_CreatingCacheFailed, e);
        }
        catch (CoreException e)
        {
        	ErrorHandler.logWithStatusManager(Messages.DB2UnsupportedColumnsProvider_CreatingCacheFailed, e);
        }
        finally
        {
        	if (conn != null)
        	{
        		try 
        		{ 
        			conn.close(); 
        		} 
        		catch (SQLException e1) 
        		{
        			// Do nothing. Can't fix it anyway.
        		}
        	}
        }
        
        // Returns the map registered above, the same one the helper filled.
        return this.unsupportedColumnsCache.get(version.VER_NO);
	    
    }
}
