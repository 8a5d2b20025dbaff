package com.ibm.datatools.metadata.discovery.ui.registry;

import com.ibm.datatools.metadata.discovery.AlgorithmBinding;
import com.ibm.datatools.metadata.discovery.AlgorithmDescriptor;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * This class contains UI information for all the algorithms
 *
 */
public class DiscoveryUiRegistry {

	// Private Extension Point
	public static final String TOKEN_DISCOVERY_UI_EXTENSION_POINT = "discoveryUiAlgorithms"; //$NON-NLS-1$
	
	public static final String TOKEN_DISCOVERY_EXTENSION_POINT = "discoveryAlgorithms"; //$NON-NLS-1$
	public static final String TOKEN_ALGORITHM_UI = "algorithmUi"; //$NON-NLS-1$
	

	
	public static final String TOKEN_ALGORITHM_BINDING = "algorithmBinding"; //$NON-NLS-1$
	
	// Key = algorithm id, Value = AlgorithmUiDescriptor
	private HashMap fAlgorithmsUi = new HashMap();

	// Algorithm Bindings (ArrayList of AlgorithmBinding)
	private ArrayList fAlgorithmBindings = new ArrayList();
	
	// Cache from descriptor (Key, Value = AlgorithmDescriptor, AlgorithmUiDescriptor)
	private HashMap fAlgorithmUiDescriptorCache = new HashMap();
	

	/**
	 * Reads the "discoveryAlgorithms" extension point
	 * This is done to store algorithm bindings 
	 */	
	public void loadRegistry() {
      
		// Only algorithmBinding elements are kept; every call appends, so loading twice duplicates
		// the bindings.
		IExtensionPoint ep = (IExtensionPoint) (Platform.getExtensionRegistry().getExtensionPoint(DiscoveryPlugin.getPluginId(), TOKEN_DISCOVERY_EXTENSION_POINT));
		IConfigurationElement[] iConfigElems = ep.getConfigurationElements();

		for (int i = 0; i < iConfigElems.length; i++) {
			if (iConfigElems[i].getName().equals(TOKEN_ALGORITHM_BINDING)) {
				AlgorithmBinding algorithmBinding = new AlgorithmBinding(iConfigElems[i]);
				fAlgorithmBindings.add(algorithmBinding);
			} 
		}	
			
	}


   
	
	/**
	 * Return the ArrayList of AlgorithmUiDescriptors from an ArrayList of BOUND AlgorithmDescriptors.
	 * This is done because algorithmUis are bound to algorithms and not the other way around.
	 * Used to minimize algorithm descriptor requests. 
	 * This reads the "discoveryUiAlgorithms" extension point
	 * 
	 * @param algorithmDescriptors ArrayList
	 * @return ArrayList
	 */
	public ArrayList getAlgorithmUiDescriptors(ArrayList algorithmDescriptors) {
		ArrayList algorithmUiDescriptors = new ArrayList();
		Iterator iter = algorithmDescriptors.iterator();
		while (iter.hasNext()) {
			AlgorithmDescriptor algorithmDescriptor = (AlgorithmDescriptor)iter.next();
			// Null when no UI is registered for the id, and the next line then throws
			// NullPointerException; every descriptor passed in must have a UI contribution.
			AlgorithmUiDescriptor algorithmUiDescriptor = getAlgorithmUiDescriptor(algorithmDescriptor.getAlgorithmId());
			algorithmUiDescriptor.setAlgorithmDescriptor(algorithmDescriptor);
			algorithmUiDescriptors.add(algorithmUiDescriptor);
			// The cache is keyed by the descriptor object itself, so a lookup hits only for a
			// descriptor whose equals matches this one.
			fAlgorithmUiDescriptorCache.put(algorithmDescriptor, algorithmUiDescriptor);
		}
		return algorithmUiDescriptors;
	}
 
	
	/**
	 * This method returns null if the AlgorithmID is invalid
	 * @param algorithmId String
	 * @return AlgorithmUiDescriptor
	 */
	private AlgorithmUiDescriptor getAlgorithmUiDescriptor(String algorithmId) {
		// The extension point is re-read on every lookup, replacing each entry with a freshly
		// built descriptor and a new configuration section instance.
		this.loadAlgorithmsUi();
		return (AlgorithmUiDescriptor)fAlgorithmsUi.get(algorithmId);
	}

	
	/**
	 * This method retrieves an AlgorithmUiDescriptor from the Cache
	 * using the AlgorithmDescriptor
	 * @param algorithmDescriptor AlgorithmDescriptor
	 */	
	public AlgorithmUiDescriptor getAlgorithmUiDescriptorFromCache(AlgorithmDescriptor algorithmDescriptor) {
		return (AlgorithmUiDescriptor)fAlgorithmUiDescriptorCache.get(algorithmDescriptor);
	}



	
	/**
	 * Reads the "discoveryUiAlgorithms" extension point
	 */	
	private void loadAlgorithmsUi() {
      
		IExtensionPoint ep = (IExtensionPoint) (Platform.getExtensionRegistry().getExtensionPoint(DiscoveryUIPlugin.getPluginId(), DiscoveryUiRegistry.TOKEN_DISCOVERY_UI_EXTENSION_POINT));
		IConfigurationElement[] iConfElems = ep.getConfigurationElements();	
		for (int i = 0; i < iConfElems.length; i++) {
			if (iConfElems[i].getName().equals(TOKEN_ALGORITHM_UI)) {
				AlgorithmUiDescriptor algorithmUiDescriptor = new AlgorithmUiDescriptor(iConfElems[i]);
				AlgorithmDescriptor algorithmDescriptor = DiscoveryPlugin.getDefault().getDiscoveryRegistry().getAlgorithmDescriptor(algorithmUiDescriptor.getAlgorithmId());
				// UI contributions whose id has no algorithm in the discovery registry are skipped
				// and never reachable by id.
				if (algorithmDescriptor != null) {
					algorithmUiDescriptor.setAlgorithmDescriptor(algorithmDescriptor);
					fAlgorithmsUi.put(algorithmUiDescriptor.getAlgorithmId(), algorithmUiDescriptor);
				}
			} 
		}
	}



	
}
