// Stand-in for com.ibm.db2pm.common.nls.NLSUtilities of the product maker's performance monitor libraries: upper case
// that does not depend on the default locale (database identifiers).
package com.ibm.db2pm.common.nls;

import java.util.Locale;

public final class NLSUtilities {

	private NLSUtilities() {
	}

	public static String toUpperCase(String text) {
		return text == null ? null : text.toUpperCase(Locale.ENGLISH);
	}
}
