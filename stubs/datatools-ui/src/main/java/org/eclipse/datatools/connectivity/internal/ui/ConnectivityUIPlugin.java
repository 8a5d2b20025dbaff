// Stands in for the data tools ConnectivityUIPlugin (connectivity.ui): the connectivity UI's labels, from
// messages.properties beside this class; a text with no entry is taken as its own pattern.
package org.eclipse.datatools.connectivity.internal.ui;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ConnectivityUIPlugin {
	private static final ConnectivityUIPlugin INSTANCE = new ConnectivityUIPlugin();

	private final ResourceBundle messages = ResourceBundle.getBundle(ConnectivityUIPlugin.class.getPackage().getName() + ".messages"); //$NON-NLS-1$

	public static ConnectivityUIPlugin getDefault() {
		return INSTANCE;
	}

	public String getResourceString(String key) {
		try {
			return messages.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/** The label of a key (or the key itself) with {0}, {1} ... filled from the arguments. */
	public String getResourceString(String key, Object[] arguments) {
		return MessageFormat.format(getResourceString(key), arguments);
	}
}
