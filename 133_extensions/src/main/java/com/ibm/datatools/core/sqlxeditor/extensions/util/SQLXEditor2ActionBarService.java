package com.ibm.datatools.core.sqlxeditor.extensions.util;

import com.ibm.datatools.core.sqlxeditor.extensions.Activator;

import java.util.ArrayList;
import java.util.TreeMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IEditorActionDelegate;

/**
 * The links of the editor's action bar, from the extension point
 * com.ibm.datatools.core.sqlxeditor.extensions.sqlXEditor2ActionBar: each "action" names the
 * editor action it runs (actionId) or a delegate class, its icon (a path in this plug-in), its
 * tooltip and its place (order).
 */
public class SQLXEditor2ActionBarService {

	public static final String EXTENSION_POINT_ID = "com.ibm.datatools.core.sqlxeditor.extensions.sqlXEditor2ActionBar"; //$NON-NLS-1$

	/**
	 * @return the links by their order; each value holds the action id, the delegate or null,
	 *         the icon path and the tooltip, in that order
	 */
	public static TreeMap<Integer, ArrayList<Object>> sqlX2ActionBarService() {
		TreeMap<Integer, ArrayList<Object>> sorted = new TreeMap<Integer, ArrayList<Object>>();
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT_ID);
		for (IConfigurationElement element : elements) {
			if (!"action".equals(element.getName())) { //$NON-NLS-1$
				continue;
			}
			IEditorActionDelegate delegate = null;
			try {
				if (element.getAttribute("class") != null) { //$NON-NLS-1$
					delegate = (IEditorActionDelegate) element.createExecutableExtension("class"); //$NON-NLS-1$
				}
				ArrayList<Object> info = new ArrayList<Object>();
				info.add(element.getAttribute("actionId")); //$NON-NLS-1$
				info.add(delegate);
				info.add(element.getAttribute("icon")); //$NON-NLS-1$
				info.add(element.getAttribute("tooltip")); //$NON-NLS-1$
				sorted.put(Integer.valueOf(element.getAttribute("order")), info); //$NON-NLS-1$
			} catch (CoreException | NumberFormatException e) {
				Activator.getDefault().writeLog(IStatus.ERROR, 0, "SQLXEditor2ActionBarService:sqlX2ActionBarService", e); //$NON-NLS-1$
			}
		}
		return sorted;
	}
}
