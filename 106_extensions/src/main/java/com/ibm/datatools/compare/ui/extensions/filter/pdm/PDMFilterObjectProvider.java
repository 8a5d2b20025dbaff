package com.ibm.datatools.compare.ui.extensions.filter.pdm;

import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.DefaultFilterObjectProviderWithDBVendor;
import com.ibm.datatools.compare.ui.extensions.messages.NLSMessage;

import java.util.HashMap;

/**
 * Provides a list of filter objects for PDM model. <br>
 *
 */
public class PDMFilterObjectProvider extends DefaultFilterObjectProviderWithDBVendor {
    private static final String FILE_POSTFIX = ".xml";

    /**
     * Constructor. It initializes basic objects such as modelType, vendorListFileName and vendorNameMap.
     */
    public PDMFilterObjectProvider() {
        modelType = NLSMessage.PHYSICAL_DATA_MODEL;
        // The file name has no leading '/', so it resolves in this class's package.
        vendorListFileName = "vendor_list.res";
        vendorNameMap = new HashMap<String, String>();
    }


    @Override
    public String getVendorFilterObjectFileName(String vendorName) {
        // A null vendor gives a null file name, which the base class turns into an empty list.
        if (vendorName == null) {
            return null;
        }
        // the mapped vendor name without slashes is the file name
        vendorName = mappingVendorName(vendorName);
        // The mapped vendor name with '/' removed becomes the resource name. For example, "X/Y 1"
        // becomes "XY 1.xml".
        vendorName = vendorName.replaceAll("/", "");
        return vendorName + FILE_POSTFIX;
    }

    @Override
    public String translate(String name) {
        try {
            // This looks up a static field of NLSMessage whose name is exactly the filter object
            // name. If no such field exists, the exception is caught and the raw name is returned.
            String translatedName = (String) NLSMessage.class.getDeclaredField(name).get(null);
            // A null or empty translation falls back to the raw name.
            if (translatedName == null || "".equals(translatedName)) {
                return name;
            } else {
                return translatedName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

}
