/*
 * Binds the shared compatibility-view DAO to the cluster caching facility view in a caller-chosen
 * schema. `setSchemaName` must be called before any read, because every query and message builds
 * the view name from it.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

public class ClusterCachingFacilityIViewDAO extends AbstractCViewDAO {

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		    + "5724-Y94\n" //$NON-NLS-1$
		    + " Copyright IBM Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
		    + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
		    + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
		    + "IBM Corp."; //$NON-NLS-1$
	
	public enum COLUMN_NAMES {
		ID,
		CURRENT_HOST,
		STATE,
		ALERT
	}
	
	static final String COMPAT_VIEW_NAME = "CV5000_CLUSTER_CACHING_FACILITY"; 
	private String schemaName = null; //initialization not necessary
	private static final RsApiTracer tracer = RsApiTracer.getTracer(ClusterCachingFacilityIViewDAO.class);
	
	/**
	 * Example: schema "MYDB" gives "MYDB.CV5000_CLUSTER_CACHING_FACILITY". Any read before the
	 * schema is set fails here with `IllegalStateException`, before a statement is prepared.
	 */
	@Override
	public String getCompatViewName() {
		if (schemaName == null) {
			throw new IllegalStateException("Schema not set.");
		}
		return schemaName + "." + COMPAT_VIEW_NAME;
	}
	
	@Override
	protected RsApiTracer getTracer() {
		return tracer;
	}
	
	/**
	 * Once a schema is set, `getSchemaName` is non-null, so the view-creation retry also creates
	 * or refreshes the instance views for this schema.
	 */
	@Override
	public void setSchemaName(String schemaName) throws UnsupportedOperationException {
		this.schemaName = schemaName;
	}
	
	@Override
	public String getSchemaName() {
		return schemaName;
	}
}
