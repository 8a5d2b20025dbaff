package com.ibm.datatools.diagram.logical.ie;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the logical IE diagram (bundle com.ibm.datatools.diagram.logical.ie): its edit parts
 * and policies read their images from its bundle.
 */
public class IePlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.diagram.logical.ie"; //$NON-NLS-1$

	private static IePlugin plugin;

	public IePlugin() {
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

	/** The running plug-in; one is made when none was started (outside the workbench). */
	public static IePlugin getDefault() {
		if (plugin == null) {
			new IePlugin();
		}
		return plugin;
	}
}
