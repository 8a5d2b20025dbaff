package com.ibm.datatools.administrative.preferences;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The administrative preferences plug-in: its shared instance (the preference page takes the
 * workbench and the preference store from it).
 */
public class AdministrativePreferencesPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.administrative.preferences"; //$NON-NLS-1$

	private static AdministrativePreferencesPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static AdministrativePreferencesPlugin getDefault() {
		return plugin;
	}
}
