/*
 * Binds the generic compatibility-view reader to the DB2PM.CV5000_PE_SETUP view: the base class
 * gets the view name and tracer through these overrides, and the schema is fixed.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

/**
 * Represents view CV5000_PE_SETUP: the repository's set-up rows (their type, version and who locks them).
 */
public class PeSetupViewDAO extends AbstractCViewDAO {

	/**
	 * Names of the view's columns, usable through name() as column names.
	 */
	public static enum COLUMN_NAMES {ID, TYPE, VERSION, LOCKED_BY};

	public static final String COMPAT_VIEW_NAME = "DB2PM.CV5000_PE_SETUP"; //$NON-NLS-1$
	private static final RsApiTracer tracer = RsApiTracer.getTracer(PeSetupViewDAO.class);

	@Override
	protected String getCompatViewName() {
		return COMPAT_VIEW_NAME;
	}

	@Override
	protected RsApiTracer getTracer() {
		return tracer;
	}

	/**
	 * The view name already holds its schema, so any call throws and the schema cannot be changed.
	 */
	@Override
	public void setSchemaName(String schemaName) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("For this view it is impossible to set schema name");
	}

	/**
	 * Null because no separate schema is kept; it is part of COMPAT_VIEW_NAME.
	 */
	@Override
	public String getSchemaName() {
		return null;
	}
}
