package com.ibm.datatools.db2.luw.serverdiscovery.ui.wizard;

import org.eclipse.swt.layout.GridData;

/**
 * Grid layout data of the create server wizard's pages.
 */
class GridUtil {

	/** Layout data filling the cell both ways and taking the spare space. */
	static GridData createFill() {
		return new GridData(GridData.FILL_BOTH);
	}
}
