/*
 * Holds one shared registry that maps a product name to its loader. Lookups go through
 * getDatabaseLoader, which asks the extension registry only on the first request for a product. It
 * caches the answer, including null, so a missing loader is not searched for again.
 */
package com.ibm.datatools.core.internal.ui.wizards;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The database loaders contributed by product (extension point
 * com.ibm.datatools.core.ui.databaseLoader), each loaded the first time it is asked for; null
 * for a product without one.
 */
public class DatabaseLoaderRegistry {
	private static DatabaseLoaderRegistry instance = new DatabaseLoaderRegistry();
	private Map loaders = new HashMap();

	public static DatabaseLoaderRegistry getInstance() {
		return instance;
	}

	private DatabaseLoaderRegistry() {
	}

	public IDatabaseLoader getDatabaseLoader(String product) {
		if (!loaders.containsKey(product)) {
			loaders.put(product, loadDatabaseLoader(product));
		}
		return (IDatabaseLoader) loaders.get(product);
	}

	/**
	 * Scans every extension of the point for a "loader" element whose product attribute equals the
	 * name, and returns a new instance of its class. If creating one fails, the search goes on
	 * with the next match. Null comes back when the product is null or nothing matches.
	 */
	private IDatabaseLoader loadDatabaseLoader(String product) {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core.ui", "databaseLoader"); //$NON-NLS-1$ //$NON-NLS-2$
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals("loader") && product != null //$NON-NLS-1$
						&& product.equals(configElements[j].getAttribute("product"))) { //$NON-NLS-1$
					try {
						return (IDatabaseLoader) configElements[j].createExecutableExtension("class"); //$NON-NLS-1$
					} catch (CoreException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}
}
