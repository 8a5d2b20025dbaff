package com.ibm.datatools.dsoe.dbconfig.ui;

import com.ibm.datatools.dsoe.resource.ResourceActivator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class DBCUIPlugin extends AbstractUIPlugin {

	/**
	 * the plug-in id
	 */
	public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.dbconfig.ui"; //$NON-NLS-1$ 

	//the private plug-in instance
	private static DBCUIPlugin plugin;

	/** 
	 * Describe the initialization of class during plugin activation.
	 * 
	 * @param context
	 * @throws Exception
	 */
	public void start(BundleContext context) throws Exception {
		// The framework's own start runs first so the bundle is fully active before the shared
		// instance is published.
		super.start(context);
		plugin = this;
		// make sure the shared resource activator is initialized
		ResourceActivator.getDefault();

	}

	/**
	 * Describe the finalization of class during plugin deactivation.
	 * 
	 * @param context
	 * @throws Exception
	 */
	public void stop(BundleContext context) throws Exception {
		// The shared instance is cleared before the framework's stop, so getDefault returns null
		// from here on.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static DBCUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Writes a status entry to the plug-in log.
	 * 
	 * @param severity
	 * @param errorno
	 * @param msg
	 * @param ex
	 */
	public static void writeLog(int severity, int errorno, String msg, Throwable ex) {

		// A null message is replaced by an empty one, so the status is always built with a
		// message.
		if (msg == null)
			msg = "";

		// getDefault must not be null here, so this is only valid between start and stop.
		getDefault().getLog().log(
				new Status(severity, getDefault().getBundle().getSymbolicName(), errorno, msg, ex));
	}

	/**
	 * Writes the given throwable to the plug-in log.
	 * 
	 * @param ex
	 */
	public static void writeLog(Throwable ex) {

		// Logged at INFO severity with code 0 and the throwable's text as the message; ex must not
		// be null.
		writeLog(IStatus.INFO, 0, ex.toString(), ex);
	}

}
