/*
 * Keeps the started data movement plug-in in a static field that getDefault returns; start sets it
 * after the framework's start, and stop clears it before the framework's stop.
 */
package com.ibm.datatools.om.datamovement;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The data movement plug-in; its log takes the movement's errors.
 */
public class DatamovementPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.om.datamovement"; //$NON-NLS-1$

	private static DatamovementPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static DatamovementPlugin getDefault() {
		return plugin;
	}
}
