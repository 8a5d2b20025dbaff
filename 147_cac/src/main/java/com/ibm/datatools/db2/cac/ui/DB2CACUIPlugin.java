package com.ibm.datatools.db2.cac.ui;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

import com.ibm.datatools.db2.cac.internal.ui.util.ImagePath;

/**
 * Plug-in of the classic data source UI: its preference store, dialog settings, image registry
 * (ResourceLoader) and log.
 */
public class DB2CACUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.db2.cac.ui"; //$NON-NLS-1$

	private static DB2CACUIPlugin plugin;

	public DB2CACUIPlugin() {
		super();
		plugin = this;
	}

	public static DB2CACUIPlugin getDefault() {
		return plugin;
	}

	/** The image descriptor of an icon of this plug-in (path under its image directory), or null. */
	public ImageDescriptor getImageDescriptor(String key) {
		return imageDescriptorFromPlugin(PLUGIN_ID, ImagePath.IMAGE_DIRECTORY + key);
	}

	/**
	 * Logs the message with the class and method it comes from (where the exception was thrown,
	 * else the caller).
	 */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		if (message == null) {
			message = ""; //$NON-NLS-1$
		}
		StackTraceElement at = exception != null && exception.getStackTrace().length > 0
				? exception.getStackTrace()[0] : new Throwable().getStackTrace()[1];
		message = at.getClassName() + " : " + at.getMethodName() + " : " + message; //$NON-NLS-1$ //$NON-NLS-2$
		getLog().log(new Status(severity, PLUGIN_ID, code, message, exception));
	}
}
