package com.ibm.datatools.db2.databasepackage.internal.ui.dialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;

/** Layout data of the rebind option pages' composites. */
class SWViewUtility {

	private SWViewUtility() {
	}

	/** Layout data that fills the cell and grows with it both ways. */
	static GridData createFill() {
		return new GridData(SWT.FILL, SWT.FILL, true, true);
	}
}
