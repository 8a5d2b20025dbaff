/*
 * On any selection, asks its orders page to reset the tree viewer's content provider. The event
 * itself is ignored.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class SQLWizardNBOrdersClosure13 extends SelectionAdapter {
	final SQLWizardNBOrders   orders;

	SQLWizardNBOrdersClosure13(SQLWizardNBOrders sqlwizardnborders) {
		orders = sqlwizardnborders; 
	}

	public void widgetSelected(SelectionEvent selectionevent) {
		orders.setTreeViewerContentProvider();		
	}
}
