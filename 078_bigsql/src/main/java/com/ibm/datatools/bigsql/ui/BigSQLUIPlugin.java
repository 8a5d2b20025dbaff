package com.ibm.datatools.bigsql.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the Big SQL UI: its dialog settings (the property tables' column widths).
 */
public class BigSQLUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.bigsql.ui"; //$NON-NLS-1$

	private static BigSQLUIPlugin plugin;

	public BigSQLUIPlugin() {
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

	public static BigSQLUIPlugin getDefault() {
		return plugin;
	}
}
