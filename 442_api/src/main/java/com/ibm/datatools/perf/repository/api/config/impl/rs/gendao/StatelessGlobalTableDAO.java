/*
 * Writes global-table parameters for one instance and database as string, integer or yes-no
 * values, building on the reading methods of the parent class. Each public save...IfDifferent
 * method reads the stored value, compares it with nullAwareCompare, and writes only when the two
 * differ. The private save methods build delete, update or insert SQL text depending on which of
 * the new and old values are null. They hand that text to saveParameter, which runs the chosen
 * statement and retries with the update text when it fails with error code -803. The remaining
 * methods each run a single statement over a whole instance or over one instance and database.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.gendao;

import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Adds writing to the reader. Each statement targets a table under GLOBAL_SCHEMA and finds its row
 * by the setting's name in the key column together with INSTANCE_ID and DB_ID.
 */
public class StatelessGlobalTableDAO extends StatelessGlobalTableReader implements GlobalTableDAO
{
	// possible operations on parameters table:
	private enum SQLOperation 
	{
		insert,
		update,
		delete
	}
	
	/**
	 * Builds a delete when newValue is null and an update otherwise. When oldValue is also null,
	 * an insert becomes the chosen operation, but the update text is still built so saveParameter
	 * can fall back to it. For example, newValue it's with oldValue null gives an insert whose
	 * value literal is 'it''s'.
	 */
	private void saveStringParameter(Connection connection, int instanceID, int databaseID, GlobalTableAndTableSettingSpecification tableAndTableFlag, String newValue, String oldValue) throws PerformanceRepositoryDAOException
	{
		// single quotes are doubled so the value stays a single SQL string literal
		String newStringValue = (newValue == null) ? null : "'"+newValue.replace("'", "''")+"'";
		String fullTableName = GLOBAL_SCHEMA + "." + tableAndTableFlag.getTableName(); 
		String sqlInsert = null;
		String sqlUpdate = null;
		String sqlDelete = null;

		SQLOperation sqlOperation; 
		if (newValue == null)
		{
			// entries with null values are not allowed, so remove the entry:
			sqlOperation = SQLOperation.delete;
			sqlDelete = new StringBuilder()
				.append("delete from ").append(fullTableName)
				.append(" where ").append(tableAndTableFlag.getKeyColumnName()).append("='").append(tableAndTableFlag.name()).append("'").append(" and INSTANCE_ID=").append(instanceID).append(" and DB_ID=").append(databaseID)
				.toString();
		}
		else {
			sqlOperation = SQLOperation.update;
			sqlUpdate = new StringBuilder()
				.append("update ").append(fullTableName)
				.append(" set ").append(tableAndTableFlag.getStringColumnName()).append("=").append(newStringValue)
				.append(" where ").append(tableAndTableFlag.getKeyColumnName()).append("='").append(tableAndTableFlag.name()).append("'")
				.append(" and INSTANCE_ID=").append(instanceID).append(" and DB_ID=").append(databaseID)
				.toString();
			if (oldValue == null)
			{
				// the parameter does not exist in the table yet, so it has to be inserted:
				sqlOperation = SQLOperation.insert;
				 // The insert writes the quoted value, the setting name and both IDs, and records
				 // KEYTYPE S for this string column.
				 sqlInsert = new StringBuilder()
					.append("insert into ").append(fullTableName)
					.append("(").append(tableAndTableFlag.getStringColumnName()).append(",").append(tableAndTableFlag.getKeyColumnName()).append(", INSTANCE_ID, DB_ID, KEYTYPE) ")
					.append("VALUES(").append( newStringValue ).append(", '").append(tableAndTableFlag.name()).append("'").append(", ").append(instanceID).append(", ").append(databaseID).append(", 'S' )")
					.toString();
			}
		}
		// newStringValue is passed only so it appears in the exception if the statement fails, in
		// its quoted form.
		saveParameter(connection, sqlInsert, sqlUpdate, sqlDelete, newStringValue, sqlOperation );
	}
	
