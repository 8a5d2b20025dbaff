package com.ibm.pdq.runtime.internal.repository.metadata.loader;

import com.ibm.pdq.runtime.ResultIterator;
import com.ibm.pdq.runtime.internal.repository.MetadataException;
import com.ibm.pdq.runtime.internal.repository.manager.RepositoryDataFactory;
import com.ibm.pdq.runtime.internal.repository.manager.RepositoryUtility;
import com.ibm.pdq.runtime.internal.repository.metadata.Constants;
import com.ibm.pdq.runtime.internal.repository.metadata.loader.dataAccess.DBInfoReader;
import com.ibm.pdq.runtime.internal.repository.metadata.loader.dataAccess.ProjectReader;
import com.ibm.pdq.runtime.internal.repository.sql.pkg.pk1.AccessMetaData;
import com.ibm.pdq.runtime.internal.repository.sql.pkg.pk1.MCL;
import com.ibm.datatools.appmgmt.common.all.util.SQLUtilities;

import java.sql.Connection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A class which loads the metadata Cache object with existing values.
 */
public class MetadataCacheLoader {


	/**
	 * Loads the application key from the database into the cache
	 * @param cache The cache to load the values into
	 * @param appName The application name
	 * @param appVersion The application version
	 * @param connection The connection to load the values from.
	 * @param schema The schema name for the repository. 
	 * @return The application key, or null if none was found
	 */
	public static Integer loadAppValues(MetadataCache cache, String appName, String appVersion,
		Connection connection, String schema) {
		
		AccessMetaData data = RepositoryDataFactory.getData(AccessMetaData.class, connection);
		
		// select the app_key by whichever of name and version is given
		List<Map<String, Object>> rs = null;
		// Each non-null argument picks the query variant that filters on it.
		if (appName != null) {
			if (appVersion != null) {
			  rs = data.getMCL(appName, appVersion);
			} else {
			  rs = data.getMCL(appName);
			}
		} else {
			if (appVersion != null) {
			  rs = data.getMCL2(appVersion);	
			} else {
			  rs = data.getMCL();
			}
		}
		
		Integer appKey = null;
		int siz = rs.size();
		// Only the first row is used. With no rows the cache's app key is cleared to null.
		if (siz > 0) {
		  Map<String,Object> row = rs.get(0);
	      appKey = SQLUtilities.getIntegerFromNumber(row.get("app_key"));
		  cache.setAppKey(appKey);		  
		} else {
		  cache.setAppKey( null );	
		}
		return appKey; 
	}
	
	/**
	 * Loads the project key values into the cache.
	 */
	public static Integer loadProjectValues(MetadataCache cache,
			String projectName, Connection connection, String schema) {
		// A missing project clears the key, so later searches report the project as new.
		Integer projectKey = ProjectReader.getProjectKeyFor(connection, projectName);
		if (projectKey != null)
		{cache.setProjectKey(projectKey);}
		else
		{cache.clearProjectKey();}
		return projectKey; 
	}
	
	/**
	 * Loads the statement-source relationship cache.
	 * @param cache The cache context to load the values into. 
	 * @param projectName The current project name
	 * @param connection The connection to load the values from.
	 * @param schema The schema name for the repository. 
	 */
	public static void loadSrcStmtValues(MetadataCache cache,
			String projectName, Connection connection, String schema) 
	{		
		AccessMetaData data = RepositoryDataFactory.getData(AccessMetaData.class, connection);
		
		List<Map<String, Object>> rs = null;
		if (projectName != null)
		{ rs = data.getMCL3(projectName); }
		else
		{ rs = data.getMCL4(); }
			
		int siz = rs.size();
		for (int index = 0; index < siz; index++) {
		  Map<String,Object>	row = rs.get(index);
	      // stmt_key and stack_id are unboxed into int, so each row must carry both. app_key may
	      // be null.
	      int stmtKey = (Integer)row.get("stmt_key");
		  int stackKey = (Integer)row.get("stack_id"); 
		  String strOpType = (String)row.get("stmt_op"); 
		  Constants.SourceOpType opType = Constants.SourceOpType.fromSQLString(strOpType);
		  Integer appKey = (Integer)row.get("app_key"); 
		  cache.addToSrcStmtCache(stmtKey, stackKey, opType, appKey); 
		}
	}
	
