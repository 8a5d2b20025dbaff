/*
 * Keeps one AccessControlUtilities for each product and version pair, creating it on first request
 * under the class lock.
 */
package com.ibm.datatools.internal.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the privilege rules of a product and version, one instance each.
 */
public class AccessControlUtilitiesFactory {

	private static final Map<String, AccessControlUtilities> utilities = new HashMap<String, AccessControlUtilities>();

	private AccessControlUtilitiesFactory() {
	}

	public static synchronized AccessControlUtilities getAccessControlUtilities(String product, String version) {
		// A null product or version becomes "null" in the key, so such calls still share one
		// entry.
		String key = product + '/' + version;
		AccessControlUtilities u = utilities.get(key);
		if (u == null) {
			u = new AccessControlUtilities(product, version);
			utilities.put(key, u);
		}
		return u;
	}
}
