package com.ibm.datatools.publish.core;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of data model publishing: its log and where its files (report style sheets, their localized tables)
 * lie.
 */
public class DataModelPublishPlugin extends Plugin {
	public static final String PLUGIN_ID = "com.ibm.datatools.publish.core"; //$NON-NLS-1$

	private static DataModelPublishPlugin plugin;

	public DataModelPublishPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static DataModelPublishPlugin getDefault() {
		return plugin;
	}

	public void log(String message, int severity, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, IStatus.OK, message, exception));
	}

	/** The plug-in's folder in the file system, ending in a separator. */
	public static String getPluginOSPath() throws IOException {
		URL url = plugin == null ? null : plugin.getBundle().getEntry("/"); //$NON-NLS-1$
		return url == null ? "" : FileLocator.toFileURL(url).getPath(); //$NON-NLS-1$
	}
}
