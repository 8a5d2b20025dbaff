package com.ibm.datatools.dwe.common.logging;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the logging services; its log takes the records of plug-ins that have no bundle
 * of their own.
 */
public class LoggingPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.dwe.common.logging"; //$NON-NLS-1$

	private static LoggingPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static LoggingPlugin getDefault() {
		return plugin;
	}
}
