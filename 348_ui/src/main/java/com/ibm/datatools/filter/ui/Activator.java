package com.ibm.datatools.filter.ui;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the catalog filter UI: its preferences (the object count over which the
 * filter wizard opens by itself) and its images (icons/NAME.gif).
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.filter.ui"; //$NON-NLS-1$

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

	/** The image of the key (a file icons/KEY.gif of this plug-in), or null when it has none. */
	public static ImageDescriptor getImageDescriptor(String key) {
		return imageDescriptorFromPlugin(PLUGIN_ID, "icons/" + key + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
