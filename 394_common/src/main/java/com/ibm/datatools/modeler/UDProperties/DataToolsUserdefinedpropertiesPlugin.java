package com.ibm.datatools.modeler.UDProperties;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the user-defined properties section; it keeps the section's dialog settings
 * (the history of property names).
 */
public class DataToolsUserdefinedpropertiesPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.modeler.UDProperties"; //$NON-NLS-1$

	private static DataToolsUserdefinedpropertiesPlugin plugin;

	public DataToolsUserdefinedpropertiesPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static DataToolsUserdefinedpropertiesPlugin getDefault() {
		return plugin;
	}
}
