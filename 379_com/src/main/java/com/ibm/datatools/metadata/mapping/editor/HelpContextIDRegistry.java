/*
 * Reads the plug-in's scenarioHelpIDs extension point when constructed and maps each idSet
 * element's scenarioId to a new instance of its class attribute. Callers then look up the IIDSet
 * for a scenario by that id string.
 */
package com.ibm.datatools.metadata.mapping.editor;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * A registry for found IIDSet extensions 
 * 
 */
public class HelpContextIDRegistry {
	

	public static final String TOKEN_POLICY_EXTENSION_POINT = "scenarioHelpIDs"; //$NON-NLS-1$

	public static final String TOKEN_POLICY = "idSet"; //$NON-NLS-1$

	private static final String TOKEN_ID = "scenarioId"; //$NON-NLS-1$

	private static final String TOKEN_CLASS = "class"; //$NON-NLS-1$
	
	/**
	 * Keyed by the scenarioId attribute, so a later element with the same id replaces the earlier
	 * entry.
	 */
	private HashMap fScenarioToHelpIDSet = new HashMap();

	public HelpContextIDRegistry() {
		loadRegistry();
	}

	public IIDSet getIDSet(String scenarioID) {
		// Returns null when no element registered this id.
		return (IIDSet) fScenarioToHelpIDSet.get(scenarioID);
	}

	/**
	 * Loads the extension point from the plugin.xml and creates
	 * the IIDSet object for each registered scenario.
	 */
	public void loadRegistry() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint policyExtensionPoint = pluginRegistry.getExtensionPoint(MSLEditorPlugin.PLUGIN_ID,
				TOKEN_POLICY_EXTENSION_POINT); 
		IConfigurationElement[] configurationElements = policyExtensionPoint.getConfigurationElements();

		for(int i=0;i<configurationElements.length;i++) {
			// Elements with other names under the extension point are ignored.
			if(configurationElements[i].getName().equals(TOKEN_POLICY)) {
				String scenarioId = configurationElements[i].getAttribute(TOKEN_ID);
				try {
					Object pObject = configurationElements[i].createExecutableExtension(TOKEN_CLASS); 
					if(pObject instanceof IIDSet){
						fScenarioToHelpIDSet.put(scenarioId, pObject);
					} else {
						// Loading stops at the first bad element, and entries already added stay
						// in the map; when called from the constructor, construction fails too.
						throw new RuntimeException("IDSet class must be instance of " + IIDSet.class.getName()); //$NON-NLS-1$
					}
				} catch (CoreException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
