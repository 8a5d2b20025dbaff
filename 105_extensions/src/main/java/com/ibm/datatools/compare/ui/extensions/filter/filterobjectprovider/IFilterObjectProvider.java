package com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider;

import java.util.List;

/**
 * 
 * This interface is for extension to provide filter objects
 * @see FilterObject
 *
 */
public interface IFilterObjectProvider {
	
	/**
	 * 
	 * @return the model type this provider supports
	 */
	public String getModelType();
	
	/**
	 * 
	 * @return whether this model type supports vendor kinds.
	 */
	public boolean supportDBVendor();
	
	/**
	 * 
	 * @return the filter object list.
	 */
	public List<FilterObject> getFilterObjectList();
	
	/**
	 * 
	 * @return the DB vendor list.
	 */
	public List<String> getDBVendorList();
	
	/**
	 * 
	 * @param vendor the DB vendor
	 * @return the filter object list based on the given vendor.
	 */
	public List<FilterObject> getFilterObjectListBasedOnDBVendor(String vendor);
	
	/**
	 * Translate the key to the locale value
	 * 
	 * @param key
	 * @return the translated String
	 */
	public String translate (String key);

	/**
	 * mapping vendor name
	 */

	public String mappingVendorName(String vendorName);
}
