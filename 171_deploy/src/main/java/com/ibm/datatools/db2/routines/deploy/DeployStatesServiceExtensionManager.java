/*
 * Reads the deploy service contributions once, keyed by upper-cased language, and creates a
 * service object from the matching contribution on each request. With no running platform or no
 * contribution for a language, requests yield null.
 */
package com.ibm.datatools.db2.routines.deploy;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;

/**
 * The deploy services contributed at com.ibm.datatools.db2.routines.deploy.deployStatesService,
 * each for a routine language (element service, attributes language and class).
 */
public class DeployStatesServiceExtensionManager {

	public static final String EXTENSION_POINT = DeployPlugin.PLUGIN_ID + ".deployStatesService"; //$NON-NLS-1$

	private static DeployStatesServiceExtensionManager instance;

	private final Map<String, IConfigurationElement> services = new HashMap<String, IConfigurationElement>();

	private DeployStatesServiceExtensionManager() {
		// Outside a running platform the map stays empty, so getService returns null for every
		// language.
		if (Platform.isRunning()) {
			IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT);
			for (int i = 0; i < elements.length; i++) {
				String language = elements[i].getAttribute("language"); //$NON-NLS-1$
				if (language != null) {
					// Keys are upper-cased; when two contributions name the same language, the
					// later one in registry order replaces the earlier.
					services.put(language.toUpperCase(), elements[i]);
				}
			}
		}
	}

	/**
	 * Synchronized lazy singleton: the registry is read once, so contributions added after the
	 * first call are not seen.
	 */
	public static synchronized DeployStatesServiceExtensionManager getInstance() {
		if (instance == null) {
			instance = new DeployStatesServiceExtensionManager();
		}
		return instance;
	}

	/**
	 * The deploy service of the language, or null when none is contributed.
	 */
	public IDeployStatesService getService(String language) {
		// A null language returns null; otherwise the lookup ignores case, so "java" and "JAVA"
		// find the same entry.
		IConfigurationElement element = language == null ? null : services.get(language.toUpperCase());
		if (element == null) {
			return null;
		}
		try {
			// A new service object is created on every call; nothing is cached per language.
			return (IDeployStatesService) element.createExecutableExtension("class"); //$NON-NLS-1$
		} catch (CoreException e) {
			// The failure is logged only when the plug-in object exists; null is returned either
			// way.
			if (DeployPlugin.getPlugin() != null) {
				DeployPlugin.getPlugin().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}
			return null;
		}
	}
}
