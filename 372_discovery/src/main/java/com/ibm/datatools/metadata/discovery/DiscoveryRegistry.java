/*
 * Reads the plugin's "discoveryAlgorithms" extension point. Binding elements are loaded once by
 * loadRegistry, while algorithm elements are reparsed into fresh descriptors on every lookup.
 * Scenario queries walk the bindings, and each binding fetches its descriptor anew, so results
 * reflect current preferences. loadRegistry must run first, or the scenario queries return empty
 * lists.
 */
package com.ibm.datatools.metadata.discovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class DiscoveryRegistry {
	// Discovery algorithm extension point and attributes
	public static final String TOKEN_DISCOVERY_EXTENSION_POINT = "discoveryAlgorithms"; //$NON-NLS-1$
	public static final String TOKEN_ALGORITHM = "algorithm"; //$NON-NLS-1$
	public static final String TOKEN_ALGORITHM_BINDING = "algorithmBinding"; //$NON-NLS-1$
	
	/**
	 * Keyed by algorithm id. Reloading puts new descriptors over old ones, and of two elements
	 * with the same id the later one wins.
	 */
	private HashMap fAlgorithms = new HashMap();
	/**
	 * Kept in the extension registry's element order, which is the order the scenario queries
	 * return.
	 */
	private ArrayList fAlgorithmBindings = new ArrayList();
	public DiscoveryRegistry() {
		
	}

	public void loadRegistry() { 
	   	IExtensionPoint ep = null;
									
		ep = Platform.getExtensionRegistry().getExtensionPoint(DiscoveryPlugin.getPluginId(),
																TOKEN_DISCOVERY_EXTENSION_POINT);
		
		// Relies on the extension point being declared. A null point fails here with
		// NullPointerException.
		IConfigurationElement[] iConfigElems = ep.getConfigurationElements();		
		
		for ( int i = 0; i < iConfigElems.length; i++ ) {
			if (iConfigElems[i].getName().equals(TOKEN_ALGORITHM_BINDING)) {
				// Each binding constructor calls getAlgorithmDescriptor, so every binding triggers
				// a full reload of the algorithm elements.
				AlgorithmBinding algorithmBinding = new AlgorithmBinding(iConfigElems[i]);
				fAlgorithmBindings.add(algorithmBinding);
			}
		}	
	}
	
	/**
	 * Gives one entry per binding, so an algorithm bound to two scenarios appears twice.
	 */
	public ArrayList getAlgorithmDescriptorsForRegisteredScenarios() {
		ArrayList algorithmDescriptors = new ArrayList();
		Iterator iter = fAlgorithmBindings.iterator();
		while (iter.hasNext()) {
			AlgorithmBinding algorithmBinding = (AlgorithmBinding)iter.next();
			algorithmDescriptors.add(algorithmBinding.getAlgorithmDescriptor());
		}
		return algorithmDescriptors;
	}
	
	public ArrayList getAlgorithmDescriptors(String scenarioId) {
		ArrayList algorithmDescriptors = new ArrayList();
		Iterator iter = fAlgorithmBindings.iterator();
		while (iter.hasNext()) {
			AlgorithmBinding algorithmBinding = (AlgorithmBinding)iter.next();
			// Matching is exact and case-sensitive. An unknown scenario id yields an empty list.
			if (algorithmBinding.getScenarioId().equals(scenarioId)) {
				algorithmDescriptors.add(algorithmBinding.getAlgorithmDescriptor());
			}
		}
		return algorithmDescriptors;
	}
	
	// reloads the algorithms and returns the descriptor for the given id, or null
	public AlgorithmDescriptor getAlgorithmDescriptor(String algorithmId) {
		// Every call reparses all elements and rebuilds every descriptor from the preference
		// store.
		loadAlgorithms();
		return (AlgorithmDescriptor)fAlgorithms.get(algorithmId);
	}
	
	// loads all algorithm descriptors into fAlgorithms HashMap
	private void loadAlgorithms() {
    	IExtensionPoint ep = null;										

		ep = Platform.getExtensionRegistry().getExtensionPoint(DiscoveryPlugin.getPluginId(),
                                                                TOKEN_DISCOVERY_EXTENSION_POINT);
		IConfigurationElement[] iConfElems = ep.getConfigurationElements();
		
		for ( int i = 0; i < iConfElems.length; i++ ) {
			if (iConfElems[i].getName().equals(TOKEN_ALGORITHM)) {
				AlgorithmDescriptor algorithmDescriptor = new AlgorithmDescriptor(iConfElems[i]);
				fAlgorithms.put(algorithmDescriptor.getAlgorithmId(), algorithmDescriptor);
			}
		}
	}
	
	// reloads the algorithms and returns all their descriptors
	public ArrayList getAllAlgorithmDescriptors() {
		loadAlgorithms();
		// Copies the values so callers can change the list. Order follows the HashMap and is not
		// defined.
		ArrayList allAlgorithms = new ArrayList(fAlgorithms.values());
		return allAlgorithms;
	}
	
}
