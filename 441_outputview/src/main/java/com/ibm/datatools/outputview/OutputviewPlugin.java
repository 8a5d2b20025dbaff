package com.ibm.datatools.outputview;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the output view's result tabs (profiling data, XML results as trees) and its texts
 * (OutputviewPluginResources).
 */
public class OutputviewPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.outputview"; //$NON-NLS-1$

	private static OutputviewPlugin plugin;

	private static ResourceBundle resourceBundle;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static OutputviewPlugin getDefault() {
		return plugin;
	}

	/** The text of the key; the key itself if the texts have none. */
	public static String getResourceString(String key) {
		try {
			if (resourceBundle == null) {
				resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.outputview.OutputviewPluginResources"); //$NON-NLS-1$
			}
			return resourceBundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
