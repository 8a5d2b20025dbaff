// Stands in for the data tools table data editor plug-in (sqltools.data.ui): its message strings,
// loaded from messages.properties beside this class.
package org.eclipse.datatools.sqltools.internal.tabledataeditor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TableDataEditorPlugin {
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("org.eclipse.datatools.sqltools.internal.tabledataeditor.messages"); //$NON-NLS-1$

	public static String getString(String key) {
		try {
			return MESSAGES.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
