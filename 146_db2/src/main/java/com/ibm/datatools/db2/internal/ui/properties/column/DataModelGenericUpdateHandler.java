package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Use the Data Model Update handler flow to do the update on data model. Each data model product vendor should implements the DataModelUpdateHandler abstract
 * class.
 */
public class DataModelGenericUpdateHandler {
	/**
	 * Looks up the first "handler" element of the dataModelUpdateHandler extension point whose
	 * database attribute equals dbProduct. Returns null when none matches or its class cannot be
	 * created.
	 */
	public static DataModelUpdateHandler getModelUpdateHandler(String dbProduct) {
		DataModelUpdateHandler dataModelUpdateHandler = null;
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.db2.ui", "dataModelUpdateHandler");
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals("handler")) {
					String product = configElements[j].getAttribute("database");
					// A handler element without a database attribute would yield null here and
					// throw.
					if (product.equals(dbProduct)) {
						try {
							dataModelUpdateHandler = (DataModelUpdateHandler) configElements[j].createExecutableExtension("class");
							// Returns the first match; later extensions are not scanned.
							return dataModelUpdateHandler;
						} catch (CoreException e) {
							IStatus status = new Status(IStatus.ERROR, DataToolsPlugin.getDefault().getBundle().getSymbolicName(), 4, "The error was detected when creating the model update handler for " + product, e);
							DataToolsPlugin.getDefault().getLog().log(status);
							// Creation failures are logged, not thrown, so the caller never
							// sees the exception.
							break;
						}
					}
				}
			}
		}
		return dataModelUpdateHandler;
	}
}
