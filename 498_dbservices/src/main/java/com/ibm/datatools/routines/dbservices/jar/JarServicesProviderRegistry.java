/*
 * Finds the JarServices implementation for a jar by matching the jar's database product against
 * "provider" elements of the jarServices extension point, then creating the class named in their
 * "class" attribute. A single instance is reached through INSTANCE, and the private constructor
 * keeps others from being made.
 */
package com.ibm.datatools.routines.dbservices.jar;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class JarServicesProviderRegistry {
	
	public static JarServicesProviderRegistry INSTANCE = new JarServicesProviderRegistry();

	/**
	 * No result is cached, so each call scans the extension registry again and creates a new
	 * provider object.
	 */
	public JarServices getProvider(DB2Jar jar) {
		return loadProvider(jar);
	}
	
	/**
	 * loads the jar services provider registered for the jar's database product
	 * @return JarServices, or null if none could be created
	 */
	private JarServices loadProvider(DB2Jar jar) {
		JarServices jarServicesProvider = null;
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(jar);
		
		DatabaseDefinition def = conInfo.getDatabaseDefinition();
		
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.routines.dbservices", "jarServices"); //$NON-NLS-1$ //$NON-NLS-2$
		IExtension[] extensions = extensionPoint.getExtensions();
		// The first matching element that can be created wins; if creating one throws, the trace
		// is printed and the search goes on to later matches.
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals("provider")) { //$NON-NLS-1$
					String product = configElements[j].getAttribute("product"); //$NON-NLS-1$
					if (product.equals(def.getProduct())) {
						try {
							jarServicesProvider = (JarServices)configElements[j].createExecutableExtension("class"); //$NON-NLS-1$
							return jarServicesProvider;
						} catch (Exception e) {
							e.printStackTrace();
						}					
					}
				}
			}
		}
		
		// Reached only when no element matched the product or every matching one failed to be
		// created, so the value is null.
		return jarServicesProvider;
	}
	
	private JarServicesProviderRegistry() {}	
}
