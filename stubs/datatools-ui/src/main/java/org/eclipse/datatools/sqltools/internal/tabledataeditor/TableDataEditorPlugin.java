// Stands in for the data tools table data editor plug-in (sqltools.data.ui): its message strings,
// loaded from messages.properties beside this class, and the first runner or loader contributed at its
// extension points (externalRunQuery, externalLoad of this stand-in's bundle).
package org.eclipse.datatools.sqltools.internal.tabledataeditor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class TableDataEditorPlugin {
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("org.eclipse.datatools.sqltools.internal.tabledataeditor.messages"); //$NON-NLS-1$

	public static String getString(String key) {
		try {
			return MESSAGES.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/** Made from the class of the first contribution at this bundle's extension point of the given name; null if none. */
	public static Object createExternal(String point) {
		if (Platform.getExtensionRegistry() == null)
			return null;
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(
				"org.eclipse.datatools.connectivity.sqm.core.ui." + point)) { //$NON-NLS-1$
			try {
				return e.createExecutableExtension("class"); //$NON-NLS-1$
			} catch (CoreException ex) {
				Platform.getLog(TableDataEditorPlugin.class).log(ex.getStatus());
			}
		}
		return null;
	}
}
