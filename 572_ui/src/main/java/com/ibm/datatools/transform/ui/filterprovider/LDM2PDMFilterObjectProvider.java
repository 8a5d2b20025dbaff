/*
 * Configures the inherited vendor-aware filter object provider for the LDM-to-PDM model type: it
 * sets the model name from NLSMessage, the vendor list resource and an empty vendor name map. It
 * also turns vendor names into per-vendor filter file names, and turns message keys into localized
 * strings by reflection on NLSMessage.
 */
package com.ibm.datatools.transform.ui.filterprovider;

import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.DefaultFilterObjectProviderWithDBVendor;

import java.util.HashMap;

public class LDM2PDMFilterObjectProvider extends DefaultFilterObjectProviderWithDBVendor {

    private static final String FILE_POSTFIX = ".xml";
    
    public LDM2PDMFilterObjectProvider() {
        this.modelType = NLSMessage.LDM_2_PDM_MODEL_NAME;
        this.vendorListFileName = "vendor_list.res";
        vendorNameMap = new HashMap();
    }

    /**
     * Null returns null. Otherwise the name passes through the inherited mapping, loses every
     * slash and gains ".xml"; a mapped name "A/B" becomes "AB.xml".
     */
    public String getVendorFilterObjectFileName(String vendorName) {
        if (vendorName == null) return null;
        vendorName = mappingVendorName(vendorName);
        vendorName = vendorName.replaceAll("/", "");
        return vendorName + FILE_POSTFIX;
    }

    /**
     * Reads the static NLSMessage field whose name equals the argument; an unknown field name, or
     * a null or empty value, returns the argument itself.
     */
    public String translate(String name) {
        try {
            String str = (String) NLSMessage.class.getDeclaredField(name).get(
                    null);
            if (str == null || "".equals(str)) {
                return name;
            } else {
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return name;
        }
    }
}
