/*
 * Keeps the running plug-in instance in a static field, set by the constructor and again on start
 * and cleared on stop, so getDefault returns null once the bundle has stopped.
 */
package com.ibm.datatools.diagram.er;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The ER diagram plug-in: its log, bundle and preference store.
 */
public class ERPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.diagram.er"; //$NON-NLS-1$

	private static ERPlugin plugin;

	public ERPlugin() {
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

	public static ERPlugin getDefault() {
		return plugin;
	}
}
