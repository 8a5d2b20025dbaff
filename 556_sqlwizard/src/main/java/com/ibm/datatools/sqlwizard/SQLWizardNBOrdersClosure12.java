/*
 * Passes each selection event unchanged to moveColumns on the orders page it holds, and so behaves
 * exactly like SQLWizardNBOrdersClosure11.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class SQLWizardNBOrdersClosure12 extends SelectionAdapter {
	final SQLWizardNBOrders   orders;

	SQLWizardNBOrdersClosure12(SQLWizardNBOrders sqlwizardnborders) {
		orders = sqlwizardnborders;
	}

	public void widgetSelected(SelectionEvent selectionevent) {
		orders.moveColumns(selectionevent);
	}
}
