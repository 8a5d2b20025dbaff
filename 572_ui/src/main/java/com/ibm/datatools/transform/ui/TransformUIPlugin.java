package com.ibm.datatools.transform.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the logical and physical model transforms (com.ibm.datatools.transform.ui): its
 * shared instance gives the bundle, log, dialog settings, images and preferences the wizards use.
 */
public class TransformUIPlugin extends AbstractUIPlugin {

	private static TransformUIPlugin plugin;

	public TransformUIPlugin() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static TransformUIPlugin getDefault() {
		return plugin;
	}
}
