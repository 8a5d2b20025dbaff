/*
 * Resolves the threshold set view CV5000_PE_THRESHOLDSET under a schema supplied at run time. The
 * DAO holds that schema as mutable state, so one instance can be pointed at different schemas in
 * turn.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

/**
 * DAO for View containing threshold sets
 * 
 */
public class PeThresholdsetIViewDAO extends AbstractCViewDAO
{

	static final String COMPAT_VIEW_NAME = "CV5000_PE_THRESHOLDSET";

	public static enum COLUMN_NAMES
	{
		PETS_ID, PETS_MULTIPLIER, PETS_STARTTIME, PETS_STOPTIME, PETS_CREATIONTS, PETS_MODIFICATIONTS, PETS_GLOBAL, PETS_PUBLIC, PETS_CREATOR, PETS_STATUS, PETS_NAME, PETS_DESCRIPTION, PETS_OPMFLAG, PETS_NOTLISTID, PETS_USER_EXIT;
	}

	private String schemaName = null;

	private static final RsApiTracer tracer = RsApiTracer.getTracer(PeThresholdsetIViewDAO.class);

	@Override
	public void setSchemaName(String schemaName) throws UnsupportedOperationException
	{
		this.schemaName = schemaName;
	}

	@Override
	public String getCompatViewName()
	{
		// Stops the view from being resolved before setSchemaName has been called; with schema S
		// the result is S.CV5000_PE_THRESHOLDSET.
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
