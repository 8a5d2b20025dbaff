package com.ibm.datatools.uom.ui.properties;

import com.ibm.db.models.db2.impl.DB2AliasImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.jface.viewers.IFilter;

/**
 * @see IFilter
 * Selects DB2 alias objects that are not catalog objects.
 */
public class CloneAliasFilter  implements IFilter {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object object) {
		// Skip catalog objects
		if (!(object instanceof ICatalogObject)) {
			// Accept only DB2 aliases
			if (object instanceof DB2AliasImpl)
			{
				// Only reached for an object that is a DB2AliasImpl and not an ICatalogObject.
				return true;
			}
		}
		return false;
	}

}
