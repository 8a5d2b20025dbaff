/*
 * Runs addSelectedColumns on the orders page inside BusyIndicator.showWhile, so a busy cursor
 * shows on the page's display until the call returns on the UI thread.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class SQLWizardNBOrdersClosure2 extends SelectionAdapter {
	final SQLWizardNBOrders   orders;

	SQLWizardNBOrdersClosure2(SQLWizardNBOrders sqlwizardnborders) {
		orders = sqlwizardnborders;
	}

	public void widgetSelected(SelectionEvent selectionevent) {
		BusyIndicator.showWhile(orders.notebookPage.getControl().getDisplay(), new Runnable() {

			public void run() {
				orders.addSelectedColumns();
			}
		
		});
	}
}
