package com.ibm.datatools.sqlserver.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the SQL Server user interface: its property sections' dialog settings and images.
 */
public class SqlServerUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.sqlserver.ui"; //$NON-NLS-1$

	private static SqlServerUIPlugin plugin;

	public SqlServerUIPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static SqlServerUIPlugin getDefault() {
		return plugin;
	}
}
