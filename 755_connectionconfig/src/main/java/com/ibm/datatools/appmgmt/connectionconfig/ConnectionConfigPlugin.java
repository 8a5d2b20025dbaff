package com.ibm.datatools.appmgmt.connectionconfig;

import java.net.URL;

import org.eclipse.core.runtime.Plugin;

/**
 * The connection configuration plug-in: it carries the SQL scripts that set up and drop a
 * configuration repository (sql/setup_*.sql, sql/drop_*.sql).
 */
public class ConnectionConfigPlugin extends Plugin {
	public static final String PLUGIN_ID = "com.ibm.datatools.appmgmt.connectionconfig"; //$NON-NLS-1$

	private static ConnectionConfigPlugin plugin;

	public ConnectionConfigPlugin() {
		plugin = this;
	}

	public static ConnectionConfigPlugin getDefault() {
		return plugin;
	}

	/** @return the script of the given name (setup_db2_luw.sql ...) carried by the plug-in */
	public URL getURL(String scriptName) {
		URL url = getBundle() == null ? null : getBundle().getEntry("sql/" + scriptName); //$NON-NLS-1$
		return url != null ? url : ConnectionConfigPlugin.class.getResource("/sql/" + scriptName); //$NON-NLS-1$
	}
}
