/*
 * Forwards every selection event to the page's location handler with the argument 1.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class RemoteLocationSelectionAdapter extends SelectionAdapter {
	final ImportReferenceSelectionPage page;

	/**
	 * Constructor.
	 */
	RemoteLocationSelectionAdapter(final ImportReferenceSelectionPage refPage) {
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
		// LocalLocationSelectionAdapter passes 0 to this same method, so this value is what
		// separates the two buttons' handling.
		this.page.buttonLocationSelected(1);
	}
}
