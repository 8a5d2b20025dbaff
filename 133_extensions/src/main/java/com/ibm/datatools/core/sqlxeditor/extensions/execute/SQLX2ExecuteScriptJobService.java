/*
 * Resolves a script job factory for a database product and version. It looks first in a static
 * cache, then among the extension point's "provider" elements whose product and version attributes
 * match. The first factory created from the registry is cached and returned; otherwise a new
 * default factory is returned.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.execute;

import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;

import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public class SQLX2ExecuteScriptJobService {
	 
	/**
	 * Filled only by registry hits in getFactory; default factories aren't cached, so an unmatched
	 * product and version rescans the registry on every call.
	 */
	private static ArrayList<SQLX2ExecuteScriptJobFactoryWrapper> factoryWrappers = new ArrayList<SQLX2ExecuteScriptJobFactoryWrapper>();
	
	/**
	 * Pairs a loaded factory with the product and version attributes it was registered under, for
	 * cache lookups.
	 */
	private static class SQLX2ExecuteScriptJobFactoryWrapper {
		private SQLX2ExecuteScriptJobFactory factory;
		private String vendor;
		private String version;
		
		public SQLX2ExecuteScriptJobFactoryWrapper(SQLX2ExecuteScriptJobFactory factory, String vendor, String version) {
			this.factory = factory;
			this.vendor = vendor;
			this.version = version;
		}
		
		public SQLX2ExecuteScriptJobFactory getFactory() {
			return factory;
		}

		public String getVendor() {
			return vendor;
		}

		public String getVersion() {
			return version;
		}
	}	
	
	/**
	 * A null product or version skips both lookups and yields a new default factory.
	 */
	public static SQLX2ExecuteScriptJobFactory getFactory(String p_product, String p_version) {
        SQLX2ExecuteScriptJobFactory factory = null;
        
        if (p_product != null && p_version != null) {
                
        // look in local cache first
        for (SQLX2ExecuteScriptJobFactoryWrapper wrapper : factoryWrappers) {
        	// Cache keys are matched by exact, case-sensitive string equality on both product and
        	// version.
        	if (wrapper.getVendor().equals(p_product) &&
        			wrapper.getVersion().equals(p_version)) {
        		factory = wrapper.getFactory();
        		if (factory != null) {
        			return factory;
        		}
        	}
        }

        // look in extension
        try {
        		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint("com.ibm.datatools.sqlxeditor.sqlExecuteScriptJob");
                
        		if (extensionPoint != null) {
        		IExtension[] extensions = extensionPoint.getExtensions();                        
                	for (int i = 0; i < extensions.length; i++) {
                		IExtension anExtension = extensions[i];
                		IConfigurationElement[] elements = anExtension.getConfigurationElements();
                		for (int j = 0; j < elements.length; j++) {
                			IConfigurationElement anElement = elements[j];
                			// Only "provider" elements are considered, and the created class must
                			// be a SQLX2ExecuteScriptJobFactory; any other class is skipped and
                			// the scan goes on.
                			if ("provider".equals(anElement.getName())) { //$NON-NLS-1$                                
                			
                				String aProduct = anElement.getAttribute("product"); //$NON-NLS-1$
                				String aVersion = anElement.getAttribute("version"); //$NON-NLS-1$
                				
                				if (p_product.equals(aProduct) &&
                						p_version.equals(aVersion)) {                                        	                            

                					try {
                                			Object provider = anElement.createExecutableExtension("class"); //$NON-NLS-1$            
                                			if (provider instanceof SQLX2ExecuteScriptJobFactory) {
                                				factory = (SQLX2ExecuteScriptJobFactory)provider;
                                				if (factory != null) {
                                					factoryWrappers.add(new SQLX2ExecuteScriptJobFactoryWrapper(factory, aProduct, aVersion));
                                					return factory;
                                				}
                                			}
                					} catch (CoreException e) {
                						// A failure to create the provider class is logged, and
                						// the scan continues with the next element.
                						SQLXEditorPluginActivator.getDefault().getLog().log(e.getStatus());
                					}                        
                				}
                			}
                		}
                		
                	}
                }

        } catch (InvalidRegistryObjectException e) {
        	// An invalid registry object ends the whole scan; it is logged as an error and the
        	// default factory is used.
        	IStatus status = new Status (IStatus.ERROR, "com.ibm.datatools.sqleditorx", 0, 
        			e.getMessage(), e );
        	SQLXEditorPluginActivator.getDefault().getLog().log(status);
        }
        }

        // The fallback is a new instance on each call and is never added to the cache.
        if (factory == null) {
            // default handling
            factory = new SQLX2ExecuteScriptJobFactory();  
        }

        return factory;
}
	
}
