/*
 * Forwards every selection event to the page's location handler with the argument 0.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class LocalLocationSelectionAdapter extends SelectionAdapter {
	final ImportReferenceSelectionPage page;

	/**
	 * Constructor.
	 */
	LocalLocationSelectionAdapter(final ImportReferenceSelectionPage refPage) {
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
		// RemoteLocationSelectionAdapter calls this same method with 1, so the page tells the two
		// buttons apart only by this argument.
		this.page.buttonLocationSelected(0);
	}
}
