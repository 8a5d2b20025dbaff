package com.ibm.datatools.publish.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the data model reports and web publishing UI: its ID (the report launch configurations and the
 * classic XSLT reports extension point are its own) and images.
 */
public class PublishUIPlugin extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "com.ibm.datatools.publish.ui"; //$NON-NLS-1$

	private static PublishUIPlugin plugin;

	public PublishUIPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static PublishUIPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
