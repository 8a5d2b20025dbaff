package com.ibm.datatools.dsweb.eclipse.core;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the web console's pages in the workbench: its preference store holds the console's
 * URL and credentials, its images the task icons.
 */
public class DSWebEclipseCoreActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.dsweb.eclipse.core"; //$NON-NLS-1$

	private static DSWebEclipseCoreActivator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static DSWebEclipseCoreActivator getDefault() {
		return plugin;
	}

	/**
	 * Returns the image descriptor of the image file at the given plug-in relative path.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
