package com.ibm.datatools.appmgmt.metadata.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.Deptab;

/**
 * JDBC access to XTOOL.DEPTAB, or to the dependency table of a metadata repository. Each method prepares and closes its own statement, and commit or
 * rollback is left to whoever owns the connection.
 */
public class DeptabData
{
	/** The dependency table written: XTOOL.DEPTAB, or a metadata repository's DEPTAB_T. */
	private final String table;

	public DeptabData()
	{
		table = "XTOOL.DEPTAB";
	}

	/** Access to the dependency table of the metadata repository of the given schema. */
	public DeptabData(String schema)
	{
		table = schema + ".DEPTAB_T";
	}

	/**
	 * Inserts one dependency row and returns the update count, which is 1 on success.
	 */
	public int createDeptab(Connection connection, int stmt_key,
			String schemaname, String tablename, String columnname)
			throws SQLException
			{
		String sql = "insert into " + table + " (STMT_KEY, SCHEMANAME, TABLENAME, COLUMNNAME) values( ?, ?, ?, ?)";
		PreparedStatement statement = connection.prepareStatement(sql);
		statement.setInt(1, stmt_key);
		statement.setString(2, schemaname);
		statement.setString(3, tablename);
		statement.setString(4, columnname);
		try
		{
			int n = statement.executeUpdate();
			return n;
		}
		finally
		{
			statement.close();
		}		
			}
	/**
	 * The same insert, with the values taken from a Deptab bean.
	 */
	int createDeptab(Connection connection, Deptab d)  throws SQLException
	{
		String sql = "insert into " + table + " (STMT_KEY, SCHEMANAME, TABLENAME, COLUMNNAME) values( ?, ?, ?, ?)";
		PreparedStatement statement = connection.prepareStatement(sql);
		statement.setInt(1, d.getStmt_key());
		statement.setString(2, d.getSchemaname());
		statement.setString(3, d.getTablename());
		statement.setString(4, d.getColumnname());
		try
		{
			int n = statement.executeUpdate();
			return n;
		}
		finally
		{
			statement.close();
		}
	}

	/**
	 * Empties the table for every statement key and returns the number of rows deleted.
	 */
	public int removeAll(Connection connection) throws SQLException
	{
		String sql;
		sql = "delete from " + table;
		Statement statement = connection.createStatement();
		try
		{
			int n=statement.executeUpdate(sql);
			return n;
		}
		finally
		{
			statement.close();
		}

	}

	/**
	 * Removes only the rows of the given statement key.
	 */
	int deleteDeptab(Connection connection, int key) throws SQLException
	{
		String sql;
		sql = "delete from " + table + " where STMT_KEY = ?";
		PreparedStatement statement = connection.prepareStatement(sql);
		statement.setInt(1, key);
		try {
			int n = statement.executeUpdate();
			return n;
		}
		finally
		{
			statement.close();
		}
	}

}
