package com.ibm.datatools.compare.ui.extensions.filter.preference;

import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.FilterObject;
import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.IFilterObjectProvider;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Manages filter objects.
 * 
 * Includes
 *  i) checked status in filter dialog,
 *  ii) persit filter objects, and
 *  iii) other utility functions for filter objects.
 * 
 *
 */
public class FilterObjectPreferenceManager {
	
	/** Extension point id for filter objects. */
	private static final String FILTER_OBJECT_EXTENSION_POINT_ID = "com.ibm.datatools.compare.ui.extensions.filterObjectProvider";
			
	/** Prefix for preferences. This prefix will be used to all keys which are related to filter objects list.  */
	private static final String COMPARE_SYNC_FILTER_PREFERENCES_PREFIX = "Compare_Sync_Filter";

	/** File extension for extension point. */
	private static final String ENABLE_FOR_ATT = "enable_for";

	/** Class implemented IFilterObjectProvider interface. */
	private static final String CLASS_ATT = "class";
	
	/** Singleton */
	private static FilterObjectPreferenceManager self = null;

	/**
	 * Eclipse preference store.
	 */
    private IPreferenceStore preferenceStore;

    /**
     * Eclipse extension registry used to load the filter object providers.
     */
    IExtensionRegistry extensionRegistry;
    
    /**
     * Keeps filter objects on Map.
     * Key is preference prefix like "Compare_Sync_Filter-[provider class name]-[vendor name]"
     * this key always begins with COMPARE_SYNC_FILTER_PREFERENCES_PREFIX
     * 
     * Some internal operations are performed against this Map.
     * Plus, persisteStatus of filter objects are loaded from preferenceStore.
     * 
     */
    private Map<String, List<FilterObject>> filterObjectListMap = new HashMap<String, List<FilterObject>>();

    /**
     * We save Include All status at the session.
     */
    private Map<String, Boolean> persistedIncludeAllPreferenceMap;
    private Map<String, Boolean> includeAllPreferenceMap = new HashMap<String, Boolean>();
    
    private Map<String, List<String>> vendorMap;

    /**
     * Constructor.
     */
    private FilterObjectPreferenceManager() {
    	preferenceStore = DMPlugin.getDefault().getPreferenceStore();
        persistedIncludeAllPreferenceMap = new HashMap<String, Boolean>();
        extensionRegistry = Platform.getExtensionRegistry();
        vendorMap = new HashMap<String, List<String>>();
    }

    public IPreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

    public static FilterObjectPreferenceManager getInstance()
    {
        // The single instance is created on the first call.
        if(self == null)
            self = new FilterObjectPreferenceManager();

        return self;
    }

    /**
     * Create prefixe for include all preference.
     * 
     * @param modelType
     * @param vendorName
     * @return
     */
    private String createIncludeAllPreferenceName(String modelType, String vendorName) {

    	// The key has the form "Compare_Sync_Filter-<provider simple name>-<mapped vendor>", with
    	// spaces and '=' turned into '-'. For example, vendor "A B" gives
    	// "Compare_Sync_Filter-PDMFilterObjectProvider-A-B". This is the same string that
    	// createFilterObjectPreferenceName builds.
    	String name = "";

    	String modelPreferenceName = "";

    	if (modelType == null) {
    		return null;
    	}

    	IFilterObjectProvider provider = findProviderByModelType(modelType);

    	if (provider == null) {
    		return null;
    	}
    	modelPreferenceName = provider.getClass().getSimpleName();

    	if (supportDBVendor(modelType)) {
    		vendorName = provider.mappingVendorName(vendorName);
    		name = modelPreferenceName + "-" + vendorName;
    	} else {
    		name = modelPreferenceName;
    	}

    	return neatPropertyName(COMPARE_SYNC_FILTER_PREFERENCES_PREFIX + "-" + name);

    }
    
