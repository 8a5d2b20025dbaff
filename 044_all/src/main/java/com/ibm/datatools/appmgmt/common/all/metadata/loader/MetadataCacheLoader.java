/*
 * Static loaders that query repository tables over JDBC and fill a MetadataCache with the app and
 * project keys, the statement-to-source relationships and the statement key texts, optionally
 * limited to one project by name. Each one builds SQL text with the given schema as the table
 * qualifier, binds values as parameters, and closes its result set and statement in finally.
 * Statement keys are built with MetadataCache.generateStmtTextKey so they match the keys built
 * later when searching the cache.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.RepositoryUtility;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.DBInfoReader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MetadataCacheLoader {
	
	/**
	 * Uses only the first matching row. A null name or version is matched with IS NULL, because '=
	 * ?' never matches a SQL NULL. When no row matches, the cache's app key is set to null.
	 */
	public static Integer loadAppValues(MetadataCache cache, 
			String appName, String appVersion, 
			Connection connection, String schema) throws SQLException 
	{
		
		StringBuilder srcQuery = new StringBuilder("select APP_KEY "); 

		srcQuery.append(new StringBuilder(" from ").append(schema).append(".APP where ").toString());  
		
		
		if( appName != null )
		{
			srcQuery.append(" NAME = ? ");
		}
		else
		{
			srcQuery.append(" NAME IS NULL ");
		}
		if( appVersion != null )
		{
			srcQuery.append(" and VERSION = ? ");
		}
		else
		{
			srcQuery.append(" and VERSION IS NULL ");
		}


		PreparedStatement statement = null;
		ResultSet resultSet = null;
		Integer appKey=null;
		try
		{
			// Ready to run the query
			statement = connection.prepareStatement(srcQuery.toString());
			// Parameter positions shift with the nulls: when the name is null, the version binds
			// to position 1.
			int paramIndex = 1;
			if( appName != null )
				statement.setString(paramIndex++, appName);
			if( appVersion != null )
				statement.setString(paramIndex, appVersion);
			resultSet = statement.executeQuery();
			if (resultSet.next()) 
			{			

				appKey = resultSet.getInt(1);
				cache.setAppKey(appKey);
				
			}// if (resultSet.next())
			else
			{
				cache.setAppKey(null);
			}
		}
		finally
		{
			if (resultSet != null)
				resultSet.close();

			if( statement != null )
				statement.close();
		}
		
		return appKey;
	}

	/**
	 * Uses the first row with this project name; when there is none, clearProjectKey makes later
	 * searches report the project as new.
	 */
	public static Integer loadProjectValues(MetadataCache cache, String projectName, 
			Connection connection, String schema) throws SQLException 
	{
		
		StringBuilder srcQuery = new StringBuilder("select PROJECT_KEY "); 

		srcQuery.append(new StringBuilder(" from ").append(schema).append(".PROJECT PROJ where ").toString());  
		
		
		srcQuery.append(" PROJ.NAME = ? ");

		PreparedStatement statement = null;
		ResultSet resultSet = null;
		Integer projectKey=null;
		try
		{

			// Ready to run the query
			statement = connection.prepareStatement(srcQuery.toString());
			statement.setString(1, projectName);
			resultSet = statement.executeQuery();
			if (resultSet.next()) 
			{			

				projectKey = resultSet.getInt(1);
				cache.setProjectKey(projectKey);
				
			}// if (resultSet.next())
			else
			{
				cache.clearProjectKey();
			}
		}
		finally
		{
			if (resultSet != null)
				resultSet.close();

			if( statement != null )
				statement.close();
		}
		
		return projectKey;
	}

	/**
	 * With a project name, only relationships whose stack belongs to that project are loaded; with
	 * null, every SRC_STMT row is loaded.
	 */
	public static void loadSrcStmtValues( MetadataCache cache, String projectName, Connection connection, String schema ) throws SQLException 
	{
		StringBuilder srcQuery = new StringBuilder("select SS.STMT_KEY, SS.STACK_ID, SS.STMT_OP, SS.APP_KEY "); 

		if( projectName != null )
		{
			srcQuery.append(new StringBuilder(" from ").append(schema).append(".SRC_STMT SS, ").append(schema).append(".SRCINFO SRC, ").append(schema).append(".PROJECT PROJ where ").toString());  
	
			srcQuery.append("     SS.STACK_ID = SRC.STACK_ID ");
			srcQuery.append(" AND PROJ.PROJECT_KEY = SRC.PROJECT_KEY ");
			srcQuery.append(" AND PROJ.NAME = ? ");
		}
		else
		{
			srcQuery.append(new StringBuilder(" from ").append(schema).append(".SRC_STMT SS ").toString());
		}

		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try
		{

			// Ready to run the query
			statement = connection.prepareStatement(srcQuery.toString());
			if( projectName != null )
			{
				statement.setString(1, projectName);
			}
			resultSet = statement.executeQuery();
			while (resultSet.next()) 
			{			

				int stmtKey = resultSet.getInt(1);
				int stackKey = resultSet.getInt(2);
				String strOpType = resultSet.getString(3);
				Constants.SourceOpType opType = Constants.SourceOpType.fromSQLString(strOpType);
				// getObject keeps a SQL NULL app key as null, where getInt would give 0.
				Integer appKey = (Integer)resultSet.getObject(4);
				cache.addToSrcStmtCache(stmtKey, stackKey, opType, appKey);
				
			}// while (resultSet.next())
		}
		finally
		{
			if (resultSet != null)
				resultSet.close();

			if( statement != null )
				statement.close();
		}
	}

	/**
	 * Caches key texts only for statements linked to the named project, or for all statements when
	 * the name is null; the left outer join keeps statements that have no DBINFO row.
	 */
	public static void loadStatementValues( MetadataCache cache, String projectName, Connection connection, String schema, boolean loadStarQueries ) throws SQLException 
	{
		boolean defaultSchemaAndCallPresent = RepositoryUtility.isRepositoryVersion(connection, schema, 2, 2, 1) > 0;  //2.2.1
		

		StringBuilder srcQuery = new StringBuilder("select STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.QUERYTEXT QUERYTEXT, STMT.IS_BINDABLE, "); 
		
		// When the version check is positive, the default schema and path columns are read;
		// otherwise two NULL columns keep every later column at the position the reader expects.
		if (defaultSchemaAndCallPresent)
		{
			srcQuery.append(" STMT.DEFAULTSCHEMA, STMT.PATH, ");
		}
		else
			srcQuery.append("  CAST(NULL as CHAR(10)), CAST(NULL as CHAR(10)), ");
		
		srcQuery.append("  DBINFO.DBPKGROOT, DBINFO.COLLECTIONID, DBINFO.CONTOKEN, DBINFO.VERSION, DBINFO.IS_BINDABLE ");

		if( projectName != null )
		{
			srcQuery.append(new StringBuilder(" from ").append(schema).append(".STMT STMT left outer join ").append(schema).append(".DBINFO DBINFO on DBINFO.DBPKG_KEY=STMT.DBPKG_KEY, ").append(schema).append(".METADATASOURCE_STMT MDSS, ").append(schema).append(".PROJECT PROJ where ").toString());
	
			srcQuery.append(" STMT.STMT_KEY = MDSS.STMT_KEY ");
			srcQuery.append(" AND MDSS.PROJECT_KEY = PROJ.PROJECT_KEY ");
			srcQuery.append(" AND PROJ.NAME = ? ");
		}
		else
		{
			srcQuery.append(new StringBuilder(" from ").append(schema).append(".STMT STMT left outer join ").append(schema).append(".DBINFO DBINFO on DBINFO.DBPKG_KEY=STMT.DBPKG_KEY  ").toString());
		}

		loadStatementValuesFromQuery(cache, srcQuery.toString(), projectName, connection, loadStarQueries);
	}
	
	/**
	 * a helper method that loads value from database given a query and an optional parameter.  
	 * assumes columns structure is <stmt key>, <expression>, <queryText>, <statementIsBindable>, <defaultSchema>, <path>,
	 * <dbPkgRoot>, <dbColId>, <dbConToken>, <dbVersion>, <dbIsBindable>
	 * 
	 * @param cache
	 * @param query
	 * @param parameter
	 * @param connection
	 * @param loadStarQueries
	 * @throws SQLException
	 */
	private static void loadStatementValuesFromQuery(MetadataCache cache, String query, String parameter,
			Connection connection, boolean loadStarQueries) throws SQLException
	{

		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try
		{

			// Ready to run the query
			statement = connection.prepareStatement(query);
			if( parameter != null )
			{
				statement.setString(1, parameter);
			}
			resultSet = statement.executeQuery();
			while (resultSet.next()) 
			{			

				// Columns are read by position, so the select lists built in loadStatementValues
				// must keep this order.
				int key = resultSet.getInt(1);
				String expression = resultSet.getString(2);
				String sql = resultSet.getString(3);
				String strStmtIsBindable = resultSet.getString(4);
				boolean stmtIsBindable = DBInfoReader.convertIsBindableFromResultSetObject(strStmtIsBindable);
				String defaultSchema = resultSet.getString(5);
				String callPath = resultSet.getString(6);
				String packageName = resultSet.getString(7);
				String collectionId = resultSet.getString(8);
				String consistencyToken = resultSet.getString(9);
				String pkgVersion = resultSet.getString(10);
				String strPkgIsBindable = resultSet.getString(11);
				// A package row that the outer join did not find is treated as bindable.
				if (strPkgIsBindable == null)
					strPkgIsBindable = "Y";
				
				// With loadStarQueries false, SQL that couldBeStarQuery flags is skipped and stays
				// out of the statement cache; statements with null SQL are always loaded.
				boolean loadStatement = true;
				if (! loadStarQueries && sql != null)
					loadStatement = ! couldBeStarQuery(sql);

				if (loadStatement)
				{
					boolean pkgIsBindable = DBInfoReader.convertIsBindableFromResultSetObject(strPkgIsBindable);
					String stmtKey = MetadataCache.generateStmtTextKey(packageName, collectionId, consistencyToken, pkgVersion, pkgIsBindable,
						sql, expression, stmtIsBindable, defaultSchema, callPath);

					cache.addToStmtCache(key, stmtKey);
				}
				
			}// while (resultSet.next())
		}
		catch (SQLException e) {
			// Prints the failing query text, then rethrows so the caller still sees the error.
			System.out.println(query);
			e.printStackTrace();
			throw e;
		}
		finally
		{
			if (resultSet != null)
				resultSet.close();

			if( statement != null )
				statement.close();
		}

	}
	
	/**
	 * Returns true as soon as some '*' is followed, after any spaces, by the end of the text or by
	 * a character other than '.', '-' or a digit. Example: 'select a*2 from t' gives false because
	 * a digit follows, and 'select count(*) from t' gives true because ')' follows.
	 */
	public static boolean couldBeStarQuery(String sql)
	{
		boolean starQuery = false;
		if (sql != null)
		{
			int starIndex = sql.indexOf('*'); //will return -1 if not found
			while (starIndex >= 0 && ! starQuery)
			{
				starQuery = true;
				int index = starIndex+1;
				while (index < sql.length() && sql.charAt(index) == ' ')
					index++;
				if (index < sql.length())
				{
					char ch = sql.charAt(index);
					if (ch == '.' || ch == '-' || (ch >= '0' && ch <= '9'))
						starQuery = false;
				}
				
				starIndex = sql.indexOf('*', starIndex+1);
			}
		}
		
		return starQuery;
	}

}
