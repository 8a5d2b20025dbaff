package com.ibm.datatools.schema.manager.server.extensions.admin.providers;

import com.ibm.datatools.internal.core.util.IRunDDLCallbackProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;

/**
 * Singleton that loads and caches DDLCallbackProviders  
 * 
 */
public class RunDDLCallbackRegistry  {
	/**
	 * Single shared instance; the cache below is a plain HashMap with no synchronization.
	 */
	public static RunDDLCallbackRegistry INSTANCE   = new RunDDLCallbackRegistry();  
	private Map providers = new HashMap();
	private IRunDDLCallbackProvider nullProvider = new IRunDDLCallbackProvider() {
		public void runDDLPreProcess(SQLObject selectedObject) {

		}
	}; 

	/**
	 * Get the callback provider for the specific class type
	 * @param selectedObject
	 * @return
	 */
	public IRunDDLCallbackProvider getProvider(SQLObject selectedObject) {		
		// Caches per EClass, including the fallback, so the extension registry is scanned at most
		// once per type.
		if(!providers.containsKey(selectedObject.eClass())){			
			providers.put(selectedObject.eClass(), loadProvider(selectedObject.eClass()));
		}		
		return (com.ibm.datatools.internal.core.util.IRunDDLCallbackProvider) providers.get(selectedObject.eClass());
	}

	/**
	 * Load the appropriate callback provider for the class type specified
	 * @param eclass
	 * @return
	 */
	private Object loadProvider(EClass eclass) {		
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint (
				"com.ibm.datatools.schema.manager.server.extensions", "RunDDLCallback"); //$NON-NLS-1$ //$NON-NLS-2$
		// load all declared extensions 
		IExtension[] extensions = extensionPoint.getExtensions();
		for(int i = 0; i < extensions.length; i++){
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements(); 
			for(int j = 0; j < configElements.length; j++){
				// load only callbackProvider elements
				if(configElements[j].getName().equals("callbackProvider")){ //$NON-NLS-1$
					// load only matching types
					String pkgURL = configElements[j].getAttribute("package"); //$NON-NLS-1$
					// Both "package" and "class" attributes must be present; a missing one throws
					// NullPointerException here rather than being skipped.
					if(pkgURL.equals(eclass.getEPackage().getNsURI())){
						String clss = configElements[j].getAttribute("class");  //$NON-NLS-1$
						if(clss.equals(eclass.getName())){
							try {
								// The first matching declaration wins; a creation failure is
								// printed and the scan continues with later declarations.
								return (IRunDDLCallbackProvider) configElements[j].createExecutableExtension("provider");
							} catch (CoreException e) {
								e.printStackTrace();	
							}
						}
					}
				}
			}
		}		
		// revert to a null (do nothing) provider
		return nullProvider;
	}
}
