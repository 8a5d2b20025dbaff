package com.ibm.datatools.server.routines;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

import com.ibm.datatools.common.ui.trace.TraceManager;

/**
 * The plug-in of the routines on a server (the Data Source Explorer's stored procedures, user-defined functions,
 * packages and jars): its log, trace and images.
 */
public class ServerRoutinesPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.server.routines"; //$NON-NLS-1$

	private static ServerRoutinesPlugin plugin;

	private static TraceManager traceManager;

	public ServerRoutinesPlugin() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		traceManager = new TraceManager(PLUGIN_ID, getLog());
	}

	public static ServerRoutinesPlugin getDefault() {
		return plugin;
	}

	public static TraceManager getTraceManager() {
		if (traceManager == null) {
			traceManager = new TraceManager(PLUGIN_ID, plugin == null ? null : plugin.getLog());
		}
		return traceManager;
	}

	/** An image of the plug-in by name: icons/NAME.gif; the missing image when the plug-in has none. */
	public ImageDescriptor getImageDescriptor(String name) {
		URL url = FileLocator.find(getBundle(), new Path("icons/" + name + ".gif"), null); //$NON-NLS-1$ //$NON-NLS-2$
		return url == null ? ImageDescriptor.getMissingImageDescriptor() : ImageDescriptor.createFromURL(url);
	}

	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}
}
