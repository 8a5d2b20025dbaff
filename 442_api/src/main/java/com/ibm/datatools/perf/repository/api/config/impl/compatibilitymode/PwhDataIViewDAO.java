/*
 * Resolves the CV5000_PWHDATA view under a schema set at run time, and declares no query methods
 * of its own.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

public class PwhDataIViewDAO extends AbstractCViewDAO
{
	static final String COMPAT_VIEW_NAME = "CV5000_PWHDATA";

	public static enum COLUMN_NAMES
	{
		PD_DATA, PD_FLAG, PD_PERIOD_VALUE, PD_START_TIME, PD_LAST_UPDATE, PD_DESCRIPTION;
	}

	private String schemaName = null;
	
	private static final RsApiTracer tracer = RsApiTracer.getTracer(PwhDataIViewDAO.class);

	@Override
	protected String getCompatViewName()
	{
		// Any use that needs the view name fails here with IllegalStateException until
		// setSchemaName has been given a non-null schema.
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
