/*
 * Singleton that instantiates plug-in components contributed to the
 * com.ibm.datatools.dsoe.ui.external extension point, matched by their id attribute. Callers cast
 * the returned object to the interface they expect and must allow for a null result.
 */
package com.ibm.datatools.dsoe.ui.workload.compare;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ExternalComponentManager {

	private static final ExternalComponentManager INSTANCE = new ExternalComponentManager();

	private static final String EXTENSION_POINT_ID = "com.ibm.datatools.dsoe.ui.external";
	private static final String COMPONENT_ID_ATTRIBUTE_NAME = "id";
	private static final String COMPONENT_CLASS_ATTRIBUTE_NAME = "class";
	
	private ExternalComponentManager() {
	}
	
	/**
	 * The instance is created eagerly when the class loads, so this only returns it.
	 */
	public static synchronized ExternalComponentManager getInstance() {
		
		return INSTANCE;
	}
	
	/**
	 * Scans the configuration elements in registry order and returns a new instance of the class
	 * named by the first element whose id equals component. Returns null for a null id or when
	 * nothing matches.
	 */
	public Object createComponent(String component) {
		
		if(component == null) {
			return null;
		}
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint(EXTENSION_POINT_ID);
        IConfigurationElement[] configurationElements = extensionPoint.getConfigurationElements();

        for (int i = 0; i < configurationElements.length; i++) {
        	IConfigurationElement configurationElement = configurationElements[i];
        	String id = configurationElement.getAttribute(COMPONENT_ID_ATTRIBUTE_NAME);
        	
        	if(component.equals(id)) {
        		try {
					Object executableExtension = configurationElement.createExecutableExtension(COMPONENT_CLASS_ATTRIBUTE_NAME);
					return executableExtension;
				} catch (CoreException e) {
					
					e.printStackTrace();
				}
				
        	}
        }
        
        return null;
	}
	
	/**
	 * Throwing here keeps the singleton from being copied through clone.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
	
		throw new CloneNotSupportedException();
	}
}
