package com.ibm.datatools.db2.luw.remotecatalog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the remote catalog: the exceptions that reading a federated server's remote
 * catalog meets are handed to it and go to its log.
 */
public class DB2IIAdapterPlugin extends Plugin implements IRemoteCatalogExceptionHandler {

	public static final String PLUGIN_ID = "com.ibm.datatools.db2.luw.remotecatalog"; //$NON-NLS-1$

	private static DB2IIAdapterPlugin plugin;

	public DB2IIAdapterPlugin() {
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

	/** The plug-in; outside the platform one that logs to the error stream. */
	public static synchronized DB2IIAdapterPlugin getDefault() {
		if (plugin == null)
			plugin = new DB2IIAdapterPlugin();
		return plugin;
	}

	public void handleException(Throwable t) {
		IStatus status = new Status(IStatus.ERROR, PLUGIN_ID, 0, String.valueOf(t.getMessage()), t);
		if (getBundle() != null)
			getLog().log(status);
		else {
			System.err.println(status);
			t.printStackTrace();
		}
	}
}
