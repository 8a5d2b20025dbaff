package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;

/**
 * Represents view CV5000_PLUGIN_CONTEXT: the settings of the plug-in contexts of the monitored instances, a text value for each key (PROPERTY_KEY, PROPERTY_VALUE).
 */
public class PluginContextViewDAO extends AbstractCViewDAO {

	public static enum COLUMN_NAMES {INSTANCE_ID, CONTEXT_ID, PROPERTY_KEY, PROPERTY_VALUE};

	public static final String COMPAT_VIEW_NAME = "DB2PM.CV5000_PLUGIN_CONTEXT"; //$NON-NLS-1$
	private static final RsApiTracer tracer = RsApiTracer.getTracer(PluginContextViewDAO.class);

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