	/**
	 * A null old value, meaning no matching row or a null column, leads to an insert. Otherwise a
	 * changed value leads to an update, and a null newValue leads to a delete.
	 */
	public void saveStringParameterIfDifferent(Connection connection, int instanceID, int databaseID, GlobalTableAndTableSettingSpecification tableAndTableFlag, String newValue) throws PerformanceRepositoryDAOException
	{
		String oldValue = readStringParameter(connection, instanceID, databaseID, tableAndTableFlag);
		if (!nullAwareCompare(oldValue, newValue))
		{
			saveStringParameter(connection, instanceID, databaseID, tableAndTableFlag, newValue, oldValue );
		}
	}
	
	/**
	 * Follows the same scheme as the string variant, but the Integer is appended without quotes.
	 * For example, newValue 5 produces set <integer column>=5, and an insert records KEYTYPE I.
	 */
	private void saveIntegerParameter(Connection connection, int instanceID, int databaseID, GlobalTableAndTableSettingSpecification tableAndTableFlag, Integer newValue, Integer oldValue) throws PerformanceRepositoryDAOException
	{
		String fullTableName = GLOBAL_SCHEMA + "." + tableAndTableFlag.getTableName(); 
		String sqlInsert = null;
		String sqlUpdate = null;
		String sqlDelete = null;
		SQLOperation sqlOperation; 
		if (newValue == null)
		{
			sqlOperation = SQLOperation.delete;
			sqlDelete = new StringBuilder()
				.append("delete from ").append(fullTableName)
				.append(" where ").append(tableAndTableFlag.getKeyColumnName()).append("='").append(tableAndTableFlag.name()).append("'").append(" and INSTANCE_ID=").append(instanceID).append(" and DB_ID=").append(databaseID)
				.toString();
		}
		else 
		{
			sqlOperation = SQLOperation.update;
			sqlUpdate = new StringBuilder()
				.append("update ").append(fullTableName)
				.append(" set ").append(tableAndTableFlag.getIntegerColumnName()).append("=").append(newValue)
				.append(" where ").append(tableAndTableFlag.getKeyColumnName()).append("='").append(tableAndTableFlag.name()).append("'")
				.append(" and INSTANCE_ID=").append(instanceID).append(" and DB_ID=").append(databaseID)
				.toString();
			if (oldValue == null)
			{
				// The new value is not null, and the actual parameter does not exist in a parameters table, so
				// we have to insert parameter value to the table.
				// In this case update (as it is now) won't work, so update command is replaced with a custom insert command.
				sqlOperation = SQLOperation.insert;
				sqlInsert = new StringBuilder()
					.append("insert into ").append(fullTableName)
					.append("(").append(tableAndTableFlag.getIntegerColumnName()).append(",").append(tableAndTableFlag.getKeyColumnName()).append(", INSTANCE_ID, DB_ID, KEYTYPE) ")
					.append("VALUES(").append( newValue ).append(", '").append(tableAndTableFlag.name()).append("'").append(", ").append(instanceID).append(", ").append(databaseID).append(", 'I' )")
					.toString();
			}
		}
		saveParameter(connection, sqlInsert, sqlUpdate, sqlDelete, newValue, sqlOperation);
	}
	
	/**
	 * A null newValue while a value is stored deletes the row. A null newValue with nothing stored
	 * compares equal, so nothing is written.
	 */
	public void saveIntegerParameterIfDifferent(Connection connection, int instanceID, int databaseID, GlobalTableAndTableSettingSpecification tableAndTableFlag, Integer newValue) throws PerformanceRepositoryDAOException
	{
		Integer oldValue = readIntegerParameter(connection, instanceID, databaseID, tableAndTableFlag);
		if (!nullAwareCompare(oldValue, newValue))
		{
			saveIntegerParameter(connection, instanceID, databaseID, tableAndTableFlag, newValue, oldValue);
		}
	}
	