	/**
	 * Store the include all status for the current session only.
	 * 
	 * @param modelType
	 * @param vendorName
	 * @param status
	 */
    public void updateSessionIncludeAllPreference(String modelType, String vendorName, boolean status) {
    	String name = createIncludeAllPreferenceName(modelType, vendorName);
    	
    	// An unknown or null model type has no key, so the call is ignored.
    	if (name == null || "".equals(name)) return;
    	    	
    	includeAllPreferenceMap.put(name, status);
    }

    public boolean getSessionIncludeAllPreference(String modelType, String vendorName) {
    	String name = createIncludeAllPreferenceName(modelType, vendorName);
    	
    	if (name == null || "".equals(name)) return false;

    	// The first session read seeds both maps from the store, using the store's default when no
    	// value is set.
    	if (includeAllPreferenceMap.get(name) == null) {
    		includeAllPreferenceMap.put(name, preferenceStore.getBoolean(name));
    		persistedIncludeAllPreferenceMap.put(name, preferenceStore.getBoolean(name));
    	}
    	
    	return includeAllPreferenceMap.get(name).booleanValue();
    }
    
	/**
	 * Retrieve persisted include all status.
	 * The cached status is reloaded when the preference store holds a different value.
	 * 
	 * @param modelType
	 * @param vendorName
	 * @return
	 */
    public boolean getPersistedIncludeAllPreference(String modelType, String vendorName) {
    	String name = createIncludeAllPreferenceName(modelType, vendorName);
    	
    	if (name == null || "".equals(name)) return false;

    	if (persistedIncludeAllPreferenceMap.get(name) == null) {
        	persistedIncludeAllPreferenceMap.put(name, preferenceStore.getBoolean(name));
        	// used to keep consistancy between map
        	includeAllPreferenceMap.put(name, preferenceStore.getBoolean(name));
    	} else if (preferenceStore.getBoolean(name) != persistedIncludeAllPreferenceMap.get(name)){
        	// the stored value changed since it was cached
        	persistedIncludeAllPreferenceMap.put(name, preferenceStore.getBoolean(name));
        	// used to keep consistancy between map
        	includeAllPreferenceMap.put(name, preferenceStore.getBoolean(name));    		
    	}
    	
    	return persistedIncludeAllPreferenceMap.get(name).booleanValue();
    }

	/**
	 * Save include all preference.
	 * 
	 * @param modelType
	 * @param vendorName
	 * @param status
	 */
    public void saveIncludeAllPreference(String modelType, String vendorName, boolean status) {
    	String name = createIncludeAllPreferenceName(modelType, vendorName);
    	
    	if (name == null || "".equals(name)) return;
    	
    	includeAllPreferenceMap.put(name, status);
    	persistedIncludeAllPreferenceMap.put(name, status);
    	// The value is written as the string "true" or "false" so that preferenceStore.getBoolean
    	// can read it back.
    	preferenceStore.putValue(name, status + "");
    }

    /**
     * Saves the model type and vendor a page shows, under the page's key, so that the page shows
     * them again when it next opens.
     * 
     * @param key the page's key
     * @param modelType
     * @param vendorName
     */
    public void setCurrentModelCriteria(String key, String modelType, String vendorName) {
    	preferenceStore.putValue(key + "-model_type", modelType == null ? "" : modelType);
    	preferenceStore.putValue(key + "-vendor", vendorName == null ? "" : vendorName);
    }

    /**
     * The model type ("model_type") and vendor ("vendor") last saved under the page's key, or null
     * when none were saved.
     * 
     * @param key the page's key
     * @return the criteria
     */
    public Map<String, String> getCurrentModelCriteria(String key) {
    	if (!preferenceStore.contains(key + "-model_type")) {
    		return null;
    	}
    	Map<String, String> criteria = new HashMap<String, String>();
    	criteria.put("model_type", preferenceStore.getString(key + "-model_type"));
    	criteria.put("vendor", preferenceStore.getString(key + "-vendor"));
    	return criteria;
    }

