/*
 * Exposes the StmtData operations through one shared instance and turns every SQLException into a
 * MetadataException with the CANNOT_WRITE_METADATA_INFO message, keeping the SQL exception as its
 * cause. Each call creates a fresh StmtData, which holds no state, and passes the caller's
 * connection through unchanged. Transaction control stays with the caller. Only removeNullSQL
 * passes on the update count.
 */
package com.ibm.datatools.appmgmt.metadata.sql;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.ResourceLoader;

import java.sql.Connection;
import java.sql.SQLException;

public class StmtWriter 
{
	static private StmtWriter writer = null;
	
	/**
	 * Creates the instance on the first call and returns that same instance on later calls.
	 */
	static public StmtWriter getInstance()
	{
		if (writer == null)
		{
			writer = new StmtWriter();
		}
		return writer;
	}
	
	public void createStmt(Connection connection, String metadataSource, int key,
			String expression, String sql, String processedSql,
			String statementType, char expressionType) throws MetadataException  
	{
		
		// StmtData has no fields, so creating one per call costs nothing and shares no state
		// between calls.
		StmtData stmtData = new StmtData();
		try
		{
			stmtData.createStmt(connection, metadataSource, key, expression, sql,
					processedSql, statementType, expressionType);
		}
		catch (SQLException s)
		{
			// Every operation here, even a delete, reports failure under the same write-error key.
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, s);
		}
	}
	
	public void removeSource(Connection connection, String project, String path, String metadataSource) throws MetadataException
	{
		try
		{
			StmtData statementData = new StmtData();
			statementData.removeSource(connection, project, path, metadataSource);
		}
		catch (SQLException s)
		{
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, s);
		}
	}
	
	public void removeProject(Connection connection, String project) throws MetadataException
	{
		try
		{
			StmtData statementData = new StmtData();
			statementData.removeProject(connection, project);
		}
		catch (SQLException s)
		{
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, s);
		}
	}

	public void removeStmt(Connection connection, String metadataSource, int key)  throws MetadataException 
	{
		try
		{
			StmtData stmtData = new StmtData();
			stmtData.removeStmt(connection, metadataSource, key);
		}
		catch (SQLException s)
		{
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, s);
		}
		
	}

	public void removeAll(Connection connection)  throws MetadataException 
	{
		try
		{
			StmtData stmtData = new StmtData();
			stmtData.removeAll(connection);
		}
		catch (SQLException s)
		{
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, s);
		}
		
	}

	/**
	 * Removes the statements that couldn't be extracted.
	 */
	public int removeNullSQL(Connection connection, String project, String path, int lineNumber) throws MetadataException
	{
		try
		{
			StmtData stmtData = new StmtData();
			// Returns the number of STMT rows deleted, which is 0 when every statement at that
			// line has SQL text.
			return stmtData.removeNullSQL(connection, project, path, lineNumber);
		}
		catch (SQLException s)
		{
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, s);
		}
	}
}
