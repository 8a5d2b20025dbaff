/*
 * Each time the control is selected, copies the current selection state of the page's
 * qualifyColumnsPB into the column grid's qualified-columns setting.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class SQLWizardNBOrdersClosure14 extends SelectionAdapter {
    final SQLWizardNBOrders   orders;

	SQLWizardNBOrdersClosure14(SQLWizardNBOrders sqlwizardnborders) {
		orders = sqlwizardnborders; 
	}

	public void widgetSelected(SelectionEvent selectionevent) {
		orders.tableViewer.setColumnsQualified(orders.qualifyColumnsPB.getSelection());
	}
}
