/*
 * Forwards every selection event to the print method of the ImportReferenceSelectionPage2 it was
 * built with.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class PrintSelectionAdapter extends SelectionAdapter {
	final ImportReferenceSelectionPage2 page;

	/**
	 * Constructor.
	 */
	PrintSelectionAdapter(final ImportReferenceSelectionPage2 refPage) {
		super();
		this.page = refPage;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	public void widgetSelected(final SelectionEvent event) {
		// The event is not inspected, so each selection starts a print call.
		this.page.print();
	}
}
