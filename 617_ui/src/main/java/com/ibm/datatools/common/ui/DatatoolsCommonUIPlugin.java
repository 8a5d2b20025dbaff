package com.ibm.datatools.common.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the data tools' common user interface: smart controls, diagnosis, connection
 * dialogs. Its preferences PROCESS_TRACE (whether the steps of long processes are traced) and
 * PROCESS_TRACE_FILE (the file they are traced to) are read by the plug-ins that trace.
 */
public class DatatoolsCommonUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.common.ui"; //$NON-NLS-1$

	/** Preference: whether the steps of long processes are traced. */
	public static final String PROCESS_TRACE = "PROCESS_TRACE"; //$NON-NLS-1$

	/** Preference: the file that the steps are traced to. */
	public static final String PROCESS_TRACE_FILE = "PROCESS_TRACE_FILE"; //$NON-NLS-1$

	private static DatatoolsCommonUIPlugin plugin;

	public DatatoolsCommonUIPlugin() {
		plugin = this;
	}

	public static DatatoolsCommonUIPlugin getDefault() {
		return plugin;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}
}
