package com.ibm.datatools.dsoe.capturesql.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the Capture SQL action of the Data Source Explorer: its bundle (for its icons) and
 * image registry.
 */
public class CaptureSqlUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.capturesql.ui"; //$NON-NLS-1$

	private static CaptureSqlUIPlugin plugin;

	public CaptureSqlUIPlugin() {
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

	public static CaptureSqlUIPlugin getDefault() {
		return plugin;
	}
}
