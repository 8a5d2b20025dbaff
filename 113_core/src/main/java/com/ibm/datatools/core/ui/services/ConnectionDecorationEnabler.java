/*
 * Reads the connectionDecorationEnabler extension point once, when the shared instance is built,
 * mapping each decoration qualifier to an enabler. isEnabled then delegates to the enabler for the
 * given type, and a type with no mapped enabler reports false.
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
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ConnectionDecorationEnabler {
	public static ConnectionDecorationEnabler INSTANCE = new ConnectionDecorationEnabler();
	private Map<String, IConnectionDecorationEnabler> enablers = new HashMap<String, IConnectionDecorationEnabler>();

	private ConnectionDecorationEnabler() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry
				.getExtensionPoint("com.ibm.datatools.core.ui",
						"connectionDecorationEnabler");
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i]
					.getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals("enabler")) {
					String decorationQualifier = configElements[j].getAttribute("decorationQualifier");
					// When several elements share a qualifier, the first one created successfully
					// is kept, and later ones are skipped without being instantiated.
					if (!enablers.containsKey(decorationQualifier)) {
						try {
							enablers.put(decorationQualifier, (IConnectionDecorationEnabler) configElements[j]
								.createExecutableExtension("class"));
						} catch (CoreException e) {
							// A failed creation leaves the qualifier unmapped, so a later element
							// with the same qualifier can still fill it.
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	
	public boolean isEnabled(String decoratorType, IConnectionProfile profile){
		if(enablers.containsKey(decoratorType)){
			return enablers.get(decoratorType).isEnabled(profile);
		}
		
		return false;
	}
}
