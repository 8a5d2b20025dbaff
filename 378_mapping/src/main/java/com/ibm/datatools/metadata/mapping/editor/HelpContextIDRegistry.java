/*
 * Builds a map from scenario ID to IIDSet when constructed, by reading the idSet elements of this
 * plug-in's scenarioHelpIDs extension point and instantiating each one's class attribute. getIDSet
 * then looks up by scenario ID and returns null for an unknown one. A class that is not an IIDSet,
 * or one that fails to be created, aborts loading with a RuntimeException.
 */
package com.ibm.datatools.metadata.mapping.editor;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class HelpContextIDRegistry {

	public static final String TOKEN_POLICY_EXTENSION_POINT = "scenarioHelpIDs";

	public static final String TOKEN_POLICY = "idSet";

	private HashMap fScenarioToHelpIDSet = new HashMap();
	
	private static final String TOKEN_ID = "scenarioId";
	private static final String TOKEN_CLASS = "class";

	public HelpContextIDRegistry() {
		loadRegistry();
	}

	public IIDSet getIDSet( String scenarioID ){
		return (IIDSet) fScenarioToHelpIDSet.get(scenarioID);
	}
	
	public void loadRegistry() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();

		IExtensionPoint point = registry.getExtensionPoint(MSLEditorPlugin.PLUGIN_ID,
				TOKEN_POLICY_EXTENSION_POINT);
		IConfigurationElement attributes[] = point.getConfigurationElements();
		Object extension;

		for (int i = 0; i < attributes.length; i++) {

			// Elements with any other name are skipped.
			if (!attributes[i].getName().equals(TOKEN_POLICY))
				continue;

			// A later element with the same scenarioId replaces the earlier entry, and a missing
			// scenarioId is stored under a null key.
			String scenarioID = attributes[i].getAttribute(TOKEN_ID);
			try {
			 extension = attributes[i].createExecutableExtension(TOKEN_CLASS);
			 if( extension instanceof IIDSet )
				 fScenarioToHelpIDSet.put(scenarioID, extension);
			 else {
				 throw new RuntimeException("IDSet class must be instance of " + IIDSet.class.getName());
			 }
			} catch( CoreException e ) {
				throw new RuntimeException(e);
			}
		}

	}

}
