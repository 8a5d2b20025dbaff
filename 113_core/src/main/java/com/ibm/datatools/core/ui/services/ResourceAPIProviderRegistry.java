/*
 * Finds, per EClass, the provider object contributed at the resourceAPIProvider extension point,
 * and keeps the answer in a map so the registry is scanned at most once per class. A provider
 * element matches only when its packageName equals the class's package namespace URI and its
 * className equals the class's simple name.
 */
package com.ibm.datatools.core.ui.services;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;

/**
 * Caches the resource API provider contributed for each EClass (extension point
 * com.ibm.datatools.core.ui.resourceAPIProvider), loading it the first time it is asked for; null
 * when none is contributed.
 */
public class ResourceAPIProviderRegistry {
	public static ResourceAPIProviderRegistry INSTANCE = new ResourceAPIProviderRegistry();
	private Map providers = new HashMap();

	public IResourceAPIProvider getProvider(EClass sourceClass) {
		// containsKey rather than a null check: a class with no provider is stored with null and
		// is not searched for again.
		if (!providers.containsKey(sourceClass)) {
			providers.put(sourceClass, loadProvider(sourceClass));
		}
		return (IResourceAPIProvider) providers.get(sourceClass);
	}

	private Object loadProvider(EClass sourceClass) {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core.ui", //$NON-NLS-1$
				"resourceAPIProvider"); //$NON-NLS-1$
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				// Elements not named provider are skipped; among the matching ones, the first
				// whose class can be created wins, in registry order.
				if (configElements[j].getName().equals("provider")) { //$NON-NLS-1$
					String packageName = configElements[j].getAttribute("packageName"); //$NON-NLS-1$
					String className = configElements[j].getAttribute("className"); //$NON-NLS-1$
					if (sourceClass.getEPackage().getNsURI().equals(packageName) && sourceClass.getName().equals(className)) {
						try {
							return (IResourceAPIProvider) configElements[j].createExecutableExtension("class"); //$NON-NLS-1$
						} catch (CoreException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return null;
	}
}
