/*
 * Selection listener that reads the selection state of qualifyColumnsPB and passes it to
 * tableViewer.setColumnsQualified on each selection, so the viewer follows that control.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class SQLWizardNBColumnsClosure11 extends SelectionAdapter {

	final SQLWizardNBColumns columns;
	
	SQLWizardNBColumnsClosure11(final SQLWizardNBColumns columns) {
		super();
		this.columns = columns;
	}

	public void widgetSelected(SelectionEvent e) {
		columns.tableViewer.setColumnsQualified(columns.qualifyColumnsPB.getSelection());
	}

}
