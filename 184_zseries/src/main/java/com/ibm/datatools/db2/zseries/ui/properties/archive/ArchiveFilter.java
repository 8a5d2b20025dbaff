package com.ibm.datatools.db2.zseries.ui.properties.archive;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;

import org.eclipse.jface.viewers.IFilter;

/**
 * A filter for catalog tables that have an archive-enabled table.
 */

public class ArchiveFilter implements IFilter {

	/**
	 * Matches the reverse link: a catalog table that is itself the archive of some archive-enabled
	 * table.
	 */
	public boolean select(Object toTest) {

		// Return true if the SQLObject is an ZSeriesCatalogTable and has an ArchiveEnabledTable
		if (toTest instanceof ZSeriesCatalogTable) {

			ZSeriesCatalogTable zseriesTable = (ZSeriesCatalogTable)toTest;
			if (zseriesTable.getArchiveEnabledTable() != null) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
}
