package com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;

/**
 * Class to provide properties for any resource being placed into the PE box.
 * 
 */
public class ResourceProjectExplorerHelper {

    /**
     * This is the class that will be used as a singleton
     */
    public static final ResourceProjectExplorerHelper INSTANCE = new ResourceProjectExplorerHelper();
    
    // The map for the model extension -> root/top object in the model
    private Map modelExtensionMap = new HashMap();
    
    // The list for the file extensions that the resources represents
    private List resourceExtensionList = new LinkedList();
    
    // The list for the file extensions that should be ignored for Misc Files
    private List miscExceptionList = new LinkedList();
    
    // The map for the model extension -> model
    private Map modelMap = new HashMap();
    
    // cache of valid Root objects per EClass
    private Map cache = new HashMap();
    
    /**
     * Private constructor
     */
    private ResourceProjectExplorerHelper() {
        // Get the Plugin registry
        IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

        // Get the plugin points in order to get the model extension
        // to root map
        IExtensionPoint extensionPoint = pluginRegistry
                .getExtensionPoint(
                        "com.ibm.datatools.core.ui", //$NON-NLS-1$
                        "EMFResouceToDisplay"); //$NON-NLS-1$
        IExtension extensions[] = extensionPoint.getExtensions();
        for (int i = 0; i < extensions.length; i++) {
            IConfigurationElement elements[] = extensions[i]
                    .getConfigurationElements();
            // loop through all of the elements
            for (int j = 0; j < elements.length; j++) {
                // if the name is properties, then add to the map
                if (elements[j].getName().equals("properties")) { //$NON-NLS-1$
                    // Both maps are keyed by the same fileExtension attribute, so a later element
                    // with the same extension replaces the earlier one in both and they stay in
                    // step. Keys are stored as declared, so model extension lookups are
                    // case-sensitive.
                    modelExtensionMap.put(elements[j]
                            .getAttribute("fileExtension"), elements[j] //$NON-NLS-1$
                            .getAttribute("emfRoot")); //$NON-NLS-1$
                    // The whole configuration element is kept so getModelObject can create its
                    // modelClass on demand.
                    modelMap.put(elements[j].getAttribute("fileExtension"), //$NON-NLS-1$
                            elements[j]);
                }
            }
        }

        // Get the plugin points in order to get the resource extensions

        extensionPoint = pluginRegistry
                .getExtensionPoint(
                        "com.ibm.datatools.core.ui", //$NON-NLS-1$
                        "scriptsResourceToDisplay"); //$NON-NLS-1$
        extensions = extensionPoint.getExtensions();
        for (int i = 0; i < extensions.length; i++) {
            IConfigurationElement elements[] = extensions[i]
                    .getConfigurationElements();
            // loop through all of the elements
            for (int j = 0; j < elements.length; j++) {
                // if the name is resource, then add to the list
                if (elements[j].getName().equals("resource")) { //$NON-NLS-1$
                    // Stored as declared and duplicates are kept. isSupportedResourceExtension
                    // lower-cases only its argument, so only entries declared in lower case can
                    // match.
                    resourceExtensionList.add(elements[j]
                            .getAttribute("extension")); //$NON-NLS-1$
                }
            }
        }
        
        // Get the plugin points in order to get the miscExceptionList
        extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core.ui", //$NON-NLS-1$
                        "miscDisplayException"); //$NON-NLS-1$
        extensions = extensionPoint.getExtensions();
        for (int i = 0; i < extensions.length; i++) {
            IConfigurationElement elements[] = extensions[i]
                    .getConfigurationElements();
            // loop through all of the elements
            for (int j = 0; j < elements.length; j++) {
                // if the name is resource, then add to the list
                if (elements[j].getName().equals("resource")) { //$NON-NLS-1$
                    // Compared case-sensitively in isSupportedMiscExtension, unlike the model
                    // extension check there.
                    miscExceptionList.add(elements[j]
                            .getAttribute("extension")); //$NON-NLS-1$
                }
            }
        }
        

    }

    private boolean isRoot(EClass metaclass) {
    	// The answer is cached per metaclass. The root names come only from the constructor, so a
    	// cached answer stays valid for the life of the singleton.
    	if (cache.containsKey(metaclass)) return ((Boolean)cache.get(metaclass)).booleanValue();
    	Vector sortedClasses = computeClassOrder(metaclass);
    	boolean provider = isRootProvider(sortedClasses);
    	cache.put(metaclass, new Boolean(provider));
    	return provider;
    }

    //
    // compute a sorted vector of the metaclass's super types.
    private Vector computeClassOrder(EClass metaclass) {
        
		//lets build an ordered vector of the super types.
		Vector result = new Vector(4);
		
		//first add the object itself
		result.addElement(metaclass);
		
		//now iteratively add the super types into the ordered vector
		int index=0;
		// The size is re-read on each pass, so supertypes appended during the loop are visited too
		// (breadth-first). For C extends B and B extends A the vector grows [C], [C,B], [C,B,A]. A
		// supertype reached by two paths is listed twice, which only repeats a membership check.
		for (index=0; index<result.size(); index++) {
			EClass clazz = (EClass)result.elementAt(index);
			Iterator it = clazz.getESuperTypes().iterator();
			while (it.hasNext()) {
				result.addElement(it.next());
			}
		}
		return result;
	}
    
    //
    // return true if the passed classes are a subclass of an existing root provide
    private boolean isRootProvider(Vector classes) {
    	//now lets iterate through the top level element providers and 
    	//compare the class name to our list
        int count = classes.size();
        // Checks the class itself first, then each supertype. It returns true on the first
        // instance class name that equals some emfRoot value. A null name matches only if some
        // properties element has no emfRoot.
        for ( int i = 0; i < count; i++ ) {
        	EClass clazz = (EClass)classes.elementAt(i);
    		String name = clazz.getInstanceClassName();
    		if (modelExtensionMap.containsValue(name)){
    			return true;
    		}
    	}
    	return false;
    }
    
	/**
	 * Getter for the miscExceptionList
	 * 
	 * @return The list of file extensions that shouldn't 
	 * 		be displayed in misc group
	 */
	public List getUnsupportedMiscExtensions () {
		// Returns the live list, so changes made by callers affect later isSupportedMiscExtension
		// results.
		return miscExceptionList;
	}

    /**
     * Getter for the resource extension list
     * 
     * @return Returns the resourceExtensionList.
     */
    public String[] getSupportedResourceExtensions() {

        // A new array each call, so callers may modify it.
        return (String[]) resourceExtensionList.toArray(new String[resourceExtensionList.size()]);
    }

    /**
     * Getter for the model extension list
     * 
     * @return Returns the modelExtensionList.
     */
    public String[] getSupportedModelExtensions() {

        // Order follows the HashMap keys and is unspecified.
        return (String[])modelExtensionMap.keySet().toArray(new String[modelExtensionMap.keySet().size()]);
    }

    /**
     * Returns true if the model extension is supported
     * 
     * @param fileExtension
     *            the model extension
     * @return true if supported
     */
    public boolean isSupportedModelExtension(String fileExtension) {

        return modelExtensionMap.containsKey(fileExtension);
    }

    /**
     * Returns true if the resource extension is supported.  The given
     * extension is lower-cased before the lookup.
     * 
     * @param fileExtension
     *            the resource extension
     * @return true if supported
     */
    public boolean isSupportedResourceExtension(String fileExtension) {

        // fileExtension must not be null.
        return resourceExtensionList.contains(fileExtension.toLowerCase());
    }
    
    /**
     * Returns true if the file extension should show in MiscFiles group
     * 
     * @param fileExtension the file extension to check
     * @return true if it should be displayed in MISC group
     */
    public boolean isSupportedMiscExtension(String fileExtension) {
    	
    	//get the list of supported model extensions
    	String[] supportedExtensions = getSupportedModelExtensions();
    	
    	//if it is in the supportedModel extension, it's not misc
    	for (String e: supportedExtensions) if (e.equalsIgnoreCase(fileExtension)) return false; 
    	
    	//now check with the newest extension point to see if we have a exception
    	return !miscExceptionList.contains(fileExtension);

    }
    
    /**
     * 
     * @param fileExtension
     * @return the object corresponding to the model
     */
    public Object getModelObject(String fileExtension) {
        try {
            // Exact-case lookup. An unknown extension yields null, not an exception.
            if (!modelMap.containsKey(fileExtension)) {
                // This should not happen, since this method
                // should not be called if model extension
                // isn't supported
                return null;
            }
            IConfigurationElement element = (IConfigurationElement) modelMap
                    .get(fileExtension);
            // Creates a new instance of the contributed modelClass on every call.
            return element.createExecutableExtension("modelClass"); //$NON-NLS-1$
        } catch (CoreException e) {
            // this state can only be reached if the extension point definition
            // exists but modelClass isn't set
            e.printStackTrace();
        }
        // Also reached when creation fails with a CoreException, so callers must handle null.
        return null;
    }

    /**
     * Returns true if the instance class of the metaclass is equal to a root object in 
     * the model i.e. Catalog in psmm
     * @param metaclass - the EClass to evaluate
     * @return Returns true if the instance class of the metaclass is equal to a root object
     * false otherwise
     */
    public boolean isRootElement(EClass metaclass) {
        return isRoot(metaclass);
    }
    
	/**
	 * Convenience method to determine whether a file 
	 * metamodel extension differs from a supported extension only by case.
	 * @param fileExtension
	 * @return true if the extension matches a supported model extension
	 * 		only when ignoring case
	 */
	public boolean isInvalidModelFileExtension (String fileExtension) {
		// With "dbm" registered: "DBM" gives true, "dbm" gives false, "sql" gives false. A null
		// argument matches neither test and gives false.
		for (String extension: getSupportedModelExtensions()) {
			if (extension.equals(fileExtension)) return false;
			if (extension.equalsIgnoreCase(fileExtension)) return true;
		}
		return false;
	}

}
