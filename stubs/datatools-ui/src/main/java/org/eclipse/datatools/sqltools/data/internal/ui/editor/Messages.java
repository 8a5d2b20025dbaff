// Stands in for the data tools table data editor's Messages (sqltools.data.ui): its texts by key.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("org.eclipse.datatools.sqltools.data.internal.ui.editor.messages"); //$NON-NLS-1$

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