    /**
     * Create preference name.
     * 
     * For example) "Compare_Sync_Filter-PDMFilterObjectProvider-[vendor name]"
     * 
     * @param modelType
     * @param vendorName
     * @return
     */
    public String createFilterObjectPreferenceName(String modelType, String vendorName) {
    	
    	if (modelType == null) {
    		return null;
    	}
    	
    	String modelPreferenceName = "";
    	
    	IFilterObjectProvider provider = findProviderByModelType(modelType);
    	
    	if (provider == null) {
    		return null;
    	}
    	modelPreferenceName = provider.getClass().getSimpleName();
    	
    	String name;
    	
    	if (supportDBVendor(modelType)) {
    		vendorName = provider.mappingVendorName(vendorName);
    		name = modelPreferenceName + "-" + vendorName;
    	} else {
    		name = modelPreferenceName;
    	}
    	
    	return neatPropertyName(COMPARE_SYNC_FILTER_PREFERENCES_PREFIX + "-" + name);
    }
    
    /**
     * Update filter object status on Map.
     * 
     * @param modelType
     * @param vendorName
     * @param filterObjects
     */
    public void updateFilterObjectPreferences(String modelType, String vendorName, List<FilterObject> filterObjects) {
        String prefix = createFilterObjectPreferenceName(modelType, vendorName);
        List<FilterObject> sessionList = filterObjectListMap.get(prefix);
        
        // Statuses are copied by position, so filterObjects must be in the same interleaved order
        // as the cached list. If the sizes differ, or nothing is cached, nothing changes.
        if (sessionList == null || filterObjects == null || sessionList.size() != filterObjects.size()) {
        	return;
        }
        
        for (int step = 0; step < filterObjects.size(); step++) {
        	sessionList.get(step).setCurrentStatus(filterObjects.get(step).getCurrentStatus());
        }
    }

    /**
     * Get the filter object list, loading and validating it on first use.
     * 
     * @param modelType
     * @param vendorName
     * @return
     */
    public List<FilterObject> getFilterObjectList(String modelType, String vendorName) {
        String prefix = createFilterObjectPreferenceName(modelType, vendorName);
        
        // A cached list is reused for the whole session. The provider and the store are read only
        // on the first call for a key.
        if (filterObjectListMap.get(prefix) != null) {
            return filterObjectListMap.get(prefix);
        }
        
        // The order matters here. restoreFilterObjectList puts the list into the map, and only
        // then can its stored statuses be applied on top of it.
        restoreFilterObjectList(modelType, vendorName);
        validateFilterObjectStatus(modelType, vendorName, filterObjectListMap.get(prefix));
        return filterObjectListMap.get(prefix);
    }

    /**
     * Load the stored status of filter objects from the preference store.
     * 
     * @param modelType
     * @param vendorName
     * @param filterObjectList
     */
    private void validateFilterObjectStatus(String modelType, String vendorName, List<FilterObject> filterObjectList) {
        String prefix = createFilterObjectPreferenceName(modelType, vendorName);
        
        if (prefix == null || filterObjectList == null) {
            return;
        }
        
        for (int step = 0; step < filterObjectList.size(); step++) {
            FilterObject filterObject = filterObjectList.get(step);
            // The item key is the prefix followed directly by the preference name, with no
            // separator. For example, "...-A-B" plus "Table" gives "...-A-BTable".
            String name = neatPropertyName(prefix + filterObject.getPreferenceName());
            
            // Items with no stored key keep their default status of true.
            if (preferenceStore.contains(name)) {
                filterObject.setCurrentStatus(preferenceStore.getBoolean(name));
                filterObject.setPersistedStatus(filterObject.getCurrentStatus());
            }	
        }
    }

