package com.ibm.datatools.internal.core.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

import com.ibm.datatools.core.DataToolsPlugin;

/**
 * Finds the {@link IDataElementUncommonContainment} of a model class. They are contributed at the
 * extension point <code>com.ibm.datatools.core.dataElementUncommonContainment</code>:
 * <code>&lt;utility nsURI="package namespace URI" eClass="class name" class="implementation"/&gt;</code>.
 */
public class DataElementUtilities {

	public static final String EXTENSION_POINT = "dataElementUncommonContainment"; //$NON-NLS-1$

	/** Created utilities by "nsURI#class"; a key mapped to null has none. */
	private static final Map<String, IDataElementUncommonContainment> utilities = new HashMap<String, IDataElementUncommonContainment>();

	private DataElementUtilities() {
	}

	/** The utility contributed for the class of the package with that namespace URI, or null. */
	public static synchronized IDataElementUncommonContainment getDataElementUncommonContainmentUtilities(String nsURI,
			String className) {
		String key = nsURI + '#' + className;
		if (utilities.containsKey(key)) {
			return utilities.get(key);
		}
		IDataElementUncommonContainment found = null;
		IExtensionPoint point = Platform.getExtensionRegistry() == null ? null
				: Platform.getExtensionRegistry().getExtensionPoint(DataToolsPlugin.PLUGIN_ID, EXTENSION_POINT);
		if (point != null) {
			IConfigurationElement[] elements = point.getConfigurationElements();
			for (int i = 0; i < elements.length && found == null; i++) {
				if (nsURI != null && nsURI.equals(elements[i].getAttribute("nsURI")) //$NON-NLS-1$
						&& className != null && className.equals(elements[i].getAttribute("eClass"))) { //$NON-NLS-1$
					try {
						found = (IDataElementUncommonContainment) elements[i].createExecutableExtension("class"); //$NON-NLS-1$
					} catch (CoreException e) {
						DataToolsPlugin.log(e);
					}
				}
			}
		}
		utilities.put(key, found);
		return found;
	}
}
