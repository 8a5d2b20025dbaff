/*
 * Passes each selection event unchanged to moveColumns on the orders page it was built with, which
 * also serves SQLWizardNBOrdersClosure12.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class SQLWizardNBOrdersClosure11 extends SelectionAdapter {
	final SQLWizardNBOrders   orders;

	SQLWizardNBOrdersClosure11(SQLWizardNBOrders sqlwizardnborders) {
		orders = sqlwizardnborders;
	}

	public void widgetSelected(SelectionEvent selectionevent) {
		orders.moveColumns(selectionevent);
	}
}
