package com.ibm.datatools.core.connection.polling.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the connection polling's user interface: its preferences (polling interval,
 * reconnection), and its trace, written through the connection polling plug-in's trace.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.core.connection.polling.ui"; //$NON-NLS-1$

	private static Activator plugin;

	public Activator() {
		plugin = this;
	}

	public static Activator getDefault() {
		return plugin;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static void log(com.ibm.datatools.core.connection.polling.Activator.TRACE type, Object source, String... messages) {
		com.ibm.datatools.core.connection.polling.Activator.log(type, source, messages);
	}
}
