package com.ibm.datatools.enterprise.deployment.ui.datastudio;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the enterprise deployment items for connections and preferences; its state
 * folder keeps the preferences last imported.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.enterprise.deployment.ui.datastudio"; //$NON-NLS-1$

	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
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
