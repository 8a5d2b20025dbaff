package com.ibm.datatools.sqlxeditor.execute;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class SQLXDataTypeInfoService {

	/**
	 * Returns the first "dataTypeInfo" extension that can be created, or null if none can.
	 */
	public static Object getDataTypeInfo() {
		Object dataTypeInfo = null;

		// Get the extension registry
		IExtensionRegistry er = Platform.getExtensionRegistry();

		// Get point object from registry
		IExtensionPoint ep = er.getExtensionPoint("com.ibm.datatools.sqlxeditor",
				"dataTypeInfo");

		// Get the extensions to this extension point
		if (ep != null) {
			IExtension[] extensions = ep.getExtensions();

			// Extensions after the first working one are never read.
			for (int i = 0; extensions != null && i < extensions.length; i++) {
				IConfigurationElement[] ces = extensions[i]
						.getConfigurationElements();

				// For each configuration element of this extension
				for (int j = 0; j < ces.length; j++) {
					IConfigurationElement ce = ces[j];

					// if it's the dataTypeInfo element
					if (ce.getName().equals("dataTypeInfo")) {
						// Create the executable extension
						try {
							// get a DataTypeInfo
							dataTypeInfo = ce
									.createExecutableExtension("class");
							// return this first extension found
							return dataTypeInfo;
						} catch (CoreException e) {
							// A failed creation is only printed and the search moves on to the
							// next element.
							e.printStackTrace();
						}
					}
				}
			}
		}
		return dataTypeInfo;
	}
}