    /**
     * Restore filter objects from the provider, sorted by name and
     * interleaved so that even positions are filled first.
     * 
     * @param modelType
     * @param vendorName
     * @return
     */
    public List<FilterObject> restoreFilterObjectList(String modelType, String vendorName) {

        IFilterObjectProvider provider = findProviderByModelType(modelType);
        
        if (provider == null) {
            return null;
        }

        String prefix = createFilterObjectPreferenceName(modelType, vendorName);

        List<FilterObject> filterObjects = new ArrayList<FilterObject>();

        // Only vendor-aware providers receive the vendor name.
        if (supportDBVendor(modelType)) {
            filterObjects = provider.getFilterObjectListBasedOnDBVendor(vendorName);
        } else {
            filterObjects = provider.getFilterObjectList();
        }
        
        if (filterObjects != null) {
        	Collections.sort(filterObjects);
        	
        	// After sorting, the first ceil(n/2) items go to even positions and the rest to odd
        	// positions. With n=5 and a..e sorted, the result is [a,d,b,e,c]. Read two per row,
        	// the first half runs down the left and the second half down the right.
        	FilterObject[] sortedList = new FilterObject[filterObjects.size()];
        	int step = 0;
        	int baseLocation = 0;
        	int cursor = 0;
        	int index = 0;
        	while (step < filterObjects.size()) {
        		FilterObject filterObject = filterObjects.get(step);
        		// The positions step by 2 from the base. After passing the end once, the base
        		// becomes 1, and the remaining items always fit on the odd positions.
        		if (baseLocation + cursor + index >= filterObjects.size()) {
            		baseLocation++;
            		cursor = 0;
            		index = 0;
        		}
        		sortedList[baseLocation + cursor + index] = filterObject;
        		step++;
        		cursor++;
        		index++;
        	}
        	// Arrays.asList returns a fixed-size list, so set() works but add() and remove()
        	// throw.
        	filterObjects = Arrays.asList(sortedList);
        }
        
        // A null list is stored as well. getFilterObjectList then treats it as not cached and
        // restores again on the next call.
        filterObjectListMap.put(prefix, filterObjects);
        
        return filterObjectListMap.get(prefix);
    }
    
    /**
     * Save filter objects.
     * 
     * @param modelType
     * @param vendorName
     * @see                     #restoreFilterObjectList(String, String)
     */
    public void saveFilterObjectPreferences(String modelType, String vendorName) {

        String prefix = createFilterObjectPreferenceName(modelType, vendorName);
    	List<FilterObject> filterObjectList = filterObjectListMap.get(prefix);

        if (filterObjectList == null) {
    		return;
    	}
   
        for (int step = 0; step < filterObjectList.size(); step++) {
    		FilterObject filterObject = filterObjectList.get(step);
    		filterObject.setPersistedStatus(filterObject.getCurrentStatus());
    		String name = neatPropertyName(prefix + filterObject.getPreferenceName());
    		// A key is written only when one already exists or the item is unchecked. Checked
    		// items without a key stay absent and rely on the default of true.
    		if (preferenceStore.contains(name)) {
                preferenceStore.putValue(name, filterObject.getCurrentStatus() + "");
    		} else {
    			if (!filterObject.getCurrentStatus()) {
                    preferenceStore.putValue(name, filterObject.getCurrentStatus() + "");
    			}
    		}
    	}
    }

    /**
     * Get a list of model types.
     * Based on model type, we can access IFilterObjectProvider implemented class.
     * 
     * @return
     */
    public List<String> getModelTypes() {
    	IConfigurationElement[] extensions = extensionRegistry.getConfigurationElementsFor(FILTER_OBJECT_EXTENSION_POINT_ID);

    	List<String> modelTypes = new ArrayList<String>(); 

    	if (extensions == null) {
    		return modelTypes; 
    	}
    	
    	try {
    		for (int step = 0; step < extensions.length; step++) {
    			IConfigurationElement element = extensions[step];
    			// A new provider instance is created for every extension on every call. The first
    			// failure ends the loop, and only the types found so far are returned.
    			IFilterObjectProvider provider = (IFilterObjectProvider)element.createExecutableExtension(CLASS_ATT);
    			modelTypes.add(provider.getModelType()); 
    		}
    	} catch (Exception e) {
    		e.printStackTrace();	
    	}
    	
    	return modelTypes;  	
    }
    
    /**
     * Does it support vendor handling?
     *  
     * @param modelType
     * @return
     */
    public boolean supportDBVendor(String modelType) {
    	if (modelType == null) {
    		return false;
    	}
    	IFilterObjectProvider provider = findProviderByModelType(modelType);
    	if (provider == null) {
    		return false; 
    	}

    	return provider.supportDBVendor();
    }

