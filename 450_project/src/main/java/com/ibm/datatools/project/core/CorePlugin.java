/*
 * Keeps the running plug-in instance in a static field. The field is set when the plug-in is
 * constructed and again on start, and cleared on stop, so getDefault returns null after the bundle
 * stops.
 */
package com.ibm.datatools.project.core;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the data project explorer's core.
 */
public class CorePlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.project.core"; //$NON-NLS-1$

	private static CorePlugin plugin;

	public CorePlugin() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static CorePlugin getDefault() {
		return plugin;
	}
}
