package com.ibm.datatools.sqlxeditor.extensions;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Editors that take the place of the SQL editor, contributed to the extension point
 * com.ibm.datatools.sqlxeditor.extensions.overrideEditor: each "overrideEditor" names the editor
 * it stands for (name, e.g. "SQLXEditor2") and the ID of the editor that opens instead (editorId).
 */
public class OverrideEditor {

	public static final String EXTENSION_POINT_ID = "com.ibm.datatools.sqlxeditor.extensions.overrideEditor"; //$NON-NLS-1$

	/**
	 * @param name the name an override editor is contributed under
	 * @return the ID of the editor contributed under that name, or null when there is none
	 */
	public static String checkOverrideEditorExist(String name) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// outside a running platform no editor is contributed
		if (registry == null) {
			return null;
		}
		IConfigurationElement[] elements = registry.getConfigurationElementsFor(EXTENSION_POINT_ID);
		for (IConfigurationElement element : elements) {
			if ("overrideEditor".equals(element.getName()) && name != null && name.equals(element.getAttribute("name"))) { //$NON-NLS-1$ //$NON-NLS-2$
				return element.getAttribute("editorId"); //$NON-NLS-1$
			}
		}
		return null;
	}
}
