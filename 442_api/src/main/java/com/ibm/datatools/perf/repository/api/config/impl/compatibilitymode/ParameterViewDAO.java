/*
 * Binds the parameter view to the fixed DB2PM schema, so the schema is part of the name constant
 * and cannot be changed per instance.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

public class ParameterViewDAO extends AbstractCViewDAO
{

	static final String COMPAT_VIEW_NAME = "DB2PM.CV5000_PARAMETER";

	public static enum COLUMN_NAMES
	{
		PA_KEY, PA_KEYTYPE, PA_FLAGVALUE, PA_INTVALUE, PA_STRVALUE, PA_DESCRIPTION, PA_MODIFIER, PA_MODIFICATIONTS;
	}

	private static final RsApiTracer tracer = RsApiTracer.getTracer(ParameterViewDAO.class);

	/**
	 * Always throws, because the qualified name is fixed. getSchemaName accordingly reports null
	 * rather than DB2PM, even though DB2PM is the schema actually used.
	 */
	@Override
	public void setSchemaName(String schemaName) throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException("For this view it is impossible to set schema name");
	}

	@Override
	public String getCompatViewName()
	{
		return COMPAT_VIEW_NAME;
	}

	@Override
	protected RsApiTracer getTracer()
	{
		return tracer;
	}

	@Override
	public String getSchemaName()
	{
		return null;
	}

}
