/*
 * Loads the routine build path providers registered under the buildpath extension point once, when
 * the class is first used, and looks them up by language. The constructor builds every provider
 * eagerly and keys it by its lowercased language attribute, so getBuildPath is case-insensitive.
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
 * Registry API for finding routine build path providers registered against
 * the com.ibm.datatools.project.dev.routines buildpath extension point
 * */
public class ConfigurationManager {
	public static final ConfigurationManager INSTANCE = new ConfigurationManager();
	/**
	 * Maps each lowercased language to its provider; a later provider for the same language
	 * replaces an earlier one.
	 */
	private HashMap languageMap = new HashMap();
	
	private ConfigurationManager() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry
				.getExtensionPoint(
						"com.ibm.datatools.project.dev.routines",
						"buildpath");

		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i]
					.getConfigurationElements();

			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals("provider")) {				
					String language = configElements[j].getAttribute("language").toLowerCase();
					try {
						// create an instance of the delegate
						IRoutineBuildPath provider = (IRoutineBuildPath) configElements[j]
								.createExecutableExtension("class");
						languageMap.put(language, provider);
					} catch (CoreException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	public IRoutineBuildPath getBuildPath(String language){
		return languageMap.containsKey(language.toLowerCase())?(IRoutineBuildPath)languageMap.get(language.toLowerCase()):null;
	}
}
