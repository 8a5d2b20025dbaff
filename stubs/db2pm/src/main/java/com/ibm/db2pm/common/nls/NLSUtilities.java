// Stand-in for com.ibm.db2pm.common.nls.NLSUtilities of the product maker's performance monitor libraries: upper case
// that does not depend on the default locale (database identifiers); a resource bundle of a locale by a given loader.
package com.ibm.db2pm.common.nls;

import java.util.Locale;
import java.util.ResourceBundle;

public final class NLSUtilities {

	private NLSUtilities() {
	}

	public static String toUpperCase(String text) {
		return text == null ? null : text.toUpperCase(Locale.ENGLISH);
	}

	public static ResourceBundle getResourceBundle(String name, Locale locale, ClassLoader loader) {
		return ResourceBundle.getBundle(name, locale, loader);
	}
}
