package com.ibm.datatools.querytuner.api.core.util;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Finds the tuning API actions contributed at the extension point
 * com.ibm.datatools.querytuner.api.core.qtapi: each api element names its action and the IQTApi
 * class that runs it.
 */
public class QTApiExtensionManager {

	public static final String EXTENSION_POINT_ID = "com.ibm.datatools.querytuner.api.core.qtapi"; //$NON-NLS-1$

	private static QTApiExtensionManager instance;

	private QTApiExtensionManager() {
	}

	public static synchronized QTApiExtensionManager getInstance() {
		if (instance == null)
			instance = new QTApiExtensionManager();
		return instance;
	}

	/**
	 * A new instance of the class contributed for the action, or null when none is contributed or it
	 * cannot be made (the callers report the action as not available).
	 */
	public IQTApi getDispatcher(String name) {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry == null || name == null)
			return null;
		for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			if (name.equals(element.getAttribute("name"))) { //$NON-NLS-1$
				try {
					Object api = element.createExecutableExtension("class"); //$NON-NLS-1$
					if (api instanceof IQTApi)
						return (IQTApi) api;
				} catch (CoreException e) {
					return null;
				}
			}
		}
		return null;
	}
}
