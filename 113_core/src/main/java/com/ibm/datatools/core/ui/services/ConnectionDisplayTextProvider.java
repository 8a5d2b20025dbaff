/*
 * Chooses, once when the shared instance is built, the highest-priority provider from the
 * connectionDisplayTextProvider extension point and delegates getText to it. getText returns null
 * when no provider was chosen.
 */
package com.ibm.datatools.core.ui.services;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ConnectionDisplayTextProvider {
	public static ConnectionDisplayTextProvider INSTANCE = new ConnectionDisplayTextProvider();
	/**
	 * Because this starts at zero, only a priority above zero can select a provider.
	 */
	private int priority = 0;
	private IConnectionDisplayTextProvider provider = null;

	private ConnectionDisplayTextProvider() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry
				.getExtensionPoint("com.ibm.datatools.core.ui",
						"connectionDisplayTextProvider");
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i]
					.getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals("provider")) {
					String priorityStr = configElements[j].getAttribute("priority");
					int priorityInt = 0;
					try{
						// A missing or non-numeric priority throws NumberFormatException, so that
						// element is skipped.
						priorityInt = Integer.parseInt(priorityStr);
					}catch(NumberFormatException e){
						e.printStackTrace();
						continue;
					}
					// The strict comparison keeps the first of equal priorities: with 5, 5 and 3,
					// the first 5 wins.
					if (priorityInt > priority) {
						try {
							provider = (IConnectionDisplayTextProvider) configElements[j]
								.createExecutableExtension("class");
							// The priority is raised only after creation succeeds, so with 2, then
							// 7 failing, then 4, the provider with 4 is chosen.
							priority = priorityInt;
						} catch (CoreException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	
	public String getText(IConnectionProfile profile){
		if(provider != null){
			return provider.getText(profile);
		}
		
		return null;
	}
}
