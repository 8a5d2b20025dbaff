package com.ibm.datatools.db2.zseries.ui.properties.archive;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;

import org.eclipse.jface.viewers.IFilter;

/**
 * A filter for catalog tables that have an archive table.
 */

public class ArchiveEnabledFilter implements IFilter {

	/**
	 * Only catalog tables can report an archive link, so every other object is rejected.
	 */
	public boolean select(Object toTest) {

		// Return true if the SQLObject is an ZSeriesCatalogTable and has an archive table
		if (toTest instanceof ZSeriesCatalogTable) {

			ZSeriesCatalogTable zseriesTable = (ZSeriesCatalogTable)toTest;
			if (zseriesTable.getArchiveTable() != null) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
}
