package com.ibm.datatools.visualexplain.apg.ui;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of visual explain's access plan graph UI: its preferences (the visual explain
 * preference pages) and its log.
 */
public class VisualExplainAPGUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.visualexplain.apg.ui"; //$NON-NLS-1$

	private static VisualExplainAPGUIPlugin plugin;

	public VisualExplainAPGUIPlugin() {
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

	public static VisualExplainAPGUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Writes a status of the given severity and code to the plug-in's log; outside the running
	 * platform nothing is written.
	 */
	public static void writeLog(int severity, int code, String message, Throwable exception) {
		if (plugin != null && plugin.getBundle() != null)
			plugin.getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}
}
