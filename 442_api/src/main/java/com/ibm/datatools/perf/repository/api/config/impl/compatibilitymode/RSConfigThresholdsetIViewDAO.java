/*
 * Resolves CV5000_RSCONFIG_THRESHOLDSET under a schema given at run time. It keeps the same
 * set-then-use order as the other instance view DAOs: setSchemaName first, then anything that
 * calls getCompatViewName.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

/**
 * DAO class for threshold set for instance
 * 
 */
public class RSConfigThresholdsetIViewDAO extends AbstractCViewDAO
{
	static final String COMPAT_VIEW_NAME = "CV5000_RSCONFIG_THRESHOLDSET";

	/**
	 * Besides the PETD_ columns, the list carries PEQ_COUNTERVALUE and PETS_NAME, names that also
	 * appear in the qualifier and threshold set column enums.
	 */
	public static enum COLUMN_NAMES
	{
		PETD_ID, PETD_ERROR, PETD_WARNING, PETD_COUNTERTYPE, PETD_OPERATOR, PETD_STATUS, PETD_CRITERIA, PETD_COUNTERNAME, PETD_CATEGORY, PETD_SUBCATEGORY, PETD_COUNTERLABEL, PEQ_COUNTERVALUE, PETS_NAME;
	}

	private String schemaName = null;

	private static final RsApiTracer tracer = RsApiTracer.getTracer(RSConfigThresholdsetIViewDAO.class);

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
