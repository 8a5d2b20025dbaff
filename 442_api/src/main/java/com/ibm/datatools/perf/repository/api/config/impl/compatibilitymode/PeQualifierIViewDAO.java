/*
 * Reads threshold qualifier rows from CV5000_PE_QUALIFIER in a schema the caller chooses. The
 * schema must be set through setSchemaName before selectFilters is called. selectFilters builds
 * its SQL from getCompatViewName, which throws IllegalStateException while the schema is null.
 * Running the query is left to executeSpecialQuery.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;

import java.sql.Connection;

/**
 * DAO for Threshold Qualifiers
 * 
 */
public class PeQualifierIViewDAO extends AbstractCViewDAO
{
	private static final String COMPAT_VIEW_NAME = "CV5000_PE_QUALIFIER";

	public static enum COLUMN_NAMES
	{
		PEQ_ID, PEQ_PETD_ID, PEQ_OPERATOR, PEQ_COUNTERVALUE, PEQ_COUNTERNAME
	}

	private String schemaName = null;

	/**
	 * Select from the qualifier view selected columns for threshold with specific ID, skipping qualifiers on database name fields
	 * @param conn connection to the database
	 * @param tdID threshold id
	 * @throws RSConfigException
	 */
	@SuppressWarnings("boxing")
	public void selectFilters(Connection conn, Integer tdID) throws RSConfigException, IllegalStateException, IllegalArgumentException
	{
		// The SQL is built on each call rather than held in a constant because the view name
		// depends on the current schema; with schema S it reads FROM S.CV5000_PE_QUALIFIER q. Rows
		// are filtered on PEQ_PETD_ID, which is bound but not selected. Any row whose
		// PEQ_COUNTERNAME matches an MC_FIELD_NAME of a 'DBASE' group row in
		// DB2PM.CV5000_MT_COLUMN is dropped.
		String selectFiltersQuery = new StringBuilder("SELECT ").append(COLUMN_NAMES.PEQ_ID).append(",").append(COLUMN_NAMES.PEQ_OPERATOR)
				.append(",").append(COLUMN_NAMES.PEQ_COUNTERVALUE).append(",").append(COLUMN_NAMES.PEQ_COUNTERNAME).append(" FROM ")
				.append(getCompatViewName()).append(" q WHERE ").append(" q.").append(COLUMN_NAMES.PEQ_PETD_ID).append(" = ?")
				.append("    and q.").append(COLUMN_NAMES.PEQ_COUNTERNAME).append(" not in (select mf.")
				.append(MtColumnViewDAO.COLUMN_NAMES.MC_FIELD_NAME).append(" from ").append(MtColumnViewDAO.COMPAT_VIEW_NAME)
				.append(" mf where mf.").append(MtColumnViewDAO.COLUMN_NAMES.MC_RSAPI_GROUPKEY).append(" = 'DBASE')").toString();
		// parameter type code as expected by executeSpecialQuery
		executeSpecialQuery(conn, selectFiltersQuery, new Object[] { tdID }, new int[] { 1 });
	}

	private static final RsApiTracer tracer = RsApiTracer.getTracer(PeQualifierIViewDAO.class);

	@Override
	public void setSchemaName(String schemaName) throws UnsupportedOperationException
	{
		this.schemaName = schemaName;
	}

	@Override
	public String getCompatViewName()
	{
		if (schemaName == null)
		{
			throw new IllegalStateException("Schema name not set.");
		}

		return schemaName + "." + COMPAT_VIEW_NAME;
	}

	@Override
	protected RsApiTracer getTracer()
	{
		return tracer;
	}

	@Override
	public String getSchemaName()
	{
		return schemaName;
	}
}
