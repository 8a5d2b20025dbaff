package com.ibm.datatools.perf.repository.api.config.impl.rs.gendao;

import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * DAO for instance-level settings in a schema the caller names. Rows are matched only on the key
 * column holding name(), with no instance or database condition. Only updates are issued, so a
 * missing row is never created and the update simply changes nothing.
 */
public class StatelessInstanceTableDAO extends StatelessInstanceTableReader implements InstanceTableDAO
{
	/**
	 * The method saves the integer parameter to a given table.
	 * @param connection Connection to be used to access data in database.
	 * @param schema Schema of data in database.
	 * @param tableAndTableFlag Specifies a parameter to be saved.
	 * @param newValue New parameter value.
	 */
	private void saveIntegerParameter(Connection connection, String schema, TableAndSettingSpecification tableAndTableFlag, int newValue) throws PerformanceRepositoryDAOException
	{
		String fullTableName = new StringBuilder().append(schema).append(".").append(tableAndTableFlag.getTableName()).toString(); 
		String SQL_UPDATE = new StringBuilder()
			.append("update ").append(fullTableName)
			.append(" set ").append(tableAndTableFlag.getIntegerColumnName()).append("= ? ")
			.append("where ").append(tableAndTableFlag.getKeyColumnName()).append("='").append(tableAndTableFlag.name()).append("'")
			.toString();
		
		PreparedStatement stmt = null;
		try
		{
			stmt = connection.prepareStatement(SQL_UPDATE);
			stmt.setInt(1, newValue);
			stmt.execute();
		}
		catch (SQLException e)
		{
			throw new PerformanceRepositoryDAOException(SQL_UPDATE, new Object[] { newValue }, e);
		}
		finally {
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}

	/**
	 * The method compares the value of the integer parameter in a given table with a given value.
	 * If the values are not equal, saves the new value to the table.
	 * @param connection Connection to be used to access data in database.
	 * @param schema Schema of data in database.
	 * @param tableAndTableFlag Specifies a parameter to be saved.
	 * @param newValue New parameter value.
	 */
	public void saveIntegerParameterIfDifferent(Connection connection, String schema, TableAndSettingSpecification tableAndTableFlag, int newValue) throws PerformanceRepositoryDAOException
	{
		int actualValue = readIntegerParameter(connection, schema, tableAndTableFlag);
		if(actualValue != newValue)
			saveIntegerParameter(connection, schema, tableAndTableFlag, newValue);
	}
	
	/**
	 * The method saves the yes-no parameter to a given table.
	 * @param connection Connection to be used to access data in database.
	 * @param schema Schema of data in database.
	 * @param tableAndTableFlag Specifies a parameter to be saved.
	 * @param newValue New parameter value.
	 */
	private void saveYesNoParameter(Connection connection, String schema, TableAndSettingSpecification tableAndTableFlag, boolean newValue) throws PerformanceRepositoryDAOException
	{
		String fullTableName = new StringBuilder().append(schema).append(".").append(tableAndTableFlag.getTableName()).toString(); 
		String SQL_UPDATE = new StringBuilder()
			.append("update ").append(fullTableName)
			.append(" set ").append(tableAndTableFlag.getYesNoColumnName()).append("= ? ")
			.append("where ").append(tableAndTableFlag.getKeyColumnName()).append("='").append(tableAndTableFlag.name()).append("'")
			.toString();
		
		PreparedStatement stmt = null;
		// placeholder reported if preparing the statement fails
		String stringValueToBeSave = "stringValueToBeSave not initialized yet";
		try
		{
			stmt = connection.prepareStatement(SQL_UPDATE);
			if(newValue == true)
				stringValueToBeSave = "Y";
			else
				stringValueToBeSave = "N";
			stmt.setString(1, stringValueToBeSave);
			stmt.execute();
		}
		catch (SQLException e)
		{
			// Reports "Y" or "N", or the placeholder text when prepareStatement failed before the
			// value was chosen.
			throw new PerformanceRepositoryDAOException(SQL_UPDATE, new Object[] { stringValueToBeSave }, e);
		}
		finally {
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	
	/**
	 * The method compares the value of the yes-no parameter in a given table with a given value.
	 * If the values are not equal, saves the new value to the table.
	 * @param connection Connection to be used to access data in database.
	 * @param schema Schema of data in database.
	 * @param tableAndTableFlag Specifies a parameter to be saved.
	 * @param newValue New parameter value.
	 */
	public void saveYesNoParameterIfDifferent(Connection connection, String schema, TableAndSettingSpecification tableAndTableFlag, boolean newValue) throws PerformanceRepositoryDAOException
	{
		boolean actualValue = readYesNoParameter(connection, schema, tableAndTableFlag);
		if(actualValue != newValue)
			saveYesNoParameter(connection, schema, tableAndTableFlag, newValue);
	}
	
	/**
	 * The method saves the string parameter to a given table.
	 * @param connection Connection to be used to access data in database.
	 * @param schema Schema of data in database.
	 * @param tableAndTableFlag Specifies a parameter to be saved.
	 * @param newValue New parameter value.
	 */
	private void saveStringParameter(Connection connection, String schema, TableAndSettingSpecification tableAndTableFlag, String newValue) throws PerformanceRepositoryDAOException
	{
		String fullTableName = new StringBuilder().append(schema).append(".").append(tableAndTableFlag.getTableName()).toString(); 
		String SQL_UPDATE = new StringBuilder()
			.append("update ").append(fullTableName)
			.append(" set ").append(tableAndTableFlag.getStringColumnName()).append("= ? ")
			.append("where ").append(tableAndTableFlag.getKeyColumnName()).append("='").append(tableAndTableFlag.name()).append("'")
			.toString();
		
		PreparedStatement stmt = null;
		try
		{
			stmt = connection.prepareStatement(SQL_UPDATE);
			stmt.setString(1, newValue);
			stmt.execute();
		}
		catch (SQLException e)
		{
			throw new PerformanceRepositoryDAOException(SQL_UPDATE, new Object[] { newValue }, e);
		}
		finally {
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	
	/**
	 * The method compares the value of the string parameter in a given table with a given value.
	 * If the values are not equal, saves the new value to the table.
	 * @param connection Connection to be used to access data in database.
	 * @param schema Schema of data in database.
	 * @param tableAndTableFlag Specifies a parameter to be saved.
	 * @param newValue New parameter value.
	 */
	public void saveStringParameterIfDifferent(Connection connection, String schema, TableAndSettingSpecification tableAndTableFlag, String newValue) throws PerformanceRepositoryDAOException
	{
		String actualValue = readStringParameter(connection, schema, tableAndTableFlag);
		// Example: stored null with new "x" writes; stored "x" with new null writes; stored null
		// with new null does not.
		if(actualValue == null ? newValue != null : !actualValue.equals(newValue))
			saveStringParameter(connection, schema, tableAndTableFlag, newValue);
	}
}
