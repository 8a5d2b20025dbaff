// Stands in for the data tools Messages of the database maker's driver UI (enablement.ibm.ui): the texts of its panes.
package org.eclipse.datatools.enablement.ibm.internal.ui.drivers;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	private static final ResourceBundle BUNDLE = ResourceBundle
			.getBundle("org.eclipse.datatools.enablement.ibm.internal.ui.drivers.messages"); //$NON-NLS-1$

	private Messages() {
	}

	/** The text of a key; the key in !...! when the texts lack it. */
	public static String getString(String key) {
		try {
			return BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
