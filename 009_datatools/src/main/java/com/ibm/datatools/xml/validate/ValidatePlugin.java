package com.ibm.datatools.xml.validate;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The XML document validation plug-in: its log and its images (icons/NAME.gif).
 */
public class ValidatePlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.xml.validate"; //$NON-NLS-1$

	private static ValidatePlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static ValidatePlugin getDefault() {
		return plugin;
	}

	/** logs the message (with its exception) at the severity (an IStatus severity) */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}

	/** the plug-in's image of the name, or null when it has none */
	public ImageDescriptor getImageDescriptor(String name) {
		return imageDescriptorFromPlugin(PLUGIN_ID, "icons/" + name + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
