/*
 * Sets up the inherited filter-object provider for domain models by naming its model type and
 * filter list file, and turns label keys into text through Messages.
 */
package com.ibm.datatools.compare.ui.ldm.extensions.filter;

import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.DefaultFilterObjectProviderWithoutDBVendor;

public class DMFilterObjectProvider extends DefaultFilterObjectProviderWithoutDBVendor {
	public DMFilterObjectProvider() {
		super();
		this.modelType = Messages.DOMAIN_MODEL;
		this.filterObjectFileName = "DomainModelFilterObjectList.xml"; //$NON-NLS-1$
	}
	public String translate(String s) {
		try {
			// The key must match a public static field name of Messages exactly. A missing field,
			// a null key or any other failure is caught, and the key itself comes back.
			String res = (String) Messages.class.getDeclaredField(s).get(null);
			if(res == null || "".equals(res)) {//$NON-NLS-1$
				return s;
			}
			return res;
		} catch (Exception e) {
			return s;
		}
	}
}
