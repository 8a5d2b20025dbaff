package com.ibm.datatools.server.pdm.extensions.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the physical data model's connection user interface: its preferences (whether to
 * warn when the model associated with a connection is closed).
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.server.pdm.extensions.ui"; //$NON-NLS-1$

	private static Activator plugin;

	public Activator() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
