/*
 * Selection handler that revalidates the page, then records on the page that a non-default array
 * option is chosen.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class SelectNonDefaultArrayListener extends SelectionAdapter {
	final ModifyTableCopybookPage page;

	/**
	 * Constructs a SelectNonDefaultArrayListener for the specified page.
	 */
	SelectNonDefaultArrayListener(ModifyTableCopybookPage page) {
		this.page = page;
	}

	public void widgetSelected(SelectionEvent e) {
		page.dialogChanged();
		// Cleared only after dialogChanged, which therefore reads the flag's prior value.
		page.defaultArraySelected = false;
	}
}
