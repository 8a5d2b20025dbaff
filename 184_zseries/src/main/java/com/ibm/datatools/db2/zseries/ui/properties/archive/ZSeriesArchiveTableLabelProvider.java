package com.ibm.datatools.db2.zseries.ui.properties.archive;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

/**
 * Picks the label for archive tables without an accelerator; tables with an accelerator go to the
 * accelerator label provider.
 */
public class ZSeriesArchiveTableLabelProvider implements LabelSelector {

	/** (non-Javadoc)
	 * @see LabelSelector#select(Object)
	 */
	public boolean select(Object element) {

		// Return true if the SQLObject is an ZSeriesCatalogTable that has an ArchiveEnabledTable
		// and is not attached to an accelerator
		if (element instanceof ZSeriesCatalogTable) {
			
			// Both conditions must hold: there is an archive-enabled table and there is no
			// accelerator.
			if ((((ZSeriesCatalogTable)element).getArchiveEnabledTable() != null) && (((ZSeriesCatalogTable)element).getAccelerator()== null)) {
				return true;
			} else {
				return false;
			}	
		}
		return false;
	}

}