    /**
     * Get DB vendor list.
     * 
     * @param modelType
     * @return
     */
    public List<String> getDBVendorList(String modelType) {

        if (modelType == null) {
    		return null;
    	}

        // Initialize if a vendor map contains no collection.
    	if (vendorMap.get(modelType) != null) {
    		return vendorMap.get(modelType);
    	}

    	IFilterObjectProvider provider = findProviderByModelType(modelType);

    	if (provider == null) {
    		return null; 
    	}

    	vendorMap.put(modelType, provider.getDBVendorList());
    	return vendorMap.get(modelType); 
    }

    /**
     * Get model type by given file extension.
     * 
     * @param fileExtension
     * @return
     */
    public String getModelTypeByFileExtension(String fileExtension) {
    	
    	if (fileExtension == null) {
    		return null;
    	}
    	
    	IFilterObjectProvider provider = findProviderByModelFileExtension(fileExtension);
    	
    	if (provider == null) {
    		return null; 
    	}
    	
    	return provider.getModelType();
    }
    
    /**
     * Find filter object provider.
     * 
     * @param modelType
     * @return
     */
    private IFilterObjectProvider findProviderByModelType(String modelType) {
    	IConfigurationElement[] extensions = extensionRegistry.getConfigurationElementsFor(FILTER_OBJECT_EXTENSION_POINT_ID);

    	if (extensions == null || modelType == null) {
    		return null;
    	}

    	try {
    		for (int step = 0; step < extensions.length; step++) {
    			IConfigurationElement element = extensions[step];
    			// Each lookup creates fresh provider instances, so state such as a provider's
    			// vendor name map does not carry over between calls. The first provider with a
    			// matching model type wins.
    			IFilterObjectProvider provider = (IFilterObjectProvider)element.createExecutableExtension(CLASS_ATT);
    			if (modelType.equals(provider.getModelType())) {
    				return provider;
    			}
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}

    	return null;	  
    }

    /**
     * Evaluate file extension and find filter object provider.
     * 
     * @param fileExtension
     * @return
     */
    private IFilterObjectProvider findProviderByModelFileExtension(String fileExtension) {
    	IConfigurationElement[] extensions = extensionRegistry.getConfigurationElementsFor(FILTER_OBJECT_EXTENSION_POINT_ID);

    	if (extensions == null || fileExtension == null) {
    		return null;
    	}
    	
    	try {
    		for (int index = 0; index < extensions.length; index++) {
    			IConfigurationElement element = extensions[index];
    			String enableFor = element.getAttribute(ENABLE_FOR_ATT);
    			// enable_for is split on ',' with no trimming and matched case-sensitively. For
    			// example, "a, b" does not match "b".
    			String[] enables = enableFor.split(",");

    			for (int step = 0; step < enables.length; step++) {
    				if (fileExtension.equals(enables[step])) {
    					return (IFilterObjectProvider)element.createExecutableExtension(CLASS_ATT);
    				}
    			}
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}

    	return null;
    }

    /**
     * Replace spaces and '=' with '-'.
     * 
     * @param name
     * @return
     */
    public String neatPropertyName(String name) {
    	if (name == null) {
    		return name;
    	}
    	// replaceAll takes a regex, but " " and "=" are literal in a regex. For example, "A B=C"
    	// becomes "A-B-C".
    	name = name.replaceAll(" ", "-");
    	name = name.replaceAll("=", "-");
    	return name;
    }

	/**
	 * Map an internal vendor name using the provider of the given model type.
	 * 
	 * @param modelType
	 * @param internalVendorName
	 * @return
	 */
	public String mappingVendorName(String modelType, String internalVendorName) {
        IFilterObjectProvider provider = findProviderByModelType(modelType);
        
        if (provider == null) {
            // For an unknown model type, the vendor name is returned unchanged.
            return internalVendorName;
        }
        
        return provider.mappingVendorName(internalVendorName);
	}
}