	/**
	 * Loads the statement cache.
	 * @param cache The cache context to load the values into. 
	 * @param projectName The current project name
	 * @param connection The connection to load the values from.
	 * @param schema The schema name for the repository. 
	 * @param shouldCacheStarQueries whether we should cache star queries
	 */
	public static void loadStatementValues(MetadataCache cache,
			String projectName, Connection connection, String schema, boolean shouldCacheStarQueries) throws MetadataException 
	{				
		AccessMetaData data = RepositoryDataFactory.getData(AccessMetaData.class, connection);
		
	    //Contract: Always release and close the rs
	    Iterator<MCL> rs = null;
	    try {
			
			// choose the queries according to the repository version
			boolean defaultSchemaAndCallPresent = RepositoryUtility.isRepositoryVersion(connection, schema, "com.ibm.pureQuery", 2, 2, 1) > 0;
			
			if(defaultSchemaAndCallPresent) {
				if (projectName != null) {
					rs = data.getMCL5(projectName);
				}
				else {
					rs = data.getMCL6();
				}	
			} else 	{
				if (projectName != null) {
					rs = data.getMCL7(projectName);
				}
				else {
					rs = data.getMCL8();					
				}
			}
			
			
			while (rs.hasNext()) {
				MCL row = rs.next();
				int key = row.getStmt_key();
				String expression = row.getExpression();
				String sql = row.getQuerytext();
				String strStmtIsBindable = row.getIs_bindable();
				boolean stmtIsBindable = DBInfoReader.convertIsBindableFromResultSetObject(strStmtIsBindable);
				
				String defaultSchema = row.getDefaultschema();
				String callPath = row.getPath();
				String packageName = row.getDbpkgroot();
				String collectionId = row.getCollectionid();
				String consistencyToken = row.getContoken();
				String pkgVersion = row.getVersion(); 
				String specReg = row.getSpecreg();
				String strPkgIsBindable = row.getIb2();
				// A row with no package bindable flag is treated the same as "Y".
				if (strPkgIsBindable == null)
				{ strPkgIsBindable = "Y"; }
				
				boolean loadStatement = true; 
				// Null SQL is always cached. The star check only runs when star queries are
				// excluded.
				if (!shouldCacheStarQueries && sql != null) {
					loadStatement = !couldBeStarQuery(sql);
				}
				
				if (loadStatement) {
					boolean pkgIsBindable= 	DBInfoReader.convertIsBindableFromResultSetObject(strPkgIsBindable);
					// Cached under the full key text built from package and statement fields, not
					// the SQL alone.
					String stmtKey = MetadataCache.generateStmtTextKey(packageName, collectionId,
						consistencyToken, pkgVersion, pkgIsBindable, sql, expression,
						stmtIsBindable, defaultSchema, callPath, specReg); 
					cache.addToStmtCache(key, stmtKey);
				}
			}
	    } finally {
	    	// The iterator must be a ResultIterator. It is closed even when reading fails.
	    	if (rs != null) {
		    	((ResultIterator) rs).close(); 
		    }
	    }
	}
	
	
	/**
	 * Quick check to see if the query looks like a star query
	 * @param sql The sql text to check
	 * @return true if the SQL could be a star query
	 */
	public static boolean couldBeStarQuery(String sql) {
		boolean starQuery = false; 
		if (sql != null) {
			// check every star; one followed (after blanks) by '.', '-' or a digit
			// is not taken as a star query
			int starIndex = sql.indexOf('*');
			// The loop stops at the first star that qualifies.
			while (starIndex >= 0 && !starQuery) {
				starQuery = true;
				
				// look for something other than blanks
				int index = starIndex + 1; 
				// Only plain spaces are skipped, so a tab or newline counts as the following
				// character.
				while (index < sql.length() && sql.charAt(index) == ' ')
				{ ++index; }
				
				// A star at the very end of the text, or followed only by spaces, counts as a star
				// query.
				if (index < sql.length()) {
					char ch = sql.charAt(index);
					if (ch == '.' || ch == '-' || (ch >= '0' && ch <= '9')) {
						starQuery = false;
					}
				}
				starIndex = sql.indexOf('*',starIndex+1);
			}
		}
		
		return starQuery;  
	}
}
