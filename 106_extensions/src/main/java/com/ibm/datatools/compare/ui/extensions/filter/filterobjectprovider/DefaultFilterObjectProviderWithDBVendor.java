/*
 * Supplies filter objects per database vendor: getDBVendorList reads a properties resource at
 * vendorListFileName, fills vendorNameMap with key-to-value pairs and returns the sorted values,
 * and getFilterObjectListBasedOnDBVendor parses the resource named by
 * getVendorFilterObjectFileName with FilterObjectSAXParser. Subclasses set modelType,
 * vendorListFileName and vendorNameMap; this class never creates vendorNameMap, so it must be
 * non-null before getDBVendorList or mappingVendorName runs. mappingVendorName loads the vendor
 * list on first use when the map is empty.
 */
package com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Default filter object provider with vendor handling.
 *
 */
public class DefaultFilterObjectProviderWithDBVendor implements IFilterObjectProvider {

    protected String modelType = null;
    protected String vendorListFileName = null;
    /**
     * Keys and values both have underscores turned into spaces, e.g. the property A_B=C_D is
     * stored as "A B" -> "C D".
     */
    protected Map<String, String> vendorNameMap;

    /**
     * Constructor.
     */
    public DefaultFilterObjectProviderWithDBVendor() {

    }

    /**
     * Get vendor names from the vendor list file.
     * 
     * @return  vendor list
     */
    @Override
    public List<String> getDBVendorList() {

        List<String> vendorList = new ArrayList<String>();
        InputStream inputStream = null;
        try {
            // The name resolves relative to the runtime class, so a subclass's package applies; a
            // missing resource gives null, Properties.load then throws NullPointerException, and
            // the catch leaves the list empty.
            inputStream = this.getClass().getResourceAsStream(vendorListFileName);
            Properties properties = new Properties();
            properties.load(inputStream);
            String key;
            String value;
            for (Iterator it = properties.keySet().iterator(); it.hasNext(); ) {
                key = (String)it.next();
                value = properties.getProperty(key);
                key = key.replaceAll("_", " ");
                value = value.replaceAll("_", " ");
                vendorNameMap.put(key, value);
                // Two keys with the same value add that value twice.
                vendorList.add(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Natural String order, so the result does not depend on the iteration order of the
        // Properties keys.
        Collections.sort(vendorList);
        return vendorList;
    }

    @Override
    public List<FilterObject> getFilterObjectList() {
        // The base getVendorFilterObjectFileName returns null for null, so this yields an empty
        // list unless a subclass maps null to a file name.
        return getFilterObjectListBasedOnDBVendor(null);
    }


    /**
     * Get DB Vendor filter object file name based on vendor name.
     * 
     * @param vendorName
     * @return
     */
    public String getVendorFilterObjectFileName (String vendorName) {
        return vendorName;
    }

    @Override
    public List<FilterObject> getFilterObjectListBasedOnDBVendor(String vendorName) {
        List<FilterObject> filterObjectList = new ArrayList<FilterObject>();
        // Overridable hook; the base version uses the vendor name itself as the resource name.
        String vendorFilterObjectFileName = getVendorFilterObjectFileName(vendorName);

        if (vendorFilterObjectFileName == null) {
            return filterObjectList;
        }

        try {
            InputStream is = this.getClass().getResourceAsStream(vendorFilterObjectFileName);
            // The parser's result replaces the empty list, so a null result is returned as null.
            filterObjectList = FilterObjectSAXParser.startParse(is);
            if (filterObjectList != null) {
                for (int step = 0; step < filterObjectList.size(); step++) {
                    FilterObject filterObject = filterObjectList.get(step);
                    // preferenceName keeps the parsed name before translate overwrites name.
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

    @Override
    public String getModelType() {
        return modelType;
    }

    @Override
    public boolean supportDBVendor() {
        return true;
    }

    /**
     * Mapping vendor names to keep consitency.
     */
    public String mappingVendorName(String vendorName) {

        if (vendorNameMap == null || vendorNameMap.isEmpty()) {
            getDBVendorList();
        }

        // Lookup is by the space-separated key, e.g. "A B" gives "C D"; an unknown name is
        // returned unchanged.
        String result = vendorNameMap.get(vendorName);
        if (result != null) {
            return (String)result;
        }

        return vendorName;
    }

    @Override
    public String translate(String name) {
        //does nothing.
        return name;
    }
}
