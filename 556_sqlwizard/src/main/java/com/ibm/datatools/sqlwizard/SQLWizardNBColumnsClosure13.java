/*
 * Selection listener that hands each selection event unchanged to moveColumns on the shared
 * SQLWizardNBColumns, which decides what the event means.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class SQLWizardNBColumnsClosure13 extends SelectionAdapter {

	final SQLWizardNBColumns columns;
	
	SQLWizardNBColumnsClosure13(final SQLWizardNBColumns columns) {
		super();
		this.columns = columns;
	}
	
	public void widgetSelected(SelectionEvent e) {
		columns.moveColumns(e);
	}

}
