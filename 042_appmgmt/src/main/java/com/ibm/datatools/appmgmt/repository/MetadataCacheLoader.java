package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The MetadataCacheLoader class is responsible for populating a MetadataCache.
 */

public class MetadataCacheLoader {
	
	/**
	 * Populate the given cache with the values from the repository for a given connection and application name.
	 * @param cache The MetadataCache that will be populated.   This must be not-null.
	 * @param appName The application name
	 * @param connection The connection to load from
	 * @throws MetadataException
	 */
	public static void load(MetadataCache cache, String appName, Connection connection) throws MetadataException {
		try {
			// A null connection falls back to the default connection.
			if (connection == null) {
				connection = Utility.getDefaultConnection();
			}
			loadStatementValues(cache, appName, connection);
			loadSourceInfoValues(cache, appName, connection);
			// Only queries ran, so rollback just ends the transaction. It is skipped when an
			// exception is thrown.
			connection.rollback();
		} catch (ConnectionException e) {
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
		} catch (RepositorySetupException e) {
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);	
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
		}
	}
	
	/*
	 * loads the db information corresponding to srcInfo 
	 */
	private static void loadSourceInfoValues( MetadataCache cache, String appName, Connection connection ) throws SQLException {
		
		StringBuilder srcQuery = new StringBuilder(
				"select SRC.PKGNAME, SRC.CLASSNAME, SRC.METHODNAME, SRC.PATH, SRC.LINENO, SRC.NATIVEMETHOD, SRC.STACK_ID, SRC.STACKTRACEORDER ");
		srcQuery.append(" from XTOOL.SRCINFO SRC where SRC.PROJECT = ?");
		// Sorting by STACK_ID keeps each stack's frames contiguous, and STACKTRACEORDER keeps them
		// in frame order. The grouping loop below relies on both.
		srcQuery.append(" ORDER BY STACK_ID ASC, STACKTRACEORDER ASC");
		
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		
		try {
			statement = connection.prepareStatement(srcQuery.toString());
			statement.setString(1, appName);
			resultSet = statement.executeQuery();
			// Starting at -1 makes the first row open a new stack, provided no STACK_ID is -1.
			int currentStackId = -1;
			List<SourceInfo> stack = null;
			while (resultSet.next()) { 
				// Column 8, STACKTRACEORDER, is selected only for the ORDER BY and is not read.
				SourceInfo si = new SourceInfo(appName, resultSet.getString(1), resultSet.getString(2),
						resultSet.getString(3), null, resultSet.getString(4),
						resultSet.getInt(5), resultSet.getString(6), null, null);
				int stackId = resultSet.getInt(7);
				if (currentStackId != stackId) {
					if (stack != null) {
						// A change of STACK_ID flushes the finished stack; the last stack is
						// flushed after the loop.
						cache.loadCache(currentStackId, stack);
					}
					currentStackId = stackId;
					stack = new ArrayList<SourceInfo>();
				}
				stack.add(si);
			}
			if (stack != null) {
				cache.loadCache(currentStackId, stack);			
			}
		} finally {
			//cleanup
			if (resultSet != null) {
				resultSet.close();
			}
			if (statement != null) {
				statement.close();
			}
		}		
	}
	
	/*
	 * loads the db information for the statements including, sql, expression text, package name
	 */
	private static void loadStatementValues( MetadataCache cache, String appName, Connection connection ) throws SQLException {
		
		StringBuilder srcQuery = new StringBuilder(
				"select STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.SQLTEXT SQLTEXT, DBINFO.DBPKGROOT ");

		// The join returns one row per statement for every matching source frame, so a statement
		// can be loaded several times, and loadCache adds each row without checking.
		srcQuery.append(" from XTOOL.STMT STMT, XTOOL.DBINFO DBINFO, XTOOL.SRC_STMT SRC_STMT, XTOOL.SRCINFO SRC where ");
		srcQuery.append(" DBINFO.STMT_KEY = STMT.STMT_KEY ");
		srcQuery.append(" AND STMT.STMT_KEY = SRC_STMT.STMT_KEY ");
		srcQuery.append(" AND SRC_STMT.STACK_ID = SRC.STACK_ID ");

		srcQuery.append(" AND SRC.PROJECT = ? ");

		// first query statements that have package names and resolution
		loadStatementValuesFromQuery( cache, srcQuery.toString(), appName, connection, true );
		
		// now the statements that do not have package names
		StringBuilder srcQueryNoPackage = 
			new StringBuilder("select STMT.STMT_KEY, STMT.EXPRESSION EXPRESSION, STMT.SQLTEXT SQLTEXT ");

		srcQueryNoPackage.append(" from XTOOL.STMT STMT, XTOOL.SRC_STMT SRC_STMT, XTOOL.SRCINFO SRC where ");
		srcQueryNoPackage.append(" STMT.STMT_KEY = SRC_STMT.STMT_KEY ");
		srcQueryNoPackage.append(" AND SRC_STMT.STACK_ID = SRC.STACK_ID ");
		

		srcQueryNoPackage.append(" AND SRC.PROJECT = ? ");
		// when a package/resolution has already been found for the statement, 
		//  we want to skip it so that the unresolved statement doesn't show up in the system.
		srcQueryNoPackage.append(" AND STMT.STMT_KEY not in ( select distinct DBINFO.STMT_KEY from XTOOL.DBINFO DBINFO ) ");

		loadStatementValuesFromQuery( cache, srcQueryNoPackage.toString(), appName, connection, false );	
	}
	
	// helper method to execute the given query for the given application on the connection passed in and add the results to the cache
	private static void loadStatementValuesFromQuery( MetadataCache cache, String query, String appName, Connection connection,
			boolean queryContainsPackageName ) throws SQLException {
			
			PreparedStatement statement = null;
			ResultSet resultSet = null;
			
			try {
				statement = connection.prepareStatement(query);
				statement.setString(1, appName);
				resultSet = statement.executeQuery();
				while (resultSet.next()) { 
			
					int key = resultSet.getInt(1);
					String expression = resultSet.getString(2);
					String sql = resultSet.getString(3);
			
					String packageName = null;
					if ( queryContainsPackageName ) {
						// The second query has no package column, so packageName stays null and
						// the key gets the "<null_pkg>" placeholder.
						packageName = resultSet.getString(4);
					} 
	
					// Arguments follow generateTextKeyFor's order (package, statement,
					// expression), so keys match those built for lookups.
					String stmtKey = MetadataCache.generateTextKeyFor( packageName, sql, expression );
					cache.loadCache( key, stmtKey);                    
				}
			} finally {
				//cleanup
				if (resultSet != null) {
					resultSet.close();
				}
				if (statement != null) {
					statement.close();
				}
			}		
		}
}
