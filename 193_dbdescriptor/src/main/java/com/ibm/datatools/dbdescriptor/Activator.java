package com.ibm.datatools.dbdescriptor;

import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the database descriptors.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.dbdescriptor"; //$NON-NLS-1$

	private static Activator plugin;

	public Activator() {
		plugin = this;
	}

	public static Activator getDefault() {
		return plugin;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Where the plug-in is installed: its bundle's root, or, run outside the platform (as
	 * PasswordUpdater is), the folder or jar its classes are loaded from.
	 */
	public static URL getInstallURL() {
		if (plugin != null && plugin.getBundle() != null) {
			return plugin.getBundle().getEntry("/"); //$NON-NLS-1$
		}
		return Activator.class.getProtectionDomain().getCodeSource().getLocation();
	}
}
