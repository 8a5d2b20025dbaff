package com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider;

import java.util.List;

/**
 * Extention point definition.
 *
 */
public interface IFilterObjectProvider {

    /**
     * Retrieve the model type.
     *
     * @return  model type
     */
    String getModelType();

    /**
     * Retrieve filter objects are based on DB vendor.
     *
     * @return  if it is true, filter objects are based on DB vendor
     */
    boolean supportDBVendor();

    /**
     * Get a filter object list.
     *
     * @return          filter object list
     * @see             #supportDBVendor()
     * @see             #getDBVendorList()
     */
    List<FilterObject> getFilterObjectList();

    /**
     * Get a list of vendor strings. 
     *
     * @return          if supportDBVendor() returns false, this method should return null
     * @see             #supportDBVendor()
     */
    public List<String> getDBVendorList();

    /**
     * Get DB Vendor based filter object.
     *
     * @param vendorName
     * @return          filter object list
     * @see             #supportDBVendor()
     */
    public List<FilterObject> getFilterObjectListBasedOnDBVendor(String vendorName);
    
    /**
     * Mapping vendor names to keep consitency.
     * 
     * @param vendorName
     * @return
     */
    public String mappingVendorName(String vendorName);
    
    /**
     * Translate filter object name.
     * 
     * @param filterObjectName
     * @return
     */
    public String translate(String filterObjectName);
}