	/**
	 * Writes the flag as YES_VALUE or NO_VALUE inside quotes in the SQL text, and an insert
	 * records KEYTYPE F.
	 */
	private void saveYesNoParameter(Connection connection, int instanceID, int databaseID, GlobalTableAndTableSettingSpecification tableAndTableFlag, Boolean newValue, Boolean oldValue) throws PerformanceRepositoryDAOException
	{
		String newStringValue = newValue ? YES_VALUE : NO_VALUE;
		String fullTableName = GLOBAL_SCHEMA + "." + tableAndTableFlag.getTableName(); 
		String sqlInsert = null;
		String sqlUpdate = null;
		String sqlDelete = null;
		
		SQLOperation sqlOperation; 
		if (newValue == null)
		{
			sqlOperation = SQLOperation.delete;
			sqlDelete = new StringBuilder()
				.append("delete from ").append(fullTableName)
				.append(" where ").append(tableAndTableFlag.getKeyColumnName()).append("='").append(tableAndTableFlag.name()).append("'").append(" and INSTANCE_ID=").append(instanceID).append(" and DB_ID=").append(databaseID)
				.toString();
		}
		else
		{
			sqlOperation = SQLOperation.update;
			sqlUpdate = new StringBuilder()
				.append("update ").append(fullTableName)
				.append(" set ").append(tableAndTableFlag.getYesNoColumnName()).append("='").append(newStringValue).append("'")
				.append(" where ").append(tableAndTableFlag.getKeyColumnName()).append("='").append(tableAndTableFlag.name()).append("'")
				.append(" and INSTANCE_ID=").append(instanceID).append(" and DB_ID=").append(databaseID)
				.toString();
			if (oldValue == null)
			{
				// The new value is not null, and the actual parameter does not exist in a parameters table, so
				// we have to insert parameter value to the table.
				// In this case update (as it is now) won't work, so update command is replaced with a custom insert command.
				sqlOperation = SQLOperation.insert;
				sqlInsert = new StringBuilder()
					.append("insert into ").append(fullTableName)
					.append("(").append(tableAndTableFlag.getYesNoColumnName()).append(",").append(tableAndTableFlag.getKeyColumnName()).append(", INSTANCE_ID, DB_ID, KEYTYPE) ")
					.append("VALUES('").append( newStringValue ).append("', '").append(tableAndTableFlag.name()).append("'").append(", ").append(instanceID).append(", ").append(databaseID).append(", 'F' )")
					.toString();
			}
		}
		saveParameter(connection, sqlInsert, sqlUpdate, sqlDelete, newStringValue, sqlOperation);
	}
	
	/**
	 * The primitive newValue is boxed before the comparison, so this path never reaches the delete
	 * branch. A missing row reads as null, differs from either flag, and therefore leads to an
	 * insert.
	 */
	public void saveYesNoParameterIfDifferent(Connection connection, int instanceID, int databaseID, GlobalTableAndTableSettingSpecification tableAndTableFlag, boolean newValue) throws PerformanceRepositoryDAOException
	{
		Boolean oldValue = readYesNoParameter(connection, instanceID, databaseID, tableAndTableFlag);
		if(!nullAwareCompare(oldValue, newValue)) 
		{
			saveYesNoParameter(connection, instanceID, databaseID, tableAndTableFlag, newValue, oldValue);
		}
	}
	
