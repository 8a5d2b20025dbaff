package com.ibm.datatools.om.transformation;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the object migration transformation; its log takes the transformation's
 * failures.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.om.transformation"; //$NON-NLS-1$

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
