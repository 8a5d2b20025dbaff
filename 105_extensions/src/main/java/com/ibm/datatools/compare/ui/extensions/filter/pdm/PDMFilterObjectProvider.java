package com.ibm.datatools.compare.ui.extensions.filter.pdm;

import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.DefaultFilterObjectProviderWithDBVendor;
import com.ibm.datatools.compare.ui.extensions.messages.NLSMessage;

import java.util.HashMap;

/**
 * Filter object provider for physical data model
 */
public class PDMFilterObjectProvider extends
		DefaultFilterObjectProviderWithDBVendor {
	private final static String FILE_POSTFIX = ".xml";
	
	public PDMFilterObjectProvider(){
		modelType = NLSMessage.PHYSICAL_DATA_MODEL;
		vendorListFileName = "vendor_list.res";
		vendorNameMap = new HashMap<String, String>();
	}
	
	/**
	 * Get the vendor filter object file name
	 */
	public String getVendorFilterObjectFileName(String vendorName) {
		// A null vendor gives a null file name rather than a file name.
		if (vendorName == null) return null;
		vendorName = mappingVendorName(vendorName);
		// Slashes are removed after mapping so the result is a single file name. For example, a
		// mapped name "A/B" gives "AB.xml".
		vendorName = vendorName.replaceAll("/", "");
		return vendorName + FILE_POSTFIX;
	}

	/**
	 * Translate the key to the locale value
	 * 
	 * @param key
	 * @return the translated String
	 */
	@Override
	public String translate(String key) {
		try {
			// The key must name a static field of NLSMessage. A missing field, or a null or empty
			// value, falls back to the key itself.
			String value = (String)NLSMessage.class.getDeclaredField(key).get(null);
			if (value == null || "".equals(value)) return key;
			return value;
		} catch (Exception e) {
			e.printStackTrace();
			return key;
		}	
	}
}
