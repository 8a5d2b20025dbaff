/*
 * Reads one setting value from a compatibility view, choosing the view by the runtime kind of
 * setting specification: parameter settings use ParameterIViewDAO, history-data settings use
 * HistorydataIViewDAO and PWH-data settings use PwhDataIViewDAO. readParameter filters the view's
 * key column by the specification's name, reads the first matching row and returns the column
 * picked by the requested value type. The three public readers cast that result to boolean,
 * Integer or String. No state is kept between calls: each read creates, uses and closes its own
 * DAO on the caller's connection.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.gendao;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.AbstractCViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.HistorydataIViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ParameterIViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.PwhDataIViewDAO;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;

import java.sql.Connection;

public class StatelessInstanceTableReader implements InstanceTableReader
{
	private static final RsApiTracer tracer = RsApiTracer.getTracer(StatelessInstanceTableReader.class);

	/**
	 * Flag columns must hold exactly one of these two codes, and readYesNoParameter rejects
	 * anything else.
	 */
	static final String YES_VALUE = "Y";
	static final String NO_VALUE = "N";
	
	/**
	 * Picks which column readParameter returns, and the mapping differs per view: INTEGER_VALUE
	 * means PA_INTVALUE for parameters, HD_MULTIPLIER for history data and PD_PERIOD_VALUE for PWH
	 * data.
	 */
	private enum COLUMN_TYPE { FLAG_VALUE, INTEGER_VALUE, STRING_VALUE }
	
	/**
	 * Any specification subtype other than the three handled here fails before the database is
	 * touched. The value bound to the single ? placeholder is tableAndTableFlag.name().
	 */
	private Object readParameter(Connection connection, String schema, TableAndSettingSpecification tableAndTableFlag, COLUMN_TYPE ct) throws PerformanceRepositoryDAOException
	{
		AbstractCViewDAO dao = null;
		String whereClause = null;
		String columnName = null;
		
		if (tableAndTableFlag instanceof ParameterTableSetting) {
			dao = new ParameterIViewDAO();
			dao.setSchemaName(schema);
			whereClause = ParameterIViewDAO.COLUMN_NAMES.PA_KEY.toString() + "=?";

			switch (ct) {
			case FLAG_VALUE:
				columnName = ParameterIViewDAO.COLUMN_NAMES.PA_FLAGVALUE.toString();
				break;
			case INTEGER_VALUE:
				columnName = ParameterIViewDAO.COLUMN_NAMES.PA_INTVALUE.toString();
				break;
			case STRING_VALUE:
				columnName = ParameterIViewDAO.COLUMN_NAMES.PA_STRVALUE.toString();
				break;
			}
		}
		else if (tableAndTableFlag instanceof HistoryDataTableSetting) {
			dao = new HistorydataIViewDAO();
			dao.setSchemaName(schema);
			whereClause = HistorydataIViewDAO.COLUMN_NAMES.HD_DATA.toString() + "=?";

			switch (ct) {
			case FLAG_VALUE:
				columnName = HistorydataIViewDAO.COLUMN_NAMES.HD_FLAG.toString();
				break;
			case INTEGER_VALUE:
				columnName = HistorydataIViewDAO.COLUMN_NAMES.HD_MULTIPLIER.toString();
				break;
			case STRING_VALUE:
				columnName = HistorydataIViewDAO.COLUMN_NAMES.HD_MODIFIER.toString();
				break;
			}
		} else if (tableAndTableFlag instanceof PwhDataTableSetting) {
			dao = new PwhDataIViewDAO();
			dao.setSchemaName(schema);
			whereClause = PwhDataIViewDAO.COLUMN_NAMES.PD_DATA.toString() + "=?";

			switch (ct) {
			case FLAG_VALUE:
				columnName = PwhDataIViewDAO.COLUMN_NAMES.PD_FLAG.toString();
				break;
			case INTEGER_VALUE:
				columnName = PwhDataIViewDAO.COLUMN_NAMES.PD_PERIOD_VALUE.toString();
				break;
			case STRING_VALUE:
				// PWHDATA has no string column, so a string request fails here with an unchecked
				// exception before the view is queried.
				throw new IllegalStateException("Table PWHDATA does not hold string values");
			}
		} else {
			throw new PerformanceRepositoryDAOException("Error initializing DAO, unsupported table.", "");
		}

		try {
			// Only the first row is used, and any further rows matching the same key are ignored.
			dao.readViewWithFilter(connection, whereClause, new Object[] {tableAndTableFlag.name()}, new int[1]);
			// An empty result, meaning no row for this key, is reported with the same checked
			// exception and message as a read failure.
			if (!dao.nextEntry()) {
				throw new PerformanceRepositoryDAOException("Couldn't read compatibility view.", "Refer to traced exception");
			}
			
			// The value comes back as a plain Object and callers cast it, so the column's Java
			// type must match their cast or a ClassCastException follows.
			return dao.getValue(columnName);
		
		} catch (RSConfigException e) {
			tracer.trace(IRsApiTracer.TraceLevel.ERROR, "Error reading compatibility view.", e); 
			
			throw new PerformanceRepositoryDAOException("Couldn't read compatibility view.", "Refer to traced exception");
		} finally {
			try {
				dao.close();
			} catch (RSConfigException e) {
				tracer.trace(IRsApiTracer.TraceLevel.ERROR, "Error closing compatibility view.", e); 
			}
		}
	}
	
	public boolean readYesNoParameter(Connection connection, String schema,	TableAndSettingSpecification tableAndTableFlag) throws PerformanceRepositoryDAOException
	{
		// Both comparisons are exact and case-sensitive, so a value such as "y" reaches the
		// exception below.
		String result = (String) readParameter(connection, schema, tableAndTableFlag, COLUMN_TYPE.FLAG_VALUE);
		
		if (result.equals(YES_VALUE)) {
			return true;
		}
		
		if (result.equals(NO_VALUE)) {
			return false;
		}
		
		throw new PerformanceRepositoryDAOException("Met illegal value in table " + tableAndTableFlag.getTableName() + ", key column=" +
				tableAndTableFlag.getYesNoColumnName() + ", expected " + YES_VALUE + " or " + NO_VALUE + ", while met: " + result + ".", "");
	}
	
	public int readIntegerParameter(Connection connection, String schema, TableAndSettingSpecification tableAndTableFlag) throws PerformanceRepositoryDAOException
	{
		// Unboxing fails with a NullPointerException if the column holds null.
		return (Integer) readParameter(connection, schema, tableAndTableFlag, COLUMN_TYPE.INTEGER_VALUE);
	}
	
	public String readStringParameter(Connection connection, String schema,	TableAndSettingSpecification tableAndTableFlag) throws PerformanceRepositoryDAOException
	{
		return (String) readParameter(connection, schema, tableAndTableFlag, COLUMN_TYPE.STRING_VALUE);
	}
}
