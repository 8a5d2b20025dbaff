package com.ibm.datatools.xml.schema;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the XML schema support: its instance and its log.
 */
public class XMLSchemaPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.xml.schema"; //$NON-NLS-1$

	/**
	 * Set when the framework starts the plug-in, so getDefault returns null until then.
	 */
	private static XMLSchemaPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static XMLSchemaPlugin getDefault() {
		return plugin;
	}

	/**
	 * Writes a message to the platform log, a null message as an empty one.
	 */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}
}
