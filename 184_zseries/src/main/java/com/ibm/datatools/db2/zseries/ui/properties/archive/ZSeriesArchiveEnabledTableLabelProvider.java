package com.ibm.datatools.db2.zseries.ui.properties.archive;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

/**
 * Tables that have an accelerator are left out here, so the accelerator label provider handles
 * them instead.
 */
public class ZSeriesArchiveEnabledTableLabelProvider implements LabelSelector {

	/** (non-Javadoc)
	 * @see LabelSelector#select(Object)
	 */
	public boolean select(Object element) {

		// Return true if the SQLObject is an ZSeriesCatalogTable that has an archive table
		// and is not attached to an accelerator
		if (element instanceof ZSeriesCatalogTable) {
			
			// Both conditions must hold: there is an archive table and there is no accelerator.
			if ((((ZSeriesCatalogTable)element).getArchiveTable() != null) && (((ZSeriesCatalogTable)element).getAccelerator()== null)) {
				return true;
			} else {
				return false;
			}	
		}
		return false;
	}

}
