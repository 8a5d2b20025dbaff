/*
 * Finds the stored procedure code manager registered for a type under the spCodeManager extension
 * point. getCodeManager calls init on every lookup. init rereads the registry, creates a fresh
 * instance of each provider, and stores it in the singleton's map under the lowercased type,
 * replacing the instance from the previous call.
 */
package com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Registry API for retrieving the handler for SP type .e.g., DB2/ZOS, database
 * version, etc
 * */
public class SPCodeManager {
	private static final SPCodeManager INSTANCE = new SPCodeManager();
	private static final String PLUGINID = "com.ibm.datatools.project.dev.routines";
	private static final String EXTENTION_POINT = "spCodeManager";
	private static final String PROVIDER = "provider";
	private static final String TYPE = "type";
	/**
	 * Keyed by lowercased type. Entries are only added or replaced, never removed, so a provider
	 * loaded by an earlier call stays available across calls.
	 */
	private HashMap<String, ISPCodeMgr> languageMap = new HashMap<String, ISPCodeMgr>();

	private SPCodeManager() {
	}

	private static void init() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				PLUGINID, EXTENTION_POINT);

		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i]
					.getConfigurationElements();

			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals(PROVIDER)) {
					String type = configElements[j].getAttribute(TYPE)
							.toLowerCase();
					try {
						// create an instance of the delegate
						ISPCodeMgr provider = (ISPCodeMgr) configElements[j]
								.createExecutableExtension("class");
						INSTANCE.languageMap.put(type, provider);
					} catch (CoreException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static ISPCodeMgr getCodeManager(String type) {
		init();
		// Both the stored keys and the argument are lowercased, so "ZOS" and "zos" find the same
		// manager; a type with no provider gives null.
		return INSTANCE.languageMap.containsKey(type.toLowerCase()) ? INSTANCE.languageMap
				.get(type.toLowerCase()) : null;
	}
}
