/*
 * Finds, for an EClass, the provider on the mappingProvider extension point whose packageName
 * equals the namespace URI of the class's EPackage and whose className equals the class name. The
 * result is cached per EClass. A class with no match gets a shared provider whose map call returns
 * null, so getProvider never returns null.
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
import org.eclipse.emf.ecore.resource.Resource;

public class MappingProviderRegistry {
	public static MappingProviderRegistry INSTANCE = new MappingProviderRegistry();
	private Map providers = new HashMap();
	private IMappingProvider nullProvider = new IMappingProvider(){
		public Map createTargetDatabaseMap(Resource model, Map engineerElements) {
			return null;
		}};
	
	public IMappingProvider getProvider(EClass sourceClass){
		// The first lookup stores its result, including the null provider, so a missing or failed
		// registration is not retried for that class.
		if(!providers.containsKey(sourceClass)){
			providers.put(sourceClass, loadProvider(sourceClass));
		}
		
		return (IMappingProvider)providers.get(sourceClass);
	}

	private Object loadProvider(EClass sourceClass) {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry
				.getExtensionPoint("com.ibm.datatools.core.ui",
						"mappingProvider");
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i]
					.getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals("provider")) {
					String packageName = configElements[j].getAttribute("packageName");
					if(packageName.equals(sourceClass.getEPackage().getNsURI())){
						String className = configElements[j].getAttribute("className");
						if(className.equals(sourceClass.getName())){
							try {
								// The first matching element that instantiates wins; if creation
								// fails, later matching elements are still tried.
								return (IMappingProvider) configElements[j]
									.createExecutableExtension("class");
							} catch (CoreException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
		
		return nullProvider;
	}
}
