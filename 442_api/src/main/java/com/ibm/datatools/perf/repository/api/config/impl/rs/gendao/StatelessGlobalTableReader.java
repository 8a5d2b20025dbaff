/*
 * Reads one global parameter through a compatibility-view DAO, selecting it by setting name,
 * database ID and instance ID. It returns the string, integer or flag column of the first matching
 * row. readParameter chooses the DAO and the filter from the type of the setting, accepts only
 * DbMonCfgTableSetting, and returns null when no row matches. The typed read methods cast its
 * result, and readYesNoParameter maps the stored Y or N to a Boolean. deleteAllTableParameters
 * bypasses the view and issues a DELETE directly on the table under GLOBAL_SCHEMA.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.gendao;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.AbstractCViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.DbEvmonViewDAO;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class StatelessGlobalTableReader implements GlobalTableReader
{
	// tracing:
	private static final RsApiTracer tracer = RsApiTracer.getTracer(StatelessGlobalTableReader.class);
	
	// possible types of columns:
	private enum COLUMN_TYPE
	{
		FLAG_VALUE,
		INTEGER_VALUE,
		STRING_VALUE
	}

	// values stored as yes-no, but represented as boolean:
	final static String YES_VALUE = "Y";
	final static String NO_VALUE = "N";
	// we support only a constant schema in the global tables area:
	protected static final String GLOBAL_SCHEMA = "DB2PM";	

	/**
	 * Reads a parameter from the global tables area.
	 * @param connection Connection to be used to access data in database.
	 * @param tableAndTableFlag Specifies a parameter to be read.
	 * @param type Type of the column the parameter value is read from.
	 * @return Parameter value. Null if parameter value is null (doesn't exist).
	 * @throws PerformanceRepositoryDAOException
	 */
	private Object readParameter(Connection connection, GlobalTableAndTableSettingSpecification tableAndTableFlag, COLUMN_TYPE type, int instanceID, int databaseID) throws PerformanceRepositoryDAOException
	{
		// The DAO and the where clause are assigned only for DbMonCfgTableSetting. Every other
		// specification throws before the try block, so dao is never null when the finally block
		// closes it.
		AbstractCViewDAO dao = null;
		String whereClause = null;
		String columnName = null;
		
		// select dao:
		if (tableAndTableFlag instanceof DbMonCfgTableSetting) {
			dao = new DbEvmonViewDAO();
			// The three placeholders are bound in order to the setting name, the database ID and
			// the instance ID. Only the key column name is wrapped in double quotes.
			whereClause = new StringBuilder().append("\"").append(DbEvmonViewDAO.COLUMN_NAMES.KEY).append("\"=? and ") 
				.append(DbEvmonViewDAO.COLUMN_NAMES.DB_ID).append("=? and ") 
				.append(DbEvmonViewDAO.COLUMN_NAMES.INSTANCE_ID).append("=?")
				.toString();
			
		} else /* unsupported table */ {
			throw new PerformanceRepositoryDAOException("Error initializing DAO, unsupported table.", "", new Object[] {});
		}
		
		// select column:
		switch (type) {
		case FLAG_VALUE:
			columnName = DbEvmonViewDAO.COLUMN_NAMES.FLAGVALUE.toString();
			break;
		case INTEGER_VALUE:
			columnName = DbEvmonViewDAO.COLUMN_NAMES.INTVALUE.toString();
			break;
		case STRING_VALUE:
			columnName = DbEvmonViewDAO.COLUMN_NAMES.STRVALUE.toString();
			break;
		}
	
		try {
			// type codes of the filter values: key, database id, instance id
			dao.readViewWithFilter(connection, whereClause, new Object[] {tableAndTableFlag.name(), databaseID, instanceID}, new int [] {0, 1, 1});
			// Only the first matching row is read. No row gives null, which callers cannot tell
			// apart from a null column value.
			if (dao.nextEntry() == false)
				return null;
			return dao.getValue(columnName);
		} catch (RSConfigException e) {
			// The RSConfigException is only traced. The exception thrown afterwards carries no
			// cause, so the trace holds the detail.
			tracer.trace(IRsApiTracer.TraceLevel.ERROR, "Error reading compatibility view.", e);
			throw new PerformanceRepositoryDAOException("Couldn't read compatibility view.", "Refer to traced exception", new Object[]{});
		} finally {
			try {
				// Close failures are traced and swallowed, so they never replace a returned value
				// or an exception already being thrown.
				dao.close();
			} catch (RSConfigException e) {
				tracer.trace(IRsApiTracer.TraceLevel.ERROR, "Error closing compatibility view.", e);
			}
		}
	}

	public String readStringParameter(Connection connection, int instanceID, int databaseID, GlobalTableAndTableSettingSpecification tableAndTableFlag) throws PerformanceRepositoryDAOException
	{
		return (String)readParameter(connection, tableAndTableFlag, COLUMN_TYPE.STRING_VALUE, instanceID, databaseID);
	}

	public Boolean readYesNoParameter(Connection connection, int instanceID, int databaseID, GlobalTableAndTableSettingSpecification tableAndTableFlag) throws PerformanceRepositoryDAOException
	{
		// A stored Y returns true, N returns false, and null stays null. Any other value, such as
		// a lowercase y, throws, because equals is case-sensitive.
		String value = (String)readParameter(connection, tableAndTableFlag, COLUMN_TYPE.FLAG_VALUE, instanceID, databaseID);
		if (value == null)
		{
			return null;
		}
		if (value.equals(YES_VALUE))
		{
			return true;
		}
		if (value.equals(NO_VALUE))
		{
			return false;
		}
		throw new PerformanceRepositoryDAOException(new StringBuilder()
			.append("Met illegal value in table ").append(tableAndTableFlag.getTableName())
			.append(", key column=").append(tableAndTableFlag.getYesNoColumnName()).append(", expected ").append(YES_VALUE).append(" or ").append(NO_VALUE)
			.append(", while met: ").append(value).append(".")
			.toString(), "", new Object[] {});
	}

	public Integer readIntegerParameter(Connection connection, int instanceID, int databaseID, GlobalTableAndTableSettingSpecification tableAndTableFlag) throws PerformanceRepositoryDAOException
	{
		return (Integer)readParameter(connection, tableAndTableFlag, COLUMN_TYPE.INTEGER_VALUE, instanceID, databaseID);
	}

	/**
	 * Runs a DELETE directly on the table rather than through the view, removing every setting of
	 * the given instance and database.
	 */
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

}
