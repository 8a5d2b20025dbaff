package com.ibm.datatools.dsoe.sca.sp.da;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs dynamic SQL on one connection and keeps the statements it opened, so that close() frees
 * them all (the connection itself is left open).
 */
public class DynamicSQLExecutor
{
	private final Connection conn;
	private final List<Statement> statements = new ArrayList<Statement>();

	public DynamicSQLExecutor(Connection conn)
	{
		this.conn = conn;
	}

	public Connection getConnection()
	{
		return conn;
	}

	public ResultSet executeQuery(String sql, Object... params) throws SQLException
	{
		PreparedStatement ps = prepare(sql, params);
		return ps.executeQuery();
	}

	public int executeUpdate(String sql, Object... params) throws SQLException
	{
		PreparedStatement ps = prepare(sql, params);
		return ps.executeUpdate();
	}

	public boolean execute(String sql) throws SQLException
	{
		Statement s = conn.createStatement();
		statements.add(s);
		return s.execute(sql);
	}

	private PreparedStatement prepare(String sql, Object[] params) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement(sql);
		statements.add(ps);
		if (params != null)
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
		return ps;
	}

	/** closes every statement this executor opened; the first failure is thrown after all are tried */
	public void close() throws SQLException
	{
		SQLException first = null;
		for (Statement s : statements)
		{
			try
			{
				s.close();
			}
			catch (SQLException e)
			{
				if (first == null)
					first = e;
			}
		}
		statements.clear();
		if (first != null)
			throw first;
	}
}
