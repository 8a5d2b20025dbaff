/*
 * Selection handler for another non-default array option, behaving like
 * SelectNonDefaultArrayListener: it revalidates the page, then clears the page's default array
 * flag.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class SelectOtherNonDefaultArrayListener extends SelectionAdapter {
	final ModifyTableCopybookPage page;

	/**
	 * Constructs a SelectOtherNonDefaultArrayListener for the specified page.
	 */
	SelectOtherNonDefaultArrayListener(ModifyTableCopybookPage page) {
		this.page = page;
	}

	public void widgetSelected(SelectionEvent e) {
		page.dialogChanged();
		// Same order as the other handlers, so dialogChanged sees the old flag.
		page.defaultArraySelected = false;
	}
}
