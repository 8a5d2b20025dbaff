package com.ibm.dbtools.changecmd;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The change command plug-in.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.dbtools.cme.changecmd"; //$NON-NLS-1$

	/** Preference keys and defaults of the database product and version scripts are made for. */
	public static final String DEFAULT_DATABASE_PRODUCT_PREF = PLUGIN_ID + ".defaultDatabaseProduct"; //$NON-NLS-1$
	public static final String DEFAULT_DATABASE_VERSION_PREF = PLUGIN_ID + ".defaultDatabaseVersion"; //$NON-NLS-1$
	public static final String DEFAULT_DATABASE_PRODUCT = "DB2 UDB"; //$NON-NLS-1$
	public static final String DEFAULT_DATABASE_VERSION = "V9.1"; //$NON-NLS-1$

	private static Activator plugin;

	private final Map<String, String> preferredProviders = new HashMap<String, String>();

	public Activator() {
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public static Activator getDefault() {
		return plugin;
	}

	/** Makes the change list manager of the given plug-in the one used for the product. */
	public synchronized void setPreferredChangeListManagerProvider(String product, String pluginId) {
		preferredProviders.put(product.toUpperCase(), pluginId);
	}

	public synchronized String getPreferredChangeListManagerProvider(String product) {
		return preferredProviders.get(product.toUpperCase());
	}

	public static void log(IStatus status) {
		if (plugin != null && plugin.getBundle() != null) {
			plugin.getLog().log(status);
		} else {
			System.err.println(status);
		}
	}

	public static void log(Throwable e) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage() != null ? e.getMessage() : e.toString(), e));
	}
}