	/**
	 * Selects sqlDelete, sqlUpdate or sqlInsert according to sqlOperation. The finally block
	 * closes whichever statement was prepared last, including the one used for the retry.
	 */
	private void saveParameter(Connection connection, String sqlInsert, String sqlUpdate, String sqlDelete, Object newValue, SQLOperation sqlOperation ) throws PerformanceRepositoryDAOException
	{
		String sqlCmd = (sqlOperation == SQLOperation.delete ? sqlDelete : (sqlOperation == SQLOperation.update ? sqlUpdate : sqlInsert)); 
		PreparedStatement stmt = null;
		try
		{
			stmt = connection.prepareStatement(sqlCmd);
			stmt.execute();
			return;
		}
		catch (SQLException e)
		{
			// Any other error code is reported together with the failing SQL and the value. Only
			// -803 leads to a second attempt, and that attempt always uses the update text.
			if (e.getErrorCode() != -803)
			{
				throw new PerformanceRepositoryDAOException(sqlCmd, new Object[] { newValue }, e);
			}
			// the row already exists (duplicate key), so try the update now
			sqlCmd = sqlUpdate;
			// stmt is reset to null after closing, so that if preparing the update fails, the
			// finally block does not close the first statement a second time.
			JDBCUtilities.closeSQLObjectSafely(stmt);
			stmt = null;
			try 
			{
				stmt = connection.prepareStatement(sqlCmd);
				stmt.execute();
			}
			catch (SQLException e2) 
			{
				throw new PerformanceRepositoryDAOException(sqlCmd, new Object[] { newValue }, e2);
			}
		}
		finally
		{
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}		
	}
	
	/**
	 * Filters only on the key and INSTANCE_ID, so every existing row for this setting across all
	 * databases of the instance receives the flag. Rows that do not exist are not inserted. The
	 * flag is bound as a parameter instead of being written into the SQL text.
	 */
	public void updateYesNoParameterForAllDatabasesInInstance(Connection connection, int instanceID, GlobalTableAndTableSettingSpecification tableAndTableFlag, boolean newValue) throws PerformanceRepositoryDAOException
	{
		String fullTableName = GLOBAL_SCHEMA + "." + tableAndTableFlag.getTableName(); 
		String sqlInsertOrUpdate = new StringBuilder()
			.append("update ").append(fullTableName)
			.append(" set ").append(tableAndTableFlag.getYesNoColumnName()).append("= ? ")
			.append("where ").append(tableAndTableFlag.getKeyColumnName()).append("='").append(tableAndTableFlag.name()).append("'")
			.append(" and INSTANCE_ID=").append(instanceID)
			.toString();
		
		PreparedStatement stmt = null;
		try
		{
			stmt = connection.prepareStatement(sqlInsertOrUpdate);
			stmt.setString(1, newValue ? YES_VALUE : NO_VALUE);
			stmt.execute();
		}
		catch (SQLException e)
		{
			throw new PerformanceRepositoryDAOException(sqlInsertOrUpdate, new Object[] { newValue }, e);
		}
		finally {
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	
	/**
	 * Removes every row of the instance and database from this setting's table, whatever key the
	 * row holds.
	 */
	@Override
	public void deleteAllTableParameters(Connection connection, int instanceID, int databaseID,
			GlobalTableAndTableSettingSpecification tableAndTableFlag) throws PerformanceRepositoryDAOException {
		String fullTableName = new StringBuilder().append(GLOBAL_SCHEMA).append(".").append(tableAndTableFlag.getTableName()).toString(); 
		String sqlDeleteFrom = new StringBuilder()
			.append("DELETE FROM ").append(fullTableName)
			.append(" WHERE INSTANCE_ID=").append(instanceID).append(" and DB_ID=").append(databaseID)
			.toString();
		
		PreparedStatement stmt = null;
		try
		{
			stmt = connection.prepareStatement(sqlDeleteFrom);
			stmt.execute();
		}
		catch (SQLException e)
		{
			throw new PerformanceRepositoryDAOException(sqlDeleteFrom, new Object[] {  }, e);
		}
		finally {
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	
	/**
	 * Returns true when both values are null or when value1.equals(value2) holds. For example,
	 * (null, 3) gives false, and two Integer values of 3 give true because equals compares them by
	 * value.
	 */
	protected static boolean nullAwareCompare(Object value1, Object value2)
	{
		if (value1 == null)
			return (value2 == null ? true : false);
		return value1.equals(value2);
	}
}
