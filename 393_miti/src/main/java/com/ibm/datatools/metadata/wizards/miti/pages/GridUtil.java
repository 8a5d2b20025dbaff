package com.ibm.datatools.metadata.wizards.miti.pages;

import org.eclipse.swt.layout.GridData;

/**
 * Grid layout data of the wizard pages.
 */
class GridUtil {

	/** Layout data filling the cell both ways and taking the spare space. */
	static GridData createFill() {
		return new GridData(GridData.FILL_BOTH);
	}
}
