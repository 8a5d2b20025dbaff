// Stand-in for the data access runtime's properties com.ibm.pdq.runtime.internal.DataProperties (the database maker's,
// not to be used): the runtime's settings as Java system properties, with the defaults that leave the connection
// management's network lookups off.
package com.ibm.pdq.runtime.internal;

import java.util.Properties;

public class DataProperties {

	private static final Properties DEFAULTS = new Properties();
	static {
		// -2: no controller discovery; -1: the controller's data source properties are not refreshed
		DEFAULTS.setProperty("pdq.cmx.controllerDiscoveryInterval", "-2"); //$NON-NLS-1$ //$NON-NLS-2$
		DEFAULTS.setProperty("pdq.cmx.dataSourceLookupInterval", "-1"); //$NON-NLS-1$ //$NON-NLS-2$
		// the multicast time to live of the discovery server, as its client's
		DEFAULTS.setProperty("pdq.cmx.multicastTimeToLive", "10"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The setting of the given name, or null where it has neither a value nor a default. */
	public static String getProperty(String name) {
		return System.getProperty(name, DEFAULTS.getProperty(name));
	}

	/**
	 * The setting of the given name as a number: read from the given properties where they hold it, else as
	 * getProperty reads it. A value that is not a number fails where invalidIsError is set; else the default is taken.
	 */
	public static int getPropertyInteger(Properties properties, String name, boolean invalidIsError) {
		String value = properties != null && properties.containsKey(name) ? properties.getProperty(name) : getProperty(name);
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			if (invalidIsError || DEFAULTS.getProperty(name) == null)
				throw e;
			return Integer.parseInt(DEFAULTS.getProperty(name));
		}
	}
}
