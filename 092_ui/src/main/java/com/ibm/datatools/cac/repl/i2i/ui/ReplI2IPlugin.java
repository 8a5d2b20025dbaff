package com.ibm.datatools.cac.repl.i2i.ui;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Plug-in of the classic IMS-to-IMS replication UI: its dialog settings, icons and log.
 */
public class ReplI2IPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.cac.repl.i2i.ui"; //$NON-NLS-1$

	private static ReplI2IPlugin plugin;

	public ReplI2IPlugin() {
		plugin = this;
	}

	public static ReplI2IPlugin getDefault() {
		return plugin;
	}

	/** The image descriptor of an icon of this plug-in (path under icons/), or null. */
	public ImageDescriptor getImageDescriptor(String key) {
		return imageDescriptorFromPlugin(PLUGIN_ID, "icons/" + key); //$NON-NLS-1$
	}

	/**
	 * Logs the message with the class and method it comes from (where the exception was thrown,
	 * else the caller).
	 */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		if (message == null)
			message = ""; //$NON-NLS-1$
		StackTraceElement at = exception != null && exception.getStackTrace().length > 0
				? exception.getStackTrace()[0] : new Throwable().getStackTrace()[1];
		getLog().log(new Status(severity, PLUGIN_ID, code,
				at.getClassName() + " : " + at.getMethodName() + " : " + message, exception)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
