/*
 * Forwards each selection event from the widget it listens to into the owning page's dialogChanged
 * method.
 */
package com.ibm.datatools.db2.cac.ui.wizards.index;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class IndexKeyColumnPage$2 extends SelectionAdapter {
	final IndexKeyColumnPage page;

	IndexKeyColumnPage$2(IndexKeyColumnPage page) {
		this.page = page;
	}

	public void widgetSelected(SelectionEvent e) {
		page.dialogChanged();
	}
}
