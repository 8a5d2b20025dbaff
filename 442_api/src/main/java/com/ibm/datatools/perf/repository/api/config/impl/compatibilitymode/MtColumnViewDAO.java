package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;

import java.sql.Connection;

/**
 * 
 * DAO for MT_Column
 *
 */
public class MtColumnViewDAO extends AbstractCViewDAO
{
	/**
	 * Package-private so that PeQualifierIViewDAO can embed this view in its subquery.
	 */
	static final String COMPAT_VIEW_NAME = "DB2PM.CV5000_MT_COLUMN";

	/**
	 * Constant names are used verbatim as column names in generated SQL.
	 */
	public static enum COLUMN_NAMES
	{
		MC_COLUMN_NO, MC_COLUMN_NAME, MC_TABLE_NAME, MC_DESCRIPTION, MC_DATA_TYPE, MC_LENGTH, MC_NULLABLE, MC_GENERATE, MC_WITH_DEFAULT, MC_PRIMARY_KEY, MC_CHECK, MC_DERIVED_FIELD, MC_DERIVED_ROUTINE, MC_DERIVED_ORDER, MC_MINIMUM_DB2, MC_MAXIMUM_DB2, MC_GROUPID, MC_ELEMENTID, MC_DELTA, MC_LONG_COLUMN_NAME, MC_PEXP_COUNTER, MC_PEXP_QUALIFIER, MC_DELIVER, MC_SOURCE_COLUMN, MC_SOURCE_AGGREGATION, MC_IS_DELTA, MC_ONLINE_COUNTER, MC_FIELD_NAME, MC_QUALIFIER_NAME, MC_DB2_ELEMENT_TYPE, MC_CLIENT_KEY, MC_RSAPI_GROUPKEY, MC_DEFAULT_AGG_FUNCTION;
	}
	
	/**
	 * Finds every DBASE-group field of each table that contains the given field. If the field
	 * occurs in several tables, several rows can result.
	 */
	private final static String SELECT_DB_NAME_METRIC_DEFINITION = new StringBuilder("SELECT mc_field_name FROM ")
			.append(COMPAT_VIEW_NAME).append(" WHERE ").append(COLUMN_NAMES.MC_RSAPI_GROUPKEY).append("='DBASE' AND ")
			.append(COLUMN_NAMES.MC_TABLE_NAME).append(" IN ( SELECT ").append(COLUMN_NAMES.MC_TABLE_NAME)
			.append(" FROM ").append(COMPAT_VIEW_NAME).append(" where ").append(COLUMN_NAMES.MC_FIELD_NAME).append("= ?)")
			.toString();

	private static final RsApiTracer tracer = RsApiTracer.getTracer(MtColumnViewDAO.class);

	@Override
	protected String getCompatViewName()
	{
		return COMPAT_VIEW_NAME;
	}

	@Override
	protected RsApiTracer getTracer()
	{
		return tracer;
	}

	@Override
	public void setSchemaName(String schemaName) throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException("Cannot set schema name for this view DAO.");
	}

	@Override
	public String getSchemaName()
	{
		return null; //no schema name for this view;
	}

	/**
	 * This method tries to find database name metric definition in CV5000_MT_COLUMN view for the table field_name provided as an argument. Selected
	 * value is placed in MC_FIELD_NAME column.
	 * @param conn
	 *            connection to the database
	 * @param field_name
	 *            the field name the database name should be get for
	 * @throws RSConfigException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	@SuppressWarnings("boxing")
	public void selectDBNameMetricDefinition(Connection conn, String field_name) throws RSConfigException, IllegalStateException,
			IllegalArgumentException
	{
		// A null would bind to "= ?" and never match, so it is rejected.
		if (field_name == null)
		{
			throw new IllegalArgumentException("Argument is null.");
		}
		// parameter type code as expected by executeSpecialQuery
		executeSpecialQuery(conn, SELECT_DB_NAME_METRIC_DEFINITION, new Object[]
		{ field_name }, new int[]
		{ 0 });
	}

}
