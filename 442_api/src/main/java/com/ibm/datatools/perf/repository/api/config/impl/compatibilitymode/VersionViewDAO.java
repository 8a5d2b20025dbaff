/*
 * Describes the read-only view CV5000_VERSION, whose name is fixed with its schema already
 * included, so unlike the SMTP views it needs no setup before use. The schema cannot be changed:
 * setSchemaName always throws UnsupportedOperationException and getSchemaName always returns null.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

/**
 * Represents view CV5000_VERSION.
 * Can be used to read values from.
 *
 */
public class VersionViewDAO extends AbstractCViewDAO {
	
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5724-Y94\n" + " Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
	"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
	"IBM Corp."; //$NON-NLS-1$
 
	public static enum COLUMN_NAMES {V_FIELD, 
									V_VALUE};
	
	/**
	 * Already schema-qualified, so getCompatViewName returns it as is without a null check or
	 * prefix.
	 */
	public static final String COMPAT_VIEW_NAME = "DB2PM.CV5000_VERSION"; //$NON-NLS-1$
	private static final RsApiTracer tracer = RsApiTracer.getTracer(VersionViewDAO.class);


	@Override
	protected String getCompatViewName() {
		return COMPAT_VIEW_NAME;
	}

	@Override
	protected RsApiTracer getTracer() {
		return tracer;
	}

	@Override
	public void setSchemaName(String schemaName) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("For this view it is impossible to set schema name"); 
	}
	
	@Override
	public String getSchemaName() {
		return null;
	}

}
