package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

/**
 * Picks the label for any ZSeriesTable that has an accelerator, whether or not it is a catalog
 * table.
 */
public class ZSeriesAcceleratorTableLabelProvider implements LabelSelector {

	/** (non-Javadoc)
	 * @see LabelSelector#select(Object)
	 */
	public boolean select(Object element) {

		// Return true if the SQLObject is an ZSeriesTable and is attached
		// to an accelerator system
		if ((element instanceof ZSeriesTable) && (((ZSeriesTable) element).getAccelerator() != null)) {
			return true;
		}
		
		return false;
	}

}
