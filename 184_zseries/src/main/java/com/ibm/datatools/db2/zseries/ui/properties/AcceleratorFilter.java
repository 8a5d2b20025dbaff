package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.jface.viewers.IFilter;

/**
 * Property filter which checks if there is an accelerator referenced in this table
 */
public class AcceleratorFilter implements IFilter {

	public boolean select(Object toTest) {
		// A table only qualifies when its accelerator reference is set, so all other objects are
		// filtered out.
		if (toTest instanceof ZSeriesTable && ((ZSeriesTable)toTest).getAccelerator() != null) {
			return true;
		}
		return false;
	}

}
