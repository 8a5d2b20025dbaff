/*
 * Keeps the running object movement common plug-in: start records it and stop clears it, so
 * getDefault returns null before start and after stop.
 */
package com.ibm.datatools.om.common;

import com.ibm.datatools.om.common.util.ConstantManager;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the object movement common code.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = ConstantManager.COMMON_PLUGIN_ID;

	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Recorded only once the parent's start has returned.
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
