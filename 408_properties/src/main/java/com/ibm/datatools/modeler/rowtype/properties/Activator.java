package com.ibm.datatools.modeler.rowtype.properties;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The row type properties plug-in: its shared instance and log.
 */
public class Activator extends AbstractUIPlugin
{
	public static final String PLUGIN_ID = "com.ibm.datatools.modeler.rowtype.properties"; //$NON-NLS-1$

	/** Set by the constructor, so getDefault() returns null until the framework has made the plug-in. */
	private static Activator plugin;

	public Activator()
	{
		plugin = this;
	}

	public static Activator getDefault()
	{
		return plugin;
	}

	/** Logs under this plug-in's ID; a null message is logged as an empty one. */
	public void writeLog(int severity, int code, String message, Throwable exception)
	{
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}
}
