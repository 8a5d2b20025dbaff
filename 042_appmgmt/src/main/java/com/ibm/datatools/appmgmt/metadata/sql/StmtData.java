/*
 * Reads and writes the XTOOL.STMT table of extracted SQL statements. Rows are found through
 * XTOOL.SRCINFO, which holds project, path and line, and through XTOOL.SRC_STMT, which links a
 * SRCINFO STACK_ID to a STMT_KEY. Each method prepares and closes its own statement, except
 * getSQLs, whose iterator keeps its statement open until the rows run out. Commit and rollback are
 * left to whoever owns the connection.
 */
package com.ibm.datatools.appmgmt.metadata.sql;

import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceQueryInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public class StmtData {
	/**
	 * Inserts one row and returns the driver's update count, which is 1 on success; a duplicate
	 * key or a constraint failure surfaces as SQLException.
	 */
	int createStmt(Connection connection, String metadataSource, int key,
			String expression, String sql, String processedSql, String statementType, char expressionType)
			throws SQLException 
	{
		String sqlCommand = "insert into XTOOL.STMT (METADATASOURCE, STMT_KEY, EXPRESSION, SQLTEXT, PROCESSEDSQLTEXT, STATEMENTTYPE, EXPRESSIONTYPE) values (?, ?, ?, ?, ?, ?, ?)";
		PreparedStatement statement = connection.prepareStatement(sqlCommand);
		statement.setString(1, metadataSource);
		statement.setInt(2, key);
		statement.setString(3, expression);
		statement.setString(4, sql);
		statement.setString(5, processedSql);
		statement.setString(6, statementType);
		// The char is stored as a one-character string; getSQLs reads it back with charAt(0).
		statement.setString(7, Character.toString(expressionType));
		try {
			int n = statement.executeUpdate();
			return n;
		} finally {
			statement.close();
		}

	}

	int removeStmt(Connection connection, String metadataSource, int key)
			throws SQLException 
	{
		String sql;
		sql = "delete from XTOOL.STMT where METADATASOURCE = ? and STMT_KEY = ? ";
		PreparedStatement statement = connection.prepareStatement(sql);
		statement.setString(1, metadataSource);
		statement.setInt(2, key);
		try {
			int n = statement.executeUpdate();
			return n;
		} finally {
			statement.close();
		}

	}
	
	/**
	 * The subquery joins SRCINFO directly to STMT on STMT_KEY, not through SRC_STMT, so only
	 * statements whose key also appears in a SRCINFO row for that project and path are deleted.
	 */
	int removeSource(Connection connection, String project, String path, String metadataSource)
			throws SQLException
	{
		String sql;
		sql = "delete from XTOOL.STMT where XTOOL.STMT.STMT_KEY in (select XTOOL.SRCINFO.STMT_KEY from XTOOL.SRCINFO, XTOOL.STMT where XTOOL.SRCINFO.STMT_KEY = XTOOL.STMT.STMT_KEY and XTOOL.SRCINFO.PROJECT = ? and XTOOL.SRCINFO.PATH = ? and XTOOL.STMT.METADATASOURCE = ?)";
		PreparedStatement statement = connection.prepareStatement(sql);
		statement.setString(1, project);
		statement.setString(2, path);
		statement.setString(3, metadataSource);
		try {
			int n = statement.executeUpdate();
			return n;
		} finally {
			statement.close();
		}
	}
	
	/**
	 * Runs three deletes in a fixed order. The STMT and SRC_STMT deletes find their rows through
	 * the project's SRCINFO rows, so SRCINFO must be deleted last; deleting it first would leave
	 * both subqueries empty. Only the count of deleted SRCINFO rows is returned.
	 */
	int removeProject(Connection connection, String project) throws SQLException
	{
		PreparedStatement statement;
		String sql;
		sql = "delete from XTOOL.STMT where XTOOL.STMT.STMT_KEY in (select XTOOL.SRC_STMT.STMT_KEY from XTOOL.SRCINFO, XTOOL.SRC_STMT, XTOOL.STMT where XTOOL.SRC_STMT.STMT_KEY = XTOOL.STMT.STMT_KEY and XTOOL.SRC_STMT.STACK_ID = XTOOL.SRCINFO.STACK_ID and XTOOL.SRCINFO.PROJECT = ?)";
		statement = connection.prepareStatement(sql);
		statement.setString(1, project);
		try {
			statement.executeUpdate();
		} finally {
			statement.close();
		}
		sql = "delete from XTOOL.SRC_STMT where STACK_ID in (select distinct STACK_ID from XTOOL.SRCINFO where PROJECT = ?)";
		statement = connection.prepareStatement(sql);
		statement.setString(1, project);
		try {
			statement.executeUpdate();
		} finally {
			statement.close();
		}
		sql = "delete from XTOOL.SRCINFO where PROJECT = ?";
		statement = connection.prepareStatement(sql);
		statement.setString(1, project);
		try {
			int n = statement.executeUpdate();
			return n;
		} finally {
			statement.close();
		}
	}

	public int removeAll(Connection connection) throws SQLException {
		String sql;
		sql = "delete from XTOOL.STMT";
		Statement statement = connection.createStatement();
		try {
			int n = statement.executeUpdate(sql);
			return n;
		} finally {
			statement.close();
		}

	}

	/**
	 * Returns the next free key rather than the maximum. For a largest key of 41 it returns 42. On
	 * an empty table, MAX yields one NULL row, getInt reads it as 0, and the result is 1.
	 */
	public int getMaxStatementKey(Connection connection) throws SQLException {
		String sql;
		sql = "select max(STMT_KEY) from XTOOL.STMT";
		Statement statement = connection.createStatement();
		ResultSet rs = null;
		try {
			rs = statement.executeQuery(sql);
			if (rs.next()) {
				return 1 + rs.getInt(1);
			} else
				return 1;
		} finally {
			statement.close();
			if (rs != null)
				rs.close();
		}
	}

	/**
	 * Removes the statements that couldn't be extracted.
	 */
	int removeNullSQL(Connection connection, String project, String path, int lineNumber)
	throws SQLException 
	{
		PreparedStatement statement;
		String sql;
		// Only rows whose SQLTEXT is null are deleted, and only those linked through SRC_STMT to a
		// SRCINFO row for that project, path and line.
		sql = "delete from XTOOL.STMT where XTOOL.STMT.SQLTEXT is null and XTOOL.STMT.STMT_KEY in (select XTOOL.SRC_STMT.STMT_KEY from XTOOL.SRCINFO, XTOOL.SRC_STMT where XTOOL.SRCINFO.PROJECT = ? and XTOOL.SRCINFO.path = ? AND XTOOL.SRCINFO.LINENO = ? and XTOOL.SRCINFO.STACK_ID = XTOOL.SRC_STMT.STACK_ID)";
		statement = connection.prepareStatement(sql);
		statement.setString(1, project);
		statement.setString(2, path);
		statement.setInt(3, lineNumber);
		try {
			int n = statement.executeUpdate();
			return n;
		} finally {
			statement.close();
		}
	}
	
	/**
	 * Returns a lazy iterator over the STMT rows linked to one source line. The caller must call
	 * hasNext exactly once before each next, because hasNext is what advances the cursor. The
	 * caller must also iterate until hasNext returns false, or the statement and result set stay
	 * open.
	 */
	Iterator<SourceQueryInfo> getSQLs(Connection connection, String projectName, String sourcePath, int lineNumber )  throws SQLException 
	{
		
		PreparedStatement statement;
		String sql;
		
		// read statements
		sql = "select XTOOL.STMT.STMT_KEY, XTOOL.STMT.METADATASOURCE, XTOOL.STMT.EXPRESSION, XTOOL.STMT.SQLTEXT, XTOOL.STMT.PROCESSEDSQLTEXT, " +
				" XTOOL.STMT.STATEMENTTYPE, XTOOL.STMT.EXPRESSIONTYPE from XTOOL.STMT where XTOOL.STMT.STMT_KEY in " +
				"(select XTOOL.SRC_STMT.STMT_KEY from XTOOL.SRCINFO, XTOOL.SRC_STMT " +	
				"where XTOOL.SRCINFO.PROJECT = ? and XTOOL.SRCINFO.PATH = ? and XTOOL.SRCINFO.LINENO = ? and " +
				"XTOOL.SRC_STMT.STACK_ID = XTOOL.SRCINFO.STACK_ID)";
		
		statement = connection.prepareStatement(sql);
		statement.setString(1, projectName);
		statement.setString(2, sourcePath);
		statement.setInt(3, lineNumber);

		final ResultSet rs;
		try {
			rs = statement.executeQuery();
		} catch (SQLException e) {
			// If the query fails, no iterator is handed out to close the statement, so it is
			// closed here before rethrowing.
			statement.close();
			throw e;
		}
		
		return new Iterator<SourceQueryInfo>()
		{
			public boolean hasNext() 
			{
				try 
				{
					// Each call moves the cursor, so a second hasNext without a next skips a row.
					if (rs.next())
					{
						return true;
					}
					// When the rows run out, the result set and statement are released.
					rs.close();
					statement.close();
				}
				catch(SQLException e)
				{
					e.printStackTrace();
					try {
						statement.close();
					} catch (SQLException e2) {
					}
				}
				return false;
			}

			public SourceQueryInfo next() {
				try
				{
					SourceQueryInfo info = new SourceQueryInfo();

					info.setStatementKey(rs.getInt(1));
					info.setMetadataSource(rs.getString(2));
					info.setExpression(rs.getString(3));
					info.setQueryText(rs.getString(4));
					info.setProcessedSql(rs.getString(5));
					info.setStatementType(rs.getString(6));
					// Pairs with createStmt's one-character EXPRESSIONTYPE.
					info.setExpressionType(rs.getString(7).charAt(0));
					return info;
				}
				catch(SQLException e)
				{
				}
				// A read error yields null instead of an exception.
				return null;
			}

			public void remove() 
			{
			}
		};
	}

    /**
     * Deletes every STMT row whose key no longer appears in any SRC_STMT link, such as one left
     * behind after its source links were removed.
     */
    public void removeOrphanedStmtEntries(Connection connection)
            throws SQLException
    {
        PreparedStatement statement = null;
        try
        {
            StringBuilder sql = new StringBuilder("delete from XTOOL.STMT where STMT_KEY not in ( select distinct SRC_STMT.STMT_KEY from XTOOL.SRC_STMT SRC_STMT) ");

            statement = connection.prepareStatement(sql.toString());
            statement.executeUpdate();
        }
        finally
        {
            if ( statement != null )
            {
                statement.close();
            }
        }

    }
}
