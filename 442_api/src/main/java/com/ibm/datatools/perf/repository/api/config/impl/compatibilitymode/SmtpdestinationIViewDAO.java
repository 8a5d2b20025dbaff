/*
 * Describes the read-only view CV5000_SMTPDESTINATION for the base view DAO by supplying its
 * schema-qualified name, its column names and its tracer. setSchemaName must be called with a
 * non-null schema before getCompatViewName, which throws IllegalStateException while no schema is
 * set.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

/**
 * Represents view CV5000_SMTPDESTINATION.
 * Can be used to read values from. Do not use to save!
 *
 */
public class SmtpdestinationIViewDAO extends AbstractCViewDAO {
	
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5724-Y94\n" + " Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
	"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
	"IBM Corp."; //$NON-NLS-1$

	public static enum COLUMN_NAMES {SD_NOTLISTID, 
									SD_MAILADDRESS};
	
	/**
	 * Stays null until setSchemaName runs, and passing null later puts the object back in the
	 * unset state.
	 */
	private String schemaName = null;

	private static final String COMPAT_VIEW_NAME = "CV5000_SMTPDESTINATION"; //$NON-NLS-1$
	private static final RsApiTracer tracer = RsApiTracer.getTracer(SmtpdestinationIViewDAO.class);

	@Override
	protected String getCompatViewName() {
		if (schemaName == null) {
			throw new IllegalStateException("Schema not set."); //$NON-NLS-1$
		}
		// Joins schema and view with a dot, e.g. schema S1 gives S1.CV5000_SMTPDESTINATION, with
		// no quoting or case change applied.
		return new StringBuilder(schemaName).append(".").append(COMPAT_VIEW_NAME).toString(); //$NON-NLS-1$
	}

	@Override
	protected RsApiTracer getTracer() {
		return tracer;
	}

	@Override
	public void setSchemaName(String schemaName) throws UnsupportedOperationException {
		this.schemaName = schemaName;
	}
	
	@Override
	public String getSchemaName() {
		return schemaName;
	}

}
