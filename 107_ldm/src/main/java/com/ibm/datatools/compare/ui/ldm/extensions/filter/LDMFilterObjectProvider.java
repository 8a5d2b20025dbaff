/*
 * Does the same setup as the domain-model provider, but for logical data models. The key-to-label
 * lookup reads the Messages field that has the same name.
 */
package com.ibm.datatools.compare.ui.ldm.extensions.filter;

import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.DefaultFilterObjectProviderWithoutDBVendor;

public class LDMFilterObjectProvider extends DefaultFilterObjectProviderWithoutDBVendor {
	public LDMFilterObjectProvider() {
		super();
		modelType = Messages.LOGICAL_DATA_MODEL;
		this.filterObjectFileName = "LogicalModelFilterObjectList.xml"; //$NON-NLS-1$
	}
		
	public String translate(String s) {
		try {
			String res = (String) Messages.class.getDeclaredField(s).get(null);
			// A null or empty field value counts as missing. So if the field ENTITIES holds "",
			// translate("ENTITIES") returns "ENTITIES".
			if(res == null || "".equals(res)) { //$NON-NLS-1$
				return s;
			}
			return res;
		} catch (Exception e) {
			return s;
		}
	}
}
