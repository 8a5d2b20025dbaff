/*
 * Names the CV5000_PARAMETER view under a schema chosen at run time, so one DAO class serves any
 * instance schema. Call setSchemaName before anything that resolves the view name, because
 * getCompatViewName throws IllegalStateException until a schema is set.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

/**
 * DAO class for parameter view for instance
 * 
 */
public class ParameterIViewDAO extends AbstractCViewDAO
{
	static final String COMPAT_VIEW_NAME = "CV5000_PARAMETER";

	public static enum COLUMN_NAMES
	{
		PA_KEY, PA_KEYTYPE, PA_FLAGVALUE, PA_INTVALUE, PA_STRVALUE, PA_DESCRIPTION, PA_MODIFIER, PA_MODIFICATIONTS;
	}

	private String schemaName = null;

	private static final RsApiTracer tracer = RsApiTracer.getTracer(ParameterIViewDAO.class);

	@Override
	protected String getCompatViewName()
	{
		// Passing null to setSchemaName puts the DAO back into this unset state, so the next
		// lookup fails again.
		if (schemaName == null)
		{
			throw new IllegalStateException("Schema not set.");
		}

		return schemaName + "." + COMPAT_VIEW_NAME;
	}

	@Override
	protected RsApiTracer getTracer()
	{
		return tracer;
	}

	@Override
	public void setSchemaName(String schemaName) throws UnsupportedOperationException
	{
		this.schemaName = schemaName;
	}

	@Override
	public String getSchemaName()
	{
		return schemaName;
	}

}
