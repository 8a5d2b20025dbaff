// Stands in for the data tools ResourceLoader of the server explorer UI (connectivity.sqm.server.ui): the texts of
// the explorer's folders, by key, from its resource bundle (the key itself when it has none).
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.resources;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceLoader {

	public static final ResourceLoader INSTANCE = new ResourceLoader();

	private final ResourceBundle bundle = ResourceBundle.getBundle(ResourceLoader.class.getPackage().getName() + ".explorer"); //$NON-NLS-1$

	public String queryString(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
