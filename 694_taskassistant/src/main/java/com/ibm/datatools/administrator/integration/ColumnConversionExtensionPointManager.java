package com.ibm.datatools.administrator.integration;

import com.ibm.datatools.administrator.integration.taskassistant.IConvertColumnOrganizationTable;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Finds the handler that converts tables to column organization among the contributions to the
 * extension point columnConversion of this bundle (element convertColumnOrganizationTable, its
 * class an IConvertColumnOrganizationTable). Callers offer the conversion only when there is one.
 */
public class ColumnConversionExtensionPointManager {

	public static final String EXTENSION_POINT_ID = "com.ibm.datatools.administrator.integration.columnConversion"; //$NON-NLS-1$

	static final String ELEMENT = "convertColumnOrganizationTable"; //$NON-NLS-1$

	private static IConvertColumnOrganizationTable handler;

	/**
	 * The first handler contributed that could be made, or null when none is (or no platform
	 * runs).
	 */
	public static synchronized IConvertColumnOrganizationTable getConvertColumnOrganizationTableHandler() {
		if (handler != null)
			return handler;
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
			return null;
		for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			if (!ELEMENT.equals(element.getName()))
				continue;
			try {
				Object object = element.createExecutableExtension("class"); //$NON-NLS-1$
				if (object instanceof IConvertColumnOrganizationTable) {
					handler = (IConvertColumnOrganizationTable) object;
					return handler;
				}
			} catch (CoreException e) {
				Platform.getLog(ColumnConversionExtensionPointManager.class).log(e.getStatus());
			}
		}
		return null;
	}
}
