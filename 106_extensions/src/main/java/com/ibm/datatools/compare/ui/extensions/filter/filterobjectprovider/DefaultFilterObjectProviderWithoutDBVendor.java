package com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Default filter object provider without vendor handling.
 *
 */
public class DefaultFilterObjectProviderWithoutDBVendor implements IFilterObjectProvider {
    protected String modelType = null;
    protected String filterObjectFileName = null;

    /**
     * Constructor.
     */
    public DefaultFilterObjectProviderWithoutDBVendor() {

    }

    /**
     * Get a filter object list.
     *
     * @return          filter object list
     * @see             #getDBVendorList()
     */
    @Override
    public List<FilterObject> getFilterObjectList() {
        List<FilterObject> filterObjectList = new ArrayList<FilterObject>();
        // With no file configured the result is an empty list, not null.
        if (filterObjectFileName == null) {
            return filterObjectList;
        }
        try {
            InputStream is = this.getClass().getResourceAsStream(filterObjectFileName);
            filterObjectList = FilterObjectSAXParser.startParse(is);
            if (filterObjectList != null) {
                for (int step = 0; step < filterObjectList.size(); step++) {
                    FilterObject filterObject = filterObjectList.get(step);
                    // The preference name keeps the raw name, and translate() only changes the
                    // displayed name.
                    filterObject.setPreferenceName(filterObject.getName());
                    //translate filter object
                    filterObject.setName(translate(filterObject.getName()));
                }
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterObjectList;
    }

    /**
     * Get the filter list based on DB vendor.
     * 
     * @param DBVendor
     * @return
     */
    @Override
    public List<FilterObject> getFilterObjectListBasedOnDBVendor(String DBVendor) {
        // The vendor is ignored, and every vendor gets the same list.
        return getFilterObjectList();
    }

    @Override
    public String getModelType() {
        return modelType;
    }

    /**
     * Get DB Vendor list.
     * 
     * @return
     */
    public List<String> getVendorList() {
        return null;
    }

    @Override
    public boolean supportDBVendor() {
        return false;
    }

    @Override
    public List<String> getDBVendorList() {
        // This returns null, as the interface requires when supportDBVendor() is false.
        return null;
    }
    
    /**
     * Mapping vendor names to keep consitency.
     */
    public String mappingVendorName(String vendorName) {
        //we need to map vendor names to keep it consistent.
        //by default, this method does nothing.
        return vendorName;
    }
    
    @Override
    public String translate(String name) {
        //does nothing.
        return name;
    }     
    
}
