package com.ibm.datatools.optim.solutions;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the upgrade offers: its commands open the offer's page, its preferences say
 * which offers show.
 */
public class UpsellPluginActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.optim.solutions"; //$NON-NLS-1$

	private static UpsellPluginActivator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static UpsellPluginActivator getDefault() {
		return plugin;
	}

	/**
	 * Writes a status of the given severity and code to the plug-in's log.
	 */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}
}
