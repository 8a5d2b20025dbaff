/*
 * Accepts any object that is not an ICatalogObject, including null, and rejects every catalog
 * object.
 */
package com.ibm.datatools.uom.ui.properties;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.jface.viewers.IFilter;

public class NonCatalogFilter  implements IFilter {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object object) {
		if (!(object instanceof ICatalogObject)) {
			return true;
		}
		return false;
	}

}
