package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

/**
 * Represents view CV5000_DB_EVMON_CFG: the event monitor settings of the monitored databases, a flag, number or text value for each key.
 */
public class DbEvmonViewDAO extends AbstractCViewDAO {

	public static enum COLUMN_NAMES {INSTANCE_ID, DB_ID, KEY, FLAGVALUE, INTVALUE, STRVALUE};

	public static final String COMPAT_VIEW_NAME = "DB2PM.CV5000_DB_EVMON_CFG"; //$NON-NLS-1$
	private static final RsApiTracer tracer = RsApiTracer.getTracer(DbEvmonViewDAO.class);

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
