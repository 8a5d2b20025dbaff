package com.ibm.datatools.externalservices;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the external services; its fragments for each operating system carry the
 * client's native helper libraries.
 */
public class ExternalServicesPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.externalservices"; //$NON-NLS-1$

	private static ExternalServicesPlugin plugin;

	public ExternalServicesPlugin() {
		plugin = this;
	}

	public static ExternalServicesPlugin getDefault() {
		return plugin;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}
}
