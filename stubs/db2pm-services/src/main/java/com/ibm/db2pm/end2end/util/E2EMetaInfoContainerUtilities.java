// Stand-in for com.ibm.db2pm.end2end.util.E2EMetaInfoContainerUtilities of the product maker's performance monitor
// libraries: a column alias the repository database accepts: letters, digits and underscores, upper case, at most 128
// characters (a longer one keeps its start and ends with the hash of the whole name, so aliases stay apart).
package com.ibm.db2pm.end2end.util;

import java.util.Locale;

public final class E2EMetaInfoContainerUtilities {

	private static final int MAX_LENGTH = 128;

	private E2EMetaInfoContainerUtilities() {
	}

	public static String getColumnAlias(String name) {
		String alias = name.toUpperCase(Locale.ENGLISH).replaceAll("[^A-Z0-9_]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		if (alias.length() > 0 && Character.isDigit(alias.charAt(0))) {
			alias = "C" + alias; //$NON-NLS-1$
		}
		if (alias.length() > MAX_LENGTH) {
			String hash = Integer.toHexString(name.hashCode()).toUpperCase(Locale.ENGLISH);
			alias = alias.substring(0, MAX_LENGTH - hash.length() - 1) + "_" + hash; //$NON-NLS-1$
		}
		return alias;
	}
}
