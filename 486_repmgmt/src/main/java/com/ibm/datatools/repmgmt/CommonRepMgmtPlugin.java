package com.ibm.datatools.repmgmt;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the repository explorer: its state location holds the repository definitions.
 */
public class CommonRepMgmtPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.repmgmt"; //$NON-NLS-1$

	private static CommonRepMgmtPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static CommonRepMgmtPlugin getDefault() {
		return plugin;
	}

	/**
	 * Writes an error to the plug-in's log.
	 */
	public static void writeLog(Throwable e) {
		getDefault().getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, 0, e.getMessage() == null ? e.toString() : e.getMessage(), e));
	}
}
