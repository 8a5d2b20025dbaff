/*
 * Builds a registry of diagram providers from the "transformDiagramProvider" extension point of
 * the "com.ibm.datatools.transform.ui" bundle and forwards each diagram-creation request to all of
 * them. The constructor reads the extension registry once, instantiates each contributed provider
 * class and keys it by its "name" attribute. Later calls to createPhysicalDiagrams or
 * createLogicalDiagrams walk the stored providers and pass the same maps and helper to each. The
 * constructor is package-private and the shared instance is the interface's eINSTANCE, so the
 * registry is read when that constant is first initialised.
 */
package com.ibm.datatools.transform.ui.diagrams;

import com.ibm.datatools.transform.ui.util.DenormalizationMap;
import com.ibm.datatools.transform.ui.util.DiagramTransformationHelper;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The singleton responsible for discovering the <code>transformDiagramProvider</code> 
 * extension point. 
 * This class is a singleton. Users should not instantiate it directly.
 * 
 */
public class TransformDiagramProviderService implements ITransformDiagramProviderService {

	/**
	 * Provider name to provider instance. It is filled only by the constructor, so providers
	 * contributed after construction are not picked up.
	 */
	private HashMap transformDiagramProviderMap = new HashMap();

	TransformDiagramProviderService() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.transform.ui", "transformDiagramProvider");
        IExtension[] extensions = extensionPoint.getExtensions();
        for( int i = 0; i<extensions.length; i++) {
            IConfigurationElement config[] = extensions[i].getConfigurationElements();
            for( int j = 0; j<config.length; j++) {
                // Only configuration elements named "transformDiagramProvider" are considered.
                // Other elements in the same extension are ignored.
                if (config[j].getName().equals("transformDiagramProvider")) { //$NON-NLS-1$
                    String name = config[j].getAttribute("name"); //$NON-NLS-1$
                    ITransformDiagramProvider transformDiagramProvider = null;
                    try {
                        // Instantiates the class named by the "provider" attribute through the
                        // platform, so the provider is loaded by its contributing bundle.
                        transformDiagramProvider = (ITransformDiagramProvider)config[j].createExecutableExtension("provider");//$NON-NLS-1$
                    } catch (CoreException e) {
                        // log and skip providers that cannot be created
                        Platform.getLog(Platform.getBundle("com.ibm.datatools.transform.ui")).log(e.getStatus()); //$NON-NLS-1$
                        // The failing provider is logged and never registered, and loading goes on
                        // with the next element.
                        continue;
                    }
		    if ( transformDiagramProvider != null) {
			    // Registration is keyed by name. A second provider with the same name replaces the
			    // first, and a missing name attribute becomes a null key.
			    transformDiagramProviderMap.put(name, transformDiagramProvider);
		    }
		}
	    }
	}
	}


	/**
	 * Iterates over the live values view of the map. Because it is a HashMap, the order in which
	 * providers are called is not defined.
	 */
	public Iterator getTransformDiagramProviders() {
		return transformDiagramProviderMap.values().iterator();

	}

	public Iterator getTransformDiagramProviderNames() {
		return transformDiagramProviderMap.keySet().iterator();
	}

	public int getTransformDiagramProviderCount() {
		return transformDiagramProviderMap.keySet().size();
	}

	/**
	 * Returns null when no provider is registered under the given name.
	 */
	public ITransformDiagramProvider getTransformDiagramProvider(
			String transformDiagramProviderName) {
		return (ITransformDiagramProvider) transformDiagramProviderMap
				.get(transformDiagramProviderName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.transform.ui.diagrams.ITransformDiagramProviderService#createPhysicalDiagrams(java.util.HashMap,
	 *      com.ibm.datatools.transform.ui.util.DenormalizationMap,
	 *      com.ibm.datatools.transform.ui.util.DiagramTransformationHelper)
	 */
	public void createPhysicalDiagrams(HashMap logicalToPhysicalMap, DenormalizationMap denormalizedEntitiesMap,
			DiagramTransformationHelper diagramTransformationHelper) {
		// Iterate over the transformDiagramProviders and call the method on
		// each element
		Iterator providersIter = getTransformDiagramProviders();
		// An exception thrown by one provider leaves this loop, so the providers after it are not
		// called.
		while (providersIter.hasNext()) {
			ITransformDiagramProvider currentProvider = (ITransformDiagramProvider)providersIter.next();
			currentProvider.createPhysicalDiagrams(logicalToPhysicalMap,
					denormalizedEntitiesMap, diagramTransformationHelper);

		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.transform.ui.diagrams.ITransformDiagramProviderService#createLogicalDiagrams(java.util.HashMap)
	 */
	public void createLogicalDiagrams(HashMap physicalToLogicalMap) {
		// Iterate over the transformDiagramProviders and call the method on
		// each element
		Iterator providersIter = getTransformDiagramProviders();
		// Same fan-out as createPhysicalDiagrams. Every provider receives the same
		// physical-to-logical map, and an exception from one stops the rest.
		while (providersIter.hasNext()) {
			ITransformDiagramProvider currentProvider = (ITransformDiagramProvider)providersIter.next();
			currentProvider.createLogicalDiagrams(physicalToLogicalMap);

		}
	}

}
